/*
 * Lets the user pick a carrier, a line number and, for one carrier, a plan option, then reports
 * the choice through SelectionListener. Builder writes every setting into fragment arguments,
 * storing the carrier list as a count plus one key per index, and onCreate reads them back into
 * fields. onViewCreated builds carrier tiles, or the two-option view when LG is first in the list,
 * plus one button per AddonItem. Click handlers on those views update selectedCarrier, sohoType
 * and selectedIndex, which the OK handler checks and passes on.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.core.monkeysphone.R;
import common.StringUtil;
import common.ToastUtils;

import model.AddonItem;
import model.ChargeType;

import telecom.Carrier;
import common.RecreatedDialogs;

/**
 * Telecom, count, additional option picker dialog
 */
public class TelecomPickerDialog extends BaseDialogFragment {

	/**
	 * Filled in onCreate from the stored count and per-index entries; the order matches the Builder's
	 * list.
	 */
	Carrier[] carriers;
    /**
     * selectedCarrier starts as the Builder's first list entry and changes on tile or option
     * clicks. selectedSubCarrier comes only from the arguments and is passed through unchanged.
     */
    Carrier selectedCarrier, selectedSubCarrier;
	/**
	 * Replaced in onCreate by the array from the arguments; that array's length sets how many line
	 * buttons are drawn.
	 */
	AddonItem[] items = new AddonItem[5];
	/**
	 * Zero-based index of the chosen line button. It is set from the arguments and changed by line
	 * button taps.
	 */
	int selectedIndex = 0;
	/**
	 * Changed only by the LG options view. The initial value from the arguments is always NORMAL.
	 */
	ChargeType sohoType = ChargeType.NORMAL;
	String message = "결합정보가 확인됩니다. 연동하시겠습니까?";
	boolean selectTelecom, selectYogum;
	LinearLayout carrierContainer, countContainer;
	SelectionListener selectionListener;
	View.OnClickListener extraClickListener;
	private static String messageKey = "_P_MESSAGE";
	private static String selectedPositionKey = "_P_SELECTED_POSITION";
	private static String isSelectTelecomKey = "_P_IS_SELECT_TELECOM";
	private static String isSelectYogumKey = "_P_IS_SELECT_YOGUM";
	private static String selectedTelecomKey = "_P_SELECTED_TELECOM";
	private static String selectedSubtelecomKey = "_P_SELECTED_SUBTELECOM";
	private static String listSizeKey = "_P_LIST_SIZE";
	/**
	 * build and onCreate both append the index to this same prefix, so the per-carrier keys match
	 * on both sides.
	 */
	private static String listItemKeyPrefix = "_P_LIST_ ";
	private static String yogumListKey = "_P_YOGUM_LIST";

	/**
	 * Called from OK only after validation passes.
	 */
	public interface SelectionListener {
		void onSelected(Carrier carrier, Carrier subCarrier, int position, ChargeType sohoType);
	}

	public static class Builder {
		String message;
		int selectedIndex = 0;
		Carrier[] telecomList;
		Carrier selectedTelecom, selectedSubTelecom;
		boolean selectTelecom, selectYogum;
		AddonItem[] items;

