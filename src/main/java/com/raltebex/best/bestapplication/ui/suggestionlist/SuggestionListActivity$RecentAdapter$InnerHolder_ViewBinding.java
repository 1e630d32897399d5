/*
 * Attaches the name, locality and icon views of a recent-place row to its holder's fields, and
 * detaches them again. The constructor looks up each view by id under the given row view;
 * Utils.findRequiredViewAsType fails if a view is absent or has the wrong type. unbind then nulls
 * the same fields and can run only once for each binding.
 */
package com.raltebex.best.bestapplication.ui.suggestionlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class SuggestionListActivity$RecentAdapter$InnerHolder_ViewBinding implements Unbinder
{
	/**
	 * Holder whose fields are filled. unbind sets this to null, which is how a second unbind is
	 * detected.
	 */
	private SuggestionListActivity.RecentAdapter.InnerHolder target;

	public SuggestionListActivity$RecentAdapter$InnerHolder_ViewBinding(SuggestionListActivity.RecentAdapter.InnerHolder target, View source)
	{
		this.target = target;

		target.tvRecentName = Utils.findRequiredViewAsType(source, R.id.tvRecentName, "field 'tvRecentName'", TextView.class);
		target.tvRecentLocality = Utils.findRequiredViewAsType(source, R.id.tvRecentLocality, "field 'tvRecentLocality'", TextView.class);
		target.ivBusStopIcon = Utils.findRequiredViewAsType(source, R.id.ivBusStopIcon, "field 'ivBusStopIcon'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		SuggestionListActivity.RecentAdapter.InnerHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvRecentName = null;
		target.tvRecentLocality = null;
		target.ivBusStopIcon = null;
	}
}
