/*
 * Provides an input filter that strips every non-digit character from proposed text.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.text.input.b;
import androidx.compose.foundation.text.input.d;

public abstract class DigitFiltersKt {
    /** Keeps only the digits of the proposed text. */
    public static CharSequence digitsOnly(CharSequence charSequence, CharSequence charSequence2) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = charSequence2.length();
        for (int i = 0; i < length; i++) {
            char charAt = charSequence2.charAt(i);
            // ':' follows '9', so only ASCII 0 to 9 pass; other Unicode digits are dropped.
            if ('0' <= charAt && charAt < ':') {
                stringBuilder.append(charAt);
            }
        }
        return stringBuilder;
    }

    public static final b digitsOnlyFilter(b.a companion) {
        return d.a(companion, DigitFiltersKt::digitsOnly);
    }
}
