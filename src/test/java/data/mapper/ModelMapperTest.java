/*
 * Covers how ModelMapper turns the backend's string-typed list responses into domain lists.
 * Revenue, deduction and charge groups rename the HEL_ carrier codes to HELLO_, and history groups
 * keep them as sent. Amounts arrive as strings and are parsed to ints: deduction and charge items
 * come out negated while their group totals keep the sign they were sent with. A group or item
 * amount that cannot be parsed throws instead of being skipped, and category paths are built by
 * joining a fixed code, a slash and the value.
 */
package data.mapper;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import domain.CategoryPaths;
import domain.ChargeList;
import domain.DeductionList;
import domain.HistoryList;
import domain.RevenueList;
import remote.CategoryPathsResponse;
import remote.ChargeGroupResponse;
import remote.ChargeItemResponse;
import remote.ChargeListResponse;
import remote.DeductionGroupResponse;
import remote.DeductionItemResponse;
import remote.DeductionListResponse;
import remote.HistoryGroupResponse;
import remote.HistoryItemResponse;
import remote.HistoryListResponse;
import remote.RevenueGroupResponse;
import remote.RevenueItemResponse;
import remote.RevenueListResponse;

public class ModelMapperTest {

    @Test
    public void revenueRenamesHelloCarriersAndKeepsOthers() {
        // The same item is reused in all three groups; only the carrier codes and totals differ,
        // so the test isolates the carrier renaming.
        RevenueItemResponse item = new RevenueItemResponse("2026-12-01", "개통", "갤럭시", "new", "1500");
        RevenueList list = ModelMapper.toRevenueList(new RevenueListResponse(asList(
                new RevenueGroupResponse("HEL_KT", "1500", singletonList(item)),
                new RevenueGroupResponse("HEL_LG", "0", singletonList(item)),
                new RevenueGroupResponse("SKT", "0", singletonList(item)))));

        // Groups stay in the order they were sent, so the indexes 0 to 2 match the response order.
        assertEquals("HELLO_KT", list.getGroups().get(0).getTelecom());
        assertEquals("HELLO_LG", list.getGroups().get(1).getTelecom());
        assertEquals("SKT", list.getGroups().get(2).getTelecom());
        // The item amount "1500" is parsed to the int 1500 with no change of sign for revenue.
        assertEquals(1500, list.getGroups().get(0).getItems().get(0).getAmount());
    }

    @Test
    public void deductionsAndChargesNegateItemsButNotTotals() {
        DeductionList deductions = ModelMapper.toDeductionList(new DeductionListResponse(singletonList(
                new DeductionGroupResponse("HEL_KT", "1500", singletonList(
                        new DeductionItemResponse("2026-12-01", "환수", "해지", "cancel", "1500"))))));
        ChargeList charges = ModelMapper.toChargeList(new ChargeListResponse(singletonList(
                new ChargeGroupResponse("HEL_LG", "300", singletonList(
                        new ChargeItemResponse("2026-12-01", "수수료", "카드", "fee", "300"))))));

        assertEquals("HELLO_KT", deductions.getGroups().get(0).getTelecom());
        // The group total stays positive (1500) while the item below is negated to -1500, so a
        // total cannot be recomputed as the sum of its items.
        assertEquals(1500, deductions.getGroups().get(0).getTotalAmount());
        assertEquals(-1500, deductions.getGroups().get(0).getItems().get(0).getAmount());
        assertEquals("HELLO_LG", charges.getGroups().get(0).getTelecom());
        assertEquals(300, charges.getGroups().get(0).getTotalAmount());
        assertEquals(-300, charges.getGroups().get(0).getItems().get(0).getAmount());
    }

    @Test
    public void historyKeepsCarrierCodeSignAndFieldOrder() {
        HistoryList history = ModelMapper.toHistoryList(new HistoryListResponse(singletonList(
                new HistoryGroupResponse("HEL_KT", "-200", "2026-12-01", "2026-12-31", singletonList(
                        new HistoryItemResponse("2026-12-02", "번호이동", "아이폰", "port", "ACTIVE", "-200"))))));

        // Unlike the other three lists, history keeps HEL_KT unchanged.
        assertEquals("HEL_KT", history.getGroups().get(0).getTelecom());
        assertEquals("2026-12-31", history.getGroups().get(0).getEndDate());
        // The item's third constructor argument maps to detail and its fourth to category, so
        // swapping them in the mapper would fail here.
        assertEquals("아이폰", history.getGroups().get(0).getItems().get(0).getDetail());
        assertEquals("port", history.getGroups().get(0).getItems().get(0).getCategory());
        // The item amount "-200" keeps its negative sign in history rather than being flipped.
        assertEquals(-200, history.getGroups().get(0).getItems().get(0).getAmount());
    }

    /**
     * Only the group total "1,500" is malformed: the comma makes parsing fail, and the exception
     * escapes toBuildList as a whole.
     */
    @Test(expected = NumberFormatException.class)
    public void aBadAmountFailsTheWholeList() {
        // The item amount "1500" is valid, so the NumberFormatException can only come from the
        // group total.
        ModelMapper.toRevenueList(new RevenueListResponse(singletonList(
                new RevenueGroupResponse("SKT", "1,500", singletonList(
                        new RevenueItemResponse("2026-12-01", "개통", "", "new", "1500"))))));
    }

    @Test
    public void categoryPathsPrefixEachValueWithItsCode() {
        // The fourth value is null, which shows that a missing path is not skipped or defaulted.
        CategoryPaths paths = ModelMapper.toCategoryPaths(new CategoryPathsResponse("a", "b", "c", null));

        assertEquals("transmission/a", paths.getTransmission());
        assertEquals("bugaservice/b", paths.getBugaService());
        assertEquals("etc/c", paths.getEtc());
        // The null value is concatenated as the text "null", so the result is "appusage/null"
        // rather than just the prefix.
        assertEquals("appusage/null", paths.getAppUsage());
    }
}
