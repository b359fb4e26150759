/*
 * Connects home v1's two tab strips to its post list. Choosing a category stores it in the static
 * currentCategory, fills the subcategory tabs from it and shows the category's own posts. Choosing
 * a subcategory shows that subcategory's posts. onLoaded starts the chain by choosing the first
 * category, and show switches the fragment between its empty state and the presenter's list.
 */
package homev1;

import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;
import com.ralnefen.craft.master.ui.view.TabLayoutSubcategories;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import model.Category;
import model.Post;

/**
 * Puts the catalogue into home v1's tabs: a chosen category shows its posts and its subcategories'
 * tabs, a chosen subcategory its own posts.
 */
public final class ContentAdapter {
    /**
     * Static, so it holds the category last chosen in any ContentAdapter, not only in this one.
     */
    public static Category currentCategory;

    public final FragmentHomeV1 fragment;
    public final TabLayoutCategories categories;
    public final TabLayoutSubcategories subcategories;
    public final CompositeDisposable disposables;

    public ContentAdapter(FragmentHomeV1 fragment, TabLayoutCategories categories, TabLayoutSubcategories subcategories,
            CompositeDisposable disposables) {
        this.fragment = fragment;
        this.categories = categories;
        this.subcategories = subcategories;
        this.disposables = disposables;
        categories.setOnCategorySelectedListener(category -> {
            currentCategory = (Category) category;
            subcategories.setCategories(currentCategory.subcategories);
            show(currentCategory.posts);
            return Unit.INSTANCE;
        });
        subcategories.setOnCategorySelectedListener(subcategory -> {
            show(((Category) subcategory).posts);
            return Unit.INSTANCE;
        });
    }

    /** Fills the category tabs and chooses the first. */
    public void onLoaded(List<Category> catalogue) {
        if (!categories.chooseFirst(catalogue)) {
            fragment.showEmpty();
        }
    }

    private void show(List<Post> posts) {
        // On an empty list the presenter is not touched, so the adapter keeps its previous posts
        // behind the empty state.
        if (posts.isEmpty()) {
            fragment.showEmpty();
        } else {
            // The presenter must already be set on the fragment; its list is filled before the
            // content view is made visible.
            fragment.presenter.show(posts);
            fragment.showContent();
        }
    }
}
