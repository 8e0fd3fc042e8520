/*
 * Resolves an icon resource, a title resource and message text from one Throwable.
 */
package com.renmero.mobile.android.lib.checkout.ui;

public interface ErrorResourceProvider {

	int getIconRes(Throwable throwable);

	String getMessageText(Throwable throwable);

	int getTitleRes(Throwable throwable);
}
