package com.norridor.huibase.Utils;

import androidx.fragment.app.Fragment;

import org.xutils.x;

public class ViewInjectUtils {

    /** Fills the fragment's @ViewInject fields from its view. */
    public static void fragmentInject(Fragment fragment) {
        x.view().inject(fragment, fragment.getView());
    }
}
