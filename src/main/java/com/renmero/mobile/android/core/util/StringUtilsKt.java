package com.renmero.mobile.android.core.util;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class StringUtilsKt {
    /**
     * Turns escaped "\n" sequences into real line breaks.
     */
    public static final String unescapeNewlines(CharSequence $this$unescapeNewlines) {
        // Literal, case-sensitive replacement of the two characters backslash and n. For example
        // "a\\nb" becomes "a", a line break, then "b". Other escapes are left as they are.
        return StringsKt.replace($this$unescapeNewlines.toString(), "\\n", "\n", false);
    }

    /**
     * Invokes [block] if [this] is not null and not empty.
     */
    public static final void ifNotEmpty(String $this$ifNotEmpty, Function1 block) {
        String value = $this$ifNotEmpty;
        if (value != null) {
            // An empty string is treated like null, so block runs only for a string of at least
            // one character.
            if (value.length() <= 0) {
                value = null;
            }
            if (value != null) {
                block.invoke(value);
            }
        }
    }

    /**
     * Returns a copy of this String with typographical spacing:
     * - Replaces regular spaces with non-breaking spaces
     * - Replaces regular hyphens with em dashes
     */
    public static final String typographicSpacing(CharSequence $this$typographicSpacing) {
        // Both swaps are per character and do not overlap, so their order does not matter. Every
        // space and hyphen is replaced, not just the first.
        return StringsKt.replace(StringsKt.replace($this$typographicSpacing.toString(), ' ', '\u00a0', false), '-',
                '\u2014', false);
    }
}
