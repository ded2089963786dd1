/*
 * Receives the service code and date chosen in a ServiceEditDialog and stores the date as the
 * item's plan change date, creating the plan info if the item has none. It then asks
 * MobileDetailActivity to redraw.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import java.util.Calendar;
import java.util.Locale;

import dialog.ServiceEditDialog;
import model.DetailItem;
import model.PlanInfo;

/** The date an add-on service is kept until, picked in its dialog: it becomes the service's change date (yyyy-MM-dd). */
class AddonEditCallback implements ServiceEditDialog.Callback {
    private final MobileDetailActivity activity;
    private final DetailItem item;

    AddonEditCallback(MobileDetailActivity activity, DetailItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onServiceEdited(String serviceCode, Calendar date) {
        if (item.getPlanInfo() == null) {
            item.setPlanInfo(new PlanInfo(serviceCode, item.getName(), item.getPrice()));
        }
        // Calendar.MONTH counts from 0, so January (0) is written as 01; Locale.ROOT keeps the
        // digits ASCII.
        item.getPlanInfo().setChangeDate(String.format(Locale.ROOT, "%04d-%02d-%02d", date.get(Calendar.YEAR),
                date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
        MobileDetailActivity.accessRefreshScreen(activity);
    }
}
