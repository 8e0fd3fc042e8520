/*
 * Maps an event and a starting group to a type index. A null event gives -1. Otherwise the result
 * is the first match at or after the group among LaunchDeeplink (0), OpenSection (1) and
 * OpenPushNotifications (2), or -2 when none matches.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

public abstract class NotificationItemTypes {

    public static int typeOf$_Library_feature_settings_ui(Object event, int _group) {
        com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks.checkIndex(_group, 4);
        if (event == null) {
            return -1;
        }
        // A group also matches the event types of the groups after it.
        switch (_group) {
            case 0:
                // Worked case: _group 0 with an OpenPushNotifications event fails cases 0 and 1
                // and returns 2, while _group 1 with a LaunchDeeplink event returns -2.
                if (event instanceof NavigationEvent.LaunchDeeplink) {
                    return 0;
                }
            case 1:
                if (event instanceof NavigationEvent.OpenSection) {
                    return 1;
                }
            case 2:
                if (event instanceof NavigationEvent.OpenPushNotifications) {
                    return 2;
                }
                return -2;
            // Any _group other than 0, 1 or 2 returns -2 for a non-null event.
            default:
                return -2;
        }
    }
}
