/*
 * Converts remote response objects into domain models, one level at a time. Each list mapper maps
 * its groups, and each group mapper maps its items, keeping their order. Amount strings are parsed
 * with Integer.parseInt, which throws NumberFormatException on null or non-numeric text. Revenue,
 * deduction and charge groups rename two telecom codes, while history groups keep the code as
 * sent. Deduction and charge item amounts are negated, while revenue and history amounts keep
 * their sign. No state is shared between calls.
 */
package data.mapper;

import domain.CategoryPaths;
import domain.ChargeGroup;
import domain.ChargeItem;
import domain.ChargeList;
import domain.DeductionGroup;
import domain.DeductionItem;
import domain.DeductionList;
import domain.HistoryGroup;
import domain.HistoryItem;
import domain.HistoryList;
import domain.RevenueGroup;
import domain.RevenueItem;
import domain.RevenueList;

import category.TransmissionType;

import kotlin.collections.CollectionsKt;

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

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class ModelMapper {
    public static final RevenueGroup toRevenueGroup(RevenueGroupResponse response) {
        String telecom = response.getTelecom();
        // areEqual is null-safe: "HEL_KT" becomes "HELLO_KT" and "HEL_LG" becomes "HELLO_LG". Any
        // other code, including null, passes through unchanged.
        String mappedTelecom = Intrinsics.areEqual(telecom, "HEL_KT") ? "HELLO_KT" : Intrinsics.areEqual(telecom, "HEL_LG") ? "HELLO_LG" : response.getTelecom();
        // The group total is taken from the response as-is, not summed from the items.
        int totalAmount = Integer.parseInt(response.getTotalAmount());
        Iterable iterable = (Iterable) response.getItems();
        // Presizes the list to the source size, or to 10 when the source is not a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RevenueItemResponse item : (Iterable<RevenueItemResponse>) iterable) {
            list.add(toRevenueItem(item));
        }
        return new RevenueGroup(mappedTelecom, totalAmount, list);
    }

    public static final RevenueItem toRevenueItem(RevenueItemResponse response) {
        // The amount keeps its sign: "-500" gives -500 and "1200" gives 1200.
        return new RevenueItem(response.getDate(), response.getTitle(), response.getDetail(), response.getCategory(), Integer.parseInt(response.getAmount()));
    }

    public static final RevenueList toRevenueList(RevenueListResponse response) {
        Iterable iterable = (Iterable) response.getGroups();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RevenueGroupResponse group : (Iterable<RevenueGroupResponse>) iterable) {
            list.add(toRevenueGroup(group));
        }
        return new RevenueList(list);
    }

    // Each path is the category code followed by the value of that category.
    public static final CategoryPaths toCategoryPaths(CategoryPathsResponse response) {
        // Each path is built by string concatenation, so a null response value gives "code/null"
        // rather than failing.
        return new CategoryPaths(TransmissionType.TRANSMISSION.getCode() + "/" + response.getTransmission(), TransmissionType.BUGASERVICE.getCode() + "/" + response.getBugaService(),
                TransmissionType.ETC.getCode() + "/" + response.getEtc(), TransmissionType.APPUSAGE.getCode() + "/" + response.getAppUsage());
    }

    public static final DeductionGroup toDeductionGroup(DeductionGroupResponse response) {
        String telecom = response.getTelecom();
        // Uses the same telecom renaming as revenue groups.
        String mappedTelecom = Intrinsics.areEqual(telecom, "HEL_KT") ? "HELLO_KT" : Intrinsics.areEqual(telecom, "HEL_LG") ? "HELLO_LG" : response.getTelecom();
        int totalAmount = Integer.parseInt(response.getTotalAmount());
        Iterable iterable = (Iterable) response.getItems();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DeductionItemResponse item : (Iterable<DeductionItemResponse>) iterable) {
            list.add(toDeductionItem(item));
        }
        return new DeductionGroup(mappedTelecom, totalAmount, list);
    }

    public static final DeductionList toDeductionList(DeductionListResponse response) {
        Iterable iterable = (Iterable) response.getGroups();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DeductionGroupResponse group : (Iterable<DeductionGroupResponse>) iterable) {
            list.add(toDeductionGroup(group));
        }
        return new DeductionList(list);
    }

    // Deduction amounts are stored negated.
    public static final DeductionItem toDeductionItem(DeductionItemResponse response) {
        // "3000" becomes -3000, and an already negative "-3000" becomes 3000.
        return new DeductionItem(response.getDate(), response.getTitle(), response.getDetail(), response.getCategory(), -Integer.parseInt(response.getAmount()));
    }

    public static final ChargeGroup toChargeGroup(ChargeGroupResponse response) {
        String telecom = response.getTelecom();
        // Uses the same telecom renaming as revenue and deduction groups.
        String mappedTelecom = Intrinsics.areEqual(telecom, "HEL_KT") ? "HELLO_KT" : Intrinsics.areEqual(telecom, "HEL_LG") ? "HELLO_LG" : response.getTelecom();
        int totalAmount = Integer.parseInt(response.getTotalAmount());
        Iterable iterable = (Iterable) response.getItems();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ChargeItemResponse item : (Iterable<ChargeItemResponse>) iterable) {
            list.add(toChargeItem(item));
        }
        return new ChargeGroup(mappedTelecom, totalAmount, list);
    }

    public static final HistoryList toHistoryList(HistoryListResponse response) {
        Iterable iterable = (Iterable) response.getGroups();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (HistoryGroupResponse group : (Iterable<HistoryGroupResponse>) iterable) {
            list.add(toHistoryGroup(group));
        }
        return new HistoryList(list);
    }

    public static final HistoryGroup toHistoryGroup(HistoryGroupResponse response) {
        // Unlike the other group mappers, the telecom code is not renamed, so "HEL_KT" stays
        // "HEL_KT".
        String telecom = response.getTelecom();
        int totalAmount = Integer.parseInt(response.getTotalAmount());
        // The start and end dates are copied as strings without parsing.
        String startDate = response.getStartDate();
        String endDate = response.getEndDate();
        Iterable iterable = (Iterable) response.getItems();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (HistoryItemResponse item : (Iterable<HistoryItemResponse>) iterable) {
            list.add(toHistoryItem(item));
        }
        return new HistoryGroup(telecom, totalAmount, startDate, endDate, list);
    }

    public static final HistoryItem toHistoryItem(HistoryItemResponse response) {
        // Category is passed before detail here, and status is carried through. The amount is
        // parsed without negation.
        return new HistoryItem(response.getDate(), response.getTitle(), response.getCategory(), response.getDetail(), response.getStatus(), Integer.parseInt(response.getAmount()));
    }

    public static final ChargeList toChargeList(ChargeListResponse response) {
        Iterable iterable = (Iterable) response.getGroups();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ChargeGroupResponse group : (Iterable<ChargeGroupResponse>) iterable) {
            list.add(toChargeGroup(group));
        }
        return new ChargeList(list);
    }

    // Charge amounts are stored negated.
    public static final ChargeItem toChargeItem(ChargeItemResponse response) {
        // "2500" becomes -2500, matching the deduction items' sign rule.
        return new ChargeItem(response.getDate(), response.getTitle(), response.getDetail(), response.getCategory(), -Integer.parseInt(response.getAmount()));
    }
}
