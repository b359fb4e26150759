/*
 * Lists the posts of one subcategory in a RecyclerView it sets up itself. load subscribes to the
 * repository's refresh signals; each signal loads the catalogue again, picks the subcategory's
 * posts by the two slugs and hands them to the success handler, while a failed load goes to the
 * error handler and is dropped so later refreshes still run. Rows show a post's title, description
 * and image, and only their open button reacts to taps.
 */
package categories;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnefen.craft.master.ui.activity.category.ActivitySubcategory;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemPostBinding;
import app.download.OpenSettingsClickListener;
import download.DownloadRepository;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import model.Category;
import model.Post;

/** The posts of one subcategory, loaded from the catalogue again each time it is refreshed. */
public final class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.PostHolder> {
    public final ActivitySubcategory activity;
    public final RecyclerView recyclerView;
    public final ArrayList<Post> items = new ArrayList<>();
    public boolean loadFailed;

    /**
     * Attaches a vertical list layout and the adapter itself to the view, so the caller need not
     * keep the adapter.
     */
    public SubcategoryAdapter(ActivitySubcategory activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(this);
    }

    public static void appendItems(SubcategoryAdapter adapter, List<Post> posts) {
        // Notifies only the new range: with 5 items and 3 posts added, items 5 to 7 are reported
        // inserted.
        int start = adapter.items.size();
        adapter.items.addAll(posts);
        adapter.notifyItemRangeInserted(start, posts.size());
    }

    /** Shows the posts of the subcategory of the given category; a failed load shows its error. */
    public void load(String categorySlug, String subcategorySlug, CompositeDisposable disposables) {
        // switchMap drops a load still running when a new refresh comes; the error is swallowed
        // inside it, since an error reaching the outer stream would end the subscription and stop
        // all later refreshes. The subscription goes into the caller's container, which must be
        // disposed to stop it.
        disposables.add(DownloadRepository.INSTANCE.refreshes()
                .switchMap(signal -> DownloadRepository.INSTANCE.load()
                        .map(categories -> postsOf(categories, categorySlug, subcategorySlug))
                        .doOnError(new OpenSettingsClickListener(2, new CategoryLoadError(this)))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(new OpenSettingsClickListener(2, new CategoryLoadSuccess(this))));
    }

    /**
     * Takes the first category whose slug matches and, in it, the first subcategory whose slug
     * matches; if none matches, an empty list. Both slugs must be non-null, as equals is called on
     * them.
     */
    private static List<Post> postsOf(List<Category> categories, String categorySlug, String subcategorySlug) {
        for (Category category : categories) {
            if (categorySlug.equals(category.slug)) {
                for (Category subcategory : category.subcategories) {
                    if (subcategorySlug.equals(subcategory.slug)) {
                        return subcategory.posts;
                    }
                }
            }
        }
        return new ArrayList<>();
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
        // Glide is given the activity, so its requests follow the activity's lifecycle.
        Glide.with((Activity) activity).load(post.image).into(holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A post row; its button opens the post. */
    public final class PostHolder extends RecyclerView.ViewHolder {
        public final ItemPostBinding binding;
        public Post post;

        public PostHolder(ItemPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.btnOpen.setOnClickListener(new OpenPostListener(this, SubcategoryAdapter.this));
        }
    }
}
