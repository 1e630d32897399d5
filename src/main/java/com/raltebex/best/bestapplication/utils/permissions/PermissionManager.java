/*
 * Serves as a base activity that requests runtime permissions and, when they are denied, explains
 * them in a dialog or sends the user to the app settings screen. A subclass calls setCallBack and
 * then requestAppPermissions. The answer reaches onRequestPermissionsResult, which either tells
 * the callback or opens openCommonErrorDialog with a type chosen by request code and by whether a
 * rationale can still be shown. The dialog's OK button asks again or opens settings, and onResume
 * checks location again on return. openCommonErrorDialog also shows other dialogs (reset, network,
 * server error, tracking prompt) whose buttons call an ErrorCallback.
 */
package com.raltebex.best.bestapplication.utils.permissions;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.database.DatabaseHelper;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.utils.callbacks.ErrorCallback;

/**
 * All Permission getter setter and request permission code function
 */

public class PermissionManager  extends AppCompatActivity implements ErrorCallback {

    /*Callback notified when the requested permissions are granted */
    private PermissionCallback mPermissionCallback;
    /* This is for saving the mErrorType so we can get in onResume to track */
    private int mErrorType;
    /*key value pairs of permission request code and the error type passed with the request*/
    private SparseIntArray mErrorTypes;
    /* dialog shown to the user where they are requested for permission */
    Dialog commonErrorDialog = null;
    /*set when the user is sent to the app settings screen*/
    private boolean mSettingsFlag = false;
    /**
     * Hold the permissions and request code of the latest requestAppPermissions call. A later
     * request overwrites them, and both the dialog's OK button and onResume reuse them.
     */
    String[] mRequestedPermissions;
    int mRequestCode;

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
     * permission is granted. Example: two permissions with one denied sum to -1 and return false.
     * An empty array sums to 0 and returns true.
     */
    public boolean checkForPermissions(String[] permissions) {

        int result = 0;
        for (String permission : permissions) {
            result += ContextCompat.checkSelfPermission(this, permission);
        }
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorTypes = new SparseIntArray();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the same sum as checkForPermissions. The length check sends an empty result, as a
        // cancelled request gives, to the denial branch rather than to the callback.
        int sum = 0;
        for (int result : grantResults) {
            sum += result;
        }
        if (grantResults.length > 0 && sum == 0) {
            // mPermissionCallback must already be set through setCallBack, or this call throws a
            // NullPointerException.
            mPermissionCallback.onPermissionGranted(requestCode);
        } else {
            // If a rationale can still be shown the permission is asked again, otherwise the user is sent to settings
            switch (requestCode) {
                // Request codes map to dialog pairs: 100 location (4/6), 101 call (11/12), 102
                // contacts (9/10), 103 camera (7/8). The last argument is the retry tag, and any
                // other code shows nothing. Each rationale check looks only at the one named
                // permission, whatever mRequestedPermissions holds.
                case 100:
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION))
                        openCommonErrorDialog(4, this, 2);
                    else {
                        openCommonErrorDialog(6, this, 2);
                    }
                    break;
                case 101:
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE))
                        openCommonErrorDialog(11, this, 5);
                    else {
                        openCommonErrorDialog(12, this, 5);
                    }
                    break;
                case 102:
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS))
                        openCommonErrorDialog(9, this, 4);
                    else {
                        openCommonErrorDialog(10, this, 4);
                    }
                    break;
                case 103:
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                        openCommonErrorDialog(7, this, 3);
                    } else {
                        openCommonErrorDialog(8, this, 3);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /* onresume access when someone are redirected to setting screen then get permission
            back.*/
        if (mSettingsFlag && (mErrorType == 4
                || mErrorType == 6)) {
            // Only location (types 4 and 6) is checked again on return from settings. If it is
            // still denied, the flag is cleared and the settings dialog opens again, so the user
            // is prompted on every return. Once granted, the flag is cleared and the caller told.
            int status = ContextCompat.checkSelfPermission(ApplicationClass.getInstance().getCurrentActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);
            // The check runs on ApplicationClass's current activity rather than on this one, so
            // getCurrentActivity must return an activity here.
            if (status != PackageManager.PERMISSION_GRANTED) {
                mSettingsFlag = false;
                openCommonErrorDialog(6, this, 2);
            } else {
                mSettingsFlag = false;
                if (commonErrorDialog != null && commonErrorDialog.isShowing()) {
                    commonErrorDialog.dismiss();
                }
                // Reports mRequestCode, the code of the latest request. This may not be the
                // location request if another request came after it.
                mPermissionCallback.onPermissionGranted(mRequestCode);
            }
        }
    }

    /**
     * Each call builds a new dialog from dialog_common_error and stores it in commonErrorDialog,
     * replacing any earlier reference without dismissing that dialog. errortype picks the texts,
     * the visible buttons and what OK does. requestTag goes back through errorCallback on retry
     * actions. Nothing happens while the activity is finishing, and any exception, such as a
     * missing view, is printed and swallowed.
     */
    public void openCommonErrorDialog(final int errortype, final ErrorCallback errorCallback, final int requestTag) {
        try {
            if (!isFinishing()) {
                // Saved so that onResume can tell whether the last dialog was a location one (4 or
                // 6).
                mErrorType = errortype;
                commonErrorDialog = new Dialog(PermissionManager.this);
                // Each dialog's buttons close that dialog, even when a later one is showing.
                final Dialog dialog = commonErrorDialog;
                commonErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                commonErrorDialog.setContentView(R.layout.dialog_common_error);
                commonErrorDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


                final ImageView ivCancel = (ImageView) commonErrorDialog.findViewById(R.id.iv_cancel);
                final TextView tvOkButton = (TextView) commonErrorDialog.findViewById(R.id.tv_ok_button);
                final TextView tvTitle = (TextView) commonErrorDialog.findViewById(R.id.tv_title);
                final TextView tvMessage = (TextView) commonErrorDialog.findViewById(R.id.tv);
                final TextView tvRetry = (TextView) commonErrorDialog.findViewById(R.id.tv_retry_button);
                final TextView tvCancel = (TextView) commonErrorDialog.findViewById(R.id.tv_cancel);

                // Any errortype outside 1 to 16 keeps the layout's default texts and visibility.
                switch (errortype) {
                    case 1:
                        tvTitle.setText(getResources().getString(R.string.reset_app_data));
                        tvMessage.setText(getResources().getString(R.string.confirm_reset_message));
                        tvOkButton.setText(getResources().getString(R.string.reset));
                        break;
                    case 2:
                        ivCancel.setVisibility(View.GONE);
                        tvTitle.setText(getResources().getString(R.string.msg_internet_title));
                        tvMessage.setText(getResources().getString(R.string.msg_internet_unavailable));
                        tvOkButton.setText(getResources().getString(R.string.retry));
                        break;
                    case 3:
                        tvTitle.setText(getResources().getString(R.string.server_error));
                        tvMessage.setText(getResources().getString(R.string.something_went_wrong));
                        tvOkButton.setText(getResources().getString(R.string.retry));
                        break;
                    case 4:
                    case 6:
                        // Location dialogs ignore back presses and outside taps and have no close
                        // icon, so the grant button is the only way out.
                        commonErrorDialog.setCancelable(false);
                        ivCancel.setVisibility(View.GONE);
                        tvTitle.setText(getResources().getString(R.string.msg_location_permission));
                        tvMessage.setText(getResources().getString(R.string.msg_location_settings));
                        tvOkButton.setText(getResources().getString(R.string.grant_permission));
                        break;
                    case 5:
                        tvTitle.setText(getResources().getString(R.string.eta_too_short_title));
                        tvMessage.setText(getResources().getString(R.string.eta_too_short_message));
                        tvOkButton.setText(getResources().getString(R.string.ok));
                        break;
                    case 7:
                    case 8:
                        ivCancel.setVisibility(View.GONE);
                        tvTitle.setText(getResources().getString(R.string.camera_permission_title));
                        tvMessage.setText(getResources().getString(R.string.camera_permission_message));
                        tvOkButton.setText(getResources().getString(R.string.grant_permission));
                        break;
                    case 9:
                    case 10:
                        ivCancel.setVisibility(View.GONE);
                        tvTitle.setText(getResources().getString(R.string.msg_allow_contacts));
                        tvMessage.setText(getResources().getString(R.string.contacts_permission_message));
                        tvOkButton.setText(getResources().getString(R.string.grant_permission));
                        break;
                    case 11:
                    case 12:
                        ivCancel.setVisibility(View.GONE);
                        tvTitle.setText(getResources().getString(R.string.msg_allow_call));
                        tvMessage.setText(getResources().getString(R.string.call_permission_message));
                        tvOkButton.setText(getResources().getString(R.string.grant_permission));
                        break;

                    case 13:
                        tvTitle.setVisibility(View.GONE);
                        tvMessage.setText(getResources().getString(R.string.route_details_error));
                        tvOkButton.setText(getResources().getString(R.string.retry));
                        break;

                    case 14:
                        tvTitle.setText(getResources().getString(R.string.server_error));
                        tvMessage.setText(getResources().getString(R.string.something_went_wrong));
                        tvOkButton.setVisibility(View.GONE);
                        break;

                    case 15:
                        tvTitle.setVisibility(View.GONE);
                        tvMessage.setText(getResources().getString(R.string.msg_bus_info_unavailable));
                        tvOkButton.setVisibility(View.GONE);
                        break;

                    case 16:
                        ivCancel.setVisibility(View.VISIBLE);
                        tvTitle.setText(getResources().getString(R.string.tracking_warning));
                        tvMessage.setText(getResources().getString(R.string.prompt_stop_tracking));
                        tvOkButton.setVisibility(View.GONE);
                        ivCancel.setVisibility(View.GONE);
                        tvRetry.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        break;
                }
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Retry and cancel are made visible only for type 16 here; for other types their
                // visibility comes from the layout.
                tvRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        errorCallback.retryOnGettingNetwork(requestTag);
                    }
                });
                tvOkButton.setOnClickListener(new View.OnClickListener() {
                    public Intent intent;

                    @Override
                    public void onClick(View view) {
                        // Dismissed first, so each press closes this dialog before any new screen
                        // or permission request starts.
                        dialog.dismiss();

                        switch (errortype) {
                            case 1:
                                // Wipes shared preferences and the database, then opens
                                // HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which finishes any
                                // activities above an existing HomeActivity in the task.
                                SharedPreferenceManager.getInstance().clearSharedPrefData();
                                DatabaseHelper mDatabaseHelper = new DatabaseHelper(PermissionManager.this);
                                mDatabaseHelper.clearDBData();
                                intent = new Intent(ApplicationClass.getInstance().getCurrentActivity(), HomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                break;
                            case 2:
                                errorCallback.retryOnGettingNetwork(requestTag);
                                break;
                            case 3:
                                errorCallback.retryOnGettingNetwork(requestTag);
                                break;
                            // permission can still be requested again
                            case 4:
                            case 7:
                            case 9:
                            case 11:
                                // Reuses the stored permissions and code of the latest request, so
                                // the answer returns to onRequestPermissionsResult and can lead
                                // back to this dialog if the permission is denied again.
                                ActivityCompat.requestPermissions(ApplicationClass.getInstance().getCurrentActivity(),
                                        mRequestedPermissions,
                                        mRequestCode);
                                break;
                            // permission permanently denied, open the app settings screen
                            case 6:
                            case 8:
                            case 10:
                            case 12:
                                // Set before leaving, so onResume can tell that the user has come
                                // back from settings.
                                mSettingsFlag = true;
                                intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out
                                // of the back stack and the recents list, so leaving it returns
                                // here and onResume runs.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                                break;
                            case 13:
                                errorCallback.retryOnGettingNetwork(requestTag);
                                break;
                        }

                    }
                });
                commonErrorDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Empty, so dialogs that pass this activity as their callback, as onRequestPermissionsResult
     * does, do nothing on retry.
     */
    @Override
    public void retryOnGettingNetwork(int volleyReqNo) {

    }

    /**
     * FUnction for getting request code from activity from where permission is asked
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int requestCode, int errorType) {
        // onCreate must have run first, since mErrorTypes is created there.
        mRequestedPermissions = requestedPermissions;
        mRequestCode = requestCode;
        // Records the error type for this request code in mErrorTypes.
        mErrorTypes.put(requestCode, errorType);
        // The request goes through ApplicationClass's current activity, so that activity's
        // onRequestPermissionsResult receives the answer. That is this class only when this
        // activity is the current one.
        ActivityCompat.requestPermissions(ApplicationClass.getInstance().getCurrentActivity(), requestedPermissions, requestCode);
    }

    /**
     * Must be called before a grant arrives; each call replaces the previous callback rather than
     * adding another.
     */
    public void setCallBack(PermissionCallback callBack) {
        mPermissionCallback = callBack;
    }


}
