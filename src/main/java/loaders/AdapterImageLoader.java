/*
 * Lets the image viewer draw an image from its address; Glide loads it with the ImagesAdapter's
 * context, the same way the adapter fills its list items.
 */
package loaders;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import gallery.ImagesAdapter;
import viewerdata.ViewerData;

/** Loads a screenshot of an ImagesAdapter into the image viewer. */
public final class AdapterImageLoader implements ViewerData.ImageLoader<String> {
    public final ImagesAdapter adapter;

    public AdapterImageLoader(ImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadImage(ImageView imageView, String image) {
        Glide.with(adapter.context).load(image).into(imageView);
    }
}
