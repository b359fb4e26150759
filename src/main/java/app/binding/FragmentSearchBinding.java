/*
 * Holds the views of the search fragment's layout; unlike the bindings that have an inflate
 * method, it has none, so whoever builds it must look up each view and pass it to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;
import com.ralnefen.craft.master.ui.view.TabLayoutSubcategories;

/** The views of fragment_search. */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etInput;
    public final ImageView ivCancel;
    public final RecyclerView rvPosts;
    public final StateView svState;
    public final TabLayoutCategories tlCategories;
    public final TabLayoutSubcategories tlSubcategories;

    /**
     * Stores the seven views as given, with no null checks; root is what getRoot returns, so a
     * fragment built on BaseFragment shows it as its whole view.
     */
    public FragmentSearchBinding(ConstraintLayout root, EditText etInput, ImageView ivCancel, RecyclerView rvPosts,
            StateView svState, TabLayoutCategories tlCategories, TabLayoutSubcategories tlSubcategories) {
        this.root = root;
        this.etInput = etInput;
        this.ivCancel = ivCancel;
        this.rvPosts = rvPosts;
        this.svState = svState;
        this.tlCategories = tlCategories;
        this.tlSubcategories = tlSubcategories;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
