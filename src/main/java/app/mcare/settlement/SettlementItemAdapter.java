/*
 * Lists settlement items in a RecyclerView through ListAdapter, which diffs each submitted list
 * with DIFF_CALLBACK and updates only the rows that changed. Each ItemViewHolder copies an item's
 * texts into its binding and takes the status label and color from the item's SettlementStatus.
 * When the status or type is UNKNOWN, it shows the item's own statusText or typeText instead.
 */
package app.mcare.settlement;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.SettlementItem;
import app.model.SettlementStatus;
import app.model.SettlementType;

import app.core.monkeysphone.R;
import app.ui.MCareSettlementItemBinding;

public final class SettlementItemAdapter extends ListAdapter {

    private static final Companion companion = new Companion(null);

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

                private Companion() {}
    }

    public SettlementItemAdapter() {
        // DIFF_CALLBACK is a static field set during class initialization, so it exists before any
        // constructor passes it to super.
        super(DIFF_CALLBACK);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MCareSettlementItemBinding inflate = MCareSettlementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ItemViewHolder(inflate);
    }

    /**
     * getItem reads the list ListAdapter most recently applied; the cast depends on only
     * SettlementItem lists being submitted.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((SettlementItem) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * Holds one row's binding; bind overwrites every text and the status color each time, so
     * recycled rows keep no stale values.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final MCareSettlementItemBinding binding;

        public ItemViewHolder(MCareSettlementItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(SettlementItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            MCareSettlementItemBinding binding = this.binding;
            binding.tvTitle.setText(item.getTitle());
            binding.tvSubtitle.setText(item.getSubtitle());
            binding.tvCaption.setText(item.getCaption());
            // Known statuses show their enum label, while UNKNOWN shows the item's statusText.
            binding.tvStatus.setText(item.getStatus() == SettlementStatus.UNKNOWN ? item.getStatusText() : item.getStatus().getLabel());
            int colorRes;
            switch (item.getStatus()) {
                case ACTIVE: colorRes = R.color.status_success; break;
                case CANCELLED: case SUSPENDED: colorRes = R.color.status_error; break;
                case UNKNOWN: colorRes = R.color.text_disabled; break;
                // Any SettlementStatus value without a case above throws when the row is bound.
                default: throw new NoWhenBranchMatchedException();
            }
            // The color is resolved through the view's own context, so that context's theme and
            // resources apply.
            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.tvStatus.getContext(), colorRes));
            binding.tvValue.setText(item.getValue());
            // Same fallback as the status: an UNKNOWN type shows typeText, and other types show
            // the enum label.
            binding.tvType.setText(item.getType() == SettlementType.UNKNOWN ? item.getTypeText() : item.getType().getLabel());
        }
    }

    /**
     * ListAdapter runs this callback during its background diff, so it must not touch views.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameItem((SettlementItem) oldItem, (SettlementItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    return sameContent((SettlementItem) oldItem, (SettlementItem) newItem);
                }

        // Whole-item equality through SettlementItem.equals, with both items required to be
        // non-null.
        public boolean sameItem(SettlementItem oldItem, SettlementItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Matches two items when both title and caption are equal, ignoring every other field.
        public boolean sameContent(SettlementItem oldItem, SettlementItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getCaption(), newItem.getCaption());
        }
    };
}
