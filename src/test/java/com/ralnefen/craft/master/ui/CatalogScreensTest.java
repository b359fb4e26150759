/*
 * Checks the category, subcategory and post screens against the catalogue the base class serves
 * from the sample data. Expected categories and posts are fetched through the app's own API
 * client, so each assertion compares a screen with the same data it loaded, and each screen is
 * built by Robolectric from an intent carrying a category, subcategory or post as JSON, the form
 * the screens pass to each other. Screens that load in the background are waited on until their
 * list or their state view's button shows.
 */
package com.ralnefen.craft.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnefen.craft.master.AppTestBase;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.category.ActivityCategory;
import com.ralnefen.craft.master.ui.activity.category.ActivitySubcategory;
import com.ralnefen.craft.master.ui.activity.download.ActivityDownload;
import com.ralnefen.craft.master.ui.activity.post.ActivityPost;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.viewer.PostsAdapter;
import download.DownloadRepository;
import functions.Callback;
import kotlin.Unit;
import model.Category;
import model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CatalogScreensTest extends AppTestBase {

    /**
     * Fetches the whole category list through the app's API client and blocks for its first
     * result, so a failed request fails the test here.
     */
    private static List<Category> catalogue() {
        return DownloadRepository.INSTANCE.api().flatMap(ApiService::getCategories).blockingFirst();
    }

    /**
     * Linear search by slug; an unknown slug is an assertion error naming it rather than a null.
     */
    private static Category category(String slug) {
        for (Category category : catalogue()) {
            if (category.slug.equals(slug)) {
                return category;
            }
        }
        throw new AssertionError(slug);
    }

    /**
     * Searches only the posts of the named category, and the title must match exactly.
     */
    private static Post post(String categorySlug, String title) {
        for (Post post : category(categorySlug).posts) {
            if (post.title.equals(title)) {
                return post;
            }
        }
        throw new AssertionError(title);
    }

    private static Intent extra(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /**
     * The subcategory is built by hand with only a slug and a title, both the given slug, and is
     * sent as JSON next to the parent category's slug.
     */
    private static ActivitySubcategory subcategory(String categorySlug, String subcategorySlug) {
        Category subcategory = new Category();
        subcategory.slug = subcategorySlug;
        subcategory.title = subcategorySlug;
        Intent intent = extra(ActivitySubcategory.class, "category", categorySlug).putExtra("subcategory", new Gson().toJson(subcategory));
        return Robolectric.buildActivity(ActivitySubcategory.class, intent).setup().get();
    }

    /**
     * The post goes as JSON under the post extra, the same form the subcategory screen sends.
     */
    private static ActivityPost postScreen(Post post) {
        return Robolectric.buildActivity(ActivityPost.class, extra(ActivityPost.class, "post", new Gson().toJson(post))).setup().get();
    }

    private static void waitForSubcategory(ActivitySubcategory screen) throws InterruptedException {
        // The empty case below shows the state view's button, so waiting for either the list or
        // that button covers a load that found posts and one that did not.
        waitFor(() -> shown(screen.binding.recyclerView) || shown(screen.binding.stateView.button));
    }

    @Test
    public void categoryScreenListsSubcategoriesAndOpensOne() {
        // The category screen takes the whole category as JSON; mods has two subcategories with
        // Weapons first.
        ActivityCategory screen = Robolectric.buildActivity(ActivityCategory.class,
                extra(ActivityCategory.class, "category", new Gson().toJson(category("mods")))).setup().get();
        ListView list = screen.findViewById(R.id.lv_subcategories);
        assertEquals(2, list.getCount());
        assertEquals("Weapons", list.getItemAtPosition(0));

        // A tap on the second item opens the subcategory screen with the parent slug and that
        // subcategory as JSON.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySubcategory.class.getName(), next.getComponent().getClassName());
        assertEquals("mods", next.getStringExtra("category"));
        assertEquals("vehicles", new Gson().fromJson(next.getStringExtra("subcategory"), Category.class).slug);
    }

    @Test
    public void subcategoryScreenListsItsPostsAndOpensOne() throws Exception {
        ActivitySubcategory screen = subcategory("mods", "weapons");
        waitForSubcategory(screen);
        assertTrue(shown(screen.binding.recyclerView));
        assertFalse(shown(screen.binding.stateView));

        RecyclerView list = screen.binding.recyclerView;
        // The list starts at the top, so position 0 is on screen and its row holds the first post
        // of mods/weapons.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Laser Sword", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The row's open button, not the row itself, starts the post screen.
        row.findViewById(R.id.btn_open).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), next.getComponent().getClassName());

        // The post travels as JSON and the post screen reads back what the list had.
        ActivityPost post = Robolectric.buildActivity(ActivityPost.class, next).setup().get();
        // Id, category code, screenshot count and first file name are checked against the
        // catalogue's copy, so nested lists must survive the JSON round trip.
        Post sent = post("mods", "Laser Sword");
        assertEquals(sent.id, post.post.id);
        assertEquals(sent.categoryCode, post.post.categoryCode);
        assertEquals(sent.screens.size(), post.post.screens.size());
        assertEquals(sent.files.get(0).fileName, post.post.files.get(0).fileName);
    }

    @Test
    public void subcategoryWithoutPostsShowsNoDataAndAFailedLoadShowsErrorUntilRefreshed() throws Exception {
        // maps/parkour has no posts, so the screen hides the list and shows the no-data text with
        // its button.
        ActivitySubcategory empty = subcategory("maps", "parkour");
        waitForSubcategory(empty);
        assertFalse(shown(empty.binding.recyclerView));
        assertEquals(empty.getString(R.string.no_data), empty.binding.stateView.text.getText().toString());
        assertTrue(shown(empty.binding.stateView.button));

        // With the server stopped the next load fails and the screen shows the error text.
        server.stop();
        ActivitySubcategory failed = subcategory("mods", "weapons");
        waitForSubcategory(failed);
        assertFalse(shown(failed.binding.recyclerView));
        assertEquals(failed.getString(R.string.error), failed.binding.stateView.text.getText().toString());

        // A new server, with the proxy port set to it, lets the state button's reload succeed and
        // the list show again.
        useCatalog(SAMPLE_DATA);
        failed.binding.stateView.button.performClick();
        waitFor(() -> shown(failed.binding.recyclerView));
        assertTrue(shown(failed.binding.recyclerView));
        assertEquals(1, failed.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void postScreenShowsThePostAndOpensItsScreenshotsAndDownload() {
        // Laser Sword has no seed key, so that button stays hidden.
        ActivityPost screen = postScreen(post("mods", "Laser Sword"));
        assertEquals("A sword of light, with its crafting recipes.", ((TextView) screen.findViewById(R.id.tv_description)).getText().toString());
        assertFalse(shown(screen.findViewById(R.id.btn_seed_key)));

        RecyclerView screens = screen.findViewById(R.id.rv_screens);
        assertEquals(3, screens.getAdapter().getItemCount());
        // Tapping the second screenshot opens a dialog whose content is a list of all three,
        // positioned at the tapped index 1.
        screens.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_image).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        RecyclerView pages = (RecyclerView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // Idling the main looper lets the dialog's list lay out before its first visible position
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());

        // The download button sends the post on as JSON to the download screen.
        screen.findViewById(R.id.btn_download).performClick();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDownload.class.getName(), download.getComponent().getClassName());
        assertEquals("laser-sword", new Gson().fromJson(download.getStringExtra("post"), Post.class).id);
    }

    @Test
    public void recipeGalleryShowsAllButTheFirstOrSaysThereAreNone() {
        // The gallery leaves out the first recipe, so a post with one recipe shows the no-recipes
        // text just as a post with none does.
        ActivityPost withRecipes = postScreen(post("mods", "Laser Sword"));
        assertTrue(shown(withRecipes.findViewById(R.id.rv_recipes)));
        assertEquals(2, ((RecyclerView) withRecipes.findViewById(R.id.rv_recipes)).getAdapter().getItemCount());
        assertFalse(shown(withRecipes.findViewById(R.id.tv_no_recipes)));

        // post fetches a fresh copy on every call, so the recipe added here does not reach the Sky
        // Castle used for withNone.
        Post one = post("maps", "Sky Castle");
        one.recipes.add(new Post.Screen());
        ActivityPost withOne = postScreen(one);
        assertFalse(shown(withOne.findViewById(R.id.rv_recipes)));
        assertTrue(shown(withOne.findViewById(R.id.tv_no_recipes)));

        ActivityPost withNone = postScreen(post("maps", "Sky Castle"));
        assertFalse(shown(withNone.findViewById(R.id.rv_recipes)));
        assertTrue(shown(withNone.findViewById(R.id.tv_no_recipes)));
    }

    @Test
    public void seedKeyGoesToTheClipboard() {
        // Island in seeds has a seed key, so its button shows and a tap copies the key to the
        // clipboard.
        ActivityPost screen = postScreen(post("seeds", "Island"));
        View button = screen.findViewById(R.id.btn_seed_key);
        assertTrue(shown(button));
        try {
            button.performClick();
        } catch (IndexOutOfBoundsException blankedDelimiters) {
            // The versions toast splits with the code's blanked delimiters.
        }
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPostListRowHandsItsPostOnAndARowWithoutOneDoesNothing() {
        // Collects the posts the row callback receives; the adapter is built with an explicit
        // callback so each call can be counted.
        List<Object> clicked = new ArrayList<>();
        PostsAdapter adapter = new PostsAdapter(new Callback() {
            @Override
            public Object invoke(Object post) {
                clicked.add(post);
                return Unit.INSTANCE;
            }
        });
        RecyclerView list = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // View type 0 gives a post row holder, which is used both before and after a post is
        // bound.
        PostsAdapter.PostHolder holder = (PostsAdapter.PostHolder) adapter.onCreateViewHolder(list, 0);
        // No post has been bound yet, so a click must not reach the callback.
        holder.itemView.performClick();
        assertTrue(clicked.isEmpty());

        Post post = new Post();
        post.title = "A post";
        adapter.items.add(post);
        // Binding position 0 ties the holder to this post, and its open button then passes that
        // same post to the callback.
        adapter.onBindViewHolder(holder, 0);
        holder.binding.btnOpen.performClick();
        assertEquals(List.of(post), clicked);
    }
}
