/*
 * Retry action for the home screen's error state. When invoked, it reloads categories through the
 * fragment's presenter, does nothing if the presenter is null, and returns Unit.
 */
package app.home;

import com.ralnefen.craft.master.ui.activity.main.fragment.home.FragmentHome;

import functions.Action;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ReloadOnError extends Lambda implements Action {
    public final FragmentHome fragment;

    public ReloadOnError(FragmentHome ui) {
        // Arity 0, because the action is invoked with no arguments.
        super(0);
        this.fragment = ui;
    }

    @Override
    public final Object invoke() {
        final FragmentHome ui = fragment;
        final HomeCategoryController presenter = ui.presenter;
        if (presenter != null) {
            presenter.loadCategories();
        }
        return Unit.INSTANCE;
    }

}
