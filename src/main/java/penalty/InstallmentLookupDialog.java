/*
 * Lets the user pick one of three carriers and opens that carrier's contract lookup page through
 * ContractPageLauncher, using the URL from Carrier.getContractUrl. The factory stores a "phone"
 * flag in the arguments, but onCreateDialog does not read it.
 */
package penalty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import telecom.Carrier;
import web.ContractPageLauncher;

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
        // carriers and names are parallel arrays: the index picked in names selects the same index
        // in carriers, so both must keep the same order and length.
        Carrier[] carriers = {Carrier.SKT, Carrier.KT, Carrier.LG};
        String[] names = {"SKT", "KT", "LG U+"};
        return new AlertDialog.Builder(requireContext())
                .setTitle("할부/위약금 조회")
                .setItems(names, (d, which) -> ContractPageLauncher.open(requireContext(), Carrier.getContractUrl(carriers[which])))
                .setNegativeButton("닫기", null)
                .create();
    }
}
