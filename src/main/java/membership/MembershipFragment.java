/*
 * Shows a fixed alert dialog describing the membership, with one button that closes it.
 */
package membership;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The tax-accounting (몽키세무회계) membership banner's page.
 */
public class MembershipFragment extends DialogFragment {

    public static MembershipFragment newInstance() {
        return new MembershipFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached. The null listener makes "닫기" only
        // dismiss the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle("몽키세무회계")
                .setMessage("VIP 회원을 위한 세무회계 멤버십입니다.\n상담 신청은 고객센터로 문의해 주세요.")
                .setPositiveButton("닫기", null)
                .create();
    }
}
