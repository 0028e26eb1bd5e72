/*
 * Wraps the view tree inflated from R.layout.fragment_home so callers reach nine of its child
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which looks up each child by ID under the given root and throws a NullPointerException
 * naming the first missing ID. Only after every lookup succeeds does bind call the private
 * constructor, so every field of a built instance is non-null. The root must be a
 * ConstraintLayout, because bind casts it to that type as its last step.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.RoundRectImageView;
import com.norridor.huibase.Utils.MyRecyclerView;
import com.norridor.huibase.Utils.ViewPagerUtils.MyScrollView;
import com.norridor.huibase.Utils.ViewPagerUtils.MyViewPagerForScrollView;

/**
 * 这是 fragment_home.xml 的绑定类，改 XML 后这个文件也要同步更新。
 */
public final class FragmentHomeBinding implements ViewBinding {

    /**
     * Layout root handed back by getRoot; its ConstraintLayout type is enforced only by the cast
     * at the end of bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.ivHome_adv02; bind assigns the found view to this RoundRectImageView
     * type, so a view of another class under that ID fails there with a ClassCastException.
     */
    @NonNull
    public final RoundRectImageView ivHomeAdv02;

    @NonNull
    public final LinearLayout llHomeRuralProduct;

    @NonNull
    public final LinearLayout llHomeTabParent;

    @NonNull
    public final LinearLayout llHomeTabParentInside;

    @NonNull
    public final LinearLayout llHomeTop;

    /**
     * Declared as MyRecyclerView, unlike rvRuralProduct, which is a plain RecyclerView; the
     * declared class must match the one the layout creates for R.id.rvHome_part.
     */
    @NonNull
    public final MyRecyclerView rvHomePart;

    @NonNull
    public final RecyclerView rvRuralProduct;

    @NonNull
    public final MyScrollView scrollViewHome;

    /**
     * Resolved last in bind, so a missing R.id.vp_home_tab is reported only when every earlier
     * lookup has succeeded.
     */
    @NonNull
    public final MyViewPagerForScrollView vpHomeTab;

    /**
     * Private so that bind is the only way to build an instance; it stores the references as given
     * and checks nothing itself.
     */
    private FragmentHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundRectImageView ivHomeAdv02,
            @NonNull LinearLayout llHomeRuralProduct,
            @NonNull LinearLayout llHomeTabParent,
            @NonNull LinearLayout llHomeTabParentInside,
            @NonNull LinearLayout llHomeTop,
            @NonNull MyRecyclerView rvHomePart,
            @NonNull RecyclerView rvRuralProduct,
            @NonNull MyScrollView scrollViewHome,
            @NonNull MyViewPagerForScrollView vpHomeTab
    ) {
        this.rootView = rootView;
        this.ivHomeAdv02 = ivHomeAdv02;
        this.llHomeRuralProduct = llHomeRuralProduct;
        this.llHomeTabParent = llHomeTabParent;
        this.llHomeTabParentInside = llHomeTabParentInside;
        this.llHomeTop = llHomeTop;
        this.rvHomePart = rvHomePart;
        this.rvRuralProduct = rvRuralProduct;
        this.scrollViewHome = scrollViewHome;
        this.vpHomeTab = vpHomeTab;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root comes back detached and the inflater has
     * no parent from which to build LayoutParams for it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return parent
        // instead of the new root; parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and its descendants in a fixed order, so the exception
        // names only the first missing ID; for example, if both llHome_top and vp_home_tab are
        // absent, the message cites llHome_top.
        int idIvHomeAdv02 = R.id.ivHome_adv02;
        RoundRectImageView ivHomeAdv02 = rootView.findViewById(idIvHomeAdv02);
        if (ivHomeAdv02 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idIvHomeAdv02)));
        }

        int idLlHomeRuralProduct = R.id.llHome_rural_product;
        LinearLayout llHomeRuralProduct = rootView.findViewById(idLlHomeRuralProduct);
        if (llHomeRuralProduct == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLlHomeRuralProduct)));
        }

        int idLlHomeTabParent = R.id.llHome_tab_parent;
        LinearLayout llHomeTabParent = rootView.findViewById(idLlHomeTabParent);
        if (llHomeTabParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLlHomeTabParent)));
        }

        int idLlHomeTabParentInside = R.id.llHome_tab_parent_inside;
        LinearLayout llHomeTabParentInside = rootView.findViewById(idLlHomeTabParentInside);
        if (llHomeTabParentInside == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLlHomeTabParentInside)));
        }

        int idLlHomeTop = R.id.llHome_top;
        LinearLayout llHomeTop = rootView.findViewById(idLlHomeTop);
        if (llHomeTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLlHomeTop)));
        }

        int idRvHomePart = R.id.rvHome_part;
        MyRecyclerView rvHomePart = rootView.findViewById(idRvHomePart);
        if (rvHomePart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRvHomePart)));
        }

        int idRvRuralProduct = R.id.rv_rural_product;
        RecyclerView rvRuralProduct = rootView.findViewById(idRvRuralProduct);
        if (rvRuralProduct == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRvRuralProduct)));
        }

        int idScrollViewHome = R.id.scroll_view_home;
        MyScrollView scrollViewHome = rootView.findViewById(idScrollViewHome);
        if (scrollViewHome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idScrollViewHome)));
        }

        int idVpHomeTab = R.id.vp_home_tab;
        MyViewPagerForScrollView vpHomeTab = rootView.findViewById(idVpHomeTab);
        if (vpHomeTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idVpHomeTab)));
        }

        // The cast comes after all lookups, so a root that is not a ConstraintLayout shows up as a
        // ClassCastException only once every child has been found.
        return new FragmentHomeBinding(
                (ConstraintLayout) rootView,
                ivHomeAdv02,
                llHomeRuralProduct,
                llHomeTabParent,
                llHomeTabParentInside,
                llHomeTop,
                rvHomePart,
                rvRuralProduct,
                scrollViewHome,
                vpHomeTab
        );
    }
}
