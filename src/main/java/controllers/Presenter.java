/*
 * Lists the downloaded posts of one category for FragmentDownloaded. loadCategory shows loading
 * and reads every downloaded post on an io thread. On the main thread it keeps those of the
 * category with the chosen title and calls show, which hands them to PostsPresenter.show to switch
 * between the list and a 'no data' state.
 */
package controllers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.main.fragment.downloaded.FragmentDownloaded;

import java.util.List;

import app.viewer.PostsAdapter;
import databinding.FragmentDownloadedBinding;
import favourites.PostsPresenter;
import functions.Callback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.Category;
import model.Post;

/** The downloaded posts of the chosen category, read from the app's database. */
public final class Presenter {
    public final FragmentDownloaded fragment;
    public final CompositeDisposable disposables;
    public final PostsAdapter adapter;

    public Presenter(FragmentDownloaded fragment, RecyclerView recyclerView, CompositeDisposable disposables, Callback onPostClick) {
        this.fragment = fragment;
        this.disposables = disposables;
        // Built once; each show replaces its items rather than creating a new adapter.
        adapter = new PostsAdapter(onPostClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        recyclerView.setAdapter(adapter);
    }

    public void loadCategory(Category category) {
        fragment.showLoading();
        // Each selection rereads the whole download table, since the grouping by category happens
        // after the read.
        disposables.add(Observable.fromCallable(() -> AppDatabase.get().downloadDao().posts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(posts -> show(PostsPresenter.postsOf(posts, category)), error -> fragment.showError()));
    }

    public void show(List<Post> posts) {
        // The cast requires the fragment's binding to be a FragmentDownloadedBinding.
        FragmentDownloadedBinding ui = (FragmentDownloadedBinding) fragment.binding;
        PostsPresenter.show(adapter, ui.posts, ui.stateView, posts);
    }
}
