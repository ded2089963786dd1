/*
 * Shows a single settlement header row in a RecyclerView. The adapter keeps the current
 * SettlementHeaderUiModel, rebinds position 0 only when SettlementDiffKt reports changed content,
 * and passes seven click callbacks to its one view holder. The holder copies the model's texts and
 * progress into the binding and manages an empty-state text stretched to fill the rest of the
 * RecyclerView height. That height depends on layout, so the holder hides the text, measures and
 * resizes it, then shows it after a layout pass. Each step re-checks emptyShown so that a later
 * non-empty bind wins.
 */
package app.mcare.settlement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.MCareSettlementHeaderBinding;

public final class SettlementHeaderAdapter extends RecyclerView.Adapter {

    /**
     * Passed unchanged to each holder that is created; the adapter never invokes them itself.
     */
    private final Function0 prevMonthClickListener;
    private final Function0 nextMonthClickListener;
    private final Function0 contactClickListener;
    private final Function0 guideClickListener;
    private final Function0 requestClickListener;
    private final Function0 standardClickListener;
    private final Function0 policyClickListener;
    /**
     * Starts as SettlementHeaderUiModel.EMPTY and changes only through setModel.
     */
    private SettlementHeaderUiModel model;
    public static final Companion companion = new Companion(null);
    public static final int SPAN_SIZE = 8;

    public SettlementHeaderAdapter(Function0 onPrevMonthClick,
                                   Function0 onNextMonthClick,
                                   Function0 onContactClick,
                                   Function0 onGuideClick,
                                   Function0 onRequestClick,
                                   Function0 onStandardClick,
                                   Function0 onPolicyClick) {
        Intrinsics.checkNotNullParameter(onPrevMonthClick, "onPrevMonthClick");
        Intrinsics.checkNotNullParameter(onNextMonthClick, "onNextMonthClick");
        Intrinsics.checkNotNullParameter(onContactClick, "onContactClick");
        Intrinsics.checkNotNullParameter(onGuideClick, "onGuideClick");
        Intrinsics.checkNotNullParameter(onRequestClick, "onRequestClick");
        Intrinsics.checkNotNullParameter(onStandardClick, "onStandardClick");
        Intrinsics.checkNotNullParameter(onPolicyClick, "onPolicyClick");
        this.prevMonthClickListener = onPrevMonthClick;
        this.nextMonthClickListener = onNextMonthClick;
        this.contactClickListener = onContactClick;
        this.guideClickListener = onGuideClick;
        this.requestClickListener = onRequestClick;
        this.standardClickListener = onStandardClick;
        this.policyClickListener = onPolicyClick;
        this.model = SettlementHeaderUiModel.EMPTY;
    }

    @Override
    public int getItemCount() {
        // The header is the only row, always at position 0.
        return 1;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MCareSettlementHeaderBinding inflate = MCareSettlementHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new HeaderViewHolder(
                inflate,
                this.prevMonthClickListener,
                this.nextMonthClickListener,
                this.contactClickListener,
                this.guideClickListener,
                this.requestClickListener,
                this.standardClickListener,
                this.policyClickListener
        );
    }

