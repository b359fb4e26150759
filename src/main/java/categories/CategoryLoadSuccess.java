/*
 * Handles a finished subcategory load, and either way clears the adapter's loadFailed flag that
 * CategoryLoadError sets. An empty result hides the list and shows a no-data message with a
 * refresh action. A non-empty result replaces the adapter's items, hides the state view, shows the
 * list and scrolls it to the top.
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

import java.util.List;

public final class CategoryLoadSuccess extends Lambda implements Callback {
    public final SubcategoryAdapter adapter;

    public CategoryLoadSuccess(SubcategoryAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        SubcategoryAdapter cellTag = this.adapter;
        cellTag.loadFailed = false;
        // An empty result leaves the adapter's existing items untouched; only which view is
        // visible changes.
        if (list.isEmpty()) {
            ActivitySubcategory activitySubcategory = cellTag.activity;
            ActivitySubcategoryBinding listBinding = activitySubcategory.binding;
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
            StateView.show(stateView, false, R.string.no_data, R.string.refresh, NoDataRefreshAction.INSTANCE, 3);
        } else {
            SubcategoryAdapter target = cellTag;
            List newItems = list;
            SubcategoryAdapter receiver = target;
            // Clearing before appendItems makes the new list replace the old one rather than
            // extend it: 12 old items followed by 5 new ones leave 5, not 17.
            receiver.items.clear();
            SubcategoryAdapter.appendItems(receiver, newItems);
            ActivitySubcategory activitySubcategory2 = target.activity;
            ActivitySubcategoryBinding stateBinding = activitySubcategory2.binding;
            if (stateBinding == null) {
                NullChecks.throwUninitialized("");
                throw null;
            }
            StateView stateView2 = stateBinding.stateView;
            NullChecks.checkValue("", stateView2);
            // The state view is hidden before the list is shown, so a no-data or error message
            // from an earlier load does not stay over the new rows.
            ViewUtils.hide(stateView2);
            ActivitySubcategoryBinding listBinding = activitySubcategory2.binding;
            if (listBinding == null) {
                NullChecks.throwUninitialized("");
                throw null;
            }
            RecyclerView recyclerView2 = listBinding.recyclerView;
            NullChecks.checkValue("", recyclerView2);
            ViewUtils.show(recyclerView2);
            // Scrolling to position 0 brings the first new item into view instead of keeping the
            // scroll offset from the previous contents.
            target.recyclerView.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }


}
