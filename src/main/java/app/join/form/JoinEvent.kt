package app.join.form

/** What the join wizard's pages tell JoinViewModel. */
sealed class JoinEvent {
    /** The phone page's next: the customer's number, digits only; asks for the temporary certification. */
    data class CellPhoneChanged(val cellPhone: String) : JoinEvent()
    /** The device card's next (step 1 done). */
    data class OptionSelected(val step: Int) : JoinEvent()
    /** The terms page's next: submit the join. */
    object NextRequested : JoinEvent()
    data class PersonalInfoChanged(val agreed: Boolean) : JoinEvent()
    data class OverseasChanged(val agreed: Boolean) : JoinEvent()
    data class ThirdPartyChanged(val agreed: Boolean) : JoinEvent()
    data class ConsumerChanged(val agreed: Boolean) : JoinEvent()
    data class ApplicationChanged(val agreed: Boolean) : JoinEvent()
    data class AllRequiredChanged(val agreed: Boolean) : JoinEvent()
    data class InitialSerial(val serial: String) : JoinEvent()
    /** The device-photo button: pick the first attachment. */
    object SubmitJoin : JoinEvent()
    /** The contract button: pick the second attachment. */
    object CancelJoin : JoinEvent()
    /** A guide asked for by its type ("document ", "join"). */
    data class ConsentType(val type: String) : JoinEvent()
    /** The colour picked on the device card. */
    data class PageSelected(val page: Int) : JoinEvent()
    data class SignaturePath(val path: String) : JoinEvent()
    data class PrimaryAttachmentPicked(val path: String) : JoinEvent()
    data class SecondaryAttachmentPicked(val path: String) : JoinEvent()
}
