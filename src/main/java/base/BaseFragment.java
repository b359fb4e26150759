/*
 * Base for fragments that build their view from a binding and tie Rx subscriptions to that view's
 * life: onCreateView makes a fresh CompositeDisposable and the binding, onViewCreated forwards to
 * the subclass's one-argument hook, and onDestroyView disposes the subscriptions and drops the
 * binding.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.craft.master.ui.activity.main.ActivityMain;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A fragment whose view is a binding made in onCreateBinding. Its presenters share one
 * CompositeDisposable, disposed with the view.
 */
public abstract class BaseFragment extends Fragment {
    public ViewBinding binding;
    private CompositeDisposable disposables = new CompositeDisposable();

    public abstract ViewBinding onCreateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new container is needed each time because a disposed CompositeDisposable disposes
        // anything added later, and the fragment can get a new view after onDestroyView.
        disposables = new CompositeDisposable();
        binding = onCreateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** The main screen that shows this fragment. */
    public ActivityMain requireParentScreen() {
        // Throws if the fragment is not attached or its activity is not an ActivityMain.
        return (ActivityMain) requireActivity();
    }

    public CompositeDisposable getScope() {
        return disposables;
    }

    @Override
    public void onDestroyView() {
        disposables.dispose();
        binding = null;
        super.onDestroyView();
    }
}
