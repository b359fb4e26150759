package app.viewer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.binding.ItemPostBinding;
import functions.Callback;
import model.Post;

/** A list of posts; tapping a row hands its post to onPostClick. */
public final class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostHolder> {
    public final ArrayList<Post> items = new ArrayList<>();
    public final Callback onPostClick;

    public PostsAdapter(Callback onPostClick) {
        this.onPostClick = onPostClick;
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPostBinding binding = ItemPostBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PostHolder(binding);
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        Post post = items.get(position);
        holder.post = post;
        holder.binding.tvTitle.setText(post.title);
        holder.binding.tvDescription.setText(post.description);
        Glide.with(holder.itemView).load(post.image).into(holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class PostHolder extends RecyclerView.ViewHolder {
        public final ItemPostBinding binding;
        public Post post;

        public PostHolder(ItemPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ClickDispatcher open = new ClickDispatcher(0, this, PostsAdapter.this);
            binding.getRoot().setOnClickListener(open);
            binding.btnOpen.setOnClickListener(open);
        }
    }
}
