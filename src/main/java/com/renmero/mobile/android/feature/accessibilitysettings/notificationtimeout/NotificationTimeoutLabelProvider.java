/*
 * Turns a notification timeout in seconds into a display label using the injected Resources, and
 * pairs the label with the seconds in a NotificationTimeoutOption.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;

public final class NotificationTimeoutLabelProvider {
    public final Resources resources;

    @javax.inject.Inject

    public NotificationTimeoutLabelProvider(final Resources resources) {
        super();
        this.resources = resources;
    }

    public final NotificationTimeoutOption createOption(final int seconds) {
        return new NotificationTimeoutOption(formatLabel(seconds), seconds);
    }


    public final String formatLabel(final int seconds) {
        String quantityString;
        // Zero gets a fixed string with no count in it. Any other value uses a plural resource,
        // with the seconds as both the quantity and the format argument.
        if (seconds != 0) {
            final Resources res = resources;
            // Ten has its own plural resource, and every other nonzero value, negatives included,
            // shares the general one. For example, 30 is formatted by the general plural with 30.
            if (seconds != 10) {
                quantityString = res.getQuantityString(ResourceIds.appearance_focus_timeout_sec_plural, seconds, Integer.valueOf(seconds));
            }
            else {
                quantityString = res.getQuantityString(ResourceIds.appearance_focus_timeout_10_sec_plural, seconds, Integer.valueOf(seconds));
            }
        }
        else {
            quantityString = resources.getString(StyleIds.UPDATE_PASSWORD_LOGIN_ERROR_MESSAGE);
        }
        return quantityString;
    }
}
