/*
 * Shows a single Post that arrives as JSON under "post": Companion.start encodes it and starts the
 * screen for a result. onCreate decodes it and fills the toolbar, description, cover image, a
 * horizontal screenshot strip and a recipe gallery from it. A checkbox mirrors whether the post is
 * in the favourites table, a seed-key button appears only when the post has a key, and the
 * download button forwards the same JSON to ActivityDownload.
 */
package com.ralnefen.craft.master.ui.activity.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.download.ActivityDownload;

import java.util.ArrayList;

import gallery.ImagesAdapter;
import kotlin.Pair;
import model.FavouriteRecord;
import model.Post;
import recipes.ActionClickListener;
import recipes.RecipeGallery;

/** The post screen, opened with the post's JSON under "post". */
public final class ActivityPost extends AppCompatActivity {
    /**
     * Request code given to startActivityForResult in start, so a caller can match this screen's
     * result.
     */
    public static final int REQUEST_CODE = 1;
    public static int screenId;
    public Post post;

    public static final class Companion {

        public static void start(Activity activity, Post post) {
            Intent intent = new Intent(activity, ActivityPost.class);
            intent.putExtra("post", new Gson().toJson(post));
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // Gson returns null for a missing extra, so every later step depends on the screen being
        // started with a "post" extra as start does.
        post = new Gson().fromJson(getIntent().getStringExtra("post"), Post.class);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(post.title);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_description)).setText(post.description);
        Glide.with(this).load(post.image).into((ImageView) findViewById(R.id.iv_image));

        ArrayList<String> screens = new ArrayList<>();
        for (Post.Screen screen : post.screens) {
            // For category code 7, post id 42 and screen name "1.png", the URL ends in
            // "7/42/screens/1.png".
            screens.add("http://images.example/main_catalog/" + post.categoryCode + "/" + post.id + "/screens/" + screen.name);
        }
        RecyclerView rvScreens = findViewById(R.id.rv_screens);
        rvScreens.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvScreens.setAdapter(new ImagesAdapter(this, screens));
        new RecipeGallery(this, post, findViewById(R.id.rv_recipes), findViewById(R.id.tv_no_recipes));

        CompoundButton favourite = findViewById(R.id.cb_favourite);
        AppDatabase.FavouriteDao favourites = AppDatabase.get().favouriteDao();
        // Set before the listener is attached, so showing the stored state does not itself insert
        // a record.
        favourite.setChecked(favourites.count(post.id) > 0);
        favourite.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // The record keeps both the post id and the whole post.
                favourites.insert(new FavouriteRecord(post.id, post));
            } else {
                favourites.delete(post.id);
            }
        });

        View seedKey = findViewById(R.id.btn_seed_key);
        // GONE rather than INVISIBLE, so a post without a seed key leaves no empty gap.
        seedKey.setVisibility(post.seedKey != null ? View.VISIBLE : View.GONE);
        seedKey.setOnClickListener(new ActionClickListener(0, new Pair<>(this, post)));
        findViewById(R.id.btn_download).setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityDownload.class);
            intent.putExtra("post", new Gson().toJson(post));
            startActivity(intent);
        });
    }
}
