/*
 * Tests NotificationPermissionUseCase with a stubbed SDK level and a permission checker that logs
 * each permission name it is asked about. Below API 33 the status is GRANTED without the checker
 * being asked. From 33 the checker's answer decides, and NOT_GRANTED carries a visible alert.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmero.mobile.android.core.BuildInfo;
import com.renmero.mobile.android.feature.settings.domain.model.PermissionStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NotificationPermissionUseCaseTest {

    /**
     * Every permission name passed to any checker built in the test, in call order.
     */
    private final List<String> asked = new ArrayList<>();

    private NotificationPermissionUseCase useCase(final int sdk, final boolean granted) {
        BuildInfo buildInfo = new BuildInfo() {
            @Override
            public int getSdkVersion() {
                return sdk;
            }
        };
        // The lambda is the permission checker: it logs the name and returns the fixed answer.
        return new NotificationPermissionUseCase(buildInfo, permission -> {
            asked.add(permission);
            return granted;
        });
    }

    @Test
    public void belowApi33IsGrantedWithoutAskingTheChecker() {
        // SDK 32, with the checker set to deny, still yields GRANTED, and the empty log shows the
        // checker was not asked.
        PermissionStatus status = useCase(32, false).getNotificationPermission();

        assertEquals(PermissionStatus.GRANTED, status);
        assertFalse(status.isAlertVisible());
        assertTrue(asked.isEmpty());
    }

    @Test
    public void fromApi33TheCheckerDecidesAndADeniedPermissionShowsTheAlert() {
        PermissionStatus denied = useCase(33, false).getNotificationPermission();
        PermissionStatus granted = useCase(34, true).getNotificationPermission();

        assertEquals(PermissionStatus.NOT_GRANTED, denied);
        assertTrue(denied.isAlertVisible());
        assertEquals(PermissionStatus.GRANTED, granted);
        // One checker call per use case, since both run at SDK 33 or above, and the first call
        // asks about POST_NOTIFICATIONS.
        assertEquals(2, asked.size());
        assertEquals("android.permission.POST_NOTIFICATIONS", asked.get(0));
    }
}
