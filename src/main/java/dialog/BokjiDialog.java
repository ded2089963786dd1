package dialog;

/** Welfare discount (복지할인): the kind of welfare the customer gets. */
public class BokjiDialog extends PickListDialog {
    public interface OnSelectedListener {
        void onSelected(Object item, Object dialog, int position);
    }

    public static class Builder {
        public BokjiDialog build() {
            BokjiDialog dialog = new BokjiDialog();
            dialog.title = "복지할인";
            for (String kind : new String[] {"해당없음", "장애인", "국가유공자", "기초생활수급자", "차상위계층", "기초연금수급자"}) {
                dialog.rows.add(kind);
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
            listener.onSelected(position == 0 ? null : rows.get(position), this, position);
        }
    }
}
