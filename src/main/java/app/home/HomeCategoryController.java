/*
 * Loads the home screen's categories and shows them. It switches the fragment to a loading state
 * and fetches through DownloadRepository on an IO thread. CategoryMerger then reorders the result,
 * and on the main thread either CategoryRenderer shows the list or an empty state, or
 * LoadErrorHandler shows an error state. All view access goes through fragment.binding, which must
 * be set both when loadCategories runs and when results arrive. The empty and error states offer a
 * refresh action that calls loadCategories again through the fragment's presenter.
 */
package app.home;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;
import com.ralnefen.craft.master.ui.view.StateView;

import databinding.FragmentHomeBinding;

import download.DownloadRepository;
import app.download.OpenSettingsClickListener;

import home.HomeCategoriesAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import functions.Action;
import functions.Callback;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import model.Category;

import runtime.NullChecks;

import androidx.viewbinding.ViewBinding;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public final class HomeCategoryController {
  public final FragmentHome fragment;
  /**
   * Receives the subscription made by each loadCategories call, so every retry adds one more
   * entry.
   */
  public CompositeDisposable disposables;

  public HomeCategoryController(FragmentHome fragment, CompositeDisposable disposables) {
    NullChecks.checkParameter("fragment", fragment);
    this.fragment = fragment;
    this.disposables = disposables;
  }

  // Removes the first category with the given slug from the list and returns it, or null if none matches.
  public static final Category takeCategory(HomeCategoryController presenter, ArrayList list, String slug) {
    // getClass() here only forces a null check, so a null presenter throws before the list is
    // touched.
    presenter.getClass();
    Iterator iterator = list.iterator();
    // After the loop, category holds the first element whose slug equals the argument, or null
    // once the iterator runs out. A null element in the list would throw when its slug is read.
    Category category;
    do {
      if (!iterator.hasNext()) {
        category = null;
        break;
      }
      category = (Category) iterator.next();
    } while (!NullChecks.areEqual(category.slug, slug));
    // Only the first match is removed, so a duplicate slug stays in the list and later ends up
    // among the remaining categories.
    if (category != null) {
      list.remove(category);
    }
    return category;
  }

  /**
   * The list is hidden and the loading state shown before the request starts, so old items are not
   * visible while the fetch runs.
   */
  public final void loadCategories() {
    final BaseFragment ui = fragment;
    ViewBinding binding = ui.binding;
    NullChecks.checkNotNull(binding);
    RecyclerView rvCategories = ((FragmentHomeBinding) binding).rvCategories;
    NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories);
    ViewUtils.hide(rvCategories);
    ViewBinding binding2 = ui.binding;
    NullChecks.checkNotNull(binding2);
    StateView stateView = ((FragmentHomeBinding) binding2).svState;
    NullChecks.checkNotNullExpressionValue("ui.svState", stateView);
    StateView.show(stateView, true, R.string.loading, 0, (Action) null, 26);
    // Subscribing on the IO scheduler keeps the network work off the main thread. observeOn
    // further down moves results back before any view is touched.
    Observable categoriesRequest = DownloadRepository.INSTANCE.api().subscribeOn(Schedulers.io());

    Observable categorySingle = categoriesRequest.flatMap(new OpenSettingsClickListener(1, CategoryFetcher.INSTANCE));

    // Puts the known categories first, in a fixed order, followed by the remaining ones.
    class CategoryMerger extends Lambda implements Callback {

      CategoryMerger() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        List list = (List) obj;
        NullChecks.checkNotNullExpressionValue("categories", list);
        // Works on a copy, so taking the known categories out does not change the list emitted
        // upstream.
        ArrayList list2 = new ArrayList(list);
        ArrayList arrayList = new ArrayList();
        // Example: input [skins, news, mods] yields [mods, skins, news]. Each known slug is taken
        // in turn from the copy, missing slugs are skipped, and the leftovers keep their original
        // order at the end.
        Category mods = takeCategory(HomeCategoryController.this, list2, "mods");
        if (mods != null) {
          arrayList.add(mods);
        }
        Category maps = takeCategory(HomeCategoryController.this, list2, "maps");
        if (maps != null) {
          arrayList.add(maps);
        }
        Category texturePacks = takeCategory(HomeCategoryController.this, list2, "texture-packs");
        if (texturePacks != null) {
          arrayList.add(texturePacks);
        }
        Category shaders = takeCategory(HomeCategoryController.this, list2, "shaders");
        if (shaders != null) {
          arrayList.add(shaders);
        }
        Category seeds = takeCategory(HomeCategoryController.this, list2, "seeds");
        if (seeds != null) {
          arrayList.add(seeds);
        }
        Category skins = takeCategory(HomeCategoryController.this, list2, "skins");
        if (skins != null) {
          arrayList.add(skins);
        }
        Iterator it = list2.iterator();
        while (it.hasNext()) {
          arrayList.add((Category) it.next());
        }
        return arrayList;
      }
    }
    CategoryMerger m = new CategoryMerger();
    FunctionAdapter mapFn = new FunctionAdapter(0, m);
    ObservableMap categoryWs = new ObservableMap(categorySingle, mapFn);
    // Everything after this point, the renderer and the error handler alike, runs on the main
    // thread, because both update views.
    Observable categoryWss = categoryWs.observeOn(AndroidSchedulers.mainThread());

    class CategoryRenderer extends Lambda implements Callback {

      CategoryRenderer() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        NullChecks.checkNotNullExpressionValue("categories", arrayList);
        Iterator<Category> it = arrayList.iterator();
        // Stays true only if every category has an empty posts list, which includes the case of no
        // categories at all. A single category with posts is enough to show the list.
        boolean z2 = true;
        while (it.hasNext()) {
          if (((Category) it.next()).posts.size() > 0) {
            z2 = false;
          }
        }
        if (z2) {
          final FragmentHome fragment = HomeCategoryController.this.fragment;
          ViewBinding binding = fragment.binding;
          NullChecks.checkNotNull(binding);
          RecyclerView rvCategories = ((FragmentHomeBinding) binding).rvCategories;
          NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories);
          ViewUtils.hide(rvCategories);
          ViewBinding binding2 = fragment.binding;
          NullChecks.checkNotNull(binding2);
          StateView stateView = ((FragmentHomeBinding) binding2).svState;
          NullChecks.checkNotNullExpressionValue("ui.svState", stateView);
          // Empty state: the list stays hidden, and the refresh button reloads through
          // ReloadOnRetry.
          StateView.show(stateView, false, R.string.no_data, R.string.refresh, new ReloadOnRetry(fragment), 3);
        } else {
          final FragmentHome fragment2 = fragment;
          fragment2.getClass();
          ViewBinding binding3 = fragment2.binding;
          NullChecks.checkNotNull(binding3);
          StateView svState = ((FragmentHomeBinding) binding3).svState;
          NullChecks.checkNotNullExpressionValue("ui.svState", svState);
          ViewUtils.hide(svState);
          ViewBinding binding4 = fragment2.binding;
          NullChecks.checkNotNull(binding4);
          RecyclerView rvCategories2 = ((FragmentHomeBinding) binding4).rvCategories;
          NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories2);
          ViewUtils.show(rvCategories2);
          // If the adapter has not been created yet, the new data is dropped, though the state
          // view is still hidden and the list shown.
          HomeCategoriesAdapter adapter = fragment2.categoriesAdapter;
          if (adapter != null) {
            // Clearing before addAll replaces the items instead of appending, so the adapter holds
            // exactly the latest merged order.
            adapter.items.clear();
            adapter.items.addAll(arrayList);
            adapter.notifyDataSetChanged();
          }
        }
        return Unit.INSTANCE;
      }

    }
    CategoryRenderer r = new CategoryRenderer();
    OpenSettingsClickListener mapper = new OpenSettingsClickListener(2, r);
    class LoadErrorHandler extends Lambda implements Callback {

      LoadErrorHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        // Runs on an error from the request, the flatMap or the merger. It replaces the loading
        // state with an error state whose refresh button reloads through ReloadOnError.
        final FragmentHome fragment = HomeCategoryController.this.fragment;
        ViewBinding binding = fragment.binding;
        NullChecks.checkNotNull(binding);
        RecyclerView rvCategories = ((FragmentHomeBinding) binding).rvCategories;
        NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories);
        ViewUtils.hide(rvCategories);
        ViewBinding binding2 = fragment.binding;
        NullChecks.checkNotNull(binding2);
        StateView stateView = ((FragmentHomeBinding) binding2).svState;
        NullChecks.checkNotNullExpressionValue("ui.svState", stateView);
        StateView.show(stateView, false, R.string.error, R.string.refresh, new ReloadOnError(fragment), 3);
        return Unit.INSTANCE;
      }
    }
    final LoadErrorHandler loadErrorHandler = new LoadErrorHandler();
    // Success goes to CategoryRenderer and errors go to LoadErrorHandler, each wrapped in an
    // OpenSettingsClickListener.
    Disposable fetchCategories = categoryWss.subscribe(mapper, new OpenSettingsClickListener(2, loadErrorHandler));
    disposables.add(fetchCategories);
  }

}
