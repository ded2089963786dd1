/*
 * One-shot signals that JoinViewModel sends through its channel; the wizard handles each one once.
 */
package app.join.form

/** One-shot effects JoinViewModel asks the wizard to show. */
sealed class JoinEffect {
    /**
     * JoinViewModel's request sends ShowLoading before each backend call and HideLoading when its
     * result arrives.
     */
    object ShowLoading : JoinEffect()
    object HideLoading : JoinEffect()
    object MoveToNextPage : JoinEffect()
    object KakaoMessageSent : JoinEffect()
    data class ShowToast(val message: String?) : JoinEffect()
    object AlimtalkSent : JoinEffect()
    object PaymentFailed : JoinEffect()
    object JoinExpired : JoinEffect()
    object PickPrimaryAttachment : JoinEffect()
    object PickSecondaryAttachment : JoinEffect()
    data class ShowNotice(val title: String, val message: String) : JoinEffect()
    object Idle : JoinEffect()
}
