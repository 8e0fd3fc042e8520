/*
 * Single-method contract that turns any Throwable into a descriptive String.
 */
package com.renmero.mobile.android.lib.checkout.performancemonitoring;

public interface PerformanceErrorDescriber {

	String describe(Throwable throwable);
}
