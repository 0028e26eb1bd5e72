/*
 * Builds the journey tab: a scrolling page with a top advertisement image, a list of the user's
 * routes, and a header bar that fades in as the page scrolls. initView attaches the list adapter
 * and click handlers, then waits for the first layout pass before attaching the scroll listener,
 * because that listener needs measured heights. Each time the fragment resumes or becomes visible,
 * onLoadData sends two background requests identified by request codes. doInBackground picks the
 * endpoint for each code, and onSuccess passes the JSON to a parser that fills listProduct or
 * loads the ad image. listProduct is the one list shared by the adapter, the item click handler
 * and the route parser.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norridor.gomyvillage.BaseViewManager.BaseFragment;
import com.norridor.gomyvillage.CommonAdapter.BaseViewHolder;
import com.norridor.gomyvillage.CommonAdapter.CommonAdapter;
import com.norridor.gomyvillage.CommonAdapter.OnMultiClickListener;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.SearchActivity;
import com.norridor.gomyvillage.JourneyManager.JourneyRouteDetailsActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.MainManager.controller.WebContentActivity;
import com.norridor.gomyvillage.MainManager.model.HomeAdvModel;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.CommonUrl;
import com.norridor.gomyvillage.Utils.ToastUtils;
import com.norridor.huibase.BaseAsyncManager.AsyncResult;
import com.norridor.huibase.BaseAsyncManager.HttpException;
import com.norridor.huibase.BaseModel.MyJourneyModel;
import com.norridor.huibase.Utils.JsonMananger;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.ViewPagerUtils.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Serves as both the click handler for the search entries and the scroll callback for
 * MyScrollView, so those views report straight to this fragment.
 */
public class JourneyFragment extends BaseFragment implements View.OnClickListener, MyScrollView.ScrollChangedListener {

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

    @ViewInject(R.id.scroll_view_journey)
    private MyScrollView scroll_view;
    @ViewInject(R.id.llTopM_top)
    private LinearLayout llTopM_top;
    @ViewInject(R.id.llTopM_back_top)
    private LinearLayout llTopM_back_top;
    @ViewInject(R.id.common_top_search)
    private LinearLayout common_top_search;

    @ViewInject(R.id.rvJourney_list)
    private MyRecyclerView rvJourney_list;
    @ViewInject(R.id.llEmpty_bg)
    private LinearLayout llEmpty_bg;
    private CommonAdapter commonAdapter;
    /**
     * Owned here and handed to the adapter by reference; it is cleared and refilled in place so
     * the adapter sees new routes after notifyDataSetChanged.
     */
    private List<MyJourneyModel.DataDTO> listProduct = new ArrayList<>();

    @ViewInject(R.id.journey_top_img)
    private ImageView journey_top_img;


    @Override
    public int attachLayoutId() {
        return R.layout.fragment_journey;
    }

    @Override
    public void initView(View view) {
        // The adapter is attached before any data arrives, so the list stays empty until the route
        // request succeeds.
        initListView();

        initViewListener();
        initListeners();
    }

    private void initViewListener() {
        // The fading header starts GONE; onScrollChangedListener later switches it between
        // INVISIBLE and VISIBLE once the thresholds are known.
        llTopM_top.setVisibility(View.GONE);

        final View[] views = new View[]{llTop_search, llTopM_back_top, common_top_search};
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // When HuiApp.isCanClick returns false, the click is dropped.
        if (HuiApp.isCanClick()) {
            int viewId = v.getId();
            // Both search entries open the same screen; any other registered view, such as
            // llTopM_back_top, falls through with no action.
            if (viewId == R.id.common_top_search || viewId == R.id.llTop_search) {
                gotoSearchActivity();
            }
        }
    }

    private Intent intent = null;

