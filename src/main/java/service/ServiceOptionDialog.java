package service;

import java.util.List;

import dialog.PickListDialog;
import model.DetailModel;
import model.PlanInfo;

/** One of the plan's service options (부가서비스 옵션); "선택안함" clears it. */
public class ServiceOptionDialog extends PickListDialog {
    public interface OnSelectedListener {
        void onSelected(Object option);
    }

    public static class Builder {
        private final ServiceOptionDialog dialog = new ServiceOptionDialog();

        public Builder setServiceOptions(List<?> options) {
            dialog.rows.add("선택안함");
            if (options != null) {
                dialog.rows.addAll(options);
            }
            return this;
        }

        public Builder setModel(DetailModel model) {
            return this;
        }

        public Builder setPlanInfo(PlanInfo planInfo) {
            return this;
        }

        public ServiceOptionDialog build() {
            dialog.title = "부가서비스";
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
            listener.onSelected(position == 0 ? null : rows.get(position));
        }
    }
}
