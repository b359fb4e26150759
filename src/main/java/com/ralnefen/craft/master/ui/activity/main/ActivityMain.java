/*
 * Hosts one fragment container inside a navigation drawer. onCreate wires the navigation view so
 * that picking an entry calls open and then closes the drawer. open swaps the container's fragment
 * and records the swap on the back stack, and refresh rebuilds whichever fragment is showing.
 * Ratings is created before the rating dialog that needs it.
 */
package com.ralnefen.craft.master.ui.activity.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.main.fragment.downloaded.FragmentDownloaded;
import com.ralnefen.craft.master.ui.activity.main.fragment.favourites.FragmentFavourites;
import com.ralnefen.craft.master.ui.activity.main.fragment.help.FragmentHelp;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;
import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;
import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;

import rating.RatingHelper;
import rating.Ratings;

/** The main screen: a drawer whose entries open the main fragments, home first. */
public final class ActivityMain extends AppCompatActivity {
    public DrawerLayout drawer;
    public Ratings ratings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ratings = new Ratings(this);
        drawer = findViewById(R.id.dl_drawer);
        NavigationView navigation = findViewById(R.id.nv_navigation);
        // Returning true marks the picked entry as the selected one in the navigation view.
        navigation.setNavigationItemSelectedListener(item -> {
            open(item.getItemId());
            drawer.closeDrawers();
            return true;
        });
        // A saved state means the fragment manager is restoring the previous fragment. Home is
        // placed and the rating dialog offered only on a fresh start, not again after each
        // recreation.
        if (savedInstanceState == null) {
            // Not added to the back stack, so back from the first home screen leaves the activity.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new FragmentHome()).commit();
            RatingHelper.showRateDialog(this, ratings, new MainRatingSuccessAction(this));
        }
    }

    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    /** Shows the fragment of a drawer entry; back returns to the screen before. */
    public void open(int itemId) {
        // Any id not listed here falls back to FragmentHome, and a new fragment is built on every
        // call.
        Fragment fragment = itemId == R.id.nav_home_v1 ? new FragmentHomeV1()
                : itemId == R.id.nav_search ? new FragmentSearch()
                : itemId == R.id.nav_favourites ? new FragmentFavourites()
                : itemId == R.id.nav_downloaded ? new FragmentDownloaded()
                : itemId == R.id.nav_help ? new FragmentHelp()
                : new FragmentHome();
        // With the back stack entry, opening search, then favourites, then pressing back returns
        // to search.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).addToBackStack(null).commit();
    }

    /** Builds the shown screen again, which loads the catalogue again. */
    public void refresh() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Detaching and reattaching recreates the fragment's views while keeping the same fragment
        // instance.
        getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }
}
