/*
 * Gives views a context carrying the material theme overlay read from their attributes, plus any
 * explicit theme attribute, so that styled lookups see the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.karumi.dexter.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayWrapper {
    /**
     * Index 0 is the platform theme attribute and index 1 the library one; wrapContext prefers
     * index 0.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {com.ralnefen.craft.master.R.attr.materialThemeOverlay};

    // Wraps the context in the overlay theme declared by the attributes, unless it already carries that overlay.
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay was declared, and in that case the context is returned unchanged.
        int overlayId = array.getResourceId(0, 0);
        array.recycle();
        // Comparing theme ids avoids a second wrap when the context is already a
        // ContextThemeWrapper for this overlay, such as one this method returned.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId;
        if(overlayId != 0) {
            if(alreadyWrapped) {
                return context;
            } else {
                ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayId);
                // Read from the original context with no default style, so only attributes set
                // directly on the view count.
                array = context.obtainStyledAttributes(attrs, themeAttrs);
                int themeId = array.getResourceId(0, 0);
                int fallbackThemeId = array.getResourceId(1, 0);
                array.recycle();
                int styleId = themeId;
                if(themeId == 0) {
                    styleId = fallbackThemeId;
                }

                if(styleId != 0) {
                    // force true lets the view's own theme override values the overlay already
                    // set.
                    themedContext.getTheme().applyStyle(styleId, true);
                }

                context = themedContext;
                return context;
            }
        } else {
            return context;
        }
    }
}
