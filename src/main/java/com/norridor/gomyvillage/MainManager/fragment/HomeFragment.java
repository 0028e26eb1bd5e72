/*
 * Home screen fragment that shows a category grid, a horizontal specialty list, an image banner, a
 * middle advert and a three-page tab pager, and fetches all four data sets each time it resumes or
 * is shown again. Each request method passes a request code; doInBackground maps that code to a
 * URL, and onSuccess maps it to a parser that refills a shared list and rebinds or refreshes its
 * view. Scrolling fades in a fixed-colour top bar between two offsets that are measured after the
 * first layout. Past a third offset, the tab strip moves from its in-flow container to a pinned
 * outer one.
 */
package com.norridor.gomyvillage.MainManager.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norridor.gomyvillage.BaseViewManager.BaseFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.HomeManager.controller.homeFragment.FragmentFoodList;
import com.norridor.gomyvillage.HomeManager.controller.homeFragment.FragmentRouteList;
import com.norridor.gomyvillage.HomeManager.controller.homeFragment.FragmentScenicSpot;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchActivity;
import com.norridor.gomyvillage.HomeManager.controller.typeController.TypeListActivity;
import com.norridor.gomyvillage.LoginManager.controller.LoginActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.MainActivity;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MainManager.model.HomeAdvModel;
import com.norridor.gomyvillage.MainManager.model.HomeBannerModel;
import com.norridor.gomyvillage.MainManager.model.HomeCategoryModel;
import com.norridor.gomyvillage.MainManager.model.HomeSpecilNcModel;
import com.norridor.gomyvillage.MineManager.controller.VipAppMessageFeedActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ImageBannerAdapter;
import com.norridor.gomyvillage.Utils.TabUtils.FragmentInfo;
import com.norridor.gomyvillage.Utils.TabUtils.TablayoutAdapter;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.ViewPagerUtils.MyScrollView;
import com.norridor.huibase.Utils.ViewPagerUtils.MyViewPagerForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Serves as the click handler for the search and back-to-top views and as the scroll listener of
 * scroll_view, whose offset drives both the top-bar fade and the tab-strip pinning.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, MyScrollView.ScrollChangedListener {

    @Override
    public int attachLayoutId() {
        // Resource whose views the @ViewInject fields below are bound from.
        return R.layout.fragment_home;
    }

    @ViewInject(R.id.llTopM_top)
    private LinearLayout llTopM_top;
    @ViewInject(R.id.llTopM_back_top)
    private LinearLayout llTopM_back_top;
    @ViewInject(R.id.llTop_1)
    private RelativeLayout llTop_1;
    @ViewInject(R.id.llTop_2)
    private LinearLayout llTop_2;
    @ViewInject(R.id.llTop_3)
    private LinearLayout llTop_3;
    @ViewInject(R.id.llTop_search)
    private LinearLayout llTop_search;
    @ViewInject(R.id.tvTop_search)
    private TextView tvTop_search;
    @ViewInject(R.id.llHome_tab)
    private LinearLayout llHome_tab;
    @ViewInject(R.id.llHome_top)
    private LinearLayout llHome_top;
    @ViewInject(R.id.llHome_rural_product)
    private LinearLayout llHome_rural_product;
    /**
     * Its vertical offset is the t value compared against moveHeight, moveHeightTotal and
     * floatTitleHeight in onScrollChangedListener.
     */
    @ViewInject(R.id.scroll_view_home)
    private MyScrollView scroll_view;
    @ViewInject(R.id.common_top_search)
    private LinearLayout common_top_search;
    @ViewInject(R.id.rvHome_part)
    private MyRecyclerView rvHome_part;
    @ViewInject(R.id.rv_rural_product)
    private RecyclerView rv_rural_product;
    @ViewInject(R.id.banner_home)
    private Banner banner_home;
    @ViewInject(R.id.ivHome_adv02)
    private ImageView ivHome_adv02;
    @ViewInject(R.id.tab_home)
    private XTabLayout tab_layout;
    @ViewInject(R.id.vp_home_tab)
    private MyViewPagerForScrollView view_pager;
    private List listProduct = new ArrayList<>();
    /**
     * The two adapters keep references to listPart and specilHome, so the parsers clear and refill
     * these same instances rather than assigning new lists.
     */
    private List<HomeCategoryModel.DataDTO> listPart = new ArrayList<>();
    private List<HomeSpecilNcModel.DataDTO> specilHome = new ArrayList<>();
    private CommonAdapter adapterPart, adapterProduct;
    private int[] imgPart = new int[]{
            R.mipmap.home_part_01,
            R.mipmap.home_part_02,
            R.mipmap.home_part_03,
            R.mipmap.home_part_04
    };
    /**
     * Read by position in the banner click handler, so it must stay in step with the adapter built
     * from it in initBannerViews.
     */
    private List<HomeBannerModel.DataDTO> listBanner = new ArrayList<>();
    private Intent intent = null;
    /**
     * Both offsets are 0 until the first layout pass; the scroll listener is attached only after
     * they are set. Example: llTop_1 500px, llTop_3 100px and llTop_2 150px give moveHeightTotal
     * 400 and moveHeight 250.
     */
    private int moveHeight = 0;
    private int moveHeightTotal = 0;
    /**
     * Filled once by getItemList; later calls return the same fragments instead of creating new
     * ones.
     */
    private List<FragmentInfo> fragmentInfos = new ArrayList<>();
    /**
     * Pinned container that holds the tab strip once the scroll offset reaches floatTitleHeight.
     */
    @ViewInject(R.id.llHome_tab_parent)
    private LinearLayout tabParent;
    /**
     * In-flow container that holds the tab strip while the scroll offset is below
     * floatTitleHeight.
     */
    @ViewInject(R.id.llHome_tab_parent_inside)
    private LinearLayout tabParentInside;
    /**
     * Zero means not yet measured, and onScrollChangedListener re-measures it on each scroll event
     * while it stays zero.
     */
    private int floatTitleHeight = 0;//浮动层标题高度
    private boolean isFloatTitleRefresh = false;//是否刷新浮动层标题高度

    @Override
    public void initView(View view) {
        // The product adapter is created here only once; homeSpecilNcDataToBean just notifies it,
        // so it has to exist before that response is handled.
        initProductViews();

        initViewListener();
        // Registers the scroll listener only after layout, so scroll events never see unmeasured
        // thresholds.
        initListeners();

        initViewPager();

        ((MainActivity) getActivity()).judgementShowWaringAlertLocation();
    }

    private void initViewListener() {
        // Starts invisible because the initial scroll offset of 0 is within the first band of
        // onScrollChangedListener.
        llTopM_top.setVisibility(View.INVISIBLE);
        View[] clickViews = {llTop_search, llTopM_back_top, common_top_search};
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!HuiApp.isCanClick()) return;
        switch (v.getId()) {
            // Both search entry points open the same search screen.
            case R.id.common_top_search:
            case R.id.llTop_search:
                intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.llTopM_back_top:
                // Scrolling to 0 triggers the scroll listener, which hides the top bar again and
                // returns the tab strip to its in-flow container.
                scroll_view.smoothScrollTo(0, 0);
                break;
        }
    }

    private void initListeners() {
        // Heights read before the first layout would be 0, so measuring waits for a layout pass of
        // llTop_1.
        llTop_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop_2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height2 = llTop_2.getHeight();
                int height3 = llTop_3.getHeight();
                // Scrolling by moveHeightTotal brings llTop_3 to the top. The fade starts
                // llTop_2's height earlier, so it spans exactly that height.
                moveHeightTotal = llTop_1.getHeight() - height3;
                moveHeight = moveHeightTotal - height2;
                scroll_view.setScrollChangeListener(HomeFragment.this);
            }
        });
    }

    @Override
    public void onScrollChangedListener(int l, int t, int oldl, int oldt) {
        // Three bands: below moveHeight the bar is hidden, between the two offsets its alpha ramps
        // up, and beyond moveHeightTotal it is opaque. The RGB stays fixed and only the alpha
        // changes.
        if (t <= moveHeight) {
            llTopM_top.setVisibility(View.INVISIBLE);
            llTopM_top.setBackgroundColor(Color.argb(0, 0, 0x9a, 0x45));
        } else if (t > moveHeight && t <= moveHeightTotal) {
            // Using the example offsets 250 and 400, t = 325 gives percent 0.5 and alpha 127. If
            // llTop_2 has height 0, the two offsets are equal, this branch can never run, and no
            // division by zero occurs.
            float percent = (float) (t - moveHeight) / (moveHeightTotal - moveHeight);
            int alpha = (int) (percent * 255);
            llTopM_top.setBackgroundColor(Color.argb(alpha, 0, 0x9a, 0x45));
            llTopM_top.setVisibility(View.VISIBLE);
        } else if (t > moveHeightTotal) {
            llTopM_top.setBackgroundColor(Color.argb(255, 0, 0x9a, 0x45));
            llTopM_top.setVisibility(View.VISIBLE);
        }

        // Measured on scroll rather than in initView because the heights are only known after
        // layout.
        if (isFloatTitleRefresh || floatTitleHeight == 0) {
            isFloatTitleRefresh = false;
            getFloatTitleHeight();
        }
        // The parent checks stop the strip from being re-added on every scroll event. A view can
        // have only one parent, so it is removed from its old container before being added to the
        // new one.
        if (t >= floatTitleHeight) {
            if (llHome_tab.getParent() != tabParent) {
                tabParentInside.removeView(llHome_tab);
                tabParent.addView(llHome_tab);
            }
        } else {
            if (llHome_tab.getParent() != tabParentInside) {
                tabParent.removeView(llHome_tab);
                tabParentInside.addView(llHome_tab);
            }
        }
    }

    /**
     * Example: an llHome_top of 900px and a top bar of 120px give a floatTitleHeight of 780.
     */
    public void getFloatTitleHeight() {
        int layout_top = llTopM_top.getHeight();
        int layout_bottom = llHome_top.getHeight();
        floatTitleHeight = layout_bottom - layout_top;
    }

    private void initViewPager() {
        // getItemList supplies the fragments and titles; the same view_pager is also passed into
        // each child fragment.
        view_pager.setAdapter(new TablayoutAdapter(getChildFragmentManager(), getItemList()));
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.setTabMode(XTabLayout.MODE_FIXED);

        view_pager.setCurrentItem(0);
        tab_layout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                // resetHeight receives the new position before the pager switches to it.
                view_pager.resetHeight(position);
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    public List<FragmentInfo> getItemList() {
        // Builds the list only when it is empty. The titles array must have at least three
        // entries, and each child gets its index and the pager.
        if (fragmentInfos.size() == 0) {
            String[] titles = CommonCode.getInstance().titleHomeFloat;
            fragmentInfos.add(new FragmentInfo(titles[0], new FragmentRouteList(0, view_pager)));
            fragmentInfos.add(new FragmentInfo(titles[1], new FragmentScenicSpot(1, view_pager)));
            fragmentInfos.add(new FragmentInfo(titles[2], new FragmentFoodList(2, view_pager)));
        }
        return fragmentInfos;
    }


    // ------------------------------------  首页部分和特产 ---------------------------------

    /**
     * 部分操作
     */
    private void initPartViews() {
        (adapterPart = new CommonAdapter<HomeCategoryModel.DataDTO>(mContext, R.layout.item_home_type, listPart) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                HomeCategoryModel.DataDTO itemBean = listPart.get(position);
                holder.setImageUrl(R.id.ivHomeType_img, itemBean.getF_IconUrl());
                holder.setTitleText(R.id.tvHomeType_title, itemBean.getF_FullName());
            }
        }).setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                ((MainActivity) getActivity()).judgementShowWaringAlertLocation();
                // Items do nothing further unless commonPreferences.getFistLoginTag() is true; the
                // location warning check above runs first either way.
                if (!commonPreferences.getFistLoginTag()) return;
                HomeCategoryModel.DataDTO itemBean = listPart.get(position);

                // Two category names are matched as fixed strings. Both need a stored user id and
                // send users without one to LoginActivity; every other name opens TypeListActivity
                // with its name and id.
                if (itemBean.getF_FullName().equals("定制游")) {
                    if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(mContext, VipAppMessageFeedActivity.class);
                        startActivity(intent);
                    }
                } else if (itemBean.getF_FullName().equals("自制游")) {
                    if (TextUtils.isEmpty(commonPreferences.getUserId())) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        // Relaunches MainActivity with FLAG set to 1 instead of opening a separate
                        // screen.
                        intent.putExtra("FLAG", 1);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(mContext, TypeListActivity.class);
                    intent.putExtra("TypeName", itemBean.getF_FullName());
                    intent.putExtra("TypeId", itemBean.getF_Id());
                    startActivity(intent);
                }
            }
        });
        // One column per category; at least one, as a grid needs a positive span count
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(1, listPart.size()));
        // Runs on every successful category response, building a new adapter and layout manager
        // each time so the column count follows the new list size.
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHome_part.setLayoutManager(gridLayoutManager);
        rvHome_part.setAdapter(adapterPart);
        adapterPart.notifyDataSetChanged();
    }

    /**
     * 特产操作
     */
    public void initProductViews() {
        (adapterProduct = new CommonAdapter<HomeSpecilNcModel.DataDTO>(mContext, R.layout.item_rural_product, specilHome) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // The first card hides its left spacer; every later card shows it.
                if (position == 0) {
                    holder.setVisibility(R.id.llRuralP_left, View.GONE);
                } else {
                    holder.setVisibility(R.id.llRuralP_left, View.VISIBLE);
                }
                HomeSpecilNcModel.DataDTO itemBean = specilHome.get(position);
                holder.setImageUrl(R.id.ivRuralP_thumb, itemBean.getF_ImgUrl());
                holder.setTitleText(R.id.tvRuralP_title, itemBean.getF_FullName());
                holder.setTypeFaceText(R.id.tvRuralP_content, itemBean.getF_Brief());
                holder.setTypeFaceText(R.id.tvRuralP_label, itemBean.getF_Tag());
            }
        }).setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                HomeSpecilNcModel.DataDTO itemBean = specilHome.get(position);
                // The item id is appended as the F_Id query parameter of a fixed detail page.
                jumpToAdvWebDetail("http://api.example/page/tesenews.html?F_Id=" + itemBean.getF_Id());
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_rural_product.setLayoutManager(manager);
        rv_rural_product.setAdapter(adapterProduct);
    }

    /**
     * Shared by the banner, the middle advert and the specialty cards. It passes a fixed title and
     * the page URL as the Tittle and WebUrl extras.
     */
    public void jumpToAdvWebDetail(String url) {
        Intent intent = new Intent(mContext, WebContentActivity.class);
        intent.putExtra("Tittle", "广告详情");
        intent.putExtra("WebUrl", url);
        startActivity(intent);
    }

    /**
     * Each request code used here must also have a case in doInBackground and in onSuccess; a code
     * missing from either does nothing.
     */
    public void requestAppHomeBannerApi() {
        request(CommonCode.REQUEST_HOME_LUNBO, true);
    }

    public void requestAppHomeCategoryApi() {
        // The literal 5001 serves as the category request code, and the same literal is matched in
        // doInBackground and onSuccess.
        request(5001, true);
    }

    public void requestAppHomeNongCunCategoryApi() {
        request(CommonCode.REQUEST_HOME_NONG_CUN, true);
    }

    public void requestAppHomeAdvApi() {
        request(CommonCode.REQUEST_HOME_CENTER_ADV, true);
    }

    @Override
    public void doInBackground(int requestCode, AsyncResult result) throws HttpException {
        switch (requestCode) {
            case 5001:
                action.requestUrlGetHttpData(result, "", CommonUrl.requestHomeCategoryUrl);
                break;
            case CommonCode.REQUEST_HOME_LUNBO:
                action.requestUrlGetHttpData(result, "", CommonUrl.requestLunBoUrl);
                break;
            case CommonCode.REQUEST_HOME_CENTER_ADV:
                action.requestUrlGetHttpData(result, "", CommonUrl.requestHomeCenterAdvUrl);
                break;
            case CommonCode.REQUEST_HOME_NONG_CUN:
                action.requestUrlGetHttpData(result, "", CommonUrl.requestTeSeHomeUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 5001:
                requestAppHomeCategoryData(result.toString());
                break;
            case CommonCode.REQUEST_HOME_LUNBO:
                homeBannerDataToBean(result.toString());
                break;
            case CommonCode.REQUEST_HOME_CENTER_ADV:
                homeCenterAdvDataToBean(result.toString());
                break;
            case CommonCode.REQUEST_HOME_NONG_CUN:
                homeSpecilNcDataToBean(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }


    // -------- BANNER --------

    public void homeBannerDataToBean(String resultInfo) {
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeBannerModel model = JsonMananger.jsonToBean(resultInfo, HomeBannerModel.class);
                if (model != null && model.getState().equals("success")) {
                    listBanner.clear();
                    for (HomeBannerModel.DataDTO itemBean : model.getData()) {
                        listBanner.add(itemBean);
                    }
                    initBannerViews();
                }
            }
        } catch (HttpException e) {
        }
    }

    private void initBannerViews() {
        // A new adapter is built on each successful response, and clicks read listBanner by the
        // clicked position.
        ImageBannerAdapter adapter = new ImageBannerAdapter(mContext, listBanner);
        banner_home.setAdapter(adapter).removeIndicator().addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        HomeBannerModel.DataDTO itemBean = listBanner.get(position);
                        jumpToAdvWebDetail("http://api.example/page/lunbonews.html?F_Id=" + itemBean.getF_Id());
                    }
                });
        banner_home.setBannerGalleryEffect(0, 0);
    }

    // -------- 中部广告 --------

    public void homeCenterAdvDataToBean(String resultInfo) {
        // Hidden first, so a response with no items or a first item without an image URL leaves
        // the advert hidden. Only the first item is used.
        ivHome_adv02.setVisibility(View.GONE);
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeAdvModel model = JsonMananger.jsonToBean(resultInfo, HomeAdvModel.class);
                if (model != null && model.getState().equals("success")) {
                    if (model.getData().size() <= 0) return;
                    HomeAdvModel.DataDTO itemBean = model.getData().get(0);
                    if (TextUtils.isEmpty(itemBean.getF_ImgUrl())) return;
                    Glide.with(mContext).load(itemBean.getF_ImgUrl()).apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_720x400)).into(ivHome_adv02);
                    ivHome_adv02.setVisibility(View.VISIBLE);

                    // The listener captures this response's first item, so a later response
                    // replaces both the image and the target id.
                    ivHome_adv02.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            jumpToAdvWebDetail("http://api.example/page/shouyeadvnews.html?F_Id="
                                    + itemBean.getF_Id());
                        }
                    });
                }
            }
        } catch (HttpException e) {
        }
    }

    // -------- 特产部分 --------

    public void homeSpecilNcDataToBean(String resultInfo) {
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeSpecilNcModel model = JsonMananger.jsonToBean(resultInfo, HomeSpecilNcModel.class);
                if (model != null && model.getState().equals("success")) {
                    // An empty list hides the section; a later non-empty one shows it again.
                    specilHome.clear();
                    // The loop refills the same list the adapter holds, so notifying the adapter
                    // is enough and no rebinding is needed.
                    for (HomeSpecilNcModel.DataDTO itemBean : model.getData()) {
                        specilHome.add(itemBean);
                    }
                    if (specilHome.size() > 0) {
                        llHome_rural_product.setVisibility(View.VISIBLE);
                        adapterProduct.notifyDataSetChanged();
                    } else {
                        llHome_rural_product.setVisibility(View.GONE);
                    }
                }
            }
        } catch (HttpException e) {
        }
    }

    // -------- PART --------

    public void requestAppHomeCategoryData(String resultInfo) {
        // The dialog is dismissed before parsing, whatever the outcome of the parse.
        if (dialog.isShowing()) dialog.dismiss();
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeCategoryModel model = JsonMananger.jsonToBean(resultInfo, HomeCategoryModel.class);
                if (model != null && model.getState().equals("success")) {
                    listPart.clear();
                    for (HomeCategoryModel.DataDTO itemBean : model.getData()) {
                        listPart.add(itemBean);
                    }
                    initPartViews();
                }
            }
        } catch (HttpException e) {
            // Only a parse failure in the category path shows a toast; the other parsers swallow
            // it.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    // -------- LOGIC --------

    public void onLoadData() {
        requestAppHomeCategoryApi();
        requestAppHomeAdvApi();
        requestAppHomeBannerApi();
        requestAppHomeNongCunCategoryApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is refetched every time the fragment resumes.
        onLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Also refetched each time the fragment becomes visible again after being hidden.
        if (hidden == false) {
            onLoadData();
        }
    }
}
