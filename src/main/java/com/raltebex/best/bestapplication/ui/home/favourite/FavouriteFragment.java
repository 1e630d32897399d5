/*
 * Shows the user's saved home and work places and three favourite lists (places, journeys and bus
 * stops), and lets the user open, edit or remove each entry. onCreateView binds the views and
 * creates the FavouritePresenter. onViewCreated then handles any suggestion passed in the
 * arguments, asks the presenter for the three lists, and reads home and work. Lists come back
 * through onSuccess, keyed by request type, which replaces the matching list and rebuilds that
 * RecyclerView. Clicks either remove a favourite and refetch everything, or pack the item into a
 * Bundle for HomeActivity.gotoPlanScreen.
 */
package com.raltebex.best.bestapplication.ui.home.favourite;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.suggestionlist.SuggestionListActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment implements FavouriteMvpView, View.OnClickListener {

    /**
     * Created on the first showProgress call and reused by every later call.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created and attached in onCreateView and detached in onDestroy. Every fetch, save and remove
     * in this fragment goes through it, so it must exist before onViewCreated runs.
     */
    private FavouritePresenter favouritePresenter;
    @BindView(R.id.tv_set_home)
    TextView tvSetHome;
    @BindView(R.id.tv_set_work)
    TextView tvSetWork;
    @BindView(R.id.rv_places)
    RecyclerView rvPlaces;
    @BindView(R.id.rv_journeys)
    RecyclerView rvJourneys;
    @BindView(R.id.rv_bus_stops)
    RecyclerView rvBusStops;
    @BindView(R.id.iv_edit_home)
    ImageView ivEditHome;
    @BindView(R.id.iv_edit_work)
    ImageView ivEditWork;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_home_locality)
    TextView tvHomeLocality;
    @BindView(R.id.tv_work_locality)
    TextView tvWorkLocality;
    @BindView(R.id.ll_home)
    RelativeLayout homeLayout;
    @BindView(R.id.ll_work)
    RelativeLayout workLayout;
    @BindView(R.id.iv_remove_home)
    ImageView ivRemoveHome;
    @BindView(R.id.iv_remove_work)
    ImageView ivRemoveWork;
    @BindView(R.id.layout_no_journey)
    LinearLayout layoutNoJourney;
    @BindView(R.id.layout_no_bus_stop)
    LinearLayout layoutNoBusStop;

    @BindView(R.id.layout_journeys)
    LinearLayout layoutJourneys;

    @BindView(R.id.layout_bus_stops)
    LinearLayout layoutBusStops;


    /**
     * Read from the presenter in onViewCreated while still null. The ll_home and ll_work click
     * handlers take their coordinates from these fields.
     */
    private Place home,work;

    /**
     * Each list is replaced wholesale by onSuccess, never merged, and then handed by reference to
     * a freshly built adapter.
     */
    List<Place> placeList=new ArrayList<>();
    List<Journey> journeys=new ArrayList<>();
    List<Place> busStops=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Binding has to come before setClickListeners, which dereferences the bound views.
        ButterKnife.bind(this, view);
        // Makes the host call onCreateOptionsMenu on this fragment, so it can switch the toolbar
        // items.
        setHasOptionsMenu(true);

        setClickListeners();

        // The presenter is created here rather than in onViewCreated because getBundleData and the
        // fetches there already use it.
        favouritePresenter = new FavouritePresenter();
        favouritePresenter.attachView(this);


        return view;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the first item and shows the second of whatever menu the host inflated, which
        // relies on that menu having at least two items.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before onCreateView ever ran.
        if (favouritePresenter != null)
            favouritePresenter.detachView(this);
    }

    @Override
    public void showProgress(String message) {
        // The dialog is tied to whichever activity is current on the first call, and that same
        // dialog is reused afterwards.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(ApplicationClass.getInstance().getCurrentActivity(), R.style.Theme_AppCompat_Light);
        }
        // Nothing is shown while the current activity is finishing, because adding a dialog window
        // to a finishing activity can fail.
        if (!ApplicationClass.getInstance().getCurrentActivity().isFinishing()) {
            // When the dialog is already showing, the new message is ignored.
            if (!mProgressDialog.isShowing()) {
                ProgressBar progressBar = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity());
                // mutate gives this drawable its own state, so the blue tint does not spread to
                // other progress bars that share the same drawable.
                Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
                drawable.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.blue),
                        android.graphics.PorterDuff.Mode.SRC_IN);
                mProgressDialog.setIndeterminateDrawable(drawable);
                mProgressDialog.setMessage(message);
                mProgressDialog.show();
            }
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(Object object, Integer REQUEST_TYPE) {
        // Errors are only logged. The user sees no message, and the progress dialog is not hidden
        // here.
        Log.d("Volley","Error ->"+object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object object, Integer REQUEST_TYPE) {
        // List results are routed by request type: 1 for places, 2 for journeys and 3 for bus
        // stops; any other type is ignored. For example, onSuccess(list, 2) replaces journeys and
        // rebuilds rvJourneys, leaving the other two lists alone.
        if(object instanceof ArrayList){
            //Places
            if(REQUEST_TYPE==1){
                placeList=((List<Place>)object);
                setPlaces();
            }
            //journeys
            else if(REQUEST_TYPE==2){
                journeys=((List<Journey>)object);
                setJourneys();
            }
            //busStops
            else if(REQUEST_TYPE==3){
                busStops=((List<Place>)object);
                setBusStops();
            }
        }
        else if(object instanceof String){
            // Only these two exact status strings trigger a refetch; any other string result is
            // ignored.
            if(object.equals("Added Favourite") ||object.equals("Remove Favourite")){
                refreshScreen();
            }
        }
    }

    /**
     * Issues all three fetches. Each result arrives separately through onSuccess, so the three
     * lists redraw independently.
     */
    private void refreshScreen() {
        favouritePresenter.getFavouritePlaces();
        favouritePresenter.getFavouriteBusStops();
        favouritePresenter.getFavouriteJourneys();
    }

    @Override
    public void showNetworkDialog(int requestCode) {

    }

    /**
     * A non-empty list hides the placeholder and installs a new layout manager and adapter on
     * every call. An empty list detaches the adapter and shows the placeholder.
     */
    private void setBusStops() {
        //recycler view
        if(busStops.size()>0) {
            layoutNoBusStop.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
            rvBusStops.setLayoutManager(linearLayoutManager);
            BusStopAdapter busStopAdapter = new BusStopAdapter(busStops);
            busStopAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onClick(int position, Object model, View view) {
                    // The row holder registers clicks only on the menu icon and the name, so only
                    // these two ids can reach this switch. The icon removes the stop and refetches
                    // at once, and the name opens the plan screen.
                    switch (view.getId()) {
                        case R.id.iv_place_menu_icon:
                            favouritePresenter.removeFavourite(model);
                            refreshScreen();
                            break;
                        case R.id.tv_place_name:
                            gotoPlan(model);
                            break;
                    }
                }
            });
            rvBusStops.setAdapter(busStopAdapter);
        }
        else{
            rvBusStops.setAdapter(null);
            layoutNoBusStop.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The home and work rows, together with their set, edit and remove controls, all report to
     * this fragment's onClick, which tells them apart by view id.
     */
    private void setClickListeners() {
        tvSetHome.setOnClickListener(this);
        tvSetWork.setOnClickListener(this);
        ivEditHome.setOnClickListener(this);
        ivEditWork.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        workLayout.setOnClickListener(this);
        ivRemoveHome.setOnClickListener(this);
        ivRemoveWork.setOnClickListener(this);
    }
    /**
     * Same pattern as setBusStops. The journey row reports clicks on its menu icon, which removes
     * the journey, and on its whole container, which opens planning.
     */
    private void setJourneys() {
        if(journeys.size()>0) {
            layoutNoJourney.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
            rvJourneys.setLayoutManager(linearLayoutManager);
            JourneyAdapter journeyAdapter = new JourneyAdapter(journeys);
            journeyAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onClick(int position, Object model, View view) {
                    switch (view.getId()) {
                        case R.id.iv_jouey_menu:
                            favouritePresenter.removeFavourite(model);
                            refreshScreen();
                            break;
                        case R.id.layout_journey:
                            gotoPlan(model);
                            break;
                    }
                }
            });
            rvJourneys.setAdapter(journeyAdapter);
        }
        else{
            rvJourneys.setAdapter(null);
            layoutNoJourney.setVisibility(View.VISIBLE);
        }
    }
    /**
     * A null or empty list only detaches the adapter; unlike the other two lists, places have no
     * placeholder view.
     */
    private void setPlaces() {
        //recycler view
        if(placeList!=null && placeList.size()>0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationClass.getInstance().getCurrentActivity());
            rvPlaces.setLayoutManager(linearLayoutManager);
            PlaceAdapter placeAdapter = new PlaceAdapter(placeList);
            placeAdapter.setListener(new OnItemClickListener<Place>() {
                @Override
                public void onClick(int position, Place model, View view) {
                    switch (view.getId()) {
                        // The place row registers only its menu icon, so every click here opens
                        // the popup, and the popup decides between planning and removing.
                        case R.id.iv_place_menu_icon:
                            openPopupMenu(view,model);
                            break;
                    }
                }
            });
            rvPlaces.setAdapter(placeAdapter);
        }
        else{
            rvPlaces.setAdapter(null);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are handled first, so a place or home/work passed in is handed to the
        // presenter before the reads below are issued.
        getBundleData();
        //Fetch List of favourites

        favouritePresenter.getFavouritePlaces();
        favouritePresenter.getFavouriteBusStops();
        favouritePresenter.getFavouriteJourneys();

        //Fetch home and work if not set

        if (home == null) {
            // setHome is called with whatever this returns and calls getPlaceName on it, so the
            // presenter must return a Place object even when no home is stored.
            home = favouritePresenter.getFavouriteHomeAndWork("home");
            setHome(home);
        }
        if (work == null) {
            work = favouritePresenter.getFavouriteHomeAndWork("work");
            setWork(work);
        }

    }

    /**
     * Reads a selected suggestion from the arguments. Without SET_TYPE it is saved as a favourite
     * place of type 1 with its nickname. A SET_TYPE equal to the home or work string shows the
     * suggestion and saves it under that key; any other value drops it. The coordinates arrive as
     * strings and are parsed here, so a non-numeric value throws NumberFormatException.
     */
    private void getBundleData() {
        if (getArguments() != null) {
            Bundle getDataBundle = getArguments();
            Suggestion suggestion = (Suggestion)getDataBundle.getSerializable("suggestion_item_selected");
            if (suggestion != null) {
                Place place=new Place(suggestion.getLocationName(),Double.parseDouble(suggestion.getLatitude()),Double.parseDouble(suggestion.getLongitude()));

                if (TextUtils.isEmpty(getDataBundle.getString("SET_TYPE"))) {
                    place.setPlaceType(1);
                    place.setNickname(suggestion.getNickname());
                    favouritePresenter.savePlaces(place);
                } else {
                    String setType = getDataBundle.getString("SET_TYPE");
                    if (setType != null && setType.equals(getString(R.string.home))) {
                        setHome(place);
                        favouritePresenter.saveHomeAndWork(place, "home");
                    } else if (setType != null && setType.equals(getString(R.string.work))) {
                        setWork(place);
                        favouritePresenter.saveHomeAndWork(place, "work");
                    }
                }
            }
        }
        else{
            favouritePresenter.getFavouritePlaces();
        }
    }

    /**
     * A non-empty name becomes the locality text and replaces the set link with edit and remove
     * icons. A null or empty name restores the set link and empties the locality, and the ll_work
     * handler takes that empty text to mean no work place is set.
     */
    private void setWork(Place place) {
        if (!TextUtils.isEmpty(place.getPlaceName())) {
            tvWork.setText(R.string.work);
            tvWorkLocality.setText(place.getPlaceName());
            tvSetWork.setVisibility(View.GONE);
            ivEditWork.setVisibility(View.VISIBLE);
            ivRemoveWork.setVisibility(View.VISIBLE);
        } else {
            tvSetWork.setVisibility(View.VISIBLE);
            ivEditWork.setVisibility(View.GONE);
            ivRemoveWork.setVisibility(View.GONE);
            tvWorkLocality.setText("");
            tvWorkLocality.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setWork for the home row. An empty locality text here is what the ll_home handler
     * checks before navigating.
     */
    private void setHome(Place place) {
        if (!TextUtils.isEmpty(place.getPlaceName())) {
            tvHome.setText(R.string.home);
            tvHomeLocality.setText(place.getPlaceName());
            tvSetHome.setVisibility(View.GONE);
            ivEditHome.setVisibility(View.VISIBLE);
            ivRemoveHome.setVisibility(View.VISIBLE);
        } else {
            tvSetHome.setVisibility(View.VISIBLE);
            ivEditHome.setVisibility(View.GONE);
            ivRemoveHome.setVisibility(View.GONE);
            tvHomeLocality.setText("");
            tvHomeLocality.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter over the list reference it is given, with no copy made. It inflates the same row
     * layout as BusStopAdapter, which is why the two holders share view ids.
     */
    class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.InnerHolder>
    {
        private List<Place> placeList;
        private OnItemClickListener<Place> listener;
        PlaceAdapter(List<Place> placeList){
            this.placeList=placeList;
        }

        void setListener(OnItemClickListener<Place> listener){
            this.listener=listener;
        }


        @NonNull
        @Override
        public InnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the current activity's inflater, and parent is passed with
            // attach false, so RecyclerView adds the row itself while the parent's layout params
            // still apply.
            return new InnerHolder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.layout_bus_stop,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceAdapter.InnerHolder holder, int position) {
            holder.onBind(placeList.get(position));
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return placeList.size();
        }
        /**
         * Registers clicks only on the menu icon. The click passes the item at the holder's
         * current adapter position to the fragment's listener, together with the clicked view.
         */
        class InnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.iv_place_icon)
            ImageView ivBusStopIcon;

            @BindView(R.id.iv_place_menu_icon)
            ImageView ivBusStopMenuIcon;

            @BindView(R.id.tv_place_name)
            TextView tvBusStopName;

            @BindView(R.id.tv_place_locality)
            TextView tvBusStopLocality;
            InnerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ivBusStopMenuIcon.setOnClickListener(this);
            }

            void onBind(Place place){
                // Every place row gets the same location icon, whatever the place's type.
                ivBusStopIcon.setImageResource(R.drawable.ic_location);

                // With a nickname, the nickname is the title and the place name goes underneath.
                // Otherwise the place name is the title and the locality text is cleared.
                if(place.getNickname()!=null && !place.getNickname().isEmpty()) {
                    tvBusStopName.setText(place.getNickname());
                    tvBusStopLocality.setText(place.getPlaceName());
                }
                else {
                    tvBusStopName.setText(place.getPlaceName());
                    tvBusStopLocality.setText("");
                }

            }

            @Override
            public void onClick(View v) {
                // The current adapter position picks the model, so after recycling the listener
                // receives the item now shown in this row, not the one first bound.
                listener.onClick(getAdapterPosition(),placeList.get(getAdapterPosition()),v);
            }
        }

    }
    /**
     * Adapter for favourite journeys over the list reference it is given. Both the menu icon and
     * the whole row container are clickable, and the fragment's listener tells them apart by view
     * id.
     */
    class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.InnerHolder>
    {
        private List<Journey> journeyList;
        private OnItemClickListener<Journey> listener;


        JourneyAdapter(List<Journey> journeyList){
            this.journeyList=journeyList;
        }

        void setListener(OnItemClickListener listener){
            this.listener=listener;
        }


        @NonNull
        @Override
        public InnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerHolder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.layout_journey,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull JourneyAdapter.InnerHolder holder, int position) {
            holder.onBind(journeyList.get(position));
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return journeyList.size();
        }
        class InnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.iv_jouey_menu)
            ImageView ivJourneyMenuIcon;

            @BindView(R.id.tv_journey_source_point)
            TextView tvJourneySourcePoint;

            @BindView(R.id.tv_journey_destination_point)
            TextView tvJourneyDestinationPoint;

            @BindView(R.id.layout_journey)
            LinearLayout layoutJourney;


            InnerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ivJourneyMenuIcon.setOnClickListener(this);
                layoutJourney.setOnClickListener(this);
            }

            /**
             * Only the source and destination texts are shown; the menu icon and the container
             * keep their layout defaults.
             */
            void onBind(Journey journey){
                tvJourneySourcePoint.setText(journey.getSource());
                tvJourneyDestinationPoint.setText(journey.getDestination());
            }

            @Override
            public void onClick(View v) {
                // Forwards the clicked view together with the journey at the current position, so
                // one listener serves both the icon and the container.
                listener.onClick(getAdapterPosition(),journeyList.get(getAdapterPosition()),v);
            }
        }

    }
    /**
     * Adapter for favourite bus stops over the list reference it is given. The menu icon and the
     * stop name are the clickable views.
     */
    class BusStopAdapter extends RecyclerView.Adapter<BusStopAdapter.InnerHolder>
    {
        private List<Place> busStopList;
        private OnItemClickListener<Place> listener;

        BusStopAdapter(List<Place> busStopList){
            this.busStopList=busStopList;
        }

        void setListener(OnItemClickListener listener){
            this.listener=listener;
        }


        @NonNull
        @Override
        public InnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerHolder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.layout_bus_stop,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull BusStopAdapter.InnerHolder holder, int position) {
            holder.onBind(busStopList.get(position));
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return busStopList.size();
        }
        class InnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.iv_place_menu_icon)
            ImageView ivBusStopMenuIcon;

            @BindView(R.id.tv_place_name)
            TextView tvBusStopName;

            @BindView(R.id.tv_place_locality)
            TextView tvBusStopLocality;
            InnerHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                ivBusStopMenuIcon.setOnClickListener(this);
                tvBusStopName.setOnClickListener(this);
            }

            void onBind(Place place){
                // Underscores in stored stop names are displayed as hyphens, so "A_B" shows as
                // "A-B". gotoPlan instead keeps only the part before the first underscore, which
                // for that name is "A".
                String stopName=place.getPlaceName().replace("_","-");
                tvBusStopName.setText(stopName);
                // A null or empty locality falls back to the fixed text "Mumbai".
                if(place.getLocality()!=null && !place.getLocality().isEmpty())
                    tvBusStopLocality.setText(place.getLocality());
                else
                    tvBusStopLocality.setText("Mumbai");



            }

            @Override
            public void onClick(View v) {
                listener.onClick(getAdapterPosition(),busStopList.get(getAdapterPosition()),v);
            }
        }

    }
    /**
     * Builds the popup from menu_popup and sets every item title to a size of 40 pixels through a
     * span over the whole title. The plan item opens the plan screen for the model; the remove
     * item removes it and refetches all lists.
     */
    @SuppressWarnings("unchecked")
    private void openPopupMenu(View view, Object model) {

        PopupMenu popupMenu = new PopupMenu(ApplicationClass.getInstance().getCurrentActivity(), view, Gravity.BOTTOM);
        popupMenu.getMenuInflater().inflate(R.menu.menu_popup, popupMenu.getMenu());

        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);
            SpannableString mNewTitle = new SpannableString(mi.getTitle().toString());
            int mNewTitleLength = mNewTitle.length();

            mNewTitle.setSpan(new AbsoluteSizeSpan(40), 0, mNewTitleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(mNewTitle);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.popup_menu_plan_this_trip:
                        gotoPlan(model);
                        break;
                    case R.id.popup_menu_remove_favourite:
                        favouritePresenter.removeFavourite(model);
                        refreshScreen();
                        break;
                }
                // Returns true for every item, so the click counts as handled even for ids the
                // switch does not match.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Packs a favourite into a Bundle for the plan screen, always tagged as coming from
     * favourites. A Place goes as type 1 with its coordinates, and a Journey goes as type 2 with
     * the whole object under suggestion_item_selected. Any other model sends only the from_screen
     * tag.
     */
    private void gotoPlan(Object model) {
        Bundle bundle=new Bundle();
        bundle.putString("from_screen","favourites");
        if(model instanceof Place){
            Place place=(Place)model;
            // Only place types 1 and 3 set source_dest; any other type sends coordinates without a
            // name. For type 3, a name such as "A_B" splits to ["A", "B"] and sends "A".
            if(place.getType()==1){
                bundle.putString("source_dest",place.getPlaceName());
            }
            else if(place.getType()==3){
                String[] stopName=place.getPlaceName().split("_");
                bundle.putString("source_dest",stopName[0]);
            }


            bundle.putString("latitude",String.valueOf(place.getPlaceLatitude()));
            bundle.putString("longitude",String.valueOf(place.getPlaceLongitude()));
            bundle.putInt("type", 1);

        }
        else if(model instanceof Journey){
            Journey journey = (Journey) model;
            bundle.putSerializable("suggestion_item_selected", journey);
            bundle.putInt("type", 2);
        }

        // The cast requires the current activity to be a HomeActivity; any other activity throws
        // ClassCastException here.
        HomeActivity activity=(HomeActivity)ApplicationClass.getInstance().getCurrentActivity();
        activity.gotoPlanScreen(bundle);

    }


    @Override
    public void onClick(View v) {
        // Edit and set share a handler, because both open the same suggestion picker. Remove
        // clears the stored value and redraws the row from a fresh read, which needs a non-null
        // Place back from the presenter.
        switch (v.getId()) {
            case R.id.iv_edit_home:
            case R.id.tv_set_home:
                setupHome();
                break;

            case R.id.iv_edit_work:
            case R.id.tv_set_work:
                setupWork();
                break;

            case R.id.iv_remove_home:
                favouritePresenter.removeHomeAndWork("home");
                setHome(favouritePresenter.getFavouriteHomeAndWork("home"));
                break;
            case R.id.iv_remove_work:
                favouritePresenter.removeHomeAndWork("work");
                setWork(favouritePresenter.getFavouriteHomeAndWork("work"));
                break;
            case R.id.ll_home:
                // A non-empty locality text marks home as set. The name sent comes from the text
                // view, while the coordinates come from the home field.
                if(!tvHomeLocality.getText().toString().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from_screen", "favourites");
                    bundle.putInt("type", 1);
                    bundle.putString("latitude", String.valueOf(home.getPlaceLatitude()));
                    bundle.putString("longitude", String.valueOf(home.getPlaceLongitude()));
                    bundle.putString("source_dest", tvHomeLocality.getText().toString());
                    HomeActivity activity = (HomeActivity) ApplicationClass.getInstance().getCurrentActivity();
                    activity.gotoPlanScreen(bundle);
                }
                break;
            case R.id.ll_work:
                // Same as the home case: the work row opens planning only when its locality text
                // is non-empty, using the coordinates from the work field.
                if(!tvWorkLocality.getText().toString().equals("")) {
                    Bundle bundleWork = new Bundle();
                    bundleWork.putString("from_screen", "favourites");
                    bundleWork.putInt("type", 1);
                    bundleWork.putString("latitude", String.valueOf(work.getPlaceLatitude()));
                    bundleWork.putString("longitude", String.valueOf(work.getPlaceLongitude()));
                    bundleWork.putString("source_dest", tvWorkLocality.getText().toString());
                    HomeActivity activity = (HomeActivity) ApplicationClass.getInstance().getCurrentActivity();
                    activity.gotoPlanScreen(bundleWork);
                }
                break;

        }

    }

    /**
     * Opens the suggestion list in favourite mode to search destinations. SET_TYPE carries the
     * same home string that getBundleData compares against when a suggestion arrives in the
     * arguments.
     */
    private void setupHome() {
        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), SuggestionListActivity.class);
        intent.putExtra("invoke_by_type", AppConstants.SuggestionConstants.INVOKE_TYPE.FAVOURITE)
                .putExtra("SET_TYPE",getString(R.string.home))
                .putExtra("search_by_type", AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION);
        startActivity(intent);
    }
    /**
     * Same as setupHome, but with the work string, so that getBundleData's work branch handles the
     * result.
     */
    private void setupWork() {
        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), SuggestionListActivity.class);
        intent.putExtra("invoke_by_type", AppConstants.SuggestionConstants.INVOKE_TYPE.FAVOURITE)
                .putExtra("SET_TYPE",getString(R.string.work))
                .putExtra("search_by_type", AppConstants.SuggestionConstants.SEARCH_TYPE.DESTINATION);
        startActivity(intent);
    }
}
