package com.renmero.mobile.android.feature.shopinshop.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException;

public abstract class OrderCheckoutRestErrorMapper {

    // Returns the index of the matching error case from the given one on, -1 for null and -2 for no match
    public static int toErrorCode(Object error, int type) {
        IndexChecks.checkIndex(type, 3);
        // Type 0 tries ModelException, then ResponseFailureException. Type 1 tries only the
        // latter, so a ModelException with type 1 gives -2.
        return error == null ? -1 : type != 0 ? type != 1 ? -2 : !(error instanceof ResponseFailureException) ? -2 : 1 : error instanceof ModelException ? 0 : !(error instanceof ResponseFailureException) ? -2 : 1;
    }
}
