/*
 * Handles taps on home v1's toolbar menu. The refresh item asks the fragment's parent screen to
 * refresh and reports the tap as handled; every other item returns false.
 */
package homev1menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;

/** Home v1's toolbar menu: its refresh item reloads the screen. */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final FragmentHomeV1 fragment;

    public MenuItemClickListener(FragmentHomeV1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            fragment.requireParentScreen().refresh();
            return true;
        }
        return false;
    }
}
