package com.norridor.gomyvillage.Utils.DatePickerUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A column of the custom_date_picker layout. No screen shows that picker, so the column holds
 * nothing yet.
 */
public class DatePickerView extends View {

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
