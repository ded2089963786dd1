package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import model.ContractType;
import model.DetailModel;
import model.ProductCode;
import penalty.InstallmentDialog;

/** Rules of the detail screen's dialogs: amount bounds, option rows, the expected penalty. */
@RunWith(RobolectricTestRunner.class)
public class DetailDialogsTest {

    @Test
    public void amountOverTheMaximumIsRefusedUnlessItIsTheAllowedFullAmount() {
        AmountInputDialog dialog = new AmountInputDialog.Builder().setMaxAmount(100000).setAllowedAmount(150000).build();
        assertTrue(dialog.accepts(100000));
        assertFalse(dialog.accepts(100001));
        assertTrue(dialog.accepts(150000));
        assertFalse(dialog.accepts(-1));
        assertTrue(new AmountInputDialog.Builder().build().accepts(5000000));
    }

    @Test
    public void discountSheetPutsTheNoneRowFirstOnlyWhenAllowed() {
        assertEquals(Arrays.asList("선택안함", "1", "2"), DetailSheet.rows(Arrays.asList(1, 2), true));
        assertEquals(Arrays.asList("1", "2"), DetailSheet.rows(Arrays.asList(1, 2), false));
    }

    @Test
    public void partnerPickerOffersTheCarriersProductsAndHandsNullForNone() {
        Object[] picked = {"unset"};
        PickListDialog kt = new partner.PartnerDialog.Builder(1).build();
        ((partner.PartnerDialog) kt).setOnSelectedListener(item -> picked[0] = item);
        assertEquals("선택안함", kt.rows.get(0));
        assertTrue(kt.rows.contains(ProductCode.BORAM120) && !kt.rows.contains(ProductCode.SONO594));
        kt.onPicked(kt.rows.indexOf(ProductCode.BORAM120));
        assertEquals(ProductCode.BORAM120, picked[0]);
        kt.onPicked(0);
        assertEquals(null, picked[0]);
        PickListDialog others = new partner.PartnerDialog.Builder(0).build();
        assertTrue(others.rows.contains(ProductCode.SONO594) && !others.rows.contains(ProductCode.BORAM120));
    }

    @Test
    public void gongsiPenaltyReturnsTheSupportOfTheMonthsLeftAndChoiceTheDiscountReceived() {
        DetailModel model = new DetailModel();
        model.setContractType(ContractType.GONGSI);
        model.setContractMonths(24);
        model.setPublicSupport(240000);
        int support = model.getSupportAmount(true);
        assertEquals(support, InstallmentDialog.penaltyAt(model, 0));
        assertEquals(support / 2, InstallmentDialog.penaltyAt(model, 12));
        assertEquals(0, InstallmentDialog.penaltyAt(model, 24));

        model.setPlan(null, "5G 프리미어", 55000, 0);
        model.setContractType(ContractType.CHOICE);
        assertEquals(model.getSelectDiscount(true) * 6, InstallmentDialog.penaltyAt(model, 6));
        model.setContractMonths(0);
        assertEquals(0, InstallmentDialog.penaltyAt(model, 6));
    }
}
