package app.home;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import base.BindingFragment;

import binding.HomeBinding;

import collections.ListUtils;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;
import com.ralnefen.craft.master.ui.view.StateView;

import disposables.Subscription;

import download.DownloadRepository;
import download.ErrorConsumer;
import app.download.OpenSettingsClickListener;
import download.ResultConsumer;

import extensions.ViewExtensions;

import functions.Action;
import functions.Callback;

import lang.Unit;

import mainthread.MainSchedulers;

import model.Category;

import operators.MapPipeline;

import reactive.Pipeline;

import runtime.Lambda;
import runtime.NullChecks;

import schedulers.SchedulerPool;

import subscriptions.SubscriptionBag;

import viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drives the home category list: the loading, empty and error states, and the full reloads of the
 * adapter.
 */
@SuppressLint("NotifyDataSetChanged")
public final class HomeCategoryController {
  public final FragmentHome fragment;
  public SubscriptionBag disposables;

  public HomeCategoryController(FragmentHome fragment, SubscriptionBag disposables) {
    NullChecks.checkParameter("fragment", fragment);
    this.fragment = fragment;
    this.disposables = disposables;
  }

  // Removes the first category with the given slug from the list and returns it, or null if none matches.
  public static final Category takeCategory(HomeCategoryController presenter, ArrayList list, String slug) {
    presenter.getClass();
    Iterator iterator = list.iterator();
    Category category;
    // Slugs are compared by equality, so a null slug matches a category whose slug is null. When
    // nothing matches, category ends as null.
    do {
      if (!iterator.hasNext()) {
        category = null;
        break;
      }
      category = (Category) iterator.next();
    } while (!NullChecks.areEqual(category.slug, slug));
    if (category != null) {
      // Only the first match is removed, so later duplicates of the same slug stay in the
      // remainder.
      list.remove(category);
    }
    return category;
  }

  /**
   * Hides the list and shows the loading state, then fetches in the background and reorders the
   * result. It renders on the main thread, and the subscription goes into disposables.
   */
  public final void loadCategories() {
    final BindingFragment ui = fragment;
    ViewBinding binding = ui.binding;
    NullChecks.checkNotNull(binding);
    RecyclerView rvCategories = ((HomeBinding) binding).rvCategories;
    NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories);
    ViewExtensions.hide(rvCategories);
    ViewBinding binding2 = ui.binding;
    NullChecks.checkNotNull(binding2);
    StateView stateView = ((HomeBinding) binding2).svState;
    NullChecks.checkNotNullExpressionValue("ui.svState", stateView);
    StateView.show(stateView, true, R.string.loading, 0, (Action) null, 26);
    // The request runs on the background scheduler so the network work is off the main thread.
    Pipeline categoriesRequest = DownloadRepository.INSTANCE.api().scheduleOn(SchedulerPool.background);

    Pipeline categorySingle = categoriesRequest.transform(new OpenSettingsClickListener(1, CategoryFetcher.INSTANCE));

    // Puts the known categories first, in a fixed order, followed by the remaining ones.
    class CategoryMerger extends Lambda implements Callback {

      CategoryMerger() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        List list = (List) obj;
        NullChecks.checkNotNullExpressionValue("categories", list);
        ArrayList list2 = ListUtils.toMutableList(list);
        ArrayList arrayList = new ArrayList();
        // Known slugs go first in this fixed order, and any that are absent are skipped. For
        // example, [skins, news, mods] becomes [mods, skins, news].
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
        // The unmatched categories keep their original relative order after the known ones.
        Iterator it = list2.iterator();
        while (it.hasNext()) {
          arrayList.add((Category) it.next());
        }
        return arrayList;
      }
    }
    CategoryMerger m = new CategoryMerger();
    FunctionAdapter mapFn = new FunctionAdapter(0, m);
    MapPipeline categoryWs = new MapPipeline(categorySingle, mapFn);
    // Results are delivered on the main thread because the renderer touches views.
    Pipeline categoryWss = categoryWs.scheduleOn(MainSchedulers.mainThread());

    class CategoryRenderer extends Lambda implements Callback {

      CategoryRenderer() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        NullChecks.checkNotNullExpressionValue("categories", arrayList);
        Iterator<Category> it = arrayList.iterator();
        // z2 stays true only if no category has any post, which includes an empty list.
        boolean z2 = true;
        while (it.hasNext()) {
          if (((Category) it.next()).posts.size() > 0) {
            z2 = false;
          }
        }
        // With no posts anywhere, the list stays hidden and the no-data state offers a refresh.
        if (z2) {
          final FragmentHome fragment = HomeCategoryController.this.fragment;
          ViewBinding binding = fragment.binding;
          NullChecks.checkNotNull(binding);
          RecyclerView rvCategories = ((HomeBinding) binding).rvCategories;
          NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories);
          ViewExtensions.hide(rvCategories);
          ViewBinding binding2 = fragment.binding;
          NullChecks.checkNotNull(binding2);
          StateView stateView = ((HomeBinding) binding2).svState;
          NullChecks.checkNotNullExpressionValue("ui.svState", stateView);
          StateView.show(stateView, false, R.string.no_data, R.string.refresh, new ReloadOnRetry(fragment), 3);
        } else {
          final FragmentHome fragment2 = fragment;
          fragment2.getClass();
          ViewBinding binding3 = fragment2.binding;
          NullChecks.checkNotNull(binding3);
          StateView svState = ((HomeBinding) binding3).svState;
          NullChecks.checkNotNullExpressionValue("ui.svState", svState);
          ViewExtensions.hide(svState);
          ViewBinding binding4 = fragment2.binding;
          NullChecks.checkNotNull(binding4);
          RecyclerView rvCategories2 = ((HomeBinding) binding4).rvCategories;
          NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories2);
          ViewExtensions.show(rvCategories2);
          CategoryAdapter adapter = fragment2.categoriesAdapter;
          // Before the adapter exists the list is shown but not filled.
          if (adapter != null) {
            // The items are replaced wholesale and then fully refreshed, not diffed.
            adapter.delegate.items.clear();
            adapter.delegate.items.addAll(arrayList);
            adapter.delegate.notifyDataSetChanged();
          }
        }
        return Unit.INSTANCE;
      }

    }
    CategoryRenderer r = new CategoryRenderer();
    ResultConsumer mapper = new ResultConsumer(2, r);
    class LoadErrorHandler extends Lambda implements Callback {

      LoadErrorHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        final FragmentHome fragment = HomeCategoryController.this.fragment;
        ViewBinding binding = fragment.binding;
        NullChecks.checkNotNull(binding);
        RecyclerView rvCategories = ((HomeBinding) binding).rvCategories;
        NullChecks.checkNotNullExpressionValue("ui.rvCategories", rvCategories);
        ViewExtensions.hide(rvCategories);
        ViewBinding binding2 = fragment.binding;
        NullChecks.checkNotNull(binding2);
        StateView stateView = ((HomeBinding) binding2).svState;
        NullChecks.checkNotNullExpressionValue("ui.svState", stateView);
        StateView.show(stateView, false, R.string.error, R.string.refresh, new ReloadOnError(fragment), 3);
        return Unit.INSTANCE;
      }
    }
    final LoadErrorHandler loadErrorHandler = new LoadErrorHandler();
    // A failed request shows the error state with a refresh action instead of the list.
    Subscription fetchCategories = categoryWss.subscribe(mapper, new ErrorConsumer(2, loadErrorHandler));
    // The subscription is kept in disposables so it can be disposed together with them.
    disposables.add(fetchCategories);
  }

}
