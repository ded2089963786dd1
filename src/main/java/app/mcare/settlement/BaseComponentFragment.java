/*
 * Connects a binding-based fragment to Hilt. The first attach wraps the host context in a Hilt
 * ContextWrapper, a FragmentComponentManager is created lazily on demand, and its component
 * injects this instance exactly once. getContext and onGetLayoutInflater return the wrapped
 * context, so inflated views and context lookups see the fragment component. ViewModels come from
 * Hilt's fragment factory. Neither the wrapper nor the injected flag is ever reset, so attaching
 * to a second activity fails.
 */
package app.mcare.settlement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class BaseComponentFragment<VM extends ViewModel, VB extends ViewBinding> extends BaseBindingDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created from the host context on the first attach and kept afterwards; onAttach(Activity)
     * compares later activities against it.
     */
    private ContextWrapper contextWrapper;
    private boolean useBaseContext;
    /**
     * Volatile so a thread skipping the lock in componentManager() never reads a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injection starts, so repeated attach callbacks cannot inject a second time.
     */
    private boolean injected = false;

    BaseComponentFragment(Function3 inflate) {
        super(inflate);
    }

    /**
     * The wrapper and the fix flag are both derived from the host context once, on the first call.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached fragments have a null framework context; null is returned then unless the fix
        // flag is disabled, in which case the kept wrapper is returned.
        if (super.getContext() == null && !this.useBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater2 = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper so views inflated for this fragment resolve
        // the fragment component.
        return layoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater2, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is only entered while the manager is missing, and the
        // inner check keeps creation to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Injection casts the component to ComponentFragmentInjector and this instance to
        // ComponentFragment.
        if (!this.injected) {
            this.injected = true;
            ((ComponentFragmentInjector) generatedComponent()).inject((ComponentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory in Hilt's fragment factory for ViewModels
        // requested from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Fails when a wrapper already exists for another activity, as happens when one instance
        // is attached to a new host.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Same setup as the Activity overload, minus the same-activity check.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
