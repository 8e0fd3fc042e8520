package com.renmero.mobile.android.feature.order.ui.orders;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

/**
 * Cases fall through, so matching starts at startIndex and then tries every later case in order.
 */
public abstract class EventKindResolver {
    /**
     * Returns the index of the first case, from startIndex on, that the event's type matches;
     * -1 for a null event and -2 when no case matches.
     */
    public static int classify(Object event, int startIndex) {
        // A startIndex of 5 passes this check but falls to default and gives -2.
        IndexChecks.checkIndex(startIndex, 6);
        if (event == null) {
            return -1;
        }
        switch (startIndex) {
            case 0:
                // For example, starting at 2 with an OrderDetail event gives -2, and with a
                // PopBackstack event gives 3.
                if (event instanceof OrdersEvent.OrderDetail) {
                    return 0;
                }
                // fall through
            case 1:
                if (event instanceof OrdersEvent.UpdateFailedPayment) {
                    return 1;
                }
                // fall through
            case 2:
                if (event instanceof OrdersEvent.ShowBasket) {
                    return 2;
                }
                // fall through
            case 3:
                if (event instanceof OrdersEvent.PopBackstack) {
                    return 3;
                }
                // fall through
            case 4:
                if (event instanceof OrdersEvent.LaunchDeeplink) {
                    return 4;
                }
                return -2;
            default:
                return -2;
        }
    }
}
