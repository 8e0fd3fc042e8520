/*
 * Maps a value to an integer tag by exception type. Checking starts at the caller's index. The
 * tags are -1 for null, 0 for ResponseFailureException, 1 for ResponseErrorException and -2 for no
 * match.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException;
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException;

public abstract class AddressSearchErrorClassifier {
  public static int classify(Object item, int designatedType) {
    IndexChecks.checkIndex(designatedType, 3);
    if (item == null) {
      return -1;
    } else {
      switch (designatedType) {
        // Case 0 falls into case 1, so with start 0 a ResponseErrorException still yields 1. Start
        // 2 goes to default and yields -2.
        case 0:
          if (item instanceof ResponseFailureException) {
            return 0;
          }
          // falls through
        case 1:
          return item instanceof ResponseErrorException ? 1 : -2;
        default:
          return -2;
      }
    }
  }
}
