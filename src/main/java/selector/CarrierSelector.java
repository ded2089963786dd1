package selector;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;

/** The carrier picker's result: the popup that chose (may be null) and the carrier pair. */
public class CarrierSelector {
    public interface OnSelectListener {
        void onSelected(DialogFragment popup, Carrier carrier, Carrier subCarrier);
    }
}
