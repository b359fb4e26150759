package com.ralnefen.craft.master;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import com.ralnefen.craft.master.ui.activity.main.ActivityMain;
import com.ralnefen.craft.master.ui.activity.splash.ActivitySplash;

import catalog.CatalogServer;
import com.ralnefen.craft.master.data.src.database.AppDatabase;

import java.nio.file.Path;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts the catalogue stand-in and points the app's HTTP at it, as a run does. */
public abstract class AppTestBase {
    public static final Path SAMPLE_DATA = Paths.get("stubs/data");
    protected CatalogServer server;

    @Before
    public void startCatalog() throws Exception {
        // The database of an earlier test's app stays in this static; each test's app has its own.
        AppDatabase.instance = null;
        useCatalog(SAMPLE_DATA);
    }

    @After
    public void stopCatalog() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the given data folder and sends the app's HTTP to it. */
    protected void useCatalog(Path data) throws Exception {
        stopCatalog();
        server = new CatalogServer(data, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** Starts the app from its launcher, as Android does, and returns the main screen. */
    protected static ActivityMain startApp() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(ActivityMain.class, next).setup().visible().get();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a drawer entry the way a tap on it does, and returns the fragment it shows. */
    protected static Object openFromDrawer(ActivityMain main, int item) {
        ((NavigationView) main.findViewById(R.id.nv_navigation)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Whether the main screen's drawer opens; the test moves its animation on, as drawing would. */
    protected static boolean drawerOpens(ActivityMain main) {
        DrawerLayout drawer = main.findViewById(R.id.dl_drawer);
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /** The toolbar's navigation button. */
    protected static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The texts on the screen, in view order. */
    protected static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
