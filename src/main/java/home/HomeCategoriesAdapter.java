/*
 * Builds the home screen as a vertical list of category rows. Each row shows its title, a 'view
 * all' link that asks the FragmentHome to open that category, and a horizontal list of the
 * category's posts. In that nested list the first post uses the large layout with its description,
 * and the rest use the small layout with downloads, likes and version. Every post holder hooks a
 * PostButtonClickListener to its open control. reload goes back through the fragment's presenter.
 */
package home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemPostBinding;
import app.binding.ItemPostSmallBinding;
import app.binding.ItemPostsBinding;
import app.home.PostButtonClickListener;
import io.reactivex.disposables.CompositeDisposable;
import model.Category;
import model.Post;

/**
 * The home list: one row per category with its title, 'view all' and its posts side by side, the
 * first large and the others small.
 */
public final class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.RowHolder> {
    /**
     * Typed as Fragment but always a FragmentHome, since the constructor accepts only that; reload
     * and the 'view all' listener cast it back.
     */
    public final Fragment activity;
    public final ArrayList<Category> items = new ArrayList<>();

    public HomeCategoriesAdapter(FragmentHome fragment, RecyclerView recyclerView, CompositeDisposable disposables) {
        this.activity = fragment;
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(this);
    }

    /** Loads the categories again through the fragment's presenter. */
    public void reload() {
        FragmentHome fragment = (FragmentHome) activity;
        // When the fragment has no presenter, nothing is reloaded.
        if (fragment.presenter != null) {
            fragment.presenter.loadCategories();
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root gets no layout params from the XML;
        // the next line sets full width and content height, or the row would be laid out at its
        // content width.
        ItemPostsBinding binding = ItemPostsBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The horizontal layout manager is set once per holder; each bind only swaps the adapter.
        binding.rvPosts.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Category category = items.get(position);
        holder.binding.tvTitle.setText(category.title);
        // Set on every bind because the lambda captures this position's category; a recycled row
        // would otherwise open the category it showed before.
        holder.binding.tvViewAll.setOnClickListener(v -> ((FragmentHome) activity).openCategory(category));
        // A new adapter is made on each bind, sharing category.posts rather than copying it.
        holder.binding.rvPosts.setAdapter(new PostsAdapter(category.posts));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ItemPostsBinding binding;

        public RowHolder(ItemPostsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** The posts of one category row. */
    public final class PostsAdapter extends RecyclerView.Adapter<PostHolder> {
        public final List<Post> posts;

        public PostsAdapter(List<Post> posts) {
            this.posts = posts;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 gets type 0 (large) and positions 1, 2 and so on get type 1 (small), so
            // RecyclerView never reuses a small holder for the first post.
            return position == 0 ? 0 : 1;
        }

        @Override
        public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Exactly one of the two bindings is non-null; PostHolder and onBindViewHolder tell
            // the forms apart by that.
            return viewType == 0 ? new PostHolder(ItemPostBinding.inflate(inflater), null) : new PostHolder(null, ItemPostSmallBinding.inflate(inflater));
        }

        @Override
        public void onBindViewHolder(PostHolder holder, int position) {
            Post post = posts.get(position);
            // Refreshed on every bind so the holder's click listener sees the post currently
            // shown, not the one from before recycling.
            holder.post = post;
            if (holder.large != null) {
                holder.large.tvTitle.setText(post.title);
                holder.large.tvDescription.setText(post.description);
                // Glide is given the Fragment, so the load follows the fragment's lifecycle.
                Glide.with(activity).load(post.image).into(holder.large.ivImage);
            } else {
                holder.small.tvTitle.setText(post.title);
                holder.small.tvDownloads.setText(String.valueOf(post.downloads));
                holder.small.tvLikes.setText(String.valueOf(post.likes));
                // A post with no items shows an empty version; otherwise it shows the version of
                // the first item.
                holder.small.tvVersion.setText(post.items.isEmpty() ? "" : post.items.get(0).version);
                Glide.with(activity).load(post.image).into(holder.small.ivImage);
            }
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }

    /** A post in a row, in its large or its small form; a tap on its button opens the post. */
    public final class PostHolder extends RecyclerView.ViewHolder {
        public final ItemPostBinding large;
        public final ItemPostSmallBinding small;
        public Post post;

        public PostHolder(ItemPostBinding large, ItemPostSmallBinding small) {
            // The root comes from whichever binding was given; passing both as null throws a
            // NullPointerException here.
            super(large != null ? large.getRoot() : small.getRoot());
            this.large = large;
            this.small = small;
            // One listener per holder; it receives the holder itself, whose post field each bind
            // updates.
            PostButtonClickListener listener = new PostButtonClickListener(this, HomeCategoriesAdapter.this);
            if (large != null) {
                large.btnOpen.setOnClickListener(listener);
            } else {
                small.vClick.setOnClickListener(listener);
            }
        }
    }
}
