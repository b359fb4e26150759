package w9;

import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import model.Post;

/** Opens a search result. */
public final class SearchPostListener extends Lambda implements Callback {
    public final FragmentSearch fragment;

    public SearchPostListener(FragmentSearch fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object post) {
        ActivityPost.Companion.start(fragment.requireActivity(), (Post) post);
        return Unit.INSTANCE;
    }
}
