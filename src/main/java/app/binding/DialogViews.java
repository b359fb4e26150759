/*
 * Holds the views of the message dialog layout: its root, the text box and the send button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.R;

/** The views of dialog_message. */
public final class DialogViews implements ViewBinding {
    public final View root;
    public final EditText messageInput;
    public final Button send;

    public DialogViews(View root, EditText messageInput, Button send) {
        this.root = root;
        this.messageInput = messageInput;
        this.send = send;
    }

    /**
     * Inflated with no parent, so the root gets no layout params from a container; et_message and
     * btn_send fill messageInput and send, and a missing id leaves that field null.
     */
    public static DialogViews inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_message, null, false);
        return new DialogViews(view, view.findViewById(R.id.et_message), view.findViewById(R.id.btn_send));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
