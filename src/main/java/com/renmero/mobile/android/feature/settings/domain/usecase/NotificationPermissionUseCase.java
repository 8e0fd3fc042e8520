/*
 * Reports whether the app may post notifications. Below SDK 33 there is no runtime notification
 * permission, so the result is GRANTED; from 33 up the POST_NOTIFICATIONS grant decides.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.BuildInfo;
import com.renmero.mobile.android.feature.settings.domain.model.PermissionStatus;
import com.renmero.mobile.android.lib.common.permission.PermissionChecker;
import javax.inject.Inject;

public final class NotificationPermissionUseCase {
    public final BuildInfo buildInfo;
    public final PermissionChecker permissionChecker;

    private final int MIN_SDK_VERSION = 33;

    @Inject
    public NotificationPermissionUseCase(BuildInfo buildInfo, PermissionChecker permissionChecker) {
        this.buildInfo = buildInfo;
        this.permissionChecker = permissionChecker;
    }

    public PermissionStatus getNotificationPermission() {
        // The checker is consulted only when the SDK is 33 or higher. For example, SDK 32 gives
        // GRANTED, and SDK 34 without the grant gives NOT_GRANTED.
        return (this.buildInfo.getSdkVersion() < MIN_SDK_VERSION || this.permissionChecker.isGranted("android.permission.POST_NOTIFICATIONS")) ? PermissionStatus.GRANTED : PermissionStatus.NOT_GRANTED;
    }
}
