package com.raltebex.best.bestapplication.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.raltebex.best.bestapplication.data.pojo.Alert;
import com.raltebex.best.bestapplication.data.pojo.Notification;
import com.raltebex.best.bestapplication.data.response.responsedata.NotificationResponse;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.utils.TrackBusService;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity Class that shows the list of Triminet Notifications details.
 */
public class NotificationActivity extends BaseActivity implements NotificationMvpView
{
    /**
     * Created in init. onDestroy null-checks it because it exists only once init has run.
     */
    private NotificationPresenter mNotificationPresenter;

    @BindView(R.id.toolbar_text)
    TextView mToolbarText;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_street_alert)
    RecyclerView rvAlert;

    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;

    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataLayout;

    @BindView(R.id.no_data_main)
    TextView mNoDataMainText;

    @BindView(R.id.no_data_subtext)
    TextView mNoDataSubData;

    @BindView(R.id.ll_alerts)
    LinearLayout mReminderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        // Registered before init because dismissAlarm, both adapters' inflaters and the alert text
        // use getCurrentActivity() rather than this.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        checkForAlarms();
        // Must follow init, which creates the presenter this call uses. Calling it earlier throws
        // a NullPointerException.
        fetchNotifications();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaching makes the presenter's isViewAttached checks drop any results that arrive after
        // this activity is gone.
        if (mNotificationPresenter != null)
        mNotificationPresenter.detachView(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Registered again on resume, so lookups through getCurrentActivity() point back here
        // after another activity replaced it.
        ApplicationClass.getInstance().setCurrentActivity(this);
        mToolbarText.setText(getResources().getString(R.string.lbl_notifications));
    }

    @Override
    public void onError(Object object, Integer operationId)
    {
        // Errors are only logged. The list and the no-data views keep whatever state they already
        // had.
        Log.d("Volley", "Error ->" + object);
    }

    @Override
    public void onSuccess(Object object, Integer operationId)
    {
        // 210 is the operation id the presenter uses for the notification fetch. Results with any
        // other id are ignored.
        if (operationId == 210)
        {
            if (object != null)
            {
                // Hidden first so a no-data message from an earlier result does not stay over a
                // new list. showNoData shows it again if this result is empty.
                mNoDataLayout.setVisibility(View.GONE);
                List<Notification> notifications = ((NotificationResponse) object).getNotifications();
                // A null list and an empty list are both handled as no data.
                if (notifications != null && notifications.size() > 0)
                    setNotifications(notifications);
                else
                    showNoData(operationId);
            }
            else
                showNoData(operationId);
        }
    }

    @Override
    public void showNetworkDialog(int operationId)
    {
        openCommonErrorDialog(2, this, operationId);
    }

    @Override
    public void retryOnGettingNetwork(int operationId)
    {
        // The presenter sends 210 here when it finds no connection. This retries the fetch only
        // while the view is still attached.
        if (operationId == 210 && mNotificationPresenter.isViewAttached())
            mNotificationPresenter.fetchNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Dismiss the alarm by sending the Intent to Service and showing a toast message
     * and also dismissing the alerts which are shown.
     */
    private void dismissAlarm()
    {
        Intent intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), TrackBusService.class);
        // This extra pair is the only data sent to TrackBusService for the dismissal.
        intent.putExtra("eta_Service_type", "no_alarm_Action");
        startService(intent);
        Toast.makeText(ApplicationClass.getInstance().getCurrentActivity(), getResources().getString(R.string.alarm_dismiss), Toast.LENGTH_SHORT).show();
        // Only the alert strip is hidden here. This method does not clear the stored alarm status
        // or stop.
        mReminderLayout.setVisibility(View.GONE);
    }

    /**
     * Check for alarms that can be set by checking local variable for Alarm Status and Alarm Stop ID. If any of these
     * variables have value in it then assume that alarm was set.
     */
    private void checkForAlarms()
    {
        // The strip is hidden only when the status is false and the stored stop is also empty.
        // Either one alone is enough to show it.
        if (!SharedPreferenceManager.getInstance().getAlarmStatus() && TextUtils.isEmpty(SharedPreferenceManager.getInstance().getAlarmStop()))
            mReminderLayout.setVisibility(View.GONE);
        else
        {
            mReminderLayout.setVisibility(View.VISIBLE);
            setAlerts();
        }
    }

    /**
     * Fetch all the Triminet Notifications.
     */
    private void fetchNotifications()
    {
        mNotificationPresenter.fetchNotifications();
    }


    /**
     * Initializes all the views and creating the instance for Notification Presenter.
     */
    private void init()
    {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(""); // Setting the Toolbar without any title.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Only the notification list gets its layout manager here. rvAlert gets a horizontal one
        // in setAlerts, which runs only when an alarm is found.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvNotification.setLayoutManager(linearLayoutManager);
        mNotificationPresenter = new NotificationPresenter();
        mNotificationPresenter.attachView(this);
    }

    /**
     * Set the Alerts by showing the stored alarm stop as a single alert in a horizontal list.
     */
    private void setAlerts()
    {
        List<Alert> alertsList = new ArrayList<Alert>();
        // The list always holds exactly one alert. If the status is true but no stop is stored,
        // that alert shows an empty stop name.
        Alert alert = new Alert(SharedPreferenceManager.getInstance().getAlarmStop(), "");
        alertsList.add(alert);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAlert.setLayoutManager(linearLayoutManager);
        AlertAdapter alertAdapter = new AlertAdapter(alertsList);
        rvAlert.setAdapter(alertAdapter);

    }

    /**
     * Set the Notifications API data to Recycler View Adapter.
     *
     * @param notifications
     */
    private void setNotifications(List<Notification> notifications)
    {
        // Each successful response gets a new adapter, which replaces the whole previous list.
        NotificationAdapter notificationAdapter = new NotificationAdapter(notifications);
        rvNotification.setAdapter(notificationAdapter);
    }

    /**
     * If there was no data send from backend then handle that scenario here by
     * setting up values to views, and these views are visible using Visibility.
     *
     * @param operationId that defines which operation is invoked and with respect to that view is visible or not.
     */
    private void showNoData(Integer operationId)
    {
        // Only 210 has a no-data message. For other ids the views are left unchanged.
        if (operationId == 210)
        {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mNoDataMainText.setText(getResources().getString(R.string.NO_NOTIFICATIONS));
            // Only the main message applies here, so the subtext is hidden.
            mNoDataSubData.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter class for displaying recycler view for Alerts.
     */
    class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.Holder>
    {
        private List<Alert> alertList;

        /**
         * Constructor for Adapter Class
         *
         * @param alertList
         */
        AlertAdapter(List<Alert> alertList)
        {
            this.alertList = alertList;
        }

        @Override
        public int getItemCount()
        {
            return alertList.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position)
        {
            holder.onBind(alertList.get(position));
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated with the current activity's inflater, not the parent's context.
            return new Holder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.layout_alert_blank, parent, false));
        }

        class Holder extends RecyclerView.ViewHolder
        {

            @BindView(R.id.tv_alert_stop)
            TextView alertStop;

            @BindView(R.id.tv_alert_time_remaining)
            TextView alertTimeRem;

            @BindView(R.id.tv_dismiss_alarm)
            LinearLayout dismissAlarm;

            public Holder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }

            /**
             * On binding of Recycler view we are setting up data accordingly to the views and also checking for
             * alarm dismissal using an onClick listener.
             *
             * @param alert
             */
            void onBind(Alert alert)
            {
                alertStop.setText(ApplicationClass.getInstance().getCurrentActivity().getResources().getString(R.string.lbl_at) + " " + alert.getStopName());
                // The remaining time is set only when an ETA is stored. Otherwise the view keeps
                // its layout text, or the text from an earlier bind if the holder was reused.
                if (!TextUtils.isEmpty(ApplicationClass.getInstance().getAlarmETA()))
                {
                    // The ETA must be a whole-number string, or parseInt throws
                    // NumberFormatException. For example, "1" gives "1 min" and "5" gives "5
                    // mins".
                    if (Integer.parseInt(ApplicationClass.getInstance().getAlarmETA()) == 1)
                        alertTimeRem.setText(ApplicationClass.getInstance().getAlarmETA() + " min " + getResources().getString(R.string.lbl_away));
                    else
                        alertTimeRem.setText(ApplicationClass.getInstance().getAlarmETA() + " mins " + getResources().getString(R.string.lbl_away));
                }
                // The listener is replaced on every bind, so a reused holder never keeps an
                // earlier one.
                dismissAlarm.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dismissAlarm();
                    }
                });

            }
        }
    }

    /**
     * Adapter class for displaying recycler view for Notifications.
     */
    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder>
    {
        private List<Notification> notificationsList;

        /**
         * Constructor for Adapter Class
         *
         * @param notificationsList
         */
        NotificationAdapter(List<Notification> notificationsList)
        {
            this.notificationsList = notificationsList;
        }

        @Override
        public int getItemCount()
        {
            return notificationsList.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position)
        {
            holder.onBind(notificationsList.get(position));
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new Holder(LayoutInflater.from(ApplicationClass.getInstance().getCurrentActivity()).inflate(R.layout.layout_notification, parent, false));
        }

        class Holder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.iv_notification_icon)
            ImageView ivNotificationImage;

            @BindView(R.id.tv_notification_msg)
            TextView tvNotificationMsg;

            @BindView(R.id.tv_notification_date)
            TextView tvNotificationDate;

            @BindView(R.id.tv_notification_time)
            TextView tvNotificationTime;


            public Holder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * On binding of Recycler view we are setting up data accordingly to the views.
             *
             * @param notification
             */
            void onBind(Notification notification)
            {
                // ivNotificationImage is bound but never set, so it shows whatever the layout
                // defines.
                tvNotificationMsg.setText(notification.getNotificationDescription());
                tvNotificationDate.setText(notification.getNotificationDate());
                tvNotificationTime.setText(notification.getNotificationTime());
            }
        }
    }
}// End of Class.
