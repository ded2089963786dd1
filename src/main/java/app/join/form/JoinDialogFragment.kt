/*
 * Runs a full-screen, four-page join form in a ViewPager2 whose pages are built by
 * JoinFormAdapter, and forwards every user input to JoinViewModel as a JoinEvent. Each uiState
 * emission is pushed back into the adapter in full. The separate JoinEffect stream drives loading,
 * page advances, attachment pickers and alert dialogs. Consent and detail texts come from raw
 * resources and open in dialogs, and the signature pad reports the saved file's path as an event.
 * On request, the view model's document images are rendered into an A4 PDF in the cache directory
 * and handed to a print preview, and finishing that preview dismisses this dialog.
 */
package app.join.form

import app.dialog.NoticeDialog
import app.dialog.PrintFragment
import extensions.collectEffects
import extensions.collectState
import insurance.SelectionListener
import telecom.Carrier
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import common.AlertDialogBuilder
import common.AttachmentPicker
import common.ToastUtils
import model.AddonKind
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.monkeysphone.R
import app.ui.DialogMcareplusJoinBinding
import java.io.File
import signature.SignaturePadDialog
import app.core.monkeysphone.S_2

/**
 * The base class receives the generated binding's inflate reference, and the overrides below fill
 * in its injection, view setup, observation and dialog-option hooks.
 */
class JoinDialogFragment : JoinBaseFragment<DialogMcareplusJoinBinding>(DialogMcareplusJoinBinding::inflate) {

    // ================================================================ 멤버 변수
    protected val viewModel: JoinViewModel by viewModels()
    /**
     * This field is nullable so onDestroyView can clear it; the state collector uses ?.let, so it
     * skips page updates while the field is null.
     */
    private var pagerAdapter: JoinFormAdapter? = null

    /**
     * Hands this fragment to the supplied component for member injection.
     */
    override fun inject(component: S_2) {
        component.inject(this)
    }

    // ================================================================ 초기화

    companion object {
        /** 가입 정보를 인자로 담아 Fragment를 생성합니다. */
        @JvmStatic
        fun newInstance(
            mdModel: String, psIdx: String, danmalName: String?, danmalColorIdx: Int,
            factoryPrice: Int, danmalType: AddonKind, danmalMakerName: String, telecom: Carrier,
            mCarePlusData: SelectionListener, initialSerialNumber: String
        ): JoinDialogFragment =
            JoinDialogFragment().apply {
                // Each value is stored under a key defined on JoinViewModel, so these names must
                // match whatever reads them. bundleOf throws IllegalArgumentException at runtime
                // if a value's type, such as AddonKind, Carrier or SelectionListener, cannot be
                // stored in a Bundle.
                arguments = bundleOf(
                    JoinViewModel.KEY_MODEL_NAME to mdModel,
                    JoinViewModel.KEY_PS_INDEX to psIdx,
                    JoinViewModel.KEY_DANMAL_NAME to danmalName,
                    JoinViewModel.KEY_DANMAL_COLOR_INDEX to danmalColorIdx,
                    JoinViewModel.KEY_FACTORY_PRICE to factoryPrice,
                    JoinViewModel.KEY_DANMAL_TYPE to danmalType,
                    JoinViewModel.KEY_DANMAL_MAKER_NAME to danmalMakerName,
                    JoinViewModel.KEY_TELECOM to telecom,
                    JoinViewModel.KEY_MCARE_PLUS_DATA to mCarePlusData,
                    JoinViewModel.KEY_INITIAL_SERIAL_NUMBER to initialSerialNumber
                )
            }
    }

