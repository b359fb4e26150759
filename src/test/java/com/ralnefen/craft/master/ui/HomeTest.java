/*
 * Checks the home fragment's category list: its loading, no-data and error states, the order of
 * its categories, and the clicks that open a post or a whole category. Tests either use the sample
 * catalogue or build a small data folder on disk and point the app at it with useCatalog before
 * starting. waitForState returns once the list is shown or the state view's button is visible,
 * which covers a loaded list as well as the no-data and error states, so one wait serves every
 * outcome.
 */
package com.ralnefen.craft.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnefen.craft.master.AppTestBase;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.category.ActivityCategory;
import com.ralnefen.craft.master.ui.activity.main.ActivityMain;
import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;
import com.ralnefen.craft.master.ui.view.StateView;

import databinding.FragmentHomeBinding;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import model.Category;
import model.Post;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * At start the fragment in the main container is the home fragment.
     */
    private static FragmentHome home(ActivityMain main) {
        return (FragmentHome) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static FragmentHomeBinding ui(ActivityMain main) {
        return (FragmentHomeBinding) home(main).binding;
    }

    private static List<String> titles(FragmentHome home) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's items, so their order is the order the adapter holds.
        for (Category category : home.categoriesAdapter.items) {
            titles.add(category.title);
        }
        return titles;
    }

    private static void waitForState(ActivityMain main) throws InterruptedException {
        waitFor(() -> shown(ui(main).rvCategories) || ui(main).svState.button.getVisibility() == View.VISIBLE);
    }

    /** A data folder whose categories have the given slugs, in folder order, each with or without a post. */
    private Path catalog(boolean withPosts, String... slugs) throws Exception {
        // Each category folder is named by its index, "main_catalog/0", "main_catalog/1" and so
        // on, so the folders sort in argument order.
        Path data = folder.newFolder().toPath();
        for (int i = 0; i < slugs.length; i++) {
            Path category = data.resolve("main_catalog/" + i);
            Files.createDirectories(category);
            // Slug and title are both set to the slug, e.g. {"slug":"news","title":"news"}, so
            // comparing titles also checks slug order.
            Files.writeString(category.resolve("category.json"), "{\"slug\":\"" + slugs[i] + "\",\"title\":\"" + slugs[i] + "\"}");
            if (withPosts) {
                // The post folder sits inside its category, as "main_catalog/0/post/post.json".
                addPost(category.resolve("post"));
            }
        }
        return data;
    }

    private static void addPost(Path post) throws Exception {
        Files.createDirectories(post);
        // A post here carries only a title.
        Files.writeString(post.resolve("post.json"), "{\"title\":\"A post\"}");
    }

    @Test
    public void homeListsTheCatalogueAndOpensItsCategoriesAndPosts() throws Exception {
        ActivityMain main = startApp();
        // Right after start, before the load ends, the state view reads "loading".
        assertEquals(main.getString(R.string.loading), ui(main).svState.text.getText().toString());
        waitForState(main);

        assertTrue(shown(ui(main).rvCategories));
        assertFalse(shown(ui(main).svState));
        // The sample catalogue's five categories, in this order.
        assertEquals(List.of("Mods", "Maps", "Seeds", "Skins", "Addons"), titles(home(main)));

        RecyclerView rows = ui(main).rvCategories;
        View firstRow = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Mods", ((TextView) firstRow.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView posts = firstRow.findViewById(R.id.rv_posts);
        View firstPost = posts.getLayoutManager().findViewByPosition(0);
        assertEquals("Laser Sword", ((TextView) firstPost.findViewById(R.id.tv_title)).getText().toString());

        // Both the open button and the click area open the post screen; the second post in the
        // Mods row is "Race Car".
        firstPost.findViewById(R.id.btn_open).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), post.getComponent().getClassName());
        assertEquals("Laser Sword", new Gson().fromJson(post.getStringExtra("post"), Post.class).title);

        posts.getLayoutManager().findViewByPosition(1).findViewById(R.id.v_click).performClick();
        assertEquals("Race Car", new Gson().fromJson(shadowOf(main).getNextStartedActivity().getStringExtra("post"), Post.class).title);

        // "View all" starts the category screen, with the category as JSON.
        firstRow.findViewById(R.id.tv_view_all).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityCategory.class.getName(), category.getComponent().getClassName());
        assertEquals("mods", new Gson().fromJson(category.getStringExtra("category"), Category.class).slug);
    }

    @Test
    public void knownSlugsComeFirstInTheirOrderAndTheOthersKeepTheirs() throws Exception {
        // The input is news, skins, blog, mods, maps. The known slugs come first in the fixed
        // order mods, maps, skins, and the others keep their input order, news before blog.
        useCatalog(catalog(true, "news", "skins", "blog", "mods", "maps"));
        ActivityMain main = startApp();
        waitForState(main);
        assertEquals(List.of("mods", "maps", "skins", "news", "blog"), titles(home(main)));
    }

    @Test
    public void noPostsShowsNoDataAndRefreshLoadsAgain() throws Exception {
        // Neither category has a post, so there is nothing to list.
        Path data = catalog(false, "mods", "maps");
        useCatalog(data);
        ActivityMain main = startApp();
        waitForState(main);

        StateView state = ui(main).svState;
        assertFalse(shown(ui(main).rvCategories));
        assertEquals(main.getString(R.string.no_data), state.text.getText().toString());
        assertEquals(main.getString(R.string.refresh), state.button.getText().toString());

        // One post in category 1 ("maps") is enough: after refresh, both categories are listed,
        // the empty "mods" included.
        addPost(data.resolve("main_catalog/1/post"));
        state.button.performClick();
        waitFor(() -> shown(ui(main).rvCategories));
        assertTrue(shown(ui(main).rvCategories));
        assertFalse(shown(state));
        assertEquals(List.of("mods", "maps"), titles(home(main)));
    }

    @Test
    public void aFailedRequestShowsErrorAndRefreshLoadsAgain() throws Exception {
        // With the server stopped, the first load fails.
        server.stop();
        ActivityMain main = startApp();
        waitForState(main);

        StateView state = ui(main).svState;
        assertFalse(shown(ui(main).rvCategories));
        assertEquals(main.getString(R.string.error), state.text.getText().toString());

        // After the catalogue is set again, refresh loads all five sample categories.
        useCatalog(SAMPLE_DATA);
        state.button.performClick();
        waitFor(() -> shown(ui(main).rvCategories));
        assertTrue(shown(ui(main).rvCategories));
        assertEquals(5, home(main).categoriesAdapter.items.size());
    }
}
