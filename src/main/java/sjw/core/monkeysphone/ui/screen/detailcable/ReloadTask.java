/*
 * Reloads product detail for a cable line and then reapplies the chosen options. When the request
 * finishes, onResult resets the bundle's lines. If the response succeeded with a non-empty list,
 * option 0 is set from its first entry. Then the two stored options are applied at the stored
 * index, and the host dialog is dismissed.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import api.ProductDetailRequest;
import app.telecom.plan.DetailState;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import model.CableOption;
import model.CableParams;

class ReloadTask extends ProductDetailRequest
{
	final CableDetailActivity detailActivity;
	final int index;
	final CableOption option;
	final CableOption secondOption;
	final DialogFragment host;

	ReloadTask(CableDetailActivity activity,
		Context context, ProductDetailRequest.Mode config,
		CableParams params, int position,
		CableOption o1, CableOption o2, DialogFragment fragment)
	{
		super(context, config, params);
		detailActivity = activity;
		index = position;
		option = o1;
		secondOption = o2;
		host = fragment;
	}

	@Override
	public void onResult(int code, DetailState state)
	{
		detailActivity.cableData.applyLines(detailActivity.cableData.getLines());
		// Dereferences state and its result string, so both must be non-null. Any result other
		// than "Y", or an empty list, leaves option 0 unchanged.
		if(state.getResult().equals("Y")
			&& state.getList() != null
			&& state.getList().size() > 0) {
			detailActivity.cableData.setOption(0, (CableOption)state.getList().get(0), false);
		}
		CableDetailActivity.applyOptions(detailActivity, index, option, secondOption);
		// Runs after the options are applied, so the dialog closes only once the activity has been
		// updated.
		host.dismiss();
	}
}
