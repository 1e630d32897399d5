/*
 * Bottom sheet that offers three follow-up actions for a tracked bus and several ways to cancel.
 * onCreate reads the TrackBus from the arguments, and onCreateView inflates the menu layout and
 * binds its views. onViewCreated then sets this fragment as the click listener on all six views. A
 * click either dismisses the sheet or starts the matching activity from the app's current
 * activity, passing along the bus and the from_screen value more_options.
 */
package com.raltebex.best.bestapplication.ui.customview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.feedbackcomplaints.FeedbackComplaintsActivity;
import com.raltebex.best.bestapplication.ui.maintenancerequest.MaintenanceRequestActivity;
import com.raltebex.best.bestapplication.ui.reportlostproperty.ReportLostPropertyActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TrackBusBottomDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

   @BindView(R.id.tv_maintenance_request)
   TextView tvMaintenanceRequest;
   @BindView(R.id.tv_suggestion_complaint)
   TextView tvSuggestionComplaint;
   @BindView(R.id.tv_report_lost_property)
   TextView tvReportLostProperty;
   @BindView(R.id.iv_cancel)
   ImageView ivCancel;
   @BindView(R.id.tv_cancel)
   TextView tvCancel;
   @BindView(R.id.layout_cancel)
   LinearLayout layoutCancel;

   /**
    * Bus forwarded as the TRACK_BUS extra to every screen this sheet opens.
    */
   private TrackBus mTrackbus;

   public TrackBusBottomDialogFragment() {
      // Required empty public constructor
   }


   /**
    * No arguments are set here, so a caller that needs the bus must call setArguments with a
    * TRACK_BUS parcelable before the fragment is created.
    */
   public static TrackBusBottomDialogFragment newInstance() {
      TrackBusBottomDialogFragment fragment = new TrackBusBottomDialogFragment();
      return fragment;
   }

   /**
    * Must run after ButterKnife.bind, because the bound fields are null until then.
    */
   private void setListeners() {
      tvMaintenanceRequest.setOnClickListener(this);
      tvSuggestionComplaint.setOnClickListener(this);
      tvReportLostProperty.setOnClickListener(this);
      ivCancel.setOnClickListener(this);
      tvCancel.setOnClickListener(this);
      layoutCancel.setOnClickListener(this);
   }

   /*On click events*/
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         // All three cancel views share one action, which closes the sheet.
         case R.id.iv_cancel:
         case R.id.tv_cancel:
         case R.id.layout_cancel:
            dismiss();
            break;
         case R.id.tv_maintenance_request:
            // The intent is built on and started from ApplicationClass's current activity, not
            // from this fragment's host. The sheet is not dismissed afterwards.
            Intent intentMaintenaceRequest = new Intent(ApplicationClass.getInstance().getCurrentActivity(), MaintenanceRequestActivity.class);
            intentMaintenaceRequest.putExtra("TRACK_BUS", mTrackbus);
            intentMaintenaceRequest.putExtra("from_screen", "more_options");
            ApplicationClass.getInstance().getCurrentActivity().startActivity(intentMaintenaceRequest);
            break;
         case R.id.tv_suggestion_complaint:
            // Same pattern as the maintenance branch, with the feedback screen as the target.
            Intent intentFeedbackComplaints = new Intent(ApplicationClass.getInstance().getCurrentActivity(), FeedbackComplaintsActivity.class);
            intentFeedbackComplaints.putExtra("TRACK_BUS", mTrackbus);
            intentFeedbackComplaints.putExtra("from_screen", "more_options");
            ApplicationClass.getInstance().getCurrentActivity().startActivity(intentFeedbackComplaints);
            break;
         case R.id.tv_report_lost_property:
            // Same pattern again, targeting the lost-property screen.
            Intent intentReportLostProperty = new Intent(ApplicationClass.getInstance().getCurrentActivity(), ReportLostPropertyActivity.class);
            intentReportLostProperty.putExtra("TRACK_BUS", mTrackbus);
            intentReportLostProperty.putExtra("from_screen", "more_options");
            ApplicationClass.getInstance().getCurrentActivity().startActivity(intentReportLostProperty);
            break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // With no arguments, mTrackbus stays null and null is passed on in each extra.
      if (getArguments() != null) {
         mTrackbus = getArguments().getParcelable("TRACK_BUS");
      }
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view itself.
      View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
      // Fills the @BindView fields from the inflated view and throws if any required id is
      // missing.
      ButterKnife.bind(this, view);

      return view;
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Listeners are attached here, once onCreateView has bound the views.
      setListeners();
   }
}
