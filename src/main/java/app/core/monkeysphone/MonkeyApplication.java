package app.core.monkeysphone;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt application: it creates the app component (DaggerAppComponent) on first use and injects
 * itself in onCreate. Hilt's activity, fragment and service managers find the component here.
 */
public class MonkeyApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerAppComponent.builder().appModule(new ApplicationContextModule(this)).build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((U_2) generatedComponent()).inject(this);
        }
        super.onCreate();
    }
}
