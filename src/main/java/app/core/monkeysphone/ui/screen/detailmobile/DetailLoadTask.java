package app.core.monkeysphone.ui.screen.detailmobile;

import java.util.ArrayList;
import java.util.Arrays;

import benefit.BenefitInfo;
import common.StringUtil;
import discount.DiscountItem;
import model.DetailModel;
import model.PlanRecord;

/**
 * The last step of restoring a saved consultation, off the main thread: the cards it applied come back from
 * its saved benefits (the light card from the main one, the after card from the sub one, the storage card
 * from the extra one, a benefit saved without a name being none; the service cards from the benefit list),
 * each with the amount it gave; the 수납금 (_data_125) is the cash paid again; the plan's discounts and the
 * compared plan's take the values saved under their codes (_data_205..208: codes, names, values and value
 * indexes of the plan's, _data_209..212 of the compared plan's); the customer form gets its saved name,
 * phone, memo and consultant back, and the screen is redrawn on the main thread. The device, its
 * installment and the paid-in-full option are already restored by then.
 */
class DetailLoadTask implements Runnable {
    private final MobileDetailActivity activity;
    private final String mainBenefit;
    private final String subBenefit;
    private final String extraBenefit;
    private final PlanRecord record;
    private final String[] discountCodes;
    private final String[] discountValues;
    private final String[] comparedCodes;
    private final String[] comparedValues;

    DetailLoadTask(MobileDetailActivity activity, String[] benefitNames, String subBenefit, String mainBenefit,
                   PlanRecord record, String extraBenefit, String[] discountCodes, String[] comparedCodes,
                   String[] discountValues, String[] comparedValues, String[] discountIndexes,
                   String[] comparedIndexes, String[] discountNames, String[] comparedNames) {
        this.activity = activity;
        this.mainBenefit = mainBenefit;
        this.subBenefit = subBenefit;
        this.extraBenefit = extraBenefit;
        this.record = record;
        this.discountCodes = discountCodes;
        this.discountValues = discountValues;
        this.comparedCodes = comparedCodes;
        this.comparedValues = comparedValues;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            DetailModel model = MobileDetailActivity.getProductInfo(activity);
            model.setLightCard(card(mainBenefit, record.getMainBenefit()));
            model.setAfterCard(card(subBenefit, record.getSubBenefit()));
            model.setPayBenefit(card(extraBenefit, record.getExtraBenefit()));
            model.setServiceCards(new ArrayList<>(record.getBenefitList()));
            model.setCashAmount(record.getDeposit());
            restoreDiscounts(model.getDiscountItems(), discountCodes, discountValues);
            DetailModel compared = MobileDetailActivity.getActivityModel(activity);
            if (compared != null) {
                restoreDiscounts(compared.getDiscountItems(), comparedCodes, comparedValues);
            }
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

    /** A card as the consultation saves it, a benefit whose first amount is what the card gave; null saves none. */
    static BenefitInfo saved(Object card) {
        if (!(card instanceof BenefitInfo)) {
            return null;
        }
        BenefitInfo benefit = (BenefitInfo) card;
        int[] amounts = benefit.getAmounts();
        return new BenefitInfo(benefit.getName(), benefit.getCode(), benefit.getDescription(), benefit.getCardType(),
                benefit.getDiscountRate(), benefit.getAmount(), amounts[1], amounts[2], amounts[3], amounts[4], benefit.getNote());
    }

    /** The card a saved benefit names, giving its first amount again; none when it was saved without a name. */
    private static BenefitInfo card(String name, BenefitInfo saved) {
        if (StringUtil.isEmpty(name)) {
            return null;
        }
        BenefitInfo card = new BenefitInfo(saved);
        card.setAmount(saved.getAmounts()[0]);
        return card;
    }

    /** Each discount saved under its code takes the value saved with it. */
    private static void restoreDiscounts(ArrayList<?> discounts, String[] codes, String[] values) {
        for (Object discount : discounts) {
            int saved = Arrays.asList(codes).indexOf(((DiscountItem) discount).getCode());
            if (saved >= 0 && saved < values.length) {
                ((DiscountItem) discount).setValue(values[saved]);
            }
        }
    }
}
