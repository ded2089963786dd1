package service;

import java.util.List;

import common.StringUtil;
import dialog.PickListDialog;
import insurance.InsuranceItem;
import model.DetailModel;
import model.PlanInfo;
import telecom.Carrier;

/**
 * One of the plan's service options (부가서비스 옵션): the insurance products the carrier offers (BOHUM_VIEW by tk_idx,
 * the insurance request); "선택안함" clears it.
 */
public class ServiceOptionDialog extends PickListDialog {
    public interface OnSelectedListener {
        void onSelected(Object option);
    }

    public static class Builder {
        private final ServiceOptionDialog dialog = new ServiceOptionDialog();

        /** The consultation's chosen service options (its service cards, DetailModel.getServiceOptions) are no rows here. */
        public Builder setServiceOptions(List<?> options) {
            dialog.rows.add("선택안함");
            return this;
        }

        public Builder setModel(DetailModel model) {
            dialog.loadRows("BOHUM_VIEW", InsuranceItem::new, "tk_idx", Carrier.getTkIdx(model.getCarrier(), model.getSubCarrier()));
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

    @Override
    protected String label(Object row) {
        return row instanceof InsuranceItem ? ((InsuranceItem) row).getName() + " (월 " + StringUtil.formatNumber(((InsuranceItem) row).getPrice()) + "원)" : String.valueOf(row);
    }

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
