/*
 * Binds the three views of one trusted-contact row (name, number and action icon) into a
 * SosActivity.TrustedContactsAdapter.Holder. Each id is looked up under the row view and cast to
 * its type. unbind nulls the fields and the target once; a second call throws
 * IllegalStateException.
 */
package com.raltebex.best.bestapplication.ui.sos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;

public class SosActivity$TrustedContactsAdapter$Holder_ViewBinding implements Unbinder {
    private SosActivity.TrustedContactsAdapter.Holder target;

    public SosActivity$TrustedContactsAdapter$Holder_ViewBinding(SosActivity.TrustedContactsAdapter.Holder target,
            View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id, and the quoted field name appears in
        // the message.
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.row_sos_tv_contact_name, "field 'tvContactName'", TextView.class);
        target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.row_sos_tv_contact_no, "field 'tvContactNo'", TextView.class);
        target.ivContactActionIcon = Utils.findRequiredViewAsType(source, R.id.row_sos_trusted_contact_action_icon, "field 'ivContactActionIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SosActivity.TrustedContactsAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContactName = null;
        target.tvContactNo = null;
        target.ivContactActionIcon = null;
    }
}
