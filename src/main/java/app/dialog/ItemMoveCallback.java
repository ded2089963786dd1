package app.dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

// 목록 항목의 상하 드래그 이동용 콜백. 이동 가부는 MoveListener 가 판단한다.
// 스와이프 방향은 0으로 둔다.
class ItemMoveCallback extends ItemTouchHelper.Callback {
    // 실제 이동 가부 판단은 리스너로 위임
    public interface MoveListener {
        boolean canMove(int fromPosition, int toPosition);
    }

    /**
     * This field is public and can be reassigned, and onMove dereferences it without a null check.
     */
    public MoveListener listener;

    public ItemMoveCallback(MoveListener listener) {
        this.listener = listener;
    }

    // 드래그 방향: 상/하만 허용.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    // 두 항목 위치 사이의 이동 가부를 리스너에 묻는다.
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The listener receives the two adapter positions unchanged, and its answer is returned as
        // is.
        return this.listener.canMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    // 스와이프는 처리하지 않는다.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
