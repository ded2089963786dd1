/*
 * Immutable snapshot of the join wizard, which JoinViewModel replaces with copy on each change.
 * Strings default to empty and flags to false, so a fresh state has nothing agreed, no attachments
 * and no signature.
 */
package app.join.form

import model.Gender

/** What the wizard's pages show. planNames are the device's colour names; planDetails is the chosen one. */
data class JoinUiState(
    val storeName: String = "",
    val deviceModel: String = "",
    val mCarePlusName: String = "",
    val serialNumber: String = "",
    val purchaseYear: String = "",
    val purchaseMonth: String = "",
    val purchaseDay: String = "",
    val planNames: List<String> = emptyList(),
    val planDetails: String = "",
    val customerName: String = "",
    val birthDate: String = "",
    val gender: Gender = Gender.UNKNOWN,
    val phoneNumber: String = "",
    val phonePrefix: String = "",
    val customerEmail: String = "",
    val address: String = "",
    val imei: String = "",
    val productName: String = "",
    val monthlyPremium: String = "",
    val primaryAttachment: String = "",
    val secondaryAttachment: String = "",
    val personalInfoAgreed: Boolean = false,
    val overseasAgreed: Boolean = false,
    val thirdPartyAgreed: Boolean = false,
    val consumerRightsAgreed: Boolean = false,
    val applicationFormAgreed: Boolean = false,
    val signaturePath: String = "",
) {
    /**
     * Computed from the five flags rather than stored, so it cannot disagree with them; submitJoin
     * checks it before sending.
     */
    val allRequiredAgreed: Boolean
        get() = personalInfoAgreed && overseasAgreed && thirdPartyAgreed && consumerRightsAgreed && applicationFormAgreed
}
