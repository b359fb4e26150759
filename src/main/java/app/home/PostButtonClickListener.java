/*
 * Opens the post detail screen when a post in the home categories list is clicked. It uses the
 * post bound to the holder and the activity of the fragment stored in the adapter.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import home.HomeCategoriesAdapter;

import model.Post;

import runtime.NullChecks;

public final class PostButtonClickListener implements View.OnClickListener {
    public final HomeCategoriesAdapter.PostHolder holder;
    public final HomeCategoriesAdapter owner;

    @Override
    public final void onClick(View view) {
        HomeCategoriesAdapter.PostHolder holder2 = holder;
        HomeCategoriesAdapter adapter = owner;
        NullChecks.checkParameter("this$0", holder2);
        NullChecks.checkParameter("this$1", adapter);
        Post post = holder2.post;
        // A holder with no bound post ignores the click.
        if (post != null) {
            Fragment activity = adapter.activity;
            activity.getClass();
            int requestCode = ActivityPost.REQUEST_CODE;
            // requireActivity() throws if the fragment is not attached to an activity at click
            // time.
            ActivityPost.Companion.start(activity.requireActivity(), post);
        }
    }

    public PostButtonClickListener(HomeCategoriesAdapter.PostHolder holder, HomeCategoriesAdapter categoryAdapter) {
        this.holder = holder;
        this.owner = categoryAdapter;
    }

}
