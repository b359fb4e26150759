/*
 * Fills a horizontal RecyclerView with a post's recipe screenshots, leaving out the first entry.
 * The constructor chooses between the list and the no-images text, copies the entries into images
 * and sets the adapter. ImageAdapter loads each screenshot with Glide, and each ImageViewHolder
 * opens the viewer through MultiClickListener on tap, which reads the same images list.
 */
package recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.craft.master.App;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import model.Post;

import runtime.NullChecks;

import app.binding.ItemScreenshotCutBinding;

import util.ViewUtils;

import java.util.ArrayList;

public final class RecipeGallery {
    /**
     * MultiClickListener hands this list to the image viewer, so adapter positions and viewer
     * positions index the same entries.
     */
    public ArrayList<Post.Screen> images;
    public final ActivityPost activity;
    public final Post recipe;

    public RecipeGallery(ActivityPost activity, Post recipe, RecyclerView rvImages, TextView tvNoImages) {
        NullChecks.checkParameter("activity", activity);
        this.images = new ArrayList<>();
        this.activity = activity;
        this.recipe = recipe;

        // Zero or one entry leaves nothing to show once the first is dropped, so the text is shown
        // and no adapter or layout manager is set.
        if (recipe.recipes.isEmpty() || recipe.recipes.size() == 1) {
            ViewUtils.show(tvNoImages);
            ViewUtils.hide(rvImages);
            return;
        }

        ViewUtils.hide(tvNoImages);
        ViewUtils.show(rvImages);

        // the first entry is not shown in the gallery
        this.images.clear();
        this.images.addAll(recipe.recipes);
        // Example: recipes A, B, C give images B, C at positions 0 and 1.
        this.images.remove(0);

        // The list is filled before the adapter is attached, so the first getItemCount already
        // counts every image.
        rvImages.setAdapter(new ImageAdapter(activity));
        rvImages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    public final class ImageAdapter extends RecyclerView.Adapter {
        public final LayoutInflater inflater;

        public ImageAdapter(Context context) {
            NullChecks.checkParameter("context", context);
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NullChecks.checkParameter("parent", parent);
            return new ImageViewHolder(ItemScreenshotCutBinding.inflate(inflater, parent));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            Post.Screen screen = images.get(position);
            NullChecks.checkParameter("recipe", screen);
            App.ToastHelper toastHelper = App.Companion;
            RequestManager requestManager = Glide.with(App.ToastHelper.getContext());
            Post currentRecipe = RecipeGallery.this.recipe;
            String codeForImages = currentRecipe.id;
            String codeForUrl = currentRecipe.categoryCode;
            String imgName = screen.name;
            NullChecks.checkParameter("postId", codeForImages);
            NullChecks.checkParameter("categoryCode", codeForUrl);
            NullChecks.checkParameter("imgName", imgName);
            // The address is built from the post's category code, then its id, a screens folder
            // and the image name, each null-checked above; ScreenshotTransformation is applied
            // before the image is set into the holder's view.
            String url = "http://images.example/main_catalog/" + codeForUrl + "/" + codeForImages + "/screens/" + imgName;
            RequestBuilder requestBuilder = (RequestBuilder) requestManager
                    .load(url)
                    .transform(new ScreenshotTransformation());
            requestBuilder.into(imageHolder.binding.ivImage);
        }

        @Override
        public final int getItemCount() {
            return images.size();
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ItemScreenshotCutBinding binding;

        public ImageViewHolder(ItemScreenshotCutBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // The listener is attached once per holder and receives the holder itself, so the
            // position is looked up on each click, not fixed when the holder is created.
            binding.ivImage.setOnClickListener(new MultiClickListener(0, RecipeGallery.this, this));
        }
    }
}
