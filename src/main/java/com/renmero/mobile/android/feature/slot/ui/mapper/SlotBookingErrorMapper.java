/*
 * Turns a slot-booking failure into a user-facing message. BookingErrorClassifier sorts the
 * throwable starting at check 0, and each branch logs through Timber, then returns a localized
 * string from the injected Resources.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.slot.ui.mapper.ErrorMessageMapper;

import timber.log.Timber;

public final class SlotBookingErrorMapper implements ErrorMessageMapper {
    public final Resources resources;

    @Inject
    public SlotBookingErrorMapper(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String toErrorMessage(Throwable error) {
        // Starting at 0 tests ResponseIssueException first and then ModelException. Null gives -1
        // and any other type gives -2, and both fall to default.
        switch (BookingErrorClassifier.classifyBookingError(error, 0)) {
            case 0:
                Timber.Forest.d("Failed to book slot due to no connection to Rocket.");
                return this.resources.getString(ResourceIds.slot_booking_no_connection_error);
            case 1:
                Timber.Forest.d("Failed to book slot due to being offline.");
                return this.resources.getString(ResourceIds.slot_booking_offline_error);
            // Only this fallback logs at error level with the throwable attached; the two known
            // cases log at debug without it.
            default:
                Timber.Forest.e(error, "Failed to book slot.");
                return this.resources.getString(ResourceIds.slot_booking_error);
        }
    }
}
