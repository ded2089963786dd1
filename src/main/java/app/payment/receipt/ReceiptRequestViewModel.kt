/*
 * Runs the receipt request form. The starting receipt and carrier come from the saved state;
 * requestReceipt builds a ReceiptData and sends it through the repository. uiState holds the form,
 * resultState goes from Idle to Loading to Success or Error, and sideEffect carries one-shot
 * ConsentDialog events.
 */
package app.payment.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.InstallmentType
import app.payment.PaymentType
import app.payment.ReceiptData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.UiState as RequestState
import telecom.Carrier

/**
 * The receipt request form: starts from the receipt the caller passed, builds the request from the form
 * and sends it; the answer's consent details fill the form and the receipt goes back to the caller.
 */
class ReceiptRequestViewModel(
    private val repository: ReceiptRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Used where the dialog is not given the component's factory: the repository reads the base URL setting alone. */
    constructor(savedStateHandle: SavedStateHandle) : this(ReceiptRepository(null), savedStateHandle)

    /**
     * Read once at construction and kept for resetReceipt; with nothing saved under the keys, the
     * form starts from an empty ReceiptData and Carrier.SKT with blank consent details.
     */
    private val initial = UiState(
        savedStateHandle.get<ReceiptData>(receiptKey) ?: ReceiptData(),
        savedStateHandle.get<Carrier>(telecomKey) ?: Carrier.SKT,
    )

    private val _uiState = MutableStateFlow(initial)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _resultState = MutableStateFlow<RequestState<UiState>>(RequestState.Idle)
    val resultState: StateFlow<RequestState<UiState>> = _resultState.asStateFlow()

    /**
     * The buffered channel holds events until the screen collects them, and receiveAsFlow hands
     * each event to a single collector, so each is delivered once.
     */
    private val _sideEffect = Channel<ConsentDialog>(Channel.BUFFERED)
    val sideEffect: Flow<ConsentDialog> = _sideEffect.receiveAsFlow()

    fun requestReceipt(
        deviceId: String, name: String, phone: String, email: String,
        installmentCodes: ArrayList<InstallmentType>,
        amount1: Int?, amount2: Int?, amount3: Int?, amount4: Int?, amount5: Int?,
        payType: PaymentType?, cardBrand: String, cardNum1: String, cardNum2: String, isTemp: Int,
        cardNumMonth: String, cardNumYear: String,
        numPart1: String, numPart2: String, numPart3: String, numPart4: String,
        consentValue: String, passwordValue: String,
    ) {
        // Arguments are positional in ReceiptData's order: a null payType becomes CASH, isTemp
        // fills installmentMonths and installmentCodes fills installmentTypes.
        val receipt = ReceiptData(
            name, phone, email, payType ?: PaymentType.CASH, cardBrand, cardNum1, cardNum2, isTemp,
            cardNumMonth, cardNumYear, numPart1, numPart2, numPart3, numPart4, installmentCodes,
            amount1, amount2, amount3, amount4, amount5,
        )
        _resultState.value = RequestState.Loading
        viewModelScope.launch {
            try {
                val consent = repository.requestReceipt(deviceId, receipt, consentValue, passwordValue)
                // The carrier is kept from the current form; only the receipt and the answer's
                // consent details are replaced.
                val state = UiState(receipt, _uiState.value.telecom, consent)
                _uiState.value = state
                _resultState.value = RequestState.Success(state)
                _sideEffect.send(ConsentDialog.Done(receipt))
            } catch (e: Exception) {
                // This also catches the repository's exception for a non-"Y" result; uiState keeps
                // its previous value and no side effect is sent.
                _resultState.value = RequestState.Error(e)
            }
        }
    }

    /** Back to the receipt the form was opened with. */
    fun resetReceipt() {
        // Restores the starting receipt and carrier and clears consent details from any past
        // request; resultState is left as it was.
        _uiState.value = initial
        // trySend does not suspend; the buffered channel queues the Member event until the screen
        // collects it and refills its inputs.
        _sideEffect.trySend(ConsentDialog.Member(initial.receipt, initial.telecom))
    }

    companion object {
        const val memberIdxKey = "receipt_member_idx"
        const val telecomKey = "receipt_telecom"
        const val receiptKey = "receipt_data"
    }
}
