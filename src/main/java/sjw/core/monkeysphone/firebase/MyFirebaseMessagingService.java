package sjw.core.monkeysphone.firebase;

import app.core.monkeysphone.T_2;

import badge.BillingData;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** The push-message service; the service component injects it when it is created. */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    BillingData noticeStore;

    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((T_2) generatedComponent()).inject(this);
        }
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
