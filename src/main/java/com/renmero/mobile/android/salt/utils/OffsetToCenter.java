/*
 * Passes s2.e a second offset equal to how much f2 exceeds f, converted through P1 of the value
 * read from y4.P(), and zero otherwise.
 */
package com.renmero.mobile.android.salt.utils;

import androidx.compose.foundation.layout.s2;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.h;

public abstract class OffsetToCenter {
    public static final androidx.compose.ui.r offsetToCenter(androidx.compose.ui.r rVar, float f, float f2, androidx.compose.runtime.r rVar2, int i) {
        if (t.j()) {
            t.m(-894570447, i, -1, "com.renmero.mobile.android.salt.utils.offsetToCenter (OffsetToCenter.kt:12)");
        }
        float offset;
        if (f2 > f) {
            rVar2.X(124014530);
            // With f = 10 and f2 = 30 the amount converted is 20; equal values take the other
            // branch and give zero.
            offset = ((androidx.compose.ui.unit.d) rVar2.p(y4.P())).P1(f2 - f);
            rVar2.R();
        } else {
            rVar2.X(124097021);
            rVar2.R();
            offset = h.g(0.0f);
        }
        androidx.compose.ui.r rVarE = s2.e(rVar, 0.0f, offset, 1, null);
        if (t.j()) {
            t.l();
        }
        return rVarE;
    }
}
