/*
 * Drives the download screen's toolbar menu and its dialogs under Robolectric, and checks the
 * intents, toasts and analytics events they produce. Each test opens a fresh screen for one post
 * in the "Mods" category, passed as JSON in the "post" extra. The recorded YandexMetrica events
 * are emptied before that, so indexes into the list refer only to the current test. The helpers
 * chain together: menu fires a toolbar item and returns the dialog it showed, checked reads that
 * dialog's options, and message walks from the problems dialog to the message dialog and sends
 * text. The rate dialog tests need no helper, because that dialog is already the latest one right
 * after opening.
 */
package com.ralnefen.craft.master.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.activity.download.ActivityDownload;
import com.ralnefen.craft.master.ui.activity.help.ActivityHelp;
import com.yandex.metrica.YandexMetrica;

import java.util.LinkedHashMap;
import java.util.Map;

import model.Post;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadMenuTest {
    private ActivityDownload screen;

    @Before
    public void openDownloadScreen() {
        // The event list is a static field that outlives a test, so it is cleared before the
        // screen opens and can log anything.
        YandexMetrica.events.clear();
        screen = open();
    }

    private static ActivityDownload open() {
        Post post = new Post();
        post.id = "laser-sword";
        post.title = "Laser Sword";
        post.category = "Mods";
        // The title, id and category set here come back in the assertions: "Mods" as the help
        // focus and as the "Category" parameter, the id and title as event parameters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDownload.class).putExtra("post", new Gson().toJson(post));
        return Robolectric.buildActivity(ActivityDownload.class, intent).setup().get();
    }

    /**
     * Performs the toolbar item as if it were tapped, then returns the newest dialog, which is the
     * one the item opened.
     */
    private Dialog menu(int item) {
        ((Toolbar) screen.findViewById(R.id.tb_toolbar)).getMenu().performIdentifierAction(item, 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Index 2 of the relative compound drawables is the end drawable; an option counts as checked
     * when it has one and as unchecked when it is null.
     */
    private static boolean checked(Dialog dialog, int option) {
        return ((TextView) dialog.findViewById(option)).getCompoundDrawablesRelative()[2] != null;
    }

    /** Sends a message from the dialog that 'not working' leads to. */
    private Dialog message(String text) {
        // No option is tapped, so send goes ahead with the dialog's default choice, which the next
        // test shows is "not working".
        Dialog problems = menu(R.id.issue);
        problems.findViewById(R.id.btn_send).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        ((EditText) message.findViewById(R.id.et_message)).setText(text);
        message.findViewById(R.id.btn_send).performClick();
        return message;
    }

    @Test
    public void helpOpensTheHelpOnThePostsCategory() {
        menu(R.id.help);
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityHelp.class.getName(), help.getComponent().getClassName());
        assertEquals("Mods", help.getStringExtra("focusCategory"));
        // A help screen built from the same intent picks tab 0 for "Mods".
        assertEquals(0, Robolectric.buildActivity(ActivityHelp.class, help).setup().get().ui.categories.getSelectedTabPosition());
    }

    @Test
    public void eachProblemMovesTheCheckAndSendLeadsToItsScreen() {
        Dialog problems = menu(R.id.issue);
        assertTrue(checked(problems, R.id.tv_not_working));
        // Tapping an option moves the mark: the tapped option gains the end drawable and the one
        // marked before loses it, as each pair of asserts below checks.
        problems.findViewById(R.id.tv_not_downloading).performClick();
        assertTrue(checked(problems, R.id.tv_not_downloading));
        assertFalse(checked(problems, R.id.tv_not_working));
        problems.findViewById(R.id.tv_other).performClick();
        assertTrue(checked(problems, R.id.tv_other));
        assertFalse(checked(problems, R.id.tv_not_downloading));
        // With "other" chosen, send closes the dialog and starts a screen focused on the post's
        // category.
        problems.findViewById(R.id.btn_send).performClick();
        assertFalse(problems.isShowing());
        assertEquals("Mods", shadowOf(screen).getNextStartedActivity().getStringExtra("focusCategory"));

        // "Not downloading" leads to the message dialog instead, so this time no activity is
        // started.
        Dialog notDownloading = menu(R.id.issue);
        notDownloading.findViewById(R.id.tv_not_downloading).performClick();
        notDownloading.findViewById(R.id.btn_send).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_message));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Cancel closes the dialog.
        Dialog cancelled = menu(R.id.issue);
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertFalse(cancelled.isShowing());
    }

    @Test
    public void aMessageOfMoreThanThreeCharactersIsReportedWithThePost() {
        // "abc" has three characters and is refused: the message dialog stays open, a toast asks
        // for a message and no event is logged. "abcd", one character longer, is accepted.
        Dialog shortMessage = message("abc");
        assertTrue(shortMessage.isShowing());
        assertEquals(screen.getString(R.string.di_issue_enter_your_message), ShadowToast.getTextOfLatestToast());
        assertTrue(YandexMetrica.events.isEmpty());

        Dialog longMessage = message("abcd");
        assertFalse(longMessage.isShowing());
        // Reads the newest event, so any logged earlier do not affect the check.
        YandexMetrica.Event event = YandexMetrica.events.get(YandexMetrica.events.size() - 1);
        assertEquals("Message", event.name);
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("Category", "Mods");
        expected.put("Id", "laser-sword");
        expected.put("Title", "Laser Sword");
        // Version is empty here because the package the next test installs is absent.
        expected.put("Version", "");
        expected.put("Message", "abcd");
        assertEquals(expected, event.parameters);
    }

    @Test
    public void theMessageCarriesTheInstalledGameVersion() {
        // Registering this package with the shadow package manager makes its versionName,
        // "1.20.15", the value sent as "Version".
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        game.versionName = "1.20.15";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        message("It does not start");
        assertEquals("1.20.15", YandexMetrica.events.get(YandexMetrica.events.size() - 1).parameters.get("Version"));
    }

    @Test
    public void yesInTheRateDialogStoresTheFlagAndOpensTheStorePage() {
        // Opening the screen already showed the rate dialog, so it is the latest dialog before any
        // menu is used.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_yes).performClick();
        assertFalse(rate.isShowing());
        // The click event sits at index 0, so opening the screen logged nothing before it.
        assertEquals("ClickYesInRateDialog", YandexMetrica.events.get(0).name);
        assertTrue(screen.ratings.getBoolean("rating_success"));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ralnefen.craft.master", store.getDataString());

        // With the flag stored, reopening the screen adds no shown dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        open();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laterClosesTheRateDialogAndItAsksAgain() {
        Dialog rate = ShadowDialog.getLatestDialog();
        // "Later" leaves the flag false, so reopening shows a different rate dialog.
        rate.findViewById(R.id.btn_later).performClick();
        assertFalse(rate.isShowing());
        assertFalse(screen.ratings.getBoolean("rating_success"));
        open();
        assertTrue(ShadowDialog.getLatestDialog() != rate);
    }
}
