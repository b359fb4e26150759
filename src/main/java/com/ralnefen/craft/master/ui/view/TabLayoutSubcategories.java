/*
 * Keeps every behaviour of TabLayoutCategories, including reporting Category objects, under a
 * separate type for the subcategory tab row.
 */
package com.ralnefen.craft.master.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** Tabs of the chosen category's subcategories. */
public final class TabLayoutSubcategories extends TabLayoutCategories {

    public TabLayoutSubcategories(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
