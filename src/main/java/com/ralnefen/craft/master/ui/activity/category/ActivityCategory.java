package com.ralnefen.craft.master.ui.activity.category;

import androidx.appcompat.app.AppCompatActivity;

/** The category screen, opened with the category's JSON under "category". */
public final class ActivityCategory extends AppCompatActivity {
    public static final int REQUEST_CODE = 2;
}
