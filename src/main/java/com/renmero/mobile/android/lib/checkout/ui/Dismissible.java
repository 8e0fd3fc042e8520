/*
 * Single query through which an implementer reports whether it can be dismissed.
 */
package com.renmero.mobile.android.lib.checkout.ui;

public interface Dismissible {

	boolean isDismissible();
}
