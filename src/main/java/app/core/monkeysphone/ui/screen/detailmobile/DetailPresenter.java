package app.core.monkeysphone.ui.screen.detailmobile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import model.DetailModel;
import model.ServiceResult;
import org.json.JSONObject;
import paycard.CardItem;
import paycard.CardResponse;
import picker.PickedDate;
import telecom.Carrier;

/**
 * The view model of the mobile detail screen: the carrier and dates of the consultation, which
 * panels are folded, the text scale, the compared model, and the requests whose answers the
 * screen collects as flows.
 */
public class DetailPresenter extends AndroidViewModel {
    /** The text scales of the memo font-size steps (the seek bar's positions). */
    private static final float[] TEXT_SCALES = {0.8f, 0.9f, 1.0f, 1.15f, 1.3f};

    private final MutableSharedFlow<Object> events = flow();
    private final MutableSharedFlow<Object> installmentEvents = flow();
    private final MutableSharedFlow<Object> detailEvents = flow();
    private final MutableSharedFlow<Object> modelEvents = flow();
    private final MutableSharedFlow<Object> formEvents = flow();
    private final MutableSharedFlow<Object> billingEvents = flow();
    private final MutableLiveData<Integer> textScale = new MutableLiveData<>(2);
    private final MutableLiveData<Integer> selectionCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> colorHint = new MutableLiveData<>(0);
    private final ArrayList<String> notices = new ArrayList<>();
    private final Set<Integer> options = new HashSet<>();
    private final FeeLimit feeLimit = new FeeLimit();

    private Carrier carrier;
    private String carrierKey = "";
    private String carrierPair = "";
    private String deviceId = "";
    private DetailModel compareModel;
    private Object cardState;
    private PickedDate openDate;
    private PickedDate noticeDate;
    private PickedDate baseDate;
    private boolean chargeExpanded = true;
    private boolean detailExpanded = true;
    private boolean addonExpanded = true;
    private boolean couponExpanded = true;
    private boolean detailHidden;
    private boolean expanded;
    private boolean keepFolded;
    private boolean subFolded;
    private boolean etcFolded;
    private boolean noticeMemoFolded;

    public DetailPresenter(@NonNull Application application) {
        super(application);
    }

    private static MutableSharedFlow<Object> flow() {
        return SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    }

    // ---- flows the screen collects ----

    /** The payment-card list requests (requestCardList). */
    public Flow<Object> events() {
        return events;
    }

    public Flow<Object> installmentEvents() {
        return installmentEvents;
    }

    /** Each detail load's answer (loadDetail, reload). */
    public Flow<Object> detailEvents() {
        return detailEvents;
    }

    public Flow<Object> modelEvents() {
        return modelEvents;
    }

    public Flow<Object> formEvents() {
        return formEvents;
    }

    public Flow<Object> billingEvents() {
        return billingEvents;
    }

    // ---- carrier ----

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public void updateCarrier(Carrier carrier) {
        setCarrier(carrier);
    }

    public void setCarrierKey(String key) {
        carrierKey = key;
    }

    public void setCarrierPair(String pair) {
        carrierPair = pair;
    }

    public String getCarrierName() {
        return carrier == null ? "" : carrier.name();
    }

    /** What the price labels name the subsidy after: the carrier. */
    public String getPriceCondition() {
        return getCarrierName();
    }

    // ---- loads ----

    public void init(String deviceId, Carrier carrier, Carrier sub) {
        loadDetail(deviceId, carrier, sub);
    }

    public void loadData(String carrierKey) {
        setCarrierKey(carrierKey);
        reload();
    }

    /** Loads the carrier's notices for the device; the screen is told through detailEvents. */
    public void loadDetail(String deviceId, Carrier carrier, Carrier sub) {
        this.deviceId = deviceId;
        this.carrier = carrier;
        carrierPair = Carrier.combine(carrier, sub);
        BaseLoader loader = new BaseLoader(getApplication(), "MOBILE_NOTICE") {
            @Override
            public void onResult(int code, DetailState state) {
                if ("Y".equals(state.getResult())) {
                    setNotices(toStrings(state.getList()));
                }
                detailEvents.tryEmit(state);
            }
        };
        loader.addParam("tk_idx", Carrier.getTkIdx(carrier, sub));
        loader.execute(false, true);
    }

    public void reload() {
        loadDetail(deviceId, carrier, Carrier.hasSubTelecom(carrier) ? Carrier.parsePair(carrierPair)[1] : null);
    }

    public void loadSkylifeOptions() {
        reload();
    }

