/*
 * Renders one proposition as a list item whose click reports the proposition id. PropositionItem
 * resolves defaults for modifier, isLoading, topPadding and trailingContent, then opens a box
 * node. Inside the box it places a SaltBox carrying click and semantics modifiers, followed by the
 * trailing content. The SaltBox content, reached through PropositionItemBoxContent, stacks either
 * wa.j or the icon, then the name, an optional additional text and an optional subtitle.
 * PropositionItemClick passes the id to onClick, and PropositionItemSemantics hands the content
 * description to f1.g0.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.material3.wa;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.unit.h;

import coil3.compose.v;

import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PropositionItemKt {
    /**
     * Slots in dirty follow parameter order: proposition 6, onClick 0x30, modifier 0x180,
     * isLoading 0xc00, topPadding 0x6000 and trailingContent 0x30000. Each slot gets its low value
     * when its check is false and the doubled value when true. Defaults bits 4, 8, 0x10 and 0x20
     * mark the last four parameters as omitted.
     */
    public static final void PropositionItem(PropositionViewState proposition, Function1 onClick,
            androidx.compose.ui.r modifier, boolean isLoading, float topPadding, Function2 trailingContent,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(100692619);
        // Collect which arguments changed since the last composition
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks G over W for proposition. Through dirty, the same bit later
            // decides whether the cached click and semantics lambdas recheck G(proposition).
            dirty = (((changed & 8) == 0 ? restartComposer.W(proposition) : restartComposer.G(proposition)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int loadingDefault = defaults & 8;
        if (loadingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // The boolean and float arguments use their own checks, a and b, but fill their slots
            // the same way.
            dirty |= restartComposer.a(isLoading) ? 2048 : 1024;
        }
        int paddingDefault = defaults & 0x10;
        if (paddingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.b(topPadding) ? 16384 : 8192;
        }
        int contentDefault = defaults & 0x20;
        Function2 currentContent;
        if (contentDefault != 0) {
            dirty |= 0x30000;
            currentContent = trailingContent;
        } else if ((0x30000 & changed) == 0) {
            currentContent = trailingContent;
            dirty |= restartComposer.G(trailingContent) ? 131072 : 65536;
        } else {
            currentContent = trailingContent;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536, so r gets false only when every argument reported its low value and bit 0
        // is clear.
        if (restartComposer.r((dirty & 0x12493) != 74898, dirty & 1)) {
            // Defaults are applied only once the body will run: r.M0, false, h.g(0F) and
            // PropositionItemComposables.emptyContentLambda.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (loadingDefault != 0) {
                isLoading = false;
            }
            if (paddingDefault != 0) {
                topPadding = h.g(0.0F);
            }
            currentContent = contentDefault != 0 ? PropositionItemComposables.emptyContentLambda
                    : currentContent;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(100692619, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionItem (PropositionItem.kt:36)");
            }
            // The outer node is a box built by t.h from c.a_5.o() and false. The caller's modifier
            // goes to this box, not to the SaltBox inside it.
            z0 boxPolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int boxKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 boxLocals = restartComposer.t();
            androidx.compose.ui.r boxModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(boxFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(restartComposer);
            b6.g(boxUpdater, boxPolicy, node.m());
            b6.g(boxUpdater, boxLocals, node.o());
            b6.g(boxUpdater, boxKeyHash, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxModifier, node.n());
            z boxScopeInstance = z.a;
            // The SaltBox modifier chain starts again from r.M0. It applies a4.f, then e3.q with
            // topPadding as its second float, then g0.o with the click lambda, then a0.a with the
            // semantics lambda.
            androidx.compose.ui.r paddedModifier = e3.q(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null), 0.0F,
                    topPadding, 0.0F, 0.0F, 13, null);
            // The click lambda is rebuilt when onClick's slot is 32, when the proposition's slot
            // is 4, or when bit 8 is set and G(proposition) is true. For example, slots of 2 and
            // 16 with bit 8 clear reuse the cached lambda unless E() returns the r.a_5.a() marker.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            int propositionFlags = dirty & 0xe;
            int clickInvalid = (propositionFlags != 4 && ((dirty & 8) == 0 || !restartComposer.G(proposition)) ? 0 : 1)
                    | onClickChanged;
            Object onItemClick = restartComposer.E();
            if (clickInvalid != 0 || onItemClick == androidx.compose.runtime.r.a_5.a()) {
                onItemClick = (Function0) () -> PropositionItemClick(onClick, proposition);
                restartComposer.v(onItemClick);
            }
            androidx.compose.ui.r clickableModifier = g0.o(paddedModifier, false, null, null, null,
                    (Function0) onItemClick, 15, null);
            // This is the same test without onClick, because the semantics lambda reads only
            // proposition.
            int semanticsInvalid = propositionFlags != 4 && ((dirty & 8) == 0 || !restartComposer.G(proposition)) ? 0
                    : 1;
            Object semantics = restartComposer.E();
            if (semanticsInvalid != 0 || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1) receiver -> PropositionItemSemantics(proposition, (j1) receiver);
                restartComposer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(clickableModifier, (Function1) semantics);
            // Copied into a local so the content lambda captures isLoading after the default swap.
            boolean finalLoading = isLoading;
            SaltBoxKt.SaltBox(semanticsModifier, false, false, null,
                    p.d(387395830, true,
                    (kotlin.jvm.functions.Function3) (contentScope, contentComposer, contentChanged) -> PropositionItemBoxContent(
                    finalLoading, proposition, (androidx.compose.foundation.layout.y) contentScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, 24576, 14);
            // trailingContent runs after the SaltBox, inside the outer box. dirty >> 15 & 0xe
            // moves its slot down to bits 1–3, so 0x20000 becomes 4 and 0x10000 becomes 2.
            currentContent.invoke(restartComposer, dirty >> 15 & 0xe);
            // Closes the outer box node.
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            boolean finalLoading = isLoading;
            float finalPadding = topPadding;
            Function2 finalContent = currentContent;
            // The lambda gets the resolved modifier, isLoading, topPadding and content, but the
            // original changed and defaults. The default bits therefore stay set and the same
            // swaps repeat on re-entry.
            scope.a((updateComposer, updateChanged) -> PropositionItemUpdate(proposition, onClick, finalModifier,
                    finalLoading, finalPadding, finalContent, changed, defaults, updateComposer, updateChanged));
        }
    }

    /**
     * onClick receives only the id, not the view state.
     */
    public static final Unit PropositionItemClick(Function1 onClick, PropositionViewState proposition) {
        onClick.invoke(proposition.getPropositionId());
        return Unit.INSTANCE;
    }

    public static final Unit PropositionItemSemantics(PropositionViewState proposition, j1 receiver) {
        f1.g0(receiver, proposition.getContentDescription());
        return Unit.INSTANCE;
    }

    public static Unit PropositionItemBoxContent(boolean isLoading, PropositionViewState proposition,
            androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        return PropositionItemContent(isLoading, proposition, boxScope, composer, changed);
    }

    public static final Unit PropositionItemContent(boolean isLoading, PropositionViewState proposition,
            androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        // Same 0x11/16 test as in the card content, applied to the flags that SaltBox passes in.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(387395830, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionItem.<anonymous>.<anonymous> (PropositionItem.kt:45)");
            }
            c.b alignment = c.a_5.g();
            k.n arrangement = k.a.k();
            androidx.compose.ui.r.a baseModifier = androidx.compose.ui.r.M0;
            // This column uses c.a_5.g() as its alignment and passes 54 to g0.a, where the card's
            // column passes 0.
            z0 columnPolicy = androidx.compose.foundation.layout.g0.a(arrangement, alignment, composer, 54);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, baseModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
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
            // Show the indicator in place of the icon while loading
            if (isLoading) {
                // Both branches pass a4.q with h.g(20F), so wa.j and the icon get the same size
                // argument. The distinct X keys keep the two outcomes apart.
                composer.X(-1557387118);
                wa.j(a4.q(baseModifier, h.g(20.0F)), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                composer.R();
            } else {
                composer.X(-1557234846);
                v.a(proposition.getIconUrl(), proposition.getIconDescription(), a4.q(baseModifier, h.g(20.0F)), null,
                        null, null, null, 0.0F, null, 0, false, composer, 384, 0, 2040);
                composer.R();
            }
            String name = proposition.getName();
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 nameStyle = theme.getTypography(composer, 6).getTitle();
            j.a overflowCompanion = j.b;
            int nameOverflow = overflowCompanion.a();
            // Name, additional text and subtitle all pass j.h(overflowCompanion.a()) as their
            // overflow argument, with 130044 as the final mask.
            sd.h(name, e3.q(baseModifier, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 0.0F, 13, null),
                    0L, null, 0L, null, null, null, 0L, null, j.h(nameOverflow), 0L, 0, false, 0, 0, null, nameStyle,
                    composer, 0, 0, 130044);
            CharSequence additionalText = proposition.getAdditionalText();
            if (additionalText == null) {
                composer.X(-1556651365);
                composer.R();
            } else {
                composer.X(-1556651364);
                String additionalString = additionalText.toString();
                j4 additionalStyle = theme.getTypography(composer, 6).getBody();
                int additionalOverflow = overflowCompanion.a();
                // The text shows the String copy, while the original CharSequence goes to
                // contentDescriptionIfAnnotated, as in the card.
                sd.h(additionalString,
                        com.renmero.mobile.android.core.util.extensions.ModifierExtensions.contentDescriptionIfAnnotated(
                        e3.q(baseModifier, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 0.0F, 13, null),
                        additionalText), 0L, null, 0L, null, null, null, 0L, null, j.h(additionalOverflow), 0L, 0,
                        false, 0, 0, null, additionalStyle, composer, 0, 0, 130044);
                composer.R();
            }
            String subtitle = proposition.getSubtitle();
            // Subtitle is already a String and is used directly. Its gap is textSpacing rather
            // than itemSpacing, and its modifier starts with a4.h.
            if (subtitle == null) {
                composer.X(-1556161999);
                composer.R();
            } else {
                composer.X(-1556161998);
                j4 subtitleStyle = theme.getTypography(composer, 6).getBody();
                sd.h(subtitle, e3.q(a4.h(baseModifier, 0.0F, 1, null), 0.0F,
                        theme.getSpacing(composer, 6).getTextSpacing(), 0.0F, 0.0F, 13, null), 0L, null, 0L, null,
                        null, null, 0L, null, j.h(overflowCompanion.a()), 0L, 0, false, 0, 0, null, subtitleStyle,
                        composer, 0, 0, 130044);
                composer.R();
            }
            // Closes the column node opened above.
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit PropositionItemUpdate(PropositionViewState proposition, Function1 onClick,
            androidx.compose.ui.r modifier, boolean isLoading, float topPadding, Function2 trailingContent,
            int changed, int defaults, androidx.compose.runtime.r composer, int updateChanged) {
        // changed | 1 sets bit 0, so r receives 1 on this path, while defaults still drives the
        // default swaps.
        PropositionItem(proposition, onClick, modifier, isLoading, topPadding, trailingContent, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
