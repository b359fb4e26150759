/*
 * Builds the search screen: the layout is inflated and checked into a binding, then a cancel
 * button listener, an input watcher, a tab controller and a post-list controller are attached to
 * it, each given the fragment's scope. Once the view exists, tab data is loaded from the download
 * repository while the loading state is shown. Results and errors go to callbacks bound to the tab
 * controller, and the subscription is kept in that controller's scope. The render methods switch
 * between the state view and the post list, and both controllers are dropped when the view is
 * destroyed.
 */
package com.ralnefen.craft.master.ui.activity.main.fragment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;
import com.ralnefen.craft.master.ui.view.TabLayoutSubcategories;

import download.DownloadRepository;
import app.download.OpenSettingsClickListener;

import app.binding.FragmentSearchBinding;

import search.ClickListener;

import base.BaseFragment;

import search.SearchController;
import search.SearchInputWatcher;
import search.SearchPostListener;
import search.TabController;
import search.TabsLoadedCallback;
import search.TabsLoadErrorCallback;

import io.reactivex.Observable;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.internal.functions.Functions;

import androidx.viewbinding.ViewBindings;

import util.ViewUtils;

public final class FragmentSearch extends BaseFragment {

  //********************************************************************************************
  //
  // Class
  //
  //********************************************************************************************

  public static final int DEFAULT_TAB;

  static {
    DEFAULT_TAB = 0;
  }

  //********************************************************************************************
  //
  // Properties
  //
  //********************************************************************************************

  public SearchController searchController;
  /**
   * Both controllers are set in onViewCreated and cleared in onDestroyView, so they are null
   * before the view exists and after it is torn down.
   */
  public TabController tabController;

  //********************************************************************************************
  //
  // Init
  //
  //********************************************************************************************

  @Override
  public final void onViewCreated(View view) {
    // Button
    ((FragmentSearchBinding) binding).ivCancel.setOnClickListener(new ClickListener(1, this));

    // Input
    new SearchInputWatcher(this, ((FragmentSearchBinding) binding).etInput, getScope());

    // Tabs
    tabController = new TabController(this, ((FragmentSearchBinding) binding).tlCategories,
        ((FragmentSearchBinding) binding).tlSubcategories, getScope());

    // Content
    searchController = new SearchController(this, ((FragmentSearchBinding) binding).rvPosts, getScope(),
        new SearchPostListener(this));

    // Load the tab data and keep the subscription in the controller's scope
    TabController controller = tabController;
    if (controller != null) {
      // The loading state is shown before subscribing, so the post list stays hidden until a
      // callback renders a result.
      controller.fragment.showLoading();
      Observable observable = DownloadRepository.INSTANCE.load();
      // Results go to TabsLoadedCallback and errors to TabsLoadErrorCallback, both bound to this
      // controller.
      LambdaObserver observer = new LambdaObserver<>(
          new OpenSettingsClickListener(2, new TabsLoadedCallback(controller)),
          new OpenSettingsClickListener(2, new TabsLoadErrorCallback(controller)),
          Functions.EMPTY_ACTION, Functions.emptyConsumer());
      // The observer is subscribed first and only then added to the scope, which ties the load's
      // lifetime to that scope instead of leaving it unowned.
      observable.subscribe(observer);
      controller.scope.add(observer);
    }
  }

  @Override
  public final ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup group) {
    // The view is inflated without attaching it to the parent; the parent only supplies layout
    // parameters.
    View view = inflater.inflate(R.layout.fragment_search, group, false);
    // The id always holds the view being looked up, so the exception names the first missing one.
    // For example, if et_input and iv_cancel exist but l_toolbar does not, the id is
    // R.id.l_toolbar when the checks stop.
    int id = R.id.et_input;
    EditText etInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_input);
    if (etInput != null) {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cancel);
      if (ivCancel != null) {
        id = R.id.l_toolbar;
        // The toolbar must be present, but it is not kept in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.l_toolbar) != null) {
          id = R.id.rv_posts;
          RecyclerView rvPosts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_posts);
          if (rvPosts != null) {
            id = R.id.sv_state;
            StateView svState = (StateView) ViewBindings.findChildViewById(view, R.id.sv_state);
            if (svState != null) {
              id = R.id.tl_categories;
              TabLayoutCategories categories = (TabLayoutCategories) ViewBindings.findChildViewById(view,
                  R.id.tl_categories);
              if (categories != null) {
                id = R.id.tl_subcategories;
                TabLayoutSubcategories subcategories = (TabLayoutSubcategories) ViewBindings.findChildViewById(view,
                    R.id.tl_subcategories);
                if (subcategories != null) {
                  // The root is cast to ConstraintLayout, so the layout's root element must be of
                  // that type.
                  return new FragmentSearchBinding((ConstraintLayout) view, etInput, ivCancel, rvPosts, svState,
                      categories, subcategories);
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when one of the lookups above returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  //********************************************************************************************
  //
  // Render
  //
  //********************************************************************************************

  public final void showEmpty() {
    ViewUtils.hide(((FragmentSearchBinding) binding).rvPosts);
    // This is the same call as in showLoading apart from the flag, the text resource and the last
    // argument.
    StateView.show(((FragmentSearchBinding) binding).svState, false, R.string.no_data, 0, null, 27);
  }

  public final void showLoading() {
    ViewUtils.hide(((FragmentSearchBinding) binding).rvPosts);
    StateView.show(((FragmentSearchBinding) binding).svState, true, R.string.loading, 0, null, 26);
  }

  public final void showContent() {
    // The state view is hidden before the list is shown, which reverses what showEmpty and
    // showLoading do.
    ViewUtils.hide(((FragmentSearchBinding) binding).svState);
    ViewUtils.show(((FragmentSearchBinding) binding).rvPosts);
  }

  //********************************************************************************************
  //
  // Lifecycle
  //
  //********************************************************************************************

  @Override
  public final void onDestroyView() {
    super.onDestroyView();

    // The controllers are cleared after the base teardown so the fragment no longer holds objects
    // built around this view's widgets.
    tabController = null;
    searchController = null;
  }
}
