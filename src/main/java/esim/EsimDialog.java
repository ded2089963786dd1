/*
 * Shows a one-button notice that the device can be opened on eSIM, prefixed with the carrier's
 * name when one is given. The factory puts the title and the carrier's name into the arguments,
 * and onCreateDialog reads them back from there.
 */
package esim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;

/** The eSIM notice of the carrier. */
public class EsimDialog extends DialogFragment {
    public static final class Companion {
        public static EsimDialog newInstance(String title, Carrier carrier) {
            EsimDialog dialog = new EsimDialog();
            Bundle args = new Bundle();
            args.putString("title", title);
            // A null carrier stores a null name, and the message then starts with no prefix.
            args.putString("carrierName", carrier == null ? null : carrier.name());
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String carrierName = requireArguments().getString("carrierName");
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage((carrierName == null ? "" : carrierName + " ") + "eSIM으로 개통할 수 있는 단말기입니다.")
                .setPositiveButton("확인", null)
                .create();
    }
}
