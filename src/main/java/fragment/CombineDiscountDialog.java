/*
 * Offers five pick rows, no combined line first and then one to four lines, titled with the given
 * text or a default, and reports the picked position.
 */
package fragment;

import dialog.PickListDialog;

/** How many other lines the combined discount (결합) counts; the position (0: none) goes to the listener. */
public class CombineDiscountDialog extends PickListDialog {
    public interface OnSelectListener {
        void onSelected(int index);
    }

    public static final class Companion {
        public static CombineDiscountDialog newInstance(String combineInfo) {
            CombineDiscountDialog dialog = new CombineDiscountDialog();
            dialog.title = combineInfo == null || combineInfo.isEmpty() ? "결합 회선" : combineInfo;
            dialog.rows.add("결합 회선 없음");
            // Each of these rows sits at the position equal to its line count, so the position the
            // listener hears is the number of combined lines; for example "2회선" is position 2.
            for (int lines = 1; lines <= 4; lines++) {
                dialog.rows.add(lines + "회선");
            }
            return dialog;
        }
    }

    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPicked(int position) {
        if (listener != null) {
            listener.onSelected(position);
        }
    }
}
