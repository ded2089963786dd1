/*
 * Opens a date picker at a start date and hands the picked day, with the service code, to the
 * callback. The Companion copies the date and the code in, and a null start date means today.
 */
package dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import telecom.Carrier;
import common.RecreatedDialogs;

/** The date a service (부가서비스) is kept until; the date picked goes to the callback with the service code. */
public class ServiceEditDialog extends DialogFragment {
    public interface Callback {
        void onServiceEdited(String serviceCode, Calendar date);
    }

    public static final class Companion {
        public static ServiceEditDialog newInstance(Carrier carrier, Carrier subCarrier, Calendar baseDate, String serviceCode) {
            ServiceEditDialog dialog = new ServiceEditDialog();
            // Cloned, so the caller changing its own Calendar later does not move the picker's
            // start day.
            dialog.baseDate = baseDate == null ? Calendar.getInstance() : (Calendar) baseDate.clone();
            dialog.serviceCode = serviceCode;
            return dialog;
        }
    }

    private Calendar baseDate = Calendar.getInstance();
    private String serviceCode;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Months are 0-based both ways, so a picked March arrives as 2 and is stored unchanged.
        return new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // Only the year, month and day are set; the time of day stays the moment of the pick.
            date.set(year, month, day);
            if (callback != null) {
                callback.onServiceEdited(serviceCode, date);
            }
        }, baseDate.get(Calendar.YEAR), baseDate.get(Calendar.MONTH), baseDate.get(Calendar.DAY_OF_MONTH));
    }
}
