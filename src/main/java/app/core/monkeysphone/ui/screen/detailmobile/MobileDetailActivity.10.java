package app.core.monkeysphone.ui.screen.detailmobile;
import app.dialog.PrintFragment;
import dialog.OptionDialog;
import dialog.ColorDialog;

import data.Carrier;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import common.ClickHandler;
import common.DetailView;
import common.ToastUtils;
import common.StringUtil;

import model.ServiceResult;
import model.PlanSelection;
import model.ServiceListType;
import model.PlanInfo;
import model.ServiceItem;
import model.CardOption;
import model.DetailModel;
import model.ModelType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.StorageCardData;
import app.core.monkeysphone.ContactFormView;
import app.core.monkeysphone.R;
import selector.SelectorDialog;
import content.BillingData;
import content.Section;
import databinding.ActivityMobileDetailBinding;
import spec.SpecView;
import rental.TransmissionType;
import rental.RentalType;
import flow.CoroutineCollectKt;
import service.ServiceSelector;
import sheet.Navigator;
import sheet.SheetType;
import addon.SelectionListener;
import paycard.CardResponse;
import paycard.CardItem;
import paycard.BenefitInfo;
import contract.ContractType;
import discount.DiscountItem;
import installment.InstallmentInfo;
import app.telecom.plan.DetailState;
import event.ModelEvent;
import form.FormEvent;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

	private static androidx.appcompat.app.c_2 context;
	TextView headerText;
	TextView purchasePriceText;
	TextView detailLabel;
	SelectorDialog selectorDialog;
	PrintFragment cardInfo;
	ContactFormView contactForm;
	AppCompatImageView closeImage;
	TextView carrierText;
	ImageView arrowView;
	private DetailPresenter detailPresenter;
	String memberName;
	LinearLayout rightColumn;
	TextView memberText;
	RelativeLayout quantityLayout;
	View emptyView;
	int selectedMode;
	int maxAmount;
	ConstraintLayout rootLayout2;
	int pageCount;
	ConstraintLayout bottomLayout2;
	int lastPosition;
	ConstraintLayout billingLayout;
	TextView countText;
	TextView extraText;
	private ActivityMobileDetailBinding binding;
	private Carrier carrier;
	TextView titleText;
	TextView cardText;
	private Carrier accountInfo;
	TextView priceText;
	TextView ageText;
	TextView totalText;
	View separator;
	ImageView carrierIcon;
	BillingData bannerHelper;
	TextView optionText;
	private SpecView colorPicker;
	ImageView iconImage;
	TextView brandLabel;
	RelativeLayout addonLayout;
	EditText phoneInput;
	AutoCompleteTextView addressInput;
	TextView birthText;
	ImageView arrowIcon;
	TextView phoneText;
	ImageView calcIcon;
	TextView modelText;
	ImageView clearButton;
	TextView benefitText;
	TextView planNameText;
	TextView deviceNameText;
	private DetailModel basePlanInfo;
	View dividerView;
	TextView deviceDetailText;
	TextView billingLabel;
	TextView arrearsText;
	TextView noticeText;
	private final Map otherMap;
	private DetailModel model;
	private boolean hasMembership;
	private TransmissionType dataProvider;
	boolean initialized;

	private void observeViewModel() {
		CoroutineCollectKt.collect(this, detailPresenter.events(), (res, cont) -> {
			if (res instanceof ServiceResult.Loading) {
			} else if (res instanceof ServiceResult.Empty) {
			} else if (res instanceof ServiceResult.Success) {
				ServiceResult.Success<CardResponse> result = (ServiceResult.Success<CardResponse>) res;
				// Only the "Y" code opens the card sheet, and it uses the first item. In that case
				// the item list must not be empty.
				if (result.value().code().equals("Y")) {
					CardItem item = (CardItem) result.value().items().get(0);
					StorageCardData storageCardData = StorageCardData.factory.create(getAccountInfo(this), getCarrier(this), item.number());
					DetailModel info = new DetailModel(getProductInfo(this));
					info.setBenefit(new BenefitInfo());
					int maxCanUseAmount = info.getLimit().value();
					// In selection mode the sheet gets -1 instead of the product limit.
					storageCardData.setMaxAmount(isSelectionMode(this) ? -1 : maxCanUseAmount);
					storageCardData.setPlanCount(getProductInfo(this).getCount());
					storageCardData.setCardInfo(getServiceInfo(this));

					storageCardData.show(getSupportFragmentManager(), MobileDetailActivity.class.getSimpleName());
				} else {
					ToastUtils.show(getSharedContext(), "등록된 수납카드 상품이 없습니다.");
				}
			} else if (res instanceof ServiceResult.Failure) {
				ServiceResult.Failure<CardResponse> error = (ServiceResult.Failure<CardResponse>) res;
				if (error.error() != null) error.error().printStackTrace();
			}

			return S5.I_2.a;
		});

		CoroutineCollectKt.collect(this, detailPresenter.installmentEvents(), (eventB, contB) -> {
			return onInstallmentInfo(this, (InstallmentInfo) eventB, (W5.e_2) contB);
		});

		CoroutineCollectKt.collect(this, detailPresenter.detailEvents(), (eventA, conta) -> onDetailState(this, (DetailState) eventA, (W5.e_2) conta));

		CoroutineCollectKt.collect(this, detailPresenter.modelEvents(), (eventObj, contA) -> onDetailEvent(this, (ModelEvent) eventObj, (W5.e_2) contA));

		CoroutineCollectKt.collect(this, detailPresenter.formEvents(), (event, cont7) -> onFormEvent(this, (FormEvent) event, (W5.e_2) cont7));

		CoroutineCollectKt.collectFirst(this, detailPresenter.billingEvents(), (data) -> {
			return onBillingEvent(this, (BillingEvent) data);
		});

		CoroutineCollectKt.collect(this, bannerHelper.getItems(Section.LIBRARY), (newState, cont8) -> onLibraryChanged(this, (Map) newState, (W5.e_2) cont8));

		CoroutineCollectKt.collect(this, bannerHelper.getItemSet(Section.GUIDE), (newState, cont9) -> onGuideChanged(this, (Set) newState, (W5.e_2) cont9));
	}

	private static int compareByOrderDesc(ServiceItem a, ServiceItem b) {
		// Negating the difference sorts by order from high to low. For example, orders 1, 3, 2
		// come out as 3, 2, 1.
		return (a.getOrder() - b.getOrder()) * -1;
	}

	private void loadSpecData(String modelCode, String specCode, boolean listProduct, int defaultSpec) {
		rootLayout2.getViewTreeObserver().addOnGlobalLayoutListener(new MobileDetailActivity.SpecLayoutListener());
		// An empty model code tears the spec view down instead of loading it.
		if (StringUtil.isEmpty(modelCode)) {
			colorPicker.clearSpecData();
			colorPicker.hideSpecView();
			colorPicker.resetSpec();
			setCheckEnabled(hasMembership);
		} else {
			// Spec data is reloaded only when nothing is loaded or the model code changed, and old
			// data is cleared first. The color index and visibility below are applied even when no
			// reload happened.
			if (colorPicker.getSpecDataOrNull() == null || !modelCode.equals(colorPicker.getSpecDataOrNull().getCode())) {
				if (colorPicker.getSpecDataOrNull() != null)
					colorPicker.clearSpecData();
				colorPicker.loadSpec(modelCode, specCode);
				colorPicker.requestSpec(hasMembership, true, (what, s) -> onSpecResult(what, s));
			}
			if (listProduct) {
				colorPicker.setSelectedColorIndex(defaultSpec);
				colorPicker.showSpecView();
			}
		}
	}

	private void bindPhoneInfo(Runnable callback) {
		addressInput.clearFocus();
		// emptyView and iconImage are both visible only when a subscription number exists.
		emptyView.setVisibility(StringUtil.isEmpty(model.getSubscriptionNumber()) ? View.GONE : View.VISIBLE);
		iconImage.setVisibility(!StringUtil.isEmpty(model.getSubscriptionNumber()) ? View.VISIBLE : View.GONE);
		planNameText.setText(model.getPlanName());
		deviceNameText.setText(model.getDeviceName());
		deviceDetailText.setText(model.getDeviceDetail());

		noticeText.setText(StringUtil.toHtml(model.getNotice()));
		noticeText.setMovementMethod(LinkMovementMethod.getInstance());
		noticeText.setLinksClickable(true);

		int maxAmount = calcMaxAmount(true, true, true);
		// The amount is rounded down to tens and never shown below zero. For example, 12,345 shows
		// as 12,340 and -50 shows as 0.
		int priceModify = maxAmount < 0 ? 0 : (int) (Math.floor(maxAmount / 10) * 10);
		boolean isPostponeType = model.isEligible() && model.getContractType() == ContractType.TYPE_POSTPONE;
		purchasePriceText.setText(formatWonPrice(priceModify, false));
		// Postpone contracts get the smaller text size from getDimenForMode(false).
		purchasePriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((isPostponeType) ? getDimenForMode(false) : getDimenForMode(true)));
		// Resell and the two postpone contracts show a second price: the fee discount plus the
		// integer held in quantityLayout's tag.
		if (model.isEligible() && (model.getContractType() == ContractType.TYPE_RESELL || model.getContractType() == ContractType.TYPE_POSTPONE || model.getContractType() == ContractType.TYPE_POSTPONE_SUBSCRIPT)) {
			int plusAddonPrice = model.getFeeDiscount(true);
			// A missing or non-integer tag throws here and is swallowed, so the tag then adds
			// nothing to the price.
			try {
				plusAddonPrice += (int) quantityLayout.getTag();
			} catch (Exception e) {
			}
			priceModify = plusAddonPrice < 0 ? 0 : plusAddonPrice;
			((TextView) bottomLayout2.findViewById(2131299529)).setText(formatWonPrice(priceModify, false));
			((TextView) bottomLayout2.findViewById(2131299529)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenForMode(isPostponeType));
		}

		bindDetailLabel(model, detailLabel);
		if (callback != null)
			callback.run();
	}

	/**
	 * 상세 옵션 대화상자
	 *
	 * @param pos   아이템 리스트 인덱스
	 * @param items 아이템 리스트
	 */
	private void showColorDialog(int pos, ArrayList items) {
		if (getSelectedPlan() == null)
			return;
		// pos must be a valid index into items.
		DiscountItem selected2 = (DiscountItem) items.get(pos);

		for (int i = 0; i < getTaggedModel().getItems().size(); i++) {
			DiscountItem item = (DiscountItem) getTaggedModel().getItems().get(i);

			// Only the first tagged item with the same code opens a dialog. If no code matches,
			// nothing is shown.
			if (selected2.getCode().equals(item.getCode())) {
				ColorDialog dialog = ColorDialog.dateText.newInstance(selected2, getTaggedModel().getSelectedName(i, true), true);
				dialog.setTitle(selected2.getSubtitle());
				// The callback receives the matching tagged item, while pos and items still refer
				// to the caller's list.
				dialog.setOnSelected((index, name) -> bindListItem(item, pos, items, index, name));

				dialog.show(getSupportFragmentManager(), selected2.getName());
				return;
			}
		}
	}

	static boolean checkOptionAvailable(MobileDetailActivity activity, BenefitInfo info) {
		return activity.isOptionAvailable(info);
	}

	private void setupSpecView() {
		colorPicker = new SpecView(context, model.getModelCode(), model.getSpecCode(), false, false);
		colorPicker.setOnFoldBtnClickListener((selectedHeight, scrollLocation) -> setLayoutHeight(selectedHeight, scrollLocation));
		ConstraintLayout.b_2 cps = new ConstraintLayout.b_2(0, 0);
		cps.i = 0;
		cps.l = 0;
		cps.t = 0;
		cps.v = 0;
		colorPicker.setLayoutParams(cps);
		rootLayout2.addView(colorPicker, 0);
		colorPicker.setActionButton(R.drawable.ic_picture, false, new ClickHandler() {
			@Override
			public void onClick(View v) {
				loadCompareData(true);
			}

		});
		colorPicker.setSpecEnabled(true);
	}

	private void applySelectedPlans(Object[] array) {
		// The device check runs before the plan check, so only one toast is shown per attempt.
		if (isSelectionEmpty()) {
			ToastUtils.show(context, "단말기를 선택해주세요!");
		} else {
			boolean emptyMouse = StringUtil.isEmpty(model.getSubscriptionNumber());
			if (emptyMouse) {
				ToastUtils.show(context, "요금제를 선택해주세요!");
			} else {
				// A null array means nothing was picked: the list is cleared and the type falls
				// back to TRANSMISSION. An empty array leads to the same type, but with an empty
				// list.
				boolean isEmpty2 = array == null;
				if (isEmpty2) {
					model.setServiceList(null);
					if (cardInfo != null)
						cardInfo.removeServiceForms(RentalType.BUGASERVICE);
					dataProvider = TransmissionType.TRANSMISSION;
				} else {
					// Previously added service forms are removed before the new selection is
					// applied, so repeated picks do not stack.
					if (cardInfo != null)
						cardInfo.removeServiceForms(RentalType.BUGASERVICE);
					ServiceItem[] objInto = new ServiceItem[array.length];
					for (int i = 0; i < array.length; i++) objInto[i] = (ServiceItem) array[i];
					ArrayList<ServiceItem> items = new ArrayList<>(Arrays.asList(objInto));
					Collections.sort(items, (a, b) -> compareByOrderDesc(a, b));
					model.setServiceList(items);
					boolean isEmpty3 = false;
					// BUGASERVICE is chosen when at least one selected item has a non-null code.
					for (ServiceItem item : items) {
						if (item.getCode() != null) {
							isEmpty3 = true;
							break;
						}
					}
					dataProvider = isEmpty3 ? TransmissionType.BUGASERVICE : TransmissionType.TRANSMISSION;
				}

				refreshDetailViews();
			}
		}
	}

	private void refreshScreen2() {
		clearInputs();
		updateButtons();
		addressInput.clearFocus();
		//업데이트에 따른 스크롤뷰 맨 위로 올림
		findViewById(2131298382).scrollTo(0, 0);
		// A member with base plan info loads the base plan's model and spec codes instead of the
		// current model's.
		loadPlanDetails(hasMembership && basePlanInfo != null ? basePlanInfo.getModelCode() : model.getModelCode(), hasMembership && basePlanInfo != null ? basePlanInfo.getSpecCode() : model.getSpecCode(), getIntent().getIntExtra("phoneColorIndex", 0), true);
		refreshScreen();
		detailPresenter.loadData(Carrier.toKey(carrier));
	}

	/**
	 * @param show true 인 경우 보여지며, false 인 경우 보여지지 않음.
	 */
	private void setSpecVisible(boolean show) {
		if (!show) {
			binding.specSection.specTitle.setVisibility(View.GONE);
			binding.specSection.specContent.setVisibility(View.GONE);
		} else {
			binding.specSection.specTitle.setVisibility(View.VISIBLE);
			binding.specSection.specContent.setVisibility(View.VISIBLE);
		}
	}


	private void showPlanDialog(String planCode, String planName, int amount, ModelType modelType) {
		OptionDialog dialog = new OptionDialog.Builder(carrier).build();
		dialog.setOnConfirm((index, option) -> applyTvPlanSelection(planName, planCode, amount, modelType, index, option));
		dialog.show(getSupportFragmentManager(), OptionDialog.class.getName());
	}

	static boolean checkPlanAllowed(MobileDetailActivity activity, CardOption data) {
		return activity.checkBenefit(data);
	}


	private void addPlanItem(ViewGroup parent, ServiceItem item, String serviceTitle, boolean isFirst) {
		final ViewGroup item2 = (ViewGroup) View.inflate(context, R.layout.item_detail_mobile_option, null);
		String name = item.getName();
		int price = item.getPrice();

		((TextView) item2.findViewById(R.id.title8)).setText(name);
		((TextView) item2.findViewById(R.id.title2)).setText(formatWonPrice(price, false));
		item2.findViewById(R.id.leftIcon).setOnClickListener(v -> onServiceClick(item, v));
		item2.findViewById(R.id.title)
				.setOnClickListener(v -> onServiceItemClick(item, serviceTitle, v));

		TextView smallLabel = item2.findViewById(R.id.title);
		PlanInfo info = item.getDiscount();
		String smallLabelText;
		int maxLines;

		if (info != null) {
			if (!StringUtil.isEmpty(info.getDate())) {
				String remaining = StringUtil.formatRemaining(info, getBirthCalendar());
				// A "-1" result from formatRemaining is shown as "유지" instead of a date.
				smallLabelText = remaining.equals("-1") ? "유지" : remaining + " 이후 해지 가능";
			} else {
				smallLabelText = "";
			}
			String second = info.getNote();

			// The date label and the note share one view: whichever exists fills one line, and
			// both together take two lines.
			if (!StringUtil.isEmpty(smallLabelText) && StringUtil.isEmpty(second)) {
				maxLines = 1;
			} else if (StringUtil.isEmpty(smallLabelText) && !StringUtil.isEmpty(second)) {
				maxLines = 1;
				smallLabelText = second;
			} else if (!StringUtil.isEmpty(smallLabelText) && !StringUtil.isEmpty(second)) {
				smallLabelText += "\n" + second;
				maxLines = 2;
			} else {
				maxLines = 1;
				smallLabelText = "";
			}
		} else {
			smallLabelText = "";
			maxLines = 1;
		}

		smallLabel.setText(smallLabelText);
		smallLabel.setMaxLines(maxLines);

		if (item instanceof SelectionListener && ((SelectionListener) item).getLink() != null) {

			// Linked items keep the text inside the braces and lose only the brace characters,
			// unlike the branch below that removes whole sections.
			String limit = item.getDescription();
			limit = limit.replace("{", "");
			limit = limit.replace("}", "");
			Spanned spanned = StringUtil.toHtml(limit);
			((TextView) item2.findViewById(2131299802)).setText(spanned);
		} else {

			// 설명에서 {...} 구간을 (앞의 줄바꿈과 함께) 제거한다
			StringBuilder sb = new StringBuilder(item.getDescription());
			// Each pass cuts from the first "{" through the first "}" and also drops a "\r\n"
			// directly before that brace. For example, "A\r\n{x}B{y}" becomes "AB". The loop runs
			// while both braces remain anywhere in the text.
			while (sb.toString().contains("{") && sb.toString().contains("}")) {
				int startLoc = sb.indexOf("{");
				// This is true only when the first "{" is immediately preceded by "\r\n", since
				// indexOf also returns the first occurrence.
				if (sb.indexOf("\r\n{") == startLoc - 2)
					startLoc = startLoc - 2;
				int endLoc = sb.indexOf("}");
				sb.replace(startLoc, endLoc + 1, "");
			}
			String str = sb.toString();
			// Line breaks left outside the brace sections are removed too. After that, a single
			// trailing "<br />" is cut.
			str = str.replace("\r\n", "");
			if (str.endsWith("<br />"))
				str = str.substring(0, str.lastIndexOf("<br />"));

			Spanned spanned = StringUtil.toHtml(str);
			((TextView) item2.findViewById(2131299802)).setText(spanned);
		}


		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (isFirst)
			rootParams.setMargins(0, (int) 1, 0, 0);
		item2.setLayoutParams(rootParams);
		parent.addView(item2);

		// Posting delays the measurement until the row has been laid out.
		item2.post(() -> measureRow(item2));
	}

	private boolean isSelectionEmpty() {
		// Members never count as having no selection, even without a phone value.
		return (!hasMembership && StringUtil.isEmpty(model.getPhone()));
	}

	private void openServicePicker(View view) {
		ServiceSelector.Builder builder = new ServiceSelector.Builder(carrier, accountInfo, ServiceListType.LIST_SERVICE);
		ServiceSelector selector = (ServiceSelector) builder.build();
		selector.setOnSelected(array -> applySelectedPlans(array), model.getServiceList());
		selector.show(getSupportFragmentManager(), ServiceSelector.class.getName());
	}

	private static void applyConstraints(ConstraintLayout layout) {
		androidx.constraintlayout.widget.d_2 constraintSet = new androidx.constraintlayout.widget.d_2();
		constraintSet.g(layout);

		constraintSet.c(layout);
	}

	private void layoutPhoneImage(boolean hasImage, View imageView) {
		View parent = (View) addressInput.getParent();
		View target = findViewById(R.id.labelHeader);
		androidx.constraintlayout.widget.d_2 constraintSet = buildConstraints();
		// 이미지가 약 1:1.414 비율보다 넓은 경우
		if (hasImage && (double) imageView.getWidth() / imageView.getHeight() > 0.7070707070707071) {
			//Image 너비 계산
			imageView.setLayoutParams(new FrameLayout.LayoutParams((int) (imageView.getHeight() * 0.7070707070707071 * 0.98), FrameLayout.LayoutParams.WRAP_CONTENT));
			//Page 여백 계산
			int sideMargin = getResources().getDimensionPixelSize(2131165378) * 3;

			// The value passed is half of the image width minus three side margins. With a 16 px
			// margin: (692 − 48) × 0.5 = 322.
			constraintSet.m(R.id.imageLabel, (int) ((int) (imageView.getHeight() * 0.7070707070707071 * 0.98 - sideMargin) * 0.5));
			constraintSet.k(R.id.imageLabel, 0);
			constraintSet.h(R.id.imageLabel, 3, R.id.labelHeader, 3);
			constraintSet.h(R.id.imageLabel, 4, R.id.labelHeader, 4);
			constraintSet.h(R.id.imageLabel, 7, 0, 7);
			constraintSet.A(R.id.imageLabel, 6, getResources().getDimensionPixelSize(2131165378));
		}


		//Page 여백 계산
		int sideMargin = getResources().getDimensionPixelSize(2131165378) * 3;
		// For example, a 1080 px screen with a 16 px margin gives 1032, and half of it (516) goes
		// to labelHeader.
		int optimizeWidth = StringUtil.getScreenWidth(getWindowManager()) - sideMargin;

		androidx.constraintlayout.widget.d_2 billingSet = new androidx.constraintlayout.widget.d_2();
		billingSet.g(billingLayout);
		billingSet.m(R.id.labelHeader, (int) ((optimizeWidth * 0.5)));
		billingSet.k(R.id.labelHeader, -2);
		billingSet.h(R.id.labelHeader, 3, R.id.deviceLabel, 4);
		billingSet.h(R.id.labelHeader, 4, 0, 4);
		billingSet.h(R.id.labelHeader, 6, 0, 6);
		billingSet.h(R.id.labelHeader, 7, R.id.imageLabel, 6);

		billingSet.c(billingLayout);

		if (hasImage) {
			int additional = getResources().getDimensionPixelSize(2131166104);
			int minHeight = measureTextHeight(addressInput) + additional;

			// With an image, the heights only grow to fit the input text plus extra space; they
			// are never reduced here.
			if (minHeight > target.getHeight()) {
				ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
				layoutParams.height = minHeight;
				target.getLayoutParams().height = minHeight;
				addressInput.getLayoutParams().height = minHeight;
			}
			((LinearLayout) target).setGravity(Gravity.TOP);
		} else {
			addressInput.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			parent.getLayoutParams().height = 0;
			target.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			((LinearLayout) target).setGravity(Gravity.CENTER);
		}

		// All three views are re-laid out so the changed heights take effect together.
		addressInput.requestLayout();
		parent.requestLayout();
		target.requestLayout();
	}


	private void openMobileSheet(List items) {
		Navigator.sheet.open(getSupportFragmentManager(), SheetType.MOBILE, new ArrayList<>(items), carrier, accountInfo);
	}

	static boolean canSubmit(MobileDetailActivity activity) {
		return activity.hasEmergencyPlan();
	}

	private void addFeeItem(ViewGroup parent, String title, String desc, int amount, boolean isFirst) {
		final ViewGroup item2 = (ViewGroup) View.inflate(context, R.layout.item_options, null);
		((TextView) item2.findViewById(R.id.title6)).setText(Html.fromHtml(title));
		((TextView) item2.findViewById(R.id.title7)).setText(desc);
		((TextView) item2.findViewById(R.id.title5)).setText(Html.fromHtml("<small>(VAT 포함)</small> " + formatWonPrice(amount, false)));

		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (isFirst)
			rootParams.setMargins(0, (int) 1, 0, 0);
		item2.setLayoutParams(rootParams);
		parent.addView(item2);

	}

	/**
	 * 혜택조건 체크
	 *
	 * @param info 혜택정보
	 * @return boolean
	 */
	private boolean isOptionAvailable(BenefitInfo info) {

		// The result is decided by these two arrays. If the names array is non-null, it alone
		// decides: false when any entry is empty or equals the spec code, otherwise true, and the
		// codes result is discarded. Only when names is null does the codes check apply: false on
		// an empty or matching entry. With both arrays null the answer is true.
		boolean cardSet = true;

		String[] grades = info.getCodes();
		String[] ages = info.getNames();

		if (grades != null) {
			for (String grade : grades) {
				if (StringUtil.isEmpty(grade) || (!StringUtil.isEmpty(grade) && grade.equals(model.getSpecCode()))) {
					cardSet = false;
					break;
				}
			}
		}

		if (ages != null) {
			for (String age : ages) {
				if (StringUtil.isEmpty(age) || (!StringUtil.isEmpty(age) && age.equals(model.getSpecCode())))
					return false;
			}
			return true;
		}

		return cardSet;
	}

	private void applyLinkedService(SelectionListener item, String label, String code, String value) {
		// A null item is replaced with an empty one and applied without the device check. A
		// non-null item requires a selected device.
		if (item == null) {
			item = new SelectionListener();
		} else if (isSelectionEmpty()) {
			ToastUtils.show(context, "단말기를 선택해주세요!");
			return;
		}
		model.setLinkedService(item);
		refreshDetailViews();
	}

	private void onPlanChosen(PlanSelection plan) {
		applyPlanSelection(plan);
	}

}
