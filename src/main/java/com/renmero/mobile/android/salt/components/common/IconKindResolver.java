package com.renmero.mobile.android.salt.components.common;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class IconKindResolver {
    // Matches obj against the icon kinds in order, starting at kind n:
    // 0 = ResourceIcon, 1 = DrawableResourceIcon, 2 = PainterIcon; -1 for null, -2 for no match.
    public static int matchIconKind(Object obj, int n) {
        // The start index is checked against 4 before the null test, so it is checked even when
        // obj is null.
        IndexChecks.checkIndex(n, 4);
        if (obj == null) {
            return -1;
        }
        // Starting at 1 skips ResourceIcon, and starting at 2 tests only PainterIcon.
        skipToPainter: {
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        // Only n = 3 reaches this line, because no kind has that index.
                        return -2;
                    }
                    break skipToPainter;
                }
            } else if (obj instanceof SaltIcon.ResourceIcon) {
                return 0;
            }
            if (obj instanceof SaltIcon.DrawableResourceIcon) {
                return 1;
            }
        }
        if (obj instanceof SaltIcon.PainterIcon) {
            return 2;
        }
        return -2;
    }
}
