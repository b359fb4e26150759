/*
 * Owns home v1's RecyclerView, laid out vertically, with a PostsAdapter that reports taps through
 * the given callback. show replaces all of the adapter's items with the given posts.
 */
package homev1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;

import java.util.List;

import app.viewer.PostsAdapter;
import functions.Callback;
import io.reactivex.disposables.CompositeDisposable;
import model.Post;

/** Home v1's post list. */
public final class PostsPresenter {
    public final PostsAdapter adapter;

    public PostsPresenter(FragmentHomeV1 fragment, RecyclerView recyclerView, CompositeDisposable disposables, Callback onPostClick) {
        adapter = new PostsAdapter(onPostClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(adapter);
    }

    public void show(List<Post> posts) {
        // Clearing and then adding copies the posts into the adapter's list; notifyDataSetChanged
        // then redraws every row, since no finer change is reported.
        adapter.items.clear();
        adapter.items.addAll(posts);
        adapter.notifyDataSetChanged();
    }
}