    /**
     * The buttons are wired before the pager. pagerAdapter exists only after initViewPager, so any
     * state collected before then leaves the pages untouched.
     */
    override fun initViews() {
        super.initViews()
        initActionButtons()
        initViewPager()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Effects are one-off and go to handleEffect. State is collected separately and re-renders
        // the whole form on every emission.
        collectEffects(viewModel.effect) { effect -> handleEffect(effect) }
        collectState(viewModel.uiState) { state ->
            val storeName = state.storeName
            // isBlank treats both an empty name and a whitespace-only name as missing, and either
            // one shows the fallback label.
            binding.tvStoreName.text = if (storeName.isBlank()) "매장명 미등록" else storeName
            // Every field of the state is pushed into the adapter on each emission, so the
            // adapter's setters must tolerate receiving the same values repeatedly.
            pagerAdapter?.let { adapter ->
                adapter.setDanmalInfo(
                    "${state.deviceModel}",
                    state.mCarePlusName,
                    state.purchaseYear,
                    state.purchaseMonth,
                    state.purchaseDay
                )
                adapter.setSerialNumberInput(state.serialNumber)
                // The selected index is read from the view model at collection time, not from
                // state. The same index later picks the plan name for the customer summary.
                adapter.setDanmalColorOptions(state.planNames, state.planDetails, viewModel.selectedPlanIndex)
                // At this call site the fifth argument is always an empty string and the sixth is
                // always true.
                adapter.setApplicantInfo(
                    state.birthDate,
                    state.phoneNumber,
                    state.gender,
                    state.customerName,
                    "",
                    true
                )
                adapter.setAttachmentPhotos(state.primaryAttachment, state.secondaryAttachment)
                adapter.setPersonalInfoAgreed(state.personalInfoAgreed)
                adapter.setOverseasTransferAgreed(state.overseasAgreed)
                adapter.setThirdPartyAgreed(state.thirdPartyAgreed)
                adapter.setConsumerProtectionAgreed(state.consumerRightsAgreed)
                adapter.setApplicationFormAgreed(state.applicationFormAgreed)
                adapter.setSignaturePath(state.signaturePath)
                // The phone is the prefix concatenated with the number; for example, "010" and
                // "12345678" give "01012345678". The purchase date is joined as year.month.day
                // with dots. getOrNull makes the plan name fall back to "" when the index is
                // outside planNames, for example when it is -1 or the list is empty.
                adapter.setCustomerInfo(
                    state.customerName,
                    state.gender,
                    state.birthDate,
                    state.phonePrefix + state.phoneNumber,
                    state.customerEmail,
                    "${state.purchaseYear}.${state.purchaseMonth}.${state.purchaseDay}",
                    state.productName,
                    state.monthlyPremium,
                    "${state.deviceModel}",
                    state.planNames.getOrNull(viewModel.selectedPlanIndex) ?: ""
                )
            }
        }
    }

    /**
     * Touches outside the dialog do not cancel it, so only the close button, back press or an
     * explicit dismiss ends the form.
     */
    override fun initDialogOptions() {
        setFullScreen(true)
        setCancelOnTouchOutside(false)
        setSoftInputMode(32) // SOFT_INPUT_ADJUST_PAN
    }

    /**
     * The rule depends on the page index. Page 3, the last of four, warns about leaving without
     * printing. Page 0 closes immediately with no prompt. Pages 1 and 2 ask before discarding the
     * entry. onCloseClick repeats this mapping, so change both together.
     */
    override fun onBackPressed() {
        when (binding.vpCareContainer.currentItem) {
            3 -> showExitWithoutPrintWarning()
            0 -> dismiss()
            else -> showCancelWarning()
        }
    }

    /**
     * The reference is cleared before the view is destroyed, so the collector's ?.let stops
     * updating pages and the adapter does not outlive the binding.
     */
    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun getDialogHeight(): Int = -1 // 전체화면 Dialog

    override fun getScreenTitle(): Int = -1 // 타이틀 영역 없음

    // ================================================================ 이벤트 바인딩
    private fun initActionButtons() {
        binding.apply {
            // 닫기 버튼 — 현재 단계에 따라 확인 다이얼로그 또는 종료
            btnClose.setOnClickListener { onCloseClick(it) }
            // 뒤로가기 버튼 — ViewModel 이벤트 발행
            btnBack.setOnClickListener { onBackClick(it) }
        }
    }

