/*
 * Turns a notification-preferences section type and a timestamp into a display label, using
 * Android string resources, the shared date formatter and a feature-flag check. getLabel sends
 * both marketing types through formatTime, then the flag picks a subscribed/unsubscribed sentence
 * or an updated-at sentence; communication and unknown types get one fixed string.
 */
package com.renmero.mobile.android.feature.settings.ui.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

import java.time.ZonedDateTime;
import java.util.Arrays;

public final class PreferencesLabelMapper {
    public final DateTimeFormatter2 dateTimeFormatter;
    public final Resources resources;
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;

    @javax.inject.Inject

    public PreferencesLabelMapper(DateTimeFormatter2 dateTimeFormatter, Resources resources, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.dateTimeFormatter = dateTimeFormatter;
        this.resources = resources;
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    /**
     * Renders the time in the formatter's short past style, as an absolute time, with the device
     * option; getLabel uses it for both marketing types.
     */
    public final String formatTime(ZonedDateTime time) {
        return dateTimeFormatter.format(time, DateTimeFormatter2.FormatStyle.PAST_SHORT, DateTimeFormatter2.TimeMode.ABSOLUTE, DateTimeFormatter2.RelativeOption.DEVICE);
    }

    public final String getNotSetLabel() {
        return resources.getString(ResourceIds.preferencesNotSet);
    }

    public final String getLabel(NotificationPreferencesSection.Type type, ZonedDateTime time, boolean subscribed) {
        Object[] objArr;
        switch (type) {
            case MARKETING:
            case ONBOARDING_MARKETING:
                String stringTime = formatTime(time);
                // With the flag on, the string gets two arguments, sender name then time, and
                // subscribed picks the resource: true gives marketingSubscribedSince, false gives
                // marketingUnsubscribedSince.
                if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.MARKETING_PREFERENCES_SUBSCRIPTION_TEXT)) {
                    objArr = new Object[2];
                    objArr[0] = resources.getString(ResourceIds.marketingSenderName);
                    objArr[1] = stringTime;
                    int numberOfResourceIds = subscribed ? ResourceIds.marketingSubscribedSince : ResourceIds.marketingUnsubscribedSince;
                    return resources.getString(numberOfResourceIds, Arrays.copyOf(objArr, objArr.length));
                }
                // With the flag off, subscribed is ignored and only the formatted time fills
                // marketingUpdatedAt.
                int marketingLabelId = ResourceIds.marketingUpdatedAt;
                objArr = new Object[1];
                objArr[0] = stringTime;
                return resources.getString(marketingLabelId, Arrays.copyOf(objArr, objArr.length));
            // Neither time nor subscribed is used for these types, and time is not formatted.
            case COMMUNICATION:
            case UNKNOWN:
                return resources.getString(ResourceIds.communicationPreferencesInfo);
            // Any other constant of the type ends here; the method returns null if the call before
            // it completes.
            default:
                si.a();
                return null;
        }
    }
}
