/*
 * Connects a PlanJourneyFragment to the views of its inflated layout using ButterKnife's Utils
 * helpers. The constructor looks up each required view by id, casts it into the matching fragment
 * field, and wires click handlers that forward to fragment methods such as getOrigin, swap or
 * searchByRouteNo. Each clickable view is also kept in a private field of this binding so unbind
 * can later remove its listener. The constructor runs once on the UI thread with an inflated
 * layout, and unbind may run only once; a second call throws because the target has already been
 * cleared.
 */
package com.raltebex.best.bestapplication.ui.home.planjourney;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public class PlanJourneyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled and cleared; it becomes null when unbind runs, which marks
     * the binding as released.
     */
    private PlanJourneyFragment target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind can set that
     * listener back to null; the four text boxes are held both here and in the fragment.
     */
    private View view7f090106;

    private View view7f090104;

    private View view7f090103;

    private View view7f090109;

    private View view7f090180;

    private View view7f09017c;

    private View view7f09017d;

    /**
     * Utils.findRequiredView throws when an id is missing from source, and the quoted description
     * names the field or method in that error. Each listener captures the final target parameter
     * rather than this.target, so clicks would still reach the fragment after unbind if unbind did
     * not also remove the listeners.
     */
    @UiThread
    public PlanJourneyFragment_ViewBinding(final PlanJourneyFragment target, View source) {
        this.target = target;

        View view;
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.mOriginLayout = Utils.findRequiredViewAsType(source, R.id.layout_origin, "field 'mOriginLayout'", TextInputLayout.class);
        // The text box is fetched as a plain View first so the same object can be cast into
        // etOrigin, saved for unbinding, and given a click listener.
        view = Utils.findRequiredView(source, R.id.et_origin, "field 'etOrigin' and method 'getOrigin'");
        target.etOrigin = Utils.castView(view, R.id.et_origin, "field 'etOrigin'", EditText.class);
        view7f090106 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the UI thread
        // re-enables it, so a quick double tap calls getOrigin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getOrigin();
            }
        });
        target.mDestLayout = Utils.findRequiredViewAsType(source, R.id.layout_destination, "field 'mDestLayout'", TextInputLayout.class);
        // Same pattern as the origin box: the destination box is cast into etDestination, kept for
        // unbind, and forwards clicks to getDestination.
        view = Utils.findRequiredView(source, R.id.et_destination, "field 'etDestination' and method 'getDestination'");
        target.etDestination = Utils.castView(view, R.id.et_destination, "field 'etDestination'", EditText.class);
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getDestination();
            }
        });
        target.mCurrentLayout = Utils.findRequiredViewAsType(source, R.id.layout_current, "field 'mCurrentLayout'", TextInputLayout.class);
        // Same pattern for the current box, forwarding clicks to getCurrent.
        view = Utils.findRequiredView(source, R.id.et_current, "field 'etCurrent' and method 'getCurrent'");
        target.etCurrent = Utils.castView(view, R.id.et_current, "field 'etCurrent'", EditText.class);
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCurrent();
            }
        });
        target.mRouteLayout = Utils.findRequiredViewAsType(source, R.id.layout_route, "field 'mRouteLayout'", TextInputLayout.class);
        // The route box is stored in etRouteNo while its click goes to getRouteNo.
        view = Utils.findRequiredView(source, R.id.et_route, "field 'etRouteNo' and method 'getRouteNo'");
        target.etRouteNo = Utils.castView(view, R.id.et_route, "field 'etRouteNo'", EditText.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getRouteNo();
            }
        });
        // The list, heading, both tab containers and the no-data container get no listeners, so
        // unbind only has to null their fields.
        target.rvRecentSearches = Utils.findRequiredViewAsType(source, R.id.rv_recent_searches, "field 'rvRecentSearches'", RecyclerView.class);
        target.tvRecentSearchHeading = Utils.findRequiredViewAsType(source, R.id.tv_recent_searches_heading, "field 'tvRecentSearchHeading'", TextView.class);
        target.layoutTab1 = Utils.findRequiredViewAsType(source, R.id.layout_tab_1, "field 'layoutTab1'", LinearLayout.class);
        target.layoutTab2 = Utils.findRequiredViewAsType(source, R.id.layout_tab_2, "field 'layoutTab2'", LinearLayout.class);
        // mNoDataLayout is filled from the frame_layout_container id, and that view must be a
        // LinearLayout or the typed lookup fails.
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mNoDataLayout'", LinearLayout.class);
        // The swap button and the two search icons have no fragment field; this binding keeps them
        // only to attach and later detach their listeners.
        view = Utils.findRequiredView(source, R.id.img_btn_swap, "method 'swap'");
        view7f090180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.swap();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchByDestination'");
        view7f09017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchByDestination();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_route_no, "method 'searchByRouteNo'");
        view7f09017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchByRouteNo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local before the field is cleared so the following lines can still
        // null the fragment's view fields; the null check turns a second unbind into an
        // IllegalStateException.
        PlanJourneyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment object itself stays alive.
        target.tabs = null;
        target.mOriginLayout = null;
        target.etOrigin = null;
        target.mDestLayout = null;
        target.etDestination = null;
        target.mCurrentLayout = null;
        target.etCurrent = null;
        target.mRouteLayout = null;
        target.etRouteNo = null;
        target.rvRecentSearches = null;
        target.tvRecentSearchHeading = null;
        target.layoutTab1 = null;
        target.layoutTab2 = null;
        target.mNoDataLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the fragment and would keep it reachable from the views.
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
        view7f09017d.setOnClickListener(null);
        view7f09017d = null;
    }
}
