/*
 * Loads a city guide through CityGuidePresenter, shows the city description collapsed to three
 * lines with a tappable read-more label, and lists the tourist places. Results come back through
 * onSuccess and onError, keyed by request code: 600 for the guide and 601 for a place image.
 * Tapping a place stores it in cityListModel and requests its image. The 601 result then opens
 * CityGuideDetailsActivity with the place, plus the decoded image bytes when an image arrived.
 * Errors open the shared error dialog, whose retry comes back through retryOnGettingNetwork with
 * the same code.
 */
package com.raltebex.best.bestapplication.ui.cityguide;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.CityGuideList;
import com.raltebex.best.bestapplication.data.response.responsedata.CityGuideResponse;
import com.raltebex.best.bestapplication.data.response.responsedata.ImageResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.base.MvpPresenter;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.List;

public class CityGuideActivity extends BaseActivity implements CityGuideMvpView, ErrorCallback {

    @BindView(R.id.toolbar_text)
    TextView mToolbarText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_tourist_places)
    RecyclerView rvTouristPlaces;
    @BindView(R.id.tv_city_description)
    TextView tvCityDescription;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Created and attached in init, detached in onDestroy. Every request this screen makes goes
     * through it.
     */
    private CityGuidePresenter cityGuidePresenter;
    /**
     * The place tapped last. The 601 result and its retry both read it, so it must be set before
     * getImage is called.
     */
    private CityGuideList cityListModel;

    /**
     * Must run after ButterKnife.bind, because it uses mToolbar. The action bar title is left
     * empty, and onResume puts the title into mToolbarText.
     */
    private void init() {

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        cityGuidePresenter = new CityGuidePresenter();
        cityGuidePresenter.attachView(this);
    }

    /**
     * Builds a new layout manager and adapter on each call, which replaces any earlier list.
     */
    private void setTouristPlaces(List<CityGuideList> touristPlaceList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(CityGuideActivity.this);
        rvTouristPlaces.setLayoutManager(layoutManager);

        TouristPlaceAdapter adapter = new TouristPlaceAdapter(touristPlaceList);

        adapter.setOnItemClickListener(new OnItemClickListener<CityGuideList>() {
            @Override
            public void onClick(int position, CityGuideList model, View view) {

                // Stored before the request so that the image result and any retry refer to this
                // place.
                cityListModel = model;
                cityGuidePresenter.getImage(model.getImageName());
            }
        });

        rvTouristPlaces.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_guide);
        ButterKnife.bind(this);
        // Registers this activity as current. The adapter's inflater and onError's dialog both
        // fetch the activity through ApplicationClass.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        // Must come after init, because the presenter is created there.
        cityGuidePresenter.getCityGuide();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationClass.getInstance().setCurrentActivity(this);

        mToolbarText.setText(getResources().getString(R.string.city_guide));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cityGuidePresenter != null)
            cityGuidePresenter.detachView(this);
    }


    @Override
    public void showNetworkDialog(int requestCode) {
        // Uses dialog type 2. The dialog's retry returns the same request code to
        // retryOnGettingNetwork.
        openCommonErrorDialog(2, this, requestCode);
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        switch (requestCode) {
            case 600:

                // Anything other than a CityGuideResponse, including null, hides the whole main
                // layout.
                if (object != null && object instanceof CityGuideResponse) {
                    layoutMain.setVisibility(View.VISIBLE);
                    final CityGuideResponse cityGuideResponse = (CityGuideResponse) object;
                    String description = cityGuideResponse.getAboutCity();

                    // A null or empty description leaves the text view's current text in place.
                    if (description != null && !description.isEmpty()) {

                        tvCityDescription.setText(description);
                    }

                    /**
                     *  when user want to see details of description.
                     */
                    final String finalDescription = description;
                    // Posting defers the work until the text view has been laid out. Before
                    // layout, getLayout can be null and getLineCount reports 0.
                    tvCityDescription.post(new Runnable() {
                        @Override
                        public void run() {

                            if (tvCityDescription.getLineCount() > 3) {

                                int lineEndIndex = tvCityDescription.getLayout().getLineVisibleEnd(2);

                                tvCityDescription.setMaxLines(3);
                                String readMore = getString(R.string.read_more_read_more);
                                readMore = "  " + readMore;
                                // Leaves room for "..." and the label, which has two leading
                                // spaces. For example, if the third line ends at 120 and the label
                                // has 9 characters, the prefix is 120 - 11 - 3 = 106 characters,
                                // and the result is again 120 characters long.
                                String interString = finalDescription.substring(0,
                                        lineEndIndex - readMore.length() - 3) + "..." + readMore;


                                final SpannableString ss = new SpannableString(interString);


                                int readMoreIndex = interString.indexOf(getString(R.string.read_more_read_more));

                                // Tapping the label restores the full description and lifts the
                                // three-line limit.
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        tvCityDescription.setText(finalDescription);
                                        tvCityDescription.setMaxLines(Integer.MAX_VALUE);
                                    }
                                };

                                ss.setSpan(clickableSpan, readMoreIndex, readMoreIndex + getString(R.string.read_more_read_more).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvCityDescription.setText(ss);
                                // The ClickableSpan only receives taps once LinkMovementMethod is
                                // set.
                                tvCityDescription.setMovementMethod(LinkMovementMethod.getInstance());


                                // The colour span covers the same range as the click span: only
                                // the label, not the spaces or dots before it.
                                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_)),
                                        readMoreIndex, readMoreIndex + getString(R.string.read_more_read_more).length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvCityDescription.setText(ss);
                            }
                        }
                    });


                    // The list is filled only when the total record count is positive. Otherwise
                    // no adapter is set.
                    if (cityGuideResponse.getTotalRecords() > 0) {
                        setTouristPlaces(cityGuideResponse.getCityGuideList());
                    }
                } else {
                    layoutMain.setVisibility(View.GONE);
                }

                break;

            case 601:

                byte[] photoBytes;
                if (object != null && object instanceof ImageResponse) {
                    // The image string is Base64-decoded with the DEFAULT flags, and the raw bytes
                    // are passed as an extra.
                    photoBytes = Base64.decode(((ImageResponse) object).getImage(), Base64.DEFAULT);

                    Intent intent = new Intent(CityGuideActivity.this, CityGuideDetailsActivity.class);
                    intent.putExtra("tourist_place_model", cityListModel);
                    intent.putExtra("image_byte_arr", photoBytes);
                    startActivity(intent);


                } else {
                    // Without an ImageResponse, including null, the details screen still opens,
                    // and it falls back to its built-in background.
                    Intent intent = new Intent(CityGuideActivity.this, CityGuideDetailsActivity.class);
                    intent.putExtra("tourist_place_model", cityListModel);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onError(Object object, Integer requestCode) {
        // Every failure hides the content and opens the dialog, whose retry repeats the request.
        Log.d("Volley", "Error ->" + object);
        layoutMain.setVisibility(View.GONE);
        ((BaseActivity) ApplicationClass.getInstance().getCurrentActivity()).openCommonErrorDialog(3, this, requestCode);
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
    public void retryOnGettingNetwork(int requestCode) {

        // Retries run only while the presenter still has its view. Code 600 reloads the guide, 601
        // requests the stored place's image again, and any other code is ignored.
        if (cityGuidePresenter.isViewAttached()) {

            switch (requestCode) {
                case 600:
                    cityGuidePresenter.getCityGuide();
                    break;

                case 601:
                    cityGuidePresenter.getImage(cityListModel.getImageName());
            }
        }
    }

    /**
     * A non-static inner class, so its holders can reach touristPlaceList and onItemClickListener
     * directly.
     */
    class TouristPlaceAdapter extends RecyclerView
            .Adapter<TouristPlaceAdapter.Holder> {

        private List<CityGuideList> touristPlaceList;
        private OnItemClickListener<CityGuideList> onItemClickListener;

        TouristPlaceAdapter(List<CityGuideList> touristPlaceList) {

            super();
            this.touristPlaceList = touristPlaceList;
        }

        @NonNull
        @Override
        public TouristPlaceAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            // Rows are inflated with the current activity from ApplicationClass rather than with
            // the parent's context.
            return new TouristPlaceAdapter.Holder
                    (LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity())
                            .inflate(R.layout.tourist_view_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TouristPlaceAdapter.Holder holder, int position) {

            holder.onBind(touristPlaceList.get(position));
        }

        public void setOnItemClickListener(OnItemClickListener<CityGuideList> onItemClickListener) {

            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {

            // The list passed to the constructor must not be null, because its size is read here
            // directly.
            return touristPlaceList.size();
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.iv_tourist_place)
            ImageView ivTouristPlace;
            @BindView(R.id.tv_tourist_place_name)
            TextView tvTouristPlaceName;
            @BindView(R.id.tv_position)
            TextView tvPosition;


            public Holder(View view) {

                super(view);
                // Fills the three annotated fields through the matching Holder_ViewBinding.
                ButterKnife.bind(this, view);
                view.setOnClickListener(this);

            }

            void onBind(CityGuideList cityGuideList) {

                // Every row shows the same pin icon, whatever the place.
                ivTouristPlace.setImageResource(R.drawable.ic_green_pin);

                tvTouristPlaceName.setText(cityGuideList.getName());
                // Adapter positions start at 0, so the third of five rows reads "3 of 5".
                String position = (getAdapterPosition()+1) + " of " + getItemCount();
                tvPosition.setText(position);

            }

            @Override
            public void onClick(View v) {

                // setOnItemClickListener must be called before rows can be tapped.
                // setTouristPlaces does this before attaching the adapter.
                onItemClickListener.onClick(getAdapterPosition(), touristPlaceList.get(getAdapterPosition()), v);
            }
        }
    }
}
