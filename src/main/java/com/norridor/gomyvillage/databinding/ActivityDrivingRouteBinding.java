/*
 * Binds the activity_driving_route layout: a LinearLayout root holding a Baidu MapView, two city
 * EditTexts, two AutoCompleteTextView node inputs, an inputSearch LinearLayout, a Spinner, a
 * traffic CheckBox, and the customicon, drive, pre and next buttons. inflate creates the view
 * tree, adds it to the parent only when asked, and passes the root to bind. bind resolves all
 * twelve child views by ID and passes them, with the root, to the private constructor. A binding
 * therefore exists only when every field refers to a view that was found.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.norridor.gomyvillage.R;

public final class ActivityDrivingRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customicon;

  @NonNull
  public final Button drive;

  @NonNull
  public final EditText edCity;

  @NonNull
  public final AutoCompleteTextView edNode;

  @NonNull
  public final LinearLayout inputSearch;

  @NonNull
  public final MapView map;

  @NonNull
  public final Button next;

  @NonNull
  public final Button pre;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText stCity;

  @NonNull
  public final AutoCompleteTextView stNode;

  @NonNull
  public final CheckBox traffic;

  private ActivityDrivingRouteBinding(@NonNull LinearLayout rootView, @NonNull Button customicon,
      @NonNull Button drive, @NonNull EditText edCity, @NonNull AutoCompleteTextView edNode,
      @NonNull LinearLayout inputSearch, @NonNull MapView map, @NonNull Button next,
      @NonNull Button pre, @NonNull Spinner spinner, @NonNull EditText stCity,
      @NonNull AutoCompleteTextView stNode, @NonNull CheckBox traffic) {
    this.rootView = rootView;
    this.customicon = customicon;
    this.drive = drive;
    this.edCity = edCity;
    this.edNode = edNode;
    this.inputSearch = inputSearch;
    this.map = map;
    this.next = next;
    this.pre = pre;
    this.spinner = spinner;
    this.stCity = stCity;
    this.stNode = stNode;
    this.traffic = traffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params;
    // attaching happens separately below, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_driving_route, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; the one-argument inflate passes
      // null with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingRouteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID of the view that was
      // not found.
      id = R.id.customicon;
      Button customicon = rootView.findViewById(id);
      if (customicon == null) {
        break missingId;
      }

      id = R.id.drive;
      Button drive = rootView.findViewById(id);
      if (drive == null) {
        break missingId;
      }

      id = R.id.ed_city;
      EditText edCity = rootView.findViewById(id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.ed_node;
      AutoCompleteTextView edNode = rootView.findViewById(id);
      if (edNode == null) {
        break missingId;
      }

      id = R.id.input_search;
      LinearLayout inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pre;
      Button pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.st_city;
      EditText stCity = rootView.findViewById(id);
      if (stCity == null) {
        break missingId;
      }

      id = R.id.st_node;
      AutoCompleteTextView stNode = rootView.findViewById(id);
      if (stNode == null) {
        break missingId;
      }

      id = R.id.traffic;
      CheckBox traffic = rootView.findViewById(id);
      if (traffic == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is cast to LinearLayout, so a root
      // of any other type throws ClassCastException.
      return new ActivityDrivingRouteBinding((LinearLayout) rootView, customicon, drive, edCity,
          edNode, inputSearch, map, next, pre, spinner, stCity, stNode, traffic);
    }
    // getResourceName turns the numeric ID into its full "package:type/name" form for the message;
    // no binding is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
