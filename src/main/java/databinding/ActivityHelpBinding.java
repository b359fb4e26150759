/*
 * Holds the views of the help activity's layout. The constructor only stores the views it is
 * given, and getRoot returns the ConstraintLayout so the whole layout can be attached through the
 * ViewBinding interface.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

/** The views of activity_help. */
public final class ActivityHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    /**
     * A category tab row, so selections arrive as Category objects.
     */
    public final TabLayoutCategories categories;
    public final WebView webView;

    public ActivityHelpBinding(ConstraintLayout root, Toolbar toolbar, TabLayoutCategories categories, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.categories = categories;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
