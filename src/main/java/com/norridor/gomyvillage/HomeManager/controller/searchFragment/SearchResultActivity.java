/*
 * Shows search results as route, spot and food tabs, and lets the user search again in place. The
 * first word comes from the "SearchWord" extra and is given to each fragment when it is built. A
 * new search from the box passes the word back to the SearchActivity instance held by the app
 * manager, to update its history. It then asks each existing fragment to reload with the word
 * instead of rebuilding the pager.
 */
package com.norridor.gomyvillage.HomeManager.controller.searchFragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.MainManager.controller.HuiApp;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.TabUtils.FragmentInfo;
import com.norridor.gomyvillage.Utils.TabUtils.TablayoutAdapter;
import com.norridor.gomyvillage.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search_result)
public class SearchResultActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.tab_type)
    private XTabLayout tab_layout;
    @ViewInject(R.id.vp_type)
    private ViewPager view_pager;
    @ViewInject(R.id.llSearch_left)
    public LinearLayout llSearch_left;
    @ViewInject(R.id.etSearch_words)
    private EditText etSearch_words;
    @ViewInject(R.id.ivSearch_cancel)
    public ImageView ivSearch_cancel;
    @ViewInject(R.id.tvSearch_search)
    public TextView tvSearch_search;

    private List<FragmentInfo> fragmentInfos = new ArrayList<>();

    private FragmentSearchRoute searchRoute;
    private FragmentSearchFood searchFood;
    private FragmentSearchSpot searchSpot;

    private String searchWord = "";

    /**
     * Looked up once in initViewListener and used only to pass new words back into that screen's
     * search history.
     */
    private SearchActivity searchActivity;
    private Intent intent = null;

    @Override
    public void initView(String titleName) {
        super.initView("");
        searchWord = getIntent().getStringExtra("SearchWord");

        initViewListener();
        // The listener setup runs first, so searchActivity is set; initViewPager then creates the
        // fragments that getSearchWord later refreshes.
        initViewPager();
    }

    private void initViewListener() {
        // The instance is fetched from HuiApp.appManager by class; the cast assumes the returned
        // activity is a SearchActivity.
        searchActivity = (SearchActivity) HuiApp.appManager.getActivity(SearchActivity.class);

        View[] views = {llSearch_left, ivSearch_cancel, tvSearch_search};
        for (View view: views) {
            view.setOnClickListener(this);
        }

        //输入框监听
        etSearch_words.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchWord();
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch_left:
                finish();
                break;
            case R.id.ivSearch_cancel:
                etSearch_words.setText("");
                break;
            case R.id.tvSearch_search:
                getSearchWord();
                break;
        }
    }

    private void getSearchWord() {
        searchWord = etSearch_words.getText().toString();
        // TextUtils.isEmpty treats both null and "" as empty, so neither is passed on to the
        // fragments.
        if (TextUtils.isEmpty(searchWord)) {
            ToastUtils.showAnimToast("请输入要搜索的信息");
        } else {
            //回传搜索词到搜索历史
            searchActivity.transferFromSearchResult(searchWord);
            //网络刷新
            searchRoute.requestAppHomeRouteApi(searchWord);
            searchFood.requestAppHomeFootApi(searchWord);
            searchSpot.requestAppHomeHotApi(searchWord);
        }
    }

    /**
     * Filled only on the first call. Tab order is route, spot, food, matching titleHomeFloat
     * indexes 0, 1 and 2.
     */
    public List<FragmentInfo> getItemList() {
        if (fragmentInfos.size() == 0) {
            String[] typeTitle = CommonCode.getInstance().titleHomeFloat;
            fragmentInfos.add(new FragmentInfo(typeTitle[0], searchRoute));
            fragmentInfos.add(new FragmentInfo(typeTitle[1], searchSpot));
            fragmentInfos.add(new FragmentInfo(typeTitle[2], searchFood));
        }
        return fragmentInfos;
    }

    private void initViewPager() {
        searchRoute = new FragmentSearchRoute(searchWord);
        searchFood = new FragmentSearchFood(searchWord);
        searchSpot = new FragmentSearchSpot(searchWord);

        // Must come after the three constructors above, since getItemList stores the fragment
        // references at this point.
        TablayoutAdapter tablayoutAdapter = new TablayoutAdapter(getSupportFragmentManager(), getItemList());
        view_pager.setAdapter(tablayoutAdapter);

        tab_layout.setupWithViewPager(view_pager);
        tab_layout.setTabMode(XTabLayout.MODE_FIXED);

        view_pager.setCurrentItem(0);
    }

}
