/*
 * Runs the launcher through StartApp.launchAndSignIn with a user name and password against
 * BackendStub, restarted before each test, and checks where the user ends up. The right password
 * reaches MainActivity with member index "1" stored, and its noticeStore is the same instance the
 * Hilt app component gives as billingData. A wrong password stays on LoginActivity with an empty
 * member index.
 */
package sjw.core.monkeysphone.ui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.di.AppComponent;

import backend.BackendStub;

import common.DeviceIdHelper;

import dagger.hilt.android.EntryPointAccessors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sjw.core.monkeysphone.ui.screen.login.LoginActivity;

import start.StartApp;

/** The launcher starts the app: a signed-out user signs in and reaches the home screen, injected by the app component. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void signedOutUserSignsInToTheHomeScreen() throws Exception {
        Activity activity = StartApp.launchAndSignIn("demo", "1234");
        assertTrue(activity instanceof MainActivity);
        assertEquals("1", DeviceIdHelper.getMemberIdx(activity));
        // assertSame checks identity, so the component must hand the activity the one app-wide
        // instance rather than a new one.
        assertSame(EntryPointAccessors.fromApplication(activity, AppComponent.class).billingData(),
                ((MainActivity) activity).noticeStore);
    }

    @Test
    public void wrongPasswordStaysOnTheSignInScreen() throws Exception {
        Activity activity = StartApp.launchAndSignIn("demo", "wrong");
        assertTrue(activity instanceof LoginActivity);
        assertEquals("", DeviceIdHelper.getMemberIdx(activity));
    }
}
