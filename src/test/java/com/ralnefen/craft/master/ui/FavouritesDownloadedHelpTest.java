/*
 * Checks the main screen's favourites, downloaded and help sections, and the standalone help
 * screen. Favourites are set on a post screen and downloads are inserted straight into the
 * database. The main app is then started and the section opened from the drawer, and each test
 * waits for the section's list to show before reading its first row. The help tests map a focus
 * category name to a tab, and that tab to the URL loaded in the web view. In the observed order,
 * Mods is at tab 0, Shaders at 3, Seeds at 4 and Skins at 5.
 */
package com.ralnefen.craft.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;



import com.google.gson.Gson;
import com.ralnefen.craft.master.AppTestBase;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.help.ActivityHelp;
import com.ralnefen.craft.master.ui.activity.main.ActivityMain;
import com.ralnefen.craft.master.ui.activity.main.fragment.downloaded.FragmentDownloaded;
import com.ralnefen.craft.master.ui.activity.main.fragment.favourites.FragmentFavourites;
import com.ralnefen.craft.master.ui.activity.main.fragment.help.FragmentHelp;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import app.viewer.PostsAdapter;
import databinding.ActivityHelpBinding;
import databinding.FragmentDownloadedBinding;
import databinding.FragmentFavouritesBinding;
import databinding.FragmentHelpBinding;
import model.DownloadRecord;
import model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouritesDownloadedHelpTest extends AppTestBase {

    /**
     * Builds a post with just an id, a title and a category.
     */
    private static Post post(String id, String title, String category) {
        Post post = new Post();
        post.id = id;
        post.title = title;
        post.category = category;
        return post;
    }

    private static ActivityController<ActivityPost> postScreen(Post post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPost.class).putExtra("post", new Gson().toJson(post));
        return Robolectric.buildActivity(ActivityPost.class, intent).setup();
    }

    /**
     * Reads the first item of the adapter's list, not of the laid-out views.
     */
    private static String firstTitle(PostsAdapter adapter) {
        return adapter.items.get(0).title;
    }

    @Test
    public void aFavouriteSetOnAPostIsListedUnderItsCategory() throws Exception {
        ActivityController<ActivityPost> screen = postScreen(post("laser-sword", "Laser Sword", "Mods"));
        CompoundButton favourite = screen.get().findViewById(R.id.cb_favourite);
        assertFalse(favourite.isChecked());
        favourite.setChecked(true);
        // The post screen is taken through pause, stop and destroy, so none of it is alive when
        // the main app starts.
        screen.pause().stop().destroy();

        ActivityMain main = startApp();
        FragmentFavourites favourites = (FragmentFavourites) openFromDrawer(main, R.id.nav_favourites);
        FragmentFavouritesBinding ui = (FragmentFavouritesBinding) favourites.binding;
        waitFor(() -> shown(ui.rvPosts));
        // The only favourite puts "Mods" at tab 0.
        assertEquals("Mods", ui.tlCategories.getTabAt(0).getText().toString());
        assertEquals("Laser Sword", firstTitle((PostsAdapter) ui.rvPosts.getAdapter()));
        ui.rvPosts.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(ActivityPost.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Taken off the favourites on the post screen: coming back reloads the category.
        AppDatabase.get().favouriteDao().delete("laser-sword");
        // onResume is called by hand on the fragment; the wait below covers a reload that ends
        // after the call returns.
        favourites.onResume();
        // With the category now empty, the state view reads "no data".
        waitFor(() -> ui.svState.text.getText().toString().equals(main.getString(R.string.no_data)));
        assertEquals(main.getString(R.string.no_data), ui.svState.text.getText().toString());

        // On this section the toolbar's navigation button opens the drawer.
        navigationButton(ui.toolbar).performClick();
        assertTrue(drawerOpens(main));
    }

    @Test
    public void aDownloadRecordIsListedInDownloadedAndBackLeavesIt() throws Exception {
        // A skin's download record is inserted directly, with no download, and the section lists
        // it under "Skins".
        AppDatabase.get().downloadDao().insert(new DownloadRecord(post("knight", "Knight", "Skins"), "knight-1", "knight", "knight-1skin.png"));
        ActivityMain main = startApp();
        FragmentDownloaded downloaded = (FragmentDownloaded) openFromDrawer(main, R.id.nav_downloaded);
        FragmentDownloadedBinding ui = (FragmentDownloadedBinding) downloaded.binding;
        waitFor(() -> shown(ui.posts));
        assertEquals("Skins", ui.categories.getTabAt(0).getText().toString());
        assertEquals("Knight", firstTitle((PostsAdapter) ui.posts.getAdapter()));
        ui.posts.getLayoutManager().findViewByPosition(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The opened post travels as JSON in the "post" extra.
        assertEquals("Knight", new Gson().fromJson(opened.getStringExtra("post"), Post.class).title);

        // Here the navigation button acts as back: after idling, the home fragment is in the
        // container again.
        navigationButton(ui.toolbar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof FragmentHome);
    }

    @Test
    public void helpShowsSixTabsAndLoadsTheChosenTabsPage() {
        ActivityMain main = startApp();
        FragmentHelp help = (FragmentHelp) openFromDrawer(main, R.id.nav_help);
        FragmentHelpBinding ui = (FragmentHelpBinding) help.binding;
        // There are six tabs; the first is selected and its Mods page is loaded, and selecting tab
        // 4 loads the seeds page.
        assertEquals(6, ui.tlCategories.getTabCount());
        assertEquals(0, ui.tlCategories.getSelectedTabPosition());
        assertEquals(main.getString(R.string.url_help_mods), shadowOf(ui.webView).getLastLoadedUrl());
        ui.tlCategories.getTabAt(4).select();
        assertEquals(main.getString(R.string.url_help_seeds), shadowOf(ui.webView).getLastLoadedUrl());

        navigationButton(ui.toolbar).performClick();
        assertTrue(drawerOpens(main));
    }

    private static ActivityHelp helpFocused(String focusCategory) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityHelp.class);
        // A null focus leaves the extra out altogether, which the last test uses as the missing
        // case.
        if (focusCategory != null) {
            intent.putExtra("focusCategory", focusCategory);
        }
        return Robolectric.buildActivity(ActivityHelp.class, intent).setup().get();
    }

    @Test
    public void helpScreenSelectsTheFocusedTabAndCloses() {
        ActivityHelp help = helpFocused("Shaders");
        // "Shaders" selects tab 3 and loads its page; the navigation button then finishes the
        // screen.
        assertEquals(3, help.ui.categories.getSelectedTabPosition());
        assertEquals(help.getString(R.string.url_help_shaders), shadowOf(help.ui.webView).getLastLoadedUrl());
        navigationButton(help.ui.toolbar).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void focusMatchesInAnyCaseAndAnUnknownOrMissingOneSelectsTheFirst() {
        // Matching ignores case, so "sKiNs" finds Skins at tab 5. "news" matches no tab and falls
        // back to tab 0, as does a missing extra, which also loads the Mods page.
        ActivityHelpBinding skins = helpFocused("sKiNs").ui;
        assertEquals(5, skins.categories.getSelectedTabPosition());
        assertEquals(0, helpFocused("news").ui.categories.getSelectedTabPosition());
        ActivityHelp missing = helpFocused(null);
        assertEquals(0, missing.ui.categories.getSelectedTabPosition());
        assertEquals(missing.getString(R.string.url_help_mods), shadowOf(missing.ui.webView).getLastLoadedUrl());
    }
}
