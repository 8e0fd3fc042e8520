/*
 * Renders one proposition as a card. PropositionCard works out a dirty mask from its arguments and
 * wraps PropositionCardContent in a SaltBox. The content lays out a column holding a row with the
 * proposition's icon and name, then an optional additional text, then a primary button. Pressing
 * the button runs PropositionCardButtonClick, which hands the proposition id to onClick. After
 * each pass PropositionCard registers PropositionCardUpdate on the scope from l(), which calls
 * PropositionCard again with the same proposition, onClick, modifier and defaults.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;

import coil3.compose.v;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PropositionCardKt {
    /**
     * Each argument has its own slot in dirty, with bit 0 taken from changed. Proposition uses
     * mask 6 with values 2 or 4, onClick uses 0x30 with 16 or 32, and modifier uses 0x180 with 128
     * or 256. A slot that the caller already filled in changed is kept and not checked again.
     */
    public static final void PropositionCard(PropositionViewState proposition, Function1 onClick,
            androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(-659991050);
        // Collect which arguments changed since the last composition
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides whether proposition is checked with G or with W. Either way
            // a true result sets 4 and a false one sets 2, ORed with the incoming changed bits.
            dirty = (((changed & 8) == 0 ? restartComposer.W(proposition) : restartComposer.G(proposition)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onClick) ? 32 : 16;
        }
        // Bit 2 of defaults means the caller left modifier out. The slot is then filled with 0x180
        // without any check, and the value is replaced with r.M0 only inside the branch below.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each slot. The result equals 146 (2 | 16 | 128) only
        // when every argument reported its false outcome and bit 0 is clear. For example, a dirty
        // of 146 makes r's first argument false.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            // The trace calls are paired: m runs here with the key and source label, and l runs
            // after the box. Both run only when j() reports true.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-659991050, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionCard (PropositionCard.kt:26)");
            }
            // The content lambda is wrapped by p.d under the same key, -2084100571, that
            // PropositionCardContent passes to t.m. It forwards the box scope, the inner composer
            // and the flags.
            SaltBoxKt.SaltBox(a4.h(modifier, 0.0F, 1, null), false, false, null,
                    p.d(-2084100571, true,
                    (kotlin.jvm.functions.Function3) (boxScope, contentComposer, contentChanged) -> PropositionCardContent(
                    proposition, onClick, (androidx.compose.foundation.layout.y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, 24576, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // When r reports false, only N runs and no SaltBox call is made in this pass.
            restartComposer.N();
        }
        // This is captured after the default swap, so the registered lambda passes r.M0 when bit 2
        // of defaults is set. Defaults keeps that bit, so the swap happens again on re-entry.
        androidx.compose.ui.r finalModifier = modifier;
        s4 scope = restartComposer.l();
        // l() may return null, in which case no re-entry lambda is registered.
        if (scope != null) {
            scope.a((updateComposer, updateChanged) -> PropositionCardUpdate(proposition, onClick, finalModifier,
                    changed, defaults, updateComposer, updateChanged));
        }
    }

    /**
     * Called from the cached button lambda in PropositionCardContent. onClick receives only the
     * id, not the whole view state.
     */
    public static final Unit PropositionCardButtonClick(Function1 onClick, PropositionViewState proposition) {
        onClick.invoke(proposition.getPropositionId());
        return Unit.INSTANCE;
    }

    public static Unit PropositionCardContent(PropositionViewState proposition, Function1 onClick,
            androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        // 0x11 keeps bit 0 and bit 4 of the flags that SaltBox passes in. A value of 16 with bit 0
        // clear makes r false, so only N runs.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2084100571, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionCard.<anonymous> (PropositionCard.kt:30)");
            }
            androidx.compose.ui.r.a baseModifier = androidx.compose.ui.r.M0;
            k arrangement = k.a;
            k.n columnArrangement = arrangement.k();
            c.a alignment = c.a_5;
            // Outer column node
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, baseModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // Both nodes follow the same fixed sequence: the k() null check, J(), then M with the
            // factory when f() is true or u() otherwise, then b6 setters for policy, locals, key
            // hash and modifier. Each J is matched by an x() in reverse order: the row's after the
            // name, the column's after the button.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            // Row with icon and name
            androidx.compose.ui.r rowModifier = a4.h(baseModifier, 0.0F, 1, null);
            z0 rowPolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
            Function0 rowFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, materializedRowModifier, node.n());
            x3 rowScope = x3.a_5;
            String iconUrl = proposition.getIconUrl();
            String iconDescription = proposition.getIconDescription();
            SaltTheme theme = SaltTheme.INSTANCE;
            // itemSpacing is passed as the third float to e3.q. Multiplied by five, it becomes the
            // h.g value given to a4.q, so an itemSpacing of 8 gives 40.
            v.a(iconUrl, iconDescription,
                    a4.q(e3.q(baseModifier, 0.0F, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 11,
                    null), androidx.compose.ui.unit.h.g(theme.getSpacing(composer, 6).getItemSpacing() * 5.0F)), null,
                    null, null, null, 0.0F, null, 0, false, composer, 0, 0, 2040);
            sd.h(proposition.getName(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getCardTitle(), composer, 0, 0, 131070);
            // Closes the row node, so what follows is emitted into the outer column.
            composer.x();
            CharSequence additionalText = proposition.getAdditionalText();
            // Each branch opens its own key with X and closes it with R. The X/R pairing therefore
            // holds even when the additional text is null, and the two outcomes use the different
            // keys -1030469162 and -1030469161.
            if (additionalText == null) {
                composer.X(-1030469162);
                composer.R();
            } else {
                composer.X(-1030469161);
                String additionalString = additionalText.toString();
                j4 additionalStyle = theme.getTypography(composer, 6).getCardBody();
                long additionalColor = theme.getColors(composer, 6).getSupportingText();
                // The displayed text is the String copy, but the original CharSequence goes to
                // contentDescriptionIfAnnotated. Anything it carries beyond its characters is
                // still available there.
                sd.h(additionalString,
                        com.renmero.mobile.android.core.util.extensions.ModifierExtensions.contentDescriptionIfAnnotated(
                        e3.q(baseModifier, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 0.0F, 13, null),
                        additionalText), additionalColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, additionalStyle, composer, 0, 0, 131064);
                composer.R();
            }
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
            ButtonSize buttonSize = ButtonSize.S;
            String buttonText = androidx.compose.ui.res.h.c(ResourceIds.propositionCardButton, composer, 0);
            // The button is spaced with sectionSpacing rather than itemSpacing, and the modifier
            // is then wrapped by a4.h.
            androidx.compose.ui.r buttonModifier = a4.h(e3.q(baseModifier, 0.0F,
                    theme.getSpacing(composer, 6).getSectionSpacing(), 0.0F, 0.0F, 13, null), 0.0F, 1, null);
            // The click lambda is cached. The value from E() is reused unless W(onClick) or
            // G(proposition) is true, or the value equals the r.a_5.a() marker; in those cases a
            // new lambda is built and stored with v. The single | runs both checks every time.
            boolean invalid = composer.W(onClick) | composer.G(proposition);
            Object onButtonClick = composer.E();
            if (invalid || onButtonClick == androidx.compose.runtime.r.a_5.a()) {
                onButtonClick = (Function0) () -> PropositionCardButtonClick(onClick, proposition);
                composer.v(onButtonClick);
            }
            SaltButtonKt.SaltButton(buttonStyle2, (Function0) onButtonClick, buttonModifier, buttonText, null,
                    buttonSize, null, false, false, null, null, composer, 196614, 0, 2000);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit PropositionCardUpdate(PropositionViewState proposition, Function1 onClick,
            androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int updateChanged) {
        // changed | 1 sets bit 0, which reaches r as dirty & 1, so its second argument is 1 on
        // this path. Defaults is passed unchanged.
        PropositionCard(proposition, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
