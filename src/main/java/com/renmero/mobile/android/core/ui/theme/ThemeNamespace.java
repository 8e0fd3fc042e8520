/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package com.renmero.mobile.android.core.ui.theme;

public abstract class ThemeNamespace {
}
