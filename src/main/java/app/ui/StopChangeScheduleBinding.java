/*
 * Binds the schedule dialog: a title, a description and a date text, day and month radio buttons
 * each paired with a number field, and cancel and save buttons. inflate creates the
 * stop_change_schedule layout and the constructor looks up every view once.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the schedule dialog (layout stop_change_schedule). */
public final class StopChangeScheduleBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvStandardChangeScheduleTitle;
  public final TextView tvStandardChangeScheduleDescription;
  public final TextView tvStandardChangeScheduleDate;
  public final RadioButton rbStandardChangeScheduleDay;
  public final RadioButton rbStandardChangeScheduleMonth;
  public final EditText etStandardChangeScheduleDayNumber;
  public final EditText etStandardChangeScheduleMonthNumber;
  public final View btnStandardCancel;
  public final View btnStandardSave;

  /**
   * Each field comes from findViewById on the root, so an id missing from the layout leaves that
   * field null; the radio buttons and their number fields are separate lookups that are not linked
   * here.
   */
  private StopChangeScheduleBinding(View root) {
    rootView = root;
    tvStandardChangeScheduleTitle = root.findViewById(R.id.tvStandardChangeScheduleTitle);
    tvStandardChangeScheduleDescription = root.findViewById(R.id.tvStandardChangeScheduleDescription);
    tvStandardChangeScheduleDate = root.findViewById(R.id.tvStandardChangeScheduleDate);
    rbStandardChangeScheduleDay = root.findViewById(R.id.rbStandardChangeScheduleDay);
    rbStandardChangeScheduleMonth = root.findViewById(R.id.rbStandardChangeScheduleMonth);
    etStandardChangeScheduleDayNumber = root.findViewById(R.id.etStandardChangeScheduleDayNumber);
    etStandardChangeScheduleMonthNumber = root.findViewById(R.id.etStandardChangeScheduleMonthNumber);
    btnStandardCancel = root.findViewById(R.id.btnStandardCancel);
    btnStandardSave = root.findViewById(R.id.btnStandardSave);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Attach is false while inflating, and the root is added afterwards only when attachToParent is
   * true, which then needs a non-null parent.
   */
  public static StopChangeScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_change_schedule, parent, false);
    if (attachToParent) parent.addView(root);
    return new StopChangeScheduleBinding(root);
  }
}
