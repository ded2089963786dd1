/*
 * Runs the print dialog in one of three modes, chosen at click time in print(). A contract
 * document whose URI is in the arguments is opened in an external PDF viewer. A plan card set
 * through setRateDetail is captured. Otherwise the chosen forms are printed: they are picked in a
 * child BaseFormFragment that calls selectForms back, confirmed in a MessageDialogFragment, and
 * sent once a PC-print id is stored on the device. FragmentBuilder settings live only in fields.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseBindingDialogFragment;
import app.core.monkeysphone.R;
import app.core.monkeysphone.data.FormData;
import app.devicespec.DeviceSpecFragment;
import app.ui.DialogPrintBinding;
import common.DeviceIdHelper;
import common.StringUtil;
import common.ToastUtils;
import model.DetailModel;
import model.OrderRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * The print dialog. With EXTRA_MCARE_CONTRACT_URI in its arguments it shows that document and
 * opens it to print; otherwise it lists the chosen forms and prints them, or captures the plan card
 * that opened it.
 */
public abstract class PrintBaseFragment extends BaseBindingDialogFragment<DialogPrintBinding> {
    /**
     * A non-null string under this key switches initViews and print into document mode;
     * EXTRA_MCARE_CONTRACT_NAME supplies that mode's title.
     */
    public static final String EXTRA_MCARE_CONTRACT_URI = "EXTRA_MCARE_CONTRACT_URI";
    public static final String EXTRA_MCARE_CONTRACT_NAME = "EXTRA_MCARE_CONTRACT_NAME";

    /** Told when the dialog is closed without printing. */
    public interface CloseListener {
        void onClose();
    }

    /** Builds the dialog for a carrier; isPhone picks the phone or the cable forms. */
    public abstract static class FragmentBuilder {
        private final boolean isPhone;
        private Carrier carrier;
        private Carrier subCarrier;
        private Object account;
        private boolean registeredOnly;

        protected FragmentBuilder(boolean isPhone) {
            this.isPhone = isPhone;
        }

        public FragmentBuilder setCarrier(Carrier carrier) {
            this.carrier = carrier;
            return this;
        }

        public FragmentBuilder setSubCarrier(Carrier subCarrier) {
            this.subCarrier = subCarrier;
            return this;
        }

        public FragmentBuilder setAccount(Object account) {
            this.account = account;
            return this;
        }

        /** Only the member's registered form is chosen. */
        public FragmentBuilder setFlag(boolean registeredOnly) {
            this.registeredOnly = registeredOnly;
            return this;
        }

        protected abstract PrintBaseFragment createFragment();

        /**
         * Settings are copied into fields, not the argument bundle, so they exist only on this
         * instance; the subclass's createFragment supplies the concrete type.
         */
        public PrintBaseFragment build() {
            PrintBaseFragment fragment = createFragment();
            fragment.phone = isPhone;
            fragment.carrier = carrier;
            fragment.subCarrier = subCarrier;
            fragment.account = account;
            fragment.registeredOnly = registeredOnly;
            return fragment;
        }
    }

    /**
     * The default is phone forms when the instance is made without the builder.
     */
    private boolean phone = true;
    boolean registeredOnly;
    private Carrier carrier;
    private Carrier subCarrier;
    private Object account;
    private String productInfo;
    private String pageSource;
    /**
     * This holds the forms to print, in chosen order. BaseFormFragment reads it to pre-tick rows,
     * and getSelectedItems hands out this same list.
     */
    private final List<FormData> selectedItems = new ArrayList<>();
    private boolean hasPhoneFormData;
    private Function0<Unit> onFinishListener;
    private CloseListener closeListener;
    private PlanCardFragment rateDetail;
    private OrderRequest orderRequest;

    public PrintBaseFragment() {
        super(DialogPrintBinding::inflate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState, true);
    }

