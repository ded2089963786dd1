package penalty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.ToastUtils;
import telecom.Carrier;

/** Installment/penalty lookup (할부/위약금 조회): opens a carrier's own lookup page. */
public class InstallmentLookupDialog extends DialogFragment {
    public static final Factory noticeText = new Factory();

    public static class Factory {
        public InstallmentLookupDialog newInstance(boolean phone) {
            InstallmentLookupDialog dialog = new InstallmentLookupDialog();
            Bundle args = new Bundle();
            args.putBoolean("phone", phone);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Carrier[] carriers = {Carrier.SKT, Carrier.KT, Carrier.LG};
        String[] names = {"SKT", "KT", "LG U+"};
        return new AlertDialog.Builder(requireContext())
                .setTitle("할부/위약금 조회")
                .setItems(names, (d, which) -> open(Carrier.getContractUrl(carriers[which])))
                .setNegativeButton("닫기", null)
                .create();
    }

    private void open(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            ToastUtils.show(requireContext(), "조회 페이지를 열 수 없습니다.");
        }
    }
}
