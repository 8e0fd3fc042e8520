/*
 * Single invoke call that reports whether dark mode is active.
 */
package com.renmero.mobile.android.lib.common.darkmode;

public interface DarkModeProvider {

	boolean invoke();
}
