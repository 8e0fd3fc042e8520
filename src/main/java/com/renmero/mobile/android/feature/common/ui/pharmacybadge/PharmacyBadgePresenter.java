/*
 * Handles a tap on the pharmacy badge by recording an analytics page event for the order and
 * opening the configured pharmacy URL through DeepLinkLauncher. Both whether the badge is enabled
 * and where it links come from getPharmacyUri. That method reads the config URL on every call, so
 * a config change is seen on the next call.
 */
package com.renmero.mobile.android.feature.common.ui.pharmacybadge;

import android.app.Activity;
import android.net.Uri;
import android.webkit.URLUtil;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.config.model.Config;

import java.util.UUID;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class PharmacyBadgePresenter implements PharmacyBadgeController {

  public final Config config;

  public final EventIdProvider analytics;

  public final DeepLinkLauncher customTabs;

  @Inject
  public PharmacyBadgePresenter(Config config, EventIdProvider analytics, DeepLinkLauncher customTabs) {
    this.config = config;
    this.analytics = analytics;
    this.customTabs = customTabs;
  }

  @Override
  public void showBadge(UUID orderId, Activity caller) {
    // Logging and launching are independent: a null orderId skips only the event, and a null
    // caller skips only the launch.
    if (orderId != null) {
      analytics.createEventId(new PageEvent(orderId, new PageEvent.Type("PHARMACY_BADGE_CLICKED", "User clicked the pharmacy badge"), CollectionsKt.emptyList()));
    }
    if (caller != null) {
      Uri pharmacyUri = getPharmacyUri();
      if (pharmacyUri != null) {
        DeepLinkLauncher.launchDeepLink$default(customTabs, caller, pharmacyUri, null, null, 12, null);
      }
    }
  }

  @Override
  public boolean isBadgeEnabled() {
    return getPharmacyUri() != null;
  }

  public final Uri getPharmacyUri() {
    String pharmacyBadgeUri = this.config.getPharmacyBadgeUrl();
    // A missing or invalid URL yields null, which makes isBadgeEnabled false and means showBadge
    // opens nothing.
    if (pharmacyBadgeUri != null && URLUtil.isValidUrl(pharmacyBadgeUri)) {
      return Uri.parse(pharmacyBadgeUri);
    }
    return null;
  }
}
