/*
 * Holds the views of the problems dialog, which are two buttons and three text options; it has no
 * inflate method, so its caller finds each view and passes it in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_problems. */
public final class OptionViews implements ViewBinding {
    public final ConstraintLayout root;
    public final Button cancel;
    public final Button send;
    public final TextView notDownloading;
    public final TextView notWorking;
    public final TextView help;

    /**
     * The six views are stored as given; getRoot returns root, so it must be the dialog layout's
     * top view.
     */
    public OptionViews(ConstraintLayout root, Button cancel, Button send, TextView notDownloading, TextView notWorking, TextView help) {
        this.root = root;
        this.cancel = cancel;
        this.send = send;
        this.notDownloading = notDownloading;
        this.notWorking = notWorking;
        this.help = help;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
