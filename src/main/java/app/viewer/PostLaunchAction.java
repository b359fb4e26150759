/*
 * Opens a post's detail screen from the v1 home fragment. It first stamps the post with the
 * current category title, then starts ActivityPost, and then shows an interstitial ad from the
 * same activity.
 */
package app.viewer;

import ads.AdManager;

import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import functions.Callback;

import homev1.ContentAdapter;

import kotlin.Unit;

import model.Category;
import model.Post;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

public final class PostLaunchAction extends Lambda implements Callback {
    public final FragmentHomeV1 fragment;

    @Override
    public final Object invoke(Object obj) {
        Post post = (Post) obj;
        NullChecks.checkParameter("post", post);
        FragmentHomeV1 fragment = this.fragment;
        String str = "";
        // The title comes from the static ContentAdapter.currentCategory and is read only while
        // this fragment has a contentAdapter. With no adapter, no category or a null title, the
        // post gets an empty string.
        if (fragment.contentAdapter != null) {
            Category category = ContentAdapter.currentCategory;
            if (category != null) {
                String str2 = category.title;
                if (str2 != null) {
                    str = str2;
                }
            }
        }
        post.setCategoryTitle(str);
        int requestCode = ActivityPost.REQUEST_CODE;
        ActivityPost.Companion.start(fragment.requireActivity(), post);
        // Runs after the post screen has been started.
        AdManager.INSTANCE.showInterstitial(fragment.requireActivity());
        return Unit.INSTANCE;
    }

    public PostLaunchAction(FragmentHomeV1 fragment) {
        super(1);
        this.fragment = fragment;
    }

}
