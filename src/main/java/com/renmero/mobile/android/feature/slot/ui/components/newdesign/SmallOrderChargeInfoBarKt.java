/*
 * Renders a full-width row with a caller-supplied message and, when requested, a tertiary
 * learn-more button, and reports the message through the caller's impression callback.
 * SmallOrderChargeInfoBar folds each argument's change state into dirty and skips its body when
 * every argument is reported unchanged. Otherwise it chains the caller modifier, optional vertical
 * padding and an impressionFast wrapper before emitting a single row node. The impression lambda
 * and the restart callback are separate static methods, and the restart one re-enters with the
 * same arguments.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SmallOrderChargeInfoBarKt {

    /**
     * Each argument owns three bits of dirty: modifier bits 1-3, text 4-6, withVerticalPadding
     * 7-9, showLearnMore 10-12, onLearnMoreClick 13-15 and onImpression 16-18. Setting bit 0 of
     * defaults makes the modifier default to r.M0.
     */
    public static final void SmallOrderChargeInfoBar(r modifier, String text, boolean withVerticalPadding, boolean showLearnMore, Function0 onLearnMoreClick, Function1 onImpression, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        r currentModifier;
        int dirty;
        r restartModifier;
        // getClass throws NullPointerException for a null text or callback before any composer
        // call; modifier gets no such check.
        text.getClass();
        onLearnMoreClick.getClass();
        onImpression.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(-395194831);
        // With bit 0 of defaults set, dirty gains 6 and the passed modifier is kept until the body
        // replaces it with r.M0.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = (changed & 6) == 0 ? (restartComposer.W(currentModifier) ? 4 : 2) | changed : changed;
        }
        // Each block adds the low value (16, 128, 1024, 8192 or 65536) when W, a or G returns
        // false and the high value (32, 256, 2048, 16384 or 131072) when it returns true. A block
        // is skipped if the caller already set a bit of that field.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(withVerticalPadding) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(showLearnMore) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onLearnMoreClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.G(onImpression) ? 131072 : 65536;
        }
        // Mask 74899 keeps bit 0 and the low bit of each field, and the result equals 74898 only
        // when every field holds its low value and bit 0 is clear. Example: changed 0 with all
        // calls false gives 2+16+128+1024+8192+65536 = 74898, so the body is skipped. A text
        // change puts 32 in place of 16, the masked value drops to 74882, and the body runs.
        if (!restartComposer.r((dirty & 74899) != 74898, dirty & 1)) {
            restartComposer.N();
            // On the skip path the modifier kept for restart is the one passed in, not r.M0.
            restartModifier = currentModifier;
        } else {
            if (defaultModifier != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-395194831, dirty, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.SmallOrderChargeInfoBar (SmallOrderChargeInfoBar.kt:35)");
            }
            r.a companion = r.M0;
            r fillWidthModifier = a4.h(companion, 0.0f, 1, null).k1(currentModifier);
            float verticalPadding;
            // The padding is the theme's vertical padding only when withVerticalPadding is true,
            // otherwise zero, and it goes in as the second float of e3.o.
            if (withVerticalPadding) {
                restartComposer.X(-1825097513);
                verticalPadding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getVerticalPadding();
                restartComposer.R();
            } else {
                restartComposer.X(-1825097069);
                restartComposer.R();
                verticalPadding = androidx.compose.ui.unit.h.g(0.0F);
            }
            r paddedModifier = e3.o(fillWidthModifier, 0.0f, verticalPadding, 1, null);
            // The impression callback is rebuilt when either the text or the callback changes.
            boolean callbackChanged = ((dirty & 112) == 32) | ((196608 & dirty) == 131072);
            Object remembered = restartComposer.E();
            if (callbackChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return SmallOrderChargeInfoBarKt.invokeImpression(onImpression, text, obj);
                    }
                };
                restartComposer.v(remembered);
            }
            // impressionFast receives the padded modifier, text, 0L, 0.01f and the remembered
            // callback, and its result passes through r.of before the row uses it.
            r impressionModifier = r.of(ImpressionFastKt.impressionFast(paddedModifier, text, 0L, 0.01f, (Function1) remembered));
            c.c_2 verticalAlignment = c.a_5.i();
            // Tablets and landscape layouts use a different row arrangement.
            boolean isWide;
            // A tablet counts as wide regardless of orientation; otherwise isLandscape decides.
            if (DeviceSizeQualifierKt.isTablet(restartComposer, 0)) {
                restartComposer.X(-743212588);
                restartComposer.R();
                isWide = true;
            } else {
                restartComposer.X(-1825089506);
                isWide = DeviceSizeQualifierKt.isLandscape(restartComposer, 0);
                restartComposer.R();
            }
            k arrangements = k.a;
            k.e horizontalArrangement = isWide ? arrangements.j() : arrangements.h();
            z0 rowPolicy = t3.b(horizontalArrangement, verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, impressionModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, rowPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            r weightedModifier = x3.a_5.a(companion, 1.0f, false);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            r textModifier = e3.q(weightedModifier, 0.0f, 0.0f, saltTheme.getSpacing(restartComposer, 6).getContentGap(), 0.0f, 11, null);
            j4 textStyle = saltTheme.getTypography(restartComposer, 6).getInfoBarText();
            int overflow = v.a.b();
            // (dirty >> 3) & 14 moves text's field from bits 4-6 down to bits 1-3 for sd.h; for
            // example, a text field of 32 becomes 4.
            sd.h(text, textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 0, 0, null, textStyle, restartComposer, (dirty >> 3) & 14, 384, 126972);
            // The learn-more button is emitted only when showLearnMore is true. Both branches wrap
            // their work in X with distinct keys, followed by R.
            if (showLearnMore) {
                restartComposer.X(-130454443);
                r learnMoreModifier = v6.a(companion, "soc_info_bar_learn_more");
                ButtonSize buttonSize = ButtonSize.S;
                // (dirty >> 9) & 0x70 moves onLearnMoreClick's field from bits 13-15 to bits 4-6,
                // turning 16384 into 32, and ORs it with 0x30186. The button gets the
                // socLearnMoreText and socLearnMoreDescription strings and the string
                // soc_info_bar_learn_more.
                SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onLearnMoreClick, learnMoreModifier, androidx.compose.ui.res.h.c(ResourceIds.socLearnMoreText, restartComposer, 0), androidx.compose.ui.res.h.c(ResourceIds.socLearnMoreDescription, restartComposer, 0), buttonSize, null, false, false, null, null, restartComposer, ((dirty >> 9) & 0x70) | 0x30186, 0, 1984);
                restartComposer.R();
            } else {
                restartComposer.X(-129983243);
                restartComposer.R();
            }
            // Pairs with the row's J, so the text and the optional button are the row's only
            // children.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
            restartModifier = currentModifier;
        }
        // The restart callback captures restartModifier and the raw changed and defaults. With bit
        // 0 of defaults set, the restarted body replaces the modifier with r.M0 again.
        s4 scopeUpdate = restartComposer.l();
        if (scopeUpdate != null) {
            final r finalModifier = restartModifier;
            scopeUpdate.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SmallOrderChargeInfoBarKt.restartSmallOrderChargeInfoBar(finalModifier, text, withVerticalPadding, showLearnMore, onLearnMoreClick, onImpression, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * The impression argument must be non-null or getClass throws. Its value is otherwise ignored,
     * and the captured text is passed to onImpression instead.
     */
    public static final Unit invokeImpression(Function1 onImpression, String text, Object impression) {
        impression.getClass();
        onImpression.invoke(text);
        return Unit.INSTANCE;
    }

    public static Unit restartSmallOrderChargeInfoBar(r modifier, String text, boolean withVerticalPadding, boolean showLearnMore, Function0 onLearnMoreClick, Function1 onImpression, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Bit 0 of changed is set before w3.a, and the composer's own flag argument is ignored.
        SmallOrderChargeInfoBar(modifier, text, withVerticalPadding, showLearnMore, onLearnMoreClick, onImpression, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
