/*
 * Pairs a fragment with its title and an integer count; the two-argument constructor leaves count
 * at 0, and the three-argument one delegates to it and then sets count.
 */
package com.norridor.gomyvillage.Utils.TabUtils;

import androidx.fragment.app.Fragment;

public class FragmentInfo {
    public Fragment fragment;
    public String title;
    public int count;

    public FragmentInfo(String title,  Fragment fragment) {
        super();
        this.fragment = fragment;
        this.title = title;
    }

    public FragmentInfo(String title,  Fragment fragment, int count) {
        this(title, fragment);
        this.count = count;
    }
}
