/*
 * Adds Hilt injection to a dialog fragment. A lazily built component manager supplies the
 * generated component. onAttach wraps the host context and triggers a single injection. getContext
 * and onGetLayoutInflater then hand out the wrapped context. The stored wrapper, the injected flag
 * and the manager live on the instance for its whole life.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt 주입을 담당하는 다이얼로그 프래그먼트의 부모 클래스.
 * 컴포넌트 매니저를 지연 생성하고, onAttach 시점에 한 번만 주입을 수행한다.
 */
abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * The wrapped context is built once from super.getContext() and reused; later calls to initContext keep
     * the first wrapper even if the base context changes.
     */
    private ContextWrapper baseContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context; when it
     * is true, getContext returns the stored wrapper even after super.getContext() becomes null.
     */
    private boolean contextInjected;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked null test in componentManager sees a fully built manager
     * from any thread; componentLock guards its creation.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void initContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no host context and the flag is false.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    protected void injectOnce() {
        // The flag is set before the listener runs because both onAttach overloads reach this method, and
        // injection must happen only once.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener) generatedComponent()).onResult((ScreenCaptureFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Re-clones the inflater with a component-aware wrapper, so views inflated by this
        // fragment get the Hilt context.
        return layoutInflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory so that Hilt view models can also be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must target the same activity as the stored wrapper; otherwise
        // checkState throws with the given message.
        Preconditions.checkState(this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }
}
