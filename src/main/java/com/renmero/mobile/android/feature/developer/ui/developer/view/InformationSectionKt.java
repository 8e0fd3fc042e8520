/*
 * Builds the developer screen's information section with Jetpack Compose: a title, three options
 * that copy a token from AuthOptions, and two options that send a DeveloperAction.CorruptToken
 * through the supplied callback. InformationSection is the entry point. It passes authOptions to
 * the copy options and function1 to the corrupt options, repacking its flag bits for each child.
 * Every composable follows the same steps: compute changed-flags, then render or skip, then give
 * the object from l() a lambda that reruns it through the matching ...Recompose helper. The copy
 * options share CopyTokenOption, which caches its click lambda and ends in copyTokenToClipboard.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import android.content.Context;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.util.ClipboardUtils;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.developer.domain.model.AuthOptions;
import com.renmero.mobile.android.feature.developer.domain.model.TokenType;
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction;
import com.renmero.mobile.android.lib.developer.DeveloperResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class InformationSectionKt {
    public static final void CopyDeviceCustomerTokenOption(final AuthOptions authOptions, r rVar, final int i) {
        r rVarH = rVar.h(-919663115);
        // Changed-flags for this call; the original flags are kept for recomposition
        int dirty = i;
        // Bits 1-3 form the slot for authOptions. Only when bits 1-2 (mask 6) are both clear is
        // the argument checked here, with W when bit 3 (8) is clear and G otherwise. A true result
        // writes 4 (changed) into the slot and a false result writes 2 (unchanged).
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? rVarH.W(authOptions) : rVarH.G(authOptions)) ? 4 : 2) | i;
        }
        // The masked value equals 2 only when the slot says unchanged and bit 0 is clear. That is
        // the only case where the body is skipped. Bit 0 itself is passed as the second argument.
        if (rVarH.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-919663115, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.CopyDeviceCustomerTokenOption (InformationSection.kt:46)");
            }
            String strC = h.c(DeveloperResources.developerTitleRes, rVarH, 0);
            // The developerTitleRes string becomes CopyTokenOption's str, which is used only as
            // the clipboard call's second argument. The copyDeviceCustomerTokenTitle string goes
            // to OptionWithSummary. Passing flags 0 leaves all three slot pairs clear, so
            // CopyTokenOption checks every string itself.
            CopyTokenOption(strC, h.c(ResourceIds.copyDeviceCustomerTokenTitle, rVarH, 0), authOptions.getDeviceCustomerToken(), rVarH, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.CopyDeviceCustomerTokenOptionRecompose(authOptions, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static final void CopyDeviceTokenOption(final AuthOptions authOptions, r rVar, final int i) {
        r rVarH = rVar.h(-1452829449);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? rVarH.W(authOptions) : rVarH.G(authOptions)) ? 4 : 2) | i;
        }
        if (rVarH.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1452829449, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.CopyDeviceTokenOption (InformationSection.kt:34)");
            }
            String strC = h.c(DeveloperResources.developerSubtitleRes, rVarH, 0);
            // The shape is the same as the device-customer option, but it uses the
            // developerSubtitleRes label and reads getDeviceToken().
            CopyTokenOption(strC, h.c(ResourceIds.copyDeviceTokenTitle, rVarH, 0), authOptions.getDeviceToken(), rVarH, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.CopyDeviceTokenOptionRecompose(authOptions, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static final void CopyRefreshTokenOption(final AuthOptions authOptions, r rVar, final int i) {
        r rVarH = rVar.h(240180950);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? rVarH.W(authOptions) : rVarH.G(authOptions)) ? 4 : 2) | i;
        }
        if (rVarH.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(240180950, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.CopyRefreshTokenOption (InformationSection.kt:58)");
            }
            // This reads getRefreshToken(), with the apiKeyLabelRes string as str and
            // copyRefreshTokenTitle as the shown title.
            CopyTokenOption(h.c(DeveloperResources.apiKeyLabelRes, rVarH, 0), h.c(ResourceIds.copyRefreshTokenTitle, rVarH, 0), authOptions.getRefreshToken(), rVarH, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.CopyRefreshTokenOptionRecompose(authOptions, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static final void CopyTokenOption(final String str, final String str2, final String str3, r rVar, final int i) {
        r rVarH = rVar.h(1037272044);
        int dirty = i;
        // Each string has a three-bit slot: str uses bits 1-3, str2 bits 4-6 and str3 bits 7-9.
        // The values 4, 32 and 256 mean changed, and 2, 16 and 128 mean unchanged.
        if ((i & 6) == 0) {
            dirty = (rVarH.W(str) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            dirty |= rVarH.W(str2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= rVarH.W(str3) ? 256 : 128;
        }
        // 147 is 1+2+16+128, bit 0 plus each slot's "unchanged" bit. The body is skipped only when
        // all three strings are unchanged and bit 0 is clear, which gives exactly 146.
        if (rVarH.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(1037272044, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.CopyTokenOption (InformationSection.kt:96)");
            }
            Context context = (Context) rVarH.p(z1.h());
            // The click lambda captures context, str and str3. It must be rebuilt when str's slot
            // is 4, when str3's slot is 256, or when G(context) returns true. str2 is not
            // captured, so it plays no part.
            boolean z = (dirty & 14) == 4 | rVarH.G(context) | ((dirty & 896) == 256);
            Object objE = rVarH.E();
            // In every other case the object from E() is reused. The exception is when that object
            // is the value of r.a_5.a(); then a new lambda is built and stored with v().
            if (z || objE == r.a_5.a()) {
                objE = new Function0() {
                    public final Unit invoke() {
                        return InformationSectionKt.copyTokenToClipboard(context, str, str3);
                    }
                };
                rVarH.v(objE);
            }
            // (dirty >> 3) & 126 moves str2's slot from bits 4-6 down to 1-3 and str3's slot from
            // 7-9 down to 4-6, their positions as OptionWithSummary's first two arguments. For
            // example, str2 changed (32) and str3 unchanged (128) give 4 | 16 = 20.
            BaseComponentsKt.OptionWithSummary(str2, str3, (Function0) objE, rVarH, (dirty >> 3) & 126, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.CopyTokenOptionRecompose(str, str2, str3, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static final void CorruptDeviceCustomerTokenOption(final Function1 function1, r rVar, final int i) {
        r rVarH = rVar.h(-243910258);
        int dirty = i;
        if ((i & 6) == 0) {
            // function1 is checked only with G, with no W branch as there is for AuthOptions. The
            // result sets 4 or 2 in bits 1-3.
            dirty = (rVarH.G(function1) ? 4 : 2) | i;
        }
        if (rVarH.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-243910258, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.CorruptDeviceCustomerTokenOption (InformationSection.kt:70)");
            }
            String strC = h.c(ResourceIds.corruptDeviceCustomerTokenTitle, rVarH, 0);
            // The cached lambda captures only function1. It is rebuilt when function1's slot is 4
            // or when the stored object is the r.a_5.a() value.
            boolean zG = (dirty & 14) == 4;
            Object objE = rVarH.E();
            if (zG || objE == r.a_5.a()) {
                objE = new Function0() {
                    public final Unit invoke() {
                        return InformationSectionKt.onCorruptDeviceCustomerTokenClick$lambda$1(function1);
                    }
                };
                rVarH.v(objE);
            }
            // null is passed in the position where the copy options pass their token, and flags 0
            // make OptionWithSummary check its own arguments.
            BaseComponentsKt.OptionWithSummary(strC, null, (Function0) objE, rVarH, 0, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.CorruptDeviceCustomerTokenOptionRecompose(function1, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static final void CorruptRefreshTokenOption(final Function1 function1, r rVar, final int i) {
        r rVarH = rVar.h(-1036272329);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty = (rVarH.G(function1) ? 4 : 2) | i;
        }
        if (rVarH.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1036272329, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.CorruptRefreshTokenOption (InformationSection.kt:82)");
            }
            String strC = h.c(ResourceIds.corruptRefreshTokenTitle, rVarH, 0);
            // This mirrors CorruptDeviceCustomerTokenOption. Only the title resource and the
            // TokenType sent through function1 differ.
            boolean zG = (dirty & 14) == 4;
            Object objE = rVarH.E();
            if (zG || objE == r.a_5.a()) {
                objE = new Function0() {
                    public final Unit invoke() {
                        return InformationSectionKt.onCorruptRefreshTokenClick$lambda$3(function1);
                    }
                };
                rVarH.v(objE);
            }
            BaseComponentsKt.OptionWithSummary(strC, null, (Function0) objE, rVarH, 0, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.CorruptRefreshTokenOptionRecompose(function1, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static final void InformationSection(final AuthOptions authOptions, final Function1 function1, r rVar, final int i) {
        // getClass() throws NullPointerException when either argument is null, so a null
        // AuthOptions or callback fails before any composition work starts.
        authOptions.getClass();
        function1.getClass();
        r rVarH = rVar.h(1055994104);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? rVarH.W(authOptions) : rVarH.G(authOptions)) ? 4 : 2) | i;
        }
        // function1 uses bits 4-6: 32 marks it changed and 16 unchanged.
        if ((i & 48) == 0) {
            dirty |= rVarH.G(function1) ? 32 : 16;
        }
        // 19 is 1+2+16. The section is skipped only when both slots say unchanged and bit 0 is
        // clear, which gives 18.
        if (rVarH.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1055994104, dirty, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.InformationSection (InformationSection.kt:22)");
            }
            BaseComponentsKt.SectionTitle(h.c(ResourceIds.informationSectionTitle, rVarH, 0), rVarH, 0);
            // AuthOptions.$stable is ORed into each copy option's flags together with authOptions'
            // own slot (dirty & 14). The slot stays at bits 1-3 because authOptions is the first
            // argument there too.
            int i2 = AuthOptions.$stable;
            // The calls run in display order: device token, then device-customer token and its
            // corrupt option, then refresh token and its corrupt option.
            CopyDeviceTokenOption(authOptions, rVarH, i2 | (dirty & 14));
            CopyDeviceCustomerTokenOption(authOptions, rVarH, i2 | (dirty & 14));
            // (dirty >> 3) & 14 moves function1's slot from bits 4-6 down to 1-3, its position as
            // the corrupt options' first argument. For example, 32 becomes 4 and 16 becomes 2.
            CorruptDeviceCustomerTokenOption(function1, rVarH, (dirty >> 3) & 14);
            CopyRefreshTokenOption(authOptions, rVarH, i2 | (dirty & 14));
            CorruptRefreshTokenOption(function1, rVarH, (dirty >> 3) & 14);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarL = rVarH.l();
        if (s4VarL != null) {
            s4VarL.a((obj, obj2) -> InformationSectionKt.InformationSectionRecompose(authOptions, function1, i, obj, ((Integer) obj2).intValue()));
        }
    }

    public static Unit InformationSectionRecompose(AuthOptions authOptions, Function1 function1, int i, r rVar, int i2) {
        // i | 1 sets bit 0, the bit that reaches the r(...) check as its second argument, before
        // the flags pass through w3.a. Each ...Recompose helper below does the same with its own
        // composable.
        InformationSection(authOptions, function1, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit CopyDeviceCustomerTokenOptionRecompose(AuthOptions authOptions, int i, r rVar, int i2) {
        CopyDeviceCustomerTokenOption(authOptions, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit CopyDeviceTokenOptionRecompose(AuthOptions authOptions, int i, r rVar, int i2) {
        CopyDeviceTokenOption(authOptions, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit CopyRefreshTokenOptionRecompose(AuthOptions authOptions, int i, r rVar, int i2) {
        CopyRefreshTokenOption(authOptions, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit CopyTokenOptionRecompose(String str, String str2, String str3, int i, r rVar, int i2) {
        CopyTokenOption(str, str2, str3, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit CorruptDeviceCustomerTokenOptionRecompose(Function1 function1, int i, r rVar, int i2) {
        CorruptDeviceCustomerTokenOption(function1, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit CorruptRefreshTokenOptionRecompose(Function1 function1, int i, r rVar, int i2) {
        CorruptRefreshTokenOption(function1, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final Unit copyTokenToClipboard(Context context, String str, String str2) {
        // 12 marks the last two optional arguments as defaulted
        ClipboardUtils.copyToClipboard$default(context, str, str2 != null ? str2 : "", null, null, 12, null);
        return Unit.INSTANCE;
    }

    public static final Unit onCorruptDeviceCustomerTokenClick$lambda$1(Function1 function1) {
        // Each click builds a new CorruptToken for DEVICE_CUSTOMER_TOKEN and hands it to the
        // callback. The callback's return value is ignored.
        function1.invoke(new DeveloperAction.CorruptToken(TokenType.DEVICE_CUSTOMER_TOKEN));
        return Unit.INSTANCE;
    }

    public static final Unit onCorruptRefreshTokenClick$lambda$3(Function1 function1) {
        // This is the same as the device-customer handler, but with REFRESH_TOKEN.
        function1.invoke(new DeveloperAction.CorruptToken(TokenType.REFRESH_TOKEN));
        return Unit.INSTANCE;
    }
}
