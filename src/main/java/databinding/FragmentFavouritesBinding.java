/*
 * Holds the views of the favourites screen. PostsPresenter casts the fragment's binding to this
 * type and reads rvPosts and svState, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

/** The views of fragment_favourites. */
public final class FragmentFavouritesBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Hidden by PostsPresenter.show when the chosen category has no favourites.
     */
    public final RecyclerView rvPosts;
    /**
     * Shown with 'no data', without a button, when rvPosts is hidden.
     */
    public final StateView svState;
    public final Toolbar toolbar;
    public final TabLayoutCategories tlCategories;

    public FragmentFavouritesBinding(ConstraintLayout root, RecyclerView rvPosts, StateView svState, Toolbar toolbar, TabLayoutCategories tlCategories) {
        this.root = root;
        this.rvPosts = rvPosts;
        this.svState = svState;
        this.toolbar = toolbar;
        this.tlCategories = tlCategories;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
