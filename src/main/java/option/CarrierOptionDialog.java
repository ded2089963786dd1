/*
 * Builds a pick list of three join types, titled with the carrier's name, and forwards the
 * position of the picked row to the listener given to setListener.
 */
package option;

import dialog.PickListDialog;
import telecom.Carrier;

/** The carrier's own join option: new line, number port or device change; the position goes to the listener. */
public class CarrierOptionDialog extends PickListDialog {
    public interface Listener {
        void onOptionSelected(int position);
    }

    public static final class Companion {
        public static CarrierOptionDialog newInstance(Carrier carrier) {
            CarrierOptionDialog dialog = new CarrierOptionDialog();
            // A null carrier leaves only the fixed title text, with no name before it.
            dialog.title = (carrier == null ? "" : carrier.name() + " ") + "가입유형";
            dialog.rows.add("신규가입");
            dialog.rows.add("번호이동");
            dialog.rows.add("기기변경");
            return dialog;
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPicked(int position) {
        // With no listener set, a pick is dropped without effect.
        if (listener != null) {
            listener.onOptionSelected(position);
        }
    }
}
