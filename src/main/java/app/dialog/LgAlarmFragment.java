/*
 * Carrier-specific form fragment that supplies the LG form template, always reports carrier form
 * use and carrier support, and shows a welfare notice after the order loads.
 */
package app.dialog;

import app.form.FormTemplate;
import app.form.LgFormTemplate;
import common.StringUtil;
import common.ToastUtils;

import model.DetailOrder;
import model.OrderRequest;

import telecom.Carrier;

public class LgAlarmFragment extends BaseFormFragment {
    @Override
    protected FormTemplate createFormTemplate() {
        return new LgFormTemplate();
    }

    @Override
    protected boolean usesCarrierForm() {
        return true;
    }

    @Override
    protected boolean isCarrierSupported() {
        // Unlike the basic form, this does not check support against the order's carrier.
        return true;
    }

    @Override
    protected void onOrderLoaded() {
        // Base handling runs first. The toast shows only for an LG carrier on a DetailOrder whose
        // applicant is flagged for welfare.
        super.onOrderLoaded();
        OrderRequest orderRequest_Impl = orderRequest;
        if (orderRequest_Impl != null) {
            // LG 주문의 복지 대상이면 서식지 선택 안내를 띄운다
            if (orderRequest_Impl.getCarrier() == Carrier.LG
                    && orderRequest_Impl instanceof DetailOrder
                    && ((DetailOrder) orderRequest_Impl).isWelfareApplicant()) {
                ToastUtils.showWithGravity(getContext(),
                        "복지 신청서 출력을 원하실 경우 좌측 '서식지 선택'에서 복지 신청서를 선택해주세요.",
                        17, 1);
            }
        }
    }

    @Override
    protected boolean hasDetailInfo() {
        OrderRequest orderRequest_Impl = orderRequest;
        // Starts empty, so a null order, an order that is not a DetailOrder, or missing extra info
        // all give false.
        String value = "";
        if (orderRequest_Impl != null) {
            if (orderRequest_Impl instanceof DetailOrder) {
                DetailOrder detailOrder = (DetailOrder) orderRequest_Impl;
                if (detailOrder.getExtraInfo() != null) {
                    value = detailOrder.getExtraInfo().getValue();
                }
            }
        }
        return !StringUtil.isEmpty(value);
    }
}
