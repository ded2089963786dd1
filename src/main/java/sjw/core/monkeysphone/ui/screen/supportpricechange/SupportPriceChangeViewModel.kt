package sjw.core.monkeysphone.ui.screen.supportpricechange

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Shared by the support-price screen and its pages: asks the screen to go back to the change list. */
class SupportPriceChangeViewModel : ViewModel() {
    private val _back = Channel<Unit>(Channel.CONFLATED)
    val back: Flow<Unit> = _back.receiveAsFlow()

    fun navigateBack() {
        _back.trySend(Unit)
    }
}
