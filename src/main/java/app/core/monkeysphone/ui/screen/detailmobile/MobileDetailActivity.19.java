package app.core.monkeysphone.ui.screen.detailmobile;

import app.dialog.PrintFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.PlanLoader;
import app.telecom.plan.SupportLoader;
import common.DetailView;
import common.StringUtil;
import common.ToastUtils;
import event.DetailEvent;
import listener.Callback;
import log.Logger;
import model.AddonItem;
import model.CardOption;
import model.ContractType;
import model.DetailModel;
import model.ExtraOption;
import model.OrderItem;
import rental.RentalType;
import subscription.PlanSpecDetail;
import subscription.SubscriptionType;
import telecom.Carrier;

public class MobileDetailActivity extends app.core.monkeysphone.ui.screen.detailmobile.BaseDetailActivity implements DetailView {
	private static androidx.appcompat.app.c_2 hostActivity;
	private Carrier carrier;
	private AddonItem detailData;
	private Carrier subTelecom;

	private DetailModel model;
	private boolean hasMembership;
	private TextView priceText3;

	ImageView chevronIcon;
	PrintFragment cardInfo;

	/**
	 * Static accessor so other classes can ask whether payment is ready for a card option and
	 * order item.
	 */
	static boolean validateOrder(MobileDetailActivity activity, CardOption cardOption, OrderItem orderItem) {
		return activity.isPaymentReady(cardOption, orderItem);
	}

	/**
	 * Static setter so other classes can replace this activity's detail data.
	 */
	static void setDetailData(MobileDetailActivity activity, AddonItem detailData) {
		activity.detailData = detailData;
	}

	private void openYogumDetail(String planIdx, boolean applyFlag, boolean skipModel, boolean firstLoad, boolean notifyChange, boolean fromUser, Callback callback) {
		// An empty plan index sends no request; the discount is applied with null instead.
		if (StringUtil.isEmpty(planIdx)) {
			applyDiscount(null, callback, applyFlag);
			return;
		}

		BaseLoader loader;
		// The loader is told to skip the model when the caller asks or no model name is set.
		loader = new YogumViewLoader(hostActivity, PlanLoader.ViewKind.YOGUM_VIEW, (skipModel) || StringUtil.isEmpty(model.getModelName()), firstLoad, applyFlag, fromUser, notifyChange, callback);

		// Carrier and model parameters are only sent when the model is not skipped
		if(!skipModel) {
			loader.putParam("tk_idx", Carrier.toCode(this.carrier, this.subTelecom));
			loader.putParam("md_model", model.getModelName());
		}

		loader.putParam("p_idx", planIdx);

		loader.execute(true, true);
	}

	/**
	 * Runs the click handling for the event and returns S5.I_2.a.
	 */
	private Object handleDetailResult(DetailEvent detailEvent, W5.e_2 continuation) {
		handleItemClick(detailEvent);
		return S5.I_2.a;
	}

