package sjw.core.monkeysphone.firebase;

import app.core.monkeysphone.T_2;

import badge.BillingData;
import badge.Product;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The push-message service; the service component injects it when it is created. A message tells of
 * a new item: its data give the kind ("type", a badge kind such as LIBRARY or GUIDE), the item's
 * "idx" and its "regdate", and the item is marked new under its kind, so that kind's badge shows
 * until it is read.
 */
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
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        try {
            noticeStore.markNew(Product.valueOf(data.get("type")), data.get("idx"), data.get("regdate"));
        } catch (IllegalArgumentException | NullPointerException e) {
            // a message of no badge kind: nothing to mark
        }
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
