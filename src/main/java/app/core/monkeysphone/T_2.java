/*
 * Declares the service-scoped component that Dagger implements; its one method fills the
 * push-message service's injected members.
 */
package app.core.monkeysphone;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import sjw.core.monkeysphone.firebase.MyFirebaseMessagingService;

/** The service component: injects the push-message service. */
public abstract class T_2 implements ServiceComponent, GeneratedComponent {
    public abstract void inject(MyFirebaseMessagingService service);
}
