/*
 * Drives a contact entry form. bindViews looks up the date, contact, photo, phone and name views
 * and installs their listeners, and it must run before the other methods that touch those views.
 * The form keeps its values in view tags: the date view holds the chosen Calendar, the phone field
 * holds its digits without hyphens, and the photo view holds the absolute path of a saved
 * signature image. The contact row and loadDefaultContact both fetch the member's saved contacts
 * through requestMemberInfo and report the chosen name and phone to the ValueListener. Date picks
 * are limited to today or later, and each accepted pick is forwarded to the optional date
 * listener.
 */
package app.core.monkeysphone;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import app.dialog.SimpleDialogFragment;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import loader.RequestLoader;

import signature.SignaturePadDialog;

import common.DeviceIdHelper;
import app.util.DialogResultListener;
import common.StringUtil;
import common.ToastUtils;

import data.ArrayUtils;
import data.ContactData;
import model.DialogArgs;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import listdialog.ListSelectDialog;

public class ContactFormView {

    /**
     * Receives the contact name and phone picked or loaded for the form; the phone is empty for
     * the clear entry and for a manually typed name.
     */
    public interface ValueListener {
        void onValuesChanged(String name, String phone);
    }

    private AppCompatActivity activity;
    /**
     * Its tag holds the absolute path of the saved signature file, or null when there is none.
     */
    private ImageView photoView;
    /**
     * Shows the date as text; its tag holds the Calendar read by getSelectedDate.
     */
    private TextView dateView;
    private TextView contactView;
    private EditText nameEdit;
    /**
     * Its tag holds the typed number with hyphens removed, refreshed on every text change.
     */
    private EditText phoneEdit;

    private DatePickerDialog.OnDateSetListener dateListener;
    private ValueListener valueListener;

    public ContactFormView(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens a date dialog that starts on today; a date earlier than the moment the dialog opened
     * shows a toast and reopens the dialog, so listener only ever receives today or a later day.
     */
    private void showDatePicker(Activity activity, DatePickerDialog.OnDateSetListener listener) {
        Calendar today = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // datePicked keeps the current time of day, which is later than the today
                // snapshot, so picking today itself passes the check while yesterday fails.
                Calendar datePicked = Calendar.getInstance();
                datePicked.set(year, month, dayOfMonth);

                if (datePicked.before(today)) {
                    ToastUtils.showToast(activity, "이전 날짜로 설정할 수 없습니다. 다시 설정해주세요.");
                    showDatePicker(activity, listener);
                } else {
                    listener.onDateSet(view, year, month, dayOfMonth);
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));

        dialog.show();
    }