    /** The payment-card products of the carrier (CARD_VIEW): Loading, then Success, Empty or Failure on events(). */
    public void requestCardList(Map<String, String> params) {
        events.tryEmit(new ServiceResult.Loading<CardResponse>());
        BaseLoader loader = new BaseLoader(getApplication(), "CARD_VIEW") {
            @Override
            public void onResult(int code, DetailState state) {
                if (code != 200) {
                    events.tryEmit(new ServiceResult.Failure<CardResponse>(new IllegalStateException(state.getMessage())));
                    return;
                }
                List<CardItem> items = new ArrayList<>();
                for (Object row : state.getList()) {
                    JSONObject card = (JSONObject) row;
                    items.add(new CardItem(card.optString("card_code"), card.optString("name")));
                }
                events.tryEmit(items.isEmpty() && !"Y".equals(state.getResult())
                        ? new ServiceResult.Empty<CardResponse>()
                        : new ServiceResult.Success<>(new CardResponse(state.getResult(), items)));
            }
        };
        for (Map.Entry<String, String> param : params.entrySet()) {
            loader.addParam(param.getKey(), param.getValue());
        }
        loader.execute(true, false);
    }

    private static ArrayList<String> toStrings(List<?> rows) {
        ArrayList<String> texts = new ArrayList<>();
        for (Object row : rows) {
            texts.add(String.valueOf(row));
        }
        return texts;
    }

    // ---- notices ----

    /** Reads the notices again for the current device and carrier. */
    public void loadNotices() {
        if (carrier != null) {
            reload();
        }
    }

    public Collection<String> getNotices() {
        return new ArrayList<>(notices);
    }

    public void setNotices(ArrayList<String> list) {
        notices.clear();
        notices.addAll(list);
    }

    // ---- dates ----

    public void setOpenDate(int year, int month, int day) {
        openDate = new PickedDate(year, month, day);
    }

    public PickedDate getOpenDate() {
        return openDate;
    }

