/*
 * Checked order-details failure without fields or message, told apart only by type.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class ItemsUnavailableException extends OrderDetailsException {}
