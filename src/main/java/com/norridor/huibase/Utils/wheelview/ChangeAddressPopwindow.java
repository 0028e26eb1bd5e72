/*
 * Builds a bottom popup with three NumberPickers fed from the province list, where each province
 * holds cities and each city holds a list of district names. setAddress fills the province wheel,
 * then showCities fills the cities and calls showAreas, so the wheels are refilled from left to
 * right. Turning a wheel refills the wheels to its right, with their first entries selected. A tap
 * on confirm reads the displayed text of each wheel and passes it to the listener before
 * dismissing the popup.
 */
package com.norridor.huibase.Utils.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norridor.huibase.BaseModel.AddressJsonBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bottom popup with three linked wheels: province, city, district. "确定" hands the three
 * names to the listener and closes it.
 */
public class ChangeAddressPopwindow extends PopupWindow {

    /**
     * Kept as given and read again on each refill; its order is the order of the province wheel.
     */
    private final List<AddressJsonBean> provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private OnAddressCListener addressListener;

    public ChangeAddressPopwindow(Context context, List<AddressJsonBean> provinces) {
        super(context);
        this.provinces = provinces;
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        areaPicker = new NumberPicker(context);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The empty names match no city or district, so both wheels go back to their first
                // entries.
                showCities("", "");
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showAreas("");
            }
        });

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextSize(16);
        confirm.setTextColor(Color.rgb(0x00, 0x9a, 0x45));
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressListener != null) {
                    // Reads the text on display, so an empty city or district list yields an empty
                    // string, not null.
                    addressListener.onClick(selected(provincePicker), selected(cityPicker), selected(areaPicker));
                }
                dismiss();
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, areaPicker}) {
            // Keeps the picker's inner text field from taking focus, so values are picked by
            // turning the wheel, not typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable lets the popup receive Back, and with outside touches enabled a tap
        // outside dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setAddresskListener(OnAddressCListener listener) {
        addressListener = listener;
    }

    /** Turns the wheels to the given names (the first entry where one is not found) and shows the popup. */
    public void setAddress(View anchor, String province, String city, String area) {
        // The province names are rebuilt from the list on every call.
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getName();
        }
        setValues(provincePicker, names, province);
        // Runs after the province wheel has its value, because showCities reads that value to pick
        // the city list.
        showCities(city, area);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void showCities(String city, String area) {
        List<String> names = new ArrayList<>();
        // The province wheel's value indexes the list directly; a null city list leaves the name
        // list empty, which setValues shows as one blank entry.
        List<AddressJsonBean.CityBean> cities = provinces.get(provincePicker.getValue()).getCity();
        if (cities != null) {
            for (AddressJsonBean.CityBean cityBean : cities) {
                names.add(cityBean.getName());
            }
        }
        setValues(cityPicker, names.toArray(new String[0]), city);
        showAreas(area);
    }

    private void showAreas(String area) {
        List<String> areas = null;
        List<AddressJsonBean.CityBean> cities = provinces.get(provincePicker.getValue()).getCity();
        // The cities are read again because showAreas also runs on its own when the city wheel
        // turns; with no cities, the district wheel gets the blank entry.
        if (cities != null && !cities.isEmpty()) {
            areas = cities.get(cityPicker.getValue()).getArea();
        }
        setValues(areaPicker, areas == null ? new String[0] : areas.toArray(new String[0]), area);
    }

    /** An empty list shows one blank entry. */
    private static void setValues(NumberPicker picker, String[] values, String selected) {
        // The maximum is the length minus one, so an empty array would give -1; the single blank
        // value keeps the range at 0 to 0.
        if (values.length == 0) {
            values = new String[]{""};
        }
        // Displayed values are cleared before the range changes; otherwise the picker could index
        // the old, shorter array while the range grows, as when going from 3 cities to 10.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // An unknown name gives indexOf -1, which is raised to 0; a city that is not in the list
        // selects the first city.
        picker.setValue(Math.max(0, Arrays.asList(values).indexOf(selected)));
    }

    private static String selected(NumberPicker picker) {
        // The value indexes the array set by setValues, which has at least one entry.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }
}
