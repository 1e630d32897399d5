/*
 * Runs a feedback form that prefills the user's name and mobile number from shared preferences and
 * can also be prefilled from a tracked bus passed in the intent. The user chooses whether the
 * feedback is about a specific bus; if so, they either pick a date and time or pick a recently
 * tracked trip. Input is validated and sent as a FeedbackRequest through FeedbackPresenter, whose
 * results come back through onSuccess and onError keyed by request code. The shared mRequest
 * collects track data in setBusData, and sendData then overwrites its text fields and start time.
 * A non-empty mFromScreen locks every bus-specific control, and the screen's state is saved and
 * restored across recreation.
 */
package com.raltebex.best.bestapplication.ui.feedbackcomplaints;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.request.FeedbackRequest;
import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;
import com.raltebex.best.bestapplication.ui.maintenancerequest.RecentTrackAdapter;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click, spinner, view and error listener, so every callback in the form
 * lands in the methods below.
 */
public class FeedbackComplaintsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, FeedbackMvpView, ErrorCallback {

    @BindView(R.id.app_bar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.request_type_sp)
    Spinner mReqTypeSp;

    @BindView(R.id.name)
    TextInputEditText mName;

    @BindView(R.id.name_layout)
    CustomTextInputLayout mNameLayout;

    @BindView(R.id.mobile)
    TextInputEditText mMobile;

    @BindView(R.id.mobile_layout)
    CustomTextInputLayout mMobileLayout;

    @BindView(R.id.comments_layout)
    TextInputLayout mCommentsLayout;

    @BindView(R.id.comments)
    TextInputEditText mComments;

    @BindView(R.id.bus_layout)
    TextInputLayout mBusLayout;

    @BindView(R.id.bus_no)
    TextInputEditText mBusNo;

    @BindView(R.id.route_layout)
    TextInputLayout mRouteLayout;

    @BindView(R.id.route_no)
    TextInputEditText mRouteNo;

    @BindView(R.id.yes_specific_device)
    TextView mYesSpecificBus;

    @BindView(R.id.no_specific_device)
    TextView mNoSpecificBus;

    @BindView(R.id.date_time_layout)
    LinearLayout mDateTimeLayout;

    @BindView(R.id.specific_bus_layout)
    LinearLayout mSpecificBusLayout;