		/**
		 * setTelecomList must be called first, because build reads the list length.
		 */
		public TelecomPickerDialog build() {

			Bundle args = new Bundle();
			args.putString(TelecomPickerDialog.getMessageKey(), message);
			args.putInt(TelecomPickerDialog.getSelectedPositionKey(), selectedIndex);
			args.putBoolean(TelecomPickerDialog.getSelectTelecomKey(), selectTelecom);
			args.putBoolean(TelecomPickerDialog.getSelectYogumKey(), selectYogum);
			args.putSerializable(TelecomPickerDialog.getSelectedTelecomKey(), selectedTelecom);
			args.putSerializable(TelecomPickerDialog.getSelectedSubtelecomKey(), selectedSubTelecom);
			// The count is stored next to one key per carrier, so onCreate can rebuild the array in the
			// same order.
			args.putInt(TelecomPickerDialog.getListSizeKey(), telecomList.length);

			for (int i = 0; i < telecomList.length; i++)
				args.putSerializable(TelecomPickerDialog.getListItemKey() + i, telecomList[i]);

			args.putParcelableArray(TelecomPickerDialog.getYogumListKey(), items);
			args.putSerializable("_P_SOHO_TYPE", ChargeType.NORMAL);

			TelecomPickerDialog dialog = new TelecomPickerDialog();
			dialog.setArguments(args);

			return dialog;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setSelectedIndex(int index) {
			this.selectedIndex = index;
		}

		/**
		 * The first carrier becomes the preselected one, so the list must not be empty.
		 */
		public void setTelecomList(Carrier[] list) {
			selectedTelecom = list[0];
			telecomList = list;
		}

		public void setSelectTelecom(boolean b) {
			this.selectTelecom = b;
		}

		public void setSelectYogum(boolean b) {
			this.selectYogum = b;
		}

		public void setItems(AddonItem[] list) {
			this.items = list;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RecreatedDialogs.closeIfRecreated(this, savedInstanceState, true);
		Bundle args = getArguments();
		message = args.getString(messageKey);
		selectedIndex = args.getInt(selectedPositionKey);
		selectTelecom = args.getBoolean(isSelectTelecomKey);
		selectYogum = args.getBoolean(isSelectYogumKey);

		selectedCarrier = (Carrier) StringUtil.getSerializable(args, selectedTelecomKey, Carrier.class);
		selectedSubCarrier = (Carrier) StringUtil.getSerializable(args, selectedSubtelecomKey, Carrier.class);

		// The length comes from the stored count. A missing count reads as 0 and gives an empty
		// array, which hides the carrier row in onViewCreated.
		carriers = new Carrier[args.getInt(listSizeKey)];
		sohoType = (ChargeType) StringUtil.getSerializable(args, "_P_SOHO_TYPE", ChargeType.class);
		for (int i = 0; i < carriers.length; i++)
			carriers[i] = (Carrier) StringUtil.getSerializable(args, listItemKeyPrefix + i, Carrier.class);

		Parcelable[] yogumList = (Parcelable[]) StringUtil.getParcelableArray(args, yogumListKey, AddonItem.class);
		// Copied element by element into an AddonItem array, because the stored array comes back
		// typed as Parcelable.
		items = new AddonItem[yogumList.length];
		for (int i = 0; i < yogumList.length; i++)
			items[i] = (AddonItem) yogumList[i];

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_telecom_picker, container, false);
	}

	static String getMessageKey() {
		return messageKey;
	}

	static String getSelectedPositionKey() {
		return selectedPositionKey;
	}

	static String getSelectTelecomKey() {
		return isSelectTelecomKey;
	}

	static String getSelectYogumKey() {
		return isSelectYogumKey;
	}

	static String getSelectedTelecomKey() {
		return selectedTelecomKey;
	}

	static String getSelectedSubtelecomKey() {
		return selectedSubtelecomKey;
	}

	static String getListSizeKey() {
		return listSizeKey;
	}

	static String getListItemKey() {
		return listItemKeyPrefix;
	}

	static String getYogumListKey() {
		return yogumListKey;
	}

	public void setExtraClickListener(View.OnClickListener listener) {
		extraClickListener = listener;
	}

