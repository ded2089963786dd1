/*
 * Shows a two-button confirmation. The positive button starts ContactActivity from the dialog's
 * context, and the negative button, which has no listener, only closes the dialog.
 */
package app.core.monkeysphone.ui.screen.contact;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import sjw.core.monkeysphone.ui.screen.contact.ContactActivity;

/** The detail screen's contact button: asks before opening the customer centre's contact screen. */
public class ContactDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("고객센터")
                .setMessage("고객센터에 문의하시겠습니까?")
                .setPositiveButton("문의하기", (d, w) -> startActivity(new Intent(requireContext(), ContactActivity.class)))
                .setNegativeButton("취소", null)
                .create();
    }
}
