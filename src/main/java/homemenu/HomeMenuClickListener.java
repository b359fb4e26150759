/*
 * Handles taps on the home toolbar menu. The refresh item asks the FragmentHome's presenter to
 * load the categories again and reports the tap as handled. Any other item, or refresh while there
 * is no presenter, returns false, so the tap is left to other handlers.
 */
package homemenu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;

/** The home toolbar's menu: its refresh item loads the categories again. */
public final class HomeMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final FragmentHome fragment;

    public HomeMenuClickListener(FragmentHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.refresh && fragment.presenter != null) {
            fragment.presenter.loadCategories();
            return true;
        }
        return false;
    }
}
