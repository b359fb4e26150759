package viewerdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import viewerdata.ViewerData;

/**
 * Stand-in for the image viewer library's dialog: a full-screen dialog that pages
 * through the images, one a page, opened at the start position.
 */
public final class ImageViewerDialog<T> {
    public final Dialog dialog;
    public final RecyclerView pager;
    public boolean animateOpen;

    public ImageViewerDialog(Context context, ViewerData<T> data) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new RecyclerView(context);
        pager.setBackgroundColor(data.backgroundColor);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(context);
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                data.imageLoader.loadImage((ImageView) holder.itemView, data.images.get(position));
            }

            @Override
            public int getItemCount() {
                return data.images.size();
            }
        });
        pager.scrollToPosition(Math.max(0, data.startPosition));
        dialog.setContentView(pager);
        if (!data.shouldStatusBarHide) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
