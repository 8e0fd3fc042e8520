/*
 * Sorts a span object into a code by instanceof tests against ten Android span classes, in a fixed
 * order from StyleSpan (0) to TypefaceSpan (9). The start index skips the earlier tests. Null
 * gives -1 and no match gives -2. SpannedTextConverter.toCharacterStyle calls it with start 0 and
 * picks its conversion by the code.
 */
package com.renmero.mobile.android.core.util.compatibility;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SpanTypeMatcher {
    public static int matchSpanType(Object instance, int type) {
        IndexChecks.checkIndex(type, 11);
        if (instance == null) {
            return -1;
        }
        // Cases fall through, so matching starts at the given index and tries every later type.
        switch (type) {
            // Example: an UnderlineSpan with start 0 fails tests 0 to 4 and returns 5; with start
            // 6 it falls through to the break and returns -2.
            case 0:
                if (instance instanceof StyleSpan) {
                    return 0;
                }
            case 1:
                if (instance instanceof AbsoluteSizeSpan) {
                    return 1;
                }
            case 2:
                if (instance instanceof RelativeSizeSpan) {
                    return 2;
                }
            case 3:
                if (instance instanceof SuperscriptSpan) {
                    return 3;
                }
            case 4:
                if (instance instanceof SubscriptSpan) {
                    return 4;
                }
            case 5:
                if (instance instanceof UnderlineSpan) {
                    return 5;
                }
            case 6:
                if (instance instanceof StrikethroughSpan) {
                    return 6;
                }
            case 7:
                if (instance instanceof ForegroundColorSpan) {
                    return 7;
                }
            case 8:
                if (instance instanceof BackgroundColorSpan) {
                    return 8;
                }
            case 9:
                if (instance instanceof TypefaceSpan) {
                    return 9;
                }
                break;
            // Any start outside 0 to 9 that gets past the index check lands here and gives -2.
            default:
                break;
        }
        return -2;
    }
}
