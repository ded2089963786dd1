/*
 * A plain Dialog that loads the combination products of a carrier pair and shows them as a list.
 * The constructor casts its context to Host, so it must be built from a context that implements
 * Host. show(boolean, boolean) sends the request; a non-empty "Y" answer builds one DetailState
 * per row, each holding this dialog so that prepare can reach host. A click dismisses the dialog
 * and hands the position and item to the subclass's onItemClick.
 */
package plan;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONObject;

import java.util.ArrayList;

import api.PlanListRequest;
import app.telecom.plan.BaseLoader;
import bundle.PlanHeader;
import common.ToastUtils;
import model.ModelType;
import telecom.Carrier;

/**
 * The list of combination products (결합 상품) of a carrier pair. The screen that opens it is its
 * Host; a click goes to onItemClick with the picked product.
 */
public abstract class PlanListDialog extends Dialog {
    public enum Mode { LIST }

    /** The screen that takes the picked product. */
    public interface Host {
        void onProductSelected(PlanHeader product);
    }

    /**
     * The field is package-private so that DetailState.prepare can call the host.
     */
    final Host host;
    private final Carrier carrier;
    private final Carrier altCarrier;
    private final Mode mode;
    private final ArrayList<DetailState> items = new ArrayList<>();

    public PlanListDialog(Context context, Carrier carrier, Carrier altCarrier, boolean cancelable, Mode mode) {
        super(context);
        // A context that does not implement Host makes this cast throw ClassCastException.
        this.host = (Host) context;
        this.carrier = carrier;
        this.altCarrier = altCarrier;
        this.mode = mode;
        setCancelable(cancelable);
    }

    public abstract void onItemClick(int position, DetailState item);

    /** Loads the products and shows them; an empty answer shows its message instead. */
    public void show(boolean showLoading, boolean cancelable) {
        // The request mode is looked up by the name of this dialog's Mode, so each Mode constant
        // needs a PlanListRequest.Mode of the same name, or valueOf throws
        // IllegalArgumentException.
        BaseLoader loader = new PlanListRequest(getContext(), PlanListRequest.Mode.valueOf(mode.name())) {
            @Override
            public void onResult(int code, app.telecom.plan.DetailState state) {
                // A failed result, a null list and an empty list all just show the message, and
                // the dialog is never shown.
                if (!"Y".equals(state.getResult()) || state.getList() == null || state.getList().isEmpty()) {
                    ToastUtils.show(getContext(), state.getMessage());
                    return;
                }
                // Clearing first keeps a repeated call from stacking rows; items and names then
                // grow in step, so a click's position indexes items directly.
                items.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Object row : state.getList()) {
                    JSONObject product = (JSONObject) row;
                    PlanHeader header = new PlanHeader(product.optString("code"), product.optString("name"),
                            product.optString("planId"));
                    // baseType falls back to "PRICE" when absent, and a value that is not a
                    // ModelType constant makes valueOf throw; a missing baseValue gives 0 from
                    // optInt.
                    header.setBase(ModelType.valueOf(product.optString("baseType", "PRICE")), product.optInt("baseValue"));
                    // A product without "label" gets "Y".
                    items.add(new DetailState(PlanListDialog.this, header, product.optString("label", "Y")));
                    names.add(product.optString("name"));
                }
                ListView list = new ListView(getContext());
                list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    // The dialog is dismissed before onItemClick runs, so the handler can open
                    // something else in its place.
                    dismiss();
                    onItemClick(position, items.get(position));
                });
                setContentView(list);
                // This is Dialog's own no-argument show, not the show(boolean, boolean) that
                // started the request.
                show();
            }
        };
        // tk_idx is derived from both carriers, so the list depends on the pair, not on the main
        // carrier alone.
        loader.addParam("tk_idx", Carrier.getTkIdx(carrier, altCarrier));
        loader.execute(showLoading, cancelable);
    }
}
