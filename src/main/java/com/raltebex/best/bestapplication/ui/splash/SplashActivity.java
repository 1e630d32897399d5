package com.raltebex.best.bestapplication.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.data.SharedPreferenceManager;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.raltebex.best.bestapplication.ui.howtouse.HowToUseActivity;
import com.raltebex.best.bestapplication.ui.language.LanguageActivity;
import com.raltebex.best.bestapplication.utils.AppUtil;
import com.raltebex.best.bestapplication.utils.RootUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Splash screen that stores the helpline contacts, checks for root access
 * and then opens the next screen.
 */
public class SplashActivity extends BaseActivity implements SplashMvpView {

    private boolean isDeviceRoot;
    private TextView appVersion;
    private SplashPresenter splashPresenter;
    /** Posts the delayed start of the next screen; cleared when the splash is destroyed. */
    private final Handler handler = new Handler();
    /**
     * Called when the activity is starting.  This is where most initialization
     * should go: calling {@link #setContentView(int)} to inflate the
     * activity's UI, using {@link #findViewById} to programmatically interact
     * with widgets in the UI, calling
     * {@link #managedQuery(android.net.Uri, String[], String, String[], String)} to retrieve
     * cursors for data being displayed, etc.
     * <p>You can call {@link #finish} from within this function, in
     * which case onDestroy() will be immediately called without any of the rest
     * of the activity lifecycle ((@link #onStart}, {@link #onResume}, etc)
     * executing.
     * <p><em>Derived classes must call through to the super class's
     * implementation of this method.  If they do not, an exception will be
     * thrown.</em></p>
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     * @see #onStart
     * @see #onSaveInstanceState
     * @see #onRestoreInstanceState
     * @see #onPostCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ApplicationClass.getInstance().setCurrentActivity(this);
        appVersion = findViewById(R.id.app_version);
        appVersion.setText("1.0.9");
        splashPresenter = new SplashPresenter();
        // attachView must run before insertHelplineContacts because it registers this presenter as
        // the handler callback. Without it, the insert result never reaches onSuccess and the next
        // screen is never launched.
        splashPresenter.attachView(this);
        // Startup continues only from onSuccess once the contacts are stored. onError only logs,
        // so root checks and navigation run only after a successful insert.
        insertHelplineContacts();
    }


    /**
     * Called when an error has occurred.
     *
     * @param data         that has error.
     * @param serviceCode
     */
    @Override
    public void onError(Object data, Integer serviceCode) {
        Log.d("Volley", "Error ->"+data);
    }

    /**
     * Called when client needs to show network dialog.
     *
     * @param serviceCode
     */
    @Override
    public void showNetworkDialog(int serviceCode) {

    }

    /**
     * Called when client needs to show progress dialog.
     *
     * @param message
     */
    @Override
    public void showProgress(String message) {

    }

    /**
     * Called when client needs to hide progress dialog.
     */
    @Override
    public void hideProgress() {

    }

    /**
     * Called when data is fetched successfully.
     *
     * @param data         that is fetched and processed.
     * @param serviceCode
     */
    @Override
    public void onSuccess(Object data, Integer serviceCode) {
            // Two root checks run in order: RootUtil first, then an attempt to start "su". If
            // either one reports root, the app closes with the rooted message.
            isDeviceRoot = RootUtil.isDeviceRooted();
            if (isDeviceRoot) {
                AppUtil.showAlertDialogAndClose(this,  getString(R.string.device_rooted_msg));
            } else {
                // A true result means the "su" command could be started at all, and that alone is
                // treated as root access.
                if(executeShellCommand("su")) {
                    AppUtil.showAlertDialogAndClose(this,  getString(R.string.device_rooted_msg));
                }
                else {
                    // Reached only when both root checks report no root.
                    launchNextScreen();
                }
            }


    }

    /**
     * Execute system commands and  returns true or false.
     * @param command system command to get the root access
     * @return true or false
     */
    private boolean executeShellCommand(String command){
        boolean retval = false;

        try{
            // Only whether exec throws matters here. The process is destroyed at once, and its
            // output and exit code are never read.
            Process suProcess = Runtime.getRuntime().exec(command);

            if(null != suProcess) {
                suProcess.destroy();
            }

            // Any successful start returns true. Any exception, such as a missing binary, leaves
            // the result false.
            retval=true;
        } catch (Exception e) {
            // Exception, we assume false
        }
        return retval;
    }

    /**
     * inserting pre defined trust contacts for emergency helpline contacts..
     */
    private void insertHelplineContacts(){
        List<TrustedContact> stList=new ArrayList<>();

        //woman safety helpline c = common
        stList.add(new TrustedContact("womensafety","1091","c"));
        //police helpline
        stList.add(new TrustedContact("police","100","c"));
        //accident helpline
        stList.add(new TrustedContact("accident","102","c"));
        // All three entries carry "c" as their common type. The result comes back through the
        // presenter to onSuccess or onError.
        splashPresenter.insertSosTrustedContact(stList);
    }

    /**
     * Launches the next screen after 2 sec, unless the splash is left (destroyed) before then.
     */
    private void launchNextScreen() {
        // The handler was built without a Looper with the activity, so it is bound to the UI
        // thread, and run() executes there after 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the how-to-use status is false, the next screen is HowToUseActivity.
                // Otherwise, a language pref of 0 opens LanguageActivity and any other value opens
                // HomeActivity.
                if (SharedPreferenceManager.getInstance().getHowToUseStatus()) {
                    Intent intent = null;
                    if (SharedPreferenceManager.getInstance().getLanguagePref() == 0) {
                        intent = new Intent(SplashActivity.this, LanguageActivity.class);
                    } else {

                        intent = new Intent(SplashActivity.this, HomeActivity.class);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, HowToUseActivity.class);
                    startActivity(intent);
                }
                // finish() takes the splash off the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
