/*
 * Shared base screen for other activities. It sets the locale through LocaleHelper and owns a
 * BasePresenter whose track-bus result opens RatingActivity for the last entry. It shows a modal
 * progress dialog on the application's current activity. For reminder alarms, setAlarm either sets
 * a fixed alarm of 5 at once or opens a 05/10/15 picker. The choice, written into
 * mSelectedReminderTime by ReminderAdapter, is checked against the ETA; the alarm is then saved to
 * shared preferences and TrackBusService is started five seconds later. The remaining methods are
 * helpers for dates, input filtering, coordinate parsing, Base64 images and an ETA dialog.
 */
package com.raltebex.best.bestapplication.ui.base;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.AlarmInfo;
import com.raltebex.best.bestapplication.data.pojo.EtaDialog;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.ui.home.explore.BusStopDialogAdapter;
import com.raltebex.best.bestapplication.ui.rating.RatingActivity;
import com.raltebex.best.bestapplication.utils.AppConstants;
import com.raltebex.best.bestapplication.utils.LocSettingsActivity;
import com.raltebex.best.bestapplication.utils.LocaleHelper;
import com.raltebex.best.bestapplication.utils.TrackBusService;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BaseActivity extends LocSettingsActivity  implements BaseMvpView {
    /**
     * Created lazily by showProgress and then reused. It is bound to whichever activity was
     * current at its first creation, which need not be this one.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Created and attached once in onCreate, so openRatingScreen must only be called after
     * onCreate has run.
     */
    private BasePresenter mBasePresenter;
    /**
     * Picker options, rebuilt each time the reminder popup opens and indexed by
     * setSelectedReminderTime. It stays null until the first popup is shown.
     */
    List<String> mReminderTimeList = null;
    /**
     * Reminder value chosen in the picker, as a string such as "10". Empty means nothing is
     * chosen, and checkForAlarmService then does nothing.
     */
    String mSelectedReminderTime = "";

    /**
     * Runs after Done is tapped and parses the choice as an int. For example, ETA 8 with choice
     * "10" gives 8 <= 10, so openCommonErrorDialog is called with code 5 and no alarm is set. ETA
     * 12 with the same choice stores alarm time 10 and starts the service.
     */
    private void checkForAlarmService(AlarmInfo mAlarmInfo) {
        if (!TextUtils.isEmpty(mSelectedReminderTime)) {
            if (mAlarmInfo.getEta() <= Integer.parseInt(mSelectedReminderTime)) {
                openCommonErrorDialog(5, BaseActivity.this, 0);
            } else {
                Toast.makeText(this, getResources().getString(R.string.alert_set_alalrm_success), Toast.LENGTH_SHORT).show();
                mAlarmInfo.setAlarmTime(Integer.parseInt(mSelectedReminderTime));
                startService(mAlarmInfo);
            }
        }
    }


    /**
     * Builds a title-less, full-width dialog with a horizontal list of times. The choice is reset
     * to empty on open and on close, so an earlier pick never carries over. Done dismisses the
     * dialog before the check runs. Nothing is shown while the activity is finishing.
     */
    private void showReminderPopup(AlarmInfo mAlarmInfo) {
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.reminder_time_layout);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            final ImageView closeIcon = dialog.findViewById(R.id.closeBt);
            final TextView btn_done = dialog.findViewById(R.id.btn_done);
            final RecyclerView reminderTimeList = dialog.findViewById(R.id.reminderTimeList);
            mSelectedReminderTime = "";
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedReminderTime = "";
                    dialog.dismiss();
                }
            });
            btn_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkForAlarmService(mAlarmInfo);
                }
            });
            reminderTimeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Filled before the adapter is created because setSelectedReminderTime reads this same
            // list by adapter position.
            mReminderTimeList = new ArrayList<>();
            mReminderTimeList.add("05");
            mReminderTimeList.add("10");
            mReminderTimeList.add("15");
            reminderTimeList.setAdapter(new ReminderAdapter(BaseActivity.this, mReminderTimeList));
            dialog.show();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity builds its resources, so they resolve with
        // the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    @Override
    public void showProgress(String message) {
        // The first check guards this activity; the second, further down, guards the current
        // activity the dialog is actually shown on.
        if (isFinishing())

            return;

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(ApplicationClass.getInstance().getCurrentActivity(), R.style.ProgressTheme);
        }

        if (ApplicationClass.getInstance().getCurrentActivity().isFinishing())

            return;

        // While the dialog is already showing, a new message is ignored rather than replacing the
        // displayed text.
        if (!mProgressDialog.isShowing()) {
            ProgressBar spinner = new ProgressBar(ApplicationClass.getInstance().getCurrentActivity());
            // mutate() gives this drawable its own state, so the accent tint does not spread to
            // other spinners sharing the same drawable.
            Drawable d = spinner.getIndeterminateDrawable().mutate();
            d.setColorFilter(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            mProgressDialog.setIndeterminateDrawable(d);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // Returns without dismissing when the current activity is finishing. A null or hidden
        // dialog is left alone.
        if (ApplicationClass.getInstance().getCurrentActivity().isFinishing()) {
            return;
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied again after super.onCreate. The presenter is made once per instance and attached
        // to this activity, so handler results come back through onSuccess and onError.
        LocaleHelper.setLocale(this);
        if (mBasePresenter == null) {
            mBasePresenter = new BasePresenter();
            mBasePresenter.attachView(this);
        }
    }

    @Override
    public void onError(Object errorMessage, Integer fromWhere) {
        // Errors are only logged; nothing is shown to the user here.
        Log.d("Volley", "Error ->" + errorMessage);
    }

    @Override
    public void onSuccess(Object response, Integer fromWhere) {
        // Only results tagged 200 are handled. The response is cast to a TrackBus list, and a null
        // or empty list opens nothing.
        if (fromWhere == 200) {
            List<TrackBus> mTrackBusList = (List<TrackBus>) response;
            if (mTrackBusList != null && mTrackBusList.size() > 0) {
                openRatingForLastTrackedBus(mTrackBusList);
            }
        }
    }

    public void openRatingForLastTrackedBus(List<TrackBus> mTrackBusList) {
        // The last element is used, so the list must be non-empty or get(-1) throws.
        TrackBus mTrackBus = mTrackBusList.get(mTrackBusList.size() - 1);
        Intent mRatingIntetnt = new Intent(BaseActivity.this, RatingActivity.class);
        mRatingIntetnt.putExtra("track_bus_model", mTrackBus);
        BaseActivity.this.startActivity(mRatingIntetnt);
    }

    public int getImageByRouteType(String routeType) {
        // Matching is exact and case-sensitive, so "express" falls through to the ordinary icon. A
        // null routeType throws, because a switch on a String dereferences it.
        switch (routeType) {
            case "AC Express":
                return R.mipmap.bus_ac_express;
            case "AS":
                return R.mipmap.bus_as;
            case "Express":
                return R.mipmap.bus_express;
            case "Limited":
                return R.mipmap.bus_limited;
            default:
                return R.mipmap.bus_ordinary;
        }
    }

    public void showToast(String message) {
        // Uses the application's current activity as the context, not this one.
        Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers to open the system location settings; Cancel only closes the dialog. The texts are
     * fixed English strings rather than resources.
     */
    public void showSettingsAlert() {
        if (isFinishing())

            return;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Enable GPS to Proceed");
        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                BaseActivity.this.startActivity(intent);
            }
        });
        // On pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public void showNetworkDialog(int fromWhere) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locale is applied again on every resume as well as in onCreate.
        LocaleHelper.setLocale(this);
    }


    public String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Day, three-letter month and four-digit year joined by hyphens. Locale.ENGLISH keeps
        // month names in English whatever the device language.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String finalDate = df.format(date);

        return finalDate;
    }


    public String getCurrentDateTimeForSos() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // 24-hour time with a numeric month and seconds, in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        String finalTime = df.format(date);

        return finalTime;
    }


    public String getCurrentTime() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // 12-hour clock with an AM/PM marker that stays in English.
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        String finalTime = df.format(date);

        return finalTime;
    }

    public String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Weekday, day, month and year followed by the 12-hour time, all with English names.
        SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aa", Locale.ENGLISH);
        String finalTime = df.format(date);

        return finalTime;
    }

    /**
     * Installs two filters. The first drops every typed or pasted character that is not a letter,
     * digit, space or one of - & . , ' and the second caps the length. Filters run in array order,
     * so dropped characters are not counted toward the length.
     */
    public void setInputFilterToEdittext(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            private boolean isCharAllowed(char c) {
                return Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || Character.toString(c).matches("[-&.,']+");
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null tells the framework to keep the source unchanged, so a new value
                // is built only when a character was dropped. For example, pasting "a#b" becomes
                // "ab".
                boolean keepOriginal = true;
                StringBuilder sb = new StringBuilder(end - start);
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isCharAllowed(c))
                        sb.append(c);
                    else
                        keepOriginal = false;
                }
                if (keepOriginal)
                    return null;
                else {
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(sb);
                        // Copies spans from the source onto the filtered text, so styled input
                        // keeps its formatting.
                        TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                        return sp;
                    } else {
                        return sb;
                    }
                }
            }
        }, new InputFilter.LengthFilter(length)});
    }

    /**
     * Turns entries such as "1.5,2.5" (with "," as delimiter) into LatLng points. Entries without
     * the delimiter or with an empty side are skipped, and parts after the second are ignored. The
     * delimiter is used as a regex by split, so characters like | or . need escaping. Any parse
     * failure ends the loop and returns the points gathered so far.
     */
    public List<LatLng> createLatLongList(List<String> mLatLongList, String delimiter) {
        List<LatLng> mDestList = new ArrayList<>();
        LatLng mLocation;
        try {
            String mSourceLatLng[];
            for (int i = 0; i < mLatLongList.size(); i++) {
                if (mLatLongList.get(i).contains(delimiter)) {
                    // The -1 limit keeps an empty last part, so such an entry is skipped below.
                    mSourceLatLng = mLatLongList.get(i).split(delimiter, -1);
                    String mSourceLat = mSourceLatLng[0].trim();
                    String mSourceLon = mSourceLatLng[1].trim();

                    if (!TextUtils.isEmpty(mSourceLat) && !TextUtils.isEmpty(mSourceLon)) {
                        mLocation = new LatLng(Double.parseDouble(mSourceLat), Double.parseDouble(mSourceLon));
                        mDestList.add(mLocation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDestList;
    }

    public Bitmap convertStringToBitmap(String mImage) {
        // Decodes with the default Base64 flags; malformed input throws IllegalArgumentException.
        // decodeByteArray returns null when the bytes are not a recognised image format.
        byte[] decodedString = Base64.decode(mImage, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        return decodedByte;
    }

    public void setAlarm(AlarmInfo mAlarmInfo) {
        // Alarms from the "track_bus" screen skip the picker and are set to 5 at once; every other
        // screen opens the picker. getFromScreen must not be null.
        if (mAlarmInfo.getFromScreen().equals("track_bus")) {
            Toast.makeText(this, getResources().getString(R.string.alert_track_reminder_success), Toast.LENGTH_SHORT).show();
            mAlarmInfo.setAlarmTime(5);
            startService(mAlarmInfo);
        } else
            showReminderPopup(mAlarmInfo);
    }

    /**
     * Sends the "set_alarm" action. On Android 8.0 and later the start must go through
     * startForegroundService, which requires the service to call startForeground soon after it
     * starts.
     */
    private void startAlarmService() {
        Intent intent = new Intent(BaseActivity.this, TrackBusService.class);
        intent.putExtra("eta_Service_type", "set_alarm");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BaseActivity.this.startForegroundService(intent);
        }else{
            BaseActivity.this.startService(intent);
        }
    }




    /**
     * If an alarm service is marked as running, it is first sent "no_alarm_Action". After a delay
     * the alarm details are stored and startAlarmService sends "set_alarm". That intent carries
     * only the action string, not the alarm details.
     */
    private void startService(AlarmInfo mAlarmInfo) {
        if (ApplicationClass.getInstance() != null && ApplicationClass.getInstance().isAlarmServiceRunning()) {
            Intent intent = new Intent(BaseActivity.this, TrackBusService.class);
            intent.putExtra("eta_Service_type", "no_alarm_Action");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BaseActivity.this.startForegroundService(intent);
            } else {
                BaseActivity.this.startService(intent);
            }
        }
        // The Handler takes the looper of the calling thread, so this must be called on a thread
        // that has one, such as the UI thread. The 5000 ms delay separates the earlier action from
        // the new start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /***** Start Service after cancelling existing Alarm Services ****/
                ApplicationClass.getInstance().setAlarmServiceRunning(true);
                SharedPreferenceManager.getInstance().setAlarmStop(mAlarmInfo.getStopName());
                SharedPreferenceManager.getInstance().setAlarmStatus(true);
                SharedPreferenceManager.getInstance().setAlarmBusRegNo(mAlarmInfo.getBusRegNo());
                SharedPreferenceManager.getInstance().setAlarmBusRouteName(mAlarmInfo.getRouteName());
                SharedPreferenceManager.getInstance().setAlarmStoppageId(mAlarmInfo.getStoppageId());
                SharedPreferenceManager.getInstance().setAlarmTime(mAlarmInfo.getAlarmTime());

                // Missing ids are stored as empty strings, so values from an earlier alarm are
                // overwritten rather than kept.
                if (!TextUtils.isEmpty(mAlarmInfo.getDestinationId()))
                    SharedPreferenceManager.getInstance().setAlarmBusDestinationId(mAlarmInfo.getDestinationId());
                else
                    SharedPreferenceManager.getInstance().setAlarmBusDestinationId("");

                if (!TextUtils.isEmpty(mAlarmInfo.getSourceId()))
                    SharedPreferenceManager.getInstance().setAlarmBusSourceId(mAlarmInfo.getSourceId());
                else
                    SharedPreferenceManager.getInstance().setAlarmBusSourceId("");


                startAlarmService();
            }
        }, 5000);
    }


    /**
     * Lists upcoming times in a four-column grid, or shows the no-time-slots text when the list is
     * null or empty. BUS_ROUTE shows the flag icon and the plain destination name. BUS_STOP shows
     * the destination icon and puts the upcoming string before the name. Any other type leaves the
     * layout's default icon and text. The dialog is built on the application's current activity,
     * while the finishing check looks at this one.
     */
    public void openBusTimeDialog(final AppConstants.EtaDialogConstants.FROM_SCREEN type, EtaDialog mEtaDialog) {
        if (isFinishing())

            return;
        Activity context = ApplicationClass.getInstance().getCurrentActivity();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.eta_dialog_layout);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        ImageView iv_dest_flag = dialog.findViewById(R.id.iv_dest_flag);
        TextView tv_time_class = dialog.findViewById(R.id.tv_time_class);
        TextView tv_dest = dialog.findViewById(R.id.tv_dest);
        TextView tv_no_time_slots = dialog.findViewById(R.id.tv_no_time_slots);
        ImageView dialogCloseBt = dialog.findViewById(R.id.dialogCloseBt);
        RecyclerView rv_eta = dialog.findViewById(R.id.rv_eta);
        dialogCloseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (type == AppConstants.EtaDialogConstants.FROM_SCREEN.BUS_ROUTE ) {
            iv_dest_flag.setImageResource(R.drawable.flag);
            tv_time_class.setText(mEtaDialog.getBusStopName());
            tv_dest.setText(mEtaDialog.getDestinationName());
        } else if (type == AppConstants.EtaDialogConstants.FROM_SCREEN.BUS_STOP) {
            iv_dest_flag.setImageResource(R.drawable.destination);
            tv_time_class.setText(mEtaDialog.getBusStopName());
            tv_dest.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.upcoming)+" "+mEtaDialog.getDestinationName());
        }

        if (mEtaDialog.getEtaList() != null && mEtaDialog.getEtaList().size() > 0) {
            rv_eta.setLayoutManager(new GridLayoutManager(ApplicationClass.getInstance().getCurrentActivity(), 4));
            BusStopDialogAdapter mBusStopDialogAdapter = new BusStopDialogAdapter(ApplicationClass.getInstance().getCurrentActivity(), mEtaDialog.getEtaList());
            rv_eta.setAdapter(mBusStopDialogAdapter);
        } else {
            tv_no_time_slots.setVisibility(View.VISIBLE);
            // With no adapter the grid stays empty, so only the message is visible.
            rv_eta.setAdapter(null);
        }
        dialog.show();
    }

    /**
     * Called by ReminderAdapter with the tapped position. It relies on mReminderTimeList being the
     * same list the adapter shows.
     */
    public void setSelectedReminderTime(int adapterPosition) {
        mSelectedReminderTime = mReminderTimeList.get(adapterPosition);
    }

    /**
     * Horizontal time picker. selectedPosition starts at -1, so no row is highlighted until the
     * first tap, and only one row is highlighted at a time.
     */
    public class ReminderAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<String> timeList;
        int selectedPosition = -1;

        ReminderAdapter(Context activity, List<String> list) {
            this.context = activity;
            this.timeList = list;
        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.reminder_time_item, parent, false);

            return new MyViewHolder(itemView);
        }


        @Override
        public int getItemCount() {
            if (timeList != null)
                return timeList.size();
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            // The adapter is raw-typed, so the framework calls this overload. The cast holds
            // because onCreateViewHolder always returns a MyViewHolder.
            onBindViewHolder((MyViewHolder) holder, position);
        }

        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

            holder.time.setText(timeList.get(position));


            // The selected row shows the indicator view with the selected fonts and colour. Every
            // other row is reset to the default black style; this reset is needed because holders
            // are recycled.
            if (selectedPosition != -1&&selectedPosition == position) {
                holder.view.setVisibility(View.VISIBLE);
                holder.time.setTypeface(ResourcesCompat.getFont(BaseActivity.this, R.font.basis_regular));
                holder.timeUnits.setTypeface(ResourcesCompat.getFont(BaseActivity.this, R.font.sourcesanspro_semibold));
                holder.timeUnits.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.color_selected));
                holder.time.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.color_selected));

            } else {
                holder.view.setVisibility(View.GONE);
                holder.time.setTypeface(ResourcesCompat.getFont(BaseActivity.this, R.font.roboto_medium));
                holder.timeUnits.setTypeface(ResourcesCompat.getFont(BaseActivity.this, R.font.roboto_medium));
                holder.timeUnits.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.Black));
                holder.time.setTextColor(ContextCompat.getColor(BaseActivity.this, R.color.Black));

            }

            // notifyDataSetChanged rebinds every row, which clears the old highlight. The context
            // must be a BaseActivity, because it is cast to one.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    ((BaseActivity) context).setSelectedReminderTime(position);

                }
            });

        }

        /**
         * Caches the time, units, indicator and row views once per inflated item.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView time, timeUnits;
            View view;
            LinearLayout row;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.tv_time);
                timeUnits = itemView.findViewById(R.id.tv_time_units);
                view = itemView.findViewById(R.id.view);
                row = itemView.findViewById(R.id.ll_row);

            }
        }
    }

    /**
     * Asks the presenter to fetch the track bus list. The result comes back through onSuccess,
     * which opens the rating screen for the last entry.
     */
    public void openRatingScreen() {
        if (isFinishing())

            return;

        mBasePresenter.fetchTrackBusList();
    }

}
