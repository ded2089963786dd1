package common;

import android.content.Context;

import java.util.Map;

import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import model.ContractType;
import model.DetailOrder;
import model.Order;
import model.OrderRequest;
import model.PlanRecord;
import telecom.Carrier;

/** Keeps an order as a favourite (즐겨찾기, PRESET_SAVE), or over the favourite idx names (PRESET_MODIFY). */
public final class FavoriteApi {
    /** The server's answer to the save. */
    public interface Callback {
        void onResult(int code, DetailState response);
    }

    private FavoriteApi() {
    }

    /**
     * Sends the favourite in the saved-consultation layout (the preset list and view read it back): the
     * order's title, carriers, customer (phone, birth), consultant, device model, price, support, contract and installment, plan, the
     * signature and stamp image paths; the rest blank.
     */
    public static void save(Context context, boolean mobile, boolean showLoading, Order order, String idx,
            String signPath, String stampPath, Callback callback) {
        String prefix = mobile ? "BMC" : "BMCC";
        PlanListParser loader = new PlanListParser(context, mobile,
                StringUtil.isEmpty(idx) ? PlanListParser.RequestType.PRESET_SAVE : PlanListParser.RequestType.PRESET_MODIFY) {
            @Override
            public void onResult(int code, DetailState state) {
                if (callback != null) {
                    callback.onResult(code, state);
                }
            }
        };
        Carrier carrier = order instanceof OrderRequest ? ((OrderRequest) order).getCarrier() : null;
        DetailOrder detail = order instanceof DetailOrder ? (DetailOrder) order : null;
        PlanRecord record = new PlanRecord(idx, "", "", order.getTitle(), carrier, detail == null ? null : detail.getSubCarrier(),
                "", "", "", "");
        Map<String, String> params = record.toParams(prefix);
        if (detail != null) {
            params.put(prefix + "_data_66", detail.getPhoneNumber());
            params.put(prefix + "_data_67", detail.getBirth());
            params.put(prefix + "_data_74", detail.getAddress());
            if (detail.getModel() != null) {
                params.put(prefix + "_data_7", detail.getModel().getModelCode());
                params.put(prefix + "_data_8", detail.getModel().getModelName());
                // the line's plan, in the saved consultation's model plan slots (the restore reloads it by its code)
                params.put(prefix + "_data_41", detail.getModel().getPlanName());
                params.put(prefix + "_data_193", detail.getModel().getPlanCode());
                // the device's price and support, the contract and the installment, in the consultation's slots
                params.put(prefix + "_data_10", String.valueOf(detail.getModel().getEventPrice()));
                params.put(prefix + "_data_11", String.valueOf(detail.getModel().getSupportAmount()));
                params.put(prefix + "_data_20", String.valueOf(detail.getModel().getContractMonths()));
                params.put(prefix + "_data_68", detail.getModel().getContractType() == ContractType.GONGSI ? "Y" : "N");
                params.put(prefix + "_data_71", detail.getModel().getContractType() == ContractType.CHOICE ? "Y" : "N");
                params.put(prefix + "_data_124", String.valueOf(detail.getModel().getInstallmentMonths()));
            }
        }
        params.put(prefix + "_data_sign_path", signPath);
        params.put(prefix + "_data_img_path", stampPath);
        if (!StringUtil.isEmpty(idx)) {
            params.put(prefix + "_idx", idx);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            loader.addParam(param.getKey(), param.getValue());
        }
        loader.execute(showLoading, false);
    }
}
