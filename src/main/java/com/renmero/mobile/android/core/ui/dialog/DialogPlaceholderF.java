/*
 * Declares an empty abstract class with no members, fields or state.
 */
package com.renmero.mobile.android.core.ui.dialog;

public abstract class DialogPlaceholderF {
}
