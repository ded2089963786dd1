package app.core.monkeysphone.ui.screen.detailmobile;

import java.util.ArrayList;

import common.StringUtil;
import model.PlanRecord;
import model.ServiceItem;

/**
 * The last step of restoring a saved consultation, off the main thread: the add-on services saved as
 * parallel comma lists (names and prices) become the consultation's service list again, in their saved
 * order, the customer form gets its saved name, phone, memo and consultant back, and the screen is
 * redrawn on the main thread. The benefits, the device and its installment are already restored by then;
 * the other lists (sell types, colour services) have no place in the consultation to go to.
 */
class DetailLoadTask implements Runnable {
    private final MobileDetailActivity activity;
    private final String[] serviceNames;
    private final String[] servicePrices;
    private final PlanRecord record;

    DetailLoadTask(MobileDetailActivity activity, String[] benefitNames, String subBenefit, String mainBenefit,
                   PlanRecord record, String extraBenefit, String[] serviceNames, String[] devicePrices,
                   String[] serviceColorNames, String[] addonTexts, String[] serviceColorSellTypes,
                   String[] serviceSellTypes2, String[] servicePrices, String[] serviceSellTypes) {
        this.activity = activity;
        this.serviceNames = serviceNames;
        this.servicePrices = servicePrices;
        this.record = record;
    }

    @Override
    public void run() {
        ArrayList<ServiceItem> services = restoreServices(serviceNames, servicePrices);
        activity.runOnUiThread(() -> {
            MobileDetailActivity.getProductInfo(activity).setServiceList(services);
            // a favourite's view gives no customer (PlanListParser): its form stays as the screen opened it
            if (!StringUtil.isEmpty(activity.getIntent().getStringExtra("lIdx"))) {
                activity.nameInput.setText(record.getUserName());
                activity.phoneInput.setText(record.getUserPhone());
                activity.addressText.setText(record.getConsultant());
            }
            activity.addressInput.setText(record.getMemo());
            MobileDetailActivity.accessRefreshScreen(activity);
        });
    }

    /** One service per non-empty name, with the price at its index (0 when missing), ordered as saved. */
    static ArrayList<ServiceItem> restoreServices(String[] names, String[] prices) {
        ArrayList<ServiceItem> services = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (names[i].trim().isEmpty()) {
                continue;
            }
            int price;
            try {
                price = Integer.parseInt(prices[i].trim());
            } catch (RuntimeException e) {
                price = 0;
            }
            services.add(new ServiceItem(null, names[i].trim(), price, "", null, names.length - i));
        }
        return services;
    }
}
