/*
 * Offers one group's partner products as a pick list whose first row means "no choice". The
 * Builder fills the title and rows from ProductCode.valuesFor and can preselect a row. label shows
 * product rows by their label and any other row as text. onPicked turns position 0 into null and
 * any other position into its row before calling the listener.
 */
package partner;

import dialog.PickListDialog;
import model.ProductCode;

/** The partner care product (상조) sold with the line: KT's (교원/보람) or the others' (소노). */
public class PartnerDialog extends PickListDialog {
    public interface OnSelectedListener {
        void onSelected(Object item);
    }

    public static class Builder {
        private final PartnerDialog dialog = new PartnerDialog();

        /** kind 1: KT's products, 0: the others'. */
        public Builder(int kind) {
            // Any kind other than 1 takes the second title and the other product group.
            dialog.title = kind == 1 ? "교원/보람" : "소노";
            dialog.rows.add("선택안함");
            for (ProductCode code : ProductCode.valuesFor(kind == 1)) {
                dialog.rows.add(code);
            }
        }

        public Builder setSelectedItem(Object item) {
            // A null item checks row 0; an item that is not among the rows gets -1 from indexOf.
            dialog.checked = item == null ? 0 : dialog.rows.indexOf(item);
            return this;
        }

        public PartnerDialog build() {
            return dialog;
        }
    }

    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(Object row) {
        return row instanceof ProductCode ? ((ProductCode) row).getLabel() : String.valueOf(row);
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            // Row 0 is the "no choice" row, so the listener receives null for it.
            listener.onSelected(position == 0 ? null : rows.get(position));
        }
    }
}