	public void setSelectionListener(SelectionListener listener) {
		selectionListener = listener;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		carrierContainer = getView().findViewById(R.id.dialog_telecom_container);
		countContainer = getView().findViewById(R.id.dialog_count_container);
		TextView tvMessage = getView().findViewById(R.id.title_tv);

		// The carrier row appears only when it is requested and there is at least one carrier to
		// show.
		if (selectTelecom && carriers.length > 0)
			addCarrierViews();
		else
			carrierContainer.setVisibility(View.GONE);

		if (selectYogum) {
			countContainer.setVisibility(View.VISIBLE);
			addCountViews();
		} else
			countContainer.setVisibility(View.GONE);

		tvMessage.setText(message);

		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel shares this listener and only reaches dismiss() with no callback. OK with no
				// listener also closes without a callback.
				if (view.getId() == R.id.ok_btn) {
					if (selectionListener != null) {

						// The toast shows here, but the code still falls through to dismiss(), so
						// the dialog closes without a callback.
						if (selectedCarrier == null) {
							ToastUtils.show(getContext(), "통신사를 선택해주세요.");
						} else {

							// Validation runs only when the carrier row has content. When the row
							// is hidden, the preset carrier is reported as it is.
							if (carrierContainer.getChildAt(0) != null) {

								boolean isCarrierSelected = false;
								String carrierMsg = "";

								// LG mode (LG first in the list, as addCarrierViews decides): child 0
								// is the options view, whose root is a ConstraintLayout. Any selected
								// child inside it counts as a choice. An LG tile among others is tile
								// mode.
								if (carriers[0] == Carrier.LG) {
									// Scans the direct children of the options view and stops at
									// the first selected one.
									for (int i = 0; i < ((ConstraintLayout) carrierContainer.getChildAt(0)).getChildCount(); i++) {
										isCarrierSelected = ((ConstraintLayout) carrierContainer.getChildAt(0)).getChildAt(i).isSelected();
										if (isCarrierSelected) {
											break;
										}
									}
									carrierMsg = "연동할 상담을 선택해주세요";
								} else if (Carrier.isListSelectable(selectedCarrier)) {
									// Tile mode is reached only when the current carrier is
									// list-selectable, and any selected tile counts.
									// setTelecomList presets the first carrier without marking its
									// tile. In that case, tapping OK without touching a tile shows
									// the toast.
									for (int i = 0; i < carrierContainer.getChildCount(); i++) {
										isCarrierSelected = carrierContainer.getChildAt(i).isSelected();
										if (isCarrierSelected) {
											break;
										}
									}
									carrierMsg = "연동할 통신사를 선택해주세요";
								}
								// An empty message means neither branch ran, so no choice is
								// required.
								if (!isCarrierSelected && !StringUtil.isEmpty(carrierMsg)) {
									ToastUtils.show(context, carrierMsg);
									// Returning here skips dismiss(), so the dialog stays open for the
									// user to pick.
									return;
								}
							}

							// Reports the carrier, sub carrier, chosen line index and charge type
							// as they stand at this moment.
							selectionListener.onSelected(selectedCarrier, selectedSubCarrier, selectedIndex, sohoType);
						}
					}
				}
				dismiss();
			}
		};
		getView().findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
		getView().findViewById(R.id.ok_btn).setOnClickListener(clickListener);
		// Detail always closes after forwarding the click, whether or not a listener is set.
		getView().findViewById(R.id.detail_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (extraClickListener != null)
					extraClickListener.onClick(v);
				dismiss();
			}
		});
	}

	/**
	 * Each tile has weight 1 and zero width, so the tiles split the row equally. Every tile except
	 * the first gets a left margin as the gap.
	 */
	private View createCarrierItem(Carrier carrier, boolean applyLeftMargine) {
		Context ctx = getContext();
		int margin = ctx.getResources().getDimensionPixelSize(R.dimen.margin_smaller);

		LinearLayout itemView = new LinearLayout(ctx);
		itemView.setLayoutParams(new LinearLayout.LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.rounding_editbox_height), 1));
		itemView.setOrientation(LinearLayout.HORIZONTAL);
		itemView.setGravity(Gravity.CENTER);
		itemView.setBackgroundResource(R.drawable.radio_ic_white_bg);
		itemView.setPadding(margin, margin, margin, margin);
		if (applyLeftMargine) {
			LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) itemView.getLayoutParams();
			layout.setMargins(margin, 0, 0, 0);
		}

		ImageView ivLogo = new ImageView(ctx);
		ivLogo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ivLogo.setImageResource(carrier.getLogoResId());

		itemView.addView(ivLogo);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the selected tile does nothing. Otherwise the tile is marked, every
				// sibling is cleared radio-style, and its carrier becomes the selection without
				// touching sohoType.
				if (view.isSelected())
					return;
				view.setSelected(true);
				ViewGroup vg = (ViewGroup) view.getParent();
				for (int i = 0; i < vg.getChildCount(); i++) {
					vg.getChildAt(i).setSelected(view.equals(vg.getChildAt(i)));
				}
				selectedCarrier = carrier;
			}
		});

		return itemView;
	}

	/**
	 * The two options are mutually exclusive and both map to the given carrier; they differ only
	 * in the charge type they set.
	 */
	private View buildSubCarrierOptions(Carrier carrier) {
		View v = View.inflate(getContext(), R.layout.layout_carrier_addon_options, null);

		View radio1Item = v.findViewById(R.id.item1);
		View radio2Item = v.findViewById(R.id.item2);

		final View[] options = {radio1Item, radio2Item};

		for (int i = 0; i < options.length; i++) {
			final int position = i;
			options[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Re-tapping the chosen option is ignored. Otherwise exactly one option ends
					// up selected before sohoType is derived from it.
					if (view.isSelected())
						return;
					for (int i1 = 0; i1 < options.length; i1++) {
						options[i1].setSelected(i1 == position);
					}
					// the second option marks the SOHO plan
					sohoType = options[1].isSelected() ? ChargeType.SOHO : ChargeType.NORMAL;
					selectedCarrier = carrier;
				}
			});
		}

		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return v;
	}

	/**
	 * LG first means LG mode: only the options view for that carrier is added, and any other
	 * carriers in the list are not shown.
	 */
	private void addCarrierViews() {
		Carrier carrier = carriers[0];
		if (carrier != Carrier.LG) {
			for (int i = 0; i < carriers.length; i++) {
				View carrierItem = createCarrierItem(carriers[i], i != 0);
				carrierContainer.addView(carrierItem);
			}
		} else {
			View jevView = buildSubCarrierOptions(carrier);
			carrierContainer.addView(jevView);
		}
	}

	private void addCountViews() {
		for (int i = 0; i < items.length; i++) {
			final int position = i;
			TextView button = new TextView(getContext());
			// -1 is MATCH_PARENT, so each line button fills the column width.
			button.setLayoutParams(new LinearLayout.LayoutParams(-1, getContext().getResources().getDimensionPixelSize(R.dimen.button_height)));
			button.setGravity(Gravity.CENTER);
			button.setMaxLines(1);
			button.setEllipsize(TextUtils.TruncateAt.END);
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_small));
			button.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_button_text_color));

			button.setHint((i + 1) + "회선");
			button.setHintTextColor(0xffaaaaaa);

			// An item without a label gets a plain white button with empty text, so only its
			// numbered hint shows.
			if (items[i] == null || StringUtil.isEmpty(items[i].getLabel())) {
				button.setBackgroundColor(0xFFFFFFFF);
			} else {
				button.setBackgroundResource(R.drawable.rounding_gray);
				button.setText((i + 1) + "회선 (" + items[i].getLabel() + ")");
			}
			// The preset index is marked even when that button has no label.
			button.setSelected(i == selectedIndex);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TextView button = (TextView) view;
					// Buttons without text ignore taps, because the hint does not count as text.
					// With items [A, null, B], only the first and third can be chosen.
					if (view.isSelected() || button.getText().length() <= 0)
						return;
					view.setSelected(true);
					ViewGroup vg = (ViewGroup) view.getParent();
					for (int i = 0; i < vg.getChildCount(); i++) {
						vg.getChildAt(i).setSelected(view.equals(vg.getChildAt(i)));
					}
					selectedIndex = position;
				}
			});

			countContainer.addView(button);
		}
	}

	@Override
	protected int getDialogWidth() {
		// Sixty percent of the screen width, truncated: 1080 pixels gives 648.
		return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.6f);
	}

	@Override
	protected int getDialogHeight() {
		return LinearLayout.LayoutParams.WRAP_CONTENT;
	}
}
