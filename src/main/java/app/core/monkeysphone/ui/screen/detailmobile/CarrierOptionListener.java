package app.core.monkeysphone.ui.screen.detailmobile;

import common.StringUtil;
import model.ChangeType;
import model.DetailModel;
import option.CarrierOptionDialog;

/**
 * The join type picked in the carrier's option list (신규가입, 번호이동, 기기변경), applied as the join-type
 * row does it: the subsidy policy is set again and, with a device chosen, the discounts are checked again.
 */
class CarrierOptionListener implements CarrierOptionDialog.Listener {
    private static final ChangeType[] TYPES = {ChangeType.NEW, ChangeType.MNP, ChangeType.CHANGE};

    private final MobileDetailActivity activity;

    CarrierOptionListener(MobileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int position) {
        DetailModel model = MobileDetailActivity.getProductInfo(activity);
        model.setJoinType(TYPES[position]);
        model.setSubsidyPolicy(model.getSubsidyPolicy());
        if (!StringUtil.isEmpty(model.getDeviceCode())) {
            model.validateDiscounts();
        }
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}
