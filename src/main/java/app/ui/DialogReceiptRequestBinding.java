/*
 * Holds direct references to the receipt request form. These cover the dialog action buttons,
 * payment type and receipt category selectors, card entry fields, amount inputs, contact inputs
 * and a ConstraintLayout Group. Only inflate creates an instance. The private constructor then
 * resolves each view once with findViewById. Nothing checks those lookups, so a field stays null
 * when the layout lacks its ID.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the payment receipt request form (layout dialog_receipt_request). */
public final class DialogReceiptRequestBinding implements ViewBinding {
  /**
   * This is the layout root returned by inflate, even when it has also been added to a parent.
   */
  private final View rootView;
  /**
   * The dialog buttons are typed as plain View, so without a cast only View methods such as
   * setOnClickListener apply.
   */
  public final View btnDlgOk;
  public final View btnDlgCancel;
  public final View btnDlgClose;
  public final View btnDlgReset;
  public final ScrollView scrollView;
  public final TextView btnPaymentCardBrand;
  public final TextView btnPaymentCardLumpSum;
  public final TextView btnPaymentCardHalbu;
  /**
   * The payment type selectors are TextViews rather than a radio group, so this binding does not
   * make them mutually exclusive.
   */
  public final TextView btnPaymentTypeCash;
  public final TextView btnPaymentTypeCard;
  public final TextView btnPaymentTypeGift;
  public final TextView btnPaymentTypePoint;
  public final TextView btnReceiptCurrentMonth;
  public final TextView btnReceiptNonPayment;
  public final TextView btnReceiptHalbu;
  public final TextView btnReceiptPenalty;
  public final TextView btnReceiptPrePayment;
  public final TextView tvPaymentCardInfo;
  public final TextView tvTotalAmount;
  public final EditText etName;
  public final EditText etPhone;
  public final EditText etEmail;
  /**
   * Two independent sets of card number fields are looked up: four etPaymentCardNum boxes here and
   * two etCardNumberPart boxes below. Nothing here links the two sets.
   */
  public final EditText etPaymentCardNum1;
  public final EditText etPaymentCardNum2;
  public final EditText etPaymentCardNum3;
  public final EditText etPaymentCardNum4;
  public final EditText etCardNumberPart1;
  public final EditText etCardNumberPart2;
  public final EditText etExpiryMonth;
  public final EditText etExpiryYear;
  public final EditText etCurrentMonthAmount;
  public final EditText etNonPaymentAmount;
  public final EditText etHalbuAmount;
  public final EditText etPenaltyAmount;
  public final EditText etPrePaymentAmount;
  public final EditText etConsent;
  public final EditText etPassword;
  public final View line3;
  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so the card info
   * views can be shown or hidden with one call.
   */
  public final Group grpCardInfo;

  /**
   * findViewById searches the whole subtree under root, so IDs at any depth are found, and it
   * returns null for an ID not in the tree. Each assignment also casts to the field's type and
   * throws ClassCastException if the view at that ID is of another class.
   */
  private DialogReceiptRequestBinding(View root) {
    rootView = root;
    btnDlgOk = root.findViewById(R.id.btnDlgOk);
    btnDlgCancel = root.findViewById(R.id.btnDlgCancel);
    btnDlgClose = root.findViewById(R.id.btnDlgClose);
    btnDlgReset = root.findViewById(R.id.btnDlgReset);
    scrollView = root.findViewById(R.id.scrollView);
    btnPaymentCardBrand = root.findViewById(R.id.btnPaymentCardBrand);
    btnPaymentCardLumpSum = root.findViewById(R.id.btnPaymentCardLumpSum);
    btnPaymentCardHalbu = root.findViewById(R.id.btnPaymentCardHalbu);
    btnPaymentTypeCash = root.findViewById(R.id.btnPaymentTypeCash);
    btnPaymentTypeCard = root.findViewById(R.id.btnPaymentTypeCard);
    btnPaymentTypeGift = root.findViewById(R.id.btnPaymentTypeGift);
    btnPaymentTypePoint = root.findViewById(R.id.btnPaymentTypePoint);
    btnReceiptCurrentMonth = root.findViewById(R.id.btnReceiptCurrentMonth);
    btnReceiptNonPayment = root.findViewById(R.id.btnReceiptNonPayment);
    btnReceiptHalbu = root.findViewById(R.id.btnReceiptHalbu);
    btnReceiptPenalty = root.findViewById(R.id.btnReceiptPenalty);
    btnReceiptPrePayment = root.findViewById(R.id.btnReceiptPrePayment);
    tvPaymentCardInfo = root.findViewById(R.id.tvPaymentCardInfo);
    tvTotalAmount = root.findViewById(R.id.tvTotalAmount);
    etName = root.findViewById(R.id.etName);
    etPhone = root.findViewById(R.id.etPhone);
    etEmail = root.findViewById(R.id.etEmail);
    etPaymentCardNum1 = root.findViewById(R.id.etPaymentCardNum1);
    etPaymentCardNum2 = root.findViewById(R.id.etPaymentCardNum2);
    etPaymentCardNum3 = root.findViewById(R.id.etPaymentCardNum3);
    etPaymentCardNum4 = root.findViewById(R.id.etPaymentCardNum4);
    etCardNumberPart1 = root.findViewById(R.id.etCardNumberPart1);
    etCardNumberPart2 = root.findViewById(R.id.etCardNumberPart2);
    etExpiryMonth = root.findViewById(R.id.etExpiryMonth);
    etExpiryYear = root.findViewById(R.id.etExpiryYear);
    etCurrentMonthAmount = root.findViewById(R.id.etCurrentMonthAmount);
    etNonPaymentAmount = root.findViewById(R.id.etNonPaymentAmount);
    etHalbuAmount = root.findViewById(R.id.etHalbuAmount);
    etPenaltyAmount = root.findViewById(R.id.etPenaltyAmount);
    etPrePaymentAmount = root.findViewById(R.id.etPrePaymentAmount);
    etConsent = root.findViewById(R.id.etConsent);
    etPassword = root.findViewById(R.id.etPassword);
    line3 = root.findViewById(R.id.line3);
    grpCardInfo = root.findViewById(R.id.grpCardInfo);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached so that the binding wraps the layout root itself. parent must
   * be non-null when attachToParent is true.
   */
  public static DialogReceiptRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receipt_request, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogReceiptRequestBinding(root);
  }
}
