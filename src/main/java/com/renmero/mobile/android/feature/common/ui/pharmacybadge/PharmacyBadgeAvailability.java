/*
 * Decides pharmacy badge eligibility by requiring both a resource-level flag and the badge
 * controller to report the badge enabled.
 */
package com.renmero.mobile.android.feature.common.ui.pharmacybadge;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import javax.inject.Inject;

public final class PharmacyBadgeAvailability implements PharmacyBadgeChecker {

  public final ResourceMapper resources;

  public final PharmacyBadgeController pharmacyBadge;

  @Inject
  public PharmacyBadgeAvailability(ResourceMapper resources, PharmacyBadgeController pharmacyBadge) {
    this.resources = resources;
    this.pharmacyBadge = pharmacyBadge;
  }

  @Override
  public boolean isEligible() {
    // The && short-circuits, so the controller is not asked when the resource flag is false. With
    // PharmacyBadgePresenter as the controller, enabled means a valid URL is configured.
    return this.resources.isPharmacyBadgeEnabled() && this.pharmacyBadge.isBadgeEnabled();
  }
}
