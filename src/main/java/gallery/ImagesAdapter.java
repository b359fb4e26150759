/*
 * Shows a list of image addresses, each drawn by Glide into an inflated screenshot item. Each
 * holder passes taps on its image to a ClickDispatcher built with code 1, the adapter and the
 * holder. The adapter keeps its own copy of the addresses, so later changes to the caller's list
 * do not reach it.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemScreenshotCutBinding;
import app.viewer.ClickDispatcher;

/** A post's screenshots, by address; tapping one opens the image viewer at it. */
public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageHolder> {
    public final Context context;
    public final ArrayList<String> images;

    public ImagesAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = new ArrayList<>(images);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(ItemScreenshotCutBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Glide ties the load to the context's lifecycle, and into() replaces any earlier request
        // on the same view, so a recycled holder does not show a stale image.
        Glide.with(context).load(images.get(position)).into(holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public final class ImageHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        public final ItemScreenshotCutBinding binding;

        public ImageHolder(ItemScreenshotCutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once, when the holder is made, not on each bind, and it receives
            // both this adapter and the holder.
            binding.ivImage.setOnClickListener(new ClickDispatcher(1, ImagesAdapter.this, this));
        }
    }
}
