/*
 * Assigns a billing model to the cable detail activity's maxItems field from outside that class.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import badge.BillingData;

public abstract class CableDetailAccessor
{
	public static void setDetailModel(CableDetailActivity activity, BillingData model)
	{
		activity.maxItems = model;
	}
}
