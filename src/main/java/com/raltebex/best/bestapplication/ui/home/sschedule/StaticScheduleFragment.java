/*
 * Shows a bus route's static departure schedule. Tapping the search box opens
 * SuggestionListActivity for a route number; the chosen Suggestion comes back in onActivityResult
 * and is stored, and its route id goes to StaticSchedulePresenter. Results return through
 * onSuccess or onError under request code 100 for the schedule or 1 for favourite places. A
 * schedule fills the ticket card from the first ScheduleInfo and the stored suggestion, while an
 * empty reply or an error shows the no-data strip. The presenter is created and attached in
 * onCreateView and detached in onDestroy.
 */
package com.raltebex.best.bestapplication.ui.home.sschedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.ScheduleInfo;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.data.response.responsedata.StaticScheduleResponse;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.raltebex.best.bestapplication.utils.permissions.PermissionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StaticScheduleFragment extends Fragment implements View.OnClickListener, OnItemClickListener, StaticScheduleMvpView, ErrorCallback {

    private static int tabPos;

    @BindView(R.id.tv_header)
    TextView mHeaderEditText;

    @BindView(R.id.iv_search_icon)
    ImageView mSearchIcon;

    @BindView(R.id.et_search)
    EditText mSearchEt;

    /**
     * Last suggestion returned by the picker; setData, the search icon and the retry path read its
     * route id and names, which are only set once a selection has come back.
     */
    private Suggestion suggestion;

    /**
     * Static, so these selections are shared by every instance of the fragment and outlive it;
     * clearFields sets both to null.
     */
    private static Suggestion destination, routeNo;

    @BindView(R.id.layout_search_container)
    RelativeLayout mNoDataStrip;

    @BindView(R.id.tv_no_data)
    TextView mNoDataStripText;

    @BindView(R.id.layout_search)
    CustomTextInputLayout mSearchLayout;


    /**
     * Static search mode set on each tap of the search box and checked in onActivityResult;
     * ROUTE_NO is the only value this class assigns.
     */
    private static AppConstants.SuggestionConstants.SEARCH_TYPE searchtype;

    /**
     * Created lazily in showProgress and set back to null in hideProgress, so each request after a
     * dismissal builds a new dialog.
     */
    private ProgressDialog mProgressDialog;

    private StaticSchedulePresenter mPresenter;

    @BindView(R.id.source_station)
    TextView mSource;

    @BindView(R.id.departure_schedule)
    TextView departureSchedule;

    @BindView(R.id.destination_station)
    TextView mDestination;

    @BindView(R.id.date)
    TextView mDateTime;

    @BindView(R.id.route_number)
    TextView mRouteNo;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.ticket_list_layout)
    RelativeLayout ticketListLayout;

    /**
     * Captured once when the fragment is constructed, so setData shows this instant rather than
     * the moment of the search.
     */
    private Calendar calendar = Calendar.getInstance();

    private String edittextSelected = "";



    /**
     * Replaced by the favourite places list when request code 1 succeeds.
     */
    List<Place> placeList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 matches the code passed to startActivityForResult in onClick; other codes, a
        // cancelled pick, missing data or a null suggestion leave the screen unchanged.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    suggestion = (Suggestion) data.getExtras().getSerializable("suggestion_item_selected");
                    if (suggestion != null) {
                        // The route's display name goes into the box and is then checked: an empty
                        // name shows the fill-the-blank error, otherwise the schedule is fetched
                        // with the route id turned into text by concatenation, so a route id of 42
                        // is sent as "42".
                        if (searchtype == AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO) {
                            routeNo = suggestion;
                            mSearchEt.setText(routeNo.getDisplayName());
                            if(TextUtils.isEmpty(mSearchEt.getText().toString())){
                                mSearchLayout.setError(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.error_fill_the_blank));
                            } else {
                                resetErrors();
                                mPresenter.fetchScheduleEntities("" +suggestion.getRouteId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the picker intent with invoke type SCHEDULE, the search type and the initial text
     * under fixed extra keys; onClick always passes empty text.
     */
    private Intent createIntent(AppConstants.SuggestionConstants.SEARCH_TYPE type, String suggestionText) {
        return new Intent(ApplicationClass.getInstance().getCurrentActivity(), SuggestionListActivity.class)
                .putExtra("invoke_by_type", AppConstants.SuggestionConstants.INVOKE_TYPE.SCHEDULE)
                .putExtra("search_by_type", type)
                .putExtra("suggestion_text", suggestionText);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The search type and both static selections are saved as serializables under these keys.
        outState.putSerializable("search_by_type", searchtype);
        outState.putSerializable("detination", destination);
        outState.putSerializable("route_no", routeNo);
    }


    private void setListener() {
        mSearchEt.setOnClickListener(this);
        mSearchIcon.setOnClickListener(this);
    }



    @Override
    public void onDestroy() {
        Log.d("Static Schedule", "Static Schedule Destroy View");
        // Detaching makes the presenter's isViewAttached checks drop handler callbacks that arrive
        // later; this happens in onDestroy, not when the view is destroyed.
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mStaticSchedule = inflater.inflate(R.layout.fragment_static_schedule, container, false);
        // Binding must come before any bound field is touched; the ticket card starts invisible
        // until a schedule arrives, and favourite places are requested right away and return under
        // request code 1.
        ButterKnife.bind(this, mStaticSchedule);

        ticketListLayout.setVisibility(View.INVISIBLE);
        mPresenter = new StaticSchedulePresenter();
        mPresenter.attachView(this);
        mPresenter.getFavouritePlaces();

        Log.d("Static Schedule", "Static Schedule onCreate View");
        return mStaticSchedule;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // TYPE_NULL keeps the box from taking typed text, so it behaves as a button that opens the
        // picker.
        mSearchEt.setInputType(InputType.TYPE_NULL);

        setListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.et_search:
                // Tapping the box clears any earlier no-data message before the picker opens for a
                // route number.
                mNoDataStrip.setVisibility(View.INVISIBLE);
                mNoDataStripText.setText("");
                searchtype = AppConstants.SuggestionConstants.SEARCH_TYPE.ROUTE_NO;
                edittextSelected = "route_no";
                startActivityForResult(createIntent(searchtype, ""), 10001);
                break;

            case R.id.iv_search_icon:
                // The search icon re-runs the fetch for the stored suggestion when the box has
                // text; an empty box shows the fill-the-blank error instead.
                if(TextUtils.isEmpty(mSearchEt.getText().toString())){
                    mSearchLayout.setError(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.error_fill_the_blank));
                } else {
                    resetErrors();
                    mPresenter.fetchScheduleEntities("" +suggestion.getRouteId());
                }
                break;

        }

    }

    @Override
    public void onClick(int position, Object value, View view) {

    }

    @Override
    public void showProgress(String message) {
        // Reuses the dialog if one already exists, tints the indeterminate drawable of a new
        // ProgressBar with the primary colour, and blocks cancelling; any exception is printed and
        // swallowed, so the request goes on without a dialog.
        try {
            ApplicationClass.getInstance().setCurrentActivity(ApplicationClass.getInstance().getCurrentActivity());
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getActivity(), R.style.DimColorTheme);
            }
            ProgressBar progressBar = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity());
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // progress bars that share it.
            Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
            drawable.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.color_primary), PorterDuff.Mode.SRC_IN);
            mProgressDialog.setIndeterminateDrawable(drawable);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void showNetworkDialog(int requestCode) {
        // The current activity must implement PermissionManager or this cast throws; it receives
        // 2, this fragment as the ErrorCallback, and the request code.
        PermissionManager permissionManager = ((PermissionManager) ApplicationClass.getInstance().getCurrentActivity());
        permissionManager.openCommonErrorDialog(2, this, requestCode);
    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Only retry while this view is still attached to the presenter
        if (mPresenter.isViewAttached()) {
            // Only request code 100, the schedule fetch, is retried, again with the stored
            // suggestion's route id; other codes do nothing.
            switch (requestCode) {
                case 100:
                    mPresenter.fetchScheduleEntities("" +suggestion.getRouteId());
            }
        }
    }

    @Override
    public void onSuccess(Object response, Integer requestCode) {
        // Code 100 carries a StaticScheduleResponse; only the first ScheduleInfo's route schedule
        // is shown, and a null response or an empty list falls back to the no-data strip. Code 1
        // carries the favourite places, cast unchecked to List<Place>.
        switch (requestCode) {
            case 100:
                if (response != null) {
                    StaticScheduleResponse staticScheduleResponse = (StaticScheduleResponse) response;
                    List<ScheduleInfo> scheduleInfo = staticScheduleResponse.getScheduleInfo();

                    if (scheduleInfo != null && scheduleInfo.size() > 0) {
                        ticketListLayout.setVisibility(View.VISIBLE);

                        setData(scheduleInfo.get(0).getRouteSchedule());

                    } else {
                        showNoDataLayout(requestCode);
                    }
                } else {
                    showNoDataLayout(requestCode);
                }
                break;

            case 1:
                placeList = (List<Place>) response;
                break;
        }
    }

    @Override
    public void onError(Object error, Integer requestCode) {
        showNoDataLayout(requestCode);
    }

    private void showNoDataLayout(Integer requestCode) {
        // Hides the ticket card and shows the no-route message; the message is the same for every
        // request code.
        ticketListLayout.setVisibility(View.INVISIBLE);
        mNoDataStrip.setVisibility(View.VISIBLE);
        mNoDataStripText.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.no_route_found));

    }

    private void resetError() {
        // Unlike resetErrors, this also turns off error display on the layout; clearFields uses it
        // when wiping the form.
        mSearchLayout.setError(null);
        mSearchLayout.setErrorEnabled(false);
    }

    private void resetErrors() {
        // Clears only the message, leaving error display enabled, before a fetch starts.
        mSearchLayout.setError(null);
    }

    public void clearFields() {
        resetError();
        destination = null;
        routeNo = null;
        // mSearchEt is checked because this public method may be called when no view is bound.
        if (mSearchEt != null) {
            mSearchEt.setText("");
        }
    }

    private void setData(String schedule) {

        // The date uses dd-MMM-yyyy and the time HH:mm a, both taken from the calendar captured at
        // construction.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        DateFormat dateTime24 = new SimpleDateFormat("HH:mm a");

        String date = dateFormat.format(calendar.getTime());
        String time = dateTime24.format(calendar.getTime());
        // Station names and the route label come from the stored suggestion, not from the schedule
        // response.
        mSource.setText(suggestion.getOriginName());
        mDestination.setText(suggestion.getDestinationName());
        mDateTime.setText(date);
        mTime.setText(time);
        mRouteNo.setText(suggestion.getDisplayName());
        // The schedule text is replaced only when non-empty, and scrolling is enabled so a long
        // list fits the view.
        if(!TextUtils.isEmpty(schedule)) {
            departureSchedule.setMovementMethod(new ScrollingMovementMethod());
            departureSchedule.setText(schedule);
        }
    }

}
