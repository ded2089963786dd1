package dialog.installment

/** One-shot events of the standard instalment dialog. */
sealed class SideEffect {
    object Show : SideEffect()
    object Dismiss : SideEffect()
    object ResetInitialized : SideEffect()
    object Saved : SideEffect()
}

class ShowMessageRes(val resId: Int) : SideEffect()

class ShowMessage(val text: String) : SideEffect()
