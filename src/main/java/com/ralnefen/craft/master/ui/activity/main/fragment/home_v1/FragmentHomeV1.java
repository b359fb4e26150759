/*
 * Builds a screen of two tab strips, a post list and a state view. It wires the tabs to a
 * ContentAdapter and the list to a PostsPresenter, and both share this fragment's scope. After
 * both are set up, it shows loading and subscribes to DownloadRepository.load(), routing items to
 * OnPostsLoaded and any error to OnPostsError, both bound to the adapter. The adapter keeps the
 * resulting subscription in its disposables. showEmpty, showError and showLoading hide the list
 * behind the state view, while showContent hides the state view and shows the list again.
 */
package com.ralnefen.craft.master.ui.activity.main.fragment.home_v1;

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
import com.ralnefen.craft.master.ui.view.TabLayoutSubcategories;

import base.BaseFragment;

import app.download.OpenSettingsClickListener;

import databinding.FragmentHomeV1Binding;

import download.DownloadRepository;

import homev1.ContentAdapter;
import app.viewer.HomeV1RefreshClickListener;
import homev1.OnPostsError;
import homev1.OnPostsLoaded;
import app.viewer.PostLaunchAction;
import homev1.PostsPresenter;

import homev1menu.MenuItemClickListener;

import util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class FragmentHomeV1 extends BaseFragment {
    /**
     * Created in onViewCreated with a PostLaunchAction for this fragment and set to null in
     * onDestroyView.
     */
    public PostsPresenter presenter;
    /**
     * Created in onViewCreated from both tab layouts; its disposables collect the load
     * subscription.
     */
    public ContentAdapter contentAdapter;

    @Override
    public final void onViewCreated(View view) {
        ((FragmentHomeV1Binding) this.binding).toolbar.setNavigationOnClickListener(new HomeV1RefreshClickListener(this));
        ((FragmentHomeV1Binding) this.binding).toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        TabLayoutCategories categoriesTabLayout = ((FragmentHomeV1Binding) this.binding).tlCategories;
        TabLayoutSubcategories subcategoriestTabLayout = ((FragmentHomeV1Binding) this.binding).tlSubcategories;
        contentAdapter = new ContentAdapter(this, categoriesTabLayout, subcategoriestTabLayout, this.getScope());
        RecyclerView postsRecyclerView = ((FragmentHomeV1Binding) this.binding).rvPosts;
        presenter = new PostsPresenter(this, postsRecyclerView, this.getScope(), new PostLaunchAction(this));

        ContentAdapter contentAdapter = this.contentAdapter;
        if (contentAdapter != null) {
            // Loading is shown through the adapter's fragment reference before subscribing, so the
            // state view is already up while the load runs.
            contentAdapter.fragment.showLoading();
            Observable source = DownloadRepository.INSTANCE.load();
            OnPostsLoaded onLoaded = new OnPostsLoaded(contentAdapter);
            OpenSettingsClickListener onNext = new OpenSettingsClickListener(1, onLoaded);
            OnPostsError onFailed = new OnPostsError(contentAdapter);
            OpenSettingsClickListener onError = new OpenSettingsClickListener(1, onFailed);
            // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order.
            // Completion and the subscribe callback do nothing here, so only items and errors
            // reach the adapter.
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Subscription starts before the observer is stored, so a source that emits at once
            // reaches OnPostsLoaded before the add below.
            source.subscribe(observer);
            // Keep the subscription so it is disposed with the others
            contentAdapter.disposables.add(observer);
        }
    }

    @Override
    public final ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_home_v1, container, false);
        int id = R.id.rv_posts;
        // Checks rv_posts, sv_state, tb_toolbar, tl_categories and tl_subcategories in that order.
        // id keeps the one being checked, so if only tl_subcategories is missing, the exception
        // names it.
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
                        id = R.id.tl_subcategories;
                        TabLayoutSubcategories tlSubcategories = (TabLayoutSubcategories) ViewBindings.findChildViewById(root, id);
                        if (tlSubcategories != null) {
                            return new FragmentHomeV1Binding((ConstraintLayout) root, rvPosts, svState, toolbar, tlCategories, tlSubcategories);
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showEmpty() {
        RecyclerView rvPosts = ((FragmentHomeV1Binding) this.binding).rvPosts;
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentHomeV1Binding) this.binding).svState;
        // Same as showError but with the no_data string, so an empty result is told apart from a
        // failure.
        StateView.show(svState, false, R.string.no_data, 0, null, 27);
    }

    public final void showError() {
        RecyclerView rvPosts = ((FragmentHomeV1Binding) this.binding).rvPosts;
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentHomeV1Binding) this.binding).svState;
        StateView.show(svState, false, R.string.error, 0, null, 27);
    }

    public final void showLoading() {
        RecyclerView rvPosts = ((FragmentHomeV1Binding) this.binding).rvPosts;
        ViewUtils.hide(rvPosts);
        StateView svState = ((FragmentHomeV1Binding) this.binding).svState;
        StateView.show(svState, true, R.string.loading, 0, null, 26);
    }

    public final void showContent() {
        StateView svState = ((FragmentHomeV1Binding) this.binding).svState;
        // The reverse of the three state methods: the state view is hidden first and then the list
        // is shown.
        ViewUtils.hide(svState);
        RecyclerView rvPosts = ((FragmentHomeV1Binding) this.binding).rvPosts;
        ViewUtils.show(rvPosts);
    }

    @Override
    public final void onDestroyView() {
        // Both references are set to null after the base teardown, so onViewCreated must build
        // them again for a new view.
        super.onDestroyView();
        this.presenter = null;
        this.contentAdapter = null;
    }

    public static final int DEFAULT_POSITION = 0;

}
