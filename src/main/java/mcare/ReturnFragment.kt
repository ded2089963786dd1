package mcare

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** Shown when the member comes back from the M-care sign-up page (monkeysphone://mcare/return). */
class ReturnFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = requireArguments().getBoolean(ARG_CANCELABLE)
        return AlertDialog.Builder(requireContext())
            .setTitle("M케어플러스")
            .setMessage("M케어플러스 신청 화면에서 돌아왔습니다.\n신청 결과는 상담 화면에서 확인해 주세요.")
            .setPositiveButton("확인", null)
            .create()
    }

    companion object {
        private const val ARG_M_IDX = "m_idx"
        private const val ARG_CANCELABLE = "cancelable"

        fun newInstance(mIdx: String, cancelable: Boolean) = ReturnFragment().apply {
            arguments = bundleOf(ARG_M_IDX to mIdx, ARG_CANCELABLE to cancelable)
        }
    }
}
