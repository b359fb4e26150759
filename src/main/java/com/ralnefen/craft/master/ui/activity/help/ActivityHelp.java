/*
 * Help screen with a row of category tabs above a WebView. onCreate inflates the layout, checks
 * that the toolbar, tab layout and WebView exist, and builds six categories, each pairing a name
 * string with a URL string. The inner listener, registered on the tab layout, loads the url of
 * each Category it receives into the WebView. The tab selected at start comes from the
 * focusCategory intent extra, compared case-insensitively with the category names; when nothing
 * matches, the first tab is selected.
 */
package com.ralnefen.craft.master.ui.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityHelpBinding;

import functions.Callback;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

import listeners.ActivityHelpNavListener;

import model.Category;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityHelp extends AppCompatActivity {
    /**
     * Set from the intent extra in onCreate, with a missing extra stored as an empty string;
     * matchesFocusCategory reports it through NullChecks if it is read while still unset.
     */
    public String focusCategory;
    /**
     * Binding created in onCreate; every later access re-checks it and reports an unset ui through
     * NullChecks.
     */
    public ActivityHelpBinding ui;

    /**
     * Builds a Category named by the text of nameResId, passing 5 as the second constructor
     * argument, and stores the text of urlResId as its url, which the selection listener later
     * loads.
     */
    public final Category createCategory(int nameResId, int urlResId) {
        String string = this.getString(nameResId);
        NullChecks.checkExpressionNotNull("getString(nameResId)", string);
        Category category = new Category(string, 5);
        string = this.getString(urlResId);
        NullChecks.checkExpressionNotNull("getString(urlResId)", string);
        category.url = string;
        return category;
    }

    /**
     * Lowercases both focusCategory and the resource text with Locale.ROOT before comparing, so
     * the result does not depend on the device language; if the resource text is Skins, an extra
     * of SKINS or skins matches.
     */
    public final boolean matchesFocusCategory(int strRes) {
        String string = this.focusCategory;
        if (string == null) {
            NullChecks.throwUninitialized("focusCategory");
        }

        Locale locale = Locale.ROOT;
        string = string.toLowerCase(locale);
        NullChecks.checkExpressionNotNull("this as java.lang.String).toLowerCase(Locale.ROOT)", string);
        String other = this.getString(strRes);
        NullChecks.checkExpressionNotNull("getString(strRes)", other);
        other = other.toLowerCase(locale);
        NullChecks.checkExpressionNotNull("this as java.lang.String).toLowerCase(Locale.ROOT)", other);
        return NullChecks.areEqual(string, other);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.activity_help, null, false);
        // id is updated before each child lookup, so when one lookup returns null, the code after
        // the nested ifs names exactly that view in the exception.
        int id = R.id.tb_toolbar;
        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(root, R.id.tb_toolbar);
        if (toolbar != null) {
            id = R.id.tl_categories;
            TabLayoutCategories onCategorySelectedListener = (TabLayoutCategories)ViewBindings.findChildViewById(root, R.id.tl_categories);
            if (onCategorySelectedListener != null) {
                id = R.id.wv_content;
                WebView webView = (WebView)ViewBindings.findChildViewById(root, R.id.wv_content);
                if (webView != null) {
                    // The binding is built only once all three views exist; setContentView then
                    // attaches the inflated root.
                    this.ui = new ActivityHelpBinding((ConstraintLayout)root, toolbar, onCategorySelectedListener, webView);
                    this.setContentView(root);
                    Intent startIntent = this.getIntent();
                    Intent intent = startIntent;
                    // A missing extra is stored as an empty string, so unless a category name is
                    // empty, it falls through to the first tab.
                    String  temp = intent.getStringExtra("focusCategory");
                    if (temp == null)
                        temp = "";
                    this.focusCategory = temp;
                    ActivityHelpBinding binding = this.ui;
                    if (binding == null) {
                        NullChecks.throwUninitialized("ui");
                    }

                    // ActivityHelpNavListener receives this activity and 1; what the navigation
                    // button does is decided inside that listener.
                    binding.toolbar.setNavigationOnClickListener(new ActivityHelpNavListener(this, 1));
                    binding = this.ui;
                    if (binding == null) {
                        NullChecks.throwUninitialized("ui");
                    }

                    onCategorySelectedListener = binding.categories;
                    // The listener is registered before setCategories and tab.select, so any
                    // callback those calls trigger already has a listener to reach the WebView.
                    Callback listener = new OnCategorySelectedListener();
                    onCategorySelectedListener.setOnCategorySelectedListener(listener);

                    // The if-chain below uses tab indexes 0 to 5 in this same order (mods, maps,
                    // textures, shaders, seeds, skins), so reordering the list means changing
                    // those indexes too.
                    List<Category> predicate = new ArrayList<>();
                    predicate.add(this.createCategory(R.string.fr_help_mods, R.string.url_help_mods));
                    predicate.add(this.createCategory(R.string.fr_help_maps, R.string.url_help_maps));
                    predicate.add(this.createCategory(R.string.fr_help_textures, R.string.url_help_textures));
                    predicate.add(this.createCategory(R.string.fr_help_shaders, R.string.url_help_shaders));
                    predicate.add(this.createCategory(R.string.fr_help_seeds, R.string.url_help_seeds));
                    predicate.add(this.createCategory(R.string.fr_help_skins, R.string.url_help_skins));
                    onCategorySelectedListener.setCategories(predicate);
                    TabLayout.Tab tab;
                    // Names are tried in list order and the first match wins; for example, a
                    // focusCategory that equals the shaders name, ignoring case, selects
                    // getTabAt(3).
                    if (this.matchesFocusCategory(R.string.fr_help_mods)) {
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }

                        tab = binding.categories.getTabAt(0);
                        // If the tab at that index does not exist, onCreate returns without
                        // selecting anything; each branch below does the same.
                        if (tab == null) {
                            return;
                        }
                    }
                    else if (this.matchesFocusCategory(R.string.fr_help_maps)){
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }
                        tab = binding.categories.getTabAt(1);
                        if (tab == null) {
                            return;
                        }
                    }
                    else if (this.matchesFocusCategory(R.string.fr_help_textures)) {
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }

                        tab = binding.categories.getTabAt(2);
                        if (tab == null) {
                            return;
                        }
                    }
                    else if (this.matchesFocusCategory(R.string.fr_help_shaders)) {
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }

                        tab = binding.categories.getTabAt(3);
                        if (tab == null) {
                            return;
                        }
                    }
                    else if (this.matchesFocusCategory(R.string.fr_help_seeds)) {
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }

                        tab = binding.categories.getTabAt(4);
                        if (tab == null) {
                            return;
                        }
                    }
                    else if (this.matchesFocusCategory(R.string.fr_help_skins)) {
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }

                        tab = binding.categories.getTabAt(5);
                        if (tab == null) {
                            return;
                        }
                    }
                    else {
                        // No name matched, so the first tab is selected, as for mods.
                        binding = this.ui;
                        if (binding == null) {
                            NullChecks.throwUninitialized("ui");
                        }

                        tab = binding.categories.getTabAt(0);
                        if (tab == null) {
                            return;
                        }
                    }

                    // Selection happens last, after the listener and the categories are in place.
                    tab.select();
                    return;
                }
            }
        }

        // Reached only when a lookup returned null; id still holds the missing view's resource,
        // for example R.id.wv_content when only the WebView is absent.
        String resourceName = root.getResources().getResourceName(id);
        StringBuilder message = new StringBuilder();
        message.append("Missing required view with ID: ");
        message.append(resourceName);
        throw new NullPointerException(message.toString());
    }

    /**
     * Inner class, so it can read the enclosing activity's ui; super(1) gives the Lambda an arity
     * of one, matching the single Category that invoke receives.
     */
    private final class OnCategorySelectedListener extends Lambda implements Callback {
        @Override
        public final Object invoke(Object argument) {
            Category category = (Category) argument;
            NullChecks.checkParameterNotNull("category", category);
            ActivityHelpBinding binding = ActivityHelp.this.ui;
            if (binding == null) {
                NullChecks.throwUninitialized("ui");
            }

            // Loads the url that createCategory set from a string resource.
            binding.webView.loadUrl(category.url);
            return Unit.INSTANCE;
        }

        OnCategorySelectedListener() {
            super(1);
        }
    }
}
