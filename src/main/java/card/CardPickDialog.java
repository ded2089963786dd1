/*
 * Keeps a card pick list whose first row is always "선택안함", labels BenefitInfo rows with their
 * discount amount, and reports the pick. Builders and subclasses fill the title, options and
 * settings before the dialog is shown. onCreateDialog then adds the limit to the title, and
 * onPicked passes the chosen row on.
 */
package card;

import java.util.List;

import org.json.JSONObject;

import benefit.BenefitInfo;
import common.StringUtil;
import dialog.ChoiceDialog;
import dialog.PickListDialog;

/**
 * A discount card among the carrier's cards, with the plan and the most it may discount; the
 * picked card goes to the listener ("선택안함" gives null). With a choice dialog set (resell
 * installment), that dialog follows the pick so the first-segment amount can be chosen.
 */
public class CardPickDialog extends PickListDialog {
    public interface OnCardSelectedListener {
        void onCardSelected(Object card);
    }

    protected String planName, fullAmountLabel;
    protected int monthlyFee, fullAmount;
    /**
     * Starts at -1, so a dialog never given a limit shows none; 0 is a real limit and prints as 최대
     * 0원.
     */
    protected int maxAmount = -1;
    protected Object cardInfo, selectedCard;
    protected boolean hasPromotion, resellInstallment, conditional;
    protected String[] addonCodes;
    protected ChoiceDialog choiceDialog;
    private OnCardSelectedListener listener;

    protected void setOptions(String title, List<?> options) {
        this.title = title;
        // Clearing first makes a second call replace the list rather than append to it.
        rows.clear();
        rows.add("선택안함");
        if (options != null) {
            rows.addAll(options);
        }
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setMonthlyFee(int monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setCardInfo(Object cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setHasPromotion(boolean hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    public void setAddonCodes(String[] addonCodes) {
        this.addonCodes = addonCodes;
    }

    public void setConditional(boolean conditional) {
        this.conditional = conditional;
    }

    public void setPriceDetails(Object serviceOptions, Object releasePrice, Object support, Object discount) {
    }

    /** -1: no limit is shown. */
    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setResellInstallment(boolean resellInstallment) {
        this.resellInstallment = resellInstallment;
    }

    public void setFullAmountLabel(String fullAmountLabel) {
        this.fullAmountLabel = fullAmountLabel;
    }

    public void setFullAmount(int fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setChoiceDialog(ChoiceDialog choiceDialog) {
        this.choiceDialog = choiceDialog;
    }

    public void setSelectedCard(Object card) {
        this.selectedCard = card;
        // Row 0 stands for no card, so null checks 선택안함; a card is found by equals among the rows,
        // and a card not listed gives -1.
        checked = card == null ? 0 : rows.indexOf(card);
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    /** A card as the server lists it (CARD_VIEW): its name, code and the amount it discounts. */
    static BenefitInfo card(JSONObject row) {
        BenefitInfo card = new BenefitInfo(row.optString("name"), row.optString("card_code"), row.optString("description"),
                row.optInt("type"), row.optInt("rate"), 0, 0, 0, 0, 0, "");
        card.setAmount(row.optInt("amount"));
        return card;
    }

    @Override
    protected String label(Object row) {
        // A BenefitInfo named N with amount 5000 reads "N (" + formatNumber(5000) + "원 할인)"; the
        // 선택안함 string and any other row use the parent's label.
        return row instanceof BenefitInfo
                ? ((BenefitInfo) row).getName() + " (" + StringUtil.formatNumber(((BenefitInfo) row).getAmount()) + "원 할인)"
                : super.label(row);
    }

    @Override
    public android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // Added when the dialog is built, so maxAmount must be set before showing; with 30000 the
        // title ends in " (최대 " + formatNumber(30000) + "원)".
        if (maxAmount >= 0) {
            title = title + " (최대 " + StringUtil.formatNumber(maxAmount) + "원)";
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            // Position 0 reports null; the listener runs before any choice dialog opens.
            listener.onCardSelected(position == 0 ? null : rows.get(position));
        }
        // The follow-up choice opens only for a real card, with resell installment on and a choice
        // dialog set.
        if (position > 0 && resellInstallment && choiceDialog != null) {
            choiceDialog.show(getParentFragmentManager(), ChoiceDialog.class.getName());
        }
    }
}
