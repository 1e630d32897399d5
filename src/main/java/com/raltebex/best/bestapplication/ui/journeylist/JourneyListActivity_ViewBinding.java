/*
 * Binds the journey list screen's views and click handlers to the activity and undoes both in
 * unbind. The constructor fills the activity fields from the given root and attaches click
 * listeners that call the activity's getOrigin, getDestination and onReverseClick. It keeps the
 * clicked views so that unbind can detach those listeners after nulling the fields. unbind may run
 * only once per binding.
 */
package com.raltebex.best.bestapplication.ui.journeylist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class JourneyListActivity_ViewBinding implements Unbinder {
    private JourneyListActivity target;

    /**
     * These are kept only so unbind can remove the listeners; the reverse toggle has no activity
     * field, so its field here is the only reference to it.
     */
    private View etOriginClickView;
    private View etDestinationClickView;
    private View reverseClickView;

    @UiThread
    public JourneyListActivity_ViewBinding(JourneyListActivity target) {
        // Looks up views under the window's decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JourneyListActivity_ViewBinding(final JourneyListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The same view becomes both the EditText field and the click source. findRequiredView
        // fails if the id is absent and castView fails if the view is not an EditText, and each
        // failure names the quoted field or method.
        target.etOrigin = Utils.castView(view = Utils.findRequiredView(source, R.id.et_journey_list_origin, "field 'etOrigin' and method 'getOrigin'"), R.id.et_journey_list_origin, "field 'etOrigin'", EditText.class);
        etOriginClickView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap calls getOrigin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getOrigin();
            }
        });
        target.etDestination = Utils.castView(view = Utils.findRequiredView(source, R.id.et_journey_list_destination, "field 'etDestination' and method 'getDestination'"), R.id.et_journey_list_destination, "field 'etDestination'", EditText.class);
        etDestinationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getDestination();
            }
        });
        target.rvJourneys = Utils.findRequiredViewAsType(source, R.id.rv_journey_options, "field 'rvJourneys'", RecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
        target.mNoDataMainText = Utils.findRequiredViewAsType(source, R.id.tv_no_data_main_text, "field 'mNoDataMainText'", TextView.class);
        target.mNoDataSubData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_sub_text, "field 'mNoDataSubData'", TextView.class);
        target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mNoDataIv'", ImageView.class);
        target.disclaimerTxtViewLayout = Utils.findRequiredViewAsType(source, R.id.disclaimer_text_layout, "field 'disclaimerTxtViewLayout'", RelativeLayout.class);
        // This view is bound for its click only, so no activity field is set or cleared for it.
        view = Utils.findRequiredView(source, R.id.iv_destination_toggle, "method 'onReverseClick'");
        reverseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReverseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JourneyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etOrigin = null;
        target.etDestination = null;
        target.rvJourneys = null;
        target.mNoDataLayout = null;
        target.mNoDataMainText = null;
        target.mNoDataSubData = null;
        target.mNoDataIv = null;
        target.disclaimerTxtViewLayout = null;

        // Removing the listeners matters because each one holds the activity through the captured
        // target; only after that are the click views themselves dropped.
        etOriginClickView.setOnClickListener(null);
        etOriginClickView = null;
        etDestinationClickView.setOnClickListener(null);
        etDestinationClickView = null;
        reverseClickView.setOnClickListener(null);
        reverseClickView = null;
    }
}