    // ================================================================ ViewPager2 + Adapter
    /** ViewPager2 각 단계의 레이아웃 리소스 id 목록입니다. */
    private val pageLayoutIds = listOf(
        2131493113,
        2131493112,
        2131493110,
        2131493111,
    )

    /**
     * Most adapter callbacks translate directly into a JoinEvent; the rest open dialogs or start
     * the PDF export in this class. onOptionClicked always sends OptionSelected(1), whichever
     * option was tapped.
     */
    private fun initViewPager() {

        val vp = binding.vpCareContainer
        // The arguments are positional, so their order must match the JoinFormAdapter constructor.
        // The inline labels are only hints and are not checked.
        pagerAdapter = JoinFormAdapter(
            /* pageLayoutIds */ pageLayoutIds,
            /* onCellPhoneChanged */ { cellPhone -> viewModel.send(JoinEvent.CellPhoneChanged(cellPhone)) },
            /* onOptionClicked */ { viewModel.send(JoinEvent.OptionSelected(1)) },
            /* onNextRequested */ { viewModel.send(JoinEvent.NextRequested) },
            /* onMainProductClicked */ { showMainProductContent() },
            /* onUsageConditionClicked */ { showUsageConditionsContent() },
            /* onServiceDetailClicked */ { showServiceDetailContent() },
            /* onPersonalInfoClicked */ { showPersonalInfoCollectionConsent() },
            /* onPersonalInfoChanged */ { checked -> viewModel.send(JoinEvent.PersonalInfoChanged(checked)) },
            /* onOverseasTransferClicked */ { showOverseasTransferConsent() },
            /* onOverseasChanged */ { checked -> viewModel.send(JoinEvent.OverseasChanged(checked)) },
            /* onThirdPartyClicked */ { showThirdPartyConsent() },
            /* onThirdPartyChanged */ { checked -> viewModel.send(JoinEvent.ThirdPartyChanged(checked)) },
            /* onConsumerRightsClicked */ { showConsumerRightsConsent() },
            /* onConsumerRightsChanged */ { checked -> viewModel.send(JoinEvent.ConsumerChanged(checked)) },
            /* onApplicationFormClicked */ { confirmApplicationForm() },
            /* onApplicationFormChanged */ { checked -> viewModel.send(JoinEvent.ApplicationChanged(checked)) },
            /* onAllAgreementChanged */ { checked -> viewModel.send(JoinEvent.AllRequiredChanged(checked)) },
            /* onSignatureRequested */ { showSignaturePad() },
            /* onSerialChanged */ { serial -> viewModel.send(JoinEvent.InitialSerial(serial)) },
            /* onSubmitRequested */ { viewModel.send(JoinEvent.SubmitJoin) },
            /* onCancelJoinClicked */ { viewModel.send(JoinEvent.CancelJoin) },
            /* onServiceContentClicked */ { type -> viewModel.send(JoinEvent.ConsentType(type)) },
            /* onAllDocumentsRequested */ { exportAllDocuments() },
            /* onPageSelected */ { page -> viewModel.send(JoinEvent.PageSelected(page)) },
        )
        // Once the adapter is assigned, its itemCount becomes the upper bound that moveToNextPage
        // checks before advancing.
        vp.adapter = pagerAdapter
        // 스와이프 방지 — 단계 이동은 코드로만 합니다.
        vp.isUserInputEnabled = false
        // 양옆으로 인접 페이지 1개씩만 유지합니다.
        vp.offscreenPageLimit = 1
        // 기본 inset 처리 대신 insets를 그대로 반환합니다.
        ViewCompat.setOnApplyWindowInsetsListener(vp) { _, insets -> insets }
    }

    // ================================================================ 서명
    private fun attachSignature(file: File) =
        viewModel.send(JoinEvent.SignaturePath(file.path))

    /**
     * This uses the same page-index rule as onBackPressed.
     */
    private fun onCloseClick(view: View) {
        when (binding.vpCareContainer.currentItem) {
            3 -> showExitWithoutPrintWarning()
            0 -> dismiss()
            else -> showCancelWarning()
        }
    }

