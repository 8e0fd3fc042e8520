/*
 * Suspend-style contract fetching a refund by string id and ZonedDateTime, returning an untyped
 * Object.
 */
package com.renmero.mobile.android.lib.refund.domain;

import java.time.ZonedDateTime;

import kotlin.coroutines.Continuation;

public interface RefundDataSource {
    Object fetchRefund(String id, ZonedDateTime dateTime, Continuation continuation);
}
