/*
 * Checked order-details failure without members, distinguished only by its type.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class PaymentFailedException extends OrderDetailsException {}
