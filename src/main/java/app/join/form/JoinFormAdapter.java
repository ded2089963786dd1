/*
 * Runs a multi-card join form in a RecyclerView: each item is a layout resource id, and the
 * adapter itself holds the form state, such as card titles, colour choice, phone and serial input,
 * attachment flags, five consent flags, a signature path and a customer summary. Host code pushes
 * values in through the set methods, and each one returns early when nothing changed and otherwise
 * calls notifyItemChanged on a fixed position, sometimes with a string payload. bindItemView wires
 * the shared buttons and then a layout-specific binder, while bindItemViewWithPayloads refreshes
 * only attachment labels, consent toggles or the signature image. Clicks never change the consent
 * flags directly; they pass a proposed value to the constructor callbacks, and the flags change
 * only when the host calls a setter back. Text watchers on the phone and serial fields write
 * cleaned values straight into adapter fields without notifying.
 */
package app.join.form;

import extensions.ClickExtensionsKt;
import extensions.ImageLoaderKt;
import extensions.PhoneNumberKt;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.core.monkeysphone.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import model.Gender;

/**
 * 가입 관련 RecyclerView Adapter
 * - 다말명/생년월일/색상/직접입력 카드
 * - 약관 상세/서명 다이얼로그
 * - 서류 첨부 / 가이드 다이얼로그
 * 한 곳에서 담당한다.
 */
public final class JoinFormAdapter extends RecyclerView.Adapter<JoinFormAdapter.ViewHolder> {
    /**
     * Holds only the inflated root. Every binder looks child views up by id on each bind, so a
     * view that a given layout lacks comes back null and is skipped.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final View itemRoot;

        public ViewHolder(View root) {
            super(root);
            this.itemRoot = root;
        }

        public final View getRootView() {
            return this.itemRoot;
        }
    }

    public static final Companion Companion = new Companion();

    // --- Param ---
    private final List layoutResIds;
    /**
     * Receives the phone field's digits only when next is pressed on the phone card, or an empty
     * string when that field is absent.
     */
    private final Function1 onRequestTempCertNumber;
    /**
     * Invoked after the serial number has been stored in the adapter and reported through
     * onSerialChanged.
     */
    private final Function0 onProceedDanmal;
    /**
     * Invoked by the next button when it sits on the terms card.
     */
    private final Function0 onSubmitJoin;

    // 약관 상세/버튼
    private final Function0 onShowMainProductTerm;
    private final Function0 onShowUsageConditionTerm;
    private final Function0 onShowServiceDetailTerm;

    /**
     * Each consent has a show callback for its term text and an update callback that receives the
     * negation of the stored flag. The adapter's own flag changes only when the matching
     * set...Agreed method is called.
     */
    private final Function0 onShowPersonalInfoConsentTerm;
    private final Function1 onUpdatePersonalInfoConsent;
    private final Function0 onShowOverseasTransferConsentTerm;
    private final Function1 onUpdateOverseasTransferConsent;
    private final Function0 onShowThirdPartyConsentTerm;
    private final Function1 onUpdateThirdPartyConsent;
    private final Function0 onShowConsumerProtectionConsentTerm;
    private final Function1 onUpdateConsumerProtectionConsent;
    private final Function0 onShowApplicationFormConsentTerm;
    private final Function1 onUpdateApplicationFormConsent;
    /**
     * Receives true unless all five consent flags are already true, in which case it receives
     * false.
     */
    private final Function1 onUpdateAllRequiredConsents;

    /**
     * Shared by btn_sign, btn_sign_b and the signature image itself.
     */
    private final Function0 onShowSignatureDialog;

    // 계약전달 섹션
    private final Function1 onSerialChanged; // 가입일련번호 입력 변경
    private final Function0 onAttachmentDevicePhotoClick; // 기기 사진 첨부
    private final Function0 onAttachmentContractClick; // 계약확인서 첨부
    private final Function1 onGuideClick; // 가이드 다이얼로그
    private final Function0 onPrintJoinDocument; // 출력하러 가기 버튼

    // 색상 선택 콜백
    private final Function1 onDanmalColorSelected;

    /**
     * Card texts: each is written to its view only when non-blank, so a blank value keeps whatever
     * text the layout already shows.
     */
    private String danmalName;
    private String mCarePlusName;
    private String noticeBaseYear;
    private String noticeBaseMonth;
    private String noticeBaseDay;
    /**
     * Spinner entries. When the list is empty, the spinner keeps its previous adapter and gets no
     * listener on that bind.
     */
    private List colorNames;
    /**
     * The position the spinner should show. It is set by setDanmalColorOptions and by user
     * selection, and it also serves as the guard that stops the same pick from being reported
     * twice.
     */
    private int selectedColorIndex;
    private String danmalColorName;
    /**
     * Stored and compared by setApplicantInfo. Of these applicant fields, binding reads only
     * applicantPhoneNumber, and the phone watcher overwrites it with digits as the user types.
     */
    private boolean isDomesticApplicant;
    private String applicantFirstName;
    private String applicantLastName;
    private String applicantBirthYear;
    private String applicantBirthMonth;
    private String applicantBirthDay;
    private String applicantPhoneNumber;
    private Gender applicantGender;

    /**
     * Trimmed by setSerialNumberInput. The serial watcher rewrites it, uppercased but untrimmed,
     * on every change, and the next button trims and uppercases it again.
     */
    private String serialNumber;
    /**
     * Derived from whether the attachment paths are non-blank; only these booleans are kept, not
     * the paths.
     */
    private boolean hasDevicePhoto;
    private boolean hasContractPhoto;

    /**
     * The five required consents. isAllRequiredAgreed is their conjunction, and the all-consent
     * toggles show that derived value rather than a flag of their own.
     */
    private boolean personalInfoAgreed;
    private boolean overseasTransferAgreed;
    private boolean thirdPartyAgreed;
    private boolean consumerProtectionAgreed;
    private boolean applicationFormAgreed;
    /**
     * A blank value means no signature, and the image view is hidden. The value is trimmed on
     * entry.
     */
    private String signaturePath;

    /**
     * Summary fields for the terms card. Blank strings render as '-', and setCustomerInfo replaces
     * all of them together.
     */
    private String customerName;
    private Gender customerGender;
    private String customerBirthDate;
    private String customerPhoneNumber;
    private String customerEmail;
    private String joinDate;
    private String productName;
    private String monthlyPremium;
    private String modelName;
    private String colorName;

