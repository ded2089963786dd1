/*
 * Shows a rental plan detail dialog: the plan name, the monthly basic price, the contract months,
 * and one row per optional discount. The companion's newInstance packs the inputs into the
 * fragment's argument Bundle under prefixed keys, and readArguments copies them into fields.
 * onViewCreated renders those fields, so they must be read before the view is built. For each
 * option, onViewCreated adds a discount cell and a price cell to one ConstraintLayout. It then
 * posts the matching payment cell to a second layout once the price cell has a measured height.
 * formatPriceText derives all three texts, and the payment text reuses the price text, parsed back
 * to a number and multiplied by the month count.
 */
package app.rental.detail;

import extensions.PhoneNumberKt;

import kotlin.TuplesKt;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.Arrays;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.core.widget.TextViewCompat;

import common.StringUtil;
import common.UnderlineSpan;

import model.ModelType;
import model.DeviceInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseBindingDialogFragment;

import kotlin.text.StringsKt;

import app.core.monkeysphone.R;
import app.ui.DialogRentalYogumDetailBinding;

public final class RentalPlanDetailDialog extends BaseBindingDialogFragment {

    /**
     * Holds the four argument keys and the factory that fills them.
     */
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getKeyBasicPrice() {
            return KEY_BASIC_PRICE;
        }

        public final String getKeyMonth() {
            return KEY_MONTH;
        }

        public final String getKeyOptionalPriceArr() {
            return KEY_OPTIONAL_PRICE_ARR;
        }

        public final String getKeyPlain() {
            return KEY_PLAIN;
        }

        /**
         * Both plain and optionalPriceArr must be non-null, or the parameter checks throw. The two
         * ints are boxed into the Bundle, and the array is stored as a parcelable array that
         * readArguments reads back.
         */
        public final RentalPlanDetailDialog newInstance(String plain, int basicPrice, int month, DeviceInfo[] optionalPriceArr) {
            Intrinsics.checkNotNullParameter(plain, "plain");
            Intrinsics.checkNotNullParameter(optionalPriceArr, "optionalPriceArr");
            RentalPlanDetailDialog rentalPlanDetailDialog = new RentalPlanDetailDialog();
            rentalPlanDetailDialog.setArguments(BundleKt.bundleOf(TuplesKt.to(getKeyPlain(), plain), TuplesKt.to(getKeyBasicPrice(), Integer.valueOf(basicPrice)), TuplesKt.to(getKeyMonth(), Integer.valueOf(month)), TuplesKt.to(getKeyOptionalPriceArr(), optionalPriceArr)));
            return rentalPlanDetailDialog;
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Each key is the Companion class name followed by a fixed suffix, which keeps these entries
     * apart from other keys in the Bundle.
     */
    private static final String KEY_PREFIX = Companion.getClass().getName();
    private static final String KEY_PLAIN = KEY_PREFIX + "_KEY_RENTAL_PLAN_DETAIL_PLAIN";
    private static final String KEY_BASIC_PRICE = KEY_PREFIX + "_KEY_RENTAL_PLAN_DETAIL_BASIC_PRICE";
    private static final String KEY_MONTH = KEY_PREFIX + "_KEY_RENTAL_PLAN_DETAIL_MONTH";
    private static final String KEY_OPTIONAL_PRICE_ARR = KEY_PREFIX + "_KEY_RENTAL_PLAN_DETAIL_OPTIONAL_PRICE_ARR";

    /**
     * Null when the plain argument is absent; onViewCreated then shows empty underlined text.
     */
    private String plain;
    private int basicPrice;
    private int month;
    /**
     * Starts empty, so onViewCreated adds no option rows when no array was supplied.
     */
    private DeviceInfo[] optionalPriceArr;

    public RentalPlanDetailDialog() {
        super(RentalDetailInflater.INSTANCE);
        this.optionalPriceArr = new DeviceInfo[0];
    }

    /**
     * Builds one bold, centred cell of at most two lines from HTML text, with a generated id so
     * later cells can anchor to it.
     */
    private final TextView createOptionView(String text, int textColor, ConstraintLayout.LayoutParams layoutParams) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(requireContext());
        int dimension = appCompatTextView.getResources().getDimensionPixelSize(R.dimen.rental_detail_option_pad);
        int dimension2 = appCompatTextView.getResources().getDimensionPixelSize(R.dimen.rental_detail_textsize_deco);
        appCompatTextView.setTextColor(textColor);
        appCompatTextView.setBackgroundResource(R.color.mono_100);
        // Unit 0 is pixels, matching the pixel size read from resources.
        appCompatTextView.setTextSize(0, dimension2);
        // Text shrinks in 1 px steps from the full size down to 60% of it. For example, 40 px text
        // may auto-size down to 24 px.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(appCompatTextView, (int) (dimension2 * 0.6d), dimension2, 1, 0);
        appCompatTextView.setId(View.generateViewId());
        appCompatTextView.setText(PhoneNumberKt.fromHtml(text));
        appCompatTextView.setTypeface(Typeface.DEFAULT_BOLD);
        // 17 is Gravity.CENTER: centred both vertically and horizontally.
        appCompatTextView.setGravity(17);
        appCompatTextView.setMaxLines(2);
        appCompatTextView.setPadding(dimension, dimension, dimension, dimension);
        appCompatTextView.setLayoutParams(layoutParams);
        return appCompatTextView;
    }

