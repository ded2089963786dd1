package dialog;

import model.ModelType;

/** Welfare discount (복지할인): the kind of welfare the customer gets, with its discount (a percent or a won amount without VAT). */
public class BokjiDialog extends PickListDialog {
    public interface OnSelectedListener {
        /** The kind's name, unit and value; a null name for 해당없음. */
        void onSelected(String name, ModelType unit, int value);
    }

    private static final Object[][] KINDS = {{"해당없음", ModelType.PRICE, 0}, {"장애인", ModelType.PERCENT, 35},
            {"국가유공자", ModelType.PERCENT, 35}, {"기초생활수급자", ModelType.PRICE, 26_000},
            {"차상위계층", ModelType.PERCENT, 35}, {"기초연금수급자", ModelType.PERCENT, 50}};

    public static class Builder {
        public BokjiDialog build() {
            BokjiDialog dialog = new BokjiDialog();
            dialog.title = "복지할인";
            for (Object[] kind : KINDS) {
                dialog.rows.add(kind[0]);
            }
            return dialog;
        }
    }

    private OnSelectedListener listener;

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            listener.onSelected(position == 0 ? null : (String) KINDS[position][0], (ModelType) KINDS[position][1],
                    (Integer) KINDS[position][2]);
        }
    }
}
