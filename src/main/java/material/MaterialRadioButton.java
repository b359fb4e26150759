/*
 * Radio button that can tint itself from the Material theme. The constructor wraps the context in
 * a theme overlay and reads an explicit tint and a use-theme-colors flag. onAttachedToWindow acts
 * on that flag only when no tint is set yet, and the theme tint list is built once and cached in
 * tintList.
 */
package material;

import com.google.android.material.resources.MaterialResources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import ads.overlay.OverlayLauncher;
import com.google.android.material.color.MaterialColors;

import com.karumi.dexter.R;

import app.theme.ThemeOverlayWrapper;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows match the colors array by index: enabled and checked, enabled and unchecked, disabled
     * and checked, disabled and unchecked; a negated attribute means that state must be absent.
     */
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
                ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        OverlayLauncher.MaterialRadioButtonAttrs,
                        R.attr.radioButtonStyle,
                        com.ralnefen.craft.master.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 of the attribute array holds an optional button tint and index 1 the
        // use-theme-colors flag, which defaults to false.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, 0));
        }
        useMaterialThemeColors =
                a.getBoolean(1, false);
        // The TypedArray is recycled after the last read because the platform pools these arrays.
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint from attributes or from code takes precedence: the theme tint is applied only
        // when none is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The cached list is returned as is, so theme colors are read only on the first call.
        if (tintList != null) {
            return tintList;
        }

        int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
        int colorOnSurface = MaterialColors.getColor(this, com.ralnefen.craft.master.R.attr.colorOnSurface);
        int colorSurface = MaterialColors.getColor(this, com.ralnefen.craft.master.R.attr.colorSurface);

        int[] colors = new int[ENABLED_STATES.length];
        // Each color is layered over the surface color: checked and enabled uses the activated
        // color at full strength, unchecked and enabled uses on-surface at 0.54, and both disabled
        // states use on-surface at 0.38.
        colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
        colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
        colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
        colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

        tintList = new ColorStateList(ENABLED_STATES, colors);
        return tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false removes the button tint entirely, including one that came from attributes.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
