package app.mcare.settlement

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import repository.McareRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel that loads and exposes the settlement content.
 *
 * Emits loading/status effects and updates UI state when the content has
 * not yet been loaded.
 */
class SettlementViewModel(private val mcareRepository: McareRepository) : BaseViewModel() {
    /** Backing mutable state flow. */
    private val _uiState = MutableStateFlow(StandardDialogUiState("", false))
    /** UI state describing the settlement content and status. */
    val uiState: StateFlow<StandardDialogUiState> = _uiState.asStateFlow()

    /**
     * Loads the settlement content if it has not already been loaded.
     */
    fun loadSettlement() {
        // hasLoaded is set only after a successful fetch, so a failed load retries on the next
        // call, and a call during a running fetch starts another.
        if (_uiState.value.hasLoaded) {
            return
        }

        viewModelScope.launch {
            effectChannel.send(SettlementEffect.ShowEffect)

            try {
                val settlement = mcareRepository.fetchSettlement()
                _uiState.update { it.copy(settlement.content, true) }
            } catch (throwable: Throwable) {
                // A null exception message becomes an empty string.
                effectChannel.send(SettlementEffect.ErrorEffect(throwable.message.orEmpty()))
            } finally {
                // Runs after both success and failure, so every ShowEffect is followed by one
                // DismissEffect.
                effectChannel.send(SettlementEffect.DismissEffect)
            }
        }
    }

}
