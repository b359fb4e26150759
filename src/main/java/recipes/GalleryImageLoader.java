/*
 * Builds each recipe image's address from the gallery's post: the category code, then the post id,
 * the screens folder and the image name. Glide loads it, tied to the gallery's activity.
 */
package recipes;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import model.Post;
import recipes.RecipeGallery;
import viewerdata.ViewerData;

/** Loads a recipe image of a RecipeGallery into the image viewer. */
public final class GalleryImageLoader implements ViewerData.ImageLoader<Post.Screen> {
    public final RecipeGallery gallery;

    public GalleryImageLoader(RecipeGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void loadImage(ImageView imageView, Post.Screen image) {
        Post post = gallery.recipe;
        // String concatenation writes a null categoryCode, id or name as "null" in the path.
        Glide.with(gallery.activity).load("http://images.example/main_catalog/" + post.categoryCode + "/" + post.id + "/screens/" + image.name).into(imageView);
    }
}
