/*
 * Gives typed access to eight views in R.layout.fragment_mine, rooted at a LinearLayout. inflate
 * builds the tree and attaches it itself when asked. bind looks up each ID under the root in field
 * order and throws a NullPointerException with the resource name of the first absent view; only
 * then does the private constructor store the results. The scroll container is the androidx
 * NestedScrollView while the list is MyRecyclerView, so changing either tag in the layout means
 * changing the declared type here as well.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;
import com.norridor.huibase.Utils.ImageUtils.CircleImageView;
import com.norridor.huibase.Utils.MyRecyclerView;

/**
 * 这是 fragment_mine.xml 的绑定类，改 XML 后这个文件也要同步更新。
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * Root of the layout, handed back by getRoot; its LinearLayout type is enforced only by the
     * cast at the end of bind.
     */
    private final LinearLayout rootView;

    /** 广告图位。 */
    @NonNull
    public final ImageView ivMineAdv;

    /** 头部头像。 */
    @NonNull
    public final CircleImageView ivMineHead;

    /** 个人中心头部区域。 */
    @NonNull
    public final LinearLayout llMineTop;

    /** 功能菜单列表。 */
    @NonNull
    public final MyRecyclerView rvMinePart;

    /** 个人中心滚动容器。 */
    @NonNull
    public final NestedScrollView scrollViewMine;

    /** 用户名字。 */
    @NonNull
    public final TextView tvMineName;

    /**
     * TextView resolved from R.id.tvMine_personal, checked after tvMine_name and before
     * tvMine_tag.
     */
    @NonNull
    public final TextView tvMinePersonal;

    /** 用户标签。 */
    @NonNull
    public final TextView tvMineTag;

    /**
     * Parameter order mirrors the field order and the argument order in bind; three parameters are
     * TextViews, so swapping two of them would still compile and bind the wrong views.
     */
    private FragmentMineBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivMineAdv,
            @NonNull CircleImageView ivMineHead,
            @NonNull LinearLayout llMineTop,
            @NonNull MyRecyclerView rvMinePart,
            @NonNull NestedScrollView scrollViewMine,
            @NonNull TextView tvMineName,
            @NonNull TextView tvMinePersonal,
            @NonNull TextView tvMineTag
    ) {
        this.rootView = rootView;
        this.ivMineAdv = ivMineAdv;
        this.ivMineHead = ivMineHead;
        this.llMineTop = llMineTop;
        this.rvMinePart = rvMinePart;
        this.scrollViewMine = scrollViewMine;
        this.tvMineName = tvMineName;
        this.tvMinePersonal = tvMinePersonal;
        this.tvMineTag = tvMineTag;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is returned detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the LinearLayout root rather
        // than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Requires a non-null parent whenever attachToParent is true; attaching happens here
        // rather than in the inflater call above.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int idIvMineAdv = R.id.ivMine_adv;
        // findViewById returns the view cast to the declared type, so a view with this ID of a
        // non-ImageView class throws a ClassCastException here; ivMineHead below needs a
        // CircleImageView or a subclass.
        ImageView ivMineAdv = rootView.findViewById(idIvMineAdv);
        if (ivMineAdv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idIvMineAdv)));
        }

        int idIvMineHead = R.id.ivMine_head;
        CircleImageView ivMineHead = rootView.findViewById(idIvMineHead);
        if (ivMineHead == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idIvMineHead)));
        }

        int idLlMineTop = R.id.llMine_top;
        LinearLayout llMineTop = rootView.findViewById(idLlMineTop);
        if (llMineTop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLlMineTop)));
        }

        int idRvMinePart = R.id.rvMine_part;
        MyRecyclerView rvMinePart = rootView.findViewById(idRvMinePart);
        if (rvMinePart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRvMinePart)));
        }

        int idScrollViewMine = R.id.scroll_view_mine;
        NestedScrollView scrollViewMine = rootView.findViewById(idScrollViewMine);
        if (scrollViewMine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idScrollViewMine)));
        }

        int idTvMineName = R.id.tvMine_name;
        TextView tvMineName = rootView.findViewById(idTvMineName);
        if (tvMineName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTvMineName)));
        }

        int idTvMinePersonal = R.id.tvMine_personal;
        TextView tvMinePersonal = rootView.findViewById(idTvMinePersonal);
        if (tvMinePersonal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTvMinePersonal)));
        }

        int idTvMineTag = R.id.tvMine_tag;
        TextView tvMineTag = rootView.findViewById(idTvMineTag);
        if (tvMineTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTvMineTag)));
        }

        // Reached only when all eight lookups found a view; the LinearLayout cast is the last
        // check, so a wrong root type surfaces after any missing-view error.
        return new FragmentMineBinding(
                (LinearLayout) rootView,
                ivMineAdv,
                ivMineHead,
                llMineTop,
                rvMinePart,
                scrollViewMine,
                tvMineName,
                tvMinePersonal,
                tvMineTag
        );
    }
}
