/*
 * Shows a list of posts followed by one native ad row at the end. The item count is the posts plus
 * one, and the position past the last post is the ad, filled by AdManager when its row is made and
 * never bound. Post rows get their title, description and image on each bind and keep the bound
 * post in the holder, which is passed to the click handler made once per holder.
 */
package app.viewer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ads.AdManager;
import app.binding.ItemAdBinding;
import app.binding.ItemPostBinding;
import functions.Callback;
import model.Post;

/** A list of posts, then a native ad row; tapping a post's row hands the post to onPostClick. */
public final class PostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Post> items = new ArrayList<>();
    public final Callback onPostClick;

    public PostsAdapter(Callback onPostClick) {
        this.onPostClick = onPostClick;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 posts, positions 0 to 2 are type 0 (post) and position 3 is type 1 (ad).
        return position < items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ItemAdBinding ad = ItemAdBinding.inflate(LayoutInflater.from(parent.getContext()));
            // Inflated with no parent, so the row is given match-parent width layout params here.
            ad.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AdManager.INSTANCE.showNativeAd(ad.adContent);
            return new RecyclerView.ViewHolder(ad.getRoot()) {
            };
        }
        ItemPostBinding binding = ItemPostBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PostHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
        // The ad row has nothing to bind.
        if (!(row instanceof PostHolder)) {
            return;
        }
        PostHolder holder = (PostHolder) row;
        Post post = items.get(position);
        holder.post = post;
        holder.binding.tvTitle.setText(post.title);
        holder.binding.tvDescription.setText(post.description);
        Glide.with(holder.itemView).load(post.image).into(holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        // With no posts the list is empty, with no lone ad row.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    public final class PostHolder extends RecyclerView.ViewHolder {
        public final ItemPostBinding binding;
        public Post post;

        public PostHolder(ItemPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One handler serves both the row and its open button.
            ClickDispatcher open = new ClickDispatcher(0, this, PostsAdapter.this);
            binding.getRoot().setOnClickListener(open);
            binding.btnOpen.setOnClickListener(open);
        }
    }
}
