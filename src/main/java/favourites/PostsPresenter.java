/*
 * Lists the favourite posts of one category for FragmentFavourites, and lends its static helpers
 * to the downloaded screen. loadCategory records the category, shows loading and reads every
 * favourite on an io thread. On the main thread it filters them with postsOf and passes the result
 * to show. The static show refills the adapter and switches between the list and a 'no data'
 * state. The instance show requires the fragment's binding to be a FragmentFavouritesBinding.
 */
package favourites;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.main.fragment.favourites.FragmentFavourites;
import com.ralnefen.craft.master.ui.view.StateView;

import java.util.ArrayList;
import java.util.List;

import app.viewer.PostsAdapter;
import databinding.FragmentFavouritesBinding;
import functions.Callback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.Category;
import model.Post;
import util.ViewUtils;

/** The favourite posts of the chosen category, read from the app's database. */
public final class PostsPresenter {
    public final FragmentFavourites fragment;
    public final CompositeDisposable disposables;
    public final PostsAdapter adapter;
    /**
     * The last category passed to loadCategory; null until the first call.
     */
    public Category category;

    public PostsPresenter(FragmentFavourites fragment, RecyclerView recyclerView, CompositeDisposable disposables, Callback onPostClick) {
        this.fragment = fragment;
        this.disposables = disposables;
        adapter = new PostsAdapter(onPostClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(adapter);
    }

    public void loadCategory(Category category) {
        this.category = category;
        fragment.showLoading();
        disposables.add(Observable.fromCallable(() -> AppDatabase.get().favouriteDao().posts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posts -> show(postsOf(posts, category)), error -> fragment.showError()));
    }

    /** The posts of the category with the given category's title. */
    public static List<Post> postsOf(List<Post> posts, Category category) {
        // Groups all posts by category and returns the matching group's own list. For posts in
        // "Maps" and "Skins" and a category titled "Skins", the result is the Skins group's list.
        for (Category group : Category.ofPosts(posts)) {
            // Groups without a title never match, and a category with a null title matches none,
            // giving the empty list below.
            if (group.title != null && group.title.equals(category.title)) {
                return group.posts;
            }
        }
        return new ArrayList<>();
    }

    public void show(List<Post> posts) {
        FragmentFavouritesBinding ui = (FragmentFavouritesBinding) fragment.binding;
        show(adapter, ui.rvPosts, ui.svState, posts);
    }

    /** Shows the posts in the list, or 'no data' in the state view when there are none. */
    public static void show(PostsAdapter adapter, RecyclerView list, StateView state, List<Post> posts) {
        adapter.items.clear();
        adapter.items.addAll(posts);
        adapter.notifyDataSetChanged();
        if (posts.isEmpty()) {
            ViewUtils.hide(list);
            // Button text 0 hides the state view's button, so the null action is never attached.
            StateView.show(state, false, R.string.no_data, 0, null, 27);
        } else {
            ViewUtils.hide(state);
            ViewUtils.show(list);
        }
    }
}
