/*
 * Keeps the application object and its context in static fields from onCreate onward, so code with
 * no context of its own can read them, and shows toasts through them.
 */
package com.ralnefen.craft.master;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import app.download.DownloadManager;

/** The application: keeps itself for the code that needs a context, and shows toasts. */
public final class App extends Application {
    public static final ToastHelper Companion = new ToastHelper();
    public static App app;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Set before the catalogue load starts, since AppDatabase.get builds the database with the
        // context read through ToastHelper.getContext.
        context = this;
        DownloadManager.loadCatalog();
    }

    /** The companion: the members the code calls as App.ToastHelper. */
    public static final class ToastHelper {

        public static Context getContext() {
            return context;
        }

        public static App getApp() {
            return app;
        }

        /**
         * The helper argument is ignored; the toast uses the stored context.
         */
        public static void showToast(ToastHelper helper, int resId) {
            showToast(context, resId);
        }

        public static void showToast(Context context, int resId) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }

        public static void showToast(String text, boolean longDuration) {
            Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }

        /**
         * The string resource is formatted with arg and shown as a short toast.
         */
        public static void showToastWithArg(int resId, String arg) {
            showToast(context.getString(resId, arg), false);
        }
    }
}
