/*
 * Shows the lost-property tickets filed under a mobile number. On creation the field is filled
 * with the stored user mobile. If that number validates, LostPropertyTicketsPresenter is asked for
 * its tickets, and onResume and the search button repeat the same validate-then-fetch step. A list
 * result from onSuccess is rendered through the inner adapter. Empty, non-list or failed results
 * fall back to showNoDataView. retryOnGettingNetwork reissues the lookup only for request code
 * 401.
 */
package com.raltebex.best.bestapplication.ui.tracklostpropery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.LostPorpertyTicket;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.customview.CustomTextInputLayout;
import com.raltebex.best.bestapplication.ui.journeylist.JourneyListMvpView;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportLostPropertyActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;
import com.raltebex.best.bestapplication.utils.callbacks.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LostPropertyTicketsActivity extends BaseActivity implements JourneyListMvpView,
    ErrorCallback {

  @BindView(R.id.etRegMobNo)
  EditText etRegMobNo;
  @BindView(R.id.contact_info_text_layout)
  LinearLayout contactInfoTextLayout;
  /**
   * Validation errors appear on this wrapper, not on the EditText itself.
   */
  @BindView(R.id.mEtRefMobLay)
  CustomTextInputLayout mEtRefMobLay;
  @BindView(R.id.mNoDataLayout)
  LinearLayout mNoDataLayout;
  @BindView(R.id.rvJourneys)
  RecyclerView rvJourneys;
  @BindView(R.id.mNoDataSubData)
  TextView mNoDataSubData;
  @BindView(R.id.mNoDataIv)
  ImageView mNoDataIv;
  @BindView(R.id.mNoDataMainText)
  TextView mNoDataMainText;
  @BindView(R.id.new_ticket)
  TextView newTicket;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.close_button)
  ImageView closeButton;

  /**
   * Latest result from onSuccess; the adapter built from it holds this same list instance.
   */
  private List<LostPorpertyTicket> ticketList;
  private LostPropertyTicketsPresenter ticketsPresenter;
  private SharedPreferenceManager sharedPreferenceManager;
  private String mobileNo;

  /**
   * Returns false and sets an error on the wrapper when the input is blank after trimming or
   * shorter than 10 characters. The length test counts the untrimmed text, so "98765" fails as
   * invalid, while spaces alone fail as empty.
   */
  private boolean checkValidations() {
    if (TextUtils.isEmpty(etRegMobNo.getText().toString().trim())) {
      mEtRefMobLay.requestFocus();
      mEtRefMobLay.setError(getResources().getString(R.string.err_empty_mobile_number));
      return false;
    } else if (etRegMobNo.length() < 10) {
      mEtRefMobLay.requestFocus();
      mEtRefMobLay.setError(getResources().getString(R.string.err_invalid_mobile_number));
      return false;
    }
    return true;
  }

  /**
   * Must run after ButterKnife.bind and after sharedPreferenceManager is assigned, since it reads
   * bound views and the stored mobile number.
   */
  private void init() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // The presenter exists only after this line, so onResume and the click handlers rely on init
    // having run.
    ticketsPresenter = new LostPropertyTicketsPresenter();
    ticketsPresenter.attachView(this);
    mobileNo = sharedPreferenceManager.getUserMobile();
    if (!TextUtils.isEmpty(mobileNo)) {
      etRegMobNo.setText(mobileNo);
    }
    // With no stored number, validation fails at once, so the empty-number error shows on first
    // display and no fetch is made.
    if (checkValidations()) {
      // Clearing the adapter first removes the old rows while the new request is pending.
      rvJourneys.setAdapter(null);
      ticketsPresenter.getLostItemTicketsList(etRegMobNo.getText().toString().trim());
    }
    newTicket.setVisibility(View.VISIBLE);

    // Each tap swaps the contact info block between shown and gone. rotationX is 0 while the block
    // is shown and 180 while it is hidden.
    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (contactInfoTextLayout.getVisibility() == View.GONE) {
          contactInfoTextLayout.setVisibility(View.VISIBLE);
          closeButton.setRotationX(0);
        } else {
          contactInfoTextLayout.setVisibility(View.GONE);
          closeButton.setRotationX(180f);
        }
      }
    });

  }

  /**
   * Shows a non-empty list; an empty one shows the no-data view.
   */
  private void setTicketList() {
    if (ticketList != null && ticketList.size() > 0) {
      mNoDataLayout.setVisibility(View.GONE);
      // A new adapter and layout manager are built on every call, replacing whatever was shown
      // before.
      LostPropertyTicketListAdapter adapter = new LostPropertyTicketListAdapter(ticketList);
      // Holder.onClick dereferences this listener; the body here ignores the click.
      adapter.setOnItemClickListener(new OnItemClickListener<LostPorpertyTicket>() {
        @Override
        public void onClick(int position, LostPorpertyTicket data, View view) {
        }
      });
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      rvJourneys.setLayoutManager(linearLayoutManager);
      rvJourneys.setAdapter(adapter);
    } else {
      showNoDataView();
    }
  }

  /**
   * Leaves only the main message: the icon is made invisible but keeps its space, the sub text is
   * removed from the layout, and the adapter is cleared so no stale rows remain.
   */
  private void showNoDataView() {
    mNoDataIv.setVisibility(View.INVISIBLE);
    mNoDataLayout.setVisibility(View.VISIBLE);
    mNoDataMainText.setTextSize(16);
    mNoDataMainText.setText(getResources().getString(R.string.no_records_found));
    mNoDataSubData.setVisibility(View.GONE);
    rvJourneys.setAdapter(null);
  }

  public void hideKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
        Activity.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @OnClick(R.id.new_ticket)
  void newTicket() {
    startActivity(new Intent(this, ReportLostPropertyActivity.class));
  }

  /**
   * setContentView must come before ButterKnife.bind. sharedPreferenceManager must be set before
   * init, which reads the stored mobile through it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ticket_list);
    ButterKnife.bind(this);
    sharedPreferenceManager = SharedPreferenceManager.getInstance();
    ApplicationClass.getInstance().setCurrentActivity(this);
    SharedPreferenceManager.getInstance().saveTrackPoaition(-1);
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (ticketsPresenter != null) {
      ticketsPresenter.detachView(this);
    }
  }

  @Override
  public void onError(Object data, Integer requestCode) {
    Log.d("Volley", "Error ->" + data);
    showNoDataView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  /**
   * Also runs right after onCreate, so on first launch the lookup is issued from both init and
   * here. It also reloads the list after returning from ReportLostPropertyActivity.
   */
  @Override
  protected void onResume() {
    super.onResume();
    ApplicationClass.getInstance().setCurrentActivity(this);
    if (checkValidations()) {
      rvJourneys.setAdapter(null);
      ticketsPresenter.getLostItemTicketsList(etRegMobNo.getText().toString().trim());
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @OnClick(R.id.mTvSearch)
  void onSearchClick() {
    hideKeyboard(rvJourneys);
    mEtRefMobLay.setError(null);
    mEtRefMobLay.setErrorEnabled(false);
    if (checkValidations()) {
      rvJourneys.setAdapter(null);
      ticketsPresenter.getLostItemTicketsList(etRegMobNo.getText().toString().trim());
    }
  }

  @Override
  public void onSuccess(Object data, Integer requestCode) {
    if (data != null && data instanceof ArrayList) {
      ticketList = (List<LostPorpertyTicket>) data;
      Log.d("==", "");
      setTicketList();
    } else {
      showNoDataView();
    }
  }

  @Override
  public void retryOnGettingNetwork(int requestCode) {
    if (ticketsPresenter.isViewAttached()) {
      if (requestCode == 401) {
        ticketsPresenter.getLostItemTicketsList(etRegMobNo.getText().toString().trim());
      }
    }
  }

  @Override
  public void showNetworkDialog(int requestCode) {
    openCommonErrorDialog(2, this, requestCode);
  }


  /**
   * Uses a single view type for every row. It holds the list it is given, so later edits to that
   * list appear only after a notify call or a new adapter.
   */
  class LostPropertyTicketListAdapter extends RecyclerView.Adapter<LostPropertyTicketListAdapter.Holder> {

    private final int itemType = 0;
    private List<LostPorpertyTicket> ticketList;
    private OnItemClickListener<LostPorpertyTicket> listener;

    LostPropertyTicketListAdapter(List<LostPorpertyTicket> ticketList) {
      this.ticketList = ticketList;
    }

    @Override
    public int getItemCount() {
      return ticketList.size();
    }

    void setOnItemClickListener(OnItemClickListener<LostPorpertyTicket> listener) {
      this.listener = listener;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
      holder.bind(ticketList.get(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to its parent itself.
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_recyclerview_ticket_list, parent, false);
      return new Holder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
      return itemType;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

      @BindView(R.id.tvTicketId)
      TextView tvTicketId;
      @BindView(R.id.tvTicketDate)
      TextView tvTicketDate;
      @BindView(R.id.tvDescription)
      TextView tvDescription;

      Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }

      /**
       * Case number and created date are shown as given. A null or empty description falls back to
       * the phy_complaint string, read through the outer activity.
       */
      void bind(LostPorpertyTicket ticket) {
        tvTicketId.setText(ticket.getCaseNo());
        tvTicketDate.setText(ticket.getCreatedDate());
        if (!TextUtils.isEmpty(ticket.getDescription())) {
          tvDescription.setText(ticket.getDescription());
        } else {
          tvDescription.setText(getString(R.string.phy_complaint));
        }
      }

      @Override
      public void onClick(View v) {
        listener.onClick(getAdapterPosition(), ticketList.get(getAdapterPosition()), v);
      }
    }
  }
}
