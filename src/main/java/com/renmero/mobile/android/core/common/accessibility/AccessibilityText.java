/*
 * Inserts a non-breaking space after every digit, so "A12" becomes A, 1, NBSP, 2, NBSP;
 * Character.isDigit accepts any Unicode decimal digit, and null input returns an empty string.
 */
package com.renmero.mobile.android.core.common.accessibility;

public abstract class AccessibilityText {
    static public final String spaceAfterDigits(CharSequence text) {
        if (text != null) {
            final StringBuilder sb = new StringBuilder();
            final CharSequence s = text.toString();
            for (int i = 0; i < s.length(); i++) {
                final char chr = s.charAt(i);
                sb.append(chr);
                if (Character.isDigit(chr)) {
                    sb.append("\u00A0");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }
}