    /**
     * The back button does not change the pager here; it only sends a ConsentType event with the
     * value "join".
     */
    private fun onBackClick(view: View) {
        viewModel.send(JoinEvent.ConsentType("join"))
    }

    // ================================================================ 문서 출력
    private fun exportAllDocuments() {
        // The returned strings are base64 images that buildPdf decodes. An empty list shows a
        // toast and never starts the coroutine.
        val documents = viewModel.getDocumentImages()
        if (documents.isEmpty()) {
            ToastUtils.show(requireContext(), "출력할 문서가 없습니다.")
            return
        }
        // The work runs in lifecycleScope, so it is cancelled with the fragment's lifecycle. The
        // loading dialog covers the whole build-and-preview sequence.
        lifecycleScope.launch {
            loadingDialog.show()
            try {
                val pdfFile = buildPdf(documents)
                showContractPreview(pdfFile)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                ToastUtils.show(requireContext(), "문서 준비에 실패했습니다.")
            } finally {
                // The finally block hides the loading dialog in all three outcomes: success,
                // failure and cancellation.
                loadingDialog.dismiss()
            }
        }
    }

    // ================================================================ Effect 처리
    private fun handleEffect(effect: JoinEffect) {
        when (effect) {
            // The same loadingDialog is also shown and dismissed by exportAllDocuments.
            JoinEffect.ShowLoading -> loadingDialog.show()
            JoinEffect.HideLoading -> loadingDialog.dismiss()
            JoinEffect.MoveToNextPage -> moveToNextPage()
            is JoinEffect.KakaoMessageSent -> showKakaoMessageSent()
            is JoinEffect.ShowToast -> ToastUtils.show(
                requireContext(),
                effect.message ?: ""
            )

            JoinEffect.AlimtalkSent -> showAlimtalkNotice()
            JoinEffect.PaymentFailed -> showPaymentFailure()
            JoinEffect.JoinExpired -> showIncompleteJoinNotice()
            // A new picker is created for each request, uses the activity's result registry and is
            // added as an observer of this fragment's lifecycle before launching, with both camera
            // and gallery enabled. A null result is sent as an empty string.
            JoinEffect.PickPrimaryAttachment -> {
                val picker = AttachmentPicker(requireActivity(), requireActivity().activityResultRegistry, false)
                lifecycle.addObserver(picker)
                picker.setCameraEnabled(true)
                picker.setGalleryEnabled(true)
                picker.setOnResult { value -> viewModel.send(JoinEvent.PrimaryAttachmentPicked(value ?: "")) }
                picker.launch()
            }

            // This mirrors the primary picker except for the event it sends, so keep the two
            // branches in step.
            JoinEffect.PickSecondaryAttachment -> {
                val picker = AttachmentPicker(requireActivity(), requireActivity().activityResultRegistry, false)
                lifecycle.addObserver(picker)
                picker.setCameraEnabled(true)
                picker.setGalleryEnabled(true)
                picker.setOnResult { value -> viewModel.send(JoinEvent.SecondaryAttachmentPicked(value ?: "")) }
                picker.launch()
            }

            is JoinEffect.ShowNotice -> NoticeDialog.Builder(effect.title, effect.message).build()
                .show(childFragmentManager, NoticeDialog::class.java.simpleName)

            // Idle needs no UI reaction.
            JoinEffect.Idle -> Unit
        }
    }

    // ================================================================ Step 전환
    private fun moveToNextPage() {
        // The keyboard is dismissed and focus cleared before the page changes, so no field on the
        // old page keeps input focus.
        hideKeyboard()
        binding.vpCareContainer.apply {
            val next = currentItem + 1
            // The bound stops at the last page: with four pages, moving from index 3 gives 4,
            // which is not less than 4, so the pager stays. With no adapter, itemCount counts as 0
            // and nothing moves.
            if (next < (adapter?.itemCount ?: 0)) {
                currentItem = next
            }
        }
    }

