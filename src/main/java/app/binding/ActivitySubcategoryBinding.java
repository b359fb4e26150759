/*
 * Holds the views of the subcategory screen's layout, made by inflate with no parent view;
 * ActivitySubcategory inflates it and passes recyclerView and stateView on to its adapter and
 * state display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.R;
import com.ralnefen.craft.master.ui.view.StateView;

/** The views of activity_subcategory. */
public final class ActivitySubcategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final StateView stateView;

    public ActivitySubcategoryBinding(ConstraintLayout root, RecyclerView recyclerView, StateView stateView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }

    /**
     * The layout's root must be a ConstraintLayout or the cast throws; the ids rv_posts and
     * sv_state fill recyclerView and stateView, and a missing id leaves that field null.
     */
    public static ActivitySubcategoryBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_subcategory, null, false);
        return new ActivitySubcategoryBinding((ConstraintLayout) view, view.findViewById(R.id.rv_posts), view.findViewById(R.id.sv_state));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