    /**
     * Position is ignored because the single row is always bound from the stored model.
     */
    public void bind(HeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.model);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HeaderViewHolder.
        bind((HeaderViewHolder) holder, position);
    }

    public final void setModel(SettlementHeaderUiModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Equal content means the row already shows the model, so no change is posted; otherwise
        // the model is stored before notifyItemChanged(0) so the rebind reads the new one.
        if (SettlementDiffKt.isSameContent(this.model, model)) {
            return;
        }
        this.model = model;
        notifyItemChanged(0);
    }


    /**
     * Binds the one header view; emptyShown holds the latest isEmpty, so deferred callbacks act on
     * the current state rather than the state at the time they were scheduled.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final MCareSettlementHeaderBinding binding;
        private final Function0 prevMonthClickListener;
        private final Function0 nextMonthClickListener;
        private final Function0 contactClickListener;
        private final Function0 guideClickListener;
        private final Function0 requestClickListener;
        private final Function0 standardClickListener;
        private final Function0 policyClickListener;
        /**
         * The empty text's min height from the inflated layout; it is the floor for the stretched
         * height and is restored when data is present.
         */
        private final int minHeight;
        /**
         * Read by the posted retry and the layout-listener paths to decide whether to show the
         * text.
         */
        private boolean emptyShown;

                public HeaderViewHolder(
                MCareSettlementHeaderBinding binding,
                Function0 onPrevMonthClick,
                Function0 onNextMonthClick,
                Function0 onContactClick,
                Function0 onGuideClick,
                Function0 onRequestClick,
                Function0 onStandardClick,
                Function0 onPolicyClick
        ) {
            // The Kotlin null checks follow super because super must come first; a null binding
            // would already fail on getRoot().
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onPrevMonthClick, "onPrevMonthClick");
            Intrinsics.checkNotNullParameter(onNextMonthClick, "onNextMonthClick");
            Intrinsics.checkNotNullParameter(onContactClick, "onContactClick");
            Intrinsics.checkNotNullParameter(onGuideClick, "onGuideClick");
            Intrinsics.checkNotNullParameter(onRequestClick, "onRequestClick");
            Intrinsics.checkNotNullParameter(onStandardClick, "onStandardClick");
            Intrinsics.checkNotNullParameter(onPolicyClick, "onPolicyClick");
            this.binding = binding;
            this.prevMonthClickListener = onPrevMonthClick;
            this.nextMonthClickListener = onNextMonthClick;
            this.contactClickListener = onContactClick;
            this.guideClickListener = onGuideClick;
            this.requestClickListener = onRequestClick;
            this.standardClickListener = onStandardClick;
            this.policyClickListener = onPolicyClick;
            this.minHeight = binding.tvMCareEmpty.getMinHeight();

            // Listeners are attached once per holder, so rebinding with new models never
            // re-registers them.
            binding.btnPrevMonth.setOnClickListener(view -> this.prevMonthClickListener.invoke());
            binding.btnNextMonth.setOnClickListener(view -> this.nextMonthClickListener.invoke());
            binding.btnContact.setOnClickListener(view -> this.contactClickListener.invoke());
            binding.btnGuide.setOnClickListener(view -> this.guideClickListener.invoke());
            binding.btnRequest.setOnClickListener(view -> this.requestClickListener.invoke());
            binding.btnStandard.setOnClickListener(view -> this.standardClickListener.invoke());
            binding.btnPolicy.setOnClickListener(view -> this.policyClickListener.invoke());
        }

        /**
         * Static accessor used by the deferred show paths to read emptyShown.
         */
        public static final boolean isEmptyShown(HeaderViewHolder holder) {
            return holder.emptyShown;
        }

        public final void bind(SettlementHeaderUiModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            MCareSettlementHeaderBinding binding = this.binding;
            binding.tvSettlementDate.setText(model.getSettlementDate());
            binding.tvSettlementAmt.setText(model.getSettlementAmt());
            binding.tvCarryOverAmt.setText(model.getCarryOverAmt());
            binding.tvClawbackAmt.setText(model.getClawbackAmt());
            binding.tvPaymentAmt.setText(model.getPaymentAmt());
            binding.tvSalesCount.setText(model.getSalesCount());
            binding.tvCancelCount.setText(model.getCancelCount());
            binding.tvTotalCount.setText(model.getTotalCount());
            // The max is fixed at 100, so a progressPercent of 75 fills three quarters;
            // ProgressBar clamps values outside 0 to 100.
            binding.progressSettlement.setMax(100);
            binding.progressSettlement.setProgress(model.getProgressPercent());
            binding.tvComparisonCount.setText(model.getComparisonCountText());
            // Runs on every bind, even when isEmpty is unchanged, so the stretched height is
            // recomputed each time.
            updateEmptyVisibility(model.isEmpty());
        }

        private final void updateEmptyVisibility(boolean isEmpty) {
            MCareSettlementHeaderBinding binding = this.binding;
            // Recorded first so any retry or layout listener still pending from an earlier call
            // sees this value.
            this.emptyShown = isEmpty;
            if (!isEmpty) {
                // With data present, any stretching is undone and the text is removed from layout.
                binding.tvMCareEmpty.setMinHeight(this.minHeight);
                binding.tvMCareEmpty.setVisibility(View.GONE);
                return;
            }

            Integer emptyHeight = computeEmptyHeight();
            // The retry passes the current emptyShown rather than isEmpty, so a bind with data
            // before it runs turns it into the hide path.
            if (emptyHeight == null) {
                binding.tvMCareEmpty.setVisibility(View.INVISIBLE);
                // Not attached or measured yet; retry after the next layout pass
                binding.getRoot().post(() -> HeaderViewHolder.this.updateEmptyVisibility(HeaderViewHolder.this.emptyShown));
                return;
            }

            // Already at the target height, so no relayout is needed and the text shows at once.
            if (binding.tvMCareEmpty.getMinHeight() == emptyHeight) {
                binding.tvMCareEmpty.setVisibility(View.VISIBLE);
                return;
            }

            // INVISIBLE rather than GONE keeps the text in layout, so the new min height is
            // measured while the text stays hidden.
            binding.tvMCareEmpty.setVisibility(View.INVISIBLE);
            binding.tvMCareEmpty.setMinHeight(emptyHeight);
            binding.tvMCareEmpty.requestLayout();

            TextView emptyText = binding.tvMCareEmpty;
            Intrinsics.checkNotNullExpressionValue(emptyText, "tvMCareEmpty");
            // If a layout already finished with no request pending, no further layout callback may
            // arrive, so the text is shown now instead of waiting.
            if (emptyText.isLaidOut() && !emptyText.isLayoutRequested()) {
                if (isEmptyShown(HeaderViewHolder.this)) {
                    binding.tvMCareEmpty.setVisibility(View.VISIBLE);
                }
                return;
            }

            // One-shot listener: on the first layout change it removes itself, then shows the text
            // only if the holder is still empty.
            emptyText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    if (HeaderViewHolder.isEmptyShown(HeaderViewHolder.this)) {
                        binding.tvMCareEmpty.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * Returns null while the height cannot be known: the root is not a direct child of a
         * RecyclerView, the RecyclerView has no height yet, or the empty text sits at or above its
         * top edge.
         */
        private final Integer computeEmptyHeight() {
            MCareSettlementHeaderBinding binding = this.binding;
            ViewParent parent = binding.getRoot().getParent();
            RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
            if (recyclerView == null) {
                return null;
            }
            if (recyclerView.getHeight() <= 0) {
                return null;
            }
            int headerTop = binding.getRoot().getTop();
            TextView emptyText = binding.tvMCareEmpty;
            Intrinsics.checkNotNullExpressionValue(emptyText, "tvMCareEmpty");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            int emptyTopInRoot = offsetTopWithin(emptyText, root);
            // The root's top is relative to the RecyclerView, so adding the text's offset inside
            // the root gives the text's top in RecyclerView coordinates.
            int emptyTopInRecycler = headerTop + emptyTopInRoot;
            if (emptyTopInRecycler <= 0) {
                return null;
            }
            // Example: a RecyclerView height of 2000, a text top of 800 and a bottom padding of
            // 100 give 1100, which beats a min height of 300; a RecyclerView 1000 high gives 100,
            // raised to 300.
            int availableHeight = recyclerView.getHeight() - emptyTopInRecycler - recyclerView.getPaddingBottom();
            return Math.max(this.minHeight, availableHeight);
        }

        /**
         * Sums getTop of the view and of each parent up to, but not including, ancestor; a top of
         * 20 inside a container at 300 in the root gives 320. The loop also stops if it reaches a
         * parent that is not a View.
         */
        private final int offsetTopWithin(View view, View ancestor) {
            int offset = view.getTop();
            ViewParent parent = view.getParent();
            while (parent instanceof View && !Intrinsics.areEqual(parent, ancestor)) {
                View currentView = (View) parent;
                offset += currentView.getTop();
                parent = currentView.getParent();
            }
            return offset;
        }

    }

    /**
     * Has no members and is reached only through the static companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

                private Companion() {
        }
    }
}
