/*
 * Shows a fixed promotion notice in a bound dialog: initViews sets the title and builds the styled
 * notice body, initListeners wires the two buttons, and onStart posts a resize pass that runs once
 * the decor view is laid out. The resize caps the dialog at the screen height minus a margin and
 * shrinks the scroll area to fit. The binding comes from InflateFunction, which the constructor
 * hands to the base class. An optional dismiss listener sits in a field that only the cancel path
 * reads.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.BaseBindingDialogFragment;
import app.ui.DialogMobileJaenanAlarmBinding;
import common.StringUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class AlarmDialogFragment extends BaseBindingDialogFragment<DialogMobileJaenanAlarmBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setDismissListener stores a non-null function; onCancelClick checks for null
     * before invoking it.
     */
    private Function0 dismissListener;

    public AlarmDialogFragment() {
        // InflateFunction.INSTANCE gives the base class the binding's three-argument inflate
        // (inflater, parent, attach flag).
        super(InflateFunction.INSTANCE);
    }

    /**
     * Builds the notice as one spannable: labels go through appendStyled for color and bold, and
     * values are appended plain. The paint is used only to measure the label width for the hanging
     * indent.
     */
    private final SpannableStringBuilder buildNoticeText(TextPaint paint) {
        int itemWarningColor = ContextCompat.getColor(requireContext(), 2131100633);
        int hintColor = ContextCompat.getColor(requireContext(), 2131099681);
        int bodyTextColor = ContextCompat.getColor(requireContext(), 2131099683);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendStyled(builder, "· 기간", Integer.valueOf(hintColor), true);
        builder.append(" : 2026년 6월 30일까지\n");

        appendStyled(builder, "· 대상", Integer.valueOf(hintColor), true);
        builder.append(" : '2013년 1월 1일 이전 출시된 LTE 휴대폰 및 3G 휴대폰'을 이용중인 SK텔레콤 고객\n");

        appendStyled(builder, "· 혜택", Integer.valueOf(hintColor), true);
        builder.length();
        builder.append(" : 무상 교체 단말기로 'T지원금 약정 24개월' 개통 시 ");
        appendStyled(builder, "출고가 전액 지원", Integer.valueOf(itemWarningColor), false);
        builder.append("\n");

        // "· 혜택 : " 너비만큼 들여쓰기
        int indentPx = (int) paint.measureText("· 혜택 : ");
        // The span starts here and ends after the caveat's trailing newline, so exactly that one
        // paragraph gets the indent.
        int indentStart = builder.length();
        builder.append("단, 재고 소진 등 운영 사유로 특정 휴대폰 선택이 제한될 수 있습니다.\n");
        // Equal first-line and rest margins of indentPx keep the caveat under the value text after
        // the label above, including wrapped lines; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(
                new LeadingMarginSpan.Standard(indentPx, indentPx),
                indentStart,
                builder.length(),
                33
        );

        appendStyled(builder, "· 무상 교체 단말기", Integer.valueOf(bodyTextColor), true);
        builder.append(" : 갤럭시 와이드8, 갤럭시 A17 LTE, 스타일폴드2\n\n");

        appendStyled(builder, "※ 교체 후 기존에 쓰던 휴대폰은 SKT망에서 이용 불가(SKT 알뜰폰 포함)", Integer.valueOf(hintColor), false);
        return builder;
    }

    /**
     * Spans exactly the appended range [start, end). A null color skips the color span, and bold
     * adds StyleSpan(1), which is Typeface.BOLD. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
     * appended afterwards does not pick up the style.
     */
    private static final void appendStyled(SpannableStringBuilder $this$appendStyled, String s, Integer color, boolean bold) {
        int start = $this$appendStyled.length();
        $this$appendStyled.append(s);
        int end = $this$appendStyled.length();
        if (color != null) {
            $this$appendStyled.setSpan(new ForegroundColorSpan(color.intValue()), start, end, 33);
        }
        if (bold) {
            $this$appendStyled.setSpan(new StyleSpan(1), start, end, 33);
        }
    }

    /**
     * Cancel notifies the listener (if one is set) before dismissing. Confirm dismisses without
     * notifying.
     */
    private static final void onCancelClick(AlarmDialogFragment this$0, View it) {
        Function0 listener = this$0.dismissListener;
        if (listener != null) {
            listener.invoke();
        }
        this$0.dismiss();
    }

    private static final void onConfirmClick(AlarmDialogFragment this$0, View it) {
        this$0.dismiss();
    }

    public static final AlarmDialogFragment newInstance() {
        return Companion.create();
    }

    // 다이얼로그가 화면 높이를 넘으면 스크롤 영역 높이를 줄이고 창 높이를 제한한다.
    private static final void resizeDialog(View view, AlarmDialogFragment this$0) {
        Window window2;
        Window window;
        Resources resources = view.getResources();
        int dialogHorizontalMargin = resources.getDimensionPixelSize(2131165278);
        // Reserves the larger of the dialog margin and the system bar height, once at the top and
        // once at the bottom. For example, a 48px margin and a 72px bar give 144px.
        int overlayMargin = RangesKt.coerceAtLeast(dialogHorizontalMargin, StringUtil.getSystemBarHeight(this$0.requireContext())) * 2;
        Dialog dialog2 = this$0.getDialog();
        // When the dialog or its window is missing, null is passed to getScreenHeight. With a
        // 2400px screen and 144px reserved, the cap is 2256px.
        int maxDialogHeight = StringUtil.getScreenHeight(
                (dialog2 == null || (window = dialog2.getWindow()) == null) ? null : window.getWindowManager()) - overlayMargin;
        // Only a dialog taller than the cap is changed; one that already fits keeps its size.
        if (view.getHeight() > maxDialogHeight) {
            int otherContentHeight = ((DialogMobileJaenanAlarmBinding) this$0.getBinding()).cancelButton.getHeight();
            int boxVerticalPadding = resources.getDimensionPixelSize(2131165378) * 2;
            int boxMargin = resources.getDimensionPixelSize(2131165269);
            // The scroll view gets what the cap leaves after the cancel button, twice the box
            // padding and the box margin. For example, 2256 - (40 + 150 + 64) = 2002px.
            int scrollHeight = maxDialogHeight - (boxMargin + (otherContentHeight + boxVerticalPadding));
            ((DialogMobileJaenanAlarmBinding) this$0.getBinding()).scrollView.getLayoutParams().height = scrollHeight;
            ((DialogMobileJaenanAlarmBinding) this$0.getBinding()).scrollView.requestLayout();
            Dialog dialog3 = this$0.getDialog();
            if (dialog3 != null && (window2 = dialog3.getWindow()) != null) {
                // Pins the window to the capped height and to the 90% width from getDialogWidth.
                window2.setLayout(this$0.getDialogWidth(), maxDialogHeight);
            }
        }
    }

    @Override
    public void initListeners() {
        DialogMobileJaenanAlarmBinding binding = (DialogMobileJaenanAlarmBinding) getBinding();
        binding.cancelButton.setOnClickListener(view -> onCancelClick(this, view));
        binding.confirmButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    @Override
    public void initViews() {
        DialogMobileJaenanAlarmBinding binding = (DialogMobileJaenanAlarmBinding) getBinding();
        binding.titleText.setText("재난알림폰 무상 교체 프로모션");
        TextView textView = binding.noticeText;
        TextPaint paint = textView.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "getPaint(...)");
        // The paint comes from the target TextView, so the measured indent matches that view's
        // text size.
        textView.setText(buildNoticeText(paint));
    }

    @Override
    public void onStart() {
        Window window;
        View view;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null && (view = window.getDecorView()) != null) {
            // Posting to the decor view defers the measurement until after layout, when the view
            // and button heights have been measured.
            view.post(() -> resizeDialog(view, this));
        }
    }

    public final void setDismissListener(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
    }

    @Override
    protected int getDialogWidth() {
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Returns 90% of the screen width, so 1080px gives 972px. The non-null checks throw if the
        // dialog or its window is absent.
        return (int) (StringUtil.getScreenWidth(window.getWindowManager()) * 0.9f);
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments; newInstance delegates here.
         */
        public final AlarmDialogFragment create() {
            return new AlarmDialogFragment();
        }
    }
}
