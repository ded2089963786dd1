/*
 * Holds one InstallmentInfo per carrier row in a StateFlow and reports one-shot events through a
 * buffered channel. Loading in init fills all nine rows, using the saved row by tk_idx or else the
 * default. Edits replace one row, reset puts every row back to the default without saving, and
 * save sends the rows in ROWS order.
 */
package dialog.installment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.monkeysphone.R
import entity.InstallmentInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import telecom.Carrier

/** The nine carrier rows of the standard instalment dialog: loaded from the server, edited, reset and saved. */
class InstallmentViewModel(
    private val repository: InstallmentRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    data class State(val items: List<InstallmentInfo> = emptyList())

    private val mIdx: String = savedStateHandle.get<String>(ARG_M_IDX).orEmpty()

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val _sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    init {
        viewModelScope.launch {
            val saved = repository.load(mIdx)
            if (saved == null) _sideEffects.send(ShowMessageRes(R.string.standard_installment_load_error))
            // A failed load still fills every row with the default after the error message is
            // sent, since saved is null.
            _state.value = State(ROWS.map { (carrier, sub) -> saved?.get(Carrier.getTkIdx(carrier, sub)) ?: DEFAULT_INFO })
        }
    }

    fun selectCarrier(name: String, row: Int, position: Int) = update(row) { it.copy(plan = name) }

    fun selectInstallment(text: String, row: Int, position: Int) = update(row) { it.copy(installment = text) }

    fun resetRow(index: Int, carrier: Carrier) = update(index) { DEFAULT_INFO }

    fun reset() {
        _state.value = State(ROWS.map { DEFAULT_INFO })
        _sideEffects.trySend(SideEffect.ResetInitialized)
    }

    fun save() {
        viewModelScope.launch {
            _sideEffects.send(SideEffect.Show)
            // zip pairs the nine tk_idx values with the rows in order and stops at the shorter
            // list, so an empty state sends nothing and reports Saved.
            val rows = ROWS.map { (carrier, sub) -> Carrier.getTkIdx(carrier, sub) }.zip(_state.value.items)
            // The repository stops at the first refused row, so the rows before it stay saved.
            val error = repository.save(mIdx, rows)
            _sideEffects.send(SideEffect.Dismiss)
            _sideEffects.send(if (error == null) SideEffect.Saved else ShowMessage(error))
        }
    }

    /**
     * Until the load has filled the list, items is empty and every edit is dropped by the range
     * check.
     */
    private fun update(row: Int, change: (InstallmentInfo) -> InstallmentInfo) {
        val items = _state.value.items
        if (row !in items.indices) return
        _state.value = State(items.toMutableList().apply { this[row] = change(this[row]) })
    }

    companion object {
        private const val ARG_M_IDX = "standard_installment_m_idx"
        private val DEFAULT_INFO = InstallmentInfo("기본값", "기본값")

        /** The dialog's rows in order: carrier and, for the two Hello rows, the network partner. */
        val ROWS: List<Pair<Carrier, Carrier?>> = listOf(
            Carrier.SKT to null, Carrier.KT to null, Carrier.LG to null, Carrier.Telink to null,
            Carrier.MMobile to null, Carrier.UMobi to null, Carrier.Hello to Carrier.KT,
            Carrier.Hello to Carrier.LG, Carrier.Skylife to null,
        )

        /**
         * The key under which the caller must put m_idx in the saved state.
         */
        fun argKey(): String = ARG_M_IDX
    }
}
