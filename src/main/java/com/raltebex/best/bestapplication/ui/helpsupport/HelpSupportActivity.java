/*
 * Hosts the help and support hub: a list of entries for terms, privacy policy and rating the app,
 * plus a container that swaps in a web page or the contact fragment. The string fragmentInvoked
 * names the current page and drives every branch. Clicks set it, invokeScreenAccToClick shows the
 * matching page through switchFragment, onBackPressed uses it to choose between finishing and
 * showing the hub list again, and it is saved and restored across recreation. An intent extra
 * "from_screen" of FAQ or Contact us opens that page directly, and back then closes the activity.
 */
package com.raltebex.best.bestapplication.ui.helpsupport;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.ui.base.BaseActivity;
import com.raltebex.best.bestapplication.ui.helpsupport.contactus.ContactUsFragment;

public class HelpSupportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_toolbar_layout)
    TextView mToolbarText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_terms_conditions)
    TextView tvTermsConditions;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_rate_app)
    TextView tvRateApp;
    /**
     * Hub list, shown while no page is open; switchFragment hides it.
     */
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    /**
     * Page container; switchFragment makes it visible and replaces its content, and
     * returnToActivity hides it again.
     */
    @BindView(R.id.layout_help_support)
    LinearLayout layoutHelpSupport;

    /**
     * Current page key, matched against exact strings such as "FAQ" and "Terms & Conditions" and
     * reused as the fragment tag. The empty string stands for the rate dialog, not a page.
     */
    private String fragmentInvoked="";
    /**
     * Replaced by a new dialog on each open, and kept so onSaveInstanceState can check whether it
     * is showing.
     */
    private Dialog rateAppDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support_main);

        // Binding has to follow setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        // Registered as the current activity before any page opens, because the rate dialog and
        // WebviewFragment read that shared reference for a package name and a context.
        ApplicationClass.getInstance().setCurrentActivity(this);
        init();
        setListeners();

        /*taking the user to webview, if extras is passed
        * will open respective page in webview*/

        if(getIntent().getExtras()!=null && getIntent().getStringExtra("from_screen").equalsIgnoreCase("FAQ")){
            // A page opened directly is not put on the back stack, and onBackPressed finishes the
            // activity for this key instead of returning to the hub.
            fragmentInvoked="FAQ";

            mToolbarText.setText(R.string.faq);

            Bundle bundle = new Bundle();
            bundle.putString("fragment_invoked", fragmentInvoked);

            switchFragment(WebviewFragment.class,false,bundle,fragmentInvoked);
        } else if(getIntent().getExtras()!=null && getIntent().getStringExtra("from_screen").equalsIgnoreCase("Contact us")){
            fragmentInvoked="Contact us";

            mToolbarText.setText(R.string.contact_us);

            Bundle bundle = new Bundle();
            bundle.putString("fragment_invoked", fragmentInvoked);

            switchFragment(ContactUsFragment.class,false,bundle,fragmentInvoked);
        }else {
            // Without a recognised extra, the hub list stays as laid out and fragmentInvoked stays
            // empty.
            mToolbarText.setText(getResources().getString(R.string.help_support));
        }
    }

    private void init() {
        // The support title is blanked because the separate toolbar text view carries the title.
        // The up arrow reaches onBackPressed through onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void setListeners() {
        // Only three hub entries take clicks. The FAQ and Contact us pages are reached only
        // through the intent extra or restored state.
        tvTermsConditions.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tvRateApp.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first and pops a back-stack page or finishes the activity
        // when none is left. The switch then updates the hub views for the current key.
        super.onBackPressed();
        switch (fragmentInvoked){
            case "Contact us":
                // A tag lookup finds only fragments added with a tag, and switchFragment gives a
                // tag only to back-stack entries.
                Fragment contactUs = getSupportFragmentManager().findFragmentByTag("Contact us");

                if(getIntent().getExtras()!=null && getIntent().getStringExtra("from_screen").equalsIgnoreCase("Contact us")){
                    finish();
                }else {
                    returnToActivity(contactUs);
                }
                break;
            case "FAQ":
                Fragment faq = getSupportFragmentManager().findFragmentByTag("FAQ");

                if(getIntent().getExtras()!=null && getIntent().getStringExtra("from_screen").equalsIgnoreCase("FAQ")){
                    finish();
                }else {
                    returnToActivity(faq);
                }
                break;
            case "Terms & Conditions":
                Fragment termsConditions = getSupportFragmentManager().findFragmentByTag("Terms & Conditions");
                returnToActivity(termsConditions);
                break;
            case "Privacy Policy":
                Fragment privacyPolicy = getSupportFragmentManager().findFragmentByTag("Privacy Policy");
                returnToActivity(privacyPolicy);
                break;
        }
    }

    /**
     * Shows the hub again only when the given page is missing or not visible; a page that is still
     * visible leaves the views alone. Example: with the key "Privacy Policy" and no fragment under
     * that tag, frag is null, so the container hides, the list shows, and the toolbar reads the
     * help title.
     */
    private void returnToActivity(Fragment frag) {
        if (frag == null || !frag.isVisible()) {
            mToolbarText.setText(getResources().getString(R.string.help_support));
            layoutHelpSupport.setVisibility(View.GONE);
            layoutMain.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same path as the system back key.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_rate_app:
                // The rate entry sets the empty key, which has no case in invokeScreenAccToClick
                // and so falls to its default branch, the dialog.
                fragmentInvoked="";
                break;
            case R.id.tv_terms_conditions:
                fragmentInvoked="Terms & Conditions";
                break;
            case R.id.tv_privacy_policy:
                fragmentInvoked="Privacy Policy";
                break;
        }
        // User taps pass false, so each page is added to the back stack and back can pop it.
        invokeScreenAccToClick(false);
    }

    /**
     * true (from restore) makes switchFragment replace the page without a back-stack entry; false
     * adds one. Any key not listed, including the empty one, opens the rate dialog.
     */
    private void invokeScreenAccToClick(boolean isScreenRecreated) {
        switch (fragmentInvoked){
            case "Contact us":
                mToolbarText.setText(R.string.contact_us);
                // The contact page gets no arguments, unlike the web pages.
                switchFragment(ContactUsFragment.class,!isScreenRecreated,null,fragmentInvoked);
                break;
            case "FAQ":
                mToolbarText.setText(R.string.faq);

                Bundle bundle = new Bundle();
                // WebviewFragment picks its page from this key, so the case strings here must
                // match the ones there.
                bundle.putString("fragment_invoked", fragmentInvoked);

                switchFragment(WebviewFragment.class,!isScreenRecreated,bundle,fragmentInvoked);

                break;
            case "Terms & Conditions":
                mToolbarText.setText(R.string.terms_conditions);

                Bundle bundle1 = new Bundle();
                bundle1.putString("fragment_invoked", fragmentInvoked);

                switchFragment(WebviewFragment.class,!isScreenRecreated,bundle1,fragmentInvoked);

                break;
            case "Privacy Policy":
                mToolbarText.setText(R.string.privacy_policy);

                Bundle bundle2 = new Bundle();
                bundle2.putString("fragment_invoked", fragmentInvoked);

                switchFragment(WebviewFragment.class,!isScreenRecreated,bundle2,fragmentInvoked);

                break;
            default:
                openRateAppDialog();
                break;
        }
    }

    private void openRateAppDialog() {
        // Builds a new dialog with no title on every call, sized to full width and content height.
        rateAppDialog = new Dialog(this);
        rateAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        rateAppDialog.setContentView(R.layout.popupdialog_rateapp);
        rateAppDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView ivClose = rateAppDialog.findViewById(R.id.iv_close);
        TextView tvRateNow = rateAppDialog.findViewById(R.id.tv_rate_now);
        TextView tvNotNow = rateAppDialog.findViewById(R.id.tv_not_now);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateAppDialog.dismiss();
            }
        });

        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateAppDialog.dismiss();
                // Tries the store app first with a market URI that carries this package name. The
                // flags keep the store screen out of the history stack and open it as a separate
                // document task.
                Uri uri = Uri.parse("market://details?id=" + ApplicationClass.getInstance().getCurrentActivity().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market URI, the same package id opens the store's
                    // web page in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + ApplicationClass.getInstance().getCurrentActivity().getPackageName())));
                }
            }
        });

        rateAppDialog.show();

        // Listeners set after show still work, because taps are delivered later on the main
        // thread.
        tvNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateAppDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on every resume, so the shared current-activity reference points back
        // here after another screen replaced it.
        ApplicationClass.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept only while a page or the rate dialog shows; the hub list (also after back) saves
        // null.
        boolean shown = layoutHelpSupport.getVisibility() == View.VISIBLE || (rateAppDialog != null && rateAppDialog.isShowing());
        outState.putString("fragment_invoked", shown ? fragmentInvoked : null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A saved empty string is non-null, so recreation with the rate dialog open reopens it;
        // only null (the hub list) skips restoring and keeps the key.
        if (savedInstanceState != null) {
            String str = savedInstanceState.getString("fragment_invoked");
            if (str != null) {
                fragmentInvoked = str;
                // Passing true makes switchFragment replace the page without adding a back-stack
                // entry.
                invokeScreenAccToClick(true);
            }
        }
    }

    /**
     * Hides the hub list and shows the container. It then reuses a fragment already registered
     * under the tag, or creates one through its no-argument constructor. A creation failure is
     * printed and the container is left showing nothing new. Arguments are set after commit;
     * commit only schedules the transaction, so they are in place before the fragment builds its
     * views.
     */
    public void switchFragment(Class frag, boolean addToBack, Bundle bundle, String fragmentTag) {
        layoutMain.setVisibility(View.GONE);
        layoutHelpSupport.setVisibility(View.VISIBLE);

        Fragment fragment = null;

        try {
            fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

            if (fragment == null)
                fragment = (Fragment) frag.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragment != null) {
            if(addToBack){
                FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                // The back-stack entry is named after the fragment class.
                fragTransaction.replace(R.id.layout_help_support, fragment, fragmentTag)
                        .addToBackStack(frag.getName())
                        .commit();
            }else {
                FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                fragTransaction.replace(R.id.layout_help_support, fragment)
                        .commit();
            }

            fragment.setArguments(bundle);
        }
    }

}
