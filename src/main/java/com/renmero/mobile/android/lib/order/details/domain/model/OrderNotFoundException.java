/*
 * Checked order-details failure with no message; callers match on its type.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class OrderNotFoundException extends OrderDetailsException {}
