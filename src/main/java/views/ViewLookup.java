package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child lookup; hands on to ViewBindings. */
public final class ViewLookup {

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
