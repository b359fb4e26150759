/*
 * Shows one row per file of a post with its state and a download button, and registers itself as
 * the download manager's listener. When a download completes, DownloadCompleteAction removes its
 * task from pendingDownloads and calls onDownloadChanged, which rebuilds every row so the finished
 * file no longer shows as pending. The download itself is started inside the callback given to the
 * storage permission helper.
 */
package com.ralnefen.craft.master.ui.activity.download;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ralnefen.craft.master.R;

import java.lang.ref.WeakReference;

import app.download.DownloadManager;
import app.download.ToolbarMenuListener;
import model.Post;
import permission.PermissionHelper;
import rating.RatingHelper;
import rating.Ratings;

/** The download screen of a post, opened with the post's JSON under "post": its files and their state. */
public final class ActivityDownload extends AppCompatActivity implements DownloadManager.DownloadListener {
    public static int screenId;
    public Post post;
    public Ratings ratings;
    public PermissionHelper permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        post = new Gson().fromJson(getIntent().getStringExtra("post"), Post.class);
        ratings = new Ratings(this);
        permissions = new PermissionHelper(this);
        Toolbar toolbar = findViewById(R.id.tb_toolbar);
        toolbar.setTitle(post.title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        // Held weakly so the manager does not keep a closed screen alive; the last screen created
        // replaces any earlier one as listener.
        DownloadManager.listenerRef = new WeakReference<>(this);
        showFiles();
        RatingHelper.showRateDialog(this, ratings, new RatingSuccessAction(this));
    }

    /** One row a file: its name, its state, and a button that downloads it. */
    private void showFiles() {
        LinearLayout list = findViewById(R.id.ll_files);
        // Cleared first so a rebuild replaces the rows instead of adding to them.
        list.removeAllViews();
        for (Post.PostFile file : post.files) {
            View row = getLayoutInflater().inflate(R.layout.item_file, list, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(file.fileName);
            TextView state = row.findViewById(R.id.tv_state);
            // A pending task shows its live percent, observed with this activity's lifecycle;
            // otherwise a throwaway task is built only to get the file key that fileExists checks,
            // and a file neither pending nor present keeps the layout's default state text.
            DownloadManager.DownloadTask task = DownloadManager.pendingDownloads.get(file.id);
            if (task != null) {
                task.progress.observe(this, percent -> state.setText(getString(R.string.downloading, percent)));
            } else if (DownloadManager.fileExists(new DownloadManager.DownloadTask(DownloadManager.INSTANCE, post, file).fileKey)) {
                state.setText(R.string.downloaded);
            }
            row.findViewById(R.id.btn_download).setOnClickListener(v -> permissions.withStorage(() -> DownloadManager.INSTANCE.startDownload(file, post)));
            list.addView(row);
        }
    }

    @Override
    public void onDownloadChanged(Post.PostFile postFile) {
        showFiles();
    }
}
