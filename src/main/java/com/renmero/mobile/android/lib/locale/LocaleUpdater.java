/*
 * Single-method update callback; LocaleModule binds LocaleProvider to it.
 */
package com.renmero.mobile.android.lib.locale;

public interface LocaleUpdater {
    void update();
}
