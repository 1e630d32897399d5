/*
 * Shows one remote help page in a WebView, chosen by the "fragment_invoked" argument that
 * HelpSupportActivity sets. The views are bound and a loading dialog is built in onCreateView. The
 * argument is read later, in onViewCreated, and decides which page loads.
 */
package com.raltebex.best.bestapplication.ui.helpsupport;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;

public class WebviewFragment extends Fragment {
    @BindView(R.id.webView)
    WebView webView;
    private ProgressDialog progDailog;
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_help_support_web, container, false);
        ButterKnife.bind(this, rootview);

        // Uses the activity registered in ApplicationClass as its context, so that registration
        // must already point at the hosting activity.
        progDailog = new ProgressDialog(ApplicationClass.getInstance().getCurrentActivity());
        progDailog.setMessage(getString(R.string.loading));

        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
            type = bundle.getString("fragment_invoked");

        // A missing bundle, a missing key, or a key with no case here, such as "Contact us", loads
        // nothing and leaves the WebView blank.
        if(type!=null){
            switch (type){
                case "Terms & Conditions":
                    // All three pages share one base address; only the file name changes with the
                    // key.
                    webView.loadUrl("https://mobile.transitapp.example/html/"+"terms_and_conditions.html");
                    break;
                case "FAQ":
                    webView.loadUrl("https://mobile.transitapp.example/html/"+"faq.html");
                    break;
                case "Privacy Policy":
                    webView.loadUrl("https://mobile.transitapp.example/html/"+"privacypolicy.html");
                    break;
            }
        }
    }
}
