package dialog;

/** The pre-reservation form of the detail screen: the device the spec view shows goes with it. */
public class SubFormDialog extends FormDialog {
    public static class Builder extends FormDialog.Builder {
        public Builder(boolean phone) {
            super(phone);
        }

        @Override
        protected FormDialog create() {
            return new SubFormDialog();
        }
    }

    private Object detailHelper;

    public void setDetailHelper(Object detailHelper) {
        this.detailHelper = detailHelper;
    }
}
