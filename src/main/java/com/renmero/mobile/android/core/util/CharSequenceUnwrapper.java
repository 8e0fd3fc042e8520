/*
 * Strips a PrefixedCharSequence wrapper from a CharSequence, either returning null or passing the
 * input through when it is not wrapped.
 */
package com.renmero.mobile.android.core.util;

/**
 * Unwraps string value from [PrefixedCharSequence].
 */
public abstract class CharSequenceUnwrapper {
    /**
     * Returns null for any plain CharSequence, including a null input, because instanceof is false
     * for null.
     */
    public static final CharSequence unwrapOrNull(CharSequence $this$unwrapOrNull) {
        if ($this$unwrapOrNull instanceof PrefixedCharSequence) {
            return ((PrefixedCharSequence) $this$unwrapOrNull).unwrap();
        }
        return null;
    }

    public static final CharSequence unwrap(CharSequence $this$unwrap) {
        // Non-wrapped values come back unchanged, so a null input yields null.
        return $this$unwrap instanceof PrefixedCharSequence ? ((PrefixedCharSequence) $this$unwrap).unwrap()
                : $this$unwrap;
    }

    /**
     * Returns [String] representation of the unwrapped [this].
     */
    public static final String toPlainString(CharSequence $this$toPlainString) {
        // The input must be non-null, since a null from unwrap would fail on toString.
        return unwrap($this$toPlainString).toString();
    }
}
