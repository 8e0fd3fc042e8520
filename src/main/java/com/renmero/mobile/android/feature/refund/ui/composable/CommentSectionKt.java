/*
 * Renders the refund comment input as a SaltTextFieldContent bound to a TextFieldState. Its label
 * and hint come from string resources, its top padding equals the theme's section spacing, and it
 * carries the test tag "refund_bottom_sheet_comment". The comment string is passed as its own
 * argument next to the state, and an input transformation built by d.b from b.a_5 and 200 is
 * attached. When rVarH.l() is non-null, restartCommentSection is registered so the call can run
 * again with its original arguments.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.text.input.b;
import androidx.compose.foundation.text.input.d;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class CommentSectionKt {
    public static final void CommentSection(TextFieldState state, String comment, r rVar, int i_) {
        int i10;
        r rVarH = rVar.h(-109106874);
        if ((i_ & 6) == 0) {
            // The state's bits take the lowest pair: 4 when the check is true, otherwise 2. They
            // are computed only when bits 6 of i_ are clear.
            i10 = i_ | (rVarH.W(state) ? 4 : 2);
        } else {
            i10 = i_;
        }
        if ((i_ & 48) == 0) {
            // The comment takes the next pair, 32 or 16, so the two parameters never share bits in
            // i10.
            i10 |= rVarH.W(comment) ? 32 : 16;
        }
        // The mask 19 is 16 + 2 + 1, so the result equals 18 only when bits 2 and 16 are set and
        // bit 1 is clear. In that case the text field is skipped and rVarH.N() runs.
        if (rVarH.r((i10 & 19) != 18, i10 & 1)) {
            if (t.j()) t.m(-109106874, i10, -1, "com.renmero.mobile.android.feature.refund.ui.composable.CommentSection (CommentSection.kt:21)");
            String strC = h.c(ResourceIds.refundCommentHint, rVarH, 0);
            String strC2 = h.c(ResourceIds.refundCommentLabel, rVarH, 0);
            b inputTransformation = d.b(b.a_5, 200);
            // Only the second float given to e3.q, the section spacing, is non-zero. The flag i10
            // & 14 forwards the state's bits. Shifting i10 left by 24 and masking with 1879048192
            // moves the comment's bits into the top of the word; for example, 32 << 24 gives
            // 536870912, which falls inside the mask.
            SaltTextFieldKt.SaltTextFieldContent(
                    state,
                    strC2,
                    v6.a(e3.q(androidx.compose.ui.r.M0, 0f, SaltTheme.INSTANCE.getSpacing(rVarH, 6).getSectionSpacing(), 0f, 0f, 13, null),
                            "refund_bottom_sheet_comment"),
                    false,
                    false,
                    false,
                    strC,
                    false,
                    null,
                    comment,
                    null,
                    null,
                    null,
                    null,
                    null,
                    inputTransformation,
                    rVarH,
                    (i10 & 14) | (i10 << 24 & 1879048192),
                    196608,
                    32184);
            if (t.j()) t.l();
        } else rVarH.N();
        s4 rVarL = rVarH.l();
        if (rVarL == null) {
            return;
        }
        rVarL.a((composer, changed) -> restartCommentSection(state, comment, i_, composer, changed));
    }

    public static Unit restartCommentSection(TextFieldState state, String comment, int $$changed, r composer, int invocation) {
        CommentSection(state, comment, composer, w3.a($$changed | 1));
        return Unit.INSTANCE;
    }
}
