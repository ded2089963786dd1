/*
 * Shows a plain text dialog naming the carrier, model code and option it was built with, titled by
 * the tag it is shown under.
 */
package sheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;

/** The price details of a device model and option of the carrier. */
public class PriceDetailSheet extends DialogFragment {
    public static final class Companion {
        public static PriceDetailSheet newInstance(Carrier carrier, Carrier subCarrier, String deviceId, String modelCode,
                Object modelOption) {
            PriceDetailSheet sheet = new PriceDetailSheet();
            // Missing parts drop out with their space: a null carrier and option with model code
            // "M1" give just "M1", and a carrier adds its enum name and a space in front.
            sheet.text = (carrier == null ? "" : carrier.name() + " ") + modelCode
                    + (modelOption == null ? "" : " " + modelOption);
            return sheet;
        }
    }

    private String text;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(getTag())
                .setMessage(text)
                .setPositiveButton("확인", null)
                .create();
    }
}
