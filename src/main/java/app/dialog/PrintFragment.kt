/*
 * A print screen that keeps the forms, cards, plan and option chosen on a detail screen, then
 * loads the form data to print when its views are set up. initViews starts a FormLoadCallback. Its
 * onResult opens a phone or cable form dialog, depending on isPhone, and that dialog's load result
 * goes to handleResult. handleResult either shows the forms and opens the print-option dialog, or
 * clears the selection and falls back to the registered form or an empty state. The detail state,
 * such as newPrintDialog and the two spec-sheet flags, must be set before initViews runs, because
 * it reads them then.
 */
package app.dialog

import android.content.Context
import app.common.CableDialog
import app.common.PhoneDialog
import app.common.PrintDialog
import common.ToastUtils
import app.core.monkeysphone.data.FormData
import app.core.monkeysphone.data.FormGroupType
import app.telecom.plan.ColorSpec
import app.telecom.plan.DetailState

public class PrintFragment : PrintBaseFragment() {

        companion object {
            /**
             * Passes isPhone to the base builder and makes createFragment return this screen.
             */
            class PrintFragmentBuilder(isPhone: Boolean) : FragmentBuilder(isPhone) {
                override fun createFragment(): PrintBaseFragment = PrintFragment()
            }
        }

        // What the detail screen hands over before printing: kept here and read by the print pages.
        var calendar: java.util.Calendar? = null
        /**
         * Holds one form list per rental type; replaceServiceForms overwrites that type's list,
         * and removeServiceForms (also used by refresh) drops it.
         */
        val serviceForms = mutableMapOf<category.RentalType, List<*>>()
        var extraForms: List<*>? = null
        var printPolicy: Any? = null
        var printOptionState: model.PrintOption? = null
        var phoneInfo: Any? = null
        var telecomServices: Any? = null
        /**
         * Holds one (data, number) pair per card type; each setter below replaces its own type's
         * entry.
         */
        val cards = mutableMapOf<card.PrintTag.CardType, Pair<Any?, String?>>()
        var serviceCards: Pair<List<*>?, List<*>?>? = null
        var newPrintDialog: print.NewPrintDialog? = null
        var savedItems: List<*>? = null
        /**
         * The spec-sheet page is added only when skipSpecSheet is false and specSheetEnabled is
         * true.
         */
        var skipSpecSheet = false
        var specSheetEnabled = true
        var joinNoticeName: String? = null
        var subPlan: Pair<String?, String?>? = null
        var transmissionType: Any? = null
        var selectedTab: category.RentalType? = null

        fun replaceServiceForms(forms: List<*>, type: category.RentalType) { serviceForms[type] = forms }
        fun removeServiceForms(type: category.RentalType) { serviceForms.remove(type) }
        fun saveSelectedItems(items: List<*>?) { savedItems = items }
        fun setLightCard(data: card.CardData?, number: String?) { cards[card.PrintTag.CardType.LIGHTCARD] = Pair(data, number) }
        fun setAfterCard(data: card.CardData?, number: String?) { cards[card.PrintTag.CardType.AFTERCARD] = Pair(data, number) }
        fun setStorageCard(data: card.StorageCardData?, number: String?) { cards[card.PrintTag.CardType.STORAGECARD] = Pair(data, number) }
        fun setServiceCards(list: List<*>?, codes: List<*>?) { serviceCards = Pair(list, codes) }
        fun setSubPlan(name: String?, code: String?) { subPlan = Pair(name, code) }
        fun selectTab(type: category.RentalType) { selectedTab = type }
        /** The screen dropped the items of this type (e.g. its add-on services): their forms go too. */
        fun refresh(type: category.RentalType) { removeServiceForms(type) }
        /** The print option chosen (its name is the card's). */
        fun getCard(): model.PrintOption = printOptionState ?: model.PrintOption("", "")

