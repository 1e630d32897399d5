/*
 * Maintenance request view contract; adds nothing to BaseMvpView.
 */
package com.raltebex.best.bestapplication.ui.maintenancerequest;

import com.raltebex.best.bestapplication.ui.base.BaseMvpView;

public interface MaintenanceRequestMvpView extends BaseMvpView {
}
