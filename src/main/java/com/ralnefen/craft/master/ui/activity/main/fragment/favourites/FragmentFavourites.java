/*
 * Builds a screen with a toolbar, category tabs, a post list and a state view, and splits the work
 * between two presenters: one is bound to the tabs and one to the list. Both presenters take this
 * fragment and the same getScope() value, so they work within one scope from this fragment.
 * onCreateBinding inflates the layout, and every later method casts this.binding back to
 * FragmentFavouritesBinding, so each relies on that binding being in place. showLoading and
 * showError swap the list for the state view, and onResume asks the posts presenter to reload its
 * current category.
 */
package com.ralnefen.craft.master.ui.activity.main.fragment.favourites;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

import base.BaseFragment;

import databinding.FragmentFavouritesBinding;

import favourites.CategoriesPresenter;
import search.SearchPostListener;
import favourites.PostsPresenter;

import homenav.NavigationClickListener;

import model.Category;

import util.ViewUtils;

public final class FragmentFavourites
        extends BaseFragment {
        /**
         * Created in onViewCreated from the tab layout and cleared in onDestroyView.
         */
        public CategoriesPresenter categoriesPresenter;
        /**
         * Created in onViewCreated; onResume reloads the category held in its category field.
         */
        public PostsPresenter postsPresenter;

    @Override
    public final void onViewCreated(View view) {
        ((FragmentFavouritesBinding) this.binding).toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this));
        StateView svState = ((FragmentFavouritesBinding) this.binding).svState;
        // Starts hidden so the list shows until showLoading or showError is called.
        ViewUtils.hide(svState);
        TabLayoutCategories tlCategories = ((FragmentFavouritesBinding) this.binding).tlCategories;
        this.categoriesPresenter = new CategoriesPresenter(this, tlCategories, this.getScope());
        RecyclerView rvPosts = ((FragmentFavouritesBinding) this.binding).rvPosts;
        this.postsPresenter = new PostsPresenter(this, rvPosts, this.getScope(), new SearchPostListener(this));
    }

    @Override
    public final ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_favourites, container, false);
        int id = R.id.rv_posts;
        // id always holds the view being looked up, so the exception names the first one missing.
        // If rv_posts is found but sv_state is not, id is R.id.sv_state when the chain falls
        // through.
        RecyclerView rvPosts = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvPosts != null) {
            id = R.id.sv_state;
            StateView svState = (StateView) ViewBindings.findChildViewById(root, id);
            if (svState != null) {
                id = R.id.tb_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    id = R.id.tl_categories;
                    TabLayoutCategories tlCategories = (TabLayoutCategories) ViewBindings.findChildViewById(root, id);
                    if (tlCategories != null) {
                        // Reached only when all four lookups succeed.
                        return new FragmentFavouritesBinding((ConstraintLayout) root, rvPosts, svState, toolbar, tlCategories);
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        this.categoriesPresenter = null;
        super.onDestroyView();
    }



    public final void showError() {
        RecyclerView rvPosts = ((FragmentFavouritesBinding) this.binding).rvPosts;
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentFavouritesBinding) this.binding).svState;
        StateView.show(svState, false, R.string.error, 0, null, 27);
    }

    public final void showLoading() {
        RecyclerView rvPosts = ((FragmentFavouritesBinding) this.binding).rvPosts;
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentFavouritesBinding) this.binding).svState;
        StateView.show(svState, true, R.string.loading, 0, null, 26);
    }

    // Reloads the category the posts presenter last showed.
    @Override
    public final void onResume() {
        super.onResume();
        PostsPresenter postsPresenter = this.postsPresenter;
        if (postsPresenter != null) {
            // Skipped while category is null, so no load runs until the presenter has one.
            Category category = postsPresenter.category;
            if (category != null) {
                postsPresenter.loadCategory(category);
            }
        }
    }

    public static final int DEFAULT_POSITION = 0;

}
