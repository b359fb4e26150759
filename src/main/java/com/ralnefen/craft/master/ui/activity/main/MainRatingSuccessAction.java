/*
 * Zero-argument action that sets rating_success to true through the main activity's ratings object
 * and then passes that activity to RatingHelper.onRatingSuccess, returning Unit.
 */
package com.ralnefen.craft.master.ui.activity.main;

import rating.RatingHelper;

import functions.Action;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MainRatingSuccessAction extends Lambda implements Action {
    public final ActivityMain activity;

    public MainRatingSuccessAction(ActivityMain activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.ratings.putBoolean("rating_success", true);
        RatingHelper.onRatingSuccess(this.activity);
        return Unit.INSTANCE;
    }
}
