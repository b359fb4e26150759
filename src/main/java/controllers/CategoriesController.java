/*
 * Fills the downloaded screen's category tabs. The listener goes on first; then the downloaded
 * posts are read on an io thread, grouped into categories and handed to the tabs on the main
 * thread. Selecting the first tab fires the listener, so the presenter loads that category. With
 * no downloads the presenter shows an empty list, and a read error shows the fragment's error
 * state.
 */
package controllers;

import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.main.fragment.downloaded.FragmentDownloaded;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import model.Category;

/** The downloaded screen's category tabs: the categories of the downloaded posts. */
public final class CategoriesController {

    public CategoriesController(FragmentDownloaded fragment, TabLayoutCategories tabs, CompositeDisposable disposables) {
        tabs.setOnCategorySelectedListener(category -> {
            fragment.presenter.loadCategory((Category) category);
            return Unit.INSTANCE;
        });
        fragment.showLoading();
        // Added to the shared disposables, so disposing them drops a late result.
        disposables.add(Observable.fromCallable(() -> Category.ofPosts(AppDatabase.get().downloadDao().posts()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    if (!tabs.chooseFirst(categories)) {
                        fragment.presenter.show(new ArrayList<>());
                    }
                }, error -> fragment.showError()));
    }
}