    /**
     * Returns a new Calendar copied from the date view's tag, so callers can change it without
     * touching the form; with no tag, a tag that is not a Calendar, or before bindViews has run,
     * the exception is caught and it returns the current time.
     */
    public Calendar getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        try {
            if (dateView.getTag() != null) {
                calendar.setTime(((Calendar) dateView.getTag()).getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Loads the logged-in member's contact record, keyed by the stored member index, and hands it
     * to callback; a result other than "Y" gives null, which both callers allow for.
     */
    protected void requestMemberInfo(ContactCallback callback) {
        BaseLoader memberLoader = new RequestLoader(activity, RequestLoader.Type.MEMBER_VIEW) {
            @Override
            public void onResult(int resultCode, DetailState detailState) {
                ContactData data = null;

                if (detailState.getResult().equals("Y")) {
                    // Only the first element of the result list is used, cast to ContactData.
                    data = (ContactData) detailState.getList().get(0);
                }

                if (callback != null) {
                    callback.onContactsLoaded(data);
                }
            }
        };

        memberLoader.addParam("m_idx", DeviceIdHelper.getMemberIdx(activity));
        memberLoader.execute(true, true);
    }

    /**
     * Resets the photo, phone and name, then sets today's date and reloads the default contact,
     * which reports new values to the ValueListener once the request returns.
     */
    public void clearFields() {
        photoView.setTag(null);
        photoView.setImageBitmap(null);

        phoneEdit.setText("");
        phoneEdit.clearFocus();
        nameEdit.setText("");
        nameEdit.clearFocus();

        // Moving focus to the photo view leaves neither text field focused after the reset.
        photoView.requestFocus();

        setDate(Calendar.getInstance());
        loadDefaults();
    }

    public void setDateListener(DatePickerDialog.OnDateSetListener dateListener) {
        this.dateListener = dateListener;
    }

    public void setNameAndPhone(String name, String phone) {
        if (nameEdit != null) {
            nameEdit.setText(name);
        }

        if (phoneEdit != null) {
            phoneEdit.setText(phone);
        }
    }

    /**
     * Formats as year-MM-dd from the zero-based month: month 0 becomes "01", 8 becomes "09" and 9
     * becomes "10"; day 5 becomes "05". The calendar object itself is stored as the tag.
     */
    public void setDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        dateView.setText(year + "-" + ((month < 9) ? "0" + (month + 1) : (month + 1)) + "-" + ((day < 10) ? ("0" + day) : day));
        dateView.setTag(calendar);
    }

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * Sets today's date and starts the asynchronous default contact load; the contact view and
     * listener change only when the request completes.
     */
    public void loadDefaults() {
        setDate(Calendar.getInstance());
        loadDefaultContact();
    }

    /**
     * Must be called once with the inflated form before the other methods, since most of them use
     * the view fields without a null check.
     */
    public void bindViews(View root) {
        dateView = root.findViewById(R.id.txt_form_date);
        contactView = root.findViewById(R.id.txt_form_contact);
        photoView = root.findViewById(R.id.img_form_customer_photo);
        phoneEdit = root.findViewById(R.id.edit_form_phone_number);
        nameEdit = root.findViewById(R.id.edit_form_name);

        dateView.setFocusableInTouchMode(false);
        contactView.setFocusable(false);

        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click fetches the contacts again instead of reusing an earlier result.
                requestMemberInfo(new ContactCallback() {
                    @Override
                    public void onContactsLoaded(ContactData contactData) {
                        // items holds the display list; indices maps each non-empty name back to
                        // its slot in the names array, so the phone can be read from the same
                        // slot.
                        List<String> items = new ArrayList<>();
                        List<Integer> indices = new ArrayList<>();
                        if (contactData != null) {
                            String[] names = contactData.getNames();
                            for (int i = 0; i < names.length; i++) {
                                if (!StringUtil.isEmpty(names[i])) {
                                    items.add(names[i]);
                                    indices.add(i);
                                }
                            }
                        }
                        // A fixed first entry clears the contact and a fixed last entry opens
                        // manual input; the names sit between them, shifted by one. Example: names
                        // {"A", "", "C"} give items {first, "A", "C", last} and indices {0, 2};
                        // tapping position 2 reads phones[indices.get(1)], which is phones[2].
                        items.add(0, "미적용");
                        items.add("직접입력");

                        ListSelectDialog dialog = new ListSelectDialog.Builder(ArrayUtils.toItems(items)).build();

                        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // When contactData is null the list holds only the two fixed
                                // entries, so the else branch, which dereferences contactData,
                                // cannot be reached.
                                if(position == 0 || position == items.size()-1) {
                                    if(position == 0) {
                                        contactView.setText("");

                                        if (valueListener != null) {
                                            valueListener.onValuesChanged("", "");
                                        }
                                    } else {
                                        DialogArgs args = new DialogArgs(1, true);
                                        args.setMessage("상담사를 입력해주세요.");

                                        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder("상담사 정보 입력", args);
                                        builder.setDescription("상담사를 입력해주세요.");

                                        SimpleDialogFragment dialog = builder.build();
                                        dialog.setResultListener(new DialogResultListener() {
                                            @Override
                                            public void onResult(DialogFragment dialogFragment, String[] values) {
                                                // The first returned value becomes the contact name,
                                                // and the phone is reported as empty.
                                                contactView.setText(values[0]);

                                                if (valueListener != null) {
                                                    valueListener.onValuesChanged(values[0], "");
                                                }

                                                dialogFragment.dismiss();
                                            }
                                        });
                                        dialog.show(activity.getSupportFragmentManager(), SimpleDialogFragment.class.getSimpleName());
                                    }
                                }

                                else {

                                    String name = items.get(position);
                                    // position - 1 undoes the shift added by the fixed first
                                    // entry.
                                    String phone = contactData.getPhones()[indices.get(position - 1)];

                                    contactView.setText(name);

                                    if (valueListener != null) {
                                        valueListener.onValuesChanged(name, phone);
                                    }
                                }
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), ListSelectDialog.class.getSimpleName());
                    }
                });
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the current text without hyphens, so "010-1234-5678" is kept as
                // "01012345678"; this also runs when the focus listener rewrites the text.
                phoneEdit.setTag(s.toString().replace("-", ""));
            }
        });
        // Switches between raw digits while editing and a formatted number when focus leaves;
        // nothing happens until the tag exists, which is after the first text change.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (phoneEdit.getTag() != null) {

                    if (hasFocus) {
                        phoneEdit.setText(phoneEdit.getTag().toString());
                    } else {
                        // Formatting uses the Korean country code, and a null result from
                        // PhoneNumberUtils becomes empty text.
                        String formatted = PhoneNumberUtils.formatNumber(phoneEdit.getTag().toString(), Locale.KOREA.getCountry()) == null ? ""
                                : PhoneNumberUtils.formatNumber(phoneEdit.getTag().toString(), Locale.KOREA.getCountry());
                        phoneEdit.setText(formatted);
                    }
                }
            }
        });
        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the done and next actions move focus to the name field; returning true
                // consumes every editor action, including other action ids.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    nameEdit.requestFocus();
                }
                return true;
            }
        });
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, dayOfMonth);

                        // Second check against the start of the current day. A rejected date leaves
                        // the text and tag untouched, and dateListener is not called.
                        Calendar startOfToday = Calendar.getInstance();
                        startOfToday.set(startOfToday.get(Calendar.YEAR), startOfToday.get(Calendar.MONTH), startOfToday.get(Calendar.DATE), 0, 0, 0);
                        if (calendar.before(startOfToday)) {
                            ToastUtils.showToast(activity, "오늘보다 이전으로 선택할 수 없습니다.\n개통일을 다시 선택해주세요.");
                            return;
                        }

                        // Uses the same padding as setDate; the stored tag keeps the current time
                        // of day from Calendar.getInstance.
                        dateView.setText(year + "-" + ((month < 9) ? "0" + (month + 1) : (month + 1)) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth));
                        dateView.setTag(calendar);

                        // The outer listener runs only for dates that passed both checks.
                        if (dateListener != null) {
                            dateListener.onDateSet(view, year, month, dayOfMonth);
                        }
                    }
                });
            }

        });

        // Initial text before any date is chosen is not zero-padded and sets no tag, so
        // getSelectedDate returns the current time until setDate or a pick stores one.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        dateView.setText(year + "-" + month + "-" + date);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignaturePadDialog dialog = SignaturePadDialog.newInstance();
                // Saving shows the file and records its path; clearing removes both.
                dialog.setOnSaved(saved -> loadPhoto(saved));
                dialog.setOnCleared(() -> clearPhoto());

                dialog.show(activity.getSupportFragmentManager(), SignaturePadDialog.class.getSimpleName());
            }

            private void loadPhoto(File saved) {
                // Memory caching is bypassed in both directions, so a signature saved again to the
                // same file shows its new content.
                Picasso.get().load(saved)
                        .fit()
                        .centerInside()
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(photoView);

                photoView.setTag(saved.getAbsolutePath());
            }

            private void clearPhoto() {
                photoView.setImageBitmap(null);
                photoView.setTag(null);
            }
        });
    }

    /**
     * Receives the contact record from requestMemberInfo, or null when the request result is not
     * "Y".
     */
    private interface ContactCallback {
        void onContactsLoaded(ContactData contactData);
    }

    /**
     * Reports the first saved name and phone as defaults; any failure, such as a null record or
     * empty arrays, is swallowed and leaves that value empty.
     */
    private void loadDefaultContact() {

        requestMemberInfo(new ContactCallback() {
            @Override
            public void onContactsLoaded(ContactData contactData) {
                String contact = "";
                String phone = "";

                try {
                    contact = contactData.getNames()[0];
                } catch (Exception e) {
                }

                try {
                    phone = contactData.getPhones()[0];
                } catch (Exception e) {
                }

                // The view shows empty text for a null or empty name, while the listener receives
                // contact as it is, which is null if names[0] is null.
                contactView.setText(StringUtil.isEmpty(contact) ? "" : contact);

                if (valueListener != null) {
                    valueListener.onValuesChanged(contact, phone);
                }
            }
        });
    }
}
