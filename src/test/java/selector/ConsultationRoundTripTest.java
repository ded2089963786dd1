package selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import backend.BackendStub;
import benefit.BenefitInfo;
import common.FavoriteApi;
import loader.LoaderTest;
import model.BillingType;
import model.ChangeType;
import model.ConsultingItem;
import model.ContractType;
import model.DetailModel;
import model.DetailOrder;
import model.ExtraOption;
import model.ModelType;
import model.PassType;
import model.PlanRecord;
import model.ProductCode;
import model.ProductItem;
import model.TimingOption;
import plan.PlanSpec;
import spec.PlanSpecDetail;
import subscription.SubscriptionType;
import telecom.Carrier;

/** A consultation saved through the backend stand-in is listed under its title and loads back with every saved field. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationRoundTripTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Builds an anonymous parser whose onResult fills the one-element array, adds each map entry
     * as a parameter and waits through the shared loader helper; a request that never answers
     * returns null after about 5 s.
     */
    private static DetailState request(PlanListParser.RequestType type, Map<String, String> params) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        DetailState[] state = new DetailState[1];
        PlanListParser loader = new PlanListParser(context, true, type) {
            @Override
            public void onResult(int code, DetailState result) {
                state[0] = result;
            }
        };
        params.forEach(loader::addParam);
        return LoaderTest.run(loader, state);
    }

    @Test
    public void savedConsultationLoadsBackWhole() throws InterruptedException {
        // Every spec field is set, so losing any of them in the save or load path changes the
        // compared parameters.
        PlanSpecDetail spec = new PlanSpecDetail();
        spec.setName("보험 플랜");
        spec.setDescription("24개월");
        spec.setSpecType(SubscriptionType.TYPE_RESELL);
        spec.setPrice(9900);
        spec.setPriceKind(ModelType.PERCENT);
        spec.setInstallments(new int[] {12, 24});
        spec.setPeriod(24);
        spec.setIncluded(true);
        spec.setDiscount(3000);
        spec.setLimit(50000);
        ProductItem product = new ProductItem(ProductCode.BORAM120);
        product.setCount(2);
        product.setTiming(TimingOption.LATE);
        // Two card benefits, so the list-valued part of the record is saved with more than one
        // entry.
        ArrayList<BenefitInfo> cards = new ArrayList<>(Arrays.asList(new BenefitInfo("A카드", "A1", "전월 30만", 2, 2, 15000, 0, 0, 17000, 20000, "비고"),
                new BenefitInfo("B카드", "B1", "", 1, 1, 5000, 0, 0, 6000, 7000, "")));
        PlanRecord saved = new PlanRecord("", "홍길동 상담", "5G 프리미엄", "일반", Carrier.KT, null, "SM-S921N", "갤럭시 S24",
                2, 1250000, 99000, ExtraOption.CASH, 500000, 3, "카드번호", "현대카드", "현대", "CASH", "S1",
                new BenefitInfo("선할인", "P1", "설명", 1, 1, 240000, 10000, 0, 30000, 40000, "메모"),
                new BenefitInfo("청구", "C1", "설명2", 3, 3, 13000, 0, 0, 15000, 16000, "메모2"),
                new BenefitInfo("수납", "R1", "", 0, 0, 7000, 8000, 0, 0, 0, ""), cards,
                "BND1", "일반", "PRICE", BillingType.CARD, 24, 11, "옵션1", 12, "옵션2", "21", BillingType.ACCOUNT, 33000,
                44000, 55000, 6600, "OPER", "Y", 110000, true, "INS-1", true, 100000, 2, 30, ChangeType.MNP,
                PassType.KT_BASIC_COURSE, "USIM", true, "요금제", "P100", true, "모델요금제", 89000, true,
                new String[] {"1", "2", "3", "4", "5"}, new String[] {"10", "20", "30", "40", "50"}, new int[] {1, 2, 3, 4, 5},
                new boolean[] {true, false, true, false, true}, "홍길동", "010-1234-5678", "2026-12-20", "12345", "서울시 중구",
                "/tmp/sign.png", "/tmp/stamp.png", false, true, ContractType.CHOICE, true, Arrays.asList("라이트1", "라이트2"), 7,
                Arrays.asList("프리미엄1"), 8, new ProductItem[] {product}, true, spec, "MP100", "DP100",
                new String[] {"a", "b", "c", "d", "e"}, 9, "n1,n2", "1000,2000", "c1,c2", "s1,s2", "900,800", "t1,t2", "x,y", "u1,u2",
                true, "EV1", "ST1", 3, true, "NEW");
        // Set before the parameters are taken, so they belong to what is saved and compared.
        saved.setConfirmed(true);
        saved.setFamilyDiscount(true);
        saved.setFamilyCount(3);
        // The same ds prefix is used again when the reloaded record is turned back into
        // parameters.
        Map<String, String> params = saved.toParams("ds");
        assertEquals("Y", request(PlanListParser.RequestType.CONSULTING_SAVE, params).getResult());

        String idx = null;
        // The new row's index is taken from the list by title; with several matches, the last one
        // wins.
        for (Object row : request(PlanListParser.RequestType.CONSULTING_LIST, new java.util.HashMap<>()).getList()) {
            if ("홍길동 상담".equals(((ConsultingItem) row).getName())) {
                idx = ((ConsultingItem) row).getIdx();
            }
        }
        Map<String, String> view = new java.util.HashMap<>();
        view.put("ds_idx", idx);
        PlanRecord loaded = (PlanRecord) request(PlanListParser.RequestType.CONSULTING_VIEW, view).getList().get(0);
        // Equal maps mean that every parameter the record writes survived the save and load.
        assertEquals(params, loaded.toParams("ds"));
        // What the screen restores from: the values as saved, the contract as it was, and the device it was saved for.
        assertEquals(Arrays.asList("카드번호", "CASH", 100000, ModelType.PRICE, 30, "OPER", "INS-1", "EV1", "ST1", 3, true, "NEW",
                "2026-12-20", "/tmp/sign.png", "x,y", "u1,u2"), Arrays.asList(loaded.getCardNumber(), loaded.getDepositType(),
                loaded.getDeposit(), loaded.getBundleType(), loaded.getPlanContractMonths(), loaded.getUsimFee(),
                loaded.getInsurance(), loaded.getEventCode(), loaded.getStoreCode(), loaded.getDelayTime(), loaded.hasColorOption(),
                loaded.getOpenType(), loaded.getOpenDate(), loaded.getSignImage(), loaded.getAddonTexts(),
                loaded.getServiceSellTypes2()));
        // the device, its installment and the customer form: the subsidy is what gives the saved support (500,000)
        // with the store's 15% extra support on it, rounded down to 10 won
        assertEquals(Arrays.asList(1250000, 434790, 3, "홍길동", "010-1234-5678", "12345", "서울시 중구"), Arrays.asList(
                loaded.getFactoryPrice(), loaded.getSubsidy(), loaded.getInstallmentMonths(), loaded.getUserName(),
                loaded.getUserPhone(), loaded.getConsultant(), loaded.getMemo()));
        // The loaded record keeps the saved contract type and counts as payable for an order item
        // carrying the saved model code.
        assertEquals(ContractType.CHOICE, loaded.getContractType());
        assertTrue(loaded.isPayable(new model.OrderItem("1", "갤럭시 S24", "SM-S921N", "", "", 0, "", 0, 256, true, "", "", "", "", false)));
    }

    @Test
    public void favouriteOrderIsListedAndOverwritten() throws InterruptedException {
        DetailOrder order = new DetailOrder(Carrier.SKT, null, "상담사", "서울시", "010-1111-2222", "900101", new DetailModel(), "블랙",
                PlanSpec.ColorType.CHOICE);
        order.setTitle("단골 요금제");
        DetailState[] saved = new DetailState[1];
        // An empty index saves a new favourite; the callback's response fills the slot awaited
        // below.
        FavoriteApi.save(RuntimeEnvironment.getApplication(), true, false, order, "", "/tmp/sign.png", null,
                (code, response) -> saved[0] = response);
        LoaderTest.await(saved);
        assertTrue(saved[0].getMessage(), saved[0].isSuccess());
        PlanRecord listed = null;
        for (Object row : request(PlanListParser.RequestType.PRESET_LIST, new java.util.HashMap<>()).getList()) {
            // Keeps the last preset with this title; if none matches, listed stays null and getIdx
            // below throws.
            listed = "단골 요금제".equals(((PlanRecord) row).getName()) ? (PlanRecord) row : listed;
        }
        // Saving again over its idx (덮어쓰기) replaces it.
        order.setTitle("바뀐 요금제");
        DetailState[] modified = new DetailState[1];
        // The sign image path is empty this time; the check that follows reads only the title
        // back.
        FavoriteApi.save(RuntimeEnvironment.getApplication(), true, false, order, listed.getIdx(), "", null,
                (code, response) -> modified[0] = response);
        LoaderTest.await(modified);
        Map<String, String> view = new java.util.HashMap<>();
        view.put("BMC_idx", listed.getIdx());
        // The preset is read back by its BMC_idx, and the new title shows that the second save
        // reached the stored row.
        assertEquals("바뀐 요금제", ((PlanRecord) request(PlanListParser.RequestType.PRESET_VIEW, view).getList().get(0)).getName());
    }
}
