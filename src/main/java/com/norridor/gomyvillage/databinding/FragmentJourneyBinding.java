/*
 * Binds R.layout.fragment_journey, whose root must be a FrameLayout, to its two required children.
 * inflate either creates the tree detached or creates it and then attaches it to a supplied parent
 * itself. Both paths end in bind, which resolves rvJourney_list and then scroll_view_journey, and
 * throws a NullPointerException naming the first one not found. Only bind calls the private
 * constructor, so a returned binding never holds a null view.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.ViewPagerUtils.MyScrollView;

/**
 * 这是 fragment_journey.xml 的绑定类，改 XML 后这个文件也要同步更新。
 */
public final class FragmentJourneyBinding implements ViewBinding {

    private final FrameLayout rootView;

    /** 行程列表。 */
    @NonNull
    public final MyRecyclerView rvJourneyList;

    /** 行程页面滚动容器。 */
    @NonNull
    public final MyScrollView scrollViewJourney;

    /**
     * Stores the references without checking them; the non-null guarantee comes entirely from
     * bind.
     */
    private FragmentJourneyBinding(
            @NonNull FrameLayout rootView,
            @NonNull MyRecyclerView rvJourneyList,
            @NonNull MyScrollView scrollViewJourney
    ) {
        this.rootView = rootView;
        this.rvJourneyList = rvJourneyList;
        this.scrollViewJourney = scrollViewJourney;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated FrameLayout rather than parent; a null
        // parent with attachToParent true throws at addView on the next line.
        View root = inflater.inflate(R.layout.fragment_journey, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentJourneyBinding bind(@NonNull View rootView) {
        int idRvJourneyList = R.id.rvJourney_list;
        MyRecyclerView rvJourneyList = rootView.findViewById(idRvJourneyList);
        if (rvJourneyList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRvJourneyList)));
        }

        int idScrollViewJourney = R.id.scroll_view_journey;
        MyScrollView scrollViewJourney = rootView.findViewById(idScrollViewJourney);
        if (scrollViewJourney == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idScrollViewJourney)));
        }

        // The FrameLayout cast runs only after both lookups succeed, so a wrong root type is
        // reported after any missing-view error.
        return new FragmentJourneyBinding(
                (FrameLayout) rootView,
                rvJourneyList,
                scrollViewJourney
        );
    }
}
