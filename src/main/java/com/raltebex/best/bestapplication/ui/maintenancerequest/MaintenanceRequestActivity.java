/*
 * onCreate binds the views, then init sets the field listeners, creates and attaches the
 * presenter, asks for the recently tracked buses and prefills the name and mobile from stored
 * preferences. The request types are fetched next, and the extras can prefill the bus. The form
 * state lives in the views and in mRequest; setBusData and sendData both write into mRequest, and
 * a submit retry resends it unchanged. init must run before presenter.getRequestType, since the
 * presenter is created there.
 */
package com.raltebex.best.bestapplication.ui.maintenancerequest;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.RequestDtlList;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.request.MaintenanceRequest;
import com.raltebex.best.bestapplication.data.response.MasterResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for reporting a bus that needs maintenance. Results come back in onSuccess by request code:
 * 200 for recently tracked buses, 214 for the request types and 300 for the submit.
 */
public class MaintenanceRequestActivity extends BaseActivity implements MaintenanceRequestMvpView,
        View.OnClickListener, AdapterView.OnItemSelectedListener, ErrorCallback {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.name)
    TextInputEditText mName;

    @BindView(R.id.name_layout)
    TextInputLayout mNameLayout;

    @BindView(R.id.mobile)
    TextInputEditText mMobile;

    @BindView(R.id.mobile_layout)
    TextInputLayout mMobileLayout;

    @BindView(R.id.bus_no)
    TextInputEditText mBusNo;

    @BindView(R.id.bus_layout)
    TextInputLayout mBusLayout;

    @BindView(R.id.route_no)
    TextInputEditText mRouteNo;

    @BindView(R.id.route_layout)
    TextInputLayout mRouteLayout;

    @BindView(R.id.recent_track_layout)
    LinearLayout mRecentTrackLayout;

    @BindView(R.id.recent_track_rv)
    RecyclerView mRecentTrackRv;

    @BindView(R.id.req_type_sp)
    Spinner mReqTypeSp;

    @BindView(R.id.req_type_error)
    TextView mReqTypeError;

    @BindView(R.id.comments)
    TextInputEditText mComments;

    @BindView(R.id.comments_layout)
    TextInputLayout mCommentsLayout;

    @BindView(R.id.submit)
    TextView mSubmit;

    private MaintenanceRequestPresenter presenter;
    private SharedPreferenceManager sharedPreferenceManager;
    private String mFromScreen;
    private TrackBus mTrackbus;
    /**
     * One instance for the life of the screen. setBusData writes the route id, the route name and
     * the bus number, and sendData overwrites everything except the route id.
     */
    private MaintenanceRequest mRequest = new MaintenanceRequest();
    /**
     * Null until code 214 arrives, and stays null if the server sends no list; the spinner then
     * holds only the placeholder.
     */
    private List<RequestDtlList> mRequestTypeList;
    /**
     * Position 0 is the placeholder, so the request type at position p is mRequestTypeList[p - 1].
     */
    private int mSelectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_request);
        ApplicationClass.getInstance().setCurrentActivity(this);
        // Must run before init, which uses the bound views.
        ButterKnife.bind(this);
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        // Creates the presenter used on the next line; with the order reversed, presenter would
        // still be null.
        init();
        presenter.getRequestType();
        getBundleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.maintenance_request_title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the presenter and fills the recent-track list through onSuccess with code 200.
     */
    private void init() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mRecentTrackRv.setLayoutManager(new LinearLayoutManager(this));

        setInputFilterToEdittext(mName, 50);
        setInputFilterToEdittext(mBusNo, 10);
        setInputFilterToEdittext(mComments, 250);
        // One watcher is shared by name, mobile and details, so any keystroke in them clears every
        // error, not just that field's. The bus and route fields have no watcher.
        TextWatcher resetErrorsWatcher = new TextWatcher() {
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
        };
        mName.addTextChangedListener(resetErrorsWatcher);
        mMobile.addTextChangedListener(resetErrorsWatcher);
        mComments.addTextChangedListener(resetErrorsWatcher);
        mReqTypeSp.setOnItemSelectedListener(this);
        mSubmit.setOnClickListener(this);

        presenter = new MaintenanceRequestPresenter();
        presenter.attachView(this);
        // The answer comes back in onSuccess as code 200.
        presenter.getRecentlyTracked();

        String name = sharedPreferenceManager.getUserFirstName() + " " + sharedPreferenceManager.getUserLastName();
        String mobileNo = sharedPreferenceManager.getUserMobile();
        // trim removes the joining space when one name part is empty; if both are empty the name
        // field is left as it is.
        if (!TextUtils.isEmpty(name.trim())) {
            mName.setText(name.trim());
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            mMobile.setText(mobileNo);
        }
    }

    private void getBundleData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Read through get() and cast, so this extra must be a String if present.
            mFromScreen = (String) getIntent().getExtras().get("from_screen");
            mTrackbus = getIntent().getParcelableExtra("TRACK_BUS");
        }
        setBundleData();
    }

    /**
     * Opened from a journey or the tracking sheet with a bus, the form is prefilled with it; the
     * recent list stays, so another recently tracked bus can be picked.
     */
    private void setBundleData() {
        // Only these two source screens prefill the bus; any other screen, or a missing bus,
        // leaves the bus fields empty.
        if (!TextUtils.isEmpty(mFromScreen) && (mFromScreen.equals("more_options") || mFromScreen.equals("my_journeys"))
                && mTrackbus != null) {
            setBusData(mTrackbus);
        }
    }

    private void setBusData(TrackBus trackBus) {
        mBusNo.setText(trackBus.getBusNo());
        mRouteNo.setText(trackBus.getRouteName());
        // The form has no route id field; this is the only place that sets it.
        mRequest.setRouteId(trackBus.getRouteId());
        mRequest.setRouteName(trackBus.getRouteName());
        mRequest.setBusRegNo(trackBus.getBusNo());
    }

    /**
     * An empty or null list keeps the recent section hidden. Tapping a row fills the bus and route.
     */
    private void setRecentData(List<TrackBus> recentList) {
        if (recentList != null && recentList.size() > 0) {
            RecentTrackAdapter adapter = new RecentTrackAdapter(this, recentList);
            adapter.setOnItemClickListener(new OnItemClickListener<TrackBus>() {
                @Override
                public void onClick(int position, TrackBus trackBus, View view) {
                    // A null row is ignored; otherwise errors are cleared before the bus and route
                    // are filled in.
                    if (trackBus != null) {
                        resetErrorMsgs();
                        setBusData(trackBus);
                    }
                }
            });
            mRecentTrackRv.setAdapter(adapter);
            mRecentTrackLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty or failed list leaves the section hidden.
            mRecentTrackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The placeholder sits at position 0, ahead of the request types in server order.
     */
    private void setSpinnerData() {
        // The list always has one more entry than there are types. Example: with 3 types, position
        // 2 is mRequestTypeList[1].
        List<String> requestTypes = new ArrayList<>();
        requestTypes.add(getResources().getString(R.string.maintenance_select_request_type));
        if (mRequestTypeList != null) {
            for (RequestDtlList requestDtl : mRequestTypeList) {
                requestTypes.add(requestDtl.getRequestType());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, requestTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter starts at position 0, the placeholder, so a type has to be picked again
        // after the list reloads.
        mReqTypeSp.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Position 0 means nothing is picked yet, and checkValidations blocks the submit in that
        // case.
        mSelectedPos = pos;
        resetErrorMsgs();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        resetErrorMsgs();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            hideKeyboardFrom(mSubmit);
            // Errors are cleared first so only the result of this validation pass is shown.
            resetErrorMsgs();
            if (checkValidations()) {
                sendData();
            }
        }
    }

    private void resetErrorMsgs() {
        mNameLayout.setError("");
        mMobileLayout.setError("");
        mBusLayout.setError("");
        mRouteLayout.setError("");
        mCommentsLayout.setError("");
        mReqTypeError.setVisibility(View.GONE);
    }

    /**
     * The mobile number is optional, but if filled in it needs at least 10 characters. A request
     * type and the details are required. Only the first failing check is shown.
     */
    private boolean checkValidations() {
        // The emptiness test uses the trimmed text but the length test uses the raw text, so
        // spaces count toward the 10. Example: "12345" fails, while a blank field passes because
        // the number is optional.
        if (!TextUtils.isEmpty(mMobile.getText().toString().trim()) && mMobile.length() < 10) {
            mMobileLayout.requestFocus();
            mMobileLayout.setError(getResources().getString(R.string.req_valid_mobile_no));
            scrolltoView(mMobileLayout);
            return false;
        }
        // If the types never loaded, position 0 is the only entry, so a submit cannot get past
        // this check; this is what lets sendData index mRequestTypeList.
        if (mSelectedPos == 0) {
            mReqTypeError.setVisibility(View.VISIBLE);
            scrolltoView(mReqTypeError);
            return false;
        }
        if (TextUtils.isEmpty(mComments.getText().toString().trim())) {
            mCommentsLayout.requestFocus();
            mCommentsLayout.setError(getResources().getString(R.string.req_empty_comments));
            scrolltoView(mCommentsLayout);
            return false;
        }
        return true;
    }

    /**
     * The route id stays the one of the last bus picked from a track, if any.
     */
    private void sendData() {
        mRequest.setFullName(mName.getText().toString().trim());
        mRequest.setMobileNo(mMobile.getText().toString().trim());
        // The typed bus and route replace whatever setBusData stored.
        mRequest.setBusRegNo(mBusNo.getText().toString().trim());
        mRequest.setRouteName(mRouteNo.getText().toString().trim());
        // checkValidations ensures mSelectedPos is at least 1. Example: position 2 reads index 1.
        mRequest.setRequestTypeId(mRequestTypeList.get(mSelectedPos - 1).getRequestTypeId());
        mRequest.setDetails(mComments.getText().toString().trim());
        presenter.sendData(mRequest);
    }

    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void scrolltoView(final View view) {
        // Posting waits until the pending layout, including the error text just set, is done, so
        // getTop reflects the final position.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.smoothScrollTo(0, view.getTop());
            }
        });
    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        switch (requestCode) {
            case 200:
                // An unchecked cast; the presenter is expected to deliver a list of TrackBus under
                // this code.
                setRecentData((List<TrackBus>) response);
                break;

            // A null list (the server's error status) leaves only the placeholder.
            case 214:
                mRequestTypeList = (List<RequestDtlList>) response;
                setSpinnerData();
                break;

            // A response status of 0 counts as accepted and closes the screen.
            case 300:
                MasterResponse masterResponse = (MasterResponse) response;
                // Any other status, or a null response, falls to the error dialog below.
                if (masterResponse != null && masterResponse.getResponseStatus().getStatusCode() == 0) {
                    // Uses the application context because the activity finishes on the next line.
                    Toast.makeText(ApplicationClass.getInstance(), getResources().getString(R.string.sent_data_success), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Passes code 300, so a retry from the dialog resends mRequest.
                    openCommonErrorDialog(3, this, requestCode);
                }
                break;
        }
    }

    @Override
    public void onError(Object error, Integer requestCode) {
        Log.d("Volley", "Error ->" + error);
        // Every failing request gets the dialog, including the recent list (200), which
        // retryOnGettingNetwork does not retry.
        openCommonErrorDialog(3, this, requestCode);
    }

    @Override
    public void showNetworkDialog(int requestCode) {
        openCommonErrorDialog(2, this, requestCode);
    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Does nothing once the presenter is detached.
        if (presenter.isViewAttached()) {
            if (requestCode == 214) {
                presenter.getRequestType();
            } else if (requestCode == 300) {
                // Resends mRequest as it was last built, without validating again, so edits made
                // since the failure are not included.
                presenter.sendData(mRequest);
            }
        }
    }
}
