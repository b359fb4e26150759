/*
 * Fills a tab strip with six fixed categories, each pairing a display name with a URL from string
 * resources, and then selects the first one. Tab selection is handed to a HelpCategoryLoader built
 * on this fragment. The listener is attached before the tabs are set and selected, so the initial
 * selection can reach it. The binding also holds a WebView alongside the toolbar and the tabs.
 */
package com.ralnefen.craft.master.ui.activity.main.fragment.help;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;
import com.google.android.material.tabs.TabLayout;

import base.BaseFragment;

import databinding.FragmentHelpBinding;

import app.help.HelpCategoryLoader;

import homenav.NavigationClickListener;

import model.Category;

import java.util.ArrayList;

public final class FragmentHelp extends BaseFragment {

    @Override
    public final void onViewCreated(View view) {
        ((FragmentHelpBinding) this.binding).toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this));
        ((FragmentHelpBinding) this.binding).tlCategories.setOnCategorySelectedListener(new HelpCategoryLoader(this));
        TabLayoutCategories tlCategories = ((FragmentHelpBinding) this.binding).tlCategories;
        ArrayList<Category> categories = new ArrayList<>();
        // The order of these adds is the tab order, so the mods entry sits at position 0 and is
        // the one selected below.
        categories.add(this.createCategory(R.string.fr_help_mods, R.string.url_help_mods));
        categories.add(this.createCategory(R.string.fr_help_maps, R.string.url_help_maps));
        categories.add(this.createCategory(R.string.fr_help_textures, R.string.url_help_textures));
        categories.add(this.createCategory(R.string.fr_help_shaders, R.string.url_help_shaders));
        categories.add(this.createCategory(R.string.fr_help_seeds, R.string.url_help_seeds));
        categories.add(this.createCategory(R.string.fr_help_skins, R.string.url_help_skins));
        tlCategories.setCategories(categories);
        // Select the first tab
        TabLayout.Tab tab = ((FragmentHelpBinding) this.binding).tlCategories.getTabAt(DEFAULT_POSITION);
        // getTabAt returns null for an index with no tab, for instance if the list above were
        // empty; the guard skips selection in that case.
        if (tab != null) {
            tab.select();
        }

    }

    /**
     * Resolves both ids with getString and stores the URL on the new Category. For fr_help_mods
     * and url_help_mods, it yields a category named by the first string whose url is the second.
     */
    public final Category createCategory(int nameResId, int urlResId) {
        String name = this.getString(nameResId);
        Category category = new Category(name, 5);
        String url = this.getString(urlResId);
        category.url = url;
        return category;
    }

    @Override
    public final ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_help, container, false);
        int id = R.id.tb_toolbar;
        // id tracks the view being looked up, so a missing wv_content, for example, is reported by
        // its resource name in the exception.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.tl_categories;
            TabLayoutCategories tlCategories = (TabLayoutCategories) ViewBindings.findChildViewById(root, id);
            if (tlCategories != null) {
                id = R.id.wv_content;
                WebView wvContent = (WebView) ViewBindings.findChildViewById(root, id);
                if (wvContent != null) {
                    return new FragmentHelpBinding((ConstraintLayout) root, toolbar, tlCategories, wvContent);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_POSITION = 0;

}
