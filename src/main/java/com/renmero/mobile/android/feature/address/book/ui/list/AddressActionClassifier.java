/*
 * Maps an event object to the index of the first of six AddressListEvent types it is an instance
 * of, testing from position startCase onward; a null event yields -1, and no match from that
 * position on yields -2.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class AddressActionClassifier {

    /**
     * Only types at or after startCase are tested, so an event such as ShowAddressDetail with
     * startCase 1 yields -2 unless it also matches a later type.
     */
    public static int classify(final Object event, final int startCase) {
        IndexChecks.checkIndex(startCase, 7);
        if (event == null) {
            return -1;
        }
        // Cases fall through on purpose: matching starts at startCase and continues with the later types.
        switch (startCase) {
            case 0:
                if ((event instanceof AddressListEvent.ShowAddressDetail)) return 0;
            case 1:
                if ((event instanceof AddressListEvent.ShowAddAddress)) return 1;
            case 2:
                if ((event instanceof AddressListEvent.ShowAddAddressOld)) return 2;
            case 3:
                if ((event instanceof AddressListEvent.AddAddressError)) return 3;
            case 4:
                if ((event instanceof AddressListEvent.NavigateToBasket)) return 4;
            case 5:
                if ((event instanceof AddressListEvent.LaunchDeeplink)) return 5;
        }
        return -2;
    }
}
