package com.raltebex.best.bestapplication.ui.myjourneys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.raltebex.best.bestapplication.R;

public class MyJourneysActivity_ViewBinding implements Unbinder {
    private MyJourneysActivity target;

    public MyJourneysActivity_ViewBinding(MyJourneysActivity target) {
        // Looks views up from the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MyJourneysActivity_ViewBinding(MyJourneysActivity target, View source) {
        this.target = target;

        target.mToolbar = c_2.c(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarText = c_2.c(source, R.id.tv_toolbar_text, "field 'mToolbarText'", TextView.class);
        target.mJourneyList = c_2.c(source, R.id.rv_journey_list, "field 'mJourneyList'", RecyclerView.class);
        target.mNoDataLayout = c_2.c(source, R.id.llNoData, "field 'mNoDataLayout'", LinearLayout.class);
        target.mNoDataMainText = c_2.c(source, R.id.tvNoDataMessage, "field 'mNoDataMainText'", TextView.class);
        target.mNoDataSubData = c_2.c(source, R.id.tvSubNoDataText, "field 'mNoDataSubData'", TextView.class);
        target.mNoDataIv = c_2.c(source, R.id.iv_no_data, "field 'mNoDataIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyJourneysActivity target = this.target;
        // unbind may run only once. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
