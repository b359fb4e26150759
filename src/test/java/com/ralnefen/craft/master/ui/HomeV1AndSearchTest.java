/*
 * Covers the older home layout and the search section. In the older layout, a category tab and a
 * subcategory tab pick the posts shown; search filters the chosen tab's posts by title text. Both
 * screens are opened from the drawer on the sample catalogue. Both show posts through a
 * PostsAdapter, whose items give the titles compared here. The last test calls
 * SearchController.matches directly.
 */
package com.ralnefen.craft.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnefen.craft.master.AppTestBase;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.main.ActivityMain;
import com.ralnefen.craft.master.ui.activity.main.fragment.home_v1.FragmentHomeV1;
import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;
import com.ralnefen.craft.master.ui.view.TabLayoutCategories;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.binding.FragmentSearchBinding;
import app.viewer.PostsAdapter;
import databinding.FragmentHomeV1Binding;
import model.Post;
import search.SearchController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeV1AndSearchTest extends AppTestBase {

    /**
     * Reads titles from the adapter's items, in list order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Post post : ((PostsAdapter) list.getAdapter()).items) {
            titles.add(post.title);
        }
        return titles;
    }

    private static void choose(TabLayoutCategories tabs, int position) {
        tabs.getTabAt(position).select();
    }

    @Test
    public void homeV1ShowsTheChosenTabsPostsAndOpensOne() throws Exception {
        ActivityMain main = startApp();
        FragmentHomeV1 v1 = (FragmentHomeV1) openFromDrawer(main, R.id.nav_home_v1);
        FragmentHomeV1Binding ui = (FragmentHomeV1Binding) v1.binding;
        waitFor(() -> shown(ui.rvPosts));

        // On the sample data there are five category tabs: tab 0 is Addons, 1 is Maps and 2 is
        // Mods.
        assertEquals(5, ui.tlCategories.getTabCount());
        assertEquals("Addons", ui.tlCategories.getTabAt(0).getText().toString());
        // Addons shows one post; tab 2 shows both mods, and its subcategory 1 narrows them to
        // "Race Car".
        assertEquals(List.of("Backpack"), titles(ui.rvPosts));
        choose(ui.tlCategories, 2);
        assertEquals(List.of("Laser Sword", "Race Car"), titles(ui.rvPosts));
        choose(ui.tlSubcategories, 1);
        assertEquals(List.of("Race Car"), titles(ui.rvPosts));
        // Maps has no post in its subcategory 1, so the list hides and the state view reads "no
        // data".
        choose(ui.tlCategories, 1);
        assertEquals(List.of("Sky Castle"), titles(ui.rvPosts));
        choose(ui.tlSubcategories, 1);
        assertFalse(shown(ui.rvPosts));
        assertEquals(main.getString(R.string.no_data), ui.svState.text.getText().toString());

        // Back on subcategory 0, idling lets the list lay out its rows before the first one is
        // clicked.
        choose(ui.tlSubcategories, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Opening a post shows one interstitial, measured as the difference from the count before
        // the click.
        int interstitials = AdManager.INSTANCE.interstitialsShown;
        ui.rvPosts.getLayoutManager().findViewByPosition(0).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), post.getComponent().getClassName());
        assertEquals("Maps", new Gson().fromJson(post.getStringExtra("post"), Post.class).category);
        assertEquals(interstitials + 1, AdManager.INSTANCE.interstitialsShown);

        // With the server stopped, the navigation button reloads and the load ends in the error
        // state; the binding is read again after the click instead of reusing ui.
        server.stop();
        navigationButton(ui.toolbar).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FragmentHomeV1Binding reloaded = (FragmentHomeV1Binding) v1.binding;
        waitFor(() -> shown(reloaded.svState) && reloaded.svState.text.getText().toString().equals(main.getString(R.string.error)));
        assertFalse(shown(reloaded.rvPosts));
        assertEquals(main.getString(R.string.error), reloaded.svState.text.getText().toString());
    }

    @Test
    public void searchShowsTheChosenTabsPostsThatMatchTheText() throws Exception {
        ActivityMain main = startApp();
        FragmentSearch search = (FragmentSearch) openFromDrawer(main, R.id.nav_search);
        FragmentSearchBinding ui = (FragmentSearchBinding) search.binding;
        waitFor(() -> shown(ui.rvPosts));
        assertEquals(List.of("Backpack"), titles(ui.rvPosts));
        choose(ui.tlCategories, 2);

        // "SWORD" finds "Laser Sword" even though the case differs.
        ui.etInput.setText("SWORD");
        assertEquals(List.of("Laser Sword"), titles(ui.rvPosts));
        // The text stays when the tab changes: "castle" has no match among the mods but does among
        // the maps.
        ui.etInput.setText("castle");
        assertFalse(shown(ui.rvPosts));
        assertEquals(main.getString(R.string.no_data), ui.svState.text.getText().toString());
        choose(ui.tlCategories, 1);
        assertEquals(List.of("Sky Castle"), titles(ui.rvPosts));

        // The cancel icon empties the text and the tab's posts show again.
        ui.ivCancel.performClick();
        assertEquals("", ui.etInput.getText().toString());
        assertTrue(shown(ui.rvPosts));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ui.rvPosts.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("Sky Castle", new Gson().fromJson(shadowOf(main).getNextStartedActivity().getStringExtra("post"), Post.class).title);
    }

    @Test
    public void aPostMatchesWhenItsTitleContainsTheTextInAnyCase() {
        Post post = new Post();
        post.title = "Laser Sword";
        // A part of the title matches in any case, and so does empty text. "swords" is longer than
        // the title and fails, and a post with no title does not match "a".
        assertTrue(SearchController.matches(post, "laser s"));
        assertTrue(SearchController.matches(post, "WORD"));
        assertTrue(SearchController.matches(post, ""));
        assertFalse(SearchController.matches(post, "swords"));
        assertFalse(SearchController.matches(new Post(), "a"));
    }
}
