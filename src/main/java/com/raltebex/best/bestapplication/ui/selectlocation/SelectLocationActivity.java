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
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import q1.b_2;

import s1.f_2;

/**
 * Shows a chosen place on the map and returns it, optionally nicknamed, to HomeActivity's
 * favourites screen.
 */
public class SelectLocationActivity extends BaseActivity implements
        q1.e_2,
        View.OnClickListener,
        q1.c_2.c_3 {

    @BindView
    Toolbar toolbar;
    @BindView
    EditText etSearch;
    @BindView
    EditText etNickname;
    @BindView
    ImageView ivAddNickname;
    @BindView
    TextView tvAddNickname;
    @BindView
    TextView tvSavePlace;
    @BindView
    ImageView ivMyLocation;
    @BindView
    LinearLayout layoutNickname;

    private q1.c_2 googleMap;
    private Suggestion model;
    private String setType;


    @OnClick
    public void getMyLocation() {
        // Centres on the location held by ApplicationClass at zoom 15, closer than the 13f used
        // for the selected place.
        q1.a_2 cameraUpdate = b_2.a(new LatLng(ApplicationClass
                .getInstance().getmLatitude(), ApplicationClass
                .getInstance().getmLongitude()), 15);
        googleMap.c(cameraUpdate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location);
        ButterKnife.a(this);
        // Also repeated in onResume, so the current-activity reference points back here after
        // another activity has run on top.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        getBundleData();
        setListener();
    }

    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().x("");
            getSupportActionBar().s(true);
            getSupportActionBar().t(true);
        }
        // The search field only displays the passed location name and cannot be edited.
        etSearch.setEnabled(false);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .g0(R.id.map);
        mapFragment.g(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    /**
     * Fills model and setType; onMapReady and the save click both read them.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            model = (Suggestion) bundle.get("suggestion_item_selected");
            if (model != null && model.getLocationName() != null) {
                etSearch.setText(model.getLocationName());
            }
            setType = bundle.getString("SET_TYPE");
            // The comparison is exact and case-sensitive against the string resources. When
            // setType is missing, the nickname row keeps its layout visibility.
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
        layoutNickname.setOnClickListener(this);
        ivAddNickname.setOnClickListener(this);
        tvAddNickname.setOnClickListener(this);
        tvSavePlace.setOnClickListener(this);
        setInputFilterToEdittext(etNickname, 50);
    }

    @Override
    public void onMapReady(q1.c_2 googleMap) {
        this.googleMap = googleMap;
        googleMap.g(15);
        if (model != null) {
            // Latitude and longitude are stored as strings and must parse as doubles, or
            // Double.parseDouble throws NumberFormatException.
            LatLng latLng = new LatLng(Double.parseDouble(model.getLatitude())
                    , Double.parseDouble(model.getLongitude()));
            googleMap.a(new f_2()
                    .B(latLng)
                    .x(s1.b_2
                            .a(BitmapFactory.decodeResource(getResources(), R.drawable.ic_search_primary))));
            // The selected place uses zoom 13f; the my-location button uses 15.
            q1.a_2 camera = b_2.a(latLng, 13f);
            googleMap.f(camera);
            googleMap.j(this);
        }
    }

    @Override
    public boolean onMarkerClick(s1.e_2 marker) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
                    imm.showSoftInput(etNickname, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case R.id.tv_save_place:
                // The nickname is read only after the add-nickname control has revealed
                // etNickname. Otherwise model keeps whatever nickname it arrived with; a blank
                // entry becomes an empty string after trim.
                if (etNickname.isShown()) {
                    String nickname = etNickname.getText().toString().trim();
                    model.setNickname(nickname);
                }
                Intent intent = new Intent(this, HomeActivity.class);
                // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
                // activities above it are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("fragment_name", FavouriteFragment.class);
                // The same keys as the incoming bundle are reused, so HomeActivity reads setType
                // and the updated model under those names.
                intent.putExtra("SET_TYPE", setType);
                intent.putExtra("suggestion_item_selected", model);
                startActivity(intent);
                break;
        }
    }


}
