package com.ralnefen.craft.master.ui.activity.post;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import model.Post;

/** The post screen, opened with the post's JSON under "post". */
public final class ActivityPost extends AppCompatActivity {
    public static final int REQUEST_CODE = 1;
    public static int screenId;

    public static final class Companion {

        public static void start(Activity activity, Post post) {
            Intent intent = new Intent(activity, ActivityPost.class);
            intent.putExtra("post", new Gson().toJson(post));
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
