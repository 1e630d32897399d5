/*
 * TextInputLayout whose error text, once enabled, is aligned to the end and tinted according to
 * the current activity. setErrorEnabled first lets the superclass set up error display. It then
 * reaches the superclass's private error TextView by reflection to restyle it.
 */
package com.raltebex.best.bestapplication.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltebex.best.bestapplication.R;
import com.raltebex.best.bestapplication.core.ApplicationClass;
import com.raltebex.best.bestapplication.ui.home.HomeActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class CustomTextInputLayout extends TextInputLayout {
  public CustomTextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setErrorEnabled(boolean enabled) {
    super.setErrorEnabled(enabled);
    if (!enabled) return;

    try {
      // The lookup depends on TextInputLayout declaring a private field with exactly this name; if
      // it does not, the call throws and the catch below leaves the default styling in place.
      Field mErrorViewField = TextInputLayout.class.getDeclaredField("mErrorView");

      mErrorViewField.setAccessible(true);
      TextView mErrorView = (TextView) mErrorViewField.get(this);

      if (mErrorView != null) {
        // Align the error text to the end
        mErrorView.setGravity(Gravity.END);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        mErrorView.setLayoutParams(params);

        // The colour follows the activity ApplicationClass reports as current, not this view's own
        // context: HomeActivity gets grey_to_white, any other activity gets
        // toolbar_title_template3_color.
        if (ApplicationClass.getInstance().getCurrentActivity() instanceof HomeActivity) {
          mErrorView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.grey_to_white));
        } else {
          mErrorView.setTextColor(ContextCompat.getColor(ApplicationClass.getInstance().getCurrentActivity(), R.color.toolbar_title_template3_color));
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