    @BindView(R.id.date_layout)
    LinearLayout mDateLayout;

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.date_error)
    TextView mDateError;

    @BindView(R.id.time_layout)
    LinearLayout mTimeLayout;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.time_error)
    TextView mTimeError;

    @BindView(R.id.submit)
    TextView mSubmit;

    @BindView(R.id.recent_track_layout)
    LinearLayout mRecentTrackLayout;

    @BindView(R.id.recent_track_rv)
    RecyclerView mRecentTrackRv;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Set only by setRecentData from the presenter's code 200 response and null until then, which
     * is why the route_no click branch checks for null before showing the list.
     */
    List<TrackBus> mTrackBusList;
    private FeedbackPresenter feedbackPresenter;
    private int mSelectedPos;
    private String mSelectedString = "";
    private SharedPreferenceManager sharedPreferenceManager;
    private int mOptionChosen = 1; // Default Select Yes
    /**
     * Comes from the "from_screen" intent extra or from saved state; whenever it is non-empty, the
     * yes/no toggles, date and time pickers and bus/route click branches all do nothing, so the
     * bus data the screen was opened with stays fixed.
     */
    private String mFromScreen;
    private TrackBus mTrackbus;
    /**
     * setBusData fills the route id, source and destination from a track, and sendData later
     * overwrites the text fields and start time; restoring from a Bundle can leave it null, so
     * both methods recreate it when needed.
     */
    private FeedbackRequest mRequest = new FeedbackRequest();
    private List<String> mCategories;
    private String mMobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_complaints);
        ApplicationClass.getInstance().setCurrentActivity(this);
        // Binding must follow setContentView so the @BindView fields can find their views; every
        // later step in onCreate uses those fields.
        ButterKnife.bind(this);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // init runs before getBundleData so the listeners and the prefilled name and mobile exist
        // before setBundleData writes track values into the bus, route, date and time fields.
        init();
        getBundleData();

        feedbackPresenter = new FeedbackPresenter();
        // The view is attached before getRecentlyTracked so the answer can reach onSuccess with
        // request code 200.
        feedbackPresenter.attachView(this);
        feedbackPresenter.getRecentlyTracked();

        // Index 0 acts as a prompt, which is why setSpinnerData restores only a saved position
        // above 0; the list must be filled before setSpinnerData because the adapter wraps it.
        mCategories = new ArrayList<>();
        mCategories.add("Feedback Type");
        mCategories.add("Incorrect Route");
        mCategories.add("Incorrect Time Table");
        mCategories.add("Incorrect Stop Name");
        mCategories.add("ETA Not Available");
        mCategories.add("App Crash");
        mCategories.add("Other");

        setSpinnerData();
        mReqTypeSp.setOnItemSelectedListener(this);
        mReqTypeSp.setVisibility(View.GONE);

        String name = sharedPreferenceManager.getUserFirstName() + " " + sharedPreferenceManager.getUserLastName();
        String mobileNo = sharedPreferenceManager.getUserMobile();

        if (!TextUtils.isEmpty(name)) {
            mName.setText(name);
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            mMobile.setText(mobileNo);
        }
    }

    private void getBundleData() {
        // Both extras are read only when the intent carries extras; setBundleData runs either way
        // and changes nothing without a matching from_screen value and a track.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mFromScreen = (String) getIntent().getExtras().get("from_screen");
            mTrackbus = getIntent().getParcelableExtra("TRACK_BUS");
        }
        setBundleData();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        mRecentTrackRv.setLayoutManager(recyclerLayoutManager);

        mSubmit.setOnClickListener(this);
        mBusNo.setOnClickListener(this);
        mRouteNo.setOnClickListener(this);
        mYesSpecificBus.setOnClickListener(this);
        mNoSpecificBus.setOnClickListener(this);
        mDateLayout.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);

        String name = sharedPreferenceManager.getUserFirstName() + " " + sharedPreferenceManager.getUserLastName();
        String mobileNo = sharedPreferenceManager.getUserMobile();

        if (!TextUtils.isEmpty(name)) {
            mName.setText(name);
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            mMobile.setText(mobileNo);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in init acts as back navigation, and the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // mRequest is restored before setBundleData so that setBusData writes into the restored
        // request; the saved date and time text is applied first and is replaced by the track's
        // values when a track is present.
        if (savedInstanceState != null) {
            mFromScreen = (String) savedInstanceState.get("from_screen");
            mTrackbus = savedInstanceState.getParcelable("TRACK_BUS");
            mRequest = savedInstanceState.getParcelable("feedback_request");
            mOptionChosen = savedInstanceState.getInt("option_chosen");
            if (!TextUtils.isEmpty(savedInstanceState.getString("date_selected")))
                mDate.setText(savedInstanceState.getString("date_selected"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("time_selected")))
                mTime.setText(savedInstanceState.getString("time_selected"));
            setBundleData();
            // Reapplying the saved option goes through the select methods, which change the UI
            // only when mFromScreen is empty.
            if (mOptionChosen == 0) {
                selectNoSpecificBus();
            } else if (mOptionChosen == 1) {
                selectSpecificBus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This registers the activity again on every resume because the spinner adapter and both
        // picker dialogs read fonts and strings through ApplicationClass's current activity.
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.feedback_complaints));

        // Length limits of 50, 10 and 250 are passed to the inherited setInputFilterToEdittext for
        // name, bus number and comments.
        setInputFilterToEdittext(mName, 50);
        setInputFilterToEdittext(mBusNo, 10);
        setInputFilterToEdittext(mComments, 250);
        // Turning off long-click and selection, together with onCreateActionMode returning false,
        // keeps the copy/paste action mode from starting on the bus number field.
        mBusNo.setLongClickable(false);
        mBusNo.setTextIsSelectable(false);
        mBusNo.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // Any focus change or edit in name, mobile or comments clears every error at once, so a
        // message from checkValidations disappears as soon as the user edits.
        mName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                resetErrorMsgs();
            }
        });

        mMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                resetErrorMsgs();
            }
        });

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetErrorMsgs();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetErrorMsgs();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetErrorMsgs();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Both the closed view and the drop-down rows get the Roboto Regular typeface, loaded through
     * the current activity.
     */
    private void setSpinnerData() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mCategories) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                Typeface fontFamily = ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.roboto_regular);
                tv.setTypeface(fontFamily);
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                Typeface fontFamily = ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.roboto_regular);
                tv.setTypeface(fontFamily);
                return v;
            }
        };

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        mReqTypeSp.setAdapter(dataAdapter);

        // Position 0 is the prompt entry and stays as the adapter's default.
        if (mSelectedPos > 0) {
            mReqTypeSp.setSelection(mSelectedPos);
        }
    }

    @Override
    public void onClick(View view) {
        // The branch is chosen by the clicked view's id, and ids not listed do nothing; the submit
        // branch hides the keyboard first and sends only when checkValidations returns true.
        switch (view.getId()) {
            case R.id.tv_submit:
                hideKeyboardFrom(mSubmit);
                if (checkValidations()) {
                    sendData();
                }
                break;
            case R.id.tv_specific_bus_yes:
                selectSpecificBus();
                break;
            case R.id.tv_specific_bus_no:
                selectNoSpecificBus();
                break;

            case R.id.et_bus_no:
                if (TextUtils.isEmpty(mFromScreen)) {
                    resetErrorMsgs();
                }
                break;

            // This re-enables the date and time layouts that picking a recent track disables, and
            // shows the recent list only when at least one track has loaded.
            case R.id.et_route_no:
                if (TextUtils.isEmpty(mFromScreen)) {
                    mDateLayout.setClickable(true);
                    mTimeLayout.setClickable(true);
                    resetErrorMsgs();
                    if (null != mTrackBusList && mTrackBusList.size() > 0) {
                        mRecentTrackLayout.setVisibility(View.VISIBLE);
                        mRouteNo.setFocusableInTouchMode(true);
                    } else {
                        mRecentTrackLayout.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.layout_date:
                if (TextUtils.isEmpty(mFromScreen)) {
                    resetErrorMsgs();
                    openDatePickerDialog();
                }
                break;

            case R.id.layout_time:
                if (TextUtils.isEmpty(mFromScreen)) {
                    resetErrorMsgs();
                    openTimePickerDialog();
                }
                break;
        }
    }

    /**
     * The picker opens at the current hour and minute in 12-hour mode (the final false argument).
     */
    private void openTimePickerDialog() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);

        // Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.datepickerStyle,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {

                        // For hourOfDay 0 the value is AM and becomes "12:mm AM"; 12 becomes PM,
                        // drops to 0 and shows as "12:mm PM"; 13 becomes "01:mm PM"; for 9:05 the
                        // padding gives "09:05 AM".
                        String meridiem;
                        if (hourOfDay < 12) {
                            meridiem = "AM";
                        } else {
                            hourOfDay = hourOfDay - 12;
                            meridiem = "PM";
                        }
                        // 12-hour clock shows midnight and noon as 12
                        if (hourOfDay == 0) {
                            hourOfDay = 12;
                        }


                        // Display Selected time in textbox
                        mTime.setText(String.format("%02d" + ":" + "%02d ", hourOfDay, minute) + meridiem);
                    }
                }, hour, min, false);
        // The OK button uses the dialog itself as its listener so the chosen time reaches
        // onTimeSet; Cancel has a null listener and only closes the dialog.
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.ok), timePickerDialog);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.cancel).toUpperCase(), (DialogInterface.OnClickListener) null);
        timePickerDialog.show();
    }

    private void openDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        // This pattern matches sendData's current-date format and the first two comma parts of a
        // track's date-time, so every date text has the same shape.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepickerStyle, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // Calendar months are zero-based, like the picker's monthOfYear, so no offset is
                // needed; the time of day left over from now is not formatted.
                newDate.set(year, monthOfYear, dayOfMonth);
                mDate.setText(dateFormatter.format(newDate.getTime()));

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.ok), datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.cancel).toUpperCase(), (DialogInterface.OnClickListener) null);
        Calendar now = Calendar.getInstance();
        // Capping the picker at now rules out future dates.
        datePickerDialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Errors are cleared by setting empty text on each layout, and the date and time error views
     * are hidden.
     */
    private void resetErrorMsgs() {
        mNameLayout.setError("");
        mMobileLayout.setError("");
        mBusLayout.setError("");
        mRouteLayout.setError("");
        mCommentsLayout.setError("");
        mDateError.setVisibility(View.GONE);
        mTimeError.setVisibility(View.GONE);
    }

    /**
     * The yes state shows the date/time, bus and route fields; only the chosen label gets padding,
     * highlight background and colour.
     */
    private void selectSpecificBus() {
        if (TextUtils.isEmpty(mFromScreen)) {
            mOptionChosen = 1;
            mYesSpecificBus.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_stroke_green));
            mNoSpecificBus.setBackground(null);
            mYesSpecificBus.setTextColor(ContextCompat.getColor(this, R.color.property_sec_60));
            mNoSpecificBus.setTextColor(ContextCompat.getColor(this, R.color.label_text_blue));
            mYesSpecificBus.setPadding(45, 12, 45, 12);
            mDateTimeLayout.setVisibility(View.VISIBLE);
            mBusLayout.setVisibility(View.VISIBLE);
            mRouteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The no state hides the recent tracks, date/time and bus fields but leaves route visible; the
     * date and time labels go back to their placeholder strings, which sendData reads as "now" if
     * the user later switches back to yes.
     */
    private void selectNoSpecificBus() {
        if (TextUtils.isEmpty(mFromScreen)) {
            mOptionChosen = 0;
            mNoSpecificBus.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_stroke_green));
            mYesSpecificBus.setBackground(null);
            mNoSpecificBus.setTextColor(ContextCompat.getColor(this, R.color.property_sec_60));
            mYesSpecificBus.setTextColor(ContextCompat.getColor(this, R.color.label_text_blue));
            mNoSpecificBus.setPadding(45, 12, 45, 12);
            mRecentTrackLayout.setVisibility(View.GONE);
            mDateTimeLayout.setVisibility(View.GONE);
            mBusLayout.setVisibility(View.GONE);
            mRouteNo.setFocusableInTouchMode(true);

            mDateLayout.setClickable(true);
            mTimeLayout.setClickable(true);

            mDate.setText(getResources().getString(R.string.current_date));
            mTime.setText(getResources().getString(R.string.current_time));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The position is kept for setSpinnerData, and the null check protects the list lookup.
        mSelectedPos = pos;
        if (null != mCategories) {
            mSelectedString = mCategories.get(pos);
        }
        resetErrorMsgs();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        resetErrorMsgs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in onRestoreInstanceState, and the first two match the
        // intent extra keys, so restore can reuse setBundleData; date and time are saved as their
        // displayed text.
        outState.putString("from_screen", mFromScreen);
        outState.putParcelable("TRACK_BUS", mTrackbus);
        outState.putParcelable("feedback_request", mRequest);
        outState.putInt("option_chosen", mOptionChosen);
        outState.putString("date_selected", mDate.getText().toString().trim());
        outState.putString("time_selected", mTime.getText().toString().trim());
    }

    @Override
    public void onError(Object errorObject, Integer requestCode) {
        // The error is logged at debug level and the common error dialog is opened with code 3 and
        // the failing request code.
        Log.d("Volley", "Error ->" + errorObject);
        openCommonErrorDialog(3, this, requestCode);
    }

    @Override
    public void onSuccess(Object t, Integer requestCode) {
        // The request code tells the two presenter calls apart. 200 carries the recently tracked
        // list, and 300 carries the submit result. A response status of 0 counts as accepted and
        // closes the screen.
        switch (requestCode) {
            case 200:
                List<TrackBus> trackBusList = (List<TrackBus>) t;
                setRecentData(trackBusList);
                break;

            case 300:
                MasterResponse response = (MasterResponse) t;
                if (null != response) {
                    if (response.getResponseStatus().getStatusCode() == 0) {
                        Toast.makeText(ApplicationClass.getInstance(), getResources().getString(R.string.sent_data_success), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        openCommonErrorDialog(3, this, requestCode);
                    }
                } else {
                    openCommonErrorDialog(3, this, requestCode);
                }
                break;
        }
    }

    @Override
    public void showNetworkDialog(int requestCode) {
        // The network case uses the same dialog helper with code 2.
        openCommonErrorDialog(2, this, requestCode);
    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Any request code resends the current mRequest, and only while the view is still attached
        // to the presenter.
        if (feedbackPresenter.isViewAttached()) {
            feedbackPresenter.sendData(mRequest);
        }
    }

    private boolean checkValidations() {

        // Mobile is optional, but a non-empty value shorter than 10 characters fails: "98765" has
        // length 5 and shows the error; the length check counts the untrimmed text.
        if (!TextUtils.isEmpty(mMobile.getText().toString().trim()) && mMobile.length() < 10) {
            mMobileLayout.requestFocus();
            mMobileLayout.setError(getResources().getString(R.string.req_valid_mobile_no));
            scrolltoView(mMobileLayout);
            return false;
        }

        // Comments are required; because each check returns at once, only the first failing field
        // shows an error.
        if (TextUtils.isEmpty(mComments.getText().toString().trim())) {
            mCommentsLayout.requestFocus();
            mCommentsLayout.setError(getResources().getString(R.string.req_empty_comments));
            scrolltoView(mCommentsLayout);
            return false;
        }

        return true;
    }

    public void hideKeyboardFrom(View view) {
        // The system service can be null, so the keyboard is hidden only when it exists, using the
        // given view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void scrolltoView(final View view) {

        // Posting delays the scroll until pending layout work finishes, so the view's top offset
        // is up to date.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, view.getTop());
            }
        });
    }

    private void sendData() {
        // mRequest can be null after restoring state, so it is recreated here.
        if (null == mRequest) {
            mRequest = new FeedbackRequest();
        }

        String currentDate = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // The current time uses "h:mm a", so 4:05 PM becomes "4:05 PM", while a time from the
        // picker reads "04:05 PM".
        String currentTime = new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // These fields overwrite the bus number and route name from setBusData, but the route id,
        // source and destination set there stay in the request.
        mRequest.setFullName(mName.getText().toString().trim());
        mRequest.setMobileNo(mMobile.getText().toString().trim());
        mRequest.setComments(mComments.getText().toString().trim());
        mRequest.setBusRegNo(mBusNo.getText().toString().trim());
        mRequest.setRouteName(mRouteNo.getText().toString().trim());

        // The start time is rebuilt here at submit and overrides the value setBusData copied from
        // a track. With option 1, an untouched placeholder label (date or time) means the current
        // date or time is used. The date and time are joined as "date, time", the same three-part
        // form setBundleData splits.
        if (mOptionChosen == 1) {
            // For example, with the date still showing its placeholder and the time "07:30 PM",
            // the start time becomes the current date followed by ", 07:30 PM".
            String time = mTime.getText().toString().trim().equalsIgnoreCase(getString(R.string.current_time)) ? currentTime : mTime.getText().toString().trim();
            if (mDate.getText().toString().trim().equalsIgnoreCase(getString(R.string.current_date))) {
                String date = currentDate + ", " + time;
                mRequest.setJourneyStartTime(date);
            } else {
                String date = mDate.getText().toString().trim() + ", " + time;
                mRequest.setJourneyStartTime(date);
            }
        } else if (mOptionChosen == 0) {
            // Option 0 ignores both labels and uses the inherited getCurrentDateTime.
            mRequest.setJourneyStartTime(getCurrentDateTime());
        }

        // The result comes back through onSuccess with code 300, or through onError or
        // showNetworkDialog.
        feedbackPresenter.sendData(mRequest);
    }

    private void setBundleData() {
        // Only these two from_screen values fill the form; any other non-empty value still locks
        // the controls but fills nothing.
        if (!TextUtils.isEmpty(mFromScreen) && (mFromScreen.equals("more_options") || mFromScreen.equals("my_journeys"))) {
            if (null != mTrackbus) {
                mBusNo.setText(mTrackbus.getBusNo());
                mRouteNo.setText(mTrackbus.getRouteName());
                // A value shaped like "EEE, dd MMM yyyy, h:mm a" splits into three parts; parts 0
                // and 1 are joined back into the date and part 2 becomes the time, and fewer than
                // three parts throws ArrayIndexOutOfBoundsException.
                String[] arr = mTrackbus.getDateTime().split(",");
                String date = arr[0].trim() + ", " + arr[1].trim();
                mDate.setText(date);
                mTime.setText(arr[2].trim());
                setBusData(mTrackbus);
            }
        }
    }

    private void setRecentData(List<TrackBus> recentData) {
        // The list is kept for the route_no branch, and an adapter is built only for a non-empty
        // list; visibility of the list is decided later in onClick.
        mTrackBusList = recentData;
        if (null != mTrackBusList && mTrackBusList.size() > 0) {
            final RecentTrackAdapter recentTrackAdapter = new RecentTrackAdapter(this, mTrackBusList);
            mRecentTrackRv.setAdapter(recentTrackAdapter);
            recentTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(int pos, Object obj, View view) {
                    // A tapped track fills the fields and makes the date and time layouts
                    // unclickable, so they keep the track's values until route_no is tapped or
                    // "no" is selected.
                    if (null != obj) {
                        TrackBus trackBus = (TrackBus) obj;
                        mBusNo.setText(trackBus.getBusNo());
                        mRouteNo.setText(trackBus.getRouteName());
                        String[] arr = trackBus.getDateTime().split(",");
                        String date = arr[0].trim() + ", " + arr[1].trim();
                        mDate.setText(date);
                        mTime.setText(arr[2].trim());
                        mDateLayout.setClickable(false);
                        mTimeLayout.setClickable(false);
                        setBusData(trackBus);
                    }
                }
            });
        } else {
            // With no recent tracks, the bus number field is made focusable in touch mode so it
            // can be typed into.
            mBusNo.setFocusableInTouchMode(true);
        }
    }

    private void setBusData(TrackBus trackBus) {
        if (null == mRequest) {
            mRequest = new FeedbackRequest();
        }
        mRequest.setRouteName(trackBus.getRouteName());
        // The route id is parsed only when non-empty; a non-numeric id throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(trackBus.getRouteId())) {
            mRequest.setRouteId(Integer.parseInt(trackBus.getRouteId()));
        }
        mRequest.setBusRegNo(trackBus.getBusNo());
        mRequest.setSourceId(trackBus.getSourceId());
        mRequest.setSourceName(trackBus.getSource());
        mRequest.setDestinationId(trackBus.getDestinationId());
        mRequest.setDestinationName(trackBus.getDestination());
        // The track's date-time is stored here, and sendData later replaces it with the value
        // rebuilt from the labels.
        mRequest.setJourneyStartTime(trackBus.getDateTime());
    }
}
