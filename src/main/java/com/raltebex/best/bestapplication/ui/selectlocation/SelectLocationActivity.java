/*
 * Shows a chosen place on a map and lets the user save it, optionally with a nickname, back to the
 * home screen's favourites. onCreate binds the views, sets up the toolbar and requests the map
 * asynchronously. It then reads the Suggestion and set type from the intent extras and wires the
 * click listeners. onMapReady later adds a marker and centres the camera on the place when one was
 * passed. Saving starts HomeActivity with CLEAR_TOP, reusing the extra keys it received and naming
 * FavouriteFragment as the fragment to show.
 */
package com.raltebex.best.bestapplication.ui.selectlocation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.Suggestion;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.home.favourite.FavouriteFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class SelectLocationActivity extends BaseActivity implements
        OnMapReadyCallback,
        View.OnClickListener,
        GoogleMap.OnMarkerClickListener {

    @BindView(R.id.f_sdk_toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_add_nickname)
    ImageView ivAddNickname;
    @BindView(R.id.tv_add_nickname)
    TextView tvAddNickname;
    @BindView(R.id.tv_save_place)
    TextView tvSavePlace;
    @BindView(R.id.iv_my_location)
    ImageView ivMyLocation;
    @BindView(R.id.layout_nickname)
    LinearLayout layoutNickname;

    /**
     * Stays null until onMapReady runs; getMyLocation checks this before moving the camera.
     */
    private GoogleMap googleMap;
    /**
     * Taken from the intent extras and may be null. onMapReady then adds no marker, and the same
     * object is passed back on save.
     */
    private Suggestion model;
    /**
     * Decides whether the nickname row is shown and is returned unchanged to HomeActivity on save.
     */
    private String setType;


    @OnClick(R.id.iv_my_location)
    public void getMyLocation() {
        // Centres on the location held by ApplicationClass at zoom 15, closer than the 13f used
        // for the selected place. Before the map is ready the tap does nothing.
        if (googleMap == null) {
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(ApplicationClass
                .getInstance().getmLatitude(), ApplicationClass
                .getInstance().getmLongitude()), 15);
        // A tap animates the camera, while the first view in onMapReady jumps straight there with
        // moveCamera.
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location);
        // Binding must come before init, which uses toolbar and etSearch.
        ButterKnife.bind(this);
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        getBundleData();
        setListener();
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The search field only displays the chosen place's name and cannot be edited here.
        etSearch.setEnabled(false);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume so that, after returning from another activity, ApplicationClass
        // points here again. onClick gets InputMethodManager through that activity.
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // bundle.get returns Object, so the value is cast. onClick writes the result back
            // under the same key when saving.
            model = (Suggestion) bundle.get("suggestion_item_selected");
            if (model != null && model.getLocationName() != null) {
                etSearch.setText(model.getLocationName());
            }
            // When SET_TYPE is absent, the nickname row keeps the visibility set in the layout
            // XML.
            setType = bundle.getString("SET_TYPE");
            if (setType != null) {
                // Home and work places have no nickname
                if (setType.equals(getString(R.string.home)) || setType.equals(getString(R.string
                        .work))) {
                    layoutNickname.setVisibility(View.GONE);
                } else {
                    layoutNickname.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    private void setListener() {
        // These views go through this activity's onClick; the my-location icon is wired separately
        // through @OnClick.
        layoutNickname.setOnClickListener(this);
        ivAddNickname.setOnClickListener(this);
        tvAddNickname.setOnClickListener(this);
        tvSavePlace.setOnClickListener(this);
        setInputFilterToEdittext(etNickname, 50);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Limits both the camera moves (13 for the place, 15 for my location) and the user's own
        // zooming to level 15 at most.
        googleMap.setMaxZoomPreference(15);
        if (model != null) {
            // Suggestion stores its coordinates as strings. Double.parseDouble throws
            // NumberFormatException on non-numeric text and NullPointerException on null.
            LatLng latLng = new LatLng(Double.parseDouble(model.getLatitude())
                    , Double.parseDouble(model.getLongitude()));
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_search_primary))));
            CameraUpdate camera = CameraUpdateFactory.newLatLngZoom(latLng, 13f);
            googleMap.moveCamera(camera);
            // The listener is registered only when a marker was added.
            googleMap.setOnMarkerClickListener(this);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the map skips its default behaviour of centring on
        // the marker and opening its info window.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like back, and returning true marks the item as
                // handled.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Either the icon or the label swaps the add prompt for the nickname field and hides
            // both prompt views.
            case R.id.iv_add_nickname:
            case R.id.tv_add_nickname:
                etNickname.setVisibility(View.VISIBLE);
                ivAddNickname.setVisibility(View.GONE);
                tvAddNickname.setVisibility(View.GONE);
                etNickname.requestFocus();
                InputMethodManager imm = (InputMethodManager) ApplicationClass
                        .getInstance().getCurrentActivity()
                        .getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_IMPLICIT is only a request, so the system may leave the keyboard
                    // hidden.
                    imm.showSoftInput(etNickname, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.tv_save_place:
                // isShown is true only when the field and all its ancestors are visible. For home
                // or work, where the row is GONE, or when the field was never opened, the nickname
                // is left unchanged.
                if (etNickname.isShown()) {
                    // Trimmed text may be empty, and an empty string is stored as the nickname.
                    String nickname = etNickname.getText().toString().trim();
                    model.setNickname(nickname);
                }
                Intent intent = new Intent(this, HomeActivity.class);
                // If HomeActivity is already in the back stack, the activities above it, including
                // this one, are finished and it receives the new intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("fragment_name", FavouriteFragment.class);
                intent.putExtra("SET_TYPE", setType);
                intent.putExtra("suggestion_item_selected", model);
                startActivity(intent);
                break;
        }
    }


}
