/*
 * Holds the views of the help fragment's layout: a toolbar, a category tab row and a web view. The
 * constructor only stores them, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

/** The views of fragment_help. */
public final class FragmentHelpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    /**
     * Typed as TabLayoutCategories, so a selected tab reports its Category.
     */
    public final TabLayoutCategories tlCategories;
    public final WebView webView;

    public FragmentHelpBinding(ConstraintLayout root, Toolbar toolbar, TabLayoutCategories tlCategories, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.tlCategories = tlCategories;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
