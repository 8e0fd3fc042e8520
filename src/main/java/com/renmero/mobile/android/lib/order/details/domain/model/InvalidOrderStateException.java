/*
 * Checked order-details failure with no message; its type alone identifies it.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class InvalidOrderStateException extends OrderDetailsException {}
