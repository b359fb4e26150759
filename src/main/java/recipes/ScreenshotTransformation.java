package recipes;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Cuts a screenshot to the size of the view that shows it, keeping its middle. */
public final class ScreenshotTransformation extends CenterCrop {
}
