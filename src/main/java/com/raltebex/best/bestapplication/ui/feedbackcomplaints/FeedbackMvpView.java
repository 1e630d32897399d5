/*
 * View contract for feedback screens, adding one success callback keyed by request id.
 */
package com.raltebex.best.bestapplication.ui.feedbackcomplaints;

import com.raltebex.best.bestapplication.ui.base.MvpView;

public interface FeedbackMvpView extends MvpView {

    void onSuccess(Object successObj, Integer requestId);
}
