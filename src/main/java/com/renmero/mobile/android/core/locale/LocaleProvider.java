/*
 * Supplies a java.util.Locale through its single invoke method.
 */
package com.renmero.mobile.android.core.locale;

import java.util.Locale;

public interface LocaleProvider {
  Locale invoke();
}
