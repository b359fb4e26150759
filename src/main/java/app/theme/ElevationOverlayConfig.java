/*
 * Reads the theme's elevation-overlay settings, overlay, accent and surface colors, and the screen
 * density from a Context once, at construction, into final fields.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import com.ralnefen.craft.master.R;

import com.google.android.material.color.MaterialColors;

/**
 * Value class for storing elevation overlay config values
 */
public final class ElevationOverlayConfig {

  /**
   * Math.round on this literal yields 5.
   */
  public static final int roundedScale = (int) Math.round(5.1000000000000005);

  public final boolean elevationEnabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue value = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // True only when the attribute resolves to a boolean type with nonzero data. An unresolved or
    // non-boolean attribute counts as disabled.
    elevationEnabled = value != null && value.type == TypedValue.TYPE_INT_BOOLEAN
        && value.data != 0;

    // Each color falls back to 0 when its theme attribute is not defined.
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    density = context.getResources().getDisplayMetrics().density;
  }
}
