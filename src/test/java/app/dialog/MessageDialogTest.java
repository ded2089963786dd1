/*
 * Builds message dialogs with MessageDialogFragment.Builder, shows each in a plain
 * FragmentActivity and clicks its buttons, recording which action ran in a shared list. The tests
 * check that the cancel button is hidden unless setCancel was called. They also check that a
 * button runs only its own action and closes the dialog, and that a dialog brought back by
 * activity recreation is gone.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.monkeysphone.R;

/** The message dialog's buttons as its Builder sets them. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    /**
     * Set by host() before each test, and replaced in the recreation test by its own controller's
     * activity.
     */
    FragmentActivity activity;
    /**
     * Each action appends its name, so the list shows which actions ran and how often.
     */
    final List<String> ran = new ArrayList<>();

    @Before
    public void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    MessageDialogFragment show(MessageDialogFragment.Builder builder) {
        MessageDialogFragment dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "message");
        // Idling the main looper commits the show transaction, so the dialog's view exists on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmRunsItsActionAndCloses() {
        MessageDialogFragment.Builder builder = new MessageDialogFragment.Builder();
        builder.setMessage("사용기간이 만료되었습니다.");
        builder.setConfirm("확인", () -> ran.add("confirm"));
        MessageDialogFragment dialog = show(builder);

        // Only a confirm action was set, so cancel is expected to be GONE.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.dfd_cancel).getVisibility());
        dialog.getView().findViewById(R.id.dfd_confirm).performClick();
        // Idled again so the dismissal finishes before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm ran once and nothing else ran.
        assertEquals(List.of("confirm"), ran);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelShowsOnlyWhenSetAndRunsItsAction() {
        MessageDialogFragment.Builder builder = new MessageDialogFragment.Builder();
        builder.setMessage("변동내역으로 돌아가시겠습니까?");
        builder.setConfirm("확인", () -> ran.add("confirm"));
        builder.setCancel("취소", () -> ran.add("cancel"));
        MessageDialogFragment dialog = show(builder);

        View cancel = dialog.getView().findViewById(R.id.dfd_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), ran);
        // Either state counts as closed, because after one idle the removal may still be in
        // progress.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void aDialogRecreatedBySystemCloses() {
        // Keeps the controller as well as the activity, so recreate can be called on it.
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        MessageDialogFragment.Builder builder = new MessageDialogFragment.Builder();
        builder.setMessage("변동내역으로 돌아가시겠습니까?");
        builder.setConfirm("확인", () -> ran.add("confirm"));
        // Shown on the first activity instance under the tag message.
        show(builder);
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, get() returns the new activity, and its manager is expected to hold no
        // fragment under that tag.
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("message"));
    }
}
