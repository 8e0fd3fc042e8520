/*
 * Static hook that LocaleListProvider calls before it reads supported locales.
 */
package com.renmero.mobile.android.lib.locale;

public abstract class LocaleSupportHelper {
    public static void init() {
    }
}
