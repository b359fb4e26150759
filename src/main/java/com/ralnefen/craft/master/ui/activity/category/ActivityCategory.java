/*
 * Shows a category's subcategory titles in a list and opens the tapped one in ActivitySubcategory
 * with the category slug and the subcategory's JSON.
 */
package com.ralnefen.craft.master.ui.activity.category;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ralnefen.craft.master.R;

import java.util.ArrayList;
import java.util.List;

import model.Category;

/** A category's subcategories, opened with the category's JSON under "category". */
public final class ActivityCategory extends AppCompatActivity {
    public static final int REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Gson gson = new Gson();
        // The extra must hold a category's JSON; without it Gson returns null and the next lines
        // fail.
        Category category = gson.fromJson(getIntent().getStringExtra("category"), Category.class);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(category.title);
        toolbar.setNavigationOnClickListener(v -> finish());
        List<String> titles = new ArrayList<>();
        for (Category subcategory : category.subcategories) {
            titles.add(subcategory.title);
        }
        ListView list = findViewById(R.id.lv_subcategories);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The list's positions match category.subcategories, since titles was built from it in
        // order, so position picks the subcategory tapped.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ActivitySubcategory.class);
            // Under "category" this screen passes the slug, while it reads a full category's JSON
            // from its own intent under the same key.
            intent.putExtra("category", category.slug);
            intent.putExtra("subcategory", gson.toJson(category.subcategories.get(position)));
            startActivity(intent);
        });
    }
}
