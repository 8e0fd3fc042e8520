/*
 * Draws a basket-split group header as one layout node: a styled title built from an optional
 * group-number label, the group name and a plural item count, followed by an optional arrow that
 * flips the group's expanded flag. GroupTitle fills in omitted arguments, writes the node and
 * repacks its change flags for ExpandCollapseButton. ExpandCollapseButton keeps the callback in a
 * state holder and hands a content lambda, labelled "Arrow animation", to expandCollapseArrow. A
 * click runs toggleExpanded, which reads the callback from that holder and calls it with the
 * negated flag, and each composable registers a restart lambda that calls it again with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.animation.b;
import androidx.compose.animation.d;
import androidx.compose.foundation.b2;
import androidx.compose.foundation.g0;
import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.interaction.m;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material.e1;
import androidx.compose.material.e5;
import androidx.compose.material.f1;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.i;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.PluralIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static composables and helpers; it is never instantiated and keeps no fields.
 */
public abstract class GroupTitleKt {
    // Animated arrow content of ExpandCollapseButton.
    public static Unit expandCollapseArrow(boolean clickable, u5 onExpandedChangeState, String name, d scope,
            boolean expanded, r composer, int changed) {
        // getClass throws NullPointerException for a null scope; the scope is not used otherwise.
        scope.getClass();
        // Only the expanded pair, bits 4-5, is filled in here: 32 when the a call returns true,
        // otherwise 16.
        if ((changed & 0x30) == 0) {
            changed |= composer.a(expanded) ? 32 : 16;
        }
        // 0x91 keeps bit 0 and the bits worth 16 and 128. Control goes to N only when exactly 16
        // and 128 are set, as with changed = 0x90. With 0xA0, where expanded reads 32, the arrow
        // is drawn.
        if (composer.r((changed & 0x91) != 144, changed & 1)) {
            if (t.j()) {
                t.m(755783403, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.ExpandCollapseButton.<anonymous> (GroupTitle.kt:116)");
            }
            androidx.compose.ui.r semanticsModifier;
            // For a clickable arrow, a semantics modifier is added whose lambda ignores its
            // receiver. The lambda is stored in the composer on first use and reused after that. A
            // non-clickable arrow gets the bare companion modifier.
            if (clickable) {
                composer.X(1324856414);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                Object cachedSemantics = composer.E();
                if (cachedSemantics == r.a.a()) {
                    cachedSemantics = (Function1) receiver -> ignoreSemantics((j1) receiver);
                    composer.v(cachedSemantics);
                }
                semanticsModifier = androidx.compose.ui.semantics.a0.a(modifierCompanion, (Function1) cachedSemantics);
                composer.R();
            } else {
                composer.X(1324918135);
                composer.R();
                semanticsModifier = androidx.compose.ui.r.M0;
            }
            androidx.compose.ui.r paddedModifier = e3.q(semanticsModifier,
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getContentPadding(), 0.0F, 0.0F, 0.0F, 14, null);
            b2 indication = e5.g(false, 0.0F, 0L, 6, null);
            // The interaction source is made once, when the slot is empty, and kept in the
            // composer, so every recomposition gets the same instance.
            Object cachedInteractionSource = composer.E();
            r.a composerCompanion = r.a;
            if (cachedInteractionSource == composerCompanion.a()) {
                cachedInteractionSource = l.a();
                composer.v(cachedInteractionSource);
            }
            m interactionSource = (m) cachedInteractionSource;
            // The stored onClick captures expanded. It is rebuilt when the expanded pair is 32,
            // when the W call on the state returns true, or when nothing is stored yet. Otherwise
            // it would negate an older expanded value.
            boolean invalid = composer.W(onExpandedChangeState) | ((changed & 0x70) == 32);
            Object onClick = composer.E();
            if (invalid || onClick == composerCompanion.a()) {
                onClick = (Function0) () -> toggleExpanded(expanded, onExpandedChangeState);
                composer.v(onClick);
            }
            // The click handler is attached whatever clickable is; that flag only decides the
            // semantics modifier above.
            androidx.compose.ui.r clickableModifier = g0.k(paddedModifier, interactionSource, indication, false, null,
                    null, (Function0) onClick, 28, null);
            // The icon follows the expanded value given to this lambda: true picks
            // DrawableIds.expandedArrow and false picks DrawableIds.collapsedArrow.
            e icon = i.b(e.k, expanded ? DrawableIds.expandedArrow : DrawableIds.collapsedArrow, composer, 6);
            String contentDescription;
            // Only the expanded description is formatted with the group name; the collapsed one
            // takes no format arguments.
            if (expanded) {
                composer.X(458399339);
                contentDescription = androidx.compose.ui.res.h.d(ResourceIds.expandedArrowDescription,
                        new Object[]{name}, composer, 0);
            } else {
                composer.X(458401550);
                contentDescription = androidx.compose.ui.res.h.c(ResourceIds.collapsedArrowDescription, composer, 0);
            }
            composer.R();
            n6.e(icon, contentDescription, clickableModifier,
                    v1.k(((v1) composer.p(f1.a())).u(), ((Number) composer.p(e1.b())).floatValue(), 0.0F, 0.0F, 0.0F,
                    14, null), composer,
                    0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Recomposition entry point for ExpandCollapseButton.
    public static Unit restartExpandCollapseButton(Function1 onExpandedChange, boolean expanded, String name,
            boolean clickable, int changed, r composer, int ignoredChanged) {
        // Calls the composable again with the captured arguments and with bit 0 of changed set;
        // the trailing int is ignored.
        ExpandCollapseButton(onExpandedChange, expanded, name, clickable, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Recomposition entry point for GroupTitle.
    public static Unit restartGroupTitle(String name, int groupNumber, int groupCount, int itemCount,
            androidx.compose.ui.r modifier, boolean showGroupNumber, boolean expanded, boolean showExpandButton,
            Function1 onExpandedChange, float topPadding, float bottomPadding, boolean clickable, int changed,
            int changed1, int defaults, r composer, int ignoredChanged) {
        // Forwards changed with bit 0 set, changed1 through w3.a and the untouched defaults mask.
        GroupTitle(name, groupNumber, groupCount, itemCount, modifier, showGroupNumber, expanded, showExpandButton,
                onExpandedChange, topPadding, bottomPadding, clickable, composer, w3.a(changed | 1), w3.a(changed1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * In changed, onExpandedChange uses bits 1-2, expanded bits 4-5, name bits 7-8 and clickable
     * bits 10-11. Each pair is computed here only when the caller left it at zero.
     */
    public static final void ExpandCollapseButton(Function1 onExpandedChange, boolean expanded, String name,
            boolean clickable, r composer, int changed) {
        int dirty = changed;
        r composerH = composer.h(-1861756248);
        if ((changed & 6) == 0) {
            dirty = (composerH.G(onExpandedChange) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerH.a(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerH.W(name) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerH.a(clickable) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit of each pair. The value 1170 (0x492 = 2 + 16 + 128 +
        // 1024) means every pair reads its lower value and bit 0 is clear; only that case goes to
        // N instead of the body.
        if (composerH.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-1861756248, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.ExpandCollapseButton (GroupTitle.kt:109)");
            }
            // toggleExpanded reads the callback through this holder via readCallback at click
            // time, so the callback invoked is the one held when the click happens.
            u5 onExpandedChangeState = m5.r(onExpandedChange, composerH, dirty & 0xe);
            // v6.a tags the button's modifier with a fixed string.
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "BasketSplitScreenGroupExpandCollapseButton");
            // expanded is passed as the target, and the content lambda receives its own Boolean,
            // which is what expandCollapseArrow draws from. dirty >> 3 & 0xe moves the expanded
            // pair from bits 4-5 to bits 1-2, so 32 becomes 4.
            b.b(expanded, modifier, null, null, "Arrow animation", null,
                    p.d(755783403, true,
                    (kotlin.jvm.functions.Function4) (scope, targetExpanded, contentComposer, contentChanged) -> expandCollapseArrow(
                    clickable, onExpandedChangeState, name, (d) scope, (Boolean) targetExpanded, (r) contentComposer,
                    (Integer) contentChanged), composerH, 54), composerH, dirty >> 3 & 0xe | 0x186030, 44);
            if (t.j()) {
                t.l();
            }
        } else {
            composerH.N();
        }
        // When l returns a holder, a restart lambda is registered with the same arguments and the
        // original changed value.
        s4 composerD = composerH.l();
        if (composerD != null) {
            composerD.a((restartComposer, restartChanged) -> restartExpandCollapseButton(onExpandedChange, expanded,
                    name, clickable, changed, restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Returns the callback the holder holds now; the cast fails if it holds anything other than a
     * Function1.
     */
    public static final Function1 readCallback(u5 state) {
        return (Function1) state.getValue();
    }

    /**
     * Semantics lambda for clickable arrows: it only null-checks the receiver and sets no
     * properties.
     */
    public static final Unit ignoreSemantics(j1 receiver) {
        receiver.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Invokes the current callback with the opposite of expanded, so an arrow drawn as false
     * produces a call with true.
     */
    public static final Unit toggleExpanded(boolean expanded, u5 state) {
        readCallback(state).invoke(!expanded);
        return Unit.INSTANCE;
    }

    /**
     * Pairs in changed sit three bits apart, from name at bits 1-2 to topPadding at bits 28-29,
     * and continue in changed1 with bottomPadding at 1-2 and clickable at 4-5. Defaults bits 0x10
     * to 0x800 mark parameters 4 to 11 as omitted.
     */
    public static final void GroupTitle(String name, int groupNumber, int groupCount, int itemCount,
            androidx.compose.ui.r modifier, boolean showGroupNumber, boolean expanded, boolean showExpandButton,
            Function1 onExpandedChange, float topPadding, float bottomPadding, boolean clickable, r composer,
            int changed, int changed1, int defaults) {
        int dirty = changed;
        // A null name throws NullPointerException here, before anything is composed.
        name.getClass();
        r composerH = composer.h(-1189605144);
        if ((changed & 6) == 0) {
            dirty = (composerH.W(name) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerH.c(groupNumber) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerH.c(groupCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerH.c(itemCount) ? 2048 : 1024;
        }
        // An omitted parameter gets both bits of its pair set, for example 0x6000 for modifier,
        // and is not compared. Its real default is assigned in the block further down.
        int modifierDefault = defaults & 0x10;
        androidx.compose.ui.r modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            modifierValue = modifier;
        } else if ((changed & 0x6000) == 0) {
            modifierValue = modifier;
            dirty |= composerH.W(modifier) ? 16384 : 8192;
        } else {
            modifierValue = modifier;
        }
        int showGroupNumberDefault = defaults & 0x20;
        if (showGroupNumberDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerH.a(showGroupNumber) ? 131072 : 65536;
        }
        int expandedDefault = defaults & 0x40;
        if (expandedDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerH.a(expanded) ? 1048576 : 524288;
        }
        int showExpandButtonDefault = defaults & 0x80;
        if (showExpandButtonDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerH.a(showExpandButton) ? 8388608 : 4194304;
        }
        int onExpandedChangeDefault = defaults & 0x100;
        if (onExpandedChangeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerH.G(onExpandedChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            // The higher bit 0x20000000 is set only when topPadding was supplied and the b call
            // returns true; otherwise the lower bit 0x10000000 is set.
            dirty |= (defaults & 0x200) == 0 && composerH.b(topPadding) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | ((defaults & 0x400) == 0 && composerH.b(bottomPadding) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int clickableDefault = defaults & 0x800;
        if (clickableDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerH.a(clickable) ? 32 : 16;
        }
        Function1 onExpandedChangeValue;
        // The body runs unless both flag sets show every pair at its lower value with bit 0 clear.
        // For changed that means 0x12492492, and for changed1 it means 0x12 (2 + 16).
        if (composerH.r((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composerH.H();
            // When bit 0 of changed is set and P returns false, the passed arguments stand,
            // including omitted ones, and only omitted padding pairs are cleared. Otherwise each
            // omitted parameter is replaced below.
            if ((changed & 1) != 0 && !composerH.P()) {
                composerH.N();
                onExpandedChangeValue = onExpandedChange;
                dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
                dirty1 = (defaults & 0x400) != 0 ? dirty1 & ~0xe : dirty1;
            } else {
                // The defaults are an empty modifier, the group number shown, collapsed, the arrow
                // shown, and a no-op callback stored once in the composer. The paddings default to
                // theme medium on top and theme small at the bottom, and clickable defaults to
                // false.
                if (modifierDefault != 0) {
                    modifierValue = androidx.compose.ui.r.M0;
                }
                if (showGroupNumberDefault != 0) {
                    showGroupNumber = true;
                }
                if (expandedDefault != 0) {
                    expanded = false;
                }
                if (showExpandButtonDefault != 0) {
                    showExpandButton = true;
                }
                if (onExpandedChangeDefault != 0) {
                    Object cachedCallback = composerH.E();
                    if (cachedCallback == r.a.a()) {
                        cachedCallback = (Function1) value -> ignoreChange((Boolean) value);
                        composerH.v(cachedCallback);
                    }
                    onExpandedChangeValue = (Function1) cachedCallback;
                } else {
                    onExpandedChangeValue = onExpandedChange;
                }
                if ((defaults & 0x200) != 0) {
                    topPadding = SaltTheme.INSTANCE.getSpacing(composerH, 6).getMedium();
                    // 0x8fffffff clears bits 28-30, the topPadding pair, because the theme value
                    // was never compared; ~0xe does the same for bottomPadding in dirty1.
                    dirty &= 0x8fffffff;
                }
                if ((defaults & 0x400) != 0) {
                    bottomPadding = SaltTheme.INSTANCE.getSpacing(composerH, 6).getSmall();
                    dirty1 &= ~0xe;
                }
                if (clickableDefault != 0) {
                    clickable = false;
                }
            }
            composerH.y();
            if (t.j()) {
                t.m(-1189605144, dirty, dirty1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.GroupTitle (GroupTitle.kt:48)");
            }
            // Mask 5 marks the first and third floats as defaults, so only topPadding and
            // bottomPadding, the second and fourth values, are applied after a4.h.
            androidx.compose.ui.r rowModifier = e3.q(a4.h(modifierValue, 0.0F, 1, null), 0.0F, topPadding, 0.0F,
                    bottomPadding, 5, null);
            z0 measurePolicy = t3.b(k.a.j(), androidx.compose.ui.c.a.l(), composerH, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composerH, 0));
            f0 localMap = composerH.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composerH, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // One node is emitted. M is called with the node factory when f returns true, else u
            // is called. The updater then writes the measure policy, local map, key hash and
            // materialized modifier before any children, and x closes the node.
            if (composerH.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composerH.J();
            if (composerH.f()) {
                composerH.M(nodeFactory);
            } else {
                composerH.u();
            }
            r updater = b6.c(composerH);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a;
            composerH.X(994604895);
            androidx.compose.ui.text.h.b builder = new androidx.compose.ui.text.h.b(0, 1, null);
            composerH.X(994605517);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The pushed style's index is kept so that the finally block pops it even if a
            // resource lookup throws, which keeps the builder's style stack balanced.
            int titleStyleIndex = builder.s(theme.getTypography(composerH, 6).getTitle().N());
            try {
                // With the number shown, for example groupNumber 2, groupCount 3 and name Fresh,
                // the text is groupNumberLabel formatted with 2 and 3, then a space, then Fresh.
                // Otherwise it is only the name.
                if (showGroupNumber) {
                    composerH.X(1347603957);
                    builder.k(androidx.compose.ui.res.h.d(ResourceIds.groupNumberLabel,
                            new Object[]{groupNumber, groupCount}, composerH, 0) + " " + name);
                    composerH.R();
                } else {
                    composerH.X(1347942477);
                    composerH.R();
                    builder.k(name);
                }
            } finally {
                builder.p(titleStyleIndex);
            }
            composerH.R();
            // The count is added only for a positive itemCount, so zero or negative counts leave
            // the title as it is. When added, it gets a leading space and the subtitle style.
            if (itemCount > 0) {
                composerH.X(-1872082822);
                int countStyleIndex = builder.s(theme.getTypography(composerH, 6).getSubtitle().N());
                try {
                    builder.k(" ");
                    // dirty >> 6 & 0x70 moves the itemCount pair from bits 10-11 to bits 4-5, the
                    // slot of the quantity argument.
                    builder.k(androidx.compose.ui.res.h.b(PluralIds.itemCount, itemCount, new Object[]{itemCount},
                            composerH, dirty >> 6 & 0x70));
                } finally {
                    builder.p(countStyleIndex);
                }
                composerH.R();
            } else {
                composerH.X(-1871678241);
                composerH.R();
            }
            androidx.compose.ui.text.h annotatedString = builder.u();
            composerH.R();
            // Mask 11 leaves only the third float set, to the theme small spacing.
            sd.i(annotatedString, e3.q(androidx.compose.foundation.layout.w3.c(rowScope, androidx.compose.ui.r.M0,
                    1.0F, false, 2, null), 0.0F, 0.0F, theme.getSpacing(composerH, 6).getSmall(), 0.0F, 11, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, null, composerH, 0, 0, 524284);
            // The arrow is added only when showExpandButton is true; otherwise expanded, clickable
            // and the callback have no effect.
            if (showExpandButton) {
                composerH.X(769203098);
                // The flags are repacked for ExpandCollapseButton. onExpandedChange moves from
                // bits 25-26 by >> 24 to 1-2, and expanded moves from bits 19-20 by >> 15 to 4-5.
                // name moves from bits 1-2 by << 6 to 7-8, and clickable moves from dirty1 bits
                // 4-5 by << 6 to 10-11.
                ExpandCollapseButton(onExpandedChangeValue, expanded, name, clickable, composerH,
                        dirty >> 24 & 0xe | dirty >> 15 & 0x70 | dirty << 6 & 0x380 | dirty1 << 6 & 0x1c00);
                composerH.R();
            } else {
                composerH.X(769452958);
                composerH.R();
            }
            composerH.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composerH.N();
            // The restart lambda still needs a callback in this branch, so the argument is kept as
            // passed.
            onExpandedChangeValue = onExpandedChange;
        }
        s4 composerD = composerH.l();
        if (composerD != null) {
            // The captured values are the resolved ones, and the original changed, changed1 and
            // defaults masks travel with them.
            androidx.compose.ui.r finalModifier = modifierValue;
            boolean finalShowGroupNumber = showGroupNumber;
            boolean finalExpanded = expanded;
            boolean finalShowExpandButton = showExpandButton;
            Function1 finalOnExpandedChange = onExpandedChangeValue;
            float finalTopPadding = topPadding;
            float finalBottomPadding = bottomPadding;
            boolean finalClickable = clickable;
            composerD.a((restartComposer, restartChanged) -> restartGroupTitle(name, groupNumber, groupCount,
                    itemCount, finalModifier, finalShowGroupNumber, finalExpanded, finalShowExpandButton,
                    finalOnExpandedChange, finalTopPadding, finalBottomPadding, finalClickable, changed, changed1,
                    defaults, restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Default callback: it takes the new expanded value and does nothing, so without a real
     * callback a click changes no state.
     */
    public static final Unit ignoreChange(boolean value) {
        return Unit.INSTANCE;
    }
}
