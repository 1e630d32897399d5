/*
 * Collects a lost-property report from the user and passes it to a presenter for submission.
 * onCreate binds the views, prefills name and mobile from stored preferences, and asks the
 * presenter for recently tracked buses and for item types. The presenter's results come back
 * through onSuccess, keyed by request code: 200 for recent buses, 215 for item types and 400 for
 * the submission. Bus and route details reach the shared request object either from the launching
 * intent or from a tapped recent-bus row. Submitting clears errors, validates the fields in a
 * fixed order, copies the form into the request and sends it. The request, source screen, bus and
 * spinner choice are kept across recreation through the saved-state bundle.
 */
package com.raltebex.best.bestapplication.ui.reportlostproperty;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.ItemTypesList;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.request.ReportLostPropertyRequest;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;
import com.raltebex.best.bestapplication.ui.maintenancerequest.RecentTrackAdapter;
import com.raltebex.best.bestapplication.utils.RangeTimePickerDialog;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class ReportLostPropertyActivity extends BaseActivity implements ReportLostPropertyMvpView,
        View.OnClickListener, AdapterView.OnItemSelectedListener, ErrorCallback {

    @BindView(R.id.my_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.name)
    TextInputEditText mName;

    @BindView(R.id.mobile_no)
    TextInputEditText mMobile;

    @BindView(R.id.email)
    TextInputEditText mEmail;

    @BindView(R.id.bus_no)
    TextInputEditText mBusNo;

    @BindView(R.id.route_no)
    TextInputEditText mRouteNo;

    @BindView(R.id.recent_track_layout)
    LinearLayout mRecentTrackLayout;

    @BindView(R.id.recent_track_rv)
    RecyclerView mRecentTrackRv;


    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.lost_item_name)
    TextInputEditText mLostItemName;

    @BindView(R.id.req_type_sp)
    Spinner mReqTypeSp;

    @BindView(R.id.req_type_error)
    TextView mReqTypeError;

    @BindView(R.id.comments)
    TextInputEditText mComments;

    @BindView(R.id.submit_btn)
    TextView mSubmit;

    @BindView(R.id.name_layout)
    CustomTextInputLayout mNameLayout;

    @BindView(R.id.mobile_layout)
    CustomTextInputLayout mMobileLayout;

    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;

    @BindView(R.id.bus_layout)
    TextInputLayout mBusLayout;

    @BindView(R.id.route_layout)
    TextInputLayout mRouteLayout;

    @BindView(R.id.lost_item_layout)
    CustomTextInputLayout mLostItemLayout;

    @BindView(R.id.scollview)
    ScrollView scrollView;

    @BindView(R.id.time_error)
    TextView mTimeError;

    @BindView(R.id.date_error)
    TextView mDateError;

    @BindView(R.id.lost_and_found_policy)
    TextView mLostFoundPolicy;

    @BindView(R.id.date_layout)
    LinearLayout mDateLayout;

    @BindView(R.id.time_layout)
    LinearLayout mTimeLayout;

    @BindView(R.id.value_item)
    TextInputEditText mValueItem;

    @BindView(R.id.value_item_layout)
    TextInputLayout mValueItemLayout;
    /**
     * One request object is built up over the whole screen lifetime. setBusData writes the journey
     * fields early, sendData writes the form fields at submit time, and the object is saved to and
     * restored from the instance bundle.
     */
    private ReportLostPropertyRequest mRequest = new ReportLostPropertyRequest();
    /**
     * Server item types, in the same order as mCategories but without its placeholder at index 0.
     * sendData uses this list to map the chosen name back to a type id.
     */
    List<ItemTypesList> mItemTypesList;

    private ReportLostPropertyPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * Spinner labels. The list stays null until the item-types response (code 215) arrives with at
     * least one entry.
     */
    private List<String> mCategories;

    private String mFromScreen;
    private TrackBus mTrackbus;

    /**
     * Name of the chosen spinner entry, which sendData matches against mItemTypesList. Position 0
     * is the placeholder; the int default of 0 also counts as nothing chosen, and checkValidations
     * rejects it.
     */
    private String mSelectedString = "";
    private int mSelectedPos;

    /**
     * lostItemDate holds yyyyMMdd and lostItemTime holds HHmmss. Both are null until the pickers
     * set them, and sendData joins them into one timestamp string.
     */
    private String lostItemDate, lostItemTime;


    /**
     * matches() requires the whole string to fit Android's EMAIL_ADDRESS pattern, not just a
     * substring.
     */
    private boolean checkValidEmail(String strEmail) {
        Pattern pattern = android.util.Patterns.EMAIL_ADDRESS;
        return pattern.matcher(strEmail).matches();
    }


    /**
     * Checks run in order and stop at the first failure. Each failure shows an error on its field,
     * focuses it and usually scrolls to it. Bus number and item value are never checked. Email is
     * checked last and only when it is not blank, so an empty email passes.
     */
    private boolean checkValidations() {


        if (TextUtils.isEmpty(mName.getText().toString().trim())) {
            mNameLayout.requestFocus();
            mNameLayout.setError(getResources().getString(R.string.empt_name));
            scrolltoView(mNameLayout);
            return false;
        } else if (TextUtils.isEmpty(mMobile.getText().toString().trim())) {
            mMobileLayout.requestFocus();
            mMobileLayout.setError(getResources().getString(R.string.empty_mobile));
            scrolltoView(mMobileLayout);
            return false;
        } else if (mMobile.length() < 10) {
            mMobileLayout.requestFocus();
            mMobileLayout.setError(getResources().getString(R.string.valid_mobile));
            scrolltoView(mMobileLayout);
            return false;
        } else if (TextUtils.isEmpty(mRouteNo.getText().toString().trim())) {
            mRouteLayout.requestFocus();
            mRouteLayout.setError(getResources().getString(R.string.empty_route));
            mRouteNo.setVisibility(View.VISIBLE);
            scrolltoView(mRouteLayout);
            return false;

        } else if (mDate.getText().toString().equalsIgnoreCase(getString(R.string.select_date))) {
            mDateError.setVisibility(View.VISIBLE);
            mDate.requestFocus();
            return false;

        } else if (mTime.getText().toString().equalsIgnoreCase(getString(R.string.select_time))) {
            mTimeError.setVisibility(View.VISIBLE);
            mTime.requestFocus();
            return false;

        } else if (TextUtils.isEmpty(mLostItemName.getText().toString().trim())) {
            mLostItemLayout.requestFocus();
            mLostItemLayout.setError(getResources().getString(R.string.empty_item));
            scrolltoView(mLostItemLayout);
            return false;
        } else if (mSelectedPos == 0) {
            mReqTypeError.requestFocus();
            mReqTypeError.setVisibility(View.VISIBLE);
            scrolltoView(mReqTypeError);
            return false;
        } else if (!TextUtils.isEmpty(mEmail.getText().toString().trim())) {

            if (checkValidEmail(mEmail.getText().toString().trim())) {
                return true;
            } else {
                mEmailLayout.setError(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.invalid_email));
                return false;
            }
        }
        return true;

    }


    /**
     * Reads the from_screen and TRACK_BUS extras, then applies them. setBundleData still runs when
     * there are no extras, but it does nothing while mFromScreen is empty.
     */
    private void getBundleData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mFromScreen = (String) getIntent().getExtras().get("from_screen");
            mTrackbus = getIntent().getParcelableExtra("TRACK_BUS");
        }
        setBundleData();
    }

    /**
     * Must run after ButterKnife.bind and after sharedPreferenceManager is set, because it uses
     * both. It creates and attaches the presenter that onCreate then calls for item types.
     */
    private void init() {

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // OR-ing the flag adds the underline and keeps every paint flag already set.
        mLostFoundPolicy.setPaintFlags(mLostFoundPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mValueItemLayout.setHint(getResources().getString(R.string.value_item) + " (" + getResources().getString(R.string.all_optional) + ")");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecentTrackRv.setLayoutManager(layoutManager);



        presenter = new ReportLostPropertyPresenter();
        presenter.attachView(this);
        // Asynchronous; the list arrives in onSuccess with code 200 and goes to setRecentData.
        presenter.getRecentlyTracked();

        mDateLayout.setOnClickListener(this);
        mTimeLayout.setOnClickListener(this);
        mReqTypeSp.setOnItemSelectedListener(this);
        mSubmit.setOnClickListener(this);

        String name = sharedPreferenceManager.getUserFirstName() + " " + sharedPreferenceManager.getUserLastName();
        String mobile = sharedPreferenceManager.getUserMobile();

        if (!TextUtils.isEmpty(name))
            mName.setText(name);

        if (!TextUtils.isEmpty(mobile)) {
            mMobile.setText(mobile);

        }

    }


    /**
     * Any view attached to this window supplies the window token needed to close the soft
     * keyboard.
     */
    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * The picker opens on today, and setMaxDate(now) blocks future days. The chosen day is shown
     * as dd-MM-yyyy and stored in lostItemDate as yyyyMMdd for the request.
     */
    private void openDatePickerDialog(){
        Calendar calendar = Calendar.getInstance();

        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final SimpleDateFormat requestDateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(ReportLostPropertyActivity.this, R.style.AppDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, and Calendar.set also takes a zero-based
                // month, so no adjustment is needed; the formatters write it one-based.
                newDate.set(year, month, dayOfMonth);

                mDate.setText(dateFormatter.format(newDate.getTime()));
                lostItemDate = requestDateFormatter.format(newDate.getTime());
            }

        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // The dialog itself is passed as the button listener, so DatePickerDialog's own positive
        // and negative handling still runs; only the button labels change.
        datePickerDialog.setButton(RangeTimePickerDialog.BUTTON_POSITIVE, getString(R.string.ok),
                datePickerDialog);

        datePickerDialog.setButton(RangeTimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                datePickerDialog);
        datePickerDialog.show();


    }

    /**
     * The dialog is not in 24-hour mode, and it starts at the current hour and minute. The picked
     * time is shown as HH:mm and stored with seconds fixed at 00; for example 9:05 gives "09:05"
     * and "090500". Only today's date (or none yet) caps it at the current time.
     */
    private void openTimePickerDialog() {
        Calendar mCurrentTime = Calendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);


        RangeTimePickerDialog mTimePicker = new RangeTimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        mTime.setText(placeZeroIfNeede(selectedHour) + ":" + placeZeroIfNeede(selectedMinute));
                        // HHmmss, appended to the yyyyMMdd date
                        lostItemTime = "" + placeZeroIfNeede(selectedHour) + placeZeroIfNeede(selectedMinute) + "00";

                    }
                }, hour, minute, false);

        mTimePicker.setTitle("Select Time");
        // The cap is checked only when the time dialog opens. Choosing a time and then changing
        // the date does not re-check the time.
        if (TextUtils.isEmpty(lostItemDate) || lostItemDate.equals(new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(mCurrentTime.getTime())))
            mTimePicker.setMax(hour, minute);
        mTimePicker.show();
    }

    /**
     * Left-pads to two digits: 7 gives "07" and 12 stays "12".
     */
    private String placeZeroIfNeede(int time) {
        return (time >= 10) ? Integer.toString(time) : String.format("0%s", Integer.toString(time));

    }

    /**
     * Clears every field error and hides the three error labels. It is called on most edits, focus
     * changes, picker taps and spinner changes, so an error only lasts until the next interaction.
     */
    private void resetErrorMsgs() {
        mNameLayout.setError("");
        mMobileLayout.setError("");
        mEmailLayout.setError("");
        mBusLayout.setError("");
        mReqTypeError.setVisibility(View.GONE);
        mTimeError.setVisibility(View.GONE);
        mDateError.setVisibility(View.GONE);
        mLostItemLayout.setError("");
        mRouteLayout.setError("");

    }

    /**
     * Posting the scroll defers it until pending layout finishes, so getTop() has a real value.
     * getTop() is measured from v's parent.
     */
    private void scrolltoView(View v) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, v.getTop());
            }
        });
    }


    /**
     * Copies the form into mRequest and hands it to the presenter. onClick calls it only after
     * checkValidations passes.
     */
    private void sendData() {

        mRequest.setFullName(mName.getText().toString().trim());
        String mobile = mMobile.getText().toString().trim();
        // Only input longer than 12 characters that starts with "+91" is cut. For example,
        // "+919876543210" (13 characters) is sent as "9876543210", while "09876543210" is sent
        // unchanged.
        if(mobile.length()>12){
            if(mobile.startsWith("+91"))
            {
                // strip the "+91" country code
                String mobileNum = mMobile.getText().toString().trim().substring(3,mobile.length());
                mRequest.setMobileNo(mobileNum);
            } else {
                mRequest.setMobileNo(mobile);
            }
        }else{
                mRequest.setMobileNo(mMobile.getText().toString().trim());

        }
        mRequest.setEmailId(mEmail.getText().toString().trim());
        Log.e("Date ++", "" + mDate.getText().toString());
        Log.e("Time ++", "" + mTime.getText().toString());

        try {
            // Joins the two parts into yyyyMMddHHmmss, for example the yyyyMMdd date followed by
            // "090500" for 9:05, 14 characters in all.
            String initialDateString = lostItemDate + lostItemTime;

            mRequest.setLostPropertyDate(initialDateString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These overwrite the route and bus values that setBusData stored, so text the user typed
        // wins. Route id, source, destination and journey time stay as setBusData last set them.
        mRequest.setRouteName(mRouteNo.getText().toString().trim());
        mRequest.setBusRegNo(mBusNo.getText().toString().trim());

        mRequest.setLostItemName(mLostItemName.getText().toString().trim());
        // The value is optional, and the price is set only when the field holds a number (a lone
        // "." sets none).
        if(!TextUtils.isEmpty(mValueItem.getText().toString().trim())){
            try {
                mRequest.setItemPrice(Double.parseDouble(mValueItem.getText().toString().trim()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        mRequest.setDescription(mComments.getText().toString().trim());


        // The current time is used only when no bus data (from the intent or a recent row)
        // supplied a journey start.
        if (TextUtils.isEmpty(mRequest.getJourneyStartTime()))
            mRequest.setJourneyStartTime(getCurrentDateTime());

        // Linear search by name; the first match wins if names repeat. If nothing matches, the
        // category id keeps its previous value.
        if (mItemTypesList != null) {
            for (int i = 0; i < mItemTypesList.size(); i++) {
                if (mItemTypesList.get(i).getItemType().equals(mSelectedString)) {
                    mRequest.setCategoryId(mItemTypesList.get(i).getTypeId());
                    break;
                }
            }
        }


        presenter.sendData(mRequest);
    }

    /**
     * Prefills only when opened from "more_options" or "my_journeys" with a bus. It hides the
     * recent list so a tapped row cannot replace that bus. getBundleData and
     * onRestoreInstanceState both call it.
     */
    private void setBundleData() {
        if (!TextUtils.isEmpty(mFromScreen))
            if ((mFromScreen.equals("more_options") || mFromScreen.equals("my_journeys")) && mTrackbus != null) {
                mRecentTrackLayout.setVisibility(View.GONE);
                mBusNo.setFocusable(true);
                mBusNo.setText(mTrackbus.getBusNo());
                mRouteNo.setText(mTrackbus.getRouteName());
                setBusData(mTrackbus);
            }


    }

    /**
     * Copies the journey fields into the shared request. sendData later overwrites route name and
     * bus reg number from the text fields.
     */
    private void setBusData(TrackBus mTrackbus) {
        mRequest.setRouteName(mTrackbus.getRouteName());
        mRequest.setRouteId(mTrackbus.getRouteId());
        mRequest.setBusRegNo(mTrackbus.getBusNo());

        mRequest.setSourceId(mTrackbus.getSourceId());
        mRequest.setSourceName(mTrackbus.getSource());

        mRequest.setDestId(mTrackbus.getDestinationId());
        mRequest.setDestName(mTrackbus.getDestination());

        mRequest.setJourneyStartTime(mTrackbus.getDateTime());

    }

    /**
     * Hides the recent section when the list is null or empty. Tapping a row fills the bus number
     * and route fields and the request data.
     */
    private void setRecentData(List<TrackBus> recentList) {
        if (recentList != null && recentList.size() > 0) {
            RecentTrackAdapter adapter = new RecentTrackAdapter(this, recentList);
            mRecentTrackRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onClick(int position, Object object, View view) {
                    if (object != null) {
                        TrackBus trackBus = (TrackBus) object;
                        mBusNo.setText(trackBus.getBusNo());
                        mRouteNo.setText(trackBus.getRouteName());
                        setBusData(trackBus);
                    }
                }
            });


        } else {
            mRecentTrackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both overrides apply the app font to each row. getView also builds its view through
     * super.getDropDownView, so the closed spinner uses the dropdown item layout.
     */
    private void setSpinnerData() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mCategories) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.font));

                return view;
            }

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) view;
                tv.setTypeface(ResourcesCompat.getFont(ApplicationClass.getInstance().getCurrentActivity(), R.font.font));

                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mReqTypeSp.setAdapter(adapter);
        // Re-selects a position restored from saved state. Spinner selection normally fires
        // onItemSelected, which reloads mSelectedString from mCategories.
        if (mSelectedPos > 0)
            mReqTypeSp.setSelection(mSelectedPos);

    }

    @Override
    public void onClick(View view) {

        // Date and time taps open a picker and clear old errors. Submit clears errors before
        // validating, so only the newest error is shown.
        switch (view.getId()) {
            case R.id.date_layout:
                openDatePickerDialog();
                resetErrorMsgs();
                break;

            case R.id.time_layout:
                openTimePickerDialog();
                resetErrorMsgs();
                break;

            case R.id.submit:
                resetErrorMsgs();
                hideKeyboardFrom(mSubmit);

                if(checkValidations()){
                   sendData();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before init uses them, init creates the presenter before
        // getItemTypes is called, and bundle data is applied last so the bus fields exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_lost_property_sample);

        // Adapters and the email error look up resources through the current activity stored in
        // ApplicationClass, so it is registered here and again in onResume.
        ApplicationClass.getInstance().setCurrentActivity(this);

        ButterKnife.bind(this);

        sharedPreferenceManager = SharedPreferenceManager.getInstance();

        init();

        presenter.getItemTypes();

        getBundleData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that init attached. The null check covers a destroy before init
        // created the presenter.
        if (presenter != null) {
            presenter.detachView(this);

        }
    }

    @Override
    public void onError(Object obj, Integer requestCode) {

        Log.d("Volley", "Error ->" + obj);
        // Dialog type 3 is the same one used when a submission returns an empty case number.
        openCommonErrorDialog(3, this, requestCode);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Spinner positions line up with mCategories indexes, placeholder included, so the name is
        // read straight from the list.
        mSelectedPos = i;
        mSelectedString = mCategories.get(mSelectedPos);
        resetErrorMsgs();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        resetErrorMsgs();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the saved request replaces the new one. setBundleData then
        // writes the intent bus back into it. The restored spinner position is applied by
        // setSpinnerData when item types arrive afterwards.
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            mFromScreen = (String) savedInstanceState.get("from_screen");
            mTrackbus = savedInstanceState.getParcelable("TRACK_BUS");
            mRequest = savedInstanceState.getParcelable("report_lost_pro_request");

            mSelectedPos = savedInstanceState.getInt("req_type_spinner_pos");
            mSelectedString = savedInstanceState.getString("req_type_spinner_string");


            setBundleData();

        }

    }

    /**
     * Registers listeners so that focus changes on name or mobile, and any edit to name, mobile,
     * email, bus or lost-item text, clear the shown errors.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);

        mToolbarText.setText(getResources().getString(R.string.lost_property));

        mName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                resetErrorMsgs();
            }
        });

        mMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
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
            public void afterTextChanged(Editable s) {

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
            public void afterTextChanged(Editable s) {

            }
        });

        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetErrorMsgs();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBusNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetErrorMsgs();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mLostItemName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetErrorMsgs();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Maximum lengths: name 50, bus number 10, comments 250, and lost item 40 (set below).
        setInputFilterToEdittext(mName, 50);
        setInputFilterToEdittext(mBusNo, 10);
        setInputFilterToEdittext(mComments, 250);

        // Bus number blocks long press and text selection. Its action-mode callback returns false
        // from onCreateActionMode, so no selection or copy-paste menu can open.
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

        setInputFilterToEdittext(mLostItemName, 40);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in onRestoreInstanceState.
        outState.putString("from_screen", mFromScreen);
        outState.putParcelable("TRACK_BUS", mTrackbus);
        outState.putParcelable("report_lost_pro_request", mRequest);


        outState.putInt("req_type_spinner_pos", mSelectedPos);
        outState.putString("req_type_spinner_string", mSelectedString);

    }

    @Override
    public void onSuccess(Object Response, Integer requestCode) {

        switch (requestCode) {
            // The submission result is cast to String. A non-empty case number opens
            // ReportCaseActivity with it and finishes this screen, so Back does not return to the
            // form. An empty one shows the error dialog.
            case 400:

                String caseNo = (String) Response;
                if (!TextUtils.isEmpty(caseNo)) {
                    Intent intent = new Intent(this, ReportCaseActivity.class);
                    intent.putExtra("case_no", caseNo);
                    startActivity(intent);
                    finish();

                } else {
                    openCommonErrorDialog(3, this, requestCode);
                }

                break;

            // Item types: names are appended in server order, and the placeholder is put at index
            // 0 only when at least one name arrived. That keeps spinner positions one ahead of
            // mItemTypesList. An empty list leaves the spinner without an adapter.
            case 215:
                // A null response clears both lists but leaves any adapter already on the spinner
                // in place.
                if (Response != null) {
                    mItemTypesList = (List<ItemTypesList>) Response;
                    for (ItemTypesList itemTypesList : mItemTypesList) {
                        if (mCategories == null) {
                            mCategories = new ArrayList<>();
                        }
                        mCategories.add(itemTypesList.getItemType());
                    }

                    if (mCategories != null && mCategories.size() > 0) {
                        mCategories.add(0, "Select Category*");

                    }
                    if (mCategories != null)
                        setSpinnerData();
                } else {
                    mItemTypesList = null;
                    mCategories = null;
                }
                break;

            case 200:
                // Recently tracked buses; the list may be null or empty.
                setRecentData((List<TrackBus>) Response);

                break;

        }

    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Retries only while the view is attached, and only for item types (215) or submission
        // (400). A submission retry resends the current mRequest as it stands. Other codes, such
        // as 200, are not retried.
        if (presenter.isViewAttached()) {
            if (requestCode == 215) {
                presenter.getItemTypes();
            } else if (requestCode == 400) {
                presenter.sendData(mRequest);
            }
        }

    }

    @Override
    public void showNetworkDialog(int requestCode) {
        // Dialog type 2 is used for network problems, and its retry path comes back through
        // retryOnGettingNetwork.
        openCommonErrorDialog(2, this, requestCode);

    }
}
