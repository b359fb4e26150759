/*
 * Holds the views of the tabbed home layout: a posts list, a state view, a toolbar and two tab
 * rows. The constructor only stores them, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;
import com.ralnefen.craft.master.ui.view.TabLayoutSubcategories;

/** The views of fragment_home_v1. */
public final class FragmentHomeV1Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvPosts;
    public final StateView svState;
    public final Toolbar toolbar;
    /**
     * The top tab row, which reports the selected Category to its listener.
     */
    public final TabLayoutCategories tlCategories;
    /**
     * A TabLayoutCategories subtype, so the second row also reports Category objects to a listener
     * of its own.
     */
    public final TabLayoutSubcategories tlSubcategories;

    public FragmentHomeV1Binding(ConstraintLayout root, RecyclerView rvPosts, StateView svState, Toolbar toolbar,
            TabLayoutCategories tlCategories, TabLayoutSubcategories tlSubcategories) {
        this.root = root;
        this.rvPosts = rvPosts;
        this.svState = svState;
        this.toolbar = toolbar;
        this.tlCategories = tlCategories;
        this.tlSubcategories = tlSubcategories;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
