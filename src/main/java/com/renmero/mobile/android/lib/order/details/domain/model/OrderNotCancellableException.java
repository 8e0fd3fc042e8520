/*
 * Checked order-details failure with no fields, identified purely by its type.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class OrderNotCancellableException extends OrderDetailsException {}
