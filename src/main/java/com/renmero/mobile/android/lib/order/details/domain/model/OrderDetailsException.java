/*
 * Abstract checked base without members; catching it covers each subclass here.
 */
package com.renmero.mobile.android.lib.order.details.domain.model;

public abstract class OrderDetailsException extends Exception {}
