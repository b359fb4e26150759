/*
 * Opens the post screen when a post cell is tapped, passing the cell's post to ActivityPost as
 * Gson JSON and then running the activity transition.
 */
package categories;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;


import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import model.Post;

import runtime.NullChecks;

import transitions.ActivityTransitions;

public final class OpenPostListener implements View.OnClickListener {
    public final SubcategoryAdapter adapter;
    public final SubcategoryAdapter.PostHolder cell;

    public OpenPostListener(SubcategoryAdapter.PostHolder cell, SubcategoryAdapter adapter) {
        this.cell = cell;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View arg0) {
        NullChecks.checkParameter("", this.cell);
        NullChecks.checkParameter("", this.adapter);
        Post cellTag = this.cell.post;
        // A cell with no post bound does nothing on click.
        if (cellTag != null) {
            Activity activity = this.adapter.activity;
            activity.getClass();
            Intent intent = new Intent(activity, ActivityPost.class);
            // The post is passed as JSON text under the "post" extra, not as a parcel.
            intent.putExtra("post", new Gson().toJson(cellTag));
            activity.startActivity(intent);
            ActivityTransitions.INSTANCE.transition(activity);
        }
    }
}
