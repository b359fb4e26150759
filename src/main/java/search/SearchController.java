/*
 * Keeps the current tab's posts and the typed query. Changing either one reruns update, which
 * refills the adapter with the matching posts in their original order. update then switches the
 * fragment between its empty and content states. The tab's list is kept by reference, not copied.
 */
package search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.viewer.PostsAdapter;
import io.reactivex.disposables.CompositeDisposable;
import model.Post;

/** The search results: the chosen tab's posts whose title contains the typed text. */
public final class SearchController {
    public final FragmentSearch fragment;
    public final PostsAdapter adapter;
    public List<Post> posts = new ArrayList<>();
    public String query = "";

    public SearchController(FragmentSearch fragment, RecyclerView recyclerView, CompositeDisposable scope, SearchPostListener listener) {
        this.fragment = fragment;
        adapter = new PostsAdapter(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(adapter);
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
        update();
    }

    public void setQuery(String query) {
        this.query = query;
        update();
    }

    /** A post matches when its title contains the text, case ignored. */
    public static boolean matches(Post post, String query) {
        // Locale.ROOT avoids locale-specific case rules, such as the Turkish dotless i. A null
        // title never matches, an empty query matches every titled post, and a null query throws.
        // Example: title "Sky Castle" and query "castle" give "sky castle".contains("castle"),
        // which is a match.
        return post.title != null && post.title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /**
     * The list is rebuilt from scratch on every change, so there is no stale state; an empty
     * result shows the empty state.
     */
    private void update() {
        adapter.items.clear();
        for (Post post : posts) {
            if (matches(post, query)) {
                adapter.items.add(post);
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.items.isEmpty()) {
            fragment.showEmpty();
        } else {
            fragment.showContent();
        }
    }
}