    /**
     * Stores the layout list and callbacks and starts every text field empty and both genders at
     * UNKNOWN. A bind that runs before any setter therefore shows '-' in the summary and leaves
     * card titles at their layout text. Booleans start false and selectedColorIndex starts at 0.
     */
    public JoinFormAdapter(List layoutResList, Function1<? super String, Unit> onRequestTempCertNumber, Function0 onProceedDanmal,
            Function0 onSubmitJoin, Function0 onShowMainProductTerm, Function0 onShowUsageConditionTerm,
            Function0 onShowServiceDetailTerm, Function0 onShowPersonalInfoConsentTerm,
            Function1<? super Boolean, Unit> onUpdatePersonalInfoConsent, Function0 onShowOverseasTransferConsentTerm,
            Function1<? super Boolean, Unit> onUpdateOverseasTransferConsent, Function0 onShowThirdPartyConsentTerm,
            Function1<? super Boolean, Unit> onUpdateThirdPartyConsent, Function0 onShowConsumerProtectionConsentTerm,
            Function1<? super Boolean, Unit> onUpdateConsumerProtectionConsent, Function0 onShowApplicationFormConsentTerm,
            Function1<? super Boolean, Unit> onUpdateApplicationFormConsent, Function1<? super Boolean, Unit> onUpdateAllRequiredConsents,
            Function0 onShowSignatureDialog, Function1<? super String, Unit> onSerialChanged, Function0 onAttachmentDevicePhotoClick,
            Function0 onAttachmentContractClick, Function1<? super String, Unit> onGuideClick, Function0 onPrintJoinDocument,
            Function1<? super Integer, Unit> onDanmalColorSelected) {
        // Item count and view types read this list directly, so changing its contents elsewhere
        // without a notify call leaves RecyclerView out of step.
        this.layoutResIds = layoutResList;
        this.onRequestTempCertNumber = onRequestTempCertNumber;
        this.onProceedDanmal = onProceedDanmal;
        this.onSubmitJoin = onSubmitJoin;
        this.onShowMainProductTerm = onShowMainProductTerm;
        this.onShowUsageConditionTerm = onShowUsageConditionTerm;
        this.onShowServiceDetailTerm = onShowServiceDetailTerm;
        this.onShowPersonalInfoConsentTerm = onShowPersonalInfoConsentTerm;
        this.onUpdatePersonalInfoConsent = onUpdatePersonalInfoConsent;
        this.onShowOverseasTransferConsentTerm = onShowOverseasTransferConsentTerm;
        this.onUpdateOverseasTransferConsent = onUpdateOverseasTransferConsent;
        this.onShowThirdPartyConsentTerm = onShowThirdPartyConsentTerm;
        this.onUpdateThirdPartyConsent = onUpdateThirdPartyConsent;
        this.onShowConsumerProtectionConsentTerm = onShowConsumerProtectionConsentTerm;
        this.onUpdateConsumerProtectionConsent = onUpdateConsumerProtectionConsent;
        this.onShowApplicationFormConsentTerm = onShowApplicationFormConsentTerm;
        this.onUpdateApplicationFormConsent = onUpdateApplicationFormConsent;
        this.onUpdateAllRequiredConsents = onUpdateAllRequiredConsents;
        this.onShowSignatureDialog = onShowSignatureDialog;
        this.onSerialChanged = onSerialChanged;
        this.onAttachmentDevicePhotoClick = onAttachmentDevicePhotoClick;
        this.onAttachmentContractClick = onAttachmentContractClick;
        this.onGuideClick = onGuideClick;
        this.onPrintJoinDocument = onPrintJoinDocument;
        this.onDanmalColorSelected = onDanmalColorSelected;
        this.danmalName = "";
        this.mCarePlusName = "";
        this.noticeBaseYear = "";
        this.noticeBaseMonth = "";
        this.noticeBaseDay = "";
        this.colorNames = CollectionsKt.emptyList();
        this.danmalColorName = "";
        this.applicantFirstName = "";
        this.applicantLastName = "";
        this.applicantBirthYear = "";
        this.applicantBirthMonth = "";
        this.applicantBirthDay = "";
        this.applicantPhoneNumber = "";
        this.applicantGender = Gender.UNKNOWN;
        this.serialNumber = "";
        this.customerName = "";
        this.customerGender = Gender.UNKNOWN;
        this.customerBirthDate = "";
        this.customerPhoneNumber = "";
        this.customerEmail = "";
        this.joinDate = "";
        this.productName = "";
        this.monthlyPremium = "";
        this.modelName = "";
        this.colorName = "";
        this.signaturePath = "";
    }

    @Override
    public int getItemCount() {
        // One card for each entry in the layout list.
        return this.layoutResIds.size();
    }

