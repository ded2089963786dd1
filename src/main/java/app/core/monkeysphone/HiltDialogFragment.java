/*
 * Gives a plain DialogFragment the same Hilt wiring as its binding counterpart: a fragment-bound
 * context and layout inflater, a fragment component built once under a lock, and Hilt's view-model
 * factory. On the first attach, the subclass's inject(S_2) runs once. getContext returns null
 * until the fragment is attached, because the wrapper can only be made from a non-null base
 * context.
 */
package app.core.monkeysphone;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the app's plain dialog fragments (no binding), written as BaseComponentDialog is: a fragment-bound
 * context, a lazily built fragment component, injection on the first attach and Hilt's
 * view-model factory. A subclass hands itself to its injector: {@code component.inject(this)}.
 */
public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean useBaseContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Receives the fragment component after super.onAttach and runs at most once per instance.
     */
    protected abstract void inject(S_2 component);

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, useBaseContext is still false and the base context is null, so this
        // returns null.
        if (super.getContext() == null && !useBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Double-checked under componentLock so that concurrent callers share one
                    // manager and one generated component.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves the view models it knows and passes other requests to the default
        // factory given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The base context is non-null only after super.onAttach, so the wrapper is made here and
        // not earlier.
        initContextWrapper();
        if (!injected) {
            injected = true;
            inject((S_2) generatedComponent());
        }
    }
}