    private fun hideKeyboard() {
        // 페이지 이동 전 입력 포커스와 키보드를 정리합니다.
        val rootView = view ?: return
        rootView.clearFocus()

        // Context가 null일 수 있으므로 안전 캐스트를 사용합니다.
        val imm =
            ((context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as? InputMethodManager) ?: return
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    // ================================================================ 동의 다이얼로그
    private fun showPersonalInfoCollectionConsent() =
        showConsentDialog(
            title = "개인정보 수집 및 이용에 대한 동의",
            rawResId = R.raw.join_personal_info_consent,
            note = "※ 귀하께서는 개인(신용)정보 수집·이용에 대한 동의를 거부하실 수 있으나, 이는 서비스 제공에 필수적으로 필요한 사항이므로, 동의를 거부하실 경우 서비스 가입 및 이용을 하실 수 없습니다.",
            onAgree = { viewModel.send(JoinEvent.PersonalInfoChanged(true)) },
            onDecline = { viewModel.send(JoinEvent.PersonalInfoChanged(false)) }
        )

    private fun showThirdPartyConsent() =
        showConsentDialog(
            title = "개인정보 제3자 제공에 대한 동의",
            rawResId = R.raw.join_third_party_consent,
            note = "※ 귀하께서는 개인(신용)정보 제3자 제공에 대한 동의를 거부하실 수 있으나, 이는 서비스 제공에 필수적으로 필요한 사항이므로 동의를 거부하실 경우 서비스 가입 및 이용을 하실 수 없습니다.",
            onAgree = { viewModel.send(JoinEvent.ThirdPartyChanged(true)) },
            onDecline = { viewModel.send(JoinEvent.ThirdPartyChanged(false)) }
        )

    private fun showOverseasTransferConsent() =
        showConsentDialog(
            title = "개인(신용)정보 국외 이전 동의",
            rawResId = R.raw.join_overseas_transfer_consent,
            note = "※ 귀하께서는 개인(신용)정보 국외 이전에 대한 동의를 거부하실 수 있으나, 이는 서비스 제공에 필수적으로 필요한 사항이므로 동의를 거부하실 경우 서비스 가입 및 이용을 하실 수 없습니다.",
            onAgree = { viewModel.send(JoinEvent.OverseasChanged(true)) },
            onDecline = { viewModel.send(JoinEvent.OverseasChanged(false)) }
        )

    // ================================================================ 항목별 상세 내용
    private fun showServiceDetailContent() =
        showDetailDialog("서비스 및 상품 세부 내용", R.raw.join_service_detail_content)

    private fun showMainProductContent() =
        showDetailDialog("주요 상품 내용", R.raw.join_main_product_content)

    private fun showUsageConditionsContent() =
        showDetailDialog("상세 이용 조건", R.raw.join_usage_conditions_content)

    /**
     * The raw text is read synchronously before the dialog is created. The dialog is shown on the
     * parent fragment manager with the class name as its tag.
     */
    private fun showDetailDialog(title: String, rawResId: Int) =
        DetailDialog.FACTORY.newInstance(title, readRawResource(rawResId))
            .show(parentFragmentManager, DetailDialog::class.java.name)

    // ================================================================ 문서 동의 다이얼로그
    private fun showConsumerRightsConsent() =
        showConsentDialog(
            title = "소비자 권익보호에 관한 필수 사항",
            rawResId = R.raw.join_consumer_rights,
            note = "",
            onAgree = { viewModel.send(JoinEvent.ConsumerChanged(true)) },
            onDecline = { viewModel.send(JoinEvent.ConsumerChanged(false)) }
        )

    /**
     * This reuses the consent pattern. Agreeing sends ApplicationChanged(true) and declining sends
     * ApplicationChanged(false), the same events the adapter's checkbox callback sends.
     */
    private fun confirmApplicationForm() =
        showConsentDialog(
            title = "가입신청서 교부 확인",
            rawResId = R.raw.join_application_form,
            note = "",
            onAgree = { viewModel.send(JoinEvent.ApplicationChanged(true)) },
            onDecline = { viewModel.send(JoinEvent.ApplicationChanged(false)) }
        )

    /**
     * Every consent dialog goes through here. The text comes from a raw resource, agree and
     * decline are mapped to the caller's true and false events, and the consumer-rights and
     * application-form dialogs pass an empty note.
     */
    private fun showConsentDialog(
        title: String,
        rawResId: Int,
        note: String,
        onAgree: () -> Unit,
        onDecline: () -> Unit,
    ) {
        val consentDialog = ConsentDialog.newInstance(title, readRawResource(rawResId), note)
        consentDialog.setOnAgreeListener(onAgree)
        consentDialog.setOnDeclineListener(onDecline)
        consentDialog.show(parentFragmentManager, ConsentDialog::class.java.name)
    }

    // ================================================================ 확인 / 경고 다이얼로그
    private fun showExitWithoutPrintWarning() {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // guard returns early instead, because these dialogs can be triggered by effects that
        // arrive asynchronously.
        if (!isAdded) return
        val alertBuilder = AlertDialogBuilder(requireActivity())
        alertBuilder.setMessage("출력하지 않고 나가실 경우 입력하신 이메일을 통해서만 확인이 가능합니다.\n출력하지 않고 나가시겠습니까?")
        alertBuilder.setNegativeButton("아니요") {
        }
        // Only the positive button leaves, through closeFragment.
        alertBuilder.setPositiveButton("나가기") { closeFragment() }
        alertBuilder.show()
    }

    private fun showCancelWarning() {
        if (!isAdded) return
        val alertBuilder = AlertDialogBuilder(requireActivity())
        alertBuilder.setMessage("지금 종료하시면 진행 중인 가입 정보가 사라집니다.\n가입을 종료하시겠습니까?")
        alertBuilder.setNegativeButton("취소") {
        }
        alertBuilder.setPositiveButton("확인") { closeFragment() }
        alertBuilder.show()
    }

    private fun showAlimtalkNotice() {
        if (!isAdded) return
        AlertDialogBuilder(requireActivity()).apply {
            setMessage("MCare+ 공식 채널을 통해 가입자 번호로\n알림톡이 발송되었습니다.\n알림톡에서 본인인증과 결제정보 등록을\n완료하신 후 진행해 주세요.")
            setPositiveListener(null)
            show()
        }
    }

    private fun showIncompleteJoinNotice() {
        if (!isAdded) return
        AlertDialogBuilder(requireActivity()).apply {
            setMessage("당일 내 가입을 완료하지 못했습니다.\nM케어플러스 고객센터(02-0000-0000)로 문의바랍니다.")
            // Of the notice dialogs, only this one closes the form when confirmed; the others
            // leave it open.
            setPositiveListener { closeFragment() }
            show()
        }
    }

    private fun showPaymentFailure() {
        if (!isAdded) return
        AlertDialogBuilder(requireActivity()).apply {
            setMessage("등록하신 카드로 결제가 실패하였습니다.\n발송드린 카카오톡을 통해 결제 카드를 재등록해주세요.")
            setPositiveListener(null)
            show()
        }
    }

    private fun showKakaoMessageSent() {
        if (!isAdded) return
        AlertDialogBuilder(requireActivity()).apply {
            // Outside touches are disabled, so this message can only be closed with its button.
            setCanceledOnTouchOutside(false)
            setMessage(
                listOf(
                    "카카오톡 메시지를 전송했습니다.",
                    "메시지 전송은 최대 몇 분 정도 소요될 수 있습니다.",
                    "중복 요청 시 가입이 원활하게 진행되지 않을 수 있습니다.",
                ).joinToString("\n")
            )
            setPositiveButton("확인") {
            }
            show()
        }
    }

    /**
     * Every exit path from the warnings and notices ends in this single dismiss.
     */
    private fun closeFragment() {
        dismiss()
    }

    // ================================================================ 서명 패드
    private fun showSignaturePad() {
        // Saving passes the file's path to the view model, and clearing sends an empty path, so an
        // empty signaturePath in state means no signature. Unlike the consent dialogs, this one is
        // shown on the child fragment manager.
        val signaturePad = SignaturePadDialog.newInstance()
        signaturePad.setTitle("자필 서명")
        signaturePad.setMessage("서명해주세요.")
        signaturePad.setFilePrefix("mcare_join_signature_")
        signaturePad.setOnSaved { file -> attachSignature(file) }
        signaturePad.setOnCleared { viewModel.send(JoinEvent.SignaturePath("")) }
        signaturePad.show(childFragmentManager, SignaturePadDialog::class.java.name)
    }

    // ================================================================ 리소스 / 이미지
    private fun readRawResource(resId: Int): String {
        // use closes the reader and the underlying stream. Kotlin's bufferedReader decodes as
        // UTF-8 by default.
        return resources.openRawResource(resId).bufferedReader().use { it.readText() }
    }

    private fun decodeBase64Bitmap(value: String): Bitmap? {
        // substringAfter returns the whole string when the delimiter is missing, so both
        // "data:image/png;base64,AAAA" and a bare base64 string decode.
        val encoded = value.substringAfter("base64,").trim()
        val bytes = try {
            // Malformed base64 throws IllegalArgumentException, which becomes null. BitmapFactory
            // also returns null for bytes it cannot decode as an image.
            Base64.decode(encoded, Base64.DEFAULT)
        } catch (_: IllegalArgumentException) {
            null
        } ?: return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    // ================================================================ PDF 생성
    private suspend fun buildPdf(paths: List<String>): File = withContext(Dispatchers.Default) {
        // 이미지마다 A4 크기(595x842) 페이지 하나에 비율을 유지해 가운데 배치합니다.
        val document = PdfDocument()
        try {
            // Entries that fail to decode are skipped, so the PDF can have fewer pages than the
            // input list.
            paths.forEach { path ->
                val bitmap = decodeBase64Bitmap(path) ?: return@forEach
                // Page numbers come from the pages added so far, so they stay consecutive even
                // when entries are skipped.
                val pageInfo = PdfDocument.PageInfo.Builder(595, 842, document.pages.size + 1).create()
                val page = document.startPage(pageInfo)
                val canvas = page.canvas
                // The smaller ratio fits the whole image on the page. For example, a 1000x1000
                // image gets min(0.595, 0.842) = 0.595 and is drawn at 595x595, offset (0, 123.5)
                // to centre it vertically.
                val scale = minOf(
                    595f / bitmap.width,
                    842f / bitmap.height,
                )
                val matrix = Matrix().apply {
                    postScale(scale, scale)
                    postTranslate(
                        (595f - bitmap.width * scale) / 2f,
                        (842f - bitmap.height * scale) / 2f,
                    )
                }
                canvas.drawBitmap(bitmap, matrix, null)
                document.finishPage(page)
                // The bitmap is recycled after its page is finished, so only one decoded image's
                // pixels are held at a time.
                bitmap.recycle()
            }
            // A timestamp in the name gives each export its own file in the cache directory.
            val file = File(requireContext().cacheDir, "join_document_${System.currentTimeMillis()}.pdf")
            file.outputStream().use(document::writeTo)
            file
        } finally {
            // close runs in finally, so the document's native resources are released whether
            // writing succeeds or throws.
            document.close()
        }
    }

    // ================================================================ 계약서 프리뷰
    private fun showContractPreview(file: File) {
        if (!isAdded) return
        // The authority must match a FileProvider declared as "<packageName>.fileprovider" whose
        // paths cover cacheDir. Otherwise getUriForFile throws IllegalArgumentException, which
        // exportAllDocuments turns into its failure toast.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)
        val printFragment = PrintFragment()
        printFragment.arguments = bundleOf(
            "EXTRA_MCARE_CONTRACT_URI" to uri.toString(),
            "EXTRA_MCARE_CONTRACT_NAME" to "MCare+ 가입 계약서",
        )
        // Finishing the print preview also dismisses this join dialog.
        printFragment.setOnFinishListener { dismiss() }
        printFragment.show(parentFragmentManager, PrintFragment::class.java.name)
    }
}
