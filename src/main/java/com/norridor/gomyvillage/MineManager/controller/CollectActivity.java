/*
 * Hosts the saved-items screen: a tab strip over a pager with three pages for routes, spots and
 * food, each reusing a search fragment built with an empty string. initView sets the title and
 * wires up the pager, which takes its pages from the cached list built by getItemList.
 */
package com.norridor.gomyvillage.MineManager.controller;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.FragmentSearchFood;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.FragmentSearchRoute;
import com.norridor.gomyvillage.HomeManager.controller.searchFragment.FragmentSearchSpot;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.TabUtils.FragmentInfo;
import com.norridor.gomyvillage.Utils.TabUtils.TablayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的收藏
 */
@ContentView(R.layout.activity_collect)
public class CollectActivity extends BaseActivity {

    @ViewInject(R.id.tab_type)
    private XTabLayout tab_layout;
    @ViewInject(R.id.vp_type)
    private ViewPager view_pager;

    @Override
    public void initView(String title) {
        // The title argument is ignored; this screen always passes its own fixed title up to the
        // base class.
        super.initView("我的收藏");
        initViewPager();
    }

    private List<FragmentInfo> fragmentInfos = new ArrayList<>();

    public List<FragmentInfo> getItemList() {
        // The list is filled only on the first call, so repeated calls return the same fragment
        // instances instead of adding duplicates; titleCollectList must hold at least three
        // entries or the indexing throws.
        if (fragmentInfos.size() == 0) {
            String[] titleList = CommonCode.getInstance().titleCollectList;
            fragmentInfos.add(new FragmentInfo(titleList[0], new FragmentSearchRoute("")));
            fragmentInfos.add(new FragmentInfo(titleList[1], new FragmentSearchSpot("")));
            fragmentInfos.add(new FragmentInfo(titleList[2], new FragmentSearchFood("")));
        }
        return fragmentInfos;
    }

    private void initViewPager() {
        view_pager.setAdapter(new TablayoutAdapter(getSupportFragmentManager(), getItemList()));
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.setTabMode(XTabLayout.MODE_FIXED);
        view_pager.setCurrentItem(0);
    }

}