    public boolean isPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getPageSource() {
        return pageSource;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public Carrier getSubCarrier() {
        return subCarrier;
    }

    public List<FormData> getSelectedItems() {
        return selectedItems;
    }

    public void setHasPhoneFormData(boolean hasPhoneFormData) {
        this.hasPhoneFormData = hasPhoneFormData;
    }

    public void setOnFinishListener(Function0<Unit> listener) {
        onFinishListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    /** The order the forms are printed for; it is stamped with the server time before printing. */
    public void setOrderRequest(OrderRequest orderRequest) {
        this.orderRequest = orderRequest;
    }

    /** The plan card this dialog prints. */
    public void setRateDetail(PlanCardFragment card) {
        rateDetail = card;
    }

    protected boolean hasRateDetail() {
        return rateDetail != null;
    }

    protected boolean isContract() {
        // Only the URI decides contract mode; the name may be absent.
        return getArguments() != null && getArguments().getString(EXTRA_MCARE_CONTRACT_URI) != null;
    }

    public String formLabelFor(boolean isPhone) {
        // The label carries a line break for a two-line display; callers that need one line
        // replace it with a space.
        return isPhone ? "무선\n서식지" : "유선\n서식지";
    }

    /**
     * The list text is rebuilt even when show is false. For example, A with count 1 and B with
     * count 2 give "A 1부" and "B 2부" on two lines; an empty selection shows the none-chosen text.
     */
    public void showFormView(View formView, boolean show) {
        formView.setVisibility(show ? View.VISIBLE : View.GONE);
        StringBuilder names = new StringBuilder();
        for (FormData form : selectedItems)
            names.append(names.length() == 0 ? "" : "\n").append(form.getName()).append(" ").append(form.getCount()).append("부");
        getBinding().formLayout.tvFormList.setText(names.length() == 0 ? "선택한 서식지가 없습니다." : names);
    }

    /** Shows the spec-sheet page of this phone, the print flow's one page. */
    protected void addSpecSheet(DetailModel model) {
        // The page counters are 1 of 1 because this is the only page. replace swaps out any
        // earlier spec page under the same tag.
        DeviceSpecFragment page = DeviceSpecFragment.Companion.newInstance(model);
        page.setPagesPrinted(1);
        page.setPageTotal(1);
        getBinding().getRoot().findViewById(R.id.print_pages_scroll).setVisibility(View.VISIBLE);
        getChildFragmentManager().beginTransaction().replace(R.id.print_pages, page, DeviceSpecFragment.class.getSimpleName()).commit();
    }

    /** The forms ticked in 서식지 선택 become the ones printed. */
    void selectForms(List<FormData> forms) {
        // Clearing and refilling keeps the same list object, so references from getSelectedItems
        // see the new selection.
        selectedItems.clear();
        selectedItems.addAll(forms);
        showFormView(getBinding().formLayout.getRoot(), true);
    }

    /** Asks to print the chosen forms; with none chosen yet, 서식지 선택 opens first. */
    public void triggerPrintOptionDialog() {
        // With nothing chosen, the confirm step is skipped and the form screen opens; its confirm
        // only updates the selection and does not restart printing.
        if (selectedItems.isEmpty()) {
            openFormSelect();
            return;
        }
        MessageDialogFragment.Builder builder = new MessageDialogFragment.Builder();
        // The message uses the one-line label, for example "무선 서식지" for phone.
        builder.setMessage("선택한 " + formLabelFor(phone).replace("\n", " ") + "를 출력하시겠습니까?");
        builder.setConfirm("출력", this::printForms);
        builder.setCancel("취소", null);
        builder.build().show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void initViews() {
        // Contract mode hides the form section entirely; otherwise the section is visible only
        // when no plan card is attached.
        if (isContract()) {
            getBinding().tvPrintTitle.setText(requireArguments().getString(EXTRA_MCARE_CONTRACT_NAME));
            getBinding().formLayout.getRoot().setVisibility(View.GONE);
        } else {
            getBinding().tvPrintTitle.setText(rateDetail != null ? "요금제 카드 출력" : "출력");
            getBinding().formLayout.tvFormLabel.setText(formLabelFor(phone).replace("\n", " "));
            showFormView(getBinding().formLayout.getRoot(), rateDetail == null);
        }
    }

    @Override
    public void initListeners() {
        // The close listener runs only for this button, not after printing or capturing.
        getBinding().btnPrintClose.setOnClickListener(v -> {
            if (closeListener != null)
                closeListener.onClose();
            dismiss();
        });
        getBinding().btnPrint.setOnClickListener(v -> print());
        getBinding().formLayout.btnFormSelect.setOnClickListener(v -> openFormSelect());
        getBinding().formLayout.btnBlankForm.setOnClickListener(v ->
                new BlankFormFragment.Factory(carrier, subCarrier, phone).build()
                        .show(getChildFragmentManager(), BlankFormFragment.class.getSimpleName()));
    }

    /** The order's form-print screen: LG U+ has its own forms. */
    private void openFormSelect() {
        // LG gets LgAlarmFragment; every other carrier, including null, gets BasicAlarmFragment.
        BaseFormFragment forms = carrier == Carrier.LG ? new LgAlarmFragment() : new BasicAlarmFragment();
        // Without an order, a new empty OrderRequest is passed and given this dialog's carrier. It
        // is not stored back here, so printForms still hands on the field's value.
        forms.setOrderRequest(orderRequest != null ? orderRequest : new OrderRequest());
        if (forms.orderRequest.getCarrier() == null)
            forms.orderRequest.setCarrier(carrier);
        forms.show(getChildFragmentManager(), BaseFormFragment.class.getSimpleName());
    }

    /**
     * Printing goes through the member's PC-print account (registered once, then kept), and the
     * order gets the server time first.
     */
    private void printForms() {
        // An empty stored mngID means no account yet. RegisterFragment asks for one, stores the
        // returned id and reruns printForms, which opens the form again if that id is empty too.
        if (StringUtil.isEmpty(DeviceIdHelper.getString(requireContext(), "mngID"))) {
            RegisterFragment register = new RegisterFragment();
            register.setListener(id -> {
                DeviceIdHelper.putString(requireContext(), "mngID", id);
                printForms();
            });
            register.show(getChildFragmentManager(), RegisterFragment.class.getSimpleName());
            return;
        }
        // The order passed on may be null when setOrderRequest was never called; the toast and
        // finish run only through FragmentReadyRunner's callback.
        FragmentReadyRunner.runWhenReady(this, orderRequest, () -> {
            ToastUtils.show(getContext(), "출력을 요청했습니다.");
            finish();
        });
    }

    private void print() {
        if (isContract()) {
            // The viewer gets temporary read permission on the URI through
            // FLAG_GRANT_READ_URI_PERMISSION, which another app needs to read a content URI it
            // does not own.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(requireArguments().getString(EXTRA_MCARE_CONTRACT_URI)), "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(getContext(), "문서를 열 수 있는 앱이 없습니다.");
                return;
            }
            finish();
        } else if (rateDetail != null) {
            // Capture is started and the dialog closes at once without notifying onFinishListener;
            // the saved toast comes from the capture callback.
            rateDetail.captureScreen(requireContext(), file -> ToastUtils.show(getContext(), "요금제 카드를 저장했습니다."), "plan_card", null);
            dismiss();
        } else if (selectedItems.isEmpty()) {
            ToastUtils.show(getContext(), "출력할 " + formLabelFor(phone).replace("\n", " ") + "를 선택해주세요.");
        } else {
            triggerPrintOptionDialog();
        }
    }

    /**
     * finish differs from dismiss only by notifying onFinishListener first; the close button and
     * the plan-card path use dismiss.
     */
    private void finish() {
        if (onFinishListener != null)
            onFinishListener.invoke();
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        // The width is 70% of the screen; for example, 1080 px gives 756.
        return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.7f);
    }

    /** The spec-sheet page scrolls within nine tenths of the screen's height. */
    @Override
    protected int getMaxHeight() {
        // For example, a 2000 px tall screen gives 1800 px.
        return (int) (StringUtil.getScreenHeight(getDialog().getWindow().getWindowManager()) * 0.9f);
    }
}
