/*
 * Binds R.layout.guidepopview, a LinearLayout root holding six TextViews and one ImageView, so
 * callers can set each of them through a final field. inflate produces the tree and, if asked,
 * adds it to the parent itself. bind then resolves the seven IDs in order and stops with a
 * NullPointerException naming the first missing one, before the private constructor runs. The IDs
 * mix naming styles (nextload_distance next to remainDistance, roadname and turnIcon), so each
 * field's exact ID is the one written in bind.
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
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

/**
 * 这是 guidepopview.xml 的绑定类，改 XML 后这个文件也要同步更新。
 */
public final class GuidepopviewBinding implements ViewBinding {

    /**
     * Root returned by getRoot; set only through the LinearLayout cast at the end of bind.
     */
    private final LinearLayout rootView;

    /** 下一段距离。 */
    @NonNull
    public final TextView nextloadDistance;

    /** 下一段道路名称。 */
    @NonNull
    public final TextView nextloadName;

    /** 下一段行驶时间。 */
    @NonNull
    public final TextView nextloadTime;

    /** 剩余总距离。 */
    @NonNull
    public final TextView remainDistance;

    /** 剩余时间。 */
    @NonNull
    public final TextView remainTime;

    /** 当前道路名称。 */
    @NonNull
    public final TextView roadname;

    /** 转向图标。 */
    @NonNull
    public final ImageView turnIcon;

    /**
     * Six of the parameters are TextViews, so the compiler cannot catch two of them passed in
     * swapped order; keep this list, the assignments and the call in bind aligned.
     */
    private GuidepopviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView nextloadDistance,
            @NonNull TextView nextloadName,
            @NonNull TextView nextloadTime,
            @NonNull TextView remainDistance,
            @NonNull TextView remainTime,
            @NonNull TextView roadname,
            @NonNull ImageView turnIcon
    ) {
        this.rootView = rootView;
        this.nextloadDistance = nextloadDistance;
        this.nextloadName = nextloadName;
        this.nextloadTime = nextloadTime;
        this.remainDistance = remainDistance;
        this.remainTime = remainTime;
        this.roadname = roadname;
        this.turnIcon = turnIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidepopviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, leaving the root detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidepopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the return value is the layout root; with
        // attachToParent true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.guidepopview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static GuidepopviewBinding bind(@NonNull View rootView) {
        // Lookups run in field order and the first failure ends bind; for example, if remainTime
        // and turnIcon are both missing, the message names only remainTime.
        int idNextloadDistance = R.id.nextload_distance;
        TextView nextloadDistance = rootView.findViewById(idNextloadDistance);
        if (nextloadDistance == null) {
            // getResourceName turns the integer ID into its full resource name, so the message
            // shows which entry in the layout is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idNextloadDistance)));
        }

        int idNextloadName = R.id.nextload_name;
        TextView nextloadName = rootView.findViewById(idNextloadName);
        if (nextloadName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idNextloadName)));
        }

        int idNextloadTime = R.id.nextload_time;
        TextView nextloadTime = rootView.findViewById(idNextloadTime);
        if (nextloadTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idNextloadTime)));
        }

        int idRemainDistance = R.id.remainDistance;
        TextView remainDistance = rootView.findViewById(idRemainDistance);
        if (remainDistance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRemainDistance)));
        }

        int idRemainTime = R.id.remainTime;
        TextView remainTime = rootView.findViewById(idRemainTime);
        if (remainTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRemainTime)));
        }

        int idRoadname = R.id.roadname;
        TextView roadname = rootView.findViewById(idRoadname);
        if (roadname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRoadname)));
        }

        int idTurnIcon = R.id.turnIcon;
        ImageView turnIcon = rootView.findViewById(idTurnIcon);
        if (turnIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTurnIcon)));
        }

        // Every view was found, so no argument is null; the cast rejects a root that is not a
        // LinearLayout with a ClassCastException.
        return new GuidepopviewBinding(
                (LinearLayout) rootView,
                nextloadDistance,
                nextloadName,
                nextloadTime,
                remainDistance,
                remainTime,
                roadname,
                turnIcon
        );
    }
}
