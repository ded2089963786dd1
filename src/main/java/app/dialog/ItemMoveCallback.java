package app.dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.n_2;

// 목록 항목의 상하 드래그 이동용 콜백. 이동 가부는 MoveListener 가 판단한다.
// 스와이프 방향은 0으로 둔다.
class ItemMoveCallback extends n_2.e_2 {
    // 실제 이동 가부 판단은 리스너로 위임
    public interface MoveListener {
        boolean canMove(int fromPosition, int toPosition);
    }

    /**
     * This field is public and can be reassigned, and y dereferences it without a null check.
     */
    public MoveListener listener;

    public ItemMoveCallback(MoveListener listener) {
        this.listener = listener;
    }

    // 드래그 방향: 상/하만 허용.
    public int k(RecyclerView recyclerView, RecyclerView.F_2 viewHolder) {
        return t(3, 0);
    }

    // 두 항목 위치 사이의 이동 가부를 리스너에 묻는다.
    public boolean y(RecyclerView recyclerView, RecyclerView.F_2 source, RecyclerView.F_2 target) {
        // The listener receives source.k() and target.k() unchanged, and its answer is returned as
        // is.
        return this.listener.canMove(source.k(), target.k());
    }

    // 스와이프는 처리하지 않는다.
    public void B(RecyclerView.F_2 viewHolder, int swipeDir) {
    }

    public boolean r() {
        return false;
    }
}
