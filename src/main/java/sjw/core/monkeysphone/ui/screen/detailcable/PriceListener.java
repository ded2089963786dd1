/*
 * Handles the result of loading one line of a cable bundle. onResult records the result. A null
 * result clears the line and recalculates the bundle. It then adjusts the premium family discount
 * and, for a share bundle, checks the mobile discount split and may open a payment dialog. Finally
 * it refreshes the plan name and views. A non-null result opens plan selection through a
 * PlanSelectListener that wraps this listener instead.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import android.view.Gravity;
import android.widget.Toast;

import bundle.CableItem;
import bundle.PlanKind;
import bundle.PremiumCable;
import bundle.PremiumType;
import bundle.SharedCable;

import dialog.PaymentDialog;

import listener.LoadCallbacks;

import common.ToastUtils;

import data.CableResult;

class PriceListener implements LoadCallbacks.ResultCallback
{
	final CableDetailActivity detailActivity;
	/**
	 * Position of the line slot this listener updates in lineSlots and in the current bundle.
	 */
	final int index;

	PriceListener(CableDetailActivity activity, int position)
	{
		detailActivity = activity;
		index = position;
	}

	/**
	 * Works only when the current bundle is a PremiumCable, and casts item to PremiumCable, so
	 * item must also be one. linkedType is the premium type the bundle's lines now qualify for.
	 */
	private void applyPremiumDiscount(CableItem item)
	{
		if (detailActivity.cableData.getCurrentBundle() instanceof PremiumCable)
		{
			PremiumType currentType =
				detailActivity.cableData.getCurrentBundle().getPremiumType();
			PremiumType linkedType =
				((PremiumCable)detailActivity.cableData.getCurrentBundle()).resolvePremiumType(true);

			if (((PremiumCable)item).isPremium())
			{
				String planName =
					detailActivity.cableData.getCurrentBundle().getDiscountCode();
				// A premium item whose premium type the lines no longer satisfy is downgraded. A
				// toast is shown, and the plan falls back to the total-amount code, or to the
				// flat-rate code for the flat-rate type.
				if (currentType == PremiumType.PREMIUM_ALL && linkedType != PremiumType.PREMIUM_ALL)
				{
					ToastUtils.show(CableDetailActivity.getContext(),
						"요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.");
					planName = PlanKind.totalAmountCode();
				}
				else if (currentType == PremiumType.PREMIUM_CONTRIBUTE && linkedType != PremiumType.PREMIUM_CONTRIBUTE)
				{
					ToastUtils.show(CableDetailActivity.getContext(),
						"요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.");
					planName = PlanKind.totalAmountCode();
				}
				else if (currentType == PremiumType.PREMIUM_FLAT_RATE && linkedType != PremiumType.PREMIUM_FLAT_RATE)
				{
					ToastUtils.show(CableDetailActivity.getContext(),
						"요금제가 프리미엄 가족결합 조건에 충족되지 않아 정액결합할인으로 적용됩니다.");
					planName = PlanKind.flatRateCode();
				}
				// An unsupported discount code overrides every choice above with the default code.
				if(PlanKind.isUnsupported(detailActivity.cableData.getCurrentBundle().getDiscountCode())) {
					planName = PlanKind.defaultCode();
				}
				detailActivity.cableData.getPlanInfo().setName(planName);
				detailActivity.cableData.getCurrentBundle().setDiscountCode(planName);
				detailActivity.cableData.getCurrentBundle().setPremiumType(linkedType);
			}
			else if (((PremiumCable)detailActivity.cableData.getCurrentBundle()).isEligible()
				&& ((PremiumCable)detailActivity.cableData.getCurrentBundle()).isPremium())
			{
				String planName;
				if(PlanKind.isUnsupported(detailActivity.cableData.getCurrentBundle().getDiscountCode())) {
					planName = PlanKind.defaultCode();
				} else {
					planName = "프리미엄 가족결합";
				}
				if (linkedType == PremiumType.ALL)
				{
					linkedType = PremiumType.PREMIUM_ALL;
				}
				else if (linkedType == PremiumType.CONTRIBUTE)
				{
					linkedType = PremiumType.PREMIUM_CONTRIBUTE;
				}
				else if (linkedType == PremiumType.FLAT_RATE)
				{
					linkedType = PremiumType.PREMIUM_FLAT_RATE;
				}
				ToastUtils.show(CableDetailActivity.getContext(),
					"요금제가 조건이 충족되어 프리미엄 가족결합으로 적용됩니다.");
				detailActivity.cableData.getPlanInfo().setName(planName);
				detailActivity.cableData.getCurrentBundle().setDiscountCode(planName);
				detailActivity.cableData.getCurrentBundle().setPremiumType(linkedType);
			}
		}
	}

	/**
	 * Lets other classes in the package trigger the same adjustment on this listener.
	 */
	static void applyPremiumDiscountFor(PriceListener listener, CableItem item)
	{
		listener.applyPremiumDiscount(item);
	}

	@Override
	public void onResult(Object familyObj)
	{
		CableResult family =
			(CableResult)familyObj;
		// The result is recorded before the branch, so a null result is stored as well.
		CableDetailActivity.setLineResult(detailActivity, index, family);

		if (family == null)
		{
			if (detailActivity.cableData.isCombined())
			{
				detailActivity.cableData.getCurrentBundle();
			}

			detailActivity.lineSlots[index] = null;

			if (detailActivity.cableData.getCurrentBundle() != null)
			{
				// The item is read before the line is cleared and the bundle is recalculated, and
				// it is then passed to applyPremiumDiscount.
				CableItem item = (CableItem)detailActivity.cableData.getCurrentBundle().getItem();
				detailActivity.cableData.getCurrentBundle().setLine(index, null);
				detailActivity.cableData.getCurrentBundle().refresh();
				detailActivity.cableData.getCurrentBundle().recalculate();
				applyPremiumDiscount(item);
				// If the bundle now has more lines than there are slots, the slots are rebuilt
				// with createLines(5).
				if(detailActivity.cableData.getCurrentBundle().getLineCount() > detailActivity.lineSlots.length) {
					detailActivity.lineSlots = detailActivity.cableData.getCurrentBundle().createLines(5);
				}
				if (detailActivity.cableData.getCurrentBundle() instanceof SharedCable
					&& detailActivity.cableData.getCurrentBundle().getPremiumType() == PremiumType.SHARE)
				{
					int selectedMobileAmount = 0;
					int maxMobileAmount = 0;
					// Compares the amount allocated by the current selection with the sum of all
					// per-mobile discounts.
					selectedMobileAmount = ((SharedCable)detailActivity.cableData.getCurrentBundle()).getSharedAmount(detailActivity.cableData.getCurrentBundle().getSelection());
					int[] maxMobileAmountArr = ((SharedCable)detailActivity.cableData.getCurrentBundle()).getMobileDiscounts();
					for(int i=0;i<maxMobileAmountArr.length;i++) {
						maxMobileAmount += maxMobileAmountArr[i];
					}
					// Add 10% to both amounts, then round them to the nearest 10
					maxMobileAmount = maxMobileAmount + maxMobileAmount/10;
					selectedMobileAmount = selectedMobileAmount + selectedMobileAmount/10;
					// A remainder of 3 or 4 rounds up to the next multiple of 5, and 0 to 2 round
					// down. For example, 1357 has remainder 2 and becomes 1355.
					if(maxMobileAmount%5 > 2) {
						maxMobileAmount = (maxMobileAmount + (5-maxMobileAmount%5));
					} else {
						maxMobileAmount = (maxMobileAmount - maxMobileAmount%5);
					}
					if(selectedMobileAmount%5 > 2) {
						selectedMobileAmount = (selectedMobileAmount + (5-selectedMobileAmount%5));
					} else {
						selectedMobileAmount = (selectedMobileAmount - selectedMobileAmount%5);
					}

					// Math.round rounds halves up, so 1355 gives round(135.5) = 136, which becomes
					// 1360.
					maxMobileAmount = (int)(Math.round(maxMobileAmount/10f)*10);
					selectedMobileAmount = (int)(Math.round(selectedMobileAmount/10f)*10);

					// Equal, non-zero amounts mean the whole available discount is allocated, and
					// nothing more is done. In every other case the payment dialog opens, after a
					// toast when the selected amount exceeds the maximum or is zero.
					if(selectedMobileAmount == maxMobileAmount && selectedMobileAmount != 0) {

					} else {
						if(selectedMobileAmount > maxMobileAmount) {
							ToastUtils.showWithGravity(CableDetailActivity.getContext(), "적용할 수 있는 모바일 할인액이 남아있습니다.\n월 할인액을 재설정해주세요.", Gravity.CENTER, Toast.LENGTH_LONG);
						} else if(selectedMobileAmount == 0) {
							ToastUtils.show(CableDetailActivity.getContext(), "나눔할인은 모바일 2회선 이상 결합 시 할인 가능합니다.");
						}
						PaymentDialog.PaymentDialogBuilder builder =
							new PaymentDialog.PaymentDialogBuilder((SharedCable)detailActivity.cableData.getCurrentBundle());
						builder.setProvider(detailActivity.cableData.getProvider());
						builder.setLines(detailActivity.cableData.getLines());
						builder.setSettings(detailActivity.cableData.getSettings());

						PaymentDialog dialog = (PaymentDialog)builder.build();
						// The dialog's result goes to a PlanLoadCallback that wraps this listener.
						dialog.setResultListener(new PlanLoadCallback(this));
						dialog.show(detailActivity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
					}
				}
			}

			// The plan name is shown only for a combined bundle, and is otherwise empty.
			CableDetailActivity.updatePlanName(detailActivity,
				(detailActivity.cableData.isCombined()
					? detailActivity.cableData.getPlanInfo().getName() : ""));
			detailActivity.refreshViews();
		}
		else
		{
			PlanSelectListener selectListener =
				new PlanSelectListener(this);
			// A loaded line leads to plan selection, using the code and label of the result.
			CableDetailActivity.showPlanSelect(detailActivity, family.getCode(), family.getLabel(), selectListener);
		}
	}
}
