/*
 * Registers itself on the input when constructed and, after each edit, passes the whole current
 * text to the fragment's searchController. Only afterTextChanged does anything. The controller
 * must already exist before the first edit, including edits made in code such as the clear
 * button's.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralnefen.craft.master.ui.activity.main.fragment.search.FragmentSearch;

import io.reactivex.disposables.CompositeDisposable;

/** Searches again each time the text changes. */
public final class SearchInputWatcher implements TextWatcher {
    public final FragmentSearch fragment;

    public SearchInputWatcher(FragmentSearch fragment, EditText input, CompositeDisposable scope) {
        this.fragment = fragment;
        // Registration happens here, so building a second watcher for the same input would run
        // each search twice.
        input.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        fragment.searchController.setQuery(text.toString());
    }
}
