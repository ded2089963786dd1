/*
 * Plain form fragment that uses BasicFormTemplate with no carrier form and no detail info;
 * Carrier.isSupported on the inherited order's carrier decides carrier support.
 */
package app.dialog;

import app.form.BasicFormTemplate;
import app.form.FormTemplate;
import telecom.Carrier;

public class BasicAlarmFragment extends BaseFormFragment {

    @Override
    protected FormTemplate createFormTemplate() {
        return new BasicFormTemplate();
    }

    @Override
    protected boolean usesCarrierForm() {
        return false;
    }

    @Override
    protected boolean isCarrierSupported() {
        return Carrier.isSupported(orderRequest.getCarrier());
    }

    @Override
    protected boolean hasDetailInfo() {
        return false;
    }
}
