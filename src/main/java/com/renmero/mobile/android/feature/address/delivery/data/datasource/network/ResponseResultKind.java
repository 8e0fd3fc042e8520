package com.renmero.mobile.android.feature.address.delivery.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResponseResultKind {

  // Returns 0 for a success when kind is 0, 1 for an error when kind is 0 or 1, -1 for null and -2 otherwise.
  public static int resultIndex(Object result, int kind) {
    // Null is tested before kind, so a null result gives -1 even when kind is 2.
    IndexChecks.checkIndex(kind, 3);
    if (result == null) {
      return -1;
    }
    // With kind 1 a Success gives -2; only an Error matches.
    if (kind != 0) {
      if (kind != 1) {
        return -2;
      }
    } else if (result instanceof Result.Success) {
      return 0;
    }
    if (result instanceof Result.Failure) {
      return 1;
    }
    return -2;
  }
}
