/*
 * Exposes twenty views from R.layout.include_settings under a ScrollView root: buttons,
 * checkboxes, text fields, radio groups with their buttons, a seek bar and text labels. inflate
 * builds the tree detached, or builds it and adds it to a parent itself. bind then looks up every
 * ID under the root in the order the fields are declared and throws a NullPointerException naming
 * the first one missing. The private constructor then stores the found views. The class holds
 * references only: it keeps no state about checked options or entered text and adds no listeners,
 * so reading or reacting to input is left to the caller.
 */
package com.norridor.gomyvillage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norridor.gomyvillage.R;

/**
 * 这是 include_settings.xml 的绑定类，改 XML 后这个文件也要同步更新。
 */
public final class IncludeSettingsBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot; its ScrollView type is checked only by the cast at the end
     * of bind.
     */
    private final ScrollView rootView;

    /** 裁剪按钮。 */
    @NonNull
    public final Button buttonCrop;

    /**
     * Second Button in the layout, resolved from R.id.button_random_image right after button_crop.
     */
    @NonNull
    public final Button buttonRandomImage;

    /**
     * The three CheckBox fields are looked up independently; their checked state is neither read
     * nor changed here.
     */
    @NonNull
    public final CheckBox checkboxFreestyleCrop;

    @NonNull
    public final CheckBox checkboxHideBottomControls;

    @NonNull
    public final CheckBox checkboxMaxSize;

    /**
     * Only the view is bound; any number typed into it must be read and parsed by the caller, who
     * also has to cope with empty text.
     */
    @NonNull
    public final EditText editTextMaxHeight;

    @NonNull
    public final EditText editTextMaxWidth;

    /** 宽高比 X 文本框。 */
    @NonNull
    public final EditText editTextRatioX;

    /** 宽高比 Y 文本框。 */
    @NonNull
    public final EditText editTextRatioY;

    /**
     * Bound as a TextView, so only TextView methods are available on it; changing the layout tag
     * to another class means changing this type too.
     */
    @NonNull
    public final TextView logo;

    /**
     * The binding does not record which RadioGroup holds which RadioButton; group membership comes
     * only from the layout, and this field is resolved before either group.
     */
    @NonNull
    public final RadioButton radioDynamic;

    /**
     * The checked button can be read with RadioGroup.getCheckedRadioButtonId, which returns -1
     * when none is checked, so callers must handle that case.
     */
    @NonNull
    public final RadioGroup radioGroupAspectRatio;

    /**
     * Resolved right after radioGroupAspectRatio; its RadioButtons are separate fields, looked up
     * after it in bind.
     */
    @NonNull
    public final RadioGroup radioGroupCompressionSettings;

    @NonNull
    public final RadioButton radioJpeg;

    @NonNull
    public final RadioButton radioOrigin;

    @NonNull
    public final RadioButton radioPng;

    @NonNull
    public final RadioButton radioSquare;

    /**
     * Nothing here links this SeekBar to textViewQuality; keeping the label in step with the
     * progress is up to the caller.
     */
    @NonNull
    public final SeekBar seekbarQuality;

    @NonNull
    public final TextView textViewQuality;

    /**
     * Found by ID anywhere under the ScrollView root; this class does not show where it sits in
     * the tree.
     */
    @NonNull
    public final LinearLayout wrapperSettings;

    /**
     * Twenty-one parameters, many sharing a type (five RadioButtons, four EditTexts, three
     * CheckBoxes), so a swapped argument would still compile; keep this order identical to the
     * call at the end of bind.
     */
    private IncludeSettingsBinding(
            @NonNull ScrollView rootView,
            @NonNull Button buttonCrop,
            @NonNull Button buttonRandomImage,
            @NonNull CheckBox checkboxFreestyleCrop,
            @NonNull CheckBox checkboxHideBottomControls,
            @NonNull CheckBox checkboxMaxSize,
            @NonNull EditText editTextMaxHeight,
            @NonNull EditText editTextMaxWidth,
            @NonNull EditText editTextRatioX,
            @NonNull EditText editTextRatioY,
            @NonNull TextView logo,
            @NonNull RadioButton radioDynamic,
            @NonNull RadioGroup radioGroupAspectRatio,
            @NonNull RadioGroup radioGroupCompressionSettings,
            @NonNull RadioButton radioJpeg,
            @NonNull RadioButton radioOrigin,
            @NonNull RadioButton radioPng,
            @NonNull RadioButton radioSquare,
            @NonNull SeekBar seekbarQuality,
            @NonNull TextView textViewQuality,
            @NonNull LinearLayout wrapperSettings
    ) {
        this.rootView = rootView;
        this.buttonCrop = buttonCrop;
        this.buttonRandomImage = buttonRandomImage;
        this.checkboxFreestyleCrop = checkboxFreestyleCrop;
        this.checkboxHideBottomControls = checkboxHideBottomControls;
        this.checkboxMaxSize = checkboxMaxSize;
        this.editTextMaxHeight = editTextMaxHeight;
        this.editTextMaxWidth = editTextMaxWidth;
        this.editTextRatioX = editTextRatioX;
        this.editTextRatioY = editTextRatioY;
        this.logo = logo;
        this.radioDynamic = radioDynamic;
        this.radioGroupAspectRatio = radioGroupAspectRatio;
        this.radioGroupCompressionSettings = radioGroupCompressionSettings;
        this.radioJpeg = radioJpeg;
        this.radioOrigin = radioOrigin;
        this.radioPng = radioPng;
        this.radioSquare = radioSquare;
        this.seekbarQuality = seekbarQuality;
        this.textViewQuality = textViewQuality;
        this.wrapperSettings = wrapperSettings;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        // Returns the ScrollView type rather than View, so callers can use scroll methods without
        // a cast.
        return rootView;
    }

    @NonNull
    public static IncludeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is returned detached and without
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated ScrollView; attaching it to parent
        // would make the inflater return parent instead, and bind would then search the wrong
        // root.
        View root = inflater.inflate(R.layout.include_settings, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or this addView
        // throws a NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static IncludeSettingsBinding bind(@NonNull View rootView) {
        // The twenty lookups run in field order and the first failure ends bind; for example, if
        // radio_png and wrapper_settings are both missing, only radio_png appears in the message.
        int idButtonCrop = R.id.button_crop;
        Button buttonCrop = rootView.findViewById(idButtonCrop);
        if (buttonCrop == null) {
            // getResourceName converts the integer ID into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idButtonCrop)));
        }

        int idButtonRandomImage = R.id.button_random_image;
        Button buttonRandomImage = rootView.findViewById(idButtonRandomImage);
        if (buttonRandomImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idButtonRandomImage)));
        }

        int idCheckboxFreestyleCrop = R.id.checkbox_freestyle_crop;
        CheckBox checkboxFreestyleCrop = rootView.findViewById(idCheckboxFreestyleCrop);
        if (checkboxFreestyleCrop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idCheckboxFreestyleCrop)));
        }

        int idCheckboxHideBottomControls = R.id.checkbox_hide_bottom_controls;
        CheckBox checkboxHideBottomControls = rootView.findViewById(idCheckboxHideBottomControls);
        if (checkboxHideBottomControls == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idCheckboxHideBottomControls)));
        }

        int idCheckboxMaxSize = R.id.checkbox_max_size;
        CheckBox checkboxMaxSize = rootView.findViewById(idCheckboxMaxSize);
        if (checkboxMaxSize == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idCheckboxMaxSize)));
        }

        int idEditTextMaxHeight = R.id.edit_text_max_height;
        EditText editTextMaxHeight = rootView.findViewById(idEditTextMaxHeight);
        if (editTextMaxHeight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idEditTextMaxHeight)));
        }

        int idEditTextMaxWidth = R.id.edit_text_max_width;
        EditText editTextMaxWidth = rootView.findViewById(idEditTextMaxWidth);
        if (editTextMaxWidth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idEditTextMaxWidth)));
        }

        int idEditTextRatioX = R.id.edit_text_ratio_x;
        EditText editTextRatioX = rootView.findViewById(idEditTextRatioX);
        if (editTextRatioX == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idEditTextRatioX)));
        }

        int idEditTextRatioY = R.id.edit_text_ratio_y;
        EditText editTextRatioY = rootView.findViewById(idEditTextRatioY);
        if (editTextRatioY == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idEditTextRatioY)));
        }

        int idLogo = R.id.logo;
        TextView logo = rootView.findViewById(idLogo);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idLogo)));
        }

        int idRadioDynamic = R.id.radio_dynamic;
        RadioButton radioDynamic = rootView.findViewById(idRadioDynamic);
        if (radioDynamic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioDynamic)));
        }

        int idRadioGroupAspectRatio = R.id.radio_group_aspect_ratio;
        RadioGroup radioGroupAspectRatio = rootView.findViewById(idRadioGroupAspectRatio);
        if (radioGroupAspectRatio == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioGroupAspectRatio)));
        }

        int idRadioGroupCompressionSettings = R.id.radio_group_compression_settings;
        RadioGroup radioGroupCompressionSettings = rootView.findViewById(idRadioGroupCompressionSettings);
        if (radioGroupCompressionSettings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioGroupCompressionSettings)));
        }

        int idRadioJpeg = R.id.radio_jpeg;
        RadioButton radioJpeg = rootView.findViewById(idRadioJpeg);
        if (radioJpeg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioJpeg)));
        }

        int idRadioOrigin = R.id.radio_origin;
        RadioButton radioOrigin = rootView.findViewById(idRadioOrigin);
        if (radioOrigin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioOrigin)));
        }

        int idRadioPng = R.id.radio_png;
        RadioButton radioPng = rootView.findViewById(idRadioPng);
        if (radioPng == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioPng)));
        }

        int idRadioSquare = R.id.radio_square;
        RadioButton radioSquare = rootView.findViewById(idRadioSquare);
        if (radioSquare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRadioSquare)));
        }

        int idSeekbarQuality = R.id.seekbar_quality;
        SeekBar seekbarQuality = rootView.findViewById(idSeekbarQuality);
        if (seekbarQuality == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idSeekbarQuality)));
        }

        int idTextViewQuality = R.id.text_view_quality;
        TextView textViewQuality = rootView.findViewById(idTextViewQuality);
        if (textViewQuality == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idTextViewQuality)));
        }

        int idWrapperSettings = R.id.wrapper_settings;
        LinearLayout wrapperSettings = rootView.findViewById(idWrapperSettings);
        if (wrapperSettings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idWrapperSettings)));
        }

        // Reached only when all twenty lookups found a view; the ScrollView cast is the last
        // check, so a wrong root type shows up as a ClassCastException after any missing-view
        // error.
        return new IncludeSettingsBinding(
                (ScrollView) rootView,
                buttonCrop,
                buttonRandomImage,
                checkboxFreestyleCrop,
                checkboxHideBottomControls,
                checkboxMaxSize,
                editTextMaxHeight,
                editTextMaxWidth,
                editTextRatioX,
                editTextRatioY,
                logo,
                radioDynamic,
                radioGroupAspectRatio,
                radioGroupCompressionSettings,
                radioJpeg,
                radioOrigin,
                radioPng,
                radioSquare,
                seekbarQuality,
                textViewQuality,
                wrapperSettings
        );
    }
}
