package search;

import androidx.fragment.app.Fragment;

import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import model.Post;

/** Opens a post tapped in a fragment's list: a search result, a favourite or a download. */
public final class SearchPostListener extends Lambda implements Callback {
    public final Fragment fragment;

    public SearchPostListener(Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object post) {
        ActivityPost.Companion.start(fragment.requireActivity(), (Post) post);
        return Unit.INSTANCE;
    }
}
