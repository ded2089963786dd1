package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import androidx.fragment.app.FragmentManager;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.monkeysphone.HiltHostActivity;
import discount.DiscountItem;
import kotlin.Unit;
import telecom.Carrier;

import model.ContractType;
import model.DetailModel;
import model.ProductCode;
import penalty.InstallmentDialog;

/** Rules of the detail screen's dialogs: amount bounds, option rows, the expected penalty. */
@RunWith(RobolectricTestRunner.class)
public class DetailDialogsTest {

    @Test
    public void amountOverTheMaximumIsRefusedUnlessItIsTheAllowedFullAmount() {
        // Max 100000 with an allowed full amount of 150000: the amount is refused above the
        // maximum unless it equals the allowed amount exactly.
        AmountInputDialog dialog = new AmountInputDialog.Builder().setMaxAmount(100000).setAllowedAmount(150000).build();
        assertTrue(dialog.accepts(100000));
        // One over the maximum is refused, which shows that the maximum itself is an inclusive
        // bound.
        assertFalse(dialog.accepts(100001));
        assertTrue(dialog.accepts(150000));
        // Negative amounts are refused even though they are below the maximum.
        assertFalse(dialog.accepts(-1));
        // A dialog built with no maximum set still accepts 5,000,000, so the default bound does
        // not reject that amount.
        assertTrue(new AmountInputDialog.Builder().build().accepts(5000000));
    }

    @Test
    public void discountSheetPutsTheNoneRowFirstOnlyWhenAllowed() {
        // rows turns each value into its text and, only when the flag is true, puts the none label
        // in front, so [1, 2] becomes three rows with true and two rows with false.
        assertEquals(Arrays.asList("선택안함", "1", "2"), DetailSheet.rows(Arrays.asList(1, 2), true));
        assertEquals(Arrays.asList("1", "2"), DetailSheet.rows(Arrays.asList(1, 2), false));
    }

    @Test
    public void partnerPickerOffersTheCarriersProductsAndHandsNullForNone() {
        // A one-element array lets the listener lambda write the picked value, since a captured
        // local would have to be effectively final.
        Object[] picked = {"unset"};
        PickListDialog kt = new partner.PartnerDialog.Builder(1).build();
        ((partner.PartnerDialog) kt).setOnSelectedListener(item -> picked[0] = item);
        // Row 0 is the none label, so product codes start at index 1.
        assertEquals("선택안함", kt.rows.get(0));
        // Builder(1) lists BORAM120 but not SONO594; Builder(0) below gives the opposite, so the
        // argument decides which set of products is offered.
        assertTrue(kt.rows.contains(ProductCode.BORAM120) && !kt.rows.contains(ProductCode.SONO594));
        // Picking by the row's index hands the listener the product code itself, not the row text.
        kt.onPicked(kt.rows.indexOf(ProductCode.BORAM120));
        assertEquals(ProductCode.BORAM120, picked[0]);
        // Picking row 0, the none row, calls the listener with null, which overwrites the previous
        // pick.
        kt.onPicked(0);
        assertEquals(null, picked[0]);
        PickListDialog others = new partner.PartnerDialog.Builder(0).build();
        assertTrue(others.rows.contains(ProductCode.SONO594) && !others.rows.contains(ProductCode.BORAM120));
    }

    @Test
    public void gongsiPenaltyReturnsTheSupportOfTheMonthsLeftAndChoiceTheDiscountReceived() {
        // GONGSI contract over 24 months with a public support of 240000; the expected values are
        // taken from getSupportAmount(true), so the test does not fix how that amount is derived.
        DetailModel model = new DetailModel();
        model.setContractType(ContractType.GONGSI);
        model.setContractMonths(24);
        model.setPublicSupport(240000);
        int support = model.getSupportAmount(true);
        // Penalties are checked at 0, 12 and 24 elapsed months: the full support, half of it, then
        // 0, matching support × (24 − months) / 24, so 12 months out of 24 leaves support / 2.
        assertEquals(support, InstallmentDialog.penaltyAt(model, 0));
        assertEquals(support / 2, InstallmentDialog.penaltyAt(model, 12));
        assertEquals(0, InstallmentDialog.penaltyAt(model, 24));

        // A plan is set before switching to CHOICE so that getSelectDiscount(true) has a fee to
        // work from.
        model.setPlan(null, "5G 프리미어", 55000, 0);
        model.setContractType(ContractType.CHOICE);
        // Under CHOICE the penalty at 6 months is the monthly discount received so far, so it is
        // six times the discount.
        assertEquals(model.getSelectDiscount(true) * 6, InstallmentDialog.penaltyAt(model, 6));
        model.setContractMonths(0);
        // With the contract length set to 0, the penalty is 0 even after 6 months.
        assertEquals(0, InstallmentDialog.penaltyAt(model, 6));
    }

