/*
 * Checked order-details failure carrying nothing beyond its type and stack trace.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class OrderNotEditableException extends OrderDetailsException {}
