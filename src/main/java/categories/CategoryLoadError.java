/*
 * Handles a failed subcategory load: it sets the adapter's loadFailed flag, hides the list and
 * shows the error message with a refresh action in the state view. CategoryLoadSuccess clears the
 * same flag.
 */
package categories;

import androidx.recyclerview.widget.RecyclerView;

import functions.Callback;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.category.ActivitySubcategory;
import com.ralnefen.craft.master.ui.view.StateView;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import app.binding.ActivitySubcategoryBinding;

import util.ViewUtils;

import kotlin.Unit;

public final class CategoryLoadError extends Lambda implements Callback {
    public final SubcategoryAdapter adapter;

    public CategoryLoadError(SubcategoryAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object arg0) {
        Throwable th = (Throwable) arg0;
        SubcategoryAdapter specificTag2 = this.adapter;
        // The flag is set before any view work, so it is already true even if a binding check
        // below stops the method.
        specificTag2.loadFailed = true;
        ActivitySubcategory activitySubcategory = specificTag2.activity;
        ActivitySubcategoryBinding listBinding = activitySubcategory.binding;
        // The activity's binding must be set before a load ends; if it is still null, the
        // uninitialized-property check is called and nothing below runs.
        if (listBinding == null) {
            NullChecks.throwUninitialized("");
            throw null;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        NullChecks.checkValue("", recyclerView);
        ViewUtils.hide(recyclerView);
        ActivitySubcategoryBinding stateBinding = activitySubcategory.binding;
        if (stateBinding == null) {
            NullChecks.throwUninitialized("");
            throw null;
        }
        StateView stateView = stateBinding.stateView;
        NullChecks.checkValue("", stateView);
        StateView.show(stateView, false, R.string.error, R.string.refresh, ErrorRefreshAction.INSTANCE, 3);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
