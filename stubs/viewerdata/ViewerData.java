package viewerdata;

import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the image viewer library's builder data, which no registry serves:
 * the images, the loader that puts one into a view, the position to open at and the look.
 */
public final class ViewerData<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int startPosition;
    public int backgroundColor;
    public boolean shouldStatusBarHide = true;

    public ViewerData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }

    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }
}
