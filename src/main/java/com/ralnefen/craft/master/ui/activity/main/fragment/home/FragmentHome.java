/*
 * Shows a list of categories under a toolbar and opens a chosen category in ActivityCategory.
 * onViewCreated builds a HomeCategoryController and a HomeCategoriesAdapter over the same
 * getScope() value, then asks the controller to load categories. openCategory passes the category
 * as JSON in the Intent and plays a transition on the activity. onResume reloads the adapter, and
 * onDestroyView clears the shared scope before the base class runs.
 */
package com.ralnefen.craft.master.ui.activity.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.category.ActivityCategory;
import com.ralnefen.craft.master.ui.view.StateView;

import base.BaseFragment;

import databinding.FragmentHomeBinding;

import home.HomeCategoriesAdapter;
import app.home.HomeCategoryController;

import homemenu.HomeMenuClickListener;

import homenav.NavigationClickListener;

import model.Category;

import transitions.ActivityTransitions;

public final class FragmentHome extends BaseFragment {

    @Override
    public final void onViewCreated(View view) {
        Log.d("develop", "FragmentHome: onViewCreated: ");
        // The controller is created before the adapter and before loadCategories is called, so it
        // exists when loading starts.
        this.presenter = new HomeCategoryController(this, this.getScope());
        RecyclerView rvCategories = ((FragmentHomeBinding) this.binding).rvCategories;
        this.categoriesAdapter = new HomeCategoriesAdapter(this, rvCategories, this.getScope());
        HomeCategoryController presenter = this.presenter;
        if (presenter != null) {
            presenter.loadCategories();
        }
        ((FragmentHomeBinding) this.binding).toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this));
        ((FragmentHomeBinding) this.binding).toolbar.setOnMenuItemClickListener(new HomeMenuClickListener(this));
    }

    @Override
    public final ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        // Looks up rv_categories, sv_state and tb_toolbar in turn. id keeps the one being tried,
        // so a missing sv_state is named in the exception.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        int id = R.id.rv_categories;
        RecyclerView rvCategories = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (rvCategories != null) {
            id = R.id.sv_state;
            StateView svState = (StateView) ViewBindings.findChildViewById(root, id);
            if (svState != null) {
                id = R.id.tb_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    return new FragmentHomeBinding((ConstraintLayout) root, rvCategories, svState, toolbar);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void openCategory(Category category) {
        int requestCode = ActivityCategory.REQUEST_CODE;
        // requireActivity throws if the fragment is not attached, so openCategory must only run
        // while it is.
        Activity activity = this.requireActivity();
        Intent intent = new Intent(activity, ActivityCategory.class);
        String key = "category";
        // The category is converted by Gson.toJson and stored under the key "category".
        // ActivityCategory must read the same key and form.
        intent.putExtra(key, (new Gson()).toJson(category));
        activity.startActivity(intent);
        ActivityTransitions transitions = ActivityTransitions.INSTANCE;
        transitions.transition(activity);
    }

    // Refreshes the category list when the fragment comes back.
    @Override
    public final void onResume() {
        super.onResume();
        HomeCategoriesAdapter categoriesAdapter = FragmentHome.this.categoriesAdapter;
        if (categoriesAdapter != null) {
            categoriesAdapter.reload();
        }
    }

    @Override
    public final void onDestroyView() {
        // Clears the scope that both the controller and the adapter received in onViewCreated,
        // before the presenter reference is dropped and the base class tears down the view.
        this.getScope().clear();
        this.presenter = null;
        super.onDestroyView();
    }

    /**
     * Set in onViewCreated and set to null in onDestroyView.
     */
    public HomeCategoryController presenter;
    /**
     * Set in onViewCreated; onResume calls reload on it when it is present.
     */
    public HomeCategoriesAdapter categoriesAdapter;

    public static final int DEFAULT_POSITION = 0;

}
