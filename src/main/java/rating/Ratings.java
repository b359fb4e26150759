/*
 * Keeps boolean flags in a private preferences file named "ratings". A key that was never written
 * reads as false, and writes use apply(), which saves in the background without blocking the
 * caller.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's rating flags, kept in its preferences. */
public final class Ratings {
    public final SharedPreferences preferences;

    public Ratings(Context context) {
        preferences = context.getSharedPreferences("ratings", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
