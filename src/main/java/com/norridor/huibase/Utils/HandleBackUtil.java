/*
 * Walks the activity's fragments from the top down so that nested fragment back stacks can take a
 * Back press. A false result means no child back stack was popped.
 */
package com.norridor.huibase.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class HandleBackUtil {

    /**
     * Back first pops the back stack of a visible fragment's child fragments. Returns true when
     * that consumed the press.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        // Fragments are checked in the manager's list order, and hidden ones are skipped; the
        // first visible fragment that consumes the press ends the search.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible()) {
                FragmentManager childManager = fragment.getChildFragmentManager();
                // Deeper levels are tried first, so the innermost visible stack with entries is
                // popped before its parent's.
                if (handleBackPress(childManager)) {
                    return true;
                }
                // Only child back stacks are popped; the activity's own manager stack is never
                // popped here.
                if (childManager.getBackStackEntryCount() > 0) {
                    childManager.popBackStack();
                    return true;
                }
            }
        }
        return false;
    }
}
