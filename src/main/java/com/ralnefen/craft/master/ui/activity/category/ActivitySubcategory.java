/*
 * Reads the subcategory from its intent, titles the toolbar, shows a loading state with the list
 * hidden, and starts the adapter's load, whose subscription lives until onDestroy.
 */
package com.ralnefen.craft.master.ui.activity.category;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.StateView;

import app.binding.ActivitySubcategoryBinding;
import categories.SubcategoryAdapter;
import io.reactivex.disposables.CompositeDisposable;
import model.Category;
import util.ViewUtils;

/**
 * The posts of a subcategory, opened with the category's slug under "category" and the
 * subcategory's JSON under "subcategory".
 */
public final class ActivitySubcategory extends AppCompatActivity {
    public ActivitySubcategoryBinding binding;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubcategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the subcategory's title and slug are used here; its posts come from the fresh load,
        // not the intent.
        Category subcategory = new Gson().fromJson(getIntent().getStringExtra("subcategory"), Category.class);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(subcategory.title);
        toolbar.setNavigationOnClickListener(v -> finish());
        ViewUtils.hide(binding.recyclerView);
        StateView.show(binding.stateView, true, R.string.loading, 0, null, 26);
        // The adapter is not kept in a field; the RecyclerView holds it after the constructor
        // attaches it.
        new SubcategoryAdapter(this, binding.recyclerView).load(getIntent().getStringExtra("category"), subcategory.slug, disposables);
    }

    @Override
    protected void onDestroy() {
        // Ends the refresh subscription so later refreshes no longer reach this screen's views.
        disposables.dispose();
        super.onDestroy();
    }
}