    // === 0) viewType(레이아웃 id) 반환 ===
    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // directly. Two entries with the same layout share a view type and can exchange holders.
        return ((Number) this.layoutResIds.get(position)).intValue();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id here. attachToRoot is false because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView calls this overload with an empty list for a plain bind, so all binding
        // flows through the payload-aware path.
        bindItemViewWithPayloads(holder, position, payloads);
    }

    // === 1) 각 layout id별 화면 바인딩 ===
    public void bindItemView(final ViewHolder holder, int position) {

        // === 1-1) 다음 버튼 (공통 action) ===
        View nextBtn = holder.getRootView().findViewById(R.id.action_next);
        // The shared buttons are looked up in every layout, and a layout without the id gets no
        // listener. onActionButtonClick reads the holder's position when the click happens to
        // decide what next means.
        if (nextBtn != null) {
            ClickExtensionsKt.setOnSingleClickListener(nextBtn, 0, view -> onActionButtonClick(holder, this, (View) view), 1, null);
        }

        // === 1-2) 서류 첨부 버튼 (공통) ===
        View devicePhotoBtn = holder.getRootView().findViewById(R.id.btn_attach_device_photo);
        if (devicePhotoBtn != null) {
            // Both attachment buttons report the current serial number before opening the
            // attachment flow, so the host sees what was typed even if next was never pressed.
            devicePhotoBtn.setOnClickListener(view -> onDevicePhotoAttachClick(this, view));
        }

        View contractBtn = holder.getRootView().findViewById(R.id.btn_attach_contract);
        if (contractBtn != null) {
            contractBtn.setOnClickListener(view -> onContractPhotoAttachClick(this, view));
        }

        // === 1-3) 가이드 버튼 (공통) ===
        View guide = holder.getRootView().findViewById(R.id.btn_card_show_guide);
        if (guide != null) {
            guide.setOnClickListener(view -> onGuideButtonClick(this, view));
        }

        // === 1-4) 각 viewType별 세부 바인딩 ===
        int resId = ((Number) this.layoutResIds.get(position)).intValue();
        // Layouts not listed here, for example item_join_document_cta, get only the shared buttons
        // above.
        switch (resId) {
            case R.layout.item_join_terms:
                bindAllItemViews(holder);
                break;

            case R.layout.item_join_danmal_info:
                bindFormFields(holder);
                break;

            case R.layout.item_join_phone:
                bindPhoneField(holder);
                break;
        }
    }
    /**
     * RecyclerView Adapter의 핵심 부분 => 데이터 바인딩
     * - Payload 기반 부분 갱신
     */
    public void bindItemViewWithPayloads(ViewHolder holder, int position, List payloads) {

        // 1) payload가 있는 경우 => 해당 부분만 갱신
        if (!payloads.isEmpty()) {
            // Uses the live adapter position, not the position argument. A value of -1 means the
            // holder is no longer tied to an item, and the update is dropped.
            int pos = holder.getBindingAdapterPosition(); // 현재 어댑터 포지션 확인
            if (pos == -1) return;
            Object layoutId = this.layoutResIds.get(pos);

            int resId = ((Number) layoutId).intValue();

            // (1) "payload_attach_photos" 첨부 레이블만 갱신
            if (payloads.contains("payload_attach_photos") && resId == R.layout.item_join_danmal_info) {
                // The attach-photo payload rewrites only the two status labels, with colours taken
                // from the holder's context. The serial field and spinner are left alone, so the
                // user's focus and cursor survive.
                int normalColor = ContextCompat.getColor(holder.getRootView().getContext(), R.color.csfont_point);
                int completeColor = ContextCompat.getColor(holder.getRootView().getContext(), R.color.csfont_accent);
                updateAttachmentLabels(holder, normalColor, completeColor);
                return;
            }

            // (2) 통합 약관(item_join_terms)의 세부 상태만 부분 갱신
            if (resId == R.layout.item_join_terms) {
                // Several payloads can arrive merged into one list, so each is checked on its own
                // and the all-consent toggles are recomputed once at the end.
                boolean updated = false;

                // 서명 이미지
                if (payloads.contains("payload_signature_image")) {
                    bindSignatureImage(holder);
                    updated = true;
                }
                // 개별 약관
                if (payloads.contains("payload_personal_info_consent")) {
                    updatePersonalInfoConsentState(holder);
                    updated = true;
                }
                if (payloads.contains("payload_overseas_transfer_consent")) {
                    updateOverseasTransferState(holder);
                    updated = true;
                }
                if (payloads.contains("payload_third_party_consent")) {
                    updateThirdPartyConsentState(holder);
                    updated = true;
                }
                if (payloads.contains("payload_consumer_protection_consent")) {
                    updateConsumerProtectionState(holder);
                    updated = true;
                }
                if (payloads.contains("payload_application_form_consent")) {
                    updateApplicationFormState(holder);
                    updated = true;
                }

                // 전체 동의
                if (payloads.contains("payload_all_required_consents")) {
                    // 개별 모두 업데이트
                    updatePersonalInfoConsentState(holder);
                    updateOverseasTransferState(holder);
                    updateThirdPartyConsentState(holder);
                    updateConsumerProtectionState(holder);
                    updateApplicationFormState(holder);
                    updated = true;
                }

                // 하나라도 업데이트됐으면 "전체 동의 체크박스"도 갱신
                if (updated) {
                    // Any consent or signature payload ends here after refreshing the all-consent
                    // toggles, because an individual change can flip the derived all-agreed state.
                    updateAllRequiredState(holder);
                    return;
                }
            }
        }

        // 2) payload가 비어 있는 경우(일반 bind 호출) => 현재 아이템 뷰 바인딩 후 return
        if (payloads.isEmpty()) {
            // Payloads that match none of the branches above leave the view unchanged, since this
            // full rebind runs only for an empty list.
            int pos = holder.getBindingAdapterPosition();

            if (pos == -1) return;
            bindItemView(holder, pos);
        }
    }

    /**
     * 개별 버튼/뷰 바인딩
     * - 약관/서명/첨부 등 conditional 처리 포함
     */
    private final void bindAllItemViews(final ViewHolder holder) {
        // A term can have up to three icons (plain, _b, _c) in the terms layout, and each one
        // present opens the same term text. Missing ids are skipped.
        View ivMainProduct = holder.getRootView().findViewById(R.id.iv_main_product_terms);
        if (ivMainProduct != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivMainProduct,
                    0,
                    view -> {
                        this.onShowMainProductTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivMainProductB = holder.getRootView().findViewById(R.id.iv_main_product_terms_b);
        if (ivMainProductB != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivMainProductB,
                    0,
                    view -> {
                        this.onShowMainProductTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivMainProductC = holder.getRootView().findViewById(R.id.iv_main_product_terms_c);
        if (ivMainProductC != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivMainProductC,
                    0,
                    view -> {
                        this.onShowMainProductTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivUsageCondition = holder.getRootView().findViewById(R.id.iv_usage_condition_terms);
        if (ivUsageCondition != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivUsageCondition,
                    0,
                    view -> {
                        this.onShowUsageConditionTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivUsageConditionB = holder.getRootView().findViewById(R.id.iv_usage_condition_terms_b);
        if (ivUsageConditionB != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivUsageConditionB,
                    0,
                    view -> {
                        this.onShowUsageConditionTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivUsageConditionC = holder.getRootView().findViewById(R.id.iv_usage_condition_terms_c);
        if (ivUsageConditionC != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivUsageConditionC,
                    0,
                    view -> {
                        this.onShowUsageConditionTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivServiceDetail = holder.getRootView().findViewById(R.id.iv_service_detail_terms);
        if (ivServiceDetail != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivServiceDetail,
                    0,
                    view -> {
                        this.onShowServiceDetailTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivServiceDetailB = holder.getRootView().findViewById(R.id.iv_service_detail_terms_b);
        if (ivServiceDetailB != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivServiceDetailB,
                    0,
                    view -> {
                        this.onShowServiceDetailTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivServiceDetailC = holder.getRootView().findViewById(R.id.iv_service_detail_terms_c);
        if (ivServiceDetailC != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivServiceDetailC,
                    0,
                    view -> {
                        this.onShowServiceDetailTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivPersonalTerm = holder.getRootView().findViewById(R.id.iv_personal_info_consent_term);
        if (ivPersonalTerm != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivPersonalTerm,
                    0,
                    view -> {
                        this.onShowPersonalInfoConsentTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        // Consent toggles do not flip the flag themselves. They send the opposite of the stored
        // flag to the host, and the toggle's selected state changes only after the matching setter
        // calls notifyItemChanged.
        View ivPersonalToggle = holder.getRootView().findViewById(R.id.iv_personal_info_consent_toggle);
        if (ivPersonalToggle != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivPersonalToggle,
                    0,
                    view -> {
                        togglePersonalInfoConsent();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivOverseasTerm = holder.getRootView().findViewById(R.id.iv_overseas_transfer_consent_term);
        if (ivOverseasTerm != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivOverseasTerm,
                    0,
                    view -> {
                        this.onShowOverseasTransferConsentTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivOverseasToggle = holder.getRootView().findViewById(R.id.iv_overseas_transfer_consent_toggle);
        if (ivOverseasToggle != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivOverseasToggle,
                    0,
                    view -> {
                        toggleOverseasTransferConsent();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivThirdParty = holder.getRootView().findViewById(R.id.iv_third_party_consent_term);
        if (ivThirdParty != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivThirdParty,
                    0,
                    view -> {
                        this.onShowThirdPartyConsentTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivThirdPartyToggle = holder.getRootView().findViewById(R.id.iv_third_party_consent_toggle);
        if (ivThirdPartyToggle != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivThirdPartyToggle,
                    0,
                    view -> {
                        toggleThirdPartyConsent();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivConsumer = holder.getRootView().findViewById(R.id.iv_consumer_protection_consent_term);
        if (ivConsumer != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivConsumer,
                    0,
                    view -> {
                        this.onShowConsumerProtectionConsentTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivConsumerToggle = holder.getRootView().findViewById(R.id.iv_consumer_protection_consent_toggle);
        if (ivConsumerToggle != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivConsumerToggle,
                    0,
                    view -> {
                        toggleConsumerProtectionConsent();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivApplication = holder.getRootView().findViewById(R.id.iv_application_form_consent_term);
        if (ivApplication != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivApplication,
                    0,
                    view -> {
                        this.onShowApplicationFormConsentTerm.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View ivApplicationToggle = holder.getRootView().findViewById(R.id.iv_application_form_consent_toggle);
        if (ivApplicationToggle != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivApplicationToggle,
                    0,
                    view -> {
                        toggleApplicationFormConsent();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        // 전체 동의 토글(각 범위 별 id)
        View ivAllRequired = holder.getRootView().findViewById(R.id.iv_all_required_consent_toggle);
        // Two all-consent toggles share one handler. Either one sends true unless all five
        // consents are already agreed.
        if (ivAllRequired != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivAllRequired,
                    0,
                    view -> {
                        toggleAllRequiredConsents();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }
        View ivAllRequiredB = holder.getRootView().findViewById(R.id.iv_all_required_consent_toggle_b);
        if (ivAllRequiredB != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    ivAllRequiredB,
                    0,
                    view -> {
                        toggleAllRequiredConsents();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        // The sign buttons and the signature image all open the signature dialog, so tapping an
        // existing signature lets the user sign again.
        View btnSign = holder.getRootView().findViewById(R.id.btn_sign);
        if (btnSign != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    btnSign,
                    0,
                    view -> {
                        this.onShowSignatureDialog.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }
        View btnSignB = holder.getRootView().findViewById(R.id.btn_sign_b);
        if (btnSignB != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    btnSignB,
                    0,
                    view -> {
                        this.onShowSignatureDialog.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }

        View signIv = holder.getRootView().findViewById(R.id.sign_iv);
        if (signIv != null) {
            ClickExtensionsKt.setOnSingleClickListener(
                    signIv,
                    0,
                    view -> {
                        this.onShowSignatureDialog.invoke();
                        return Unit.INSTANCE;
                    },
                    1,
                    null
            );
        }


        // === 고객 정보 표시(빈 값 시 '-') ===
        TextView nameTv = holder.getRootView().findViewById(R.id.tv_customer_name);
        // Summary fields fall back to '-' when blank. Gender, birth date, phone and premium go
        // through helpers that apply their own '-' rules.
        if (nameTv != null) {
            String text = this.customerName;
            nameTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView genderTv = holder.getRootView().findViewById(R.id.tv_customer_gender);
        if (genderTv != null) genderTv.setText(genderLabel(this.customerGender));

        TextView birthTv = holder.getRootView().findViewById(R.id.tv_customer_birth);
        if (birthTv != null) birthTv.setText(formatBirthDateShort(this.customerBirthDate));

        TextView phoneTv = holder.getRootView().findViewById(R.id.tv_customer_phone);
        if (phoneTv != null) {
            // Formatting happens before the blank check, so the '-' fallback applies to the
            // formatter's output, not to the raw number.
            String text = PhoneNumberKt.formatPhoneNumber(this.customerPhoneNumber); // 전화번호 포매팅
            phoneTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView emailTv = holder.getRootView().findViewById(R.id.tv_customer_email);
        if (emailTv != null) {
            String text = this.customerEmail;
            emailTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView productTv = holder.getRootView().findViewById(R.id.tv_customer_product);
        if (productTv != null) {
            String text = this.productName;
            productTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView premiumTv = holder.getRootView().findViewById(R.id.tv_customer_premium);
        if (premiumTv != null) premiumTv.setText(formatWon(this.monthlyPremium));

        TextView dateTv = holder.getRootView().findViewById(R.id.tv_customer_join_date);
        if (dateTv != null) {
            String text = this.joinDate;
            dateTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView modelTv = holder.getRootView().findViewById(R.id.tv_customer_model);
        if (modelTv != null) {
            String text = this.modelName;
            modelTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView colorTv = holder.getRootView().findViewById(R.id.tv_customer_color);
        if (colorTv != null) {
            String text = this.colorName;
            colorTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        TextView serialTv = holder.getRootView().findViewById(R.id.tv_customer_serial);
        if (serialTv != null) {
            String text = this.serialNumber;
            serialTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        // 신청일(한국식 표시)
        TextView applyDateTv = holder.getRootView().findViewById(R.id.tv_application_date);
        if (applyDateTv != null) {
            // Reads joinDate. An eight-digit value becomes year/month/day text with Korean unit
            // suffixes, any other non-blank value shows as is, and a blank one shows '-'.
            applyDateTv.setText(formatBirthDateKorean(this.joinDate));
        }

        // 서명자 이름
        TextView signerTv = holder.getRootView().findViewById(R.id.tv_signature_applicant_name);
        if (signerTv != null) {
            String text = this.customerName;
            signerTv.setText(StringsKt.isBlank(text) ? "-" : text);
        }

        // === 약관/서명 상태 동기화 ===
        updatePersonalInfoConsentState(holder);
        updateOverseasTransferState(holder);
        updateThirdPartyConsentState(holder);
        updateConsumerProtectionState(holder);
        updateApplicationFormState(holder);
        // The all-consent state is set after the five individual toggles, and the signature image
        // is rebound on every full bind, because a recycled holder may still show the previous
        // state.
        updateAllRequiredState(holder);
        bindSignatureImage(holder);
    }

    // === 2) 실제 폼 데이터 바인딩 ===
    private final void bindFormFields(ViewHolder holder) {

        // 다말명 - 카드 타이틀 반영
        TextView labelTitleA = holder.getRootView().findViewById(R.id.tv_title_danmal);
        // Titles change only when the stored value is non-blank, so clearing a value through
        // setDanmalInfo does not clear text already shown.
        if (labelTitleA != null && !StringsKt.isBlank(this.danmalName)) {
            labelTitleA.setText(this.danmalName);
        }

        // 기준년/월/일
        TextView yearTitle = holder.getRootView().findViewById(R.id.tvCardYearTitle);
        if (yearTitle != null && !StringsKt.isBlank(this.noticeBaseYear)) {
            yearTitle.setText(this.noticeBaseYear);
        }

        TextView monthTitle = holder.getRootView().findViewById(R.id.tvCardMonthTitle);
        if (monthTitle != null && !StringsKt.isBlank(this.noticeBaseMonth)) {
            monthTitle.setText(this.noticeBaseMonth);
        }

        TextView dayTitle = holder.getRootView().findViewById(R.id.tvCardDayTitle);
        if (dayTitle != null && !StringsKt.isBlank(this.noticeBaseDay)) {
            dayTitle.setText(this.noticeBaseDay);
        }

        // 색상명 표시
        TextView colorTitle = holder.getRootView().findViewById(R.id.tvCardColorTitle);
        if (colorTitle != null && !StringsKt.isBlank(this.danmalColorName)) {
            colorTitle.setText(this.danmalColorName);
        }

        // 색상 목록/선택값
        AppCompatSpinner spinner = (AppCompatSpinner) holder.getRootView().findViewById(R.id.spCardColor);
        // A new ArrayAdapter is built on every full bind of this card, which resets the spinner's
        // items to the current colorNames.
        if (spinner != null && !this.colorNames.isEmpty()) {
            // 스피너 아이템 세팅
            ArrayAdapter colorAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.item_spinner_example, this.colorNames);
            colorAdapter.setDropDownViewResource(R.layout.item_spinner_example);
            spinner.setAdapter(colorAdapter);

            // 드롭다운 위치도 스피너 하단에 맞추기
            spinner.post(() -> scrollSpinnerDropdown(spinner));

            // 선택값 sync(이벤트 재호출 방지)
            if (spinner.getSelectedItemPosition() != this.selectedColorIndex) {
                // Clamps an index past the end to the last entry: selectedColorIndex 5 with three
                // colours selects index 2. Passing false to setSelection turns off the selection
                // animation.
                int safeIdx = RangesKt.coerceAtMost(selectedColorIndex, CollectionsKt.getLastIndex(this.colorNames));
                spinner.setSelection(safeIdx, false);
            }

            // Attached after the programmatic selection. The equality check in onItemSelected
            // drops callbacks that only report the index already stored, so host code hears about
            // user choices only.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    if (position == selectedColorIndex) {
                        // 내부 state 동일 - 반응 X
                        return;
                    }
                    // Stored before the callback, so a rebind triggered from inside it sees the
                    // new index and does not move the spinner back.
                    selectedColorIndex = position;
                    onDanmalColorSelected.invoke(position);
                }

                @Override
                public void onNothingSelected(AdapterView parent) {
                    // do nothing
                }
            });
        }

        // 서류 첨부 상태 라벨 반영
        bindAttachmentRequiredLabels(holder);
    }

    // === 2-1) 스피너 드롭다운 리스트가 바로 붙도록 보정하는 헬퍼 ===
    private static final void scrollSpinnerDropdown(AppCompatSpinner spinner) {
        // Called through post from bindFormFields so the spinner has been laid out and getHeight
        // is its real height. The dropdown then opens below the spinner instead of over it.
        spinner.setDropDownVerticalOffset(spinner.getHeight());
    }

    // === 3) 전화번호 입력 필드 바인딩 ===
    private final void bindPhoneField(final ViewHolder holder) {

        // 안내 라벨 업데이트(MCare+ 명)
        TextView cardPlusTitleA = holder.getRootView().findViewById(R.id.tv_d_mcare_plus_name);
        // Phone card label. It keeps the layout text when mCarePlusName is blank.
        if (cardPlusTitleA != null && !StringsKt.isBlank(this.mCarePlusName)) {
            cardPlusTitleA.setText(this.mCarePlusName);
        }

        // 전화번호 입력 필드 텍스트/포매팅/커서 처리
        EditText phoneEdit = holder.getRootView().findViewById(R.id.et_phone_number);
        if (phoneEdit != null) {
            String formatted = PhoneNumberKt.formatPhoneNumber(this.applicantPhoneNumber); // 입력값 포매팅
            // The stored number is pushed into the field only when the field is unfocused and
            // shows something else, so a rebind never overwrites what the user is typing or moves
            // the cursor.
            if (!phoneEdit.hasFocus() && !Intrinsics.areEqual(phoneEdit.getText().toString(), formatted)) {
                phoneEdit.setText(formatted);
                phoneEdit.setSelection(formatted.length());
            }

            // 실시간 포매팅/커서 보정 watcher
            if (!Intrinsics.areEqual(phoneEdit.getTag(), "startPhoneWatcher")) {
                // The tag marks that a watcher is already attached. Without it, every rebind of a
                // recycled view would add another watcher, and each keystroke would be formatted
                // several times.
                final EditText phoneNumberField = phoneEdit;
                phoneNumberField.addTextChangedListener(new TextWatcher() {
                    // Set while this watcher rewrites the text, so the afterTextChanged call that
                    // its own setText triggers returns at once instead of recursing.
                    private boolean isUpdating;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (isUpdating) {
                            return;
                        }
                        String input = s != null ? s.toString() : null;
                        if (input == null) {
                            input = "";
                        }

                        // 숫자만 추출
                        StringBuilder digitsOnlyBuilder = new StringBuilder();
                        // Drops every non-digit character, so separators that the user typed or
                        // the formatter inserted never reach the stored value.
                        int i = 0;
                        int length = input.length();
                        while (i < length) {
                            char ch = input.charAt(i);
                            i++;
                            if (Character.isDigit(ch)) {
                                digitsOnlyBuilder.append(ch);
                            }
                        }
                        String digitsOnly = digitsOnlyBuilder.toString();
                        String formattedInput = PhoneNumberKt.formatPhoneNumber(digitsOnly);
                        // The digits are stored even when no rewrite follows, so the adapter field
                        // follows every keystroke without a notify call.
                        applicantPhoneNumber = digitsOnly;

                        // Stops when the text already matches its formatted form. This also ends
                        // the nested call caused by the rewrite below.
                        if (Intrinsics.areEqual(input, formattedInput)) {
                            return;
                        }

                        // 커서 위치 보정
                        CharSequence prefixSequence = StringsKt.take(input, RangesKt.coerceAtLeast(phoneNumberField.getSelectionStart(), 0));
                        // Counts the digits left of the cursor in the old text, treating a
                        // negative selection start as 0. The cursor is then placed after the same
                        // digit in the new text, so added or removed separators do not shift it.
                        int digitsBeforeCursor = 0;
                        int j = 0;
                        int length2 = prefixSequence.length();
                        while (j < length2) {
                            char ch2 = prefixSequence.charAt(j);
                            j++;
                            if (Character.isDigit(ch2)) {
                                digitsBeforeCursor++;
                            }
                        }

                        // isUpdating brackets both setText and setSelection, so the nested change
                        // callback is ignored.
                        isUpdating = true;
                        phoneNumberField.setText(formattedInput);
                        // Example: for formatted text 12-345 with three digits before the cursor,
                        // findDigitOffset returns 4, which places the cursor after the 3, past the
                        // dash.
                        phoneNumberField.setSelection(findDigitOffset(formattedInput, digitsBeforeCursor));
                        isUpdating = false;
                    }
                });
                phoneNumberField.setTag("startPhoneWatcher");
            }
        }
    }

    // === 4) 개별/전체 약관 Toggle State 업데이트 ===
    private final boolean isAllRequiredAgreed() {
        // True only when all five required consents are true. The all-consent toggles and
        // toggleAllRequiredConsents both use this derived value.
        return this.personalInfoAgreed && this.overseasTransferAgreed && this.thirdPartyAgreed && this.consumerProtectionAgreed && this.applicationFormAgreed;
    }

    /**
     * Shows the stored flag as the toggle's selected state and skips a layout without this id. The
     * four methods after it follow the same pattern for the other consents.
     */
    private final void updatePersonalInfoConsentState(ViewHolder holder) {
        TextView toggle = holder.getRootView().findViewById(R.id.iv_personal_info_consent_toggle);
        if (toggle != null) {
            toggle.setSelected(this.personalInfoAgreed);
        }
    }

    private final void updateOverseasTransferState(ViewHolder holder) {
        TextView toggle = holder.getRootView().findViewById(R.id.iv_overseas_transfer_consent_toggle);
        if (toggle != null) {
            toggle.setSelected(this.overseasTransferAgreed);
        }
    }

    private final void updateThirdPartyConsentState(ViewHolder holder) {
        TextView toggle = holder.getRootView().findViewById(R.id.iv_third_party_consent_toggle);
        if (toggle != null) {
            toggle.setSelected(this.thirdPartyAgreed);
        }

    }

    private final void updateConsumerProtectionState(ViewHolder holder) {
        TextView toggle = holder.getRootView().findViewById(R.id.iv_consumer_protection_consent_toggle);
        if (toggle != null) {
            toggle.setSelected(this.consumerProtectionAgreed);
        }
    }

    private final void updateApplicationFormState(ViewHolder holder) {
        TextView toggle = holder.getRootView().findViewById(R.id.iv_application_form_consent_toggle);
        if (toggle != null) {
            toggle.setSelected(this.applicationFormAgreed);
        }
    }

    /**
     * Both all-consent toggle ids get the same derived value, so whichever one the layout contains
     * stays in step with the five flags.
     */
    private final void updateAllRequiredState(ViewHolder holder) {
        View mainToggle = holder.getRootView().findViewById(R.id.iv_all_required_consent_toggle);
        if (mainToggle != null) {
            mainToggle.setSelected(isAllRequiredAgreed());
        }
        TextView toggle = holder.getRootView().findViewById(R.id.iv_all_required_consent_toggle_b);
        if (toggle != null) {
            toggle.setSelected(isAllRequiredAgreed());
        }
    }

    private final void bindSignatureImage(ViewHolder holder) {
        AppCompatImageView signImage = holder.getRootView().findViewById(R.id.sign_iv);
        if (signImage == null) return;
        // A blank path clears the drawable and sets GONE, so a reused holder shows no stale
        // signature. Otherwise the view is made VISIBLE and the file at that path is loaded.
        if (StringsKt.isBlank(this.signaturePath)) {
            signImage.setImageDrawable(null);
            signImage.setVisibility(8);
            return;
        }
        signImage.setVisibility(0);
        ImageLoaderKt.loadImage(signImage, new File(this.signaturePath), true);
    }


    // === 4. 내부 유틸/함수 (기능별) ===

    private final String formatBirthDateShort(String value) {
        // Keeps only the digits, and exactly eight are required. 1234-56-78 becomes 1234.56.78; a
        // value with seven or nine digits is shown unchanged, and a blank one shows '-'.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = value.length();
        while (i < length) {
            char ch = value.charAt(i);
            i = i + 1;

            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        String digits = sb.toString();
        if (digits.length() != 8) {
            return StringsKt.isBlank(value) ? "-" : value;
        }

        // The eight digits are split 4+2+2 without checking the range of the month or day parts.
        String year = StringsKt.take(digits, 4);
        String month = digits.substring(4, 6);
        String day = digits.substring(6, 8);
        return year + "." + month + "." + day;
    }

    private final String formatWon(String value) {
        // Only whole numbers that fit in an int are formatted: 15000 becomes 15,000원, with the
        // grouping separator of the default locale. Text such as 15,000, or a number beyond the
        // int range, fails to parse and is returned as given, and a blank value gives '-'.
        Integer amountWon = StringsKt.toIntOrNull(value);
        if (amountWon != null) {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String format = String.format("%,d원", Arrays.copyOf(new Object[]{amountWon}, 1));
            return format;
        } else if (StringsKt.isBlank(value)) {
            return "-";
        } else {
            return value;
        }
    }

    private final String formatBirthDateKorean(String value) {
        // Applies the same eight-digit rule as formatBirthDateShort, but month and day pass
        // through toIntOrNull to drop leading zeros, so 12340506 becomes 1234년 5월 6일.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = value.length();
        while (i < length) {
            char ch = value.charAt(i);
            i = i + 1;
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        String digits = sb.toString();
        if (digits.length() != 8) {
            return StringsKt.isBlank(value) ? "-" : value;
        }
        String year = StringsKt.take(digits, 4);
        String monthPart = digits.substring(4, 6);
        Integer monthNumber = StringsKt.toIntOrNull(monthPart);
        String month = monthNumber != null ? monthNumber.toString() : null;
        if (month == null) {
            month = digits.substring(4, 6);
        }
        String dayPart = digits.substring(6, 8);
        Integer dayNumber = StringsKt.toIntOrNull(dayPart);
        String day = dayNumber != null ? dayNumber.toString() : null;
        if (day == null) {
            day = digits.substring(6, 8);
        }
        return year + "년 " + month + "월 " + day + "일";
    }

    /**
     * 성별 표시 문자열
     */

    private final String genderLabel(Gender gender) {
        // MALE and FEMALE map to single-character labels, and UNKNOWN or any other value shows
        // '-'.
        switch (gender) {
            case MALE:
                return "남";
            case FEMALE:
                return "여";
            default:
                return "-";
        }
    }

    private final Triple splitBirthDate(String value) {
        // Returns three empty strings when fewer than eight digits remain after stripping.
        // Otherwise it splits the first eight digits 4+2+2 and ignores the rest, so 1234567890
        // gives (1234, 56, 78).
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = value.length();
        while (i < length) {
            char ch = value.charAt(i);
            i = i + 1;

            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        String digits = sb.toString();
        if (digits.length() < 8) {
            return new Triple("", "", "");
        }
        return new Triple(StringsKt.take(digits, 4), StringsKt.take(StringsKt.drop(digits, 4), 2), StringsKt.take(StringsKt.drop(digits, 6), 2));
    }

    /**
     * 버튼/입력 액션
     */
    private final void toggleAllRequiredConsents() {
        // Sends the opposite of the combined state: with four of five agreed it sends true, and
        // with all five agreed it sends false. No flag changes here.
        this.onUpdateAllRequiredConsents.invoke(Boolean.valueOf(!isAllRequiredAgreed()));
    }

    /**
     * Returns early on an unchanged value, so repeated host calls cause no redraw. Otherwise it
     * notifies position 2 with a consent payload; the payload branch applies it only when that
     * item is item_join_terms and otherwise leaves the view as is.
     */
    public final void setPersonalInfoAgreed(boolean agreed) {
        if (this.personalInfoAgreed == agreed) return;
        this.personalInfoAgreed = agreed;
        notifyItemChanged(2, "payload_personal_info_consent");
    }

    public final void setOverseasTransferAgreed(boolean agreed) {
        if (this.overseasTransferAgreed == agreed) return;
        this.overseasTransferAgreed = agreed;
        notifyItemChanged(2, "payload_overseas_transfer_consent");
    }

    public final void setThirdPartyAgreed(boolean agreed) {
        if (this.thirdPartyAgreed == agreed) return;
        this.thirdPartyAgreed = agreed;
        notifyItemChanged(2, "payload_third_party_consent");
    }

    public final void setConsumerProtectionAgreed(boolean agreed) {
        if (this.consumerProtectionAgreed == agreed) return;
        this.consumerProtectionAgreed = agreed;
        notifyItemChanged(2, "payload_consumer_protection_consent");
    }

    public final void setApplicationFormAgreed(boolean agreed) {
        if (this.applicationFormAgreed == agreed) return;
        this.applicationFormAgreed = agreed;
        notifyItemChanged(2, "payload_application_form_consent");
    }

    public final void setSerialNumberInput(String serialNumber) {
        // Trims before comparing, so ' AB1 ' and 'AB1' count as equal. A change rebinds position 1
        // in full, and bindSerialField writes the value into the field only when the field is
        // unfocused.
        String trim = StringsKt.trim(serialNumber).toString();
        if (Intrinsics.areEqual(this.serialNumber, trim)) {
            return;
        }
        this.serialNumber = trim;
        notifyItemChanged(1);
    }

    public final void setSignaturePath(String signaturePath) {
        // Trims the path. A change notifies position 2 with the signature payload, so only the
        // image is reloaded and the all-consent toggles are recomputed.
        String trim = StringsKt.trim(signaturePath).toString();
        if (Intrinsics.areEqual(this.signaturePath, trim)) {
            return;
        }
        this.signaturePath = trim;
        notifyItemChanged(2, "payload_signature_image");
    }

    // 색상 목록/선택값 setter
    public final void setDanmalColorOptions(List colorNames, String danmalColorName, int selectedColorIndex) {
        // A null colour name is stored as an empty string, so the blank check in bindFormFields
        // leaves the title as it is. Lists are compared with equals, so a new list with the same
        // entries causes no rebind.
        if (danmalColorName == null) {
            danmalColorName = "";
        }
        if (Intrinsics.areEqual(this.colorNames, colorNames) && Intrinsics.areEqual(this.danmalColorName, danmalColorName) && this.selectedColorIndex == selectedColorIndex) {
            return;
        }
        this.colorNames = colorNames;
        this.danmalColorName = danmalColorName;
        this.selectedColorIndex = selectedColorIndex;
        notifyItemChanged(1);
    }

    // 다말명/MCare+ 명/기준일 setter
    public final void setDanmalInfo(String danmalName, String mCarePlusName, String noticeBaseYear, String noticeBaseMonth,
            String noticeBaseDay) {
        // Any change rebinds positions 0 and 1 in full. bindPhoneField reads mCarePlusName and
        // bindFormFields reads the other four, so which fields show depends on the layouts at
        // those positions.
        if (Intrinsics.areEqual(this.danmalName, danmalName) && Intrinsics.areEqual(this.mCarePlusName, mCarePlusName)
                && Intrinsics.areEqual(this.noticeBaseYear, noticeBaseYear)
                && Intrinsics.areEqual(this.noticeBaseMonth, noticeBaseMonth)
                && Intrinsics.areEqual(this.noticeBaseDay, noticeBaseDay)) {
            return;
        }
        this.danmalName = danmalName;
        this.mCarePlusName = mCarePlusName;
        this.noticeBaseYear = noticeBaseYear;
        this.noticeBaseMonth = noticeBaseMonth;
        this.noticeBaseDay = noticeBaseDay;
        notifyItemChanged(0);
        notifyItemChanged(1);
    }

    // 신청자 정보 setter
    public final void setApplicantInfo(String birthDate, String phoneNumber, Gender gender, String firstName, String lastName,
            boolean isDomesticApplicant) {
        // The birth date is compared by its split parts, so inputs that differ only in separators,
        // or that both have fewer than eight digits, count as unchanged.
        Triple birthParts = splitBirthDate(birthDate);
        String birthYear = (String) birthParts.component1();
        String birthMonth = (String) birthParts.component2();
        String birthDay = (String) birthParts.component3();
        if (Intrinsics.areEqual(this.applicantBirthYear, birthYear) && Intrinsics.areEqual(this.applicantBirthMonth, birthMonth)
                && Intrinsics.areEqual(this.applicantBirthDay, birthDay)
                && Intrinsics.areEqual(this.applicantPhoneNumber, phoneNumber) && this.applicantGender == gender
                && Intrinsics.areEqual(this.applicantFirstName, firstName)
                && Intrinsics.areEqual(this.applicantLastName, lastName)
                && this.isDomesticApplicant == isDomesticApplicant) {
            return;
        }
        this.applicantBirthYear = birthYear;
        this.applicantBirthMonth = birthMonth;
        this.applicantBirthDay = birthDay;
        // Replaces the digits the phone watcher stored. The rebind then pushes the formatted
        // number into the field if the field is unfocused.
        this.applicantPhoneNumber = phoneNumber;
        this.applicantGender = gender;
        this.applicantFirstName = firstName;
        this.applicantLastName = lastName;
        this.isDomesticApplicant = isDomesticApplicant;
        // Applicant changes notify only position 0.
        notifyItemChanged(0);
    }


    // 약관 UI 토글 (전체, 개별)
    private final void togglePersonalInfoConsent() {
        // Proposes the negated flag to the host, and the stored flag stays as it is until
        // setPersonalInfoAgreed is called. The next four toggles work the same way.
        this.onUpdatePersonalInfoConsent.invoke(Boolean.valueOf(!this.personalInfoAgreed));
    }

    private final void toggleOverseasTransferConsent() {
        this.onUpdateOverseasTransferConsent.invoke(Boolean.valueOf(!this.overseasTransferAgreed));
    }

    private final void toggleThirdPartyConsent() {
        this.onUpdateThirdPartyConsent.invoke(Boolean.valueOf(!this.thirdPartyAgreed));
    }

    private final void toggleConsumerProtectionConsent() {
        this.onUpdateConsumerProtectionConsent.invoke(Boolean.valueOf(!this.consumerProtectionAgreed));
    }

    private final void toggleApplicationFormConsent() {
        this.onUpdateApplicationFormConsent.invoke(Boolean.valueOf(!this.applicationFormAgreed));
    }

    // 고객 정보 setter
    public final void setCustomerInfo(String customerName, Gender gender, String birthDate, String phoneNumber, String email, String joinDate, String productName, String monthlyPremium, String modelName, String colorName) {
        // If any one of the ten values differs, all ten are replaced and position 2 is rebound in
        // full, including its listeners and consent state.
        if (Intrinsics.areEqual(this.customerName, customerName) && this.customerGender == gender && Intrinsics.areEqual(this.customerBirthDate, birthDate) && Intrinsics.areEqual(this.customerPhoneNumber, phoneNumber) && Intrinsics.areEqual(this.customerEmail, email) && Intrinsics.areEqual(this.joinDate, joinDate) && Intrinsics.areEqual(this.productName, productName) && Intrinsics.areEqual(this.monthlyPremium, monthlyPremium) && Intrinsics.areEqual(this.modelName, modelName) && Intrinsics.areEqual(this.colorName, colorName)) {
            return;
        }
        this.customerName = customerName;
        this.customerGender = gender;
        this.customerBirthDate = birthDate;
        this.customerPhoneNumber = phoneNumber;
        this.customerEmail = email;
        this.joinDate = joinDate;
        this.productName = productName;
        this.monthlyPremium = monthlyPremium;
        this.modelName = modelName;
        this.colorName = colorName;
        notifyItemChanged(2);
    }

    public final void setAttachmentPhotos(String devicePhotoPath, String contractPhotoPath) {
        // Null and blank paths both count as missing. Only the resulting booleans are compared, so
        // replacing one photo with another causes no update.
        boolean hasDevice = !(devicePhotoPath == null || StringsKt.isBlank(devicePhotoPath));
        boolean hasContract = !(contractPhotoPath == null || StringsKt.isBlank(contractPhotoPath));
        if (this.hasDevicePhoto == hasDevice) {
            if (this.hasContractPhoto == hasContract) {
                return;
            }
        }
        this.hasDevicePhoto = hasDevice;
        this.hasContractPhoto = hasContract;
        // The payload lets the danmal info card refresh just its labels. If position 1 holds
        // another layout, the payload matches nothing and the view is left as is.
        notifyItemChanged(1, "payload_attach_photos");
    }

    public static final class Companion {
        private Companion() {
        }
    }


    private final void bindAttachmentRequiredLabels(ViewHolder holder) {
        // Runs on every full bind of the danmal info card, so the serial field is synced before
        // the labels are set.
        bindSerialField(holder);
        // A missing attachment uses csfont_point and an attached one uses csfont_accent; the
        // payload path resolves the same pair.
        int normalColor = ContextCompat.getColor(holder.getRootView().getContext(), R.color.csfont_point);
        int completeColor = ContextCompat.getColor(holder.getRootView().getContext(), R.color.csfont_accent);
        updateAttachmentLabels(holder, normalColor, completeColor);
    }

    private final void updateAttachmentLabels(ViewHolder holder, int normalColor, int completeColor) {
        // 기기 촬영 첨부 상태 라벨
        TextView view = holder.getRootView().findViewById(R.id.tv_label_device_photo);
        if (view != null) {
            // Text and colour follow the flag. Visibility is set to VISIBLE on every bind, so a
            // layout that starts with these labels hidden shows them once bound.
            view.setText(this.hasDevicePhoto ? "* 첨부 완료" : "* 첨부 필요");
            view.setTextColor(this.hasDevicePhoto ? completeColor : normalColor);
            view.setVisibility(0);
        }

        // 계약서 첨부: 완료/필요 여부에 따라 상태 라벨
        TextView view2 = holder.getRootView().findViewById(R.id.tv_label_contract_photo);
        if (view2 != null) {
            view2.setText(this.hasContractPhoto ? "* 첨부 완료" : "* 첨부 필요");
            view2.setTextColor(this.hasContractPhoto ? completeColor : normalColor);
            view2.setVisibility(0);
        }
    }

    private final void bindSerialField(ViewHolder holder) {
        EditText serialEdit = holder.getRootView().findViewById(R.id.et_serial_number);

        // 가입일련번호 입력 필드 - UpperCase 변환, 커서 tracking
        if (serialEdit != null) {
            // The tag guard keeps a recycled field from getting a second watcher, as in
            // bindPhoneField.
            if (!Intrinsics.areEqual(serialEdit.getTag(), "attachSerialWatcher")) {
                serialEdit.addTextChangedListener(new UpperCaseTextWatcher(serialEdit, this));
                serialEdit.setTag("attachSerialWatcher");
            }
            // A blank stored serial never clears the field, and a focused field is left alone so
            // typing is not interrupted.
            if (!serialEdit.hasFocus() && !StringsKt.isBlank(this.serialNumber) && !Intrinsics.areEqual(serialEdit.getText().toString(), this.serialNumber)) {
                serialEdit.setText(this.serialNumber);
                serialEdit.setSelection(this.serialNumber.length());
            }
        }
    }

    /**
     * Uppercases serial input with US locale rules, so the result does not depend on the device
     * locale's case mappings. It also keeps the adapter's serialNumber equal to the field text
     * without notifying.
     */
    private static final class UpperCaseTextWatcher implements TextWatcher {
        private boolean isUpdating;
        private final EditText serialEdit;
        private final JoinFormAdapter adapter;

        UpperCaseTextWatcher(EditText editText, JoinFormAdapter adapter) {
            this.serialEdit = editText;
            this.adapter = adapter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isUpdating) {
                return;
            }
            String input = s != null ? s.toString() : null;
            if (input == null) {
                input = "";
            }
            Locale locale = Locale.US;
            String upper = input.toUpperCase(locale);
            if (!Intrinsics.areEqual(input, upper)) {
                isUpdating = true;
                // The old cursor is clamped into 0..length of the new text before it is restored,
                // so a change in length cannot push the selection out of range.
                int oldCursor = this.serialEdit.getSelectionStart();
                this.serialEdit.setText(upper);
                this.serialEdit.setSelection(RangesKt.coerceIn(oldCursor, 0, upper.length()));
                isUpdating = false;
            }
            // Runs on every change, not only after a rewrite, so text that is already uppercase is
            // stored as typed, without trimming.
            this.adapter.serialNumber = upper;
        }
    }

    /**
     * Returns the offset just after the digitCount-th digit in formatted. It returns 0 when
     * digitCount is 0 or less, and the full length when formatted has fewer digits than requested.
     */
    private final int findDigitOffset(String formatted, int digitCount) {
        if (digitCount <= 0) return 0;
        int online = 0;
        int visited = 0;

        for (int i = 0; i < formatted.length(); i++) {
            char ch = formatted.charAt(i);
            online++;

            if (Character.isDigit(ch) && ++visited == digitCount) {
                return online;
            }
        }
        return formatted.length();

    }

    /**
     * Decides what the button means from the layout at the holder's position when the click
     * happens, so a holder reused for another card acts for that card.
     */
    private static final Unit onActionButtonClick(ViewHolder holder, final JoinFormAdapter adapter, View view) {
        String digitsOnly;
        int index = holder.getBindingAdapterPosition();

        if (index == -1) {
            return Unit.INSTANCE;
        }

        int viewType = ((Number) adapter.layoutResIds.get(index)).intValue();
        String value = "";

        switch (viewType) {
            case R.layout.item_join_danmal_info:
                EditText serialEdit = holder.getRootView().findViewById(R.id.et_serial_number);
                if (serialEdit != null) {
                    Editable nextSerial = serialEdit.getText();
                    if (nextSerial != null) {
                        String uc1 = nextSerial.toString();
                        if (uc1 != null) {
                            // Serial path: the field text is trimmed and uppercased with US rules,
                            // or stays empty when the field is missing. It is stored and reported
                            // through onSerialChanged before onProceedDanmal runs, so the host has
                            // the serial before it proceeds.
                            String uc2 = StringsKt.trim(uc1).toString();
                            if (uc2 != null) {
                                Locale uc3 = Locale.US;
                                String upper = uc2.toUpperCase(uc3);
                                value = upper;
                            }
                        }
                    }
                }

                digitsOnly = value;
                adapter.serialNumber = digitsOnly;
                adapter.onSerialChanged.invoke(digitsOnly);
                adapter.onProceedDanmal.invoke();
                break;
            case R.layout.item_join_phone:
                digitsOnly = null;
                EditText phoneEdit = holder.getRootView().findViewById(R.id.et_phone_number);
                if (phoneEdit != null) {
                    Editable text = phoneEdit.getText();
                    if (text != null) {
                        String text2 = text.toString();
                        if (text2 != null) {
                            // Phone path: only digits are sent, so formatter separators never
                            // reach onRequestTempCertNumber. A missing field leaves digitsOnly
                            // null, and it falls back to the empty string.
                            StringBuilder sb = new StringBuilder();
                            int i = 0;
                            int length = text2.length();
                            while (i < length) {
                                char ch = text2.charAt(i);
                                i++;

                                if (Character.isDigit(ch)) {
                                    sb.append(ch);
                                }
                            }
                            digitsOnly = sb.toString();

                        }
                    }
                }

                if (digitsOnly == null) {
                    digitsOnly = value;
                }
                adapter.onRequestTempCertNumber.invoke(digitsOnly);
                break;
            // The terms card submits and the document card prints; any other layout does nothing
            // on next.
            case R.layout.item_join_terms:
                adapter.onSubmitJoin.invoke();
                break;

            case R.layout.item_join_document_cta:
                adapter.onPrintJoinDocument.invoke();
                break;
            default:

                break;
        }

        return Unit.INSTANCE;
    }

    private static final void onDevicePhotoAttachClick(JoinFormAdapter adapter, View view) {
        // Reports the stored serial first, so the host has the latest typed value before the
        // attachment flow starts; the contract button below does the same.
        adapter.onSerialChanged.invoke(adapter.serialNumber);
        adapter.onAttachmentDevicePhotoClick.invoke();
    }


    private static final void onContractPhotoAttachClick(JoinFormAdapter adapter, View view) {
        adapter.onSerialChanged.invoke(adapter.serialNumber);
        adapter.onAttachmentContractClick.invoke();
    }

    private static final void onGuideButtonClick(JoinFormAdapter adapter, View view) {
        // Every guide button passes the same fixed string to the host, whichever card it sits on.
        adapter.onGuideClick.invoke("document ");
    }
}