	private void bindSubscriptionData(PlanSpecDetail subscription) {
		// Remember the current amounts to detect which ones get cleared
		boolean wasSubscribed = this.model.isSubscribed();
		int oldCardDiscount = this.model.getCardDiscount();
		int oldWelfareDiscount = this.model.getWelfareDiscount();
		int oldSupportAmount = this.model.getSupportAmount();
		int oldPointDiscount = this.model.getPointDiscount();
		int oldAddonDiscount = this.model.getAddonDiscount();
		int oldExtraDiscount = this.model.getExtraDiscount();
		int oldDepositAmount = this.model.getDepositAmount();
		this.model.setSubscribed(wasSubscribed);

		// Captured before the subscription changes so a switch into CHOICE can be detected below.
		ContractType type = this.model.getContractType();

		this.model.setSubscribed(subscription != null);

		this.model.setSubscription(subscription);

		if(this.model.getPlan() != null) {
			if(subscription != null) {
				subscription.setPlanId(this.model.getPlan().getId());
			}
		}

		// Contract type just switched to CHOICE: reset the installment period
		if(this.model.getContractType() == ContractType.CHOICE && type != ContractType.CHOICE) {

			// LG without a sub carrier gets a short 12-month installment; everything else gets 24
			// months.
			if(carrier == Carrier.LG && this.subTelecom == null) {
				this.model.setInstallmentMonths(12);
				this.model.setShortInstallment(true);
			} else {
				this.model.setInstallmentMonths(24);
				this.model.setShortInstallment(false);
			}
		}

		//Initialize Postpone
		if(this.model.isSubscribed() && subscription != null && this.model.getSubscriptionType() == SubscriptionType.TYPE_POSTPONE_SUBSCRIPT) {
			// A postpone subscription forces the cash option and starts the postponed amount at 0.
			this.model.setExtraOption(ExtraOption.CASH);
			subscription.setPostponeAmount(0);
		} else {

			// Reset the deposit for subscription contracts
			if(subscription != null && this.model.getDepositAmount() > 0 && this.model.getSubscriptionType() == SubscriptionType.TYPE_SUBSCRIPT) {
				this.model.setDepositAmount(0);
				this.model.setExtraOption(ExtraOption.NONE);
				ToastUtils.show(hostActivity, "수납금이 초기화 되었습니다.");
			}


			// Clear the extra option amounts when a subscription is set
			if(subscription != null && this.model.getExtraOption() != ExtraOption.NONE) {
				this.model.setCashAmount(0);
				this.model.setCardAmount(0);
				this.model.setDepositAmount(0);
				this.model.setExtraOption(ExtraOption.NONE);
			}


			// Set a default contract period when none is chosen
			if(this.model.getExtraOption() == ExtraOption.NONE && this.model.getContractMonths() == 0) {
				if(subscription == null) {
					this.model.setContractMonths(24);

				} else {
					// Takes the first month option, so the subscription must offer at least one;
					// an empty array throws.
					this.model.setContractMonths(subscription.getMonthOptions()[0]);

				}
			}
		}

		// Must run before the checks below, which compare the recalculated amounts with the saved
		// ones.
		this.model.recalculate();

		// Report amounts that were cleared by this change
		this.showCancelledItems(false, false, oldCardDiscount > 0 && this.model.getCardDiscount() == 0, oldWelfareDiscount > 0 && this.model.getWelfareDiscount() == 0,
				oldSupportAmount > 0 && this.model.getSupportAmount() == 0, oldPointDiscount > 0 && this.model.getPointDiscount() == 0, oldAddonDiscount > 0 && this.model.getAddonDiscount() == 0,
				oldExtraDiscount > 0 && this.model.getExtraDiscount() == 0, oldDepositAmount > 0 && this.model.getDepositAmount() == 0,
				false, false, false);

		//Set selection
		this.refreshSelectionState(false);

		//Change tab
		if(this.cardInfo != null) {
			this.cardInfo.selectTab(RentalType.RENTAL);
		}


		// Without a subscription, any insurance is dropped and the method ends before logging.
		if(subscription == null) {
			if(this.model.hasInsurance()) {
				this.model.setInsurance(null);
			}

			this.refreshScreen();
			this.showDiscountNotice();
			return;
		}

		// LG resale: restore the base fees
		if(carrier == Carrier.LG && subscription.getType() == SubscriptionType.TYPE_RESELL) {
			// For LG resale the monthly and plan fees go back to their base values.
			if(this.model.getMonthlyFee() != model.getBaseMonthlyFee()) {
				this.model.setMonthlyFee(this.model.getBaseMonthlyFee());
			}
			if(this.model.getPlanFee(true, false) != this.model.getBasePlanFee()) {
				this.model.setPlanFee(this.model.getBasePlanFee());
			}
		}

		// This branch keeps or drops the current insurance and refreshes now; the other branch
		// only loads the linked insurance and does not refresh here.
		if(StringUtil.isEmpty(subscription.getInsuranceIdx()) || this.model.getInsuranceIdx().equals(subscription.getInsuranceIdx()) || subscription.getInsuranceIdx().equals("0")) {

			// Drop an insurance that does not match the subscription
			if(this.model.getInsurance() != null) {

				if(this.model.getInsurance().getIdx() != null && subscription.getInsuranceIdx() != null) {
					if(!subscription.getInsuranceIdx().equals(this.model.getInsurance().getIdx())) {
						this.model.setInsurance(null);
					}
				}
			}

			if(this.model.hasInsurance() && StringUtil.isEmpty(subscription.getInsuranceIdx())) {
				this.model.setInsurance(null);
			}

			//Update price
			this.refreshScreen();

			//Show alert
			this.showDiscountNotice();
		} else {
			// Load the insurance linked to the subscription
			BaseLoader loader = new BohumViewLoader(hostActivity, SupportLoader.SupportViewKind.BOHUM_VIEW);

			loader.putParam("ins_idx", subscription.getInsuranceIdx());

			//Execute
			loader.execute(true, true);
		}

		// Reached only with a non-null subscription, after either insurance branch.
		Logger.log(hostActivity, "상세상담 할부지원 적용 : " + subscription.getName());
	}

	private void hidePriceText() {
		// The text is cleared only without membership, but the view is hidden either way.
		if (!this.hasMembership) {
			this.priceText3.setText("");
		}
		this.priceText3.setVisibility(View.GONE);
	}
}