    private void gotoSearchActivity() {
        intent = new Intent(mContext, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Heights are zero until layout, so the thresholds are computed in a global-layout callback
     * and the scroll listener is attached only after that.
     */
    private void initListeners() {
        // 通过OnGlobalLayoutListener接口控制
        llTop_1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop_2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height2 = llTop_2.getHeight();
                int height3 = llTop_3.getHeight();

                // The fade ends at moveHeightTotal, which is llTop_1's height minus llTop_3's, and
                // starts llTop_2's height earlier. Example: heights 600, 100 and 80 give
                // moveHeightTotal 520 and moveHeight 420.
                moveHeightTotal = llTop_1.getHeight() - height3;
                moveHeight = moveHeightTotal - height2;

                scroll_view.setScrollChangeListener(JourneyFragment.this);
            }
        });
    }

    /**
     * Scroll thresholds in pixels; both stay 0 until the layout callback sets them.
     */
    private int moveHeight = 0, moveHeightTotal = 0;

    @Override
    public void onScrollChangedListener(int x, int y, int oldX, int oldY) {
        // There are three bands: up to moveHeight the header is invisible and transparent, between
        // the thresholds its alpha rises linearly, and past moveHeightTotal it is fully opaque.
        if (y <= moveHeight) {
            llTopM_top.setVisibility(View.INVISIBLE);
            llTopM_top.setBackgroundColor(Color.argb(0, 0, 154, 69));
        } else if (y > moveHeight && y <= moveHeightTotal) {
            // Maps y onto 0..255 across the band. With 420 and 520, y = 470 gives 50 / 100 * 255 =
            // 127.5, cast to 127. The float cast prevents integer division to 0.
            float alpha = (float) (y - moveHeight) / (moveHeightTotal - moveHeight) * 255;
            llTopM_top.setBackgroundColor(Color.argb((int) alpha, 0, 154, 69));
            llTopM_top.setVisibility(View.VISIBLE);
        } else if (y > moveHeightTotal) {
            llTopM_top.setBackgroundColor(Color.argb(255, 0, 154, 69));
            llTopM_top.setVisibility(View.VISIBLE);
        }
    }

    public void initListView() {
        commonAdapter = new CommonAdapter<MyJourneyModel.DataDTO>(mContext, R.layout.item_route_list, listProduct) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Each row reads its model from listProduct by position, so the list and the
                // adapter's count must stay in step.
                MyJourneyModel.DataDTO bean = listProduct.get(position);
                holder.setImageUrl(R.id.route_img, bean.getF_MainImg());
                holder.setTitleText(R.id.route_name, bean.getF_FullName());
                // The summary joins the play time passed through changeHourToDay, the total
                // mileage and the number of sights.
                holder.setTitleText(R.id.route_content, changeHourToDay(bean.getF_PlayTime()) + "/总长" + bean.getF_SumMileage() + "公里/" + bean.getF_JingQuNum() + "个景点");
            }
        };
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, final int position) {
                Intent intent = new Intent(mContext, JourneyRouteDetailsActivity.class);
                // Only the route ID is passed to the details screen, under the extra key ROUTEID.
                intent.putExtra("ROUTEID", listProduct.get(position).getF_XingChengId());
                startActivity(intent);
            }
        });
        rvJourney_list.setLayoutManager(new LinearLayoutManager(mContext));
        rvJourney_list.setAdapter(commonAdapter);
        // listProduct is normally still empty here; later refreshes come from updateListViews.
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the ad page in WebContentActivity with webId appended as the F_Id query value; the
     * title and URL go under the extra keys Tittle and WebUrl.
     */
    public void jumpToAdvWebDetail(String webId) {
        Intent intent = new Intent(mContext, WebContentActivity.class);
        intent.putExtra("Tittle", "广告详情");
        intent.putExtra("WebUrl", "http://api.example/page/xingchengadvnews.html?F_Id=" + webId);
        startActivity(intent);
    }

    /**
     * Parameters for the route request, reused across calls.
     */
    private HashMap<String, String> requestRouteMap = new HashMap<String, String>();


    public void requestAppHomeRouteApi() {
        // Cleared and rebuilt on every call, so the map holds only the current userID when
        // doInBackground reads it.
        requestRouteMap.clear();
        requestRouteMap.put("userID", commonPreferences.getUserId());
        // Request codes REQUEST_MY_XINGCHENG and REQUEST_JOURNER_ADV must match the cases in
        // doInBackground and onSuccess. An unmatched code does nothing in either.
        request(CommonCode.REQUEST_MY_XINGCHENG, true);
    }

    /**
     * 请求广告
     */
    public void requestAppHomeAdvApi() {
        // The ad request uses no parameter map; doInBackground uses requestJourneyTopAdvUrl for
        // it.
        request(CommonCode.REQUEST_JOURNER_ADV, true);
    }


    @Override
    public void doInBackground(int requestCode, AsyncResult asyncResult) throws HttpException {
        // Runs in the background for each request code. requestRouteMap is read here, so it must
        // be filled before request is called.
        switch (requestCode) {
            case CommonCode.REQUEST_MY_XINGCHENG:
                action.requestGetHttpData(asyncResult, requestRouteMap, CommonUrl.requestMyXingChengUrl);
                break;
            case CommonCode.REQUEST_JOURNER_ADV:
                // 请求广告
                action.requestUrlGetHttpData(asyncResult, "", CommonUrl.requestJourneyTopAdvUrl);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Routes results by the same request codes; each parser receives the raw response as a
        // string.
        switch (requestCode) {
            case CommonCode.REQUEST_MY_XINGCHENG:
                requestAppHomeRoutData(result.toString());
                break;
            case CommonCode.REQUEST_JOURNER_ADV:
                // 请求广告
                journeTopAdvDataToBean(result.toString());
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Every failure shows the same network-error toast, whichever request failed and whatever
        // the state code.
        ToastUtils.showAnimErrorToast(getResources().getString(R.string.network_error));
    }


    // 行程首页广告
    public void journeTopAdvDataToBean(String resultInfo) {
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                HomeAdvModel model = JsonMananger.jsonToBean(resultInfo, HomeAdvModel.class);
                if (model != null) {
                    // Only the first ad is used, and only when the state is success and the list
                    // is non-empty. An empty image URL leaves the image view and its click handler
                    // unchanged.
                    if (model.getState().equals("success") && model.getData().size() > 0) {
                        final HomeAdvModel.DataDTO itemBean = model.getData().get(0);
                        if (!TextUtils.isEmpty(itemBean.getF_ImgUrl())) {
                            // Glide shows the placeholder while the ad image loads.
                            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_720x400);
                            Glide.with(mContext).load(itemBean.getF_ImgUrl()).apply(requestOptions).into(journey_top_img);
                            // The listener captures itemBean, so a tap opens this ad's F_Id.
                            journey_top_img.setOnClickListener(new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    jumpToAdvWebDetail(itemBean.getF_Id());
                                }
                            });
                        }
                    }
                }
            }
        } catch (HttpException e) {
        }
    }

    public void requestAppHomeRoutData(String resultInfo) {
        try {
            if (!TextUtils.isEmpty(resultInfo)) {
                MyJourneyModel model = JsonMananger.jsonToBean(resultInfo, MyJourneyModel.class);
                if (model != null) {
                    // On success the list is refilled in place, so the adapter's reference stays
                    // valid; any other state leaves the previous routes on screen.
                    if (model.getState().equals("success")) {
                        listProduct.clear();
                        for (MyJourneyModel.DataDTO temp : model.getData()) {
                            listProduct.add(temp);
                        }
                        updateListViews();
                    }
                }
            }
        } catch (HttpException e) {
            // A parse error shows the unusual-request toast instead of the network one.
            ToastUtils.showAnimErrorToast(getResources().getString(R.string.toast_request_unusual));
        }
    }

    private void updateListViews() {
        // Switches between the empty placeholder and the list by size, then notifies the adapter
        // so the rows match the new contents.
        if (listProduct.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        commonAdapter.notifyDataSetChanged();
    }

    public void hideEmptyView() {
        llEmpty_bg.setVisibility(View.GONE);
        rvJourney_list.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        llEmpty_bg.setVisibility(View.VISIBLE);
        rvJourney_list.setVisibility(View.GONE);
    }

    /**
     * Both requests are sent back to back and complete independently, so the ad and the list can
     * update in either order.
     */
    public void onLoadData() {
        requestAppHomeRouteApi();
        requestAppHomeAdvApi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the search or details screens refreshes the
        // data.
        onLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by hide and show do not get onResume, so becoming visible again
        // triggers the same reload.
        if (!hidden) {
            onLoadData();
        }
    }

}
