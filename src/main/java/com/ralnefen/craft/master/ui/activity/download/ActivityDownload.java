package com.ralnefen.craft.master.ui.activity.download;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import model.Post;

/** The download screen of a post, opened with the post's JSON under "post". */
public final class ActivityDownload extends AppCompatActivity {
    public Post post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        post = new Gson().fromJson(getIntent().getStringExtra("post"), Post.class);
    }
}
