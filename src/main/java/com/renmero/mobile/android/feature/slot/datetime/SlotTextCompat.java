/*
 * Returns a PrefixedCharSequence argument as it is; any other CharSequence becomes one with its
 * string as both text and suffix, and a null argument fails on toString.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.util.PrefixedCharSequence;

public abstract class SlotTextCompat {
    public static final PrefixedCharSequence toText(CharSequence text) {
        PrefixedCharSequence prefixedCharSequence = text instanceof PrefixedCharSequence
            ? (PrefixedCharSequence) text : null;
        return prefixedCharSequence == null ? new PrefixedCharSequence(
            text.toString(),
            text.toString()
        ) : prefixedCharSequence;
    }
}
