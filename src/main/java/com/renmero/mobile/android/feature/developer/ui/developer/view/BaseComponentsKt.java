/*
 * Builds the Compose rows used in the developer settings: a title with an optional summary that is
 * clickable only when given a callback, a section heading, and a labelled checkbox that wraps
 * SaltCheckboxKt.SaltCheckboxBoolean. Each of the three public functions follows the same pattern.
 * It folds per-argument change flags into iY, then either runs its body or calls N. Last, it
 * registers a lambda through l() that reruns it with the same arguments and the caller's flags
 * with bit 0 set. Text styles and colors come only from SaltTheme. Callbacks are cached with E/v
 * and rebuilt when their own flag slot reports a change.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseComponentsKt {
    /**
     * Title is required, while the summary and onClick can be defaulted through i2: bit 2 defaults
     * the summary and bit 4 defaults onClick, and either one then becomes null. The caller's flags
     * in i use three-bit slots: bits 1-3 for title, 4-6 for summary and 7-9 for onClick.
     */
    public static final void OptionWithSummary(final String title, final String str, final Function0<Unit> function0, r rVar, final int i, final int i2) {
        int iY;
        androidx.compose.runtime.r rVarH = rVar.h(1063577919);
        // A slot the caller left at zero is filled here by checking the argument: 4 when W reports
        // title as changed, 2 otherwise.
        if ((i & 6) == 0) {
            iY = i | (rVarH.W(title) ? 4 : 2);
        } else {
            iY = i;
        }
        String str2 = str;
        // A defaulted summary gets 48 in its slot whatever was passed, so it never counts as
        // changed; a supplied one gets 32 or 16 from W.
        if ((i2 & 2) != 0) {
            iY |= 48;
        } else if ((i & 48) == 0) {
            iY |= rVarH.W(str) ? 32 : 16;
        }
        Function0<Unit> function02 = function0;
        if ((i2 & 4) != 0) {
            iY |= 384;
        } else if ((i & 384) == 0) {
            iY |= rVarH.G(function0) ? 256 : 128;
        }
        // 147 keeps bit 0 and the low bit of each slot, and the body is skipped only when the
        // result is exactly 146 (2+16+128). That means all three slots report unchanged and bit 0
        // is clear. Example: a changed title gives 4|16|128=148, and 148&147=144, so the body
        // runs.
        if (rVarH.r((iY & 147) != 146, iY & 1)) {
            // Defaulted parameters fall back to null
            if ((i2 & 2) != 0) {
                str2 = null;
            }
            if ((i2 & 4) != 0) {
                function02 = null;
            }
            if (t.j()) {
                t.m(1063577919, iY, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.OptionWithSummary (BaseComponents.kt:22)");
            }
            androidx.compose.ui.r rVarH2 = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            // With no callback the modifier gets no g0.o wrapper, so the row cannot be clicked.
            // Each branch opens with its own X key and closes with the matching R calls, and these
            // must stay paired.
            if (function02 != null) {
                rVarH.X(-1337987003);
                rVarH.X(-912751816);
                if (t.j()) {
                    t.m(-912751816, 6, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.OptionWithSummary.<anonymous> (BaseComponents.kt:27)");
                }
                // 896 isolates the onClick slot, and 256 there means onClick was marked changed,
                // which forces a fresh lambda instead of reusing what E returned.
                boolean zW = (iY & 896) == 256;
                Object objE = rVarH.E();
                if (zW || objE == androidx.compose.runtime.r.a_5.a()) {
                    // Copies the resolved callback into a final local so the cached lambda
                    // captures it after defaulting.
                    final Function0<Unit> clickAction = function02;
                    objE = (Function0) () -> OptionWithSummary$lambda$9$lambda$8$lambda$0(clickAction);
                    rVarH.v(objE);
                }
                rVarH2 = g0.o(rVarH2, false, null, null, null, (Function0) objE, 15, null);
                if (t.j()) {
                    t.l();
                }
                rVarH.R();
                rVarH.R();
            } else {
                rVarH.X(-1337958328);
                rVarH.R();
            }
            z0 z0VarB = androidx.compose.foundation.layout.g0.a(k.a.k(), c.a_5.k(), rVarH, 0);
            int iD = Long.hashCode(androidx.compose.runtime.m.b(rVarH, 0));
            f0 f0VarS = rVarH.t();
            androidx.compose.ui.r rVarH3 = androidx.compose.ui.m.h(rVarH, rVarH2);
            androidx.compose.ui.node.t.a aVar = androidx.compose.ui.node.t.P0;
            Function0 function0K = aVar.k();
            if (rVarH.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // J here is closed by x after both text calls, so the title and then the optional
            // summary are emitted between them in that order.
            rVarH.J();
            if (rVarH.f()) {
                rVarH.M(function0K);
            } else {
                rVarH.u();
            }
            r rVarC = b6.c(rVarH);
            b6.g(rVarC, z0VarB, aVar.m());
            b6.g(rVarC, f0VarS, aVar.o());
            b6.g(rVarC, iD, aVar.l());
            b6.f(rVarC, aVar.j());
            b6.g(rVarC, rVarH3, aVar.n());
            k0 k0Var = k0.a_5;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // iY & 14 forwards the title's own slot unchanged, since title is also the first
            // argument of sd.h.
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(rVarH, 6).getBodyStyle(), rVarH, iY & 14, 0, 131070);
            if (str2 != null) {
                rVarH.X(1553878300);
                j4 summaryStyle = saltTheme.getTypography(rVarH, 6).getCaptionStyle();
                // Shifting right by 3 moves the summary slot from bits 4-6 into bits 1-3, the
                // first argument's position; e.g. 32>>3=4 and 4&14=4. The caption style is used
                // here, unlike the body style for the title.
                sd.h(str2, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 3, 0, null, summaryStyle, rVarH, (iY >> 3) & 14, 24960, 110590);
                rVarH.R();
            } else {
                rVarH.X(1554069849);
                rVarH.R();
            }
            rVarH.x();
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        // The registered lambda passes the resolved summary and callback, the original i and the
        // unchanged i2, so defaulting is decided the same way on the rerun.
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            final String summaryArg = str2;
            final Function0<Unit> onClickArg = function02;
            s4VarN.a((composer, changed) -> OptionWithSummary$lambda$10(title, summaryArg, onClickArg, i, i2, composer, changed));
        }
    }

    /**
     * Null-checks the callback before invoking it, even though this lambda is built only in the
     * branch where function02 is non-null.
     */
    public static final Unit OptionWithSummary$lambda$9$lambda$8$lambda$0(Function0<Unit> function0) {
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public static Unit OptionWithSummary$lambda$10(String title, String str, Function0<Unit> function0, int i, int i2, r composer, int changed) {
        OptionWithSummary(title, str, function0, composer, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Passes the text with the SaltTheme title color and title style. Its single slot is skipped
     * only when iY & 3 equals 2, i.e. the title is unchanged and bit 0 is clear.
     */
    public static final void SectionTitle(final String str, r rVar, final int i) {
        int iY;
        androidx.compose.runtime.r rVarH = rVar.h(349359316);
        if ((i & 6) == 0) {
            iY = i | (rVarH.W(str) ? 4 : 2);
        } else {
            iY = i;
        }
        if (rVarH.r((iY & 3) != 2, iY & 1)) {
            if (t.j()) {
                t.m(349359316, iY, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.SectionTitle (BaseComponents.kt:46)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            j4 titleStyle = saltTheme.getTypography(rVarH, 6).getTitleStyle();
            sd.h(str, null, saltTheme.getColors(rVarH, 6).getTitleColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, rVarH, iY & 14, 0, 131066);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            s4VarN.a((composer, changed) -> SectionTitle$lambda$12(str, i, composer, changed));
        }
    }

    public static Unit SectionTitle$lambda$12(String str, int i, r composer, int changed) {
        SectionTitle(str, composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Flags: z in bits 1-3 via a, title in bits 4-6 via W, onToggle in bits 7-9 via G. The 146
     * skip rule is the same as in OptionWithSummary.
     */
    public static final void ToggleableOption(final boolean z, final String title, final Function0<Unit> onToggle, r rVar, final int i) {
        int iY;
        androidx.compose.runtime.r rVarH = rVar.h(872346996);
        if ((i & 6) == 0) {
            iY = i | (rVarH.a(z) ? 4 : 2);
        } else {
            iY = i;
        }
        if ((i & 48) == 0) {
            iY |= rVarH.W(title) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iY |= rVarH.G(onToggle) ? 256 : 128;
        }
        if (rVarH.r((iY & 147) != 146, iY & 1)) {
            if (t.j()) {
                t.m(872346996, iY, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ToggleableOption (BaseComponents.kt:59)");
            }
            boolean zW = (iY & 896) == 256;
            Object objE = rVarH.E();
            if (zW || objE == androidx.compose.runtime.r.a_5.a()) {
                // Adapts the checkbox's one-argument callback to the argument-free onToggle and
                // drops the checked value, so the caller must work out the new state from its own
                // data. The adapter is rebuilt when onToggle's slot is 256.
                objE = (Function1) checked -> ToggleableOption$lambda$14$lambda$13(onToggle, (Boolean) checked);
                rVarH.v(objE);
            }
            // 126 keeps bits 1-6, forwarding the slots of z and title, which are also the
            // checkbox's first two arguments.
            SaltCheckboxKt.SaltCheckboxBoolean(z, title, (Function1) objE, null, false, null, null, false, false, rVarH, iY & 126, 504);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            s4VarN.a((composer, changed) -> ToggleableOption$lambda$15(z, title, onToggle, i, composer, changed));
        }
    }

    public static final Unit ToggleableOption$lambda$14$lambda$13(Function0<Unit> onToggle, boolean checked) {
        onToggle.invoke();
        return Unit.INSTANCE;
    }

    public static Unit ToggleableOption$lambda$15(boolean z, String title, Function0<Unit> onToggle, int i, r composer, int changed) {
        ToggleableOption(z, title, onToggle, composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }
}
