package pager;

import androidx.viewpager.widget.ViewPager;

import ads.overlay.PageCallback;
import listeners.PageListener;

/** Stand-in for the ad SDK's internals that OverlayLauncher names: hands a pager's page events to a listener and a callback, each when present. */
public final class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    public final Object owner;
    public final PageListener listener;
    public final PageCallback callback;

    public PageChangeAdapter(Object owner, PageListener listener, PageCallback callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (callback != null) {
            callback.onPageScrolled(position, offset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
