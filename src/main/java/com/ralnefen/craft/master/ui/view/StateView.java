package com.ralnefen.craft.master.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import functions.Action;
import recipes.ActionClickListener;

/** Shows a screen's state in place of its content: a progress or a text, and an optional button. */
public final class StateView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;

    public final ProgressBar progress;
    public final TextView text;
    public final Button button;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        button = new MaterialButton(context);
        addView(progress);
        addView(text);
        addView(button);
    }

    /**
     * Shows the view with a progress or not, a text and, when buttonTextRes is set, a button that
     * runs the action. The mask is the callers' record of the arguments they left at their defaults.
     */
    public static void show(StateView view, boolean inProgress, int textRes, int buttonTextRes, Action action, int mask) {
        view.setVisibility(View.VISIBLE);
        view.progress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        view.text.setText(textRes);
        view.button.setVisibility(buttonTextRes != 0 ? View.VISIBLE : View.GONE);
        if (buttonTextRes != 0) {
            view.button.setText(buttonTextRes);
            view.button.setOnClickListener(new ActionClickListener(1, action));
        }
    }
}
