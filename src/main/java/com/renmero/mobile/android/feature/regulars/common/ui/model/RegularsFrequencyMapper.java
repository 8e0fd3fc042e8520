/*
 * Turns a frequency option chosen in the UI, plus a quantity, into a domain Regular. Each of the
 * four options maps to one Regular.Frequency, with Bimonthly becoming TWO_MONTHLY. The quantity is
 * copied as given, with no range check.
 */
package com.renmero.mobile.android.feature.regulars.common.ui.model;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.feature.regulars.Frequency;

public final class RegularsFrequencyMapper {
    @javax.inject.Inject
    public RegularsFrequencyMapper() {
    }

    public final Regular toDomainModel(Frequency option, int quantity) {
        Regular.Frequency frequency;
        // A null option makes this enum switch throw NullPointerException, so callers must pass a
        // selected option.
        switch (option) {
            case Weekly:
                frequency = Regular.Frequency.WEEKLY;
                break;
            case Fortnightly:
                frequency = Regular.Frequency.FORTNIGHTLY;
                break;
            case Monthly:
                frequency = Regular.Frequency.MONTHLY;
                break;
            case Bimonthly:
                frequency = Regular.Frequency.TWO_MONTHLY;
                break;
            // Reached only by a Frequency constant added without a case above. It returns
            // null after si.a().
            default:
                si.a();
                return null;
        }
        return new Regular(frequency, quantity);
    }
}
