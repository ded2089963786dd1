/*
 * Forwards an item choice on the mobile detail screen to DetailHandler.applyItem, together with
 * the screen state that was captured when this callback was built. The constructor stores the
 * handler, items, selected index, flags, labels, counts and plan record. dispatchItem passes them
 * unchanged along with the chosen item, so applyItem always sees the captured values.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import model.PlanRecord;
import model.DetailItem;

public final class MobileDetailCallback
	implements DetailStateHolder
{
	public final DetailHandler activity;
	public final DetailItem[] items;
	public final int selectedIndex;
	public final boolean[] enabled;
	public final String[] labels;
	public final int[] counts;
	public final PlanRecord status;

	public MobileDetailCallback(DetailHandler activity,
		DetailItem[] items, int selectedIndex, boolean[] enabled,
		String[] labels, int[] counts, PlanRecord status)
	{
		this.activity = activity;
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.enabled = enabled;
		this.labels = labels;
		this.counts = counts;
		this.status = status;
	}

	@Override
	public final void dispatchItem(DetailItem item)
	{
		// The captured arrays are passed by reference, so applyItem and any other holder of them
		// share the same elements.
		DetailHandler.applyItem(activity, items, selectedIndex,
			enabled, labels, counts, status, item);
	}
}
