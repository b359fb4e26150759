/*
 * Takes the loaded catalogue as an Object, casts it to List<Category> and passes it to
 * TabController.onLoaded, returning Unit as a Kotlin function must. The cast is unchecked, so a
 * list of the wrong element type fails only when its elements are used.
 */
package search;

import java.util.List;

import functions.Callback;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import model.Category;

/** Hands the loaded catalogue to the search screen's tabs. */
public final class TabsLoadedCallback extends Lambda implements Callback {
    public final TabController controller;

    public TabsLoadedCallback(TabController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object catalogue) {
        controller.onLoaded((List<Category>) catalogue);
        return Unit.INSTANCE;
    }
}