    /**
     * Each dialog built as its caller builds it stays open; recreated by the system (a rotation), it has lost
     * what the caller set on the instance (its listener, rows or data), so it closes instead of dropping a choice.
     */
    @Test
    public void dialogsRecreatedWithoutWhatTheirCallerSetClose() throws Exception {
        backend.BackendStub.start();
        // One discount item with the values "0" and "5500" feeds both the color dialog and the
        // detail sheet.
        DiscountItem item = new DiscountItem("F1", "가족결합", DiscountItem.ApplyType.ALWAYS, Arrays.asList("0", "5500"));
        // Each key is also the tag passed to show, which is how findFragmentByTag finds the dialog
        // below; a new case has to use the same string for both. The LinkedHashMap keeps the cases
        // in the order they are reported.
        Map<String, Consumer<FragmentManager>> cases = new LinkedHashMap<>();
        // Each case sets its listener on the instance after build and before show, exactly as the
        // caller does; that instance state is what a system recreate loses.
        cases.put("bokji", fm -> { BokjiDialog d = new BokjiDialog.Builder().build(); d.setOnSelectedListener((n, u, v) -> { }); d.show(fm, "bokji"); });
        cases.put("contract", fm -> { ContractDialog d = ContractDialog.Companion.newInstance("24", Carrier.SKT); d.setOnSelectedListener(o -> { }); d.show(fm, "contract"); });
        cases.put("combine", fm -> { fragment.CombineDiscountDialog d = fragment.CombineDiscountDialog.Companion.newInstance("결합"); d.setOnSelectListener(i -> { }); d.show(fm, "combine"); });
        cases.put("carrierOption", fm -> { option.CarrierOptionDialog d = option.CarrierOptionDialog.Companion.newInstance(Carrier.SKT); d.setListener(i -> { }); d.show(fm, "carrierOption"); });
        cases.put("partner", fm -> { partner.PartnerDialog d = new partner.PartnerDialog.Builder(1).setSelectedItem(null).build(); d.setOnSelectedListener(i -> { }); d.show(fm, "partner"); });
        cases.put("lightCard", fm -> { card.LightCardDialog d = card.LightCardDialog.Companion.newInstance(Carrier.SKT, null, new ArrayList<>(), card.PrintTag.CardType.LIGHTCARD); d.setMaxAmount(-1); d.setOnCardSelectedListener(c -> { }); d.show(fm, "lightCard"); });
        // The choice dialog takes its button action through the builder, not a setter, but the
        // action still lives only on this instance.
        cases.put("choice", fm -> new ChoiceDialog.Builder().setMessage("1구간 할부원금").setNote("※").addButton("직접 입력", v -> { }).build().show(fm, "choice"));
        cases.put("color", fm -> { ColorDialog d = ColorDialog.dateText.newInstance(item, "0", true); d.setTitle("가족결합"); d.setOnSelected((i, n) -> { }); d.show(fm, "color"); });
        cases.put("detailSheet", fm -> { DetailSheet d = DetailSheet.factory.create(item, item.getValues(), true); d.setTitle("가족결합"); d.setOnSelected((i, t) -> { }); d.show(fm, "detailSheet"); });
        cases.put("option", fm -> { OptionDialog d = new OptionDialog.Builder(Carrier.KT).build(); d.setOnConfirm((a, j) -> { }); d.show(fm, "option"); });
        cases.put("pointPark", fm -> { PointParkDialog d = new PointParkDialog.Builder().setCarrier(Carrier.SKT).setMaxAmount(10000).build(); d.setOnSelectedListener((a, i) -> { }); d.show(fm, "pointPark"); });
        cases.put("reservation", fm -> { ReservationTypeDialog d = new ReservationTypeDialog(); d.setImageClickListener(v -> { }); d.setFormClickListener(v -> { }); d.show(fm, "reservation"); });
        cases.put("serviceEdit", fm -> { ServiceEditDialog d = ServiceEditDialog.Companion.newInstance(Carrier.SKT, null, Calendar.getInstance(), "S1"); d.setCallback((c, t) -> { }); d.show(fm, "serviceEdit"); });
        cases.put("terminalMove", fm -> { TerminalMoveFragment d = new TerminalMoveFragment.Builder().build(); d.setOnMoveListener(() -> { }); d.show(fm, "terminalMove"); });
        cases.put("contractType", fm -> { compare.ContractTypeDialog d = compare.ContractTypeDialog.FACTORY.create(new DetailModel()); d.setOnSelected(t -> { }); d.show(fm, "contractType"); });
        // The installment dialog gets no listener; its model is passed through the factory, which
        // is the data a recreate drops.
        cases.put("installment", fm -> InstallmentDialog.FACTORY.create(new DetailModel()).show(fm, "installment"));
        cases.put("mode", fm -> mode.ModeDialog.Companion.newInstance(mode.ModeDialog.Mode.MODE_MOBILE,
                new model.PlanRecord("", "", "", "", Carrier.SKT, null, "", "5G 슬림", "", "")).show(fm, "mode"));
        cases.put("simple", fm -> { app.dialog.SimpleDialogFragment d = new app.dialog.SimpleDialogFragment.Builder("비밀번호 입력",
                new model.DialogArgs(android.text.InputType.TYPE_CLASS_TEXT, true)).build(); d.setListener((f, v) -> { }); d.show(fm, "simple"); });
        cases.put("register", fm -> { app.dialog.RegisterFragment d = new app.dialog.RegisterFragment(); d.setListener(id -> { }); d.show(fm, "register"); });
        // The telecom picker gets its message, carrier list and items through builder setters
        // before build.
        cases.put("telecomPicker", fm -> { app.dialog.TelecomPickerDialog.Builder b = new app.dialog.TelecomPickerDialog.Builder(); b.setMessage("통신사를 선택해주세요.");
                b.setTelecomList(new Carrier[] {Carrier.SKT, Carrier.KT}); b.setSelectTelecom(true); b.setItems(new model.AddonItem[0]);
                app.dialog.TelecomPickerDialog d = b.build(); d.setSelectionListener((c, s, p, t) -> { }); d.show(fm, "telecomPicker"); });
        cases.put("storageCard", fm -> { card.StorageCardData d = card.StorageCardData.factory.create(Carrier.SKT, null, "1234"); d.setOnSelectedListener(c -> { }); d.show(fm, "storageCard"); });
        cases.put("consult", fm -> { consult.ConsultDialog d = consult.ConsultDialog.Companion.newInstance("갤럭시", mcare.OsType.ANDROID); d.setOnConsultListener((t, n, p, m) -> { }); d.show(fm, "consult"); });
        // The danmal listener returns Unit.INSTANCE because a Kotlin function type that returns
        // Unit needs a value from Java.
        cases.put("danmal", fm -> { danmal.DanmalDialog d = danmal.DanmalDialog.Companion.newInstance(true, Carrier.SKT, Carrier.SKT, false, "", "", "기본정렬순", "", "전체", false, "", "");
                d.setOnDanmalSelectedListener((a, b, c, e) -> Unit.INSTANCE); d.show(fm, "danmal"); });
        cases.put("calendar", fm -> { calendar.CalendarDialog d = calendar.CalendarDialog.Companion.newInstance(option.CalendarOption.DATE, "2026-01-01", "", true, true);
                d.setOnDateSelectedListener(new listener.OnDateSelectedListener() {
                    @Override public void onDateSelected(int year, int month, int day, int hour) { }
                    @Override public void onCancel() { }
                }); d.show(fm, "calendar"); });
        cases.put("carrierPicker", fm -> { picker.CarrierPickerDialog d = new picker.CarrierPickerDialog.Companion.Builder().setSubCarrierEnabled(true).build();
                d.setOnCarrierSelectedListener((p, m, s) -> { }); d.show(fm, "carrierPicker"); });
        cases.put("amount", fm -> { AmountInputDialog d = new AmountInputDialog.Builder().setMessage("금액").build(); d.setOnAmountListener(a -> { }); d.show(fm, "amount"); });
        cases.put("listSelect", fm -> { listdialog.ListSelectDialog d = new listdialog.ListSelectDialog.Builder(data.ArrayUtils.asList("미적용", "전액선납")).build();
                d.setOnItemClickListener((p, v, i, id) -> { }); d.show(fm, "listSelect"); });
        cases.put("serviceSelector", fm -> { service.ServiceSelector d = (service.ServiceSelector) new service.ServiceSelector.Builder(Carrier.SKT, null, model.ServiceListType.LIST_SERVICE).build();
                // setOnSelected takes both the callback and the current selection list, so the
                // selection is also held by the instance.
                d.setOnSelected(a -> { }, new ArrayList<>()); d.show(fm, "serviceSelector"); });
        cases.put("serviceCard", fm -> { servicecard.ServiceCardDialog d = new servicecard.ServiceCardDialog.ServiceCardOptions.ServiceCardBuilder().build(Carrier.SKT, null, card.PrintTag.CardType.LIGHTCARD);
                d.setOnSelectListener(c -> { }); d.show(fm, "serviceCard"); });
        cases.put("signature", fm -> { signature.SignaturePadDialog d = signature.SignaturePadDialog.newInstance(); d.setOnSaved(f -> { }); d.setOnCleared(() -> { }); d.show(fm, "signature"); });
        cases.put("terms", fm -> { terms.TermsSelectorDialog d = terms.TermsSelectorDialog.FACTORY.create("dev"); d.setOnSelectListener((f, v) -> { }); d.show(fm, "terms"); });
        cases.put("menuSheet", fm -> { bottomsheet.BottomSheetFragment d = bottomsheet.BottomSheetFragment.newInstance(true); d.setOnAuthListener(() -> { }); d.show(fm, "menuSheet"); });
        cases.put("billing", fm -> new app.dialog.BillingScreen.Builder(new int[] {0, 0, 0}, new String[] {"상담데이터 저장하기", "덮어쓰기", "불러오기"},
                new android.view.View.OnClickListener[] {v -> { }, v -> { }, v -> { }}).build().show(fm, "billing"));
        cases.put("consent", fm -> { app.join.form.ConsentDialog d = app.join.form.ConsentDialog.Companion.newInstance("약관", "내용", "");
                d.setOnAgreeListener(() -> Unit.INSTANCE); d.setOnDeclineListener(() -> Unit.INSTANCE); d.show(fm, "consent"); });
        cases.put("schedule", fm -> { app.stopdialog.StopChangeScheduleDialog d = app.stopdialog.StopChangeScheduleDialog.Companion.newInstance("회선유지일", null,
                app.stopdialog.ScheduleField.MOBILE_STOP, "D + 30일 (기본값)", null); d.setResultListener(r -> Unit.INSTANCE); d.show(fm, "schedule"); });
        cases.put("planList", fm -> { plandialog.PlanListDialog d = (plandialog.PlanListDialog) new plandialog.PlanListDialog.Builder(Carrier.SKT, null, data.YogumListType.LIST_YOGUM).setPlanCode("").build();
                d.setOnIntentListener(i -> { }); d.setResultCallback(r -> { }); d.show(fm, "planList"); });
        cases.put("form", fm -> { form.FormFragment d = new form.SimpleForm.Builder("S01", 0, null).build(); d.setCallback(p -> { }); d.show(fm, "form"); });
        cases.put("payment", fm -> { PaymentDialog d = new PaymentDialog.PaymentDialogBuilder(Carrier.LG, "U01", 0, null).build(); d.setResultListener(p -> { }); d.show(fm, "payment"); });
        cases.put("overwrite", fm -> sheet.PrintDialog.Companion.newInstance(sheet.PrintDialog.Mode.MODE_MOBILE, new model.OrderRequest()).show(fm, "overwrite"));
        cases.put("print", fm -> { app.dialog.PrintFragment d = (app.dialog.PrintFragment) new app.dialog.PrintFragment.Companion.PrintFragmentBuilder(true).setCarrier(Carrier.SKT).setFlag(true).build();
                // show only queues the transaction, so executePendingTransactions is needed to
                // create the view before its binding is read and the form-select button is
                // clicked.
                d.setOrderRequest(new model.OrderRequest()); d.show(fm, "print"); fm.executePendingTransactions(); d.getBinding().formLayout.btnFormSelect.performClick(); });
        // Collects every case that survives a recreate, or that throws, so a single run reports
        // all of them rather than stopping at the first.
        List<String> stillOpen = new ArrayList<>();
        for (Map.Entry<String, Consumer<FragmentManager>> c : cases.entrySet()) {
            // Every case gets its own host activity, so fragments left by one case cannot satisfy
            // or block another case's lookup.
            ActivityController<HiltHostActivity> host = Robolectric.buildActivity(HiltHostActivity.class).setup();
            c.getValue().accept(host.get().getSupportFragmentManager());
            // Runs the queued commit and any posted work so the dialog is attached before it is
            // checked.
            ShadowLooper.idleMainLooper();
            // The dialog has to be present before the recreate; otherwise the absence check
            // afterwards would pass without proving anything.
            org.junit.Assert.assertNotNull(c.getKey(), host.get().getSupportFragmentManager().findFragmentByTag(c.getKey()));
            try {
                // recreate destroys the activity and builds it again from saved state, which is
                // how the fragment manager restores dialogs after a rotation.
                host.recreate();
                ShadowLooper.idleMainLooper();
                // A fragment still found under the tag after the recreate counts as a dialog that
                // stayed open without its caller's data.
                if (host.get().getSupportFragmentManager().findFragmentByTag(c.getKey()) != null) {
                    stillOpen.add(c.getKey());
                }
            } catch (RuntimeException e) {
                stillOpen.add(c.getKey() + " (" + e + ")");
            }
        }
        // Comparing with an empty list makes a failure print the names of every case that stayed
        // open or threw.
        assertEquals(new ArrayList<>(), stillOpen);
    }
}
