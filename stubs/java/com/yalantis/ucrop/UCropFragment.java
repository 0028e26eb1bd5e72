package com.yalantis.ucrop;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for uCrop's UCropFragment (not in the served com.yalantis:ucrop 2.2.0). The app only
 * declares a field of this type; the crop screen is UCropActivity.
 */
public class UCropFragment extends Fragment {
}
