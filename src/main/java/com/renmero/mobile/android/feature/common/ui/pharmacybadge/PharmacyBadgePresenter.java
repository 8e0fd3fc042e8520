package com.renmero.mobile.android.feature.common.ui.pharmacybadge;

import android.app.Activity;
import android.net.Uri;
import android.webkit.URLUtil;

import com.renmero.mobile.android.core.analytics.AnalyticsTracker;
import com.renmero.mobile.android.core.analytics.events.UserActionEvent;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.config.model.AppConfig;

import java.util.UUID;

public final class PharmacyBadgePresenter implements PharmacyBadgeController {

  public final AppConfig config;

  public final AnalyticsTracker analytics;

  public final DeepLinkLauncher customTabs;

  public PharmacyBadgePresenter(AppConfig config, AnalyticsTracker analytics, DeepLinkLauncher customTabs) {
    this.config = config;
    this.analytics = analytics;
    this.customTabs = customTabs;
  }

  @Override
  public void showBadge(UUID orderId, Activity caller) {
    if (orderId != null) {
      // 4 marks the third constructor argument as left to its default
      analytics.prepareEvent(new UserActionEvent(orderId, new UserActionEvent.Action("PHARMACY_BADGE_CLICKED", "User clicked the pharmacy badge"), null, 4, null));
    }
    if (caller != null) {
      Uri pharmacyUri = getPharmacyUri();
      if (pharmacyUri != null) {
        DeepLinkLauncher.launchDeepLinkWithDefaults(customTabs, caller, pharmacyUri, null, null, 12, null);
      }
    }
  }

  @Override
  public boolean isBadgeEnabled() {
    // Uses the same check as showBadge, so the badge is enabled exactly when a click has a URL to
    // launch.
    return getPharmacyUri() != null;
  }

  /**
   * Returns null for a missing value or one URLUtil.isValidUrl rejects. The config value is read
   * on every call and nothing is cached here.
   */
  public final Uri getPharmacyUri() {
    String pharmacyBadgeUri = this.config.getPharmacyBadgeUrl();
    if (pharmacyBadgeUri != null && URLUtil.isValidUrl(pharmacyBadgeUri)) {
      Uri parse = Uri.parse(pharmacyBadgeUri);
      return parse;
    }
    return null;
  }
}
