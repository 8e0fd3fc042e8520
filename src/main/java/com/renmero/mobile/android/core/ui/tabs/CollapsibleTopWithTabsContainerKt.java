/*
 * Lays out a tab row with its content, optionally under a collapsible header. When topContent is
 * null, CollapsibleTopWithTabsContainer renders TabsWithContent directly; otherwise it hands
 * scrollEvents, topContent and a lambda that calls TabsWithContent to CollapsibleTopLayout.
 * TabsWithContent then either puts SaltTabs as the top of another CollapsibleTopLayout with
 * content as its body, or, when collapsibleTabs is false, places SaltTabs before content in one
 * layout node. Both composables pack per-parameter flags into a dirty int in three-bit slots,
 * forward them remapped to the callees, and register a restart lambda that reruns them with the
 * original changed and defaults values.
 */
package com.renmero.mobile.android.core.ui.tabs;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.coordinator.CollapsibleTopLayoutKt;
import com.renmero.mobile.android.salt.components.tabs.SaltTabsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.SharedFlow;

public abstract class CollapsibleTopWithTabsContainerKt {
    // Collapsible part of the container: the tabs together with their content.
    public static Unit collapsibleContent(int selectedTabIndex, List tabs, boolean collapsibleTabs, r modifier, r tabsModifier,
            SharedFlow scrollEvents, Function1 onTabSelected, Function2 content, y layoutScope, androidx.compose.runtime.r composer,
            int changed) {
        // Worked example: changed 16 has bit 4 set and bit 0 clear, so the first argument is
        // false; 17 or 0 make it true. The same test guards tabsContent and bodyContent.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(880613668, changed, -1, "com.renmero.mobile.android.core.ui.tabs.CollapsibleTopWithTabsContainer.<anonymous> (CollapsibleTopWithTabsContainer.kt:42)");
            }
            // Passes 0 for both flag arguments, so TabsWithContent checks every parameter itself
            // and applies no defaults. modifier, tabsModifier and scrollEvents arrive already
            // resolved by the container.
            TabsWithContent(selectedTabIndex, tabs, collapsibleTabs, modifier, tabsModifier, scrollEvents, onTabSelected, content, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Restart block: recomposes the container with the same arguments.
    public static Unit restartCollapsibleTopWithTabsContainer(int selectedTabIndex, Function1 onTabSelected, List tabs,
            boolean collapsibleTabs, r modifier, r tabsModifier, SharedFlow scrollEvents, Function3 topContent, Function2 content,
            int changed, int defaults, androidx.compose.runtime.r composer, int unusedChanged) {
        // Bit 0 of changed is set before w3.a. defaults goes back unchanged, so omitted parameters
        // are defaulted again on the rerun.
        CollapsibleTopWithTabsContainer(selectedTabIndex, onTabSelected, tabs, collapsibleTabs, modifier, tabsModifier,
                scrollEvents, topContent, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Top part of the collapsible layout: the tab row.
    public static Unit tabsContent(int selectedTabIndex, List tabs, Function1 onTabSelected, r tabsModifier, y layoutScope,
            androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1911845461, changed, -1, "com.renmero.mobile.android.core.ui.tabs.TabsWithContent.<anonymous> (CollapsibleTopWithTabsContainer.kt:76)");
            }
            // Flags 0 leave SaltTabs to check its parameters itself. The two false values and 48
            // are passed as-is.
            SaltTabsKt.SaltTabs(selectedTabIndex, tabs, onTabSelected, tabsModifier, false, false, composer, 0, 48);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Body part of the collapsible layout: the tab content.
    public static Unit bodyContent(Function2 content, y layoutScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1495084298, changed, -1, "com.renmero.mobile.android.core.ui.tabs.TabsWithContent.<anonymous> (CollapsibleTopWithTabsContainer.kt:84)");
            }
            // content receives 0 flags, so no check results are forwarded to it from here.
            content.invoke(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Restart block: recomposes the tabs with the same arguments.
    public static Unit restartTabsWithContent(int selectedTabIndex, List tabs, boolean collapsibleTabs, r modifier,
            r tabsModifier, SharedFlow scrollEvents, Function1 onTabSelected, Function2 content, int changed, int defaults,
            androidx.compose.runtime.r composer, int unusedChanged) {
        TabsWithContent(selectedTabIndex, tabs, collapsibleTabs, modifier, tabsModifier, scrollEvents, onTabSelected,
                content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a slot in dirty starting at bit 3i+1, counting selectedTabIndex as slot
     * 0 through content as slot 8. A slot gets 4 << 3i when its composer check returns true and 2
     * << 3i otherwise, unless the caller already filled it. Bits 0x10, 0x20 and 0x40 of defaults
     * mark modifier, tabsModifier and scrollEvents as omitted.
     */
    public static final void CollapsibleTopWithTabsContainer(int selectedTabIndex, Function1 onTabSelected, List tabs,
            boolean collapsibleTabs, r modifier, r tabsModifier, SharedFlow scrollEvents, Function3 topContent, Function2 content,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(982195077);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(selectedTabIndex) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Worked example: onTabSelected is slot 1, so a true check adds 32 (4 << 3) and a
            // false one adds 16 (2 << 3).
            dirty |= restartComposer.G(onTabSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200, the third bit of the tabs slot, picks which of the two composer checks is
            // used for tabs. scrollEvents is handled the same way with bit 0x200000.
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(tabs) : restartComposer.G(tabs)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.a(collapsibleTabs) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        if (modifierDefault != 0) {
            // An omitted modifier fills its whole slot, 0x6000, so no check runs for it.
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(modifier) ? 16384 : 8192;
        }
        int tabsModifierDefault = defaults & 0x20;
        r currentTabsModifier;
        // currentTabsModifier starts as the argument on every path and is swapped for r.M0 only
        // inside the body branch.
        if (tabsModifierDefault != 0) {
            dirty |= 0x30000;
            currentTabsModifier = tabsModifier;
        } else if ((0x30000 & changed) == 0) {
            currentTabsModifier = tabsModifier;
            dirty |= restartComposer.W(tabsModifier) ? 131072 : 65536;
        } else {
            currentTabsModifier = tabsModifier;
        }
        int scrollEventsDefault = defaults & 0x40;
        // 1572864 is 0x180000, the full scrollEvents slot. It is added only when scrollEvents was
        // omitted; otherwise a check result replaces it with 1048576 (true) or 524288 (false).
        int scrollEventsFlags = 1572864;
        if (scrollEventsDefault == 0) {
            if ((0x180000 & changed) == 0) {
                scrollEventsFlags = ((0x200000 & changed) == 0 ? restartComposer.W(scrollEvents) : restartComposer.G(scrollEvents)) ? 1048576 : 524288;
                dirty |= scrollEventsFlags;
            }
        } else {
            dirty |= scrollEventsFlags;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartComposer.G(topContent) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= restartComposer.G(content) ? 67108864 : 33554432;
        }
        r currentModifier;
        SharedFlow currentScrollEvents;
        // The mask keeps bit 0 plus the low bit (2 << 3i) of all nine slots, and 38347922 is the
        // same pattern without bit 0. Worked example: if every slot holds its false value or is
        // fully filled, and bit 0 is clear, dirty masks to 38347922 and the first argument is
        // false. A single true check, such as 32 for onTabSelected, breaks the match.
        if (restartComposer.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            } else {
                currentModifier = modifier;
            }
            if (tabsModifierDefault != 0) {
                currentTabsModifier = r.M0;
            }
            if (scrollEventsDefault != 0) {
                // An omitted scrollEvents becomes null, and that null is what TabsWithContent or
                // CollapsibleTopLayout receives.
                currentScrollEvents = null;
            } else {
                currentScrollEvents = scrollEvents;
            }
            if (t.j()) {
                t.m(982195077, dirty, -1, "com.renmero.mobile.android.core.ui.tabs.CollapsibleTopWithTabsContainer (CollapsibleTopWithTabsContainer.kt:26)");
            }
            // A null topContent skips the collapsible layout entirely. The two branches use
            // different keys in X(...), and each one ends with R().
            if (topContent == null) {
                restartComposer.X(-1038263688);
                int shifted = dirty >> 3;
                // Remaps container slots to TabsWithContent's order. Shifting right by 3 moves
                // tabs, collapsibleTabs, modifier, tabsModifier and scrollEvents down one slot and
                // content from slot 8 to slot 7, while shifting left by 15 lifts onTabSelected
                // from slot 1 to slot 6. Worked example: a true onTabSelected check, 32, becomes
                // 1048576, the value TabsWithContent would set itself, and because that slot is
                // now nonzero it skips its own check. topContent's slot is dropped, and defaults
                // is 0 because every value is already resolved.
                TabsWithContent(selectedTabIndex, tabs, collapsibleTabs, currentModifier, currentTabsModifier,
                        currentScrollEvents, onTabSelected, content, restartComposer,
                        dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                        | 0x70000 & shifted | dirty << 15 & 0x380000 | 0x1c00000 & shifted, 0);
                restartComposer.R();
            } else {
                // Lambdas may capture only effectively final locals, and currentTabsModifier is
                // reassigned when defaulted, so the resolved values are copied first.
                SharedFlow capturedScrollEvents = currentScrollEvents;
                r capturedTabsModifier = currentTabsModifier;
                restartComposer.X(-1037960322);
                r capturedModifier = currentModifier;
                Function3 collapsibleLambda = (layoutScope, innerComposer, innerChanged) -> collapsibleContent(selectedTabIndex,
                        tabs, collapsibleTabs, capturedModifier, capturedTabsModifier, capturedScrollEvents,
                        onTabSelected, content, (y) layoutScope, (androidx.compose.runtime.r) innerComposer,
                        (Integer) innerChanged);
                // Key 880613668 is the same one passed to t.m in collapsibleContent. The lambda
                // passes TabsWithContent every argument except topContent.
                androidx.compose.runtime.internal.f collapsibleComposable = p.d(880613668, true, collapsibleLambda, restartComposer, 54);
                int shifted = dirty >> 12;
                // dirty >> 12 moves scrollEvents from slot 6 to slot 2 (0x380) and topContent from
                // slot 7 to slot 3 (0x1c00), matching their argument positions. 0x6000 fills slot
                // 4 for the lambda built here. The leading null and false come with 3 as the last
                // argument.
                CollapsibleTopLayoutKt.CollapsibleTopLayout(null, false, currentScrollEvents, topContent,
                        (Function3) collapsibleComposable, restartComposer, shifted & 0x1c00 | (shifted & 0x380 | 0x6000), 3);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            // This branch keeps the unresolved arguments, so the restart lambda gets the caller's
            // modifier and scrollEvents. currentTabsModifier already holds the caller's
            // tabsModifier.
            restartComposer.N();
            currentModifier = modifier;
            currentScrollEvents = scrollEvents;
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            r finalModifier = currentModifier;
            r finalTabsModifier = currentTabsModifier;
            SharedFlow finalScrollEvents = currentScrollEvents;
            // changed and defaults go back as received, not as dirty, so the rerun repeats both
            // the slot checks and the default substitution.
            restartScope.a((nextComposer, force) -> restartCollapsibleTopWithTabsContainer(selectedTabIndex,
                    onTabSelected, tabs, collapsibleTabs, finalModifier, finalTabsModifier, finalScrollEvents,
                    topContent, content, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Slots here are selectedTabIndex 0, tabs 1, collapsibleTabs 2, modifier 3, tabsModifier 4,
     * scrollEvents 5, onTabSelected 6 and content 7. Bits 8, 0x10 and 0x20 of defaults mark
     * modifier, tabsModifier and scrollEvents as omitted, and the check and default rules match
     * those of CollapsibleTopWithTabsContainer.
     */
    public static final void TabsWithContent(int selectedTabIndex, List tabs, boolean collapsibleTabs, r modifier,
            r tabsModifier, SharedFlow scrollEvents, Function1 onTabSelected, Function2 content,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1587383682);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(selectedTabIndex) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed picks which composer check is used for tabs.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(tabs) : restartComposer.G(tabs)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(collapsibleTabs) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int tabsModifierDefault = defaults & 0x10;
        r currentTabsModifier;
        if (tabsModifierDefault != 0) {
            dirty |= 0x6000;
            currentTabsModifier = tabsModifier;
        } else if ((changed & 0x6000) == 0) {
            currentTabsModifier = tabsModifier;
            dirty |= restartComposer.W(tabsModifier) ? 16384 : 8192;
        } else {
            currentTabsModifier = tabsModifier;
        }
        int scrollEventsDefault = defaults & 0x20;
        // 196608 is 0x30000, the full scrollEvents slot, and it is added only when scrollEvents
        // was omitted.
        int scrollEventsFlags = 196608;
        if (scrollEventsDefault == 0) {
            if ((0x30000 & changed) == 0) {
                scrollEventsFlags = ((0x40000 & changed) == 0 ? restartComposer.W(scrollEvents) : restartComposer.G(scrollEvents)) ? 131072 : 65536;
                dirty |= scrollEventsFlags;
            }
        } else {
            dirty |= scrollEventsFlags;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(onTabSelected) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartComposer.G(content) ? 8388608 : 4194304;
        }
        SharedFlow currentScrollEvents;
        // 0x492493 keeps bit 0 plus the low bit of each of the eight slots, and 4793490 is that
        // pattern without bit 0. So when every check comes out false and bit 0 is clear, the first
        // argument is false.
        if (restartComposer.r((0x492493 & dirty) != 4793490, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (tabsModifierDefault != 0) {
                currentTabsModifier = r.M0;
            }
            if (scrollEventsDefault != 0) {
                currentScrollEvents = null;
            } else {
                currentScrollEvents = scrollEvents;
            }
            if (t.j()) {
                t.m(1587383682, dirty, -1, "com.renmero.mobile.android.core.ui.tabs.TabsWithContent (CollapsibleTopWithTabsContainer.kt:71)");
            }
            if (collapsibleTabs) {
                restartComposer.X(-2137308135);
                r capturedTabsModifier = currentTabsModifier;
                // Keys -1911845461 and 1495084298 match those passed to t.m in tabsContent and
                // bodyContent. dirty >> 9 & 0x380 moves scrollEvents from slot 5 to slot 2. 0x6c30
                // fills slots 1, 3 and 4, which hold the true and the two lambdas, and 1 goes as
                // the last argument.
                CollapsibleTopLayoutKt.CollapsibleTopLayout(null, true, currentScrollEvents,
                        p.d(-1911845461, true,
                        (Function3) (layoutScope, innerComposer, innerChanged) -> tabsContent(selectedTabIndex, tabs,
                        onTabSelected, capturedTabsModifier, (y) layoutScope,
                        (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged), restartComposer, 54),
                        p.d(1495084298, true,
                        (Function3) (layoutScope, innerComposer, innerChanged) -> bodyContent(content, (y) layoutScope,
                        (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged), restartComposer, 54),
                        restartComposer, dirty >> 9 & 0x380 | 0x6c30, 1);
                restartComposer.R();
            } else {
                restartComposer.X(-2136919302);
                // Column holding the tab row above the content.
                z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), restartComposer, 0);
                // The key hash, the local map and the materialized modifier are read first, then
                // written to the node through b6.g after M(nodeFactory) or u().
                int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
                f0 localMap = restartComposer.t();
                r materializedModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 nodeFactory = nodeCompanion.k();
                // If k() returns null, m.d() is called before J().
                if (restartComposer.k() == null) {
                    m.d();
                }
                restartComposer.J();
                // When f() is true, nodeFactory is passed to M; when it is false, u() is called.
                // Either way the same b6 updates follow.
                if (restartComposer.f()) {
                    restartComposer.M(nodeFactory);
                } else {
                    restartComposer.u();
                }
                androidx.compose.runtime.r updater = b6.c(restartComposer);
                // Each b6.g call pairs a value with its nodeCompanion setter, and b6.f runs
                // nodeCompanion.j() between the key hash and the modifier.
                b6.g(updater, measurePolicy, nodeCompanion.m());
                b6.g(updater, localMap, nodeCompanion.o());
                b6.g(updater, compositeKeyHash, nodeCompanion.l());
                b6.f(updater, nodeCompanion.j());
                b6.g(updater, materializedModifier, nodeCompanion.n());
                k0 columnScope = k0.a_5;
                // Remaps flags to SaltTabs' argument order. dirty & 0x7e keeps slots 0 and 1
                // (selectedTabIndex and tabs), dirty >> 12 & 0x380 moves onTabSelected from slot 6
                // to slot 2, and dirty >> 3 & 0x1c00 moves tabsModifier from slot 4 to slot 3.
                SaltTabsKt.SaltTabs(selectedTabIndex, tabs, onTabSelected, currentTabsModifier, false, false,
                        restartComposer, dirty & 0x7e | dirty >> 12 & 0x380 | dirty >> 3 & 0x1c00, 48);
                // dirty >> 21 & 0xe moves content's slot 7 to slot 0. The tab row is composed
                // before content inside this node.
                content.invoke(restartComposer, dirty >> 21 & 0xe);
                // x() and R() come in the reverse order of J() and X(-2136919302) above.
                restartComposer.x();
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            // On this branch currentModifier and currentTabsModifier already hold the caller's
            // values, so only scrollEvents still needs assigning.
            currentScrollEvents = scrollEvents;
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            r finalModifier = currentModifier;
            r finalTabsModifier = currentTabsModifier;
            SharedFlow finalScrollEvents = currentScrollEvents;
            // Reruns with the received changed and defaults, so the defaults are applied again
            // rather than taken from dirty.
            restartScope.a((nextComposer, force) -> restartTabsWithContent(selectedTabIndex, tabs, collapsibleTabs,
                    finalModifier, finalTabsModifier, finalScrollEvents, onTabSelected, content, changed, defaults,
                    nextComposer, force));
        }
    }
}
