/*
 * Holds the views of the home fragment's layout: a toolbar, a category list and a state view. The
 * constructor only stores them, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.StateView;

/** The views of fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvCategories;
    /**
     * Shows progress, a text and an optional button in place of the category list.
     */
    public final StateView svState;
    public final Toolbar toolbar;

    public FragmentHomeBinding(ConstraintLayout root, RecyclerView rvCategories, StateView svState, Toolbar toolbar) {
        this.root = root;
        this.rvCategories = rvCategories;
        this.svState = svState;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
