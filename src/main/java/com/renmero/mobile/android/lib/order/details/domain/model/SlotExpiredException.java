/*
 * Checked order-details failure carrying no data beyond its own type.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public final class SlotExpiredException extends OrderDetailsException {}
