/*
 * Drives the MCare+ join wizard: pages call send with a JoinEvent, local edits replace the
 * JoinUiState in uiState, and one-shot JoinEffects go out through a buffered channel read as
 * effect. The colour list, certification, submission and guides go to the backend through request,
 * which wraps each call in ShowLoading and HideLoading. The device step only checks local state.
 * The opening state, the colour index and psIdx come from the SavedStateHandle arguments.
 */
package app.join.form

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.telecom.plan.DetailState
import common.DeviceIdHelper
import insurance.SelectionListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Gender
import org.json.JSONObject
import java.util.Calendar

/**
 * The MCare+ join wizard's state. It starts from the arguments JoinDialogFragment.newInstance
 * writes, keeps what the pages enter and sends the certification and the join to the backend.
 */
class JoinViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    companion object {
        const val KEY_MODEL_NAME = "KEY_MODEL_NAME"
        const val KEY_PS_INDEX = "KEY_PS_INDEX"
        const val KEY_DANMAL_NAME = "KEY_DANMAL_NAME"
        const val KEY_DANMAL_COLOR_INDEX = "KEY_DANMAL_COLOR_INDEX"
        const val KEY_FACTORY_PRICE = "KEY_FACTORY_PRICE"
        const val KEY_DANMAL_TYPE = "KEY_DANMAL_TYPE"
        const val KEY_DANMAL_MAKER_NAME = "KEY_DANMAL_MAKER_NAME"
        const val KEY_TELECOM = "KEY_TELECOM"
        const val KEY_MCARE_PLUS_DATA = "KEY_MCARE_PLUS_DATA"
        const val KEY_INITIAL_SERIAL_NUMBER = "KEY_INITIAL_SERIAL_NUMBER"
    }

    /**
     * Initializers and init blocks run in textual order, so this state and selectedPlanIndex exist
     * before init calls loadColors, whose callback reads both.
     */
    private val _uiState = MutableStateFlow(initialState())
    val uiState: StateFlow<JoinUiState> = _uiState
    /**
     * A buffered channel lets emit send without waiting for a collector. receiveAsFlow hands each
     * effect to one collector once, so effects queued while the wizard is not collecting arrive
     * later and are not replayed.
     */
    private val effects = Channel<JoinEffect>(Channel.BUFFERED)
    val effect: Flow<JoinEffect> = effects.receiveAsFlow()

    /**
     * Defaults to 0 without the argument; PageSelected changes it, even to an index that has no
     * colour.
     */
    var selectedPlanIndex: Int = savedStateHandle.get<Int>(KEY_DANMAL_COLOR_INDEX) ?: 0
        private set
    /**
     * Filled only when a submission is answered with "Y"; empty before that.
     */
    private var documentImages: List<String> = emptyList()

    private fun initialState(): JoinUiState {
        // The purchase date defaults to today. Calendar months start at 0, hence the +1, so the
        // fifth of March becomes "03" and "05".
        val today = Calendar.getInstance()
        // The device model prefers KEY_DANMAL_NAME, falls back to KEY_MODEL_NAME, then to empty.
        return JoinUiState(
            storeName = DeviceIdHelper.getString(getApplication(), "mName"),
            deviceModel = savedStateHandle.get<String>(KEY_DANMAL_NAME) ?: savedStateHandle.get<String>(KEY_MODEL_NAME).orEmpty(),
            mCarePlusName = savedStateHandle.get<SelectionListener>(KEY_MCARE_PLUS_DATA)?.name.orEmpty(),
            serialNumber = savedStateHandle.get<String>(KEY_INITIAL_SERIAL_NUMBER).orEmpty(),
            purchaseYear = today.get(Calendar.YEAR).toString(),
            purchaseMonth = "%02d".format(today.get(Calendar.MONTH) + 1),
            purchaseDay = "%02d".format(today.get(Calendar.DAY_OF_MONTH)),
        )
    }

    init {
        loadColors()
    }

    /** The device's colour names, for the device card's spinner. */
    private fun loadColors() {
        // Asks by KEY_MODEL_NAME, not the display name shown as deviceModel; any answer other than
        // "Y" changes nothing.
        request(JoinRequest.Type.JOIN_DEVICE, mapOf("model" to savedStateHandle.get<String>(KEY_MODEL_NAME).orEmpty())) { state ->
            if (state.result == "Y") {
                val colors = state.list.orEmpty().map { it.toString() }
                // planDetails takes the colour at the saved index, or empty when it is out of
                // range, e.g. index 2 with two colours.
                _uiState.update { it.copy(planNames = colors, planDetails = colors.getOrNull(selectedPlanIndex).orEmpty()) }
            }
        }
    }

    fun getDocumentImages(): List<String> = documentImages

    fun send(event: JoinEvent) {
        when (event) {
            is JoinEvent.CellPhoneChanged -> requestCertification(event.cellPhone)
            is JoinEvent.OptionSelected -> proceedDevice()
            JoinEvent.NextRequested -> submitJoin()
            is JoinEvent.PersonalInfoChanged -> _uiState.update { it.copy(personalInfoAgreed = event.agreed) }
            is JoinEvent.OverseasChanged -> _uiState.update { it.copy(overseasAgreed = event.agreed) }
            is JoinEvent.ThirdPartyChanged -> _uiState.update { it.copy(thirdPartyAgreed = event.agreed) }
            is JoinEvent.ConsumerChanged -> _uiState.update { it.copy(consumerRightsAgreed = event.agreed) }
            is JoinEvent.ApplicationChanged -> _uiState.update { it.copy(applicationFormAgreed = event.agreed) }
            is JoinEvent.AllRequiredChanged -> _uiState.update {
                // Sets all five flags together, so unticking the all box also clears each one.
                it.copy(personalInfoAgreed = event.agreed, overseasAgreed = event.agreed, thirdPartyAgreed = event.agreed,
                    consumerRightsAgreed = event.agreed, applicationFormAgreed = event.agreed)
            }
            is JoinEvent.InitialSerial -> _uiState.update { it.copy(serialNumber = event.serial) }
            // These two only ask the wizard to pick a file; the chosen path comes back as
            // PrimaryAttachmentPicked or SecondaryAttachmentPicked.
            JoinEvent.SubmitJoin -> emit(JoinEffect.PickPrimaryAttachment)
            JoinEvent.CancelJoin -> emit(JoinEffect.PickSecondaryAttachment)
            is JoinEvent.ConsentType -> requestGuide(event.type)
            is JoinEvent.PageSelected -> {
                selectedPlanIndex = event.page
                _uiState.update { it.copy(planDetails = it.planNames.getOrNull(event.page).orEmpty()) }
            }
            is JoinEvent.SignaturePath -> _uiState.update { it.copy(signaturePath = event.path) }
            is JoinEvent.PrimaryAttachmentPicked -> _uiState.update { it.copy(primaryAttachment = event.path) }
            is JoinEvent.SecondaryAttachmentPicked -> _uiState.update { it.copy(secondaryAttachment = event.path) }
        }
    }

    private fun emit(effect: JoinEffect) {
        // Sending from a coroutine lets plain callbacks call emit without suspending.
        viewModelScope.launch { effects.send(effect) }
    }

    private fun requestCertification(phone: String) {
        // A number under ten characters is refused without a request, e.g. nine digits get a toast
        // while ten go on.
        if (phone.length < 10) {
            emit(JoinEffect.ShowToast("휴대폰 번호를 확인해주세요."))
            return
        }
        // Stored before the request, so the number stays even if certification fails.
        _uiState.update { it.copy(phoneNumber = phone) }
        request(JoinRequest.Type.JOIN_CERT, mapOf("phone" to phone)) { state ->
            if (state.result == "Y") {
                (state.list?.firstOrNull() as? JSONObject)?.let { applyCustomer(it) }
                // On success, the first row fills the customer fields, if it is a JSON object,
                // before the page moves.
                emit(JoinEffect.KakaoMessageSent)
                emit(JoinEffect.MoveToNextPage)
            } else {
                emit(JoinEffect.ShowToast(state.message))
            }
        }
    }

    /**
     * optString gives empty text for missing keys. Gender maps only an exact "M" or "F", so "m" or
     * a missing value becomes UNKNOWN.
     */
    private fun applyCustomer(row: JSONObject) = _uiState.update {
        it.copy(
            customerName = row.optString("name"),
            birthDate = row.optString("birth"),
            gender = when (row.optString("gender")) { "M" -> Gender.MALE; "F" -> Gender.FEMALE; else -> Gender.UNKNOWN },
            customerEmail = row.optString("email"),
            address = row.optString("address"),
            productName = row.optString("product"),
            monthlyPremium = row.optString("premium"),
        )
    }

    /**
     * Checks only local state, in order: the serial first, then both attachments. The page moves
     * only when all three are set.
     */
    private fun proceedDevice() {
        val state = _uiState.value
        when {
            state.serialNumber.isBlank() -> emit(JoinEffect.ShowToast("일련번호를 입력해주세요."))
            state.primaryAttachment.isBlank() || state.secondaryAttachment.isBlank() ->
                emit(JoinEffect.ShowToast("서류를 첨부해주세요."))
            else -> emit(JoinEffect.MoveToNextPage)
        }
    }

    private fun submitJoin() {
        val state = _uiState.value
        // The terms are checked before the signature, so a page missing both shows the terms toast
        // first.
        if (!state.allRequiredAgreed) {
            emit(JoinEffect.ShowToast("필수 약관에 모두 동의해주세요."))
            return
        }
        if (state.signaturePath.isBlank()) {
            emit(JoinEffect.ShowToast("서명해주세요."))
            return
        }
        // color is the chosen colour name held in planDetails; psIdx comes from the arguments and
        // is empty if absent.
        val params = mapOf(
            "mIdx" to DeviceIdHelper.getMemberIdx(getApplication()),
            "psIdx" to savedStateHandle.get<String>(KEY_PS_INDEX).orEmpty(),
            "phone" to state.phoneNumber,
            "model" to state.deviceModel,
            "color" to state.planDetails,
            "serial" to state.serialNumber,
        )
        // "Y" moves on, and "A", "P" and "E" each have their own effect; any other code shows the
        // server message.
        request(JoinRequest.Type.JOIN_SUBMIT, params) { result ->
            when (result.result) {
                "Y" -> {
                    // Stored before MoveToNextPage so the next page can read them through
                    // getDocumentImages.
                    documentImages = result.list.orEmpty().map { it.toString() }
                    emit(JoinEffect.MoveToNextPage)
                }
                "A" -> emit(JoinEffect.AlimtalkSent)
                "P" -> emit(JoinEffect.PaymentFailed)
                "E" -> emit(JoinEffect.JoinExpired)
                else -> emit(JoinEffect.ShowToast(result.message))
            }
        }
    }

    private fun requestGuide(type: String) {
        // Trimmed, so a type such as "document " is sent as "document".
        request(JoinRequest.Type.JOIN_GUIDE, mapOf("type" to type.trim())) { state ->
            if (state.result == "Y") emit(JoinEffect.ShowNotice("안내", state.message))
            else emit(JoinEffect.ShowToast(state.message))
        }
    }

    /**
     * ShowLoading goes out before the call, and HideLoading goes out before onDone runs, so
     * effects from the callback follow the hide.
     */
    private fun request(type: JoinRequest.Type, params: Map<String, String>, onDone: (DetailState) -> Unit) {
        emit(JoinEffect.ShowLoading)
        val loader = object : JoinRequest(getApplication(), type) {
            override fun onResult(code: Int, state: DetailState) {
                emit(JoinEffect.HideLoading)
                onDone(state)
            }
        }
        params.forEach { (key, value) -> loader.addParam(key, value) }
        loader.execute(true, false)
    }
}
