/*
 * Renders a packaging card: a title string from resources, a section-gap spacer and the packaging
 * options dropdown, all laid out inside a SaltBox. PackagingCard works out which arguments changed
 * and skips the body when nothing did. Otherwise it passes SaltBox a content lambda, keyed
 * 1262209835, that runs PackagingCardContent. It then registers updatePackagingCard so the scope
 * can run the card again with the same arguments. A picked dropdown option reaches the caller only
 * as its id, through selectOption.
 */
package com.renmero.mobile.android.lib.slot.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.PackagingOptionsDropdownKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class PackagingCardKt {

    /**
     * Sample state with four options, two of which have no description, so previews show both
     * option layouts.
     */
    public static final DropdownInputViewState previewDropdownModel = new DropdownInputViewState("Dropdown modal",
        2, "Some placeholder option", null, false,
        CollectionsKt.listOf(new DropdownInputViewState.DropdownOption("option-1", "Option 1", "Some short description"), new DropdownInputViewState.DropdownOption("option-2", "Option 2", null), new DropdownInputViewState.DropdownOption("option-3", "Option 3", "Some additional description, a little bit longer"), new DropdownInputViewState.DropdownOption("option-4", "Option 4", null)));

    /**
     * Re-entry point for the restart scope. It ORs bit 1 into changed before calling
     * PackagingCard, and bit 1 is the value later handed to composer.r as the changed & 1
     * argument.
     */
    public static Unit updatePackagingCard(DropdownInputViewState viewState, Function1 onOptionSelected, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        PackagingCard(viewState, onOptionSelected, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the SaltBox content lambda. The work is skipped through composer.N() only when
     * composer.r returns false, and its first argument is false only when changed & 17 equals 16.
     */
    public static Unit PackagingCardContent(r modifier, DropdownInputViewState viewState, Function1 onOptionSelected, y columnScope, androidx.compose.runtime.r composer, int changed) {
        columnScope.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1262209835, changed, -1, "com.renmero.mobile.android.lib.slot.ui.PackagingCard.<anonymous> (PackagingCard.kt:29)");
            }
            r columnModifier = a4.h(modifier, 0.0f, 1, null);
            androidx.compose.ui.layout.z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 createNode = nodeCompanion.k();
            // The column node is emitted in a fixed order: it is created when composer.f() is true
            // and reused otherwise. After that, the updater writes the measure policy, local map,
            // composite key hash and materialized modifier into it.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(createNode);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope2 = k0.a_5;
            String titleText = h.c(ResourceIds.packagingCardTitle, composer, 0);
            r.a modifierCompanion = r.M0;
            // The title fills the modifier companion with mergeDescendantsIf called with its
            // default flag, and its text style is the SaltTheme title typography.
            r titleModifier = ModifierExtensions.mergeDescendantsIf$default(a4.h(modifierCompanion, 0.0f, 1, null), false, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(titleText, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
            d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getSectionGap()), composer, 0);
            // The selection lambda is cached in the composer slot. It is rebuilt only when
            // onOptionSelected changed or the slot still holds the marker from r.a_5.a(), so the
            // dropdown receives the same callback instance across recompositions.
            boolean callbackChanged = composer.W(onOptionSelected);
            Object remembered = composer.E();
            if (callbackChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = (Function1) option -> selectOption(onOptionSelected, (DropdownInputViewState.DropdownOption) option);
                composer.v(remembered);
            }
            PackagingOptionsDropdownKt.PackagingOptionsDropdownContent(viewState, (Function1) remembered, composer, DropdownInputViewState.$stable);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds dirty change bits per parameter: viewState gives 4 if changed or 2 if the same,
     * onOptionSelected gives 32 or 16, and modifier gives 256 or 128, or 384 when defaults & 4
     * marks it as omitted. If all three are unchanged, dirty is 2|16|128 = 146. Then dirty & 147
     * equals 146, composer.r gets false, and the body is skipped.
     */
    public static final void PackagingCard(DropdownInputViewState viewState, Function1 onOptionSelected, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        viewState.getClass();
        onOptionSelected.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(1009622588);
        if ((changed & 6) == 0) {
            // Changed bit 8 decides how viewState is compared: with bit 8 clear, W is used; with
            // it set, G is used.
            dirty = (((changed & 8) == 0 ? restartComposer.W(viewState) : restartComposer.G(viewState)) ? 4 : 2) | changed;
        }
        if ((48 & changed) == 0) {
            dirty |= restartComposer.G(onOptionSelected) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        }
        r usedModifier;
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            // An omitted modifier falls back to r.M0.
            r cardModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(1009622588, dirty, -1, "com.renmero.mobile.android.lib.slot.ui.PackagingCard (PackagingCard.kt:25)");
            }
            // SaltBox gets cardModifier, while the inner content always gets r.M0. The expression
            // (dirty >> 6) & 14 moves the modifier's change bits into SaltBox's first-parameter
            // position; for example, 256 >> 6 gives 4.
            SaltBoxKt.SaltBox(cardModifier, false, false, null, p.d(1262209835, true, (Function3) (columnScope, contentComposer, contentChanged) -> PackagingCardContent(r.M0, viewState, onOptionSelected, (y) columnScope, (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54), restartComposer, ((dirty >> 6) & 14) | 24576, 14);
            if (t.j()) {
                t.l();
            }
            usedModifier = cardModifier;
        } else {
            restartComposer.N();
            usedModifier = modifier;
        }
        // The restart lambda captures the resolved modifier and the original changed and defaults,
        // so a rerun sees the same inputs as this call.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = usedModifier;
            scope.a((nextComposer, nextChanged) -> updatePackagingCard(viewState, onOptionSelected, finalModifier, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Unwraps the option so the caller receives only its id string.
     */
    public static Unit selectOption(Function1 onOptionSelected, DropdownInputViewState.DropdownOption option) {
        option.getClass();
        onOptionSelected.invoke(option.getId());
        return Unit.INSTANCE;
    }
}
