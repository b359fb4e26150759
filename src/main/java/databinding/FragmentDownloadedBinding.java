/*
 * Holds the views of the downloaded screen. Presenter casts the fragment's binding to this type
 * and reads posts and stateView, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

/** The views of fragment_downloaded. */
public final class FragmentDownloadedBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Hidden by PostsPresenter.show when the category has no posts.
     */
    public final RecyclerView posts;
    /**
     * Shown with 'no data' in place of posts when the list is empty.
     */
    public final StateView stateView;
    public final Toolbar toolbar;
    public final TabLayoutCategories categories;

    public FragmentDownloadedBinding(ConstraintLayout root, RecyclerView posts, StateView stateView, Toolbar toolbar, TabLayoutCategories categories) {
        this.root = root;
        this.posts = posts;
        this.stateView = stateView;
        this.toolbar = toolbar;
        this.categories = categories;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
