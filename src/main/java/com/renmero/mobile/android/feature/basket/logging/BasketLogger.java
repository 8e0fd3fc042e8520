package com.renmero.mobile.android.feature.basket.logging;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.basket.data.BasketItemUpdateResult;
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.r0;
import kotlin.collections.s0;
import kotlin.ranges.n;
import kotlin.x;

public abstract class BasketLogger {
    public static final void logBreadcrumb(timber.log.a.a_2 tree, String msg) {
        Logs.logBreadcrumb(tree, "basket: " + msg);
    }

    /**
     * Example: logValues(tree, "Emitting cart", items) builds "Emitting cart: [...]". With no
     * values, only the message is logged.
     */
    public static final void logValues(timber.log.a.a_2 tree, String message, Object... values) {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append(message);
        int index = 0;
        // Values must not be null: a null gets kind -1 and reaches obj.toString().
        for (Object obj : values) {
            int nextIndex = index + 1;

            String formatted;
            switch (LogEntryKind.kindOf(obj, 0)) {
                case 0:
                    formatted = BasketLogFormatter.INSTANCE.formatItem((BasketChange) obj);
                    break;
                case 1:
                    formatted = BasketLogFormatter.INSTANCE.formatProduct((ProductItem) obj);
                    break;
                case 2:
                    formatted = BasketLogFormatter.INSTANCE.formatResult((BasketItemUpdateResult) obj);
                    break;
                case 3:
                    formatted = BasketLogFormatter.INSTANCE.formatList((List) obj);
                    break;
                default:
                    formatted = obj.toString();
                    break;
            }

            // The first value follows ": ", and later ones follow ", ".
            if (index == 0) {
                sb.append(": ");
            } else {
                sb.append(", ");
            }
            sb.append(formatted);

            index = nextIndex;
        }
        String text = sb.toString();
        tree.w("BMDM").a(text);
    }

    public static final void logEvent(timber.log.a.a_2 tree, String event, Pair... params) {
        tree.w("basket");
        Map tags = r0.f(x.a("tag", "basket"));
        int capacity = n.f(r0.e(params.length), 16);
        Map extra = new LinkedHashMap<>(capacity);
        // Parameter values are stored as their toString text. A repeated key keeps only its last
        // value, and insertion order is preserved.
        for (Pair pair : params) {
            Pair pair1 = x.a(pair.e(), pair.f().toString());
            extra.put(pair1.e(), pair1.f());
        }
        Logs.logWarn(tree, event, s0.o(tags, extra), null, 4, null);
    }

    public static final void logError(timber.log.a.a_2 tree, String message, Throwable error, boolean errorUnhandled, Pair... additionalParams) {
        // Unhandled errors go through Logs.logException; otherwise the error is passed to tree.d
        // instead.
        if (errorUnhandled) {
            Logs.logException(tree, error);
        } else {
            tree.d(error);
        }

        tree.w("basket");
        // error must be non-null, because its class's simple name becomes the errorType tag.
        // errorUnhandled is recorded as the text "true" or "false".
        Map param = s0.l(x.a("tag", "basket"), x.a("errorUnhandled", String.valueOf(errorUnhandled)), x.a("errorType", error.getClass().getSimpleName()));
        int capacity = n.f(r0.e(additionalParams.length), 16);
        Map extra = new LinkedHashMap<>(capacity);
        for (Pair pair : additionalParams) {
            Pair pair1 = x.a(pair.e(), pair.f().toString());
            extra.put(pair1.e(), pair1.f());
        }
        Logs.logError(tree, message, s0.o(param, extra), null, 4, null);
    }

    /** Calls logError, using false for errorUnhandled when bit 4 is set in mask. */
    public static void logError$default(timber.log.a.a_2 tree, String message, Throwable error, boolean errorUnhandled, Pair[] additionalParams, int mask, Object unused) {
        // Only bit 4 of mask is read, and the other bits have no effect.
        logError(tree, message, error, (mask & 4) != 0 ? false : errorUnhandled, additionalParams);
    }
}
