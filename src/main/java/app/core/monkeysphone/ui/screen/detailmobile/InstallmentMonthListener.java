package app.core.monkeysphone.ui.screen.detailmobile;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * The installment period picked from the carrier's list ("24개월", ...); an entry without a month count
 * (the lump sum, 일시불) is 0 months.
 */
class InstallmentMonthListener implements AdapterView.OnItemClickListener {
    private final MobileDetailActivity activity;
    private final ArrayList<String> months;

    InstallmentMonthListener(MobileDetailActivity activity, ArrayList<String> months) {
        this.activity = activity;
        this.months = months;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobileDetailActivity.getProductInfo(activity).setInstallmentMonths(monthsOf(months.get(position)));
        MobileDetailActivity.accessRefreshScreen(activity);
    }

    /** The month count an entry names: "36개월" gives 36, "일시불" 0. */
    static int monthsOf(String entry) {
        String digits = entry.replaceAll("개월.*", "").replaceAll("[^0-9]", "");
        return entry.contains("개월") && !digits.isEmpty() ? Integer.parseInt(digits) : 0;
    }
}
