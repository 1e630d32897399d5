/*
 * Connects the profile screen's layout views to the matching fields of a UserProfileActivity and
 * clears them again on unbind. The constructor resolves fifteen views by id under a source view
 * and assigns each to its field. The fields must be populated before the activity's init runs,
 * because init sets up the toolbar and the click listeners on them. Unlike the tickets binding,
 * this one wires no listeners; the activity attaches its own in init. unbind may run only once,
 * because the first call clears target and any second call throws.
 */
package com.raltebex.best.bestapplication.ui.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltebex.best.bestapplication.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared by unbind.
   */
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent or the view is not
    // of the stated type, so a layout change breaks here rather than later in the activity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'mToolbarText'", TextView.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'mFirstName'", TextInputEditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mLastName'", TextInputEditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mMobile'", TextInputEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", TextInputEditText.class);
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.et_phone_number_lay, "field 'mMobileLayout'", TextInputLayout.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.et_email_lay, "field 'mEmailLayout'", TextInputLayout.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'mDateLayout'", LinearLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDate'", TextView.class);
    target.mGenderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'mGenderLayout'", LinearLayout.class);
    target.mGenderType = Utils.findRequiredViewAsType(source, R.id.gender_type, "field 'mGenderType'", AppCompatSpinner.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.done_button, "field 'mDone'", TextView.class);
    target.mEditProfilePic = Utils.findRequiredViewAsType(source, R.id.et_edit_profile, "field 'mEditProfilePic'", ImageView.class);
    target.mProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'mProfilePic'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target first so the binding stops holding the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is being torn
    // down.
    target.mToolbar = null;
    target.mToolbarText = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mMobile = null;
    target.mEmail = null;
    target.mMobileLayout = null;
    target.mEmailLayout = null;
    target.mDateLayout = null;
    target.mDate = null;
    target.mGenderLayout = null;
    target.mGenderType = null;
    target.mDone = null;
    target.mEditProfilePic = null;
    target.mProfilePic = null;
  }
}