    // A height of 0 anchors the top to the anchor's top, otherwise below the anchor.
    private final ConstraintLayout.LayoutParams createLayoutParams(int height, int topToTopId, int anchorId, int startMargin, int topMargin) {
        // A width of 0 means match constraints, so the cell spans the start and end of the column
        // view given by topToTopId.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, height);
        layoutParams.startToStart = topToTopId;
        layoutParams.endToEnd = topToTopId;
        if (height == 0) {
            layoutParams.topToTop = anchorId;
        } else {
            layoutParams.topToBottom = anchorId;
            // A zero bias pins the cell to the top of the space between the anchor and its bottom
            // constraint.
            layoutParams.verticalBias = 0.0f;
        }
        // A value of 0 is ConstraintLayout's parent id, so a 0 here constrains the bottom to the
        // parent. The price cell passes the discount cell's id instead, so both edges follow that
        // cell.
        layoutParams.bottomToBottom = startMargin;
        layoutParams.topMargin = topMargin;
        return layoutParams;
    }

    // Builds the HTML text of the discount, price or payment cell of one option.
    private final String formatPriceText(DeviceInfo option, String targetMode) {
        int hashCode = targetMode.hashCode();
        if (hashCode == -68698650) {
            if (targetMode.equals("PAYMENT")) {
                // Parses the formatted PRICE text back to a number and multiplies it by the month
                // count. For example, a price of 45000 over 24 months gives 1080000, formatted and
                // followed by " 원".
                return StringUtil.formatNumber(StringUtil.parseNumber(formatPriceText(option, "PRICE")) * this.month) + " 원";
            }
        } else if (hashCode != 76396841) {
            if (hashCode == 1055810881 && targetMode.equals("DISCOUNT")) {
                // Percent discounts show "%", and all other discount types show "원".
                String unit = option.getDiscountType() == ModelType.PERCENT ? "%" : "원";
                String optionName = option.getOptionName();
                Intrinsics.checkNotNull(optionName);
                // Prepends an opening colour span and inserts a closing tag before each "요금제", so
                // the text before it is coloured. For example, "5G 요금제" becomes a coloured "5G "
                // followed by plain "요금제".
                if (StringsKt.contains(optionName, "요금제", false)) {
                    String name = option.getOptionName();
                    Intrinsics.checkNotNullExpressionValue(name, "getOptionName(...)");
                    optionName = "<span style=\"color:#3D5EC9\">" + StringsKt.replace(name, "요금제", "</span>요금제", false);
                }
                // Produces the discount value and unit, a line break, then the option name small
                // and in parentheses.
                return StringUtil.formatNumber(option.getDiscountValue()) + unit + "<br/><small>(" + optionName + ")</small>";
            }
        } else if (targetMode.equals("PRICE")) {
            int price;
            if (option.getDiscountType() == ModelType.PERCENT) {
                int basic = this.basicPrice;
                // Subtracts value/100 of the basic price and truncates toward zero. For example,
                // 33000 with 15 gives 33000 - 4950 = 28050.
                price = (int) (basic - (basic * (option.getDiscountValue() / 100.0f)));
            } else {
                // A fixed discount is subtracted directly, so a discount larger than the basic
                // price yields a negative price.
                price = this.basicPrice - option.getDiscountValue();
            }
            return StringUtil.formatNumber(price) + " 원";
        }
        return "";
    }

    /**
     * Runs after layout through post. The first payment cell anchors below tvPaymentTitle, and
     * each later one anchors below the last child of layoutPayment. Because posts run in loop
     * order, that last child is the previous payment cell. The cell copies the price cell's
     * measured height, and a height of 0 would take the top-to-top branch of createLayoutParams.
     */
    private static final void addPaymentView(int i, DialogRentalYogumDetailBinding dialogRentalYogumDetailBinding, RentalPlanDetailDialog rentalPlanDetailDialog, TextView textView, int i2, DeviceInfo deviceInfo) {
        ViewGroup constraintLayout = dialogRentalYogumDetailBinding.layoutPayment;
        int id = i == 0 ? dialogRentalYogumDetailBinding.tvPaymentTitle.getId() : constraintLayout.getChildAt(constraintLayout.getChildCount() - 1).getId();
        ConstraintLayout.LayoutParams layoutParamsCreateLayoutParams = rentalPlanDetailDialog.createLayoutParams(textView.getHeight(), dialogRentalYogumDetailBinding.tvPaymentTitle.getId(), id, 0, i2);
        TextView textViewCreateOptionView = rentalPlanDetailDialog.createOptionView(rentalPlanDetailDialog.formatPriceText(deviceInfo, "PAYMENT"), ContextCompat.getColor(rentalPlanDetailDialog.requireContext(), R.color.pink_400), layoutParamsCreateLayoutParams);
        dialogRentalYogumDetailBinding.layoutPayment.addView(textViewCreateOptionView);
    }

