/*
 * Renders a full-width info bar: an outer row holds an inner row with an icon and an info string,
 * followed by a tertiary action button whose click calls the caller's handler. EcoSlotInfoBar
 * reads its strings, builds the modifiers and emits two nested layout nodes in a fixed J/x order.
 * It remembers its semantics and click lambdas so that they are rebuilt only when their inputs
 * change. The remaining static methods are the bodies of those lambdas and of the restart
 * callback, which re-enters EcoSlotInfoBar with the same handler and flags.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.e;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.feature.carriers.ui.EcoSlotInfoDimensions;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class EcoSlotInfoBarKt {

    /**
     * Setting bit 0 of defaults drops onClick in favour of a remembered no-op. Bits of changed
     * from the caller are folded into dirty, where onClick owns bits 1 to 3.
     */
    public static final void EcoSlotInfoBar(Function0 onClick, r composer, final int changed, final int defaults) {
        r restartComposer = composer.h(1964717670);
        // With bit 0 of defaults set, dirty gains 6. Otherwise, and only if bits 1 and 2 of
        // changed are clear, it gains 4 when G(onClick) returns true and 2 when it returns false.
        // Example: changed 0 with G true gives dirty 4.
        int dirty = (defaults & 1) != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (restartComposer.G(onClick) ? 4 : 2) : changed;
        Function0 clickHandler = onClick;
        // The body runs only when r returns true. Its first argument is false exactly when the low
        // two bits of dirty equal 2, for example dirty 2 from changed 0 with G false, and then the
        // else branch calls N instead.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            // Without a caller-supplied handler, a remembered no-op is used.
            if ((defaults & 1) != 0) {
                // The cached value is reused unless it equals r.a_5.a(), so the noOp lambda is
                // created and passed to v only once.
                Object defaultHandler = restartComposer.E();
                if (defaultHandler == r.a_5.a()) {
                    defaultHandler = new Function0() {
                        @Override
                        public final Object invoke() {
                            return EcoSlotInfoBarKt.noOp();
                        }
                    };
                    restartComposer.v(defaultHandler);
                }
                clickHandler = (Function0) defaultHandler;
            }
            if (t.j()) {
                t.m(1964717670, dirty, -1, "com.renmero.mobile.android.feature.slot.ui.components.newdesign.EcoSlotInfoBar (EcoSlotInfoBar.kt:34)");
            }
            // Read before any layout because the semantics lambda below captures it as a final
            // local, and a change in it is what forces that lambda to be rebuilt.
            final String description = h.c(ResourceIds.ecoSlotActionDescription, restartComposer, 0);
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // The outer row modifier is built from DimenIds.ecoSlotHorizontalPadding and the
            // theme's vertical padding, and is given the string eco_slot_info_bar, which differs
            // from the button's eco_slot_info_bar_action_button.
            androidx.compose.ui.r barModifier = v6.a(e3.n(a4.h(companion, 0.0f, 1, null), e.b(DimenIds.ecoSlotHorizontalPadding, restartComposer, 0), SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getVerticalPadding()), "eco_slot_info_bar");
            c.a alignments = c.a_5;
            c.c_2 verticalAlignment = alignments.i();
            // Tablets and landscape layouts use a different row arrangement.
            boolean isWide;
            // A tablet counts as wide without any orientation check; otherwise isLandscape
            // decides. Each branch wraps its work in X with its own key, followed by R.
            if (DeviceSizeQualifierKt.isTablet(restartComposer, 0)) {
                restartComposer.X(-909661729);
                restartComposer.R();
                isWide = true;
            } else {
                restartComposer.X(-1691911501);
                isWide = DeviceSizeQualifierKt.isLandscape(restartComposer, 0);
                restartComposer.R();
            }
            k arrangements = k.a;
            // isWide picks arrangements.j() over arrangements.h() for the outer row only; the
            // inner row always uses j().
            z0 rowPolicy = t3.b(isWide ? arrangements.j() : arrangements.h(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, barModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            // The outer node sequence runs J, then M with nodeFactory when f() is true or u
            // otherwise, then the b6 updates for policy, locals, key hash and modifier. The inner
            // row repeats the same steps, and each J must be matched by one later x call.
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, rowPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            // The inner row modifier puts the theme content gap in the third of e3.q's four float
            // slots, whereas the info text below puts the same gap in the first.
            androidx.compose.ui.r contentModifier = e3.q(x3.a_5.a(companion, 1.0f, false), 0.0f, 0.0f, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getContentGap(), 0.0f, 11, null);
            c.c_2 innerAlignment = alignments.i();
            z0 innerRowPolicy = t3.b(arrangements.j(), innerAlignment, restartComposer, 48);
            int innerCompositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 innerLocalMap = restartComposer.t();
            androidx.compose.ui.r innerMaterializedModifier = androidx.compose.ui.m.h(restartComposer, contentModifier);
            Function0 innerNodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(innerNodeFactory);
            } else {
                restartComposer.u();
            }
            r innerUpdater = b6.c(restartComposer);
            b6.g(innerUpdater, innerRowPolicy, nodeCompanion.m());
            b6.g(innerUpdater, innerLocalMap, nodeCompanion.o());
            b6.g(innerUpdater, innerCompositeKeyHash, nodeCompanion.l());
            b6.f(innerUpdater, nodeCompanion.j());
            b6.g(innerUpdater, innerMaterializedModifier, nodeCompanion.n());
            EcoSlotInfoDimensions ecoSlotInfoDimensions = EcoSlotInfoDimensions.INSTANCE;
            // The icon painter comes from EcoSlotInfoDimensions' getColorRes and its size from
            // getLargeSpacing. It is passed a null second argument where the button gets a
            // semantics description.
            androidx.compose.ui.graphics.painter.d painter = d.c(ecoSlotInfoDimensions.getColorRes(), restartComposer, 0);
            androidx.compose.ui.r iconModifier = a4.q(companion, ecoSlotInfoDimensions.getLargeSpacing());
            s1.c(painter, null, iconModifier, null, null, 0.0f, null, restartComposer, 48 | androidx.compose.ui.graphics.painter.d.g_3, 120);
            String infoText = h.c(ResourceIds.ecoSlotInfoText, restartComposer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The text uses the theme's infoBarText style.
            j4 textStyle = saltTheme.getTypography(restartComposer, 6).getInfoBarText();
            int textAlign = j.b.f();
            androidx.compose.ui.r textModifier = e3.q(companion, saltTheme.getSpacing(restartComposer, 6).getContentGap(), 0.0f, 0.0f, 0.0f, 14, null);
            sd.h(infoText, textModifier, 0L, null, 0L, null, null, null, 0L, null, j.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 130044);
            // Pairs with the inner J, so only the icon and text sit in the inner node and the
            // button below is added to the outer node.
            restartComposer.x();
            androidx.compose.ui.r buttonTagModifier = v6.a(companion, "eco_slot_info_bar_action_button");
            // The semantics block is rebuilt when W(description) reports a change or nothing is
            // cached. Otherwise the earlier lambda, holding the earlier description, is kept.
            boolean descriptionChanged = restartComposer.W(description);
            Object semanticsBlock = restartComposer.E();
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return EcoSlotInfoBarKt.applyDescription(description, (j1) obj);
                    }
                };
                restartComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r buttonModifier = a0.a(buttonTagModifier, (Function1) semanticsBlock);
            ButtonSize buttonSize = ButtonSize.S;
            ButtonStyle2 buttonStyle = ButtonStyle2.Tertiary;
            String buttonText = h.c(ResourceIds.ecoSlotActionText, restartComposer, 0);
            // True only when onClick's three bits in dirty equal 4, for example changed 0 with G
            // true. When bit 0 of defaults is set, those bits hold 6, so the wrapper around the
            // no-op is built only while the cache is empty.
            boolean clickChanged = (dirty & 14) == 4;
            Object clickBlock = restartComposer.E();
            if (clickChanged || clickBlock == r.a_5.a()) {
                // Copied into a final local because clickHandler is reassigned above, and
                // anonymous classes can capture only effectively final locals.
                final Function0 handler = clickHandler;
                clickBlock = new Function0() {
                    @Override
                    public final Object invoke() {
                        return EcoSlotInfoBarKt.invokeClick(handler);
                    }
                };
                restartComposer.v(clickBlock);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) clickBlock, buttonModifier, buttonText, null, buttonSize, null, false, false, null, null, restartComposer, 196614, 0, 2000);
            // Pairs with the outer J, ending the bar after the button.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Reached on both the body and the skip path. When l() returns null, no restart callback
        // is registered.
        s4 scopeUpdate = restartComposer.l();
        if (scopeUpdate != null) {
            // On the body path this may be the remembered no-op, but defaults is passed through
            // unchanged, so the restarted call replaces the handler again at the defaults check.
            final Function0 finalHandler = clickHandler;
            scopeUpdate.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return EcoSlotInfoBarKt.restartEcoSlotInfoBar(finalHandler, changed, defaults, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Semantics body: getClass throws NullPointerException for a null receiver, then f1.g0
     * receives the captured description.
     */
    public static final Unit applyDescription(String description, j1 receiver) {
        receiver.getClass();
        f1.g0(receiver, description);
        return Unit.INSTANCE;
    }

    /**
     * Click body: it calls the captured handler on every click and discards that handler's result.
     */
    public static final Unit invokeClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The composer's own flag argument is ignored. The original changed, with bit 0 forced on,
     * goes through w3.a, and defaults is passed unchanged.
     */
    public static Unit restartEcoSlotInfoBar(Function0 onClick, int changed, int defaults, r composer, int ignoredChanged) {
        EcoSlotInfoBar(onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the default click handler; it has no effect.
     */
    public static final Unit noOp() {
        return Unit.INSTANCE;
    }
}
