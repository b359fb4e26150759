/*
 * Runs the download path end to end under Robolectric. A post is fetched from the catalogue, and
 * its file is downloaded into the app's files folder, recorded in the database, reported as an
 * event and shown as downloaded. Tests wait on DownloadManager's static maps rather than on
 * threads: pendingDownloads holds files still in progress, and downloadedFileNames maps a file id
 * to its file name once a download ends. Both maps are emptied before every test, together with
 * the events. In the screen tests, a tap goes through Dexter's storage permission activity, which
 * tapDownload builds from the intent the screen starts. Other tests call DownloadManager and
 * SaveToGalleryRunnable directly to check paths, records and the catalogue of files on disk.
 */
package com.ralnefen.craft.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.ralnefen.craft.master.AppTestBase;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.data.src.database.AppDatabase;
import com.ralnefen.craft.master.ui.activity.download.ActivityDownload;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import api.ApiService;
import app.download.DownloadManager;
import app.download.SaveToGalleryRunnable;
import download.DownloadRepository;
import model.Category;
import model.Post;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTestBase {

    @Before
    public void forgetDownloads() {
        DownloadManager.pendingDownloads.clear();
        DownloadManager.downloadedFileNames.clear();
        YandexMetrica.events.clear();
    }

    private static Post post(String categorySlug, String title) {
        // Blocks until the API's first list of categories arrives, then matches on both category
        // slug and post title, so the same title in another category does not match.
        for (Category category : DownloadRepository.INSTANCE.api().flatMap(ApiService::getCategories).blockingFirst()) {
            for (Post post : category.posts) {
                if (category.slug.equals(categorySlug) && post.title.equals(title)) {
                    return post;
                }
            }
        }
        // Fails the test with the title that was not found instead of returning null.
        throw new AssertionError(title);
    }

    private static ActivityDownload open(Post post) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDownload.class).putExtra("post", new Gson().toJson(post));
        return Robolectric.buildActivity(ActivityDownload.class, intent).setup().get();
    }

    private static View row(ActivityDownload screen, int index) {
        // Each child of the files list is one file's row.
        return ((LinearLayout) screen.findViewById(R.id.ll_files)).getChildAt(index);
    }

    /** Taps a file's download button and lets Dexter's permission screen answer. */
    private static DexterActivity tapDownload(ActivityDownload screen, int index) {
        row(screen, index).findViewById(R.id.btn_download).performClick();
        // This idle runs the work the click posted, so the permission intent has been started by
        // the time it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dexter = shadowOf(screen).getNextStartedActivity();
        // Sets up Dexter's activity from that intent; the second idle runs what it posts while
        // handling the request.
        DexterActivity permission = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return permission;
    }

    /** Waits until the file's download has ended, well or with an error; before it, its id is not among the downloaded. */
    private static void waitForDownloadEnd(String fileId) throws InterruptedException {
        waitFor(() -> DownloadManager.downloadedFileNames.containsKey(fileId));
    }

    private static void grantStorage() {
        // Tests that call this start with the permission held; the denial test leaves it out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static File downloaded(String fileKey) {
        // Downloads land directly in the files folder under their file key, e.g.
        // "laser-sword.mcpack" or, for a skin, "knight-1skin.png".
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), fileKey);
    }

    @Test
    public void aPostsFileDownloadsIntoTheFilesFolderAndIsRecorded() throws Exception {
        grantStorage();
        Post post = post("mods", "Laser Sword");
        ActivityDownload screen = open(post);
        // The row shows the name on disk, "laser-sword.mcpack", while the download is tracked
        // under the file id "laser-sword-1".
        assertEquals("laser-sword.mcpack", ((TextView) row(screen, 0).findViewById(R.id.tv_name)).getText().toString());
        tapDownload(screen, 0);
        waitForDownloadEnd("laser-sword-1");
        assertEquals("sample mod: laser sword\n", Files.readString(downloaded("laser-sword.mcpack").toPath()));
        assertEquals("Laser Sword", AppDatabase.get().downloadDao().posts().get(0).title);
        YandexMetrica.Event event = YandexMetrica.events.get(YandexMetrica.events.size() - 1);
        assertEquals("DownloadItem", event.name);
        assertEquals("Mods", event.parameters.get("Category"));
        assertEquals(screen.getString(R.string.downloaded), ((TextView) row(screen, 0).findViewById(R.id.tv_state)).getText().toString());

        // Two direct starts of the same file in a row: the second finds the first still pending
        // and shows the "downloading already" toast.
        DownloadManager.INSTANCE.startDownload(post.files.get(0), post);
        DownloadManager.INSTANCE.startDownload(post.files.get(0), post);
        assertEquals(screen.getString(R.string.act_download_toast_downloading_already), ShadowToast.getTextOfLatestToast());
        // Waits for that download to leave the pending map, so it does not run on after the test
        // ends.
        waitFor(() -> DownloadManager.pendingDownloads.isEmpty());
    }

    @Test
    public void aSkinDownloadsUnderItsIdAndIsCopiedToTheGallery() throws Exception {
        grantStorage();
        ActivityDownload screen = open(post("skins", "Knight"));
        tapDownload(screen, 0);
        waitForDownloadEnd("knight-1");
        // A skin's name on disk is its file id followed by the file's name, "knight-1" +
        // "skin.png", and its size matches the sample file.
        assertTrue(downloaded("knight-1skin.png").isFile());
        assertEquals(Files.size(SAMPLE_DATA.resolve("main_catalog/skins/knight/skin.png")), downloaded("knight-1skin.png").length());
        boolean inGallery = false;
        // Scans every insert the screen's content resolver saw; |= keeps the result true once any
        // insert into external images carries the skin's display name.
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement insert : shadowOf(screen.getContentResolver()).getInsertStatements()) {
            inGallery |= insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    && "knight-1skin.png".equals(insert.getContentValues().getAsString("_display_name"));
        }
        assertTrue(inGallery);
        // A successful skin download shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        YandexMetrica.Event event = YandexMetrica.events.get(YandexMetrica.events.size() - 1);
        assertEquals("DownloadItem", event.name);
        assertEquals("Skins", event.parameters.get("Category"));
    }

    @Test
    public void aFileMissingOnTheServerGivesTheErrorToastAndLeavesThePending() throws Exception {
        grantStorage();
        Post post = post("mods", "Race Car");
        // Renaming the file points the download at a path the server lacks.
        post.files.get(0).fileName = "missing.mcpack";
        ActivityDownload screen = open(post);
        tapDownload(screen, 0);
        waitForDownloadEnd("race-car-1");
        assertEquals(screen.getString(R.string.act_download_toast_downloading_error, "missing.mcpack"), ShadowToast.getTextOfLatestToast());
        // After the failure, nothing is recorded and the row's state text stays empty.
        assertTrue(AppDatabase.get().downloadDao().posts().isEmpty());
        assertEquals("", ((TextView) row(screen, 0).findViewById(R.id.tv_state)).getText().toString());
        // The failure reads the file's size once; nothing polls it afterwards.
        waitFor(() -> progressReads() > 0);
        // The 400 ms pause gives a poll time to log a second size line, which the count of 1 rules
        // out.
        Thread.sleep(400);
        assertEquals(1, progressReads());
    }

    private static long progressReads() {
        // Counts the DownloadManager log lines that report a file size.
        return ShadowLog.getLogsForTag("DownloadManager").stream().filter(log -> log.msg.startsWith("File size: ")).count();
    }

    @Test
    public void filePathsStayInTheFilesFolder() throws Exception {
        String folder = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        // A plain name resolves inside the files folder; a name climbing out with "../" gives the
        // empty string.
        assertEquals(folder + File.separator + "map.mcworld", DownloadManager.getFilePath("map.mcworld"));
        assertEquals("", DownloadManager.getFilePath("../x"));
        assertFalse(DownloadManager.fileExists("map.mcworld"));
        Files.writeString(downloaded("map.mcworld").toPath(), "map");
        assertTrue(DownloadManager.fileExists("map.mcworld"));
        // A real file one level above the files folder is still not reported through "../outside".
        Files.writeString(new File(folder).getParentFile().toPath().resolve("outside"), "x");
        assertFalse(DownloadManager.fileExists("../outside"));
    }

    @Test
    public void aSecondDownloadOfAFileUpdatesItsRecord() throws Exception {
        Post post = post("mods", "Laser Sword");
        // Runs the runnable directly on the post's first file, with no screen and no network
        // download.
        new SaveToGalleryRunnable(new DownloadManager.DownloadTask(DownloadManager.INSTANCE, post, post.files.get(0))).run();
        post.title = "Laser Sword 2";
        // Saving the same file again under a new title leaves one record, holding the new title.
        new SaveToGalleryRunnable(new DownloadManager.DownloadTask(DownloadManager.INSTANCE, post, post.files.get(0))).run();
        List<Post> records = AppDatabase.get().downloadDao().posts();
        assertEquals(1, records.size());
        assertEquals("Laser Sword 2", records.get(0).title);
    }

    @Test
    public void theCatalogueOfDownloadedFilesHoldsTheRecordedFilesThatAreThere() throws Exception {
        Post post = post("mods", "Laser Sword");
        // Two posts are recorded, but only the mod's file is then written to disk.
        new SaveToGalleryRunnable(new DownloadManager.DownloadTask(DownloadManager.INSTANCE, post, post.files.get(0))).run();
        Post other = post("maps", "Sky Castle");
        new SaveToGalleryRunnable(new DownloadManager.DownloadTask(DownloadManager.INSTANCE, other, other.files.get(0))).run();
        Files.writeString(downloaded("laser-sword.mcpack").toPath(), "mod");
        // The wait shows the map fills after the call returns; the recorded map whose file is not
        // on disk is left out.
        DownloadManager.loadCatalog();
        waitFor(() -> !DownloadManager.downloadedFileNames.isEmpty());
        assertEquals("laser-sword.mcpack", DownloadManager.downloadedFileNames.get("laser-sword-1"));
        assertFalse(DownloadManager.downloadedFileNames.containsKey("sky-castle-1"));
    }

    @Test
    public void storageDeniedForGoodOffersTheAppsSettings() {
        ActivityDownload screen = open(post("mods", "Laser Sword"));
        // Clears earlier alert dialogs, so the latest one is the dialog the denial shows.
        ShadowAlertDialog.reset();
        DexterActivity permission = tapDownload(screen, 0);
        // Answers Dexter's request with a denial of the storage permission.
        permission.onRequestPermissionsResult(42, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial nothing is queued.
        assertTrue(DownloadManager.pendingDownloads.isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // If the permission request intent was recorded first, it is skipped so that the settings
        // intent is read next.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(settings.getAction())) {
            settings = shadowOf(screen).getNextStartedActivity();
        }
        // The positive button opens the details settings page for the app's own package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.ralnefen.craft.master", settings.getDataString());
    }
}
