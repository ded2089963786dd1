package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.ContractType;
import telecom.Carrier;

/** The detail screen's mode and contract choices, its panels and its option rows, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailOptionsTest {

    @Test
    public void gongsiAndChoiceChipsSwitchTheDiscountMode() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        View gongsi = screen.findViewById(2131296598);
        View choice = screen.findViewById(2131296597);
        assertTrue(gongsi.isSelected());
        assertEquals(ContractType.GONGSI, MobileDetailActivity.getProductInfo(screen).getContractType());

        choice.performClick();
        DetailScreens.settle();
        assertTrue(choice.isSelected());
        assertFalse(gongsi.isSelected());
        assertEquals(ContractType.CHOICE, MobileDetailActivity.getProductInfo(screen).getContractType());
        assertEquals(24, MobileDetailActivity.getProductInfo(screen).getContractMonths());

        gongsi.performClick();
        DetailScreens.settle();
        assertTrue(gongsi.isSelected());
        assertEquals(ContractType.GONGSI, MobileDetailActivity.getProductInfo(screen).getContractType());
    }
}
