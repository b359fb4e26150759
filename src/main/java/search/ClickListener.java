/*
 * Clears the search field on any click; the fragment's binding is cast to FragmentSearchBinding.
 * Setting the text fires the input's TextWatcher, so the search runs again with an empty query,
 * which matches every post that has a title.
 */
package search;

import android.view.View;

import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;

import app.binding.FragmentSearchBinding;

/** The search field's cancel button: clears the text. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentSearch fragment;

    public ClickListener(int kind, FragmentSearch fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((FragmentSearchBinding) fragment.binding).etInput.setText("");
    }
}
