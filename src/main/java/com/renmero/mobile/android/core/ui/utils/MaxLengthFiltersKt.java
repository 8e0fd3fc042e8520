/*
 * Builds an input filter that cuts text down to a maximum length.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.text.input.b;
import androidx.compose.foundation.text.input.i;
import androidx.compose.foundation.text.input.j;

public abstract class MaxLengthFiltersKt {
    /** Deletes everything past maxLength from the buffer. */
    public static void truncateToMaxLength(int maxLength, i buffer) {
        // For maxLength 5 and a buffer of 8 characters, j.b receives 5 and 8 and the last 3 go;
        // shorter buffers are left untouched.
        if (buffer.k() > maxLength) {
            j.b(buffer, maxLength, buffer.k());
        }
    }

    public static final b maxLengthFilter(b.a companion, int maxLength) {
        return buffer -> truncateToMaxLength(maxLength, buffer);
    }
}