        /** Loads the forms to print (the registered one only, when so built) and adds the spec-sheet page. */
        override fun initViews() {
            super.initViews()
            // Contracts and screens with a rate detail skip both the form loading and the
            // spec-sheet page.
            if (!isContract() && !hasRateDetail()) {
                // The listener sets the phone-form flag to true only when the loaded state's
                // result is "Y".
                FormLoadCallback(requireContext(), this, registeredOnly, isPhone) { state -> setHasPhoneFormData(state.result == "Y") }
                    .execute(true, false)
                // The phone's spec-sheet page, unless the screen leaves it out (membership, 단말기 미구매).
                val model = newPrintDialog?.model
                if (model != null && !skipSpecSheet && specSheetEnabled) addSpecSheet(model)
            }
        }
	
        /**
         * Loads the form state and passes it, together with the dialog's own load result, to
         * handleResult.
         */
        private class FormLoadCallback(
        context: Context,
        private val printFragment: PrintFragment,
        private val registeredOnly: Boolean,
        isPhone: Boolean,
        listener: ColorSpec.Listener
    ) : ColorSpec(context, isPhone, listener) {
        /**
         * Both dialog kinds use the ADULT form group and show a loading state; their load callback
         * hands this first result (detail) and the dialog's result to handleResult.
         */
        override fun onResult(i: Int, detail: DetailState) {
            val dialog: PrintDialog = if (printFragment.isPhone) {
                PhoneDialog(appContext, printFragment.productInfo, FormGroupType.ADULT, printFragment.pageSource, null)
            } else {
                CableDialog(appContext, printFragment.productInfo, FormGroupType.ADULT, printFragment.pageSource, null)
            }
            dialog.setShowLoading(true)
            dialog.load(appContext) { action, data ->
                handleResult(detail, printFragment, registeredOnly, this, action, data)
            }.execute(true, true)
        }

        companion object {
            /**
             * Example: registeredOnly false, detail.result "Y" and an empty server list take the
             * else branch, where the form view is first hidden and the flag set to false, then
             * both are set again at the end: shown and true.
             */
            private fun handleResult(detail: DetailState, printFragment: PrintFragment, registeredOnly: Boolean, formLoadCallback: FormLoadCallback, i: Int, dataServer: DetailState) {
                if (dataServer.list != null && dataServer.list.isNotEmpty() && detail.result == "Y") {
                    // The form view is opened here only if nothing has been selected yet and the
                    // fragment is still added, and then the print-option dialog is triggered.
                    if (printFragment.selectedItems.isEmpty() && printFragment.isAdded) {
                        printFragment.showFormView(printFragment.binding.formLayout.root, false)
                    }
                    printFragment.triggerPrintOptionDialog()
                } else {
                    printFragment.selectedItems.clear()
                    if (registeredOnly) {
                        if (detail.result == "Y") {
                            // The first entry of the loaded state is taken as the registered form
                            // and added as the only checked item, with a count of 1.
                            val formData = detail.list[0] as FormData
                            formData.setName("사전 양식지")
                            formData.setChecked(true)
                            formData.setCount(1)
                            printFragment.selectedItems.add(formData)
                        } else {
                            // Tells the user that no form is registered, using the form label with
                            // its line breaks turned into spaces.
                            ToastUtils.show(formLoadCallback.appContext, "등록된 " + printFragment.formLabelFor(printFragment.isPhone).replace("\n", " ") + "가 없습니다.")
                        }
                    } else {
                        if (printFragment.isAdded) {
                            printFragment.showFormView(printFragment.binding.formLayout.root, false)
                        }
                        printFragment.setHasPhoneFormData(false)
                    }
                    // The load finishes asynchronously, so the view is touched only while the
                    // fragment is still added.
                    if (printFragment.isAdded) {
                        printFragment.showFormView(printFragment.binding.formLayout.root, detail.result == "Y")
                    }
                    printFragment.setHasPhoneFormData(detail.result == "Y")
                }
            }
        }
    }
	
}