    private static final void onConfirmClicked(RentalPlanDetailDialog rentalPlanDetailDialog, View view) {
        rentalPlanDetailDialog.dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is taken before super.onViewCreated runs, and the base class supplies it.
        final DialogRentalYogumDetailBinding dialogRentalYogumDetailBinding = (DialogRentalYogumDetailBinding) getBinding();
        super.onViewCreated(view, savedInstanceState);
        dialogRentalYogumDetailBinding.tvBasicPrice.setText("월 " + StringUtil.formatNumber(this.basicPrice) + "원");
        dialogRentalYogumDetailBinding.tvMonth.setText(this.month + "개월");
        TextView textView = dialogRentalYogumDetailBinding.tvPlain;
        String str = this.plain;
        // A null plain yields an empty builder. The underline span then covers the whole converted
        // text, whatever its length.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str != null ? PhoneNumberKt.fromHtml(str) : null);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, spannableStringBuilder.length(), 0);
        textView.setText(spannableStringBuilder);
        DeviceInfo[] options = this.optionalPriceArr;
        int length = options.length;
        for (int index = 0; index < length; index++) {
            DeviceInfo deviceInfo = options[index];
            // Margins are in pixels: 2 above the first row and 1 between later rows.
            int topMargin = index == 0 ? 2 : 1;
            ViewGroup constraintLayout = dialogRentalYogumDetailBinding.layoutOptionPrice;
            // The second-to-last child is the previous row's discount cell, because each row adds
            // its discount cell before its price cell. Before any row exists, it is whichever
            // child the layout file places there.
            int id2 = constraintLayout.getChildAt(constraintLayout.getChildCount() - 2).getId();
            ConstraintLayout.LayoutParams layoutParamsCreateLayoutParams = createLayoutParams(getResources().getDimensionPixelSize(R.dimen.rental_detail_optional_price_height), dialogRentalYogumDetailBinding.tvDiscountTitle.getId(), id2, 0, topMargin);
            TextView textViewCreateOptionView = createOptionView(formatPriceText(deviceInfo, "DISCOUNT"), ContextCompat.getColor(requireContext(), R.color.pink_400), layoutParamsCreateLayoutParams);
            // A height of 0, with both top and bottom tied to the discount cell, makes the price
            // cell match that cell's row height.
            ConstraintLayout.LayoutParams layoutParamsCreateLayoutParams2 = createLayoutParams(0, dialogRentalYogumDetailBinding.tvPriceTitle.getId(), textViewCreateOptionView.getId(), textViewCreateOptionView.getId(), 0);
            TextView textViewCreateOptionView2 = createOptionView(formatPriceText(deviceInfo, "PRICE"), ContextCompat.getColor(requireContext(), R.color.mono_30), layoutParamsCreateLayoutParams2);
            dialogRentalYogumDetailBinding.layoutOptionPrice.addView(textViewCreateOptionView);
            dialogRentalYogumDetailBinding.layoutOptionPrice.addView(textViewCreateOptionView2);
            // Copies the loop values into effectively final locals for the posted lambda.
            final int position = index;
            final int margin = topMargin;
            // The payment cell takes the price cell's height, known only after layout.
            textViewCreateOptionView2.post(() -> addPaymentView(position, dialogRentalYogumDetailBinding, this, textViewCreateOptionView2, margin, deviceInfo));
        }
        dialogRentalYogumDetailBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                onConfirmClicked(RentalPlanDetailDialog.this, view2);
            }
        });
    }

    @Override // base.BaseBindingDialogFragment
    protected int getMaxHeight() {
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        return (int) (StringUtil.getScreenHeight(window.getWindowManager()) * 0.75f);
    }

    @Override // base.BaseBindingDialogFragment
    public void readArguments() {
        DeviceInfo[] deviceInfoArr;
        Bundle bundleRequireArguments = requireArguments();
        this.plain = bundleRequireArguments.getString(KEY_PLAIN);
        this.basicPrice = bundleRequireArguments.getInt(KEY_BASIC_PRICE);
        this.month = bundleRequireArguments.getInt(KEY_MONTH);
        String str = KEY_OPTIONAL_PRICE_ARR;
        // API 33 has the typed lookup. Older versions use the untyped call and copy into a typed array.
        if (Build.VERSION.SDK_INT >= 33) {
            deviceInfoArr = (DeviceInfo[]) bundleRequireArguments.getParcelableArray(str, DeviceInfo.class);
        } else {
            Parcelable[] parcelableArr = bundleRequireArguments.getParcelableArray(str);
            // Copies the untyped array into a DeviceInfo[]. An element of another type makes the
            // copy throw ArrayStoreException.
            deviceInfoArr = parcelableArr != null ? Arrays.copyOf(parcelableArr, parcelableArr.length, DeviceInfo[].class) : null;
        }
        DeviceInfo[] deviceInfoArr2 = deviceInfoArr;
        // A missing array falls back to an empty one, so the option loop simply draws nothing.
        if (deviceInfoArr2 == null) {
            deviceInfoArr2 = new DeviceInfo[0];
        }
        this.optionalPriceArr = deviceInfoArr2;
    }
}
