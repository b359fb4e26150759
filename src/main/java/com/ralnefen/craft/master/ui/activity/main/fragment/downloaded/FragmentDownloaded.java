/*
 * Fragment built on BaseFragment that shows a category tab bar over a list of posts, with a state
 * view for loading and error messages. onCreateBinding inflates the layout and checks its four
 * views. onViewCreated then reads them through the binding field, so the binding must already
 * exist. It gives the toolbar a back-click listener, hides the state view, and creates a
 * CategoriesController on the tabs and a Presenter on the list, both with the fragment's
 * CompositeDisposable scope. showLoading and showError hide the list and show the state view with
 * the loading or error text.
 */
package com.ralnefen.craft.master.ui.activity.main.fragment.downloaded;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentDownloadedBinding;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.StateView;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

import util.ViewUtils;

import runtime.NullChecks;

import base.BaseFragment;

import controllers.CategoriesController;
import controllers.Presenter;
import controllers.BackClickListener;
import search.SearchPostListener;

import io.reactivex.disposables.CompositeDisposable;

import androidx.viewbinding.ViewBindings;

public final class FragmentDownloaded extends BaseFragment {
    /**
     * Created in onViewCreated from the tab layout, this fragment and the shared scope; unset
     * before that.
     */
    public CategoriesController categoriesController;
    /**
     * Created in onViewCreated on the post list, with a SearchPostListener for this fragment as
     * its last argument.
     */
    public Presenter presenter;

    /**
     * Each view is read through the binding field, cast to FragmentDownloadedBinding, so the
     * binding must be the one onCreateBinding returns.
     */
    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkParameterNotNull("view", view);
        ViewBinding current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        Toolbar toolbar = ((FragmentDownloadedBinding)current).toolbar;
        BackClickListener listrener = new BackClickListener(this);
        toolbar.setNavigationOnClickListener(listrener);

        current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        StateView stateview = ((FragmentDownloadedBinding)current).stateView;
        NullChecks.checkExpressionNotNull("ui.svState", stateview);
        // The state view starts hidden; showLoading and showError make it visible and hide the
        // list instead.
        ViewUtils.hide(stateview);

        current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        TabLayoutCategories tabcategories = ((FragmentDownloadedBinding)current).categories;
        NullChecks.checkExpressionNotNull("ui.tlCategories", tabcategories);
        CompositeDisposable scope = this.getScope();
        // The categories controller and the presenter share the fragment's scope.
        this.categoriesController = new CategoriesController(this, tabcategories, scope);

        current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        RecyclerView recyclerview = ((FragmentDownloadedBinding)current).posts;
        NullChecks.checkExpressionNotNull("ui.rvPosts", recyclerview);
        SearchPostListener openPost = new SearchPostListener(this);
        this.presenter = new Presenter(this, recyclerview, scope, openPost);

    }

    /**
     * Looks up the list, state view, toolbar and tabs in that order, updating id before each
     * lookup so that a null result names the view that was missing.
     */
    @Override
    public final ViewBinding onCreateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NullChecks.checkParameterNotNull("inflater", layoutInflater);
        View root = layoutInflater.inflate(R.layout.fragment_downloaded, viewGroup, false);
        int id = R.id.rv_posts;
        RecyclerView posts = (RecyclerView)ViewBindings.findChildViewById(root, id);
        if (posts != null) {
            id = R.id.sv_state;
            StateView stateView = (StateView)ViewBindings.findChildViewById(root, id);
            if (stateView != null) {
                id = R.id.tb_toolbar;
                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    id = R.id.tl_categories;
                    TabLayoutCategories categories = (TabLayoutCategories)ViewBindings.findChildViewById(root, id);
                    if (categories != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one.
                        return new FragmentDownloadedBinding((ConstraintLayout)root, posts, stateView, toolbar, categories);
                    }
                }
            }
        }

        // For example, if the list and state view exist but the toolbar does not, id is
        // R.id.tb_toolbar and the message names that resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Hides the list and shows the state view with R.string.error and false as its first flag;
     * like the other view methods, it needs the binding to exist.
     */
    public final void showError() {
        ViewBinding current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        RecyclerView recyclerview = ((FragmentDownloadedBinding)current).posts;
        NullChecks.checkExpressionNotNull("ui.rvPosts", recyclerview);
        ViewUtils.hide(recyclerview);
        current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        StateView stateview = ((FragmentDownloadedBinding)current).stateView;
        NullChecks.checkExpressionNotNull("ui.svState", stateview);
        // The last argument is the mask of arguments left at their defaults.
        StateView.show(stateview, false, R.string.error, 0, null, 27);
    }

    /**
     * Same steps as showError, but passes true, R.string.loading and a mask of 26 instead of 27.
     */
    public final void showLoading() {
        ViewBinding current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        RecyclerView recyclerview = ((FragmentDownloadedBinding)current).posts;
        NullChecks.checkExpressionNotNull("ui.rvPosts", recyclerview);
        ViewUtils.hide(recyclerview);
        current = this.binding;
        if (current == null) {
            NullChecks.checkNotNull(current);
        }

        StateView stateview = ((FragmentDownloadedBinding)current).stateView;
        NullChecks.checkExpressionNotNull("ui.svState", stateview);
        StateView.show(stateview, true, R.string.loading, 0, null, 26);
    }
}
