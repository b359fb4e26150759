/*
 * Fills the favourites screen's category tabs the same way as the downloaded screen. The listener
 * is set first; then favourite posts are read on an io thread, grouped into categories and given
 * to the tabs on the main thread.
 */
package favourites;

import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.main.fragment.favourites.FragmentFavourites;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import model.Category;

/** The favourites' category tabs: the categories of the favourite posts; the chosen one is listed. */
public final class CategoriesPresenter {

    public CategoriesPresenter(FragmentFavourites fragment, TabLayoutCategories tabs, CompositeDisposable disposables) {
        // Set before chooseFirst runs, so selecting the first tab already loads its posts through
        // postsPresenter.
        tabs.setOnCategorySelectedListener(category -> {
            fragment.postsPresenter.loadCategory((Category) category);
            return Unit.INSTANCE;
        });
        fragment.showLoading();
        disposables.add(Observable.fromCallable(() -> Category.ofPosts(AppDatabase.get().favouriteDao().posts()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    if (!tabs.chooseFirst(categories)) {
                        // With no favourites no tab is selected, so the empty list is shown
                        // directly.
                        fragment.postsPresenter.show(new ArrayList<>());
                    }
                }, error -> fragment.showError()));
    }
}
