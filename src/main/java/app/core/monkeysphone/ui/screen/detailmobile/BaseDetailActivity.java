package app.core.monkeysphone.ui.screen.detailmobile;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.core.monkeysphone.P_2;
import app.core.monkeysphone.PermissionBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import session.SessionTimer;

/**
 * The Hilt base of the mobile detail screen, as CableDetailBase is the cable screen's: it builds
 * the activity component lazily and injects the screen's apiService and bannerHelper once its
 * context is available. It also keeps the consultation's session timer (30 minutes; the screen
 * closes when it runs out), paused while the screen is hidden and restarted by onRestart.
 */
abstract class BaseDetailActivity extends PermissionBaseActivity implements GeneratedComponentManagerHolder {
    /** How long a consultation session lasts. */
    static final long SESSION_MILLIS = 30 * 60 * 1000L;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    protected SessionTimer sessionTimer;
    protected final SessionTimer.Listener timerListener = this::finish;

    BaseDetailActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    /** The screen's back handling; the base's back hook hands on to it. */
    protected abstract void onBackRequested();

    @Override
    protected void onBackCallback() {
        onBackRequested();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((P_2) generatedComponent()).inject((MobileDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        sessionTimer = new SessionTimer(SESSION_MILLIS);
        sessionTimer.setListener(timerListener);
        sessionTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sessionTimer != null) {
            sessionTimer.setPaused(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionTimer != null) {
            sessionTimer.stop();
        }
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
