/*
 * Starts ActivityMain and finishes at once without setting a layout, so back from the main screen
 * leaves the app instead of returning here.
 */
package com.ralnefen.craft.master.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.craft.master.ui.activity.main.ActivityMain;

/** The launcher: opens the main screen and closes. */
public final class ActivitySplash extends AppCompatActivity {
    public static int screenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ActivityMain.class));
        finish();
    }
}
