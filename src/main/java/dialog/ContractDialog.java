/*
 * Offers the contract periods 0, 12, 24 and 36 months as rows of a PickListDialog, with the given
 * period checked. Labels turn "0" into 무약정 and the others into a month count. A pick hands the
 * row's string to the listener.
 */
package dialog;

import telecom.Carrier;

/** The contract period (약정기간) of the line, the current one checked. */
public class ContractDialog extends PickListDialog {
    public interface OnSelectedListener {
        void onSelected(Object option);
    }

    public static final class Companion {
        public static ContractDialog newInstance(String period, Carrier carrier) {
            ContractDialog dialog = new ContractDialog();
            dialog.title = "약정기간";
            for (String months : new String[] {"0", "12", "24", "36"}) {
                dialog.rows.add(months);
            }
            // indexOf compares strings, so "24" checks the third row. A period not in the list, or
            // null, gives -1 and nothing is checked.
            dialog.checked = dialog.rows.indexOf(period);
            return dialog;
        }
    }

    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(Object row) {
        // Example: "0" shows 무약정 and "24" shows 24개월.
        return "0".equals(row) ? "무약정" : row + "개월";
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            // Hands back the raw row string, such as "12", not the shown label.
            listener.onSelected(rows.get(position));
        }
    }
}
