package common;

import java.util.ArrayList;

import benefit.BenefitInfo;
import discount.BenefitResult;

/**
 * The device's event-benefit label from the partner benefits: a rate benefit gives that share of the
 * base price (the selling price when no base price is set), a fixed one its amount; neither gives more
 * than the selling price. Benefits that give nothing are left out.
 */
public final class BenefitCalculator {
    private BenefitCalculator() {
    }

    /** Null when no benefit gives anything (the label is hidden). */
    public static BenefitResult calculate(String modelName, int price, int basePrice, ArrayList<BenefitInfo> benefits) {
        int base = basePrice > 0 ? basePrice : price;
        StringBuilder text = new StringBuilder();
        int total = 0;
        for (BenefitInfo benefit : benefits == null ? new ArrayList<BenefitInfo>() : benefits) {
            int amount = benefit.getDiscountRate() > 0 ? base * benefit.getDiscountRate() / 100 : benefit.getMaxAmount();
            amount = Math.min(amount, price);
            if (amount <= 0) {
                continue;
            }
            text.append(text.length() > 0 ? ", " : "").append(benefit.getName()).append(' ')
                    .append(StringUtil.formatNumber(amount)).append("원");
            total += amount;
        }
        if (total == 0) {
            return null;
        }
        return new BenefitResult(modelName + " 구매 혜택: " + text + " (최대 " + StringUtil.formatNumber(total) + "원)");
    }
}
