/*
 * Static tables for the main tab bar: tab labels, icon drawables and fragment classes. Each method
 * returns a new array, and their positions must stay aligned because MainActivity reads all three
 * by the same index.
 */
package com.norridor.gomyvillage.MainManager.controller;

import com.norridor.gomyvillage.MainManager.fragment.HomeFragment;
import com.norridor.gomyvillage.MainManager.fragment.JourneyFragment;
import com.norridor.gomyvillage.MainManager.fragment.MineFragment;
import com.norridor.gomyvillage.R;

public class MainTabBarController {

    public static String[] getTabText() {
        return new String[]{"首页", "行程", "我的"};
    }

    public static int[] getTabImg() {
        return new int[]{R.drawable.tabbar_home, R.drawable.tabbar_journey, R.drawable.tabbar_mine};
    }

    public static Class[] getFragments() {
        return new Class[]{HomeFragment.class, JourneyFragment.class, MineFragment.class};
    }
}
