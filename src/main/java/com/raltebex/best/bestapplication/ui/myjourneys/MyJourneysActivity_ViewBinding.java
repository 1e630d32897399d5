/*
 * Connects MyJourneysActivity's seven view fields to its layout by id and type, and nulls them
 * again in unbind. The single-argument constructor uses the activity's window decor view as the
 * search root.
 */
package com.raltebex.best.bestapplication.ui.myjourneys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class MyJourneysActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call then throws.
     */
    private MyJourneysActivity target;

    public MyJourneysActivity_ViewBinding(MyJourneysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyJourneysActivity_ViewBinding(MyJourneysActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view type throws, quoting the field text in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mJourneyList = Utils.findRequiredViewAsType(source, R.id.rv_journey_list, "field 'mJourneyList'", RecyclerView.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'mNoDataLayout'", LinearLayout.class);
        target.mNoDataMainText = Utils.findRequiredViewAsType(source, R.id.tvNoDataMessage, "field 'mNoDataMainText'", TextView.class);
        target.mNoDataSubData = Utils.findRequiredViewAsType(source, R.id.tvSubNoDataText, "field 'mNoDataSubData'", TextView.class);
        target.mNoDataIv = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mNoDataIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyJourneysActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind fails the check above.
        this.target = null;

        target.mToolbar = null;
        target.mToolbarText = null;
        target.mJourneyList = null;
        target.mNoDataLayout = null;
        target.mNoDataMainText = null;
        target.mNoDataSubData = null;
        target.mNoDataIv = null;
    }
}
