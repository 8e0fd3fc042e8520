/*
 * Lays out a vertical column of checkboxes, one SaltCheckboxWithText row per SaltCheckboxListItem,
 * spaced by the theme's list-item spacing. SaltCheckboxList builds the column node and then walks
 * the items in order. Each row gets the item's checked flag, label, callback and flags, plus row
 * semantics from applyItemSemantics built with its index and the shared content description. The
 * column's own semantics come from applyCollectionSemantics, which reads only the list size.
 * recompose re-enters SaltCheckboxList with the same arguments and is what the restart lambda
 * registered at the end calls.
 */
package com.renmero.mobile.android.salt.components.checkbox;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.d;
import androidx.compose.ui.semantics.e;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.state.a;
import androidx.compose.ui.state.b;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SaltCheckboxList {
    /**
     * Forwards the original changed value with bit 1 set, through w3.a, and the same defaultMask,
     * so a defaulted modifier is resolved again on the next run.
     */
    public static Unit recompose(List<SaltCheckboxListItem> items, r modifier, String contentDescription, int changed, int defaultMask, androidx.compose.runtime.r composer, int changedFlags) {
        SaltCheckboxList(items, modifier, contentDescription, composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    public static final void SaltCheckboxList(List<SaltCheckboxListItem> items, r modifier, String contentDescription, androidx.compose.runtime.r parentComposer, int changed, int defaultMask) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(700408465);
        // Each parameter owns a slot in changed and dirty: items has mask 6, modifier 48 and
        // contentDescription 384. A slot the caller left at zero is filled here; for items it gets
        // 4 or 2 from the W or G result, and bit 8 of changed picks G over W.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(items) : composer.G(items)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaultMask & 2;
        r currentModifier;
        // Bit 2 of defaultMask marks modifier as defaulted. The slot is then set to 48, and the
        // value is replaced by r.M0 only inside the body branch.
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(contentDescription) ? 256 : 128;
        }
        // 147 is 128|16|2|1, so the masked value equals 146 only when all three slots hold their
        // lower mark and bit 1 is clear. For example, dirty 146 gives false, while dirty 150
        // (items marked 4) gives true; on false the else branch calls N instead.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(700408465, dirty, -1, "com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList (SaltCheckboxList.kt:96)");
            }
            k.f spacedBy = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getListItemSpacing());
            r heightModifier = e2.b(currentModifier, g2.Max);
            // items counts as changed when its slot reads 4, or when bit 8 is set and G returns
            // true. That result, or E returning the r.a_5.a() sentinel, decides whether a new
            // lambda is built and given to v.
            boolean itemsChanged = (dirty & 14) == 4 || (dirty & 8) != 0 && composer.G(items);
            Object collectionSemantics = composer.E();
            if (itemsChanged || collectionSemantics == androidx.compose.runtime.r.a_5.a()) {
                collectionSemantics = (Function1<j1, Unit>) receiver -> applyCollectionSemantics(items, receiver);
                composer.v(collectionSemantics);
            }
            // The caller's modifier gets e2.b with g2.Max and then the collection semantics; the
            // column node receives this combined modifier.
            r semanticsModifier = a0.d(heightModifier, false, (Function1) collectionSemantics, 1, null);
            z0 measurePolicy = g0.a(spacedBy, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            composer.X(-1889417184);
            int index = 0;
            // Rows follow list order. An empty list emits no rows, but the column and its size-0
            // semantics are still built.
            for (Object element : items) {
                int nextIndex = index + 1;
                // index goes negative only after int overflow past Integer.MAX_VALUE items, and
                // then throwIndexOverflow throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SaltCheckboxListItem item = (SaltCheckboxListItem) element;
                a state = b.a(item.isChecked());
                androidx.compose.ui.text.h label = androidx.compose.ui.text.h.of(item.getLabel());
                Function1 onCheckChanged = item.getOnCheckChanged();
                boolean disabled = item.isDisabled();
                String additionalText = item.getAdditionalText();
                String errorText = item.getErrorText();
                boolean promotional = item.isPromotional();
                boolean required = item.isRequired();
                // Each row uses the item's own modifier widened by a4.h, so the list modifier is
                // not repeated per row.
                r fillWidthModifier = a4.h(item.getModifier(), 0.0f, 1, null);
                // 896 masks the contentDescription slot and 256 is its upper mark. Because | does
                // not short-cut, c(index) runs on every iteration; position copies index, so the
                // third item's lambda keeps 2.
                boolean itemChanged = (dirty & 896) == 256 | composer.c(index);
                Object itemSemantics = composer.E();
                if (itemChanged || itemSemantics == androidx.compose.runtime.r.a_5.a()) {
                    int position = index;
                    itemSemantics = (Function1<j1, Unit>) receiver -> applyItemSemantics(position, contentDescription, receiver);
                    composer.v(itemSemantics);
                }
                SaltCheckboxKt.SaltCheckboxWithText(state, label, onCheckChanged, a0.d(fillWidthModifier, false, (Function1) itemSemantics, 1, null), false, disabled, additionalText, errorText, promotional, required, composer, 0, 16);
                index = nextIndex;
            }
            composer.R();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda keeps currentModifier, which is r.M0 when the default applied and the
        // caller's value otherwise.
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> recompose(items, restartModifier, contentDescription, changed, defaultMask, nextComposer, nextChanged));
        }
    }

    /**
     * Builds a d from the list size and 1 and gives it to f1.c0; an empty list yields size 0.
     */
    public static final Unit applyCollectionSemantics(List<SaltCheckboxListItem> items, j1 receiver) {
        f1.c0(receiver, new d(items.size(), 1));
        return Unit.INSTANCE;
    }

    /**
     * Passes an e built from the zero-based index and 1, 0, 1 to f1.d0. contentDescription then
     * goes to f1.g0 as is, even when null.
     */
    public static final Unit applyItemSemantics(int index, String contentDescription, j1 receiver) {
        f1.d0(receiver, new e(index, 1, 0, 1));
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }
}
