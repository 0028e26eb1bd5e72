package com.norridor.gomyvillage.Utils.TabUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over ready-made fragments; the tab titles come from getPageTitle.
 */
public class TablayoutAdapter extends FragmentPagerAdapter {

    private List<FragmentInfo> infos;

    public TablayoutAdapter(FragmentManager fm, List<FragmentInfo> infos) {
        // The legacy behaviour delivers setUserVisibleHint, which LazyLoadFragment waits for.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.infos = infos;
    }

    @Override
    public Fragment getItem(int position) {
        return infos.get(position).fragment;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return infos.get(position).title;
    }
}
