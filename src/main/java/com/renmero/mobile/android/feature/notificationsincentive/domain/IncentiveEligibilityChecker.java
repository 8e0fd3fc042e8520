/*
 * Decides whether the notifications incentive should be shown for a given trigger. It first rules
 * out any device or user that cannot or need not be asked: an SDK older than Tiramisu, an already
 * granted POST_NOTIFICATIONS permission, or notifications already switched on in app preferences.
 * Only then does the trigger decide the rest: LOGIN needs a logged-in user and the
 * NOTIFICATIONS_INCENTIVE flag, while VISITOR needs only the PUSH_INCENTIVE_ON_LAUNCH flag.
 */
package com.renmero.mobile.android.feature.notificationsincentive.domain;

import android.Manifest;
import android.os.Build;

import javax.inject.Inject;

import app.core.si;

import com.renmero.mobile.android.core.DeviceBuildInfo;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.common.permission.PermissionChecker;
import com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityInput;

public final class IncentiveEligibilityChecker implements com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityChecker {

	public final DeviceBuildInfo deviceInfo;
	public final PermissionChecker permissionChecker;
	public final IsFeatureEnabledUseCase featureFlags;
	public final AppPreferences preferences;
	public final AuthPreferences preferenceReader;

	@Inject
	public IncentiveEligibilityChecker(
			DeviceBuildInfo deviceInfo,
			PermissionChecker permissionChecker,
			IsFeatureEnabledUseCase featureFlags,
			AppPreferences preferences,
			AuthPreferences preferenceReader
	) {
		this.deviceInfo = deviceInfo;
		this.permissionChecker = permissionChecker;
		this.featureFlags = featureFlags;
		this.preferences = preferences;
		this.preferenceReader = preferenceReader;
	}

	@Override
	public boolean isEligible(IncentiveEligibilityInput trigger) {
		// The checks short-circuit left to right, so on SDK 32 the permission and the preference
		// are never read; on SDK 33 with the permission denied and notifications off, the trigger
		// alone decides.
		if (isBelowTiramisu() || hasNotificationPermission() || isPushEnabledByUser()) {
			return false;
		}
		switch (trigger) {
			case LOGIN:
				return preferenceReader.isLoggedIn() &&
						featureFlags.isEnabled(FeatureFlag.NOTIFICATIONS_INCENTIVE);
			case VISITOR:
				return featureFlags.isEnabled(FeatureFlag.PUSH_INCENTIVE_ON_LAUNCH);
			default:
				si.a();
				return false;
		}
	}

	public final boolean isBelowTiramisu() {
		// POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
		// eligible.
		return deviceInfo.getSdkVersion() < Build.VERSION_CODES.TIRAMISU;
	}

	public final boolean hasNotificationPermission() {
		return permissionChecker.isGranted(Manifest.permission.POST_NOTIFICATIONS);
	}

	public final boolean isPushEnabledByUser() {
		return preferences.isNotificationsEnabled();
	}
}
