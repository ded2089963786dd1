package app.dialog

import android.content.Context
import app.common.CableDialog
import app.common.PhoneDialog
import app.common.PrintDialog
import app.common.ToastUtils
import app.core.monkeysphone.data.FormData
import app.core.monkeysphone.data.FormGroupType
import app.telecom.plan.ColorSpec
import app.telecom.plan.DetailState

public class PrintFragment : PrintBaseFragment() {
	
        /**
         * This picks a phone or cable dialog from the fragment's isPhone, loads its form data, and
         * passes both results to handleResult.
         */
        private class FormLoadCallback(
        context: Context,
        private val printFragment: PrintFragment,
        private val registeredOnly: Boolean,
        isPhone: Boolean,
        listener: ColorSpec.Listener
    ) : ColorSpec(context, isPhone, listener) {
        override fun onResult(i: Int, detail: DetailState) {
            val dialog: PrintDialog = if (printFragment.isPhone) {
                PhoneDialog(context, printFragment.productInfo, FormGroupType.ADULT, printFragment.pageSource, null)
            } else {
                CableDialog(context, printFragment.productInfo, FormGroupType.ADULT, printFragment.pageSource, null)
            }
            dialog.setShowLoading(true)
            dialog.load(context) { action, data ->
                handleResult(detail, printFragment, registeredOnly, this, action, data)
            }.start(true, true)
        }

        companion object {
            private fun handleResult(detail: DetailState, printFragment: PrintFragment, registeredOnly: Boolean, formLoadCallback: FormLoadCallback, i: Int, dataServer: DetailState) {
                // Both the loaded list and detail must be non-empty and "Y". In that case the
                // current selection is kept and the print options open.
                if (dataServer.dataList != null && dataServer.dataList.isNotEmpty() && detail.result == "Y") {
                    if (printFragment.selectedItems.isEmpty() && printFragment.isAdded) {
                        printFragment.showFormView(printFragment.binding.formLayout.root, false)
                    }
                    printFragment.triggerPrintOptionDialog()
                } else {
                    // Every other path drops the previous selection first.
                    printFragment.selectedItems.clear()
                    if (registeredOnly) {
                        if (detail.result == "Y") {
                            // A "Y" result here is taken to mean detail.dataList has at least one
                            // entry. The first entry becomes the only selected form, with a count
                            // of 1.
                            val formData = detail.dataList[0] as FormData
                            formData.setName("사전 양식지")
                            formData.setChecked(true)
                            formData.setCount(1)
                            printFragment.selectedItems.add(formData)
                        } else {
                            ToastUtils.show(formLoadCallback.context, "등록된 " + printFragment.formLabelFor(printFragment.isPhone).replace("\n", " ") + "가 없습니다.")
                        }
                    } else {
                        if (printFragment.isAdded) {
                            printFragment.showFormView(printFragment.binding.formLayout.root, false)
                        }
                        printFragment.setHasPhoneFormData(false)
                    }
                    // Both fallback branches end here. The final form view state and the phone
                    // form flag follow detail.result, replacing the false set above.
                    if (printFragment.isAdded) {
                        printFragment.showFormView(printFragment.binding.formLayout.root, detail.result == "Y")
                    }
                    printFragment.setHasPhoneFormData(detail.result == "Y")
                }
            }
        }
    }
	
}
