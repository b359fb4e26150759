/*
 * Zero-argument action that sets rating_success to true through the download activity's ratings
 * object and then calls RatingHelper.onRatingSuccess with that activity, returning Unit with no
 * other result.
 */
package com.ralnefen.craft.master.ui.activity.download;

import rating.RatingHelper;

import functions.Action;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RatingSuccessAction extends Lambda implements Action {
    public final ActivityDownload activity;

    public RatingSuccessAction(ActivityDownload activity) {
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
