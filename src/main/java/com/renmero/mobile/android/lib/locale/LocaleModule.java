package com.renmero.mobile.android.lib.locale;

/**
 * Abstract with no members, so it cannot be instantiated directly
 */
public abstract class LocaleModule {
}
