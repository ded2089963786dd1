package base

import androidx.lifecycle.ViewModel
import app.mcare.settlement.SettlementEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** View model that sends one-shot effects; each effect reaches one collector once. */
abstract class BaseViewModel : ViewModel() {
    protected val effectChannel = Channel<SettlementEffect>(Channel.BUFFERED)

    val effects: Flow<SettlementEffect> = effectChannel.receiveAsFlow()
}
