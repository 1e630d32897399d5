/*
 * Fills and clears the name, locality and icon fields of a suggestion row holder. Suggestion rows
 * inflate the same row layout as recent places, so the lookups use the tvRecentName,
 * tvRecentLocality and ivBusStopIcon ids, while the messages name the holder's own fields. Each
 * binding can be unbound once.
 */
package com.raltebex.best.bestapplication.ui.suggestionlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class SuggestionListActivity$SuggestionListAdapter$Holder_ViewBinding implements Unbinder
{
	private SuggestionListActivity.SuggestionListAdapter.Holder target;

	public SuggestionListActivity$SuggestionListAdapter$Holder_ViewBinding(SuggestionListActivity.SuggestionListAdapter.Holder target, View source)
	{
		this.target = target;

		target.tvSuggestionName = Utils.findRequiredViewAsType(source, R.id.tvRecentName, "field 'tvSuggestionName'", TextView.class);
		target.tvSuggestionLocality = Utils.findRequiredViewAsType(source, R.id.tvRecentLocality, "field 'tvSuggestionLocality'", TextView.class);
		target.ivSuggestionIcon = Utils.findRequiredViewAsType(source, R.id.ivBusStopIcon, "field 'ivSuggestionIcon'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		SuggestionListActivity.SuggestionListAdapter.Holder target = this.target;
		// A null target means unbind already ran, so a second call throws instead of nulling
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvSuggestionName = null;
		target.tvSuggestionLocality = null;
		target.ivSuggestionIcon = null;
	}
}
