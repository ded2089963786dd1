/*
 * Shows the registration dialog in a fresh FragmentActivity with a listener that records the ids
 * it reports, then presses its submit and guide buttons with BackendStub answering. The answers
 * arrive asynchronously, so results are awaited with waitFor, which PrintDialogTest also uses.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.monkeysphone.R;
import backend.BackendStub;
import dialog.ImageDialogFragment;

/** PC-print account registration and its guide against the backend stand-in (its "Y" result). */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    /**
     * The dialog's listener adds each id it reports here.
     */
    final List<String> registered = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Polls up to 250 times, with a 20 ms sleep and a looper idle each time (about 5 seconds). It
     * returns quietly on timeout, so the caller's assertions report any failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    RegisterFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RegisterFragment dialog = new RegisterFragment();
        // The method reference adds each reported id to registered.
        dialog.setListener(registered::add);
        dialog.show(activity.getSupportFragmentManager(), "register");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void acceptedRegistrationReportsTheIdAndCloses() throws Exception {
        RegisterFragment dialog = show();
        ((EditText) dialog.getView().findViewById(R.id.id_input)).setText("print01");
        ((EditText) dialog.getView().findViewById(R.id.password_input)).setText("pw");
        dialog.getView().findViewById(R.id.submit_button).performClick();
        // Waits until the listener has reported at least one id.
        waitFor(() -> !registered.isEmpty());

        assertEquals(List.of("print01"), registered);
        // After an accepted registration, the dialog is expected to be dismissed.
        assertEquals(false, dialog.isAdded());
    }

    @Test
    public void guideOpensTheServersImage() throws Exception {
        RegisterFragment dialog = show();
        dialog.getView().findViewById(R.id.guide_button).performClick();
        // The image dialog is added to this dialog's child manager under its simple class name.
        waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag(ImageDialogFragment.class.getSimpleName()) != null);

        assertNotNull(dialog.getChildFragmentManager().findFragmentByTag(ImageDialogFragment.class.getSimpleName()));
    }
}