    /** The opening date, today when none was picked. */
    public PickedDate getOpeningDate() {
        if (openDate != null) {
            return openDate;
        }
        Calendar today = Calendar.getInstance();
        return new PickedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public void setDate(int year, int month, int day) {
        setOpenDate(year, month, day);
    }

    public void setBaseDate(int year, int month, int day) {
        baseDate = new PickedDate(year, month, day);
        setOpenDate(year, month, day);
    }

    public void setNoticeDate(int year, int month, int day) {
        noticeDate = new PickedDate(year, month, day);
    }

    public PickedDate getNoticeDate() {
        return noticeDate;
    }

    /** Whole months from the opening date to a "yyyy-MM-dd" date, 0 when it is not later. */
    public int getChangeMonths(String date) {
        PickedDate open = getOpeningDate();
        try {
            String[] parts = date.trim().split("-");
            int months = (Integer.parseInt(parts[0]) - open.getYear()) * 12 + Integer.parseInt(parts[1]) - 1 - open.getMonth();
            if (Integer.parseInt(parts[2].substring(0, 2)) > open.getDay()) {
                months++;
            }
            return Math.max(0, months);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The months a plan-change status ("yyyy-MM-dd 이후 변경 가능") still has to wait. */
    public int toLimitStatus(String status) {
        return getChangeMonths(status.length() >= 10 ? status.substring(0, 10) : status);
    }

    /**
     * What a cheaper plan costs the customer until it may be changed: the monthly difference for
     * each line over the months left (at most the contract's), never below 0.
     */
    public int calcRemainCost(int currentFee, int newFee, int lines, int monthsLeft, int contractMonths) {
        return Math.max(0, currentFee - newFee) * Math.max(1, lines) * Math.min(Math.max(0, monthsLeft), contractMonths);
    }

    // ---- compared model ----

    public DetailModel getCompareModel() {
        return compareModel;
    }

    public DetailModel getChangedModel() {
        return compareModel;
    }

    public void applyModel(DetailModel model) {
        compareModel = model == null ? null : new DetailModel(model);
    }

    public void openPlanCompare() {
        // with no compared plan there is nothing to apply
        if (compareModel != null) {
            modelEvents.tryEmit(new event.ModelEvent(compareModel));
        }
    }

    /**
     * The rows of the payment comparison: this consultation's payment, the compared one's, their
     * difference, and the subsidy spread over the contract's months.
     */
    public List<Integer> buildServiceList(int payment, int comparedPayment, int subsidy, int months) {
        List<Integer> rows = new ArrayList<>();
        rows.add(payment);
        rows.add(comparedPayment);
        rows.add(payment - comparedPayment);
        rows.add(months == 0 ? 0 : subsidy / months);
        return rows;
    }

    public void recalculate() {
        if (compareModel != null && baseDate != null) {
            Calendar date = Calendar.getInstance();
            date.set(baseDate.getYear(), baseDate.getMonth(), baseDate.getDay());
            compareModel.setBaseDate(date);
        }
    }

    public void clearSelection() {
        options.clear();
        selectionCount.setValue(0);
    }

    public void resetPrice() {
        compareModel = null;
    }

    /** A new consultation: the compared model, the picked options and dates are dropped; folding stays. */
    public void reset() {
        resetPrice();
        clearSelection();
        openDate = null;
        noticeDate = null;
        baseDate = null;
    }

    // ---- options and text ----

    public void setOption(int id, boolean selected) {
        if (selected) {
            options.add(id);
        } else {
            options.remove(id);
        }
        selectionCount.setValue(options.size());
    }

    /** The picked option rows, by their view ids. */
    public ArrayList<String> getOptionNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Integer id : options) {
            names.add(String.valueOf(id));
        }
        return names;
    }

    public LiveData<Integer> getSelectionCount() {
        return selectionCount;
    }

    public LiveData<Integer> getColorHint() {
        return colorHint;
    }

    public void setMemoFontSize(int step) {
        textScale.setValue(Math.max(0, Math.min(TEXT_SCALES.length - 1, step)));
    }

    public LiveData<Integer> getTextScale() {
        return textScale;
    }

    public float getTextScale(int step) {
        return TEXT_SCALES[Math.max(0, Math.min(TEXT_SCALES.length - 1, step))];
    }

    public FeeLimit getFeeCalculator() {
        return feeLimit;
    }

    public void applyCardState(Object state) {
        cardState = state;
    }

    public Object getCardState() {
        return cardState;
    }

    // ---- folding ----

    public void setChargeExpanded(boolean expanded) {
        chargeExpanded = expanded;
    }

    public void setDetailExpanded(boolean expanded) {
        detailExpanded = expanded;
    }

    public void setAddonExpanded(boolean expanded) {
        addonExpanded = expanded;
    }

    public void setCouponExpanded(boolean expanded) {
        couponExpanded = expanded;
    }

    public boolean isCouponExpanded() {
        return couponExpanded;
    }

    public boolean isAgeHidden() {
        return !chargeExpanded;
    }

    public boolean isDetailHidden() {
        return detailHidden || !detailExpanded;
    }

    public void setDetailHidden(boolean hidden) {
        detailHidden = hidden;
        detailExpanded = !hidden;
    }

    public boolean isSubListHidden() {
        return !addonExpanded;
    }

    public boolean isOptionHidden() {
        return !couponExpanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The side panel is open while the tool menu is expanded. */
    public boolean isPanelOpen() {
        return expanded;
    }

    public boolean isCompactMode() {
        return keepFolded;
    }

    public boolean isPopupMode() {
        return subFolded;
    }

    public boolean isKeepFolded() {
        return keepFolded;
    }

    public void setKeepFolded(boolean folded) {
        keepFolded = folded;
    }

    public boolean isSubFolded() {
        return subFolded;
    }

    public void setSubFolded(boolean folded) {
        subFolded = folded;
    }

    public boolean isEtcFolded() {
        return etcFolded;
    }

    public void setEtcFolded(boolean folded) {
        etcFolded = folded;
    }

    public boolean isNoticeMemoFolded() {
        return noticeMemoFolded;
    }

    public void setNoticeMemoFolded(boolean folded) {
        noticeMemoFolded = folded;
    }

    /**
     * The activation fee and the legal limit of what a store may give beyond the subsidy: an
     * extra discount may not exceed the price left to pay, unless a manager overrides it.
     */
    public static class FeeLimit {
        /** The carriers' activation fee (개통 수수료) without VAT. */
        private int joinFee = 7_200;
        private boolean overridden;

        public int getJoinFee(boolean withVat) {
            return withVat ? joinFee + joinFee / 10 : joinFee;
        }

        public void setOverridden(boolean overridden) {
            this.overridden = overridden;
        }

        public boolean isOverridden() {
            return overridden;
        }

        /** Whether a discount stays within the price left, and is given within 24 months of the opening. */
        public boolean isWithinLimit(int priceLeft, int discount, boolean hasService, Calendar today, Calendar start) {
            if (discount > priceLeft + (hasService ? getJoinFee(true) : 0)) {
                return false;
            }
            if (start == null) {
                return true;
            }
            Calendar limit = (Calendar) start.clone();
            limit.add(Calendar.MONTH, 24);
            return !today.after(limit);
        }
    }
}
