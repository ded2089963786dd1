/*
 * Hilt base for MainActivity. It creates the activity component manager lazily and injects
 * MainActivity through its generated injector once a context is available. It also wraps the
 * default view-model factory. Every Hilt step runs only when the application is a
 * GeneratedComponentManager. The saved-state holder taken in onCreate is cleared in onDestroy. The
 * back key passes through the final onBackCallback into onBackPressedAction, which subclasses may
 * override.
 */
package sjw.core.monkeysphone.ui.screen.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.core.monkeysphone.PermissionBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity: injects it once its context is ready, gives it Hilt's view-model
 * factory and routes the back key to onBackPressedAction. Without a Hilt application nothing is
 * injected.
 */
abstract class BaseActivity extends PermissionBaseActivity implements GeneratedComponentManagerHolder {

    /**
     * volatile so the unlocked read in componentManager() sees a fully built manager; the lock
     * object guards its creation.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Keeps a second inject call from injecting again.
     */
    private boolean injected = false;

    BaseActivity() {
        // Registered in the constructor, so injection runs inside super.onCreate, before a
        // subclass's onCreate reads injected fields.
        addOnContextAvailableListener(context -> inject());
    }

    private boolean hasComponent() {
        return getApplication() instanceof GeneratedComponentManager;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasComponent()) {
            // The holder's extras are filled from the default creation extras only when it reports
            // invalid, so view-model saved-state handles can be built.
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null without a component, so clear is skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    protected final void onBackCallback() {
        onBackPressedAction();
    }

    /** The back key; by default it finishes the screen. */
    protected void onBackPressedAction() {
        finish();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer check avoids the lock once the manager exists. The
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected && hasComponent()) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent())
                    .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Without a Hilt application the plain factory is returned unchanged.
        return hasComponent() ? DefaultViewModelFactories.getActivityFactory(this, factory) : factory;
    }
}
