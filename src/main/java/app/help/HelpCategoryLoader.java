/*
 * Callback that shows a help category by loading that category's url into the help fragment's
 * WebView. It returns Unit.
 */
package app.help;

import databinding.FragmentHelpBinding;

import com.ralnefen.craft.master.ui.activity.main.fragment.help.FragmentHelp;

import functions.Callback;

import kotlin.Unit;

import model.Category;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

import androidx.viewbinding.ViewBinding;

public final class HelpCategoryLoader extends Lambda implements Callback {
    public final FragmentHelp fragment;

    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        NullChecks.checkParameter("category", category);

        // The binding is read on each call rather than stored here, so the url goes into the
        // WebView of the fragment's current view.
        final ViewBinding binding = fragment.binding;
        NullChecks.checkNotNull(binding);
        ((FragmentHelpBinding) binding).webView.loadUrl(category.url);

        return Unit.INSTANCE;
    }

    public HelpCategoryLoader(FragmentHelp fragment) {
        // Arity 1 for the Kotlin Lambda base, which matches the single Category argument taken by
        // invoke.
        super(1);
        this.fragment = fragment;
    }

}
