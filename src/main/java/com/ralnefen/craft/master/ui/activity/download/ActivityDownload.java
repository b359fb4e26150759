package com.ralnefen.craft.master.ui.activity.download;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ralnefen.craft.master.R;

import app.download.ToolbarMenuListener;
import model.Post;
import rating.RatingHelper;
import rating.Ratings;

/** The download screen of a post, opened with the post's JSON under "post". */
public final class ActivityDownload extends AppCompatActivity {
    public static int screenId;
    public Post post;
    public Ratings ratings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        post = new Gson().fromJson(getIntent().getStringExtra("post"), Post.class);
        ratings = new Ratings(this);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(post.title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        RatingHelper.showRateDialog(this, ratings, new RatingSuccessAction(this));
    }
}
