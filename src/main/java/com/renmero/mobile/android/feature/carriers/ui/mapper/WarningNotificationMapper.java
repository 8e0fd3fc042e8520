/*
 * Produces the carrier warning model. Each mapWarning call reads the warning message from
 * Resources and pairs it with NotificationStatus.WARNING. It takes no input, so calls differ only
 * in what Resources returns.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.carriers.ui.model.WarningUiModel;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;

public final class WarningNotificationMapper {

    public final Resources resources;

    public WarningNotificationMapper(Resources resources) {
        this.resources = resources;
    }

    public final WarningUiModel mapWarning() {
        String string = this.resources.getString(ResourceIds.carrierWarningMessage);
        return new WarningUiModel(string, NotificationStatus.WARNING);
    }
}
