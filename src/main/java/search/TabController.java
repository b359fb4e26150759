/*
 * Drives the search screen's tabs. Choosing a category refreshes the subcategory tabs and gives
 * the category's posts to the search controller; choosing a subcategory narrows the search to its
 * posts. The typed query stays in the controller, so switching tabs applies it again. onLoaded
 * chooses the first category.
 */
package search;

import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;
import com.ralnefen.craft.master.ui.view.TabLayoutSubcategories;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import model.Category;

/** The search screen's tabs: a chosen category or subcategory is where the search looks. */
public final class TabController {
    public final FragmentSearch fragment;
    public final TabLayoutCategories categories;
    public final TabLayoutSubcategories subcategories;
    public final CompositeDisposable scope;

    public TabController(FragmentSearch fragment, TabLayoutCategories categories, TabLayoutSubcategories subcategories,
            CompositeDisposable scope) {
        this.fragment = fragment;
        this.categories = categories;
        this.subcategories = subcategories;
        this.scope = scope;
        categories.setOnCategorySelectedListener(category -> {
            subcategories.setCategories(((Category) category).subcategories);
            // setPosts reruns the filter with the current query, so results update without new
            // typing.
            fragment.searchController.setPosts(((Category) category).posts);
            return Unit.INSTANCE;
        });
        subcategories.setOnCategorySelectedListener(subcategory -> {
            fragment.searchController.setPosts(((Category) subcategory).posts);
            return Unit.INSTANCE;
        });
    }

    /** Fills the category tabs and chooses the first. */
    public void onLoaded(List<Category> catalogue) {
        if (!categories.chooseFirst(catalogue)) {
            // If chooseFirst returns false, no tab selection fires, so the empty state has to be
            // shown here.
            fragment.showEmpty();
        }
    }
}
