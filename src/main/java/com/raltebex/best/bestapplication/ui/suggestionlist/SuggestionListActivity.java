/*
 * Runs a search screen that turns typed text into place or route suggestions, then hands the
 * chosen suggestion back or on to the location picker. onCreate reads the launch extras, attaches
 * a presenter and adds a text watcher that calls search once the text reaches charLimit. The
 * presenter answers through onSuccess, and its request code decides whether a suggestion list or
 * the recent-place list is filled. The invoke type decides what a tap does: SEARCH and SCHEDULE
 * return the suggestion as the activity result, and FAVOURITE opens SelectLocationActivity. Both
 * inner adapters inflate the same row layout.
 */
package com.raltebex.best.bestapplication.ui.suggestionlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.selectlocation.SelectLocationActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.AppConstants.SuggestionConstants.INVOKE_TYPE;
import com.raltebex.best.bestapplication.utils.AppConstants.SuggestionConstants.SEARCH_TYPE;
import com.raltebex.best.bestapplication.utils.AppUtil;
import com.raltebex.best.bestapplication.utils.LocSettingsActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SuggestionListActivity extends BaseActivity implements SuggestionListMvpView, android.view.View.OnClickListener, ErrorCallback
{

    @BindView(R.id.rv_suggestions)
    RecyclerView rvSuggestions;
    @BindView(R.id.rv_recents)
    RecyclerView rvRecents;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.layoutCurrent)
    LinearLayout layoutCurrent;
    @BindView(R.id.layoutRecents)
    LinearLayout layoutRecents;
    @BindView(R.id.mNoDataLayout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.mNoDataIv)
    ImageView mNoDataIv;
    @BindView(R.id.mNoDataMainText)
    TextView mNoDataMainText;
    @BindView(R.id.mNoDataSubData)
    TextView mNoDataSubData;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * How the screen was opened, read from the "invoke_by_type" extra. While it is null, tapping a
     * suggestion does nothing.
     */
    private INVOKE_TYPE invoked_by;
    private SuggestionListAdapter suggestionListAdapter;
    private SuggestionListPresenter mSuggestionListPresenter;
    /**
     * Destination or route-number search, read from "search_by_type". It chooses the hint, the
     * minimum length, the request code and how suggestion rows are drawn.
     */
    private SEARCH_TYPE searchType;
    /**
     * Passed on unchanged to SelectLocationActivity as the "SET_TYPE" extra.
     */
    private String setType;
    /**
     * Kept in a field so that the OK action can dismiss the same snackbar it belongs to.
     */
    private Snackbar snackbar;
    /**
     * Minimum text length that starts a search. onCreate sets it to 3 for destination searches and
     * to 1 for other searches.
     */
    private int charLimit = 0;

    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showNetworkDialog(int requestCode) {
        openCommonErrorDialog(2, SuggestionListActivity.this, requestCode);
    }

    @Override
    public void retryOnGettingNetwork(int requestCode) {
        // Repeats the search with the current text once the network is back, lower-cased as the
        // text watcher does.
        search(etSearch.getText().toString().toLowerCase());
    }

    @Override
    public void onError(Object errorBody, Integer requestCode) {
        Log.d("Volley", "Error ->" + errorBody);
    }

    @Override
    public void onSuccess(Object successObject, Integer requestCode) {
        // Routes presenter results by request code. Codes 110 and 111 carry suggestion lists from
        // the destination and route queries made by search, and 109 carries recent places. Other
        // codes are ignored. The casts are unchecked, so each code must arrive with the matching
        // list type.
        switch (requestCode) {
            case 110:
                // A null or empty list shows the no-data view and leaves the adapter's old rows in
                // place, hidden.
                if (successObject != null && ((List<Suggestion>) successObject).size() > 0) {
                    this.mNoDataLayout.setVisibility(View.GONE);
                    this.rvSuggestions.setVisibility(View.VISIBLE);
                    this.suggestionListAdapter.swapList((List<Suggestion>) successObject);
                } else {
                    this.showNoDataView(requestCode);
                }
                break;

            case 111:
                if (successObject != null && ((List<Suggestion>) successObject).size() > 0) {
                    // For route results, a non-empty display message on the first item is shown in
                    // a long snackbar with a red OK action. The list is shown either way.
                    if (((List<Suggestion>) successObject).size() > 0 && !AppUtil.isEmpty(((List<Suggestion>) successObject).get(0).getDisplayMsg())) {
                        snackbar = Snackbar.make(parentView, "" + ((List<Suggestion>) successObject).get(0).getDisplayMsg(), Snackbar.LENGTH_LONG)
                                .setAction("OK", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        snackbar.dismiss();
                                    }
                                }).setActionTextColor(Color.RED);
                        snackbar.show();
                    }
                    this.rvSuggestions.setVisibility(View.VISIBLE);
                    this.suggestionListAdapter.swapList((List<Suggestion>) successObject);
                    this.mNoDataLayout.setVisibility(View.GONE);
                } else {
                    this.showNoDataView(requestCode);
                }
                break;
            case 109:
                this.setRecents((List<Place>) successObject);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the launch settings so that a recreated activity keeps its search mode.
        // onRestoreInstanceState runs after onCreate and writes these values back over what
        // getBundleData read.
        super.onSaveInstanceState(outState);
        outState.putSerializable("invoke_by_type", invoked_by);
        outState.putSerializable("search_by_type", searchType);
        outState.putString("SET_TYPE", setType);
        outState.putInt("char_limit", charLimit);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        invoked_by = (INVOKE_TYPE) savedInstanceState.get("invoke_by_type");
        searchType = (SEARCH_TYPE) savedInstanceState.get("search_by_type");
        setType = savedInstanceState.getString("SET_TYPE");
        charLimit = savedInstanceState.getInt("char_limit");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the application's current activity again on return, because the
        // adapters, getCurrentLocation and onClick build intents and inflaters from it.
        ApplicationClass.getInstance().setCurrentActivity(SuggestionListActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_list);
        // Binding must follow setContentView so the @BindView fields can be found. init and every
        // later step use those fields.
        ButterKnife.bind(this);
        ApplicationClass.getInstance().setCurrentActivity(this);
        etSearch.requestFocus();
        init();
        // The presenter is created before getBundleData because a FAVOURITE launch asks it for
        // recent places straight away.
        mSuggestionListPresenter = new SuggestionListPresenter();
        mSuggestionListPresenter.attachView(this);
        getBundleData();

        suggestionListAdapter = new SuggestionListAdapter();
        suggestionListAdapter.setOnItemClickListener(new OnItemClickListener<Suggestion>() {

            @Override
            public void onClick(int position, Suggestion item, View view) {
                // Taps do nothing until an invoke type is known.
                if (invoked_by == null) {
                    return;
                }
                if ((invoked_by == INVOKE_TYPE.SEARCH || invoked_by == INVOKE_TYPE.SCHEDULE)) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("suggestion_item_selected", item);
                    setResult(Activity.RESULT_OK, resultIntent);
                    AppUtil.hide_keyboard(SuggestionListActivity.this);
                    // Uses the parent's back handling to close this screen and deliver the result
                    // set above.
                    SuggestionListActivity.super.onBackPressed();
                } else if (invoked_by == INVOKE_TYPE.FAVOURITE) {
                    // FAVOURITE opens the picker and keeps this screen in the back stack, so the
                    // user can return to the list.
                    final Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), SelectLocationActivity.class);
                    intent.putExtra("suggestion_item_selected", item);
                    intent.putExtra("SET_TYPE", setType);
                    startActivity(intent);
                    AppUtil.hide_keyboard(SuggestionListActivity.this);
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SuggestionListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSuggestions.setLayoutManager(linearLayoutManager);
        rvSuggestions.setVisibility(View.VISIBLE);
        rvSuggestions.setAdapter(suggestionListAdapter);
        // searchType comes from getBundleData, so this block must run after it. For example, with
        // DESTINATION, "ba" is too short to search and "ban" searches; with a route search, a
        // single digit is enough.
        if (searchType.equals(SEARCH_TYPE.DESTINATION)) {
            etSearch.setHint(getString(R.string.text_search_view_hint_from));
            charLimit = 3;
        } else {
            etSearch.setHint(getString(R.string.text_search_view_hint_route));
            charLimit = 1;
        }
        // Hides the clear button when the field starts blank. Text set from the "suggestion_text"
        // extra leaves the button as the layout has it.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ivClear.setVisibility(View.GONE);
        }
        setInputFilterToEdittext(etSearch, 100);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides the no-data view, and the search result that follows may show it
                // again.
                mNoDataLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Text shorter than charLimit does not search and leaves the last results on
                // screen.
                if (s.length() >= charLimit) {
                    // For FAVOURITE launches, typing hides the current-location and recents
                    // sections so that the suggestion list gets the space.
                    if (invoked_by != null && invoked_by.equals(INVOKE_TYPE.FAVOURITE)) {
                        layoutCurrent.setVisibility(View.GONE);
                        layoutRecents.setVisibility(View.GONE);
                        rvSuggestions.setVisibility(View.VISIBLE);
                    }
                    search(s.toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Text placed by getBundleData was set before the watcher was added, so no search has run
        // for it yet; this runs one.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            search(etSearch.getText().toString().toLowerCase());
        }
    }

    /**
     * Builds a suggestion for the position stored in the application. The coordinates are always
     * set as text, even when they are zero. An address is looked up only when both coordinates are
     * non-zero, and it becomes the name only if it is non-empty. The lookup casts the current
     * activity to LocSettingsActivity.
     */
    private Suggestion getCurrentLocation() {
        Suggestion suggestion = new Suggestion();
        double latitude = ApplicationClass.getInstance().getmLatitude();
        double longitude = ApplicationClass.getInstance().getmLongitude();
        if (latitude != 0 && longitude != 0) {
            String locationAddress = ((LocSettingsActivity) ApplicationClass.getInstance().getCurrentActivity()).getLocationAddress(latitude, longitude);
            if (!TextUtils.isEmpty(locationAddress)) {
                suggestion.setLocationName(locationAddress);
            }
        }
        suggestion.setLatitude(String.valueOf(latitude));
        suggestion.setLongitude(String.valueOf(longitude));
        return suggestion;
    }

    private void init() {
        // Sets up the toolbar with an empty title and an up arrow, which onOptionsItemSelected
        // turns into a back press, then registers the click handlers.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setListeners();
    }

    private void getBundleData() {
        // Reads the launch extras. A FAVOURITE launch shows the recents section and requests
        // recent places. Other launches may prefill the search box from "suggestion_text" and put
        // the cursor at its end. ROUTE_NO searches switch the keyboard to numbers. Without extras,
        // the fields keep their earlier values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invoked_by = (INVOKE_TYPE) bundle.get("invoke_by_type");
            if (invoked_by != null && invoked_by.equals(INVOKE_TYPE.FAVOURITE)) {
                this.layoutRecents.setVisibility(View.VISIBLE);
                this.ivClear.setVisibility(View.GONE);
                this.mSuggestionListPresenter.getRecentPlaces();
            } else {
                String text = bundle.getString("suggestion_text");
                if (text != null && !text.isEmpty()) {
                    etSearch.setText(text);
                    etSearch.setSelection(text.length());
                }
            }
            searchType = (SEARCH_TYPE) bundle.get("search_by_type");
            setType = bundle.getString("SET_TYPE");
            if (searchType.equals(SEARCH_TYPE.ROUTE_NO)) {
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    // show recent search places
    private void setRecents(List<Place> list) {
        // A non-empty list gets a new adapter on each call. A null or empty list hides the section
        // and detaches the adapter.
        if (list != null && list.size() > 0) {
            layoutRecents.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
            rvRecents.setLayoutManager(linearLayoutManager);
            RecentAdapter recentAdapter = new RecentAdapter(list);
            recentAdapter.setOnItemClickListener(new OnItemClickListener<Place>() {
                @Override
                public void onClick(int position, Place item, View view) {
                    Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), SelectLocationActivity.class);
                    String type = null;
                    // Place type 3 maps to "Bus Stop" and type 1 to "location"; any other type
                    // leaves the suggestion's type null.
                    if (item.getType() == 3) type = "Bus Stop";
                    else if (item.getType() == 1) type = "location";
                    // Rebuilds a Suggestion from the stored place, with coordinates as strings, so
                    // SelectLocationActivity receives the same extra type as it does from a live
                    // search.
                    Suggestion suggestion = new Suggestion(item.getPlaceName(), type, item.getLocality(), String.valueOf(item.getPlaceLatitude()), String.valueOf(item.getPlaceLongitude()));
                    suggestion.setNickname(item.getNickname());
                    intent.putExtra("suggestion_item_selected", suggestion);
                    intent.putExtra("SET_TYPE", setType);
                    startActivity(intent);
                }
            });
            rvRecents.setAdapter(recentAdapter);
        } else {
            layoutRecents.setVisibility(View.GONE);
            rvRecents.setAdapter(null);
        }
    }

    private void setListeners() {
        // Every listener points at this activity's onClick. layoutCurrent is a bound field and is
        // also looked up again here by id.
        ivClear.setOnClickListener(SuggestionListActivity.this);
        findViewById(R.id.layoutCurrent).setOnClickListener(SuggestionListActivity.this);
        findViewById(R.id.layout_select_my_location).setOnClickListener(SuggestionListActivity.this);
        findViewById(R.id.layoutSetMapLocation).setOnClickListener(SuggestionListActivity.this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The three location entries all open SelectLocationActivity with the current position.
        // The clear button empties the field only when it holds non-blank text.
        switch (view.getId()) {
            case R.id.layout_select_my_location:
            case R.id.layoutCurrent:
            case R.id.layoutSetMapLocation:
                intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), SelectLocationActivity.class);
                intent.putExtra("suggestion_item_selected", getCurrentLocation());
                intent.putExtra("SET_TYPE", setType);
                startActivity(intent);
                break;
            case R.id.iv_clear:
                if (etSearch.getText().toString().trim().length() > 0) {
                    // Setting "" fires onTextChanged with length 0, which hides the clear icon. No
                    // search runs, because charLimit is at least 1.
                    etSearch.setText("");
                }
                break;
        }
    }

    private void showNoDataView(Integer requestCode) {
        // Hides the list and shows the no-data panel with a places image and no subtext. Both
        // codes show the same message, and any other code leaves the earlier text.
        this.rvSuggestions.setVisibility(View.GONE);
        this.mNoDataLayout.setVisibility(View.VISIBLE);
        this.mNoDataIv.setImageResource(R.mipmap.no_data_places);
        this.mNoDataSubData.setVisibility(View.GONE);
        switch (requestCode) {
            case 110:
                this.mNoDataMainText.setText(this.getResources().getString(R.string.text_no_data_search));
                break;
            case 111:
                this.mNoDataMainText.setText(this.getResources().getString(R.string.text_no_data_search));
                break;
        }
    }

    private void search(String text) {
        // Destination searches always query with code 110. Other searches query with code 111 only
        // when the text is all digits with at least one non-zero digit. For example, "42" and
        // "007" query, while "0" or "12a" show the no-data view instead.
        if (searchType.equals(SEARCH_TYPE.DESTINATION)) {
            mSuggestionListPresenter.getSuggestionsList(text, 110);
        } else if (Pattern.matches("[0-9]*[1-9][0-9]*", text)) {
            mSuggestionListPresenter.getSuggestionsList(text, 111);
        } else {
            showNoDataView(111);
        }
    }

    /**
     * Holds the latest suggestion list. swapList replaces it and redraws every row.
     */
    class SuggestionListAdapter extends RecyclerView.Adapter<SuggestionListActivity.SuggestionListAdapter.Holder> {
        private List<Suggestion> suggestionList = new ArrayList<>();
        private OnItemClickListener<Suggestion> listener;

        void setOnItemClickListener(OnItemClickListener<Suggestion> listener) {
            this.listener = listener;
        }

        void swapList(List<Suggestion> suggestionList) {
            // The given list itself is stored, so later changes made to it by the caller show up
            // here.
            this.suggestionList = suggestionList;
            notifyDataSetChanged();
        }

        @Override
        public SuggestionListActivity.SuggestionListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SuggestionListActivity.SuggestionListAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SuggestionListActivity.SuggestionListAdapter.Holder holder, int position) {
            holder.bind(suggestionList.get(position));
        }

        @Override
        public int getItemCount() {
            return this.suggestionList.size();
        }

        class Holder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
            @BindView(R.id.tvRecentName)
            TextView tvSuggestionName;
            @BindView(R.id.tvRecentLocality)
            TextView tvSuggestionLocality;
            @BindView(R.id.ivBusStopIcon)
            ImageView ivSuggestionIcon;

            Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Clicks on the icon, the name, the locality or the whole row all reach the same
                // handler.
                ivSuggestionIcon.setOnClickListener(this);
                tvSuggestionName.setOnClickListener(this);
                tvSuggestionLocality.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // An item with a non-empty location type is saved as a recent place before the
                // listener runs. A listener must have been set, as onCreate does.
                String locationType = SuggestionListAdapter.this.suggestionList.get(getAdapterPosition()).getLocationType();
                if (locationType != null && !locationType.isEmpty()) {
                    saveRecentPlace(SuggestionListAdapter.this.suggestionList.get(getAdapterPosition()));
                }
                SuggestionListAdapter.this.listener.onClick(getAdapterPosition(), SuggestionListAdapter.this.suggestionList.get(getAdapterPosition()), view);
            }

            /**
             * Destination rows show name, locality, and a bus-stop or map icon. Route rows show
             * the display name and "origin TO destination", for example "A TO B". Locality is set
             * only when non-empty; otherwise a reused row's locality is cleared.
             */
            void bind(Suggestion suggestion) {
                if (suggestion != null) {
                    if (searchType.equals(SEARCH_TYPE.DESTINATION)) {
                        tvSuggestionName.setText(suggestion.getLocationName());
                        tvSuggestionLocality.setText("");
                        if (suggestion.getLocationType().equals("Bus Stop")) {
                            if (!TextUtils.isEmpty(suggestion.getStoppageId())) {
                                tvSuggestionLocality.setText(suggestion.getLocalityName());
                                if (!TextUtils.isEmpty(suggestion.getLocalityName())) {
                                    tvSuggestionLocality.setText(suggestion.getLocalityName());
                                }
                            } else {
                                if (!TextUtils.isEmpty(suggestion.getLocalityName())) {
                                    tvSuggestionLocality.setText(suggestion.getLocalityName());
                                }
                            }
                            ivSuggestionIcon.setImageResource(R.mipmap.ic_bus_stop);
                        } else {
                            ivSuggestionIcon.setImageResource(R.mipmap.ic_geo_map);
                            if (!TextUtils.isEmpty(suggestion.getLocalityName())) {
                                tvSuggestionLocality.setText(suggestion.getLocalityName());
                            }
                        }
                    } else {
                        ivSuggestionIcon.setImageResource(R.mipmap.ic_bus);
                        tvSuggestionName.setText(suggestion.getDisplayName());
                        String locality = suggestion.getOriginName() + " TO " + suggestion.getDestinationName();
                        tvSuggestionLocality.setText(locality);
                    }
                }
            }
        }
    }

    /**
     * Lists the recent places given to the constructor. Clicks go to the listener that setRecents
     * sets.
     */
    class RecentAdapter extends RecyclerView.Adapter<SuggestionListActivity.RecentAdapter.InnerHolder> implements View.OnClickListener {
        private List<Place> recentPlaceList;
        private OnItemClickListener<Place> listener;

        RecentAdapter(List<Place> list) {
            this.recentPlaceList = list;
        }

        @Override
        public int getItemCount() {
            return this.recentPlaceList.size();
        }

        void setOnItemClickListener(OnItemClickListener<Place> listener) {
            this.listener = listener;
        }

        @Override
        public InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InnerHolder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.suggestion_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(InnerHolder holder, int position) {
            holder.onBind(recentPlaceList.get(position));
            // Each bind sets a new row listener that replaces the holder's own. Whole-row clicks
            // therefore use the position captured here, while icon and text clicks go through the
            // holder's onClick.
            holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    listener.onClick(position, recentPlaceList.get(position), v);
                }
            });
        }

        @Override
        public void onClick(View view) {
        }

        class InnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.tvRecentName)
            TextView tvRecentName;
            @BindView(R.id.tvRecentLocality)
            TextView tvRecentLocality;
            @BindView(R.id.ivBusStopIcon)
            ImageView ivBusStopIcon;

            InnerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ivBusStopIcon.setOnClickListener(this);
                tvRecentName.setOnClickListener(this);
                tvRecentLocality.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }

            void onBind(Place place) {
                // A missing or empty locality shows the fixed text "Mumbai, Maharashtra". Type 1
                // shows a user icon, and type 3 and all other types show the bus-stop icon.
                this.tvRecentName.setText(place.getPlaceName());
                if (place.getLocality() != null && !place.getLocality().isEmpty()) {
                    this.tvRecentLocality.setText(place.getLocality());
                } else {
                    this.tvRecentLocality.setText("Mumbai, Maharashtra");
                }
                switch (place.getType()) {
                    case 1:
                        this.ivBusStopIcon.setImageResource(R.drawable.ic_user);
                        break;
                    case 3:
                        this.ivBusStopIcon.setImageResource(R.mipmap.ic_bus_stop);
                        break;
                    default:
                        this.ivBusStopIcon.setImageResource(R.mipmap.ic_bus_stop);
                        break;
                }
            }

            @Override
            public void onClick(View view) {
                RecentAdapter.this.listener.onClick(getAdapterPosition(), RecentAdapter.this.recentPlaceList.get(getAdapterPosition()), view);
            }
        }
    }

    private void saveRecentPlace(Suggestion suggestion) {
        // A "Bus Stop" suggestion maps to place type 3 and any other type to 1. Coordinates are
        // parsed from their string form, so a null or non-numeric latitude or longitude throws.
        Place place = new Place();
        place.setPlaceName(suggestion.getDisplayName());
        place.setPlaceLatitude(Double.parseDouble(suggestion.getLatitude()));
        place.setPlaceLongitude(Double.parseDouble(suggestion.getLongitude()));
        place.setLocality(suggestion.getLocalityName());
        if (suggestion.getLocationType().equals("Bus Stop")) {
            place.setPlaceType(3);
        } else {
            place.setPlaceType(1);
        }
        // Hands the suggestion to the presenter to store as a recent place.
        mSuggestionListPresenter.setRecentPlaces(suggestion);
    }

}
