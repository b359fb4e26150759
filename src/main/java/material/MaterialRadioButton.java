package material;

import a7.ResourceColors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import ads.overlay.ColorLayers;
import ads.overlay.Styleables;

import com.karumi.dexter.R;

import app.theme.ThemeOverlayWrapper;

import o0.CompoundButtonTint;

import w6.StyledAttributes;

public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int[][] ENABLED_STATES = {
        {android.R.attr.state_enabled, android.R.attr.state_checked},
        {android.R.attr.state_enabled, -android.R.attr.state_checked},
        {-android.R.attr.state_enabled, android.R.attr.state_checked},
        {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlayWrapper.wrapContext(
                                context,
                                attrs,
                                R.attr.radioButtonStyle,
                                com.ralnefen.craft.master.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                0);

        Context context2 = getContext();

        TypedArray a =
                StyledAttributes.obtain(
                        context2,
                        attrs,
                        Styleables.MATERIAL_RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        com.ralnefen.craft.master.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (a.hasValue(0)) {
            CompoundButtonTint.Api21.setTintList(this, ResourceColors.getColorStateList(context2, a, 0));
        }
        useMaterialThemeColors =
                a.getBoolean(1, false);
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonTint.Api21.getTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList != null) {
            return tintList;
        }

        int colorControlActivated = ColorLayers.getColor(this, R.attr.colorControlActivated);
        int colorOnSurface = ColorLayers.getColor(this, com.ralnefen.craft.master.R.attr.colorOnSurface);
        int colorSurface = ColorLayers.getColor(this, com.ralnefen.craft.master.R.attr.colorSurface);

        int[] colors = new int[ENABLED_STATES.length];
        colors[0] = ColorLayers.layer(1f, colorSurface, colorControlActivated);
        colors[1] = ColorLayers.layer(0.54f, colorSurface, colorOnSurface);
        colors[2] = ColorLayers.layer(0.38f, colorSurface, colorOnSurface);
        colors[3] = ColorLayers.layer(0.38f, colorSurface, colorOnSurface);

        tintList = new ColorStateList(ENABLED_STATES, colors);
        return tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonTint.Api21.setTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
