/*
 * Hosts the notice screen as two tabs over a pager, one for a notification list and one for a
 * region-scoped list. getItemList builds both pages once and hands them to the pager adapter.
 */
package com.norridor.gomyvillage.MineManager.controller;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norridor.gomyvillage.BaseViewManager.BaseActivity;
import com.norridor.gomyvillage.R;
import com.norridor.gomyvillage.Utils.CommonCode;
import com.norridor.gomyvillage.Utils.TabUtils.FragmentInfo;
import com.norridor.gomyvillage.Utils.TabUtils.TablayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 系统通知
 */
@ContentView(R.layout.activity_notic_list)
public class NoticListActivity extends BaseActivity {

    @ViewInject(R.id.tab_type)
    private XTabLayout tab_layout;
    @ViewInject(R.id.vp_type)
    private ViewPager view_pager;

    @Override
    public void initView(String title) {
        // The incoming title is ignored and this screen's fixed title is used instead.
        super.initView("系统通知");
        initViewPager();
    }

    private List<FragmentInfo> fragmentInfos = new ArrayList<>();

    public List<FragmentInfo> getItemList() {
        if (fragmentInfos.size() == 0) {
            String[] titleList = CommonCode.getInstance().titleNoticeList;
            // Each tab is built with its own constructor argument: FragmentNoticeMy turns its 1
            // into type "2" and fills the region fields. titleNoticeList needs at least two
            // entries.
            fragmentInfos.add(new FragmentInfo(titleList[0], new FragmentNoticeFuli(0)));
            fragmentInfos.add(new FragmentInfo(titleList[1], new FragmentNoticeMy(1)));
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
