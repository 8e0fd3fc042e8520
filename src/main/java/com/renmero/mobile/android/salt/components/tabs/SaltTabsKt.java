/*
 * Draws a row of text tabs. SaltTabs checks the label list and picks a surface colour from the
 * enabled state. It then lays a divider and hands a content lambda to
 * SaltTabsSurfaceKt.tabsSurface. That lambda runs tabItems, which emits one SaltTab per label, and
 * each SaltTab is a selectable row with a cached TabIndication and interaction source. Both
 * composables fold their arguments into a dirty bitmask, can skip their body, and register a
 * lambda that calls them again through the scope helpers with the original changed and defaults
 * values. Clicks go from each tab's cached onClick to selectTab, which passes the position to
 * onTabSelected; when disabled, a lambda that ignores the index is used instead.
 */
package com.renmero.mobile.android.salt.components.tabs;

import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.interaction.m;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.x1;
import androidx.compose.material3.cb;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SaltTabsKt {
    /**
     * Value from h.g(2.0F), given to TabIndication.create as its second argument next to the
     * divider's own thickness, and returned by getDividerThickness.
     */
    public static final float dividerThickness = h.g(2.0F);

    /**
     * Re-entry point registered on SaltTabs' early-return path (too few tabs or a bad selection).
     * It sets bit 0 of changed before w3.a and passes defaults unchanged, so omitted parameters
     * are resolved again on the next run; force is not used.
     */
    public static Unit saltTabsUpdateScope(int selected, List tabs, Function1 onTabSelected, r modifier,
            boolean enabled, boolean scrollable, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        SaltTabs(selected, tabs, onTabSelected, modifier, enabled, scrollable, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for SaltTab, registered after every run so a rerun gets the same arguments,
     * changed bits and defaults; force is not used.
     */
    public static Unit saltTabUpdateScope(boolean selected, Function0 onClick, String label, r modifier,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltTab(selected, onClick, label, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as saltTabsUpdateScope, but registered at the end of a normal SaltTabs run.
     */
    public static Unit saltTabsRecomposeScope(int selected, List tabs, Function1 onTabSelected, r modifier,
            boolean enabled, boolean scrollable, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        SaltTabs(selected, tabs, onTabSelected, modifier, enabled, scrollable, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Salt component that represents a single tab item that is used in combination with {@link #SaltTabs}.
     *
     * @param selected flag for a tab to be rendered as selected
     * @param onClick block called when the tab is clicked
     * @param label text that should be displayed in the tab
     * @param modifier {@link r} that will be applied to the tab
     */
    public static final void SaltTab(boolean selected, Function0 onClick, String label, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1643660641);
        // Each parameter owns a slot in changed: 0x6 for selected, 0x30 for onClick, 0x180 for
        // label and 0xc00 for modifier. A zero slot is filled here with the higher or lower value
        // (4 or 2, scaled to the slot) from the composer call; a non-zero slot is kept as the
        // caller sent it.
        if ((changed & 6) == 0) {
            dirty = (composer.a(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.W(label) ? 256 : 128;
        }
        // Bit 8 of defaults marks modifier as omitted: its slot is then forced to 0xc00, and the
        // value is swapped for r.M0 once the body runs.
        int modifierDefault = defaults & 8;
        r tabModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            tabModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            tabModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            tabModifier = modifier;
        }
        // The body is skipped only when bit 0 is clear and bits 1, 4, 7 and 10 are all set, so
        // dirty & 0x493 equals 2+16+128+1024 = 1170. Example: a label slot of 256 leaves bit 7
        // clear, so the body runs.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            tabModifier = modifierDefault != 0 ? r.M0 : tabModifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1643660641, dirty, -1,
                        "com.renmero.mobile.android.salt.components.tabs.SaltTab (SaltTabs.kt:115)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            long indicatorColor = theme.getColors(composer, 6).getDominoPrimary();
            // A new indication is built and stored with composer.v only when composer.E returns
            // the companion's a() object. Later runs reuse it, so it keeps the indicatorColor read
            // when it was created.
            Object cachedIndication = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (cachedIndication == composerCompanion.a()) {
                cachedIndication = TabIndication.create(indicatorColor, dividerThickness,
                        SaltDividerKt.getDividerThickness());
                composer.v(cachedIndication);
            }
            TabIndication indication = (TabIndication) cachedIndication;
            // One interaction source per tab is kept across runs and passed both to the selectable
            // modifier and to x1.d, so both work from the same object.
            Object cachedSource = composer.E();
            if (cachedSource == composerCompanion.a()) {
                cachedSource = l.a();
                composer.v(cachedSource);
            }
            m interactionSource = (m) cachedSource;
            androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.g();
            // selected, onClick, the cached interaction source and the cached TabIndication all go
            // into this one modifier, so the tab's indicator comes from the objects cached above.
            r selectable = androidx.compose.foundation.selection.d.b(tabModifier, selected, interactionSource,
                    indication, false, n.j(n.b.h()), onClick, 8, null);
            Object cachedSemantics = composer.E();
            if (cachedSemantics == composerCompanion.a()) {
                // The semantics lambda captures nothing, so a single cached instance serves every
                // run.
                cachedSemantics = (Function1<j1, Unit>) SaltTabsKt::applyTabSemantics;
                composer.v(cachedSemantics);
            }
            r withSemantics = a0.d(selectable, false, (Function1) cachedSemantics, 1, null);
            r.a modifierCompanion = r.M0;
            r rowModifier = withSemantics.k1(x1.d(modifierCompanion, interactionSource,
                    cb.d(false, 0.0F, 0L, 7, null)));
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 measurePolicy = g0.a(arrangement, alignment.k(), composer, 6);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // Measure policy, local map, composite key hash and the materialized modifier are each
            // written through b6 using the node companion's setters, in this order.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            // The label is aligned in the row with alignment.g through k0 and padded by the
            // theme's horizontal and vertical tab spacing.
            r labelModifier = e3.n(k0.a_5.c(modifierCompanion, alignment.g()),
                    theme.getSpacing(composer, 6).getHorizontalTabPadding(),
                    theme.getSpacing(composer, 6).getVerticalTabPadding());
            long textColor = theme.getColors(composer, 6).getOnDominoPrimary();
            j4 textStyle;
            // Selected and unselected tabs share the text colour; only the typography differs, and
            // each branch has its own composer.X key closed by composer.R.
            if (selected) {
                composer.X(-1904829335);
                textStyle = theme.getTypography(composer, 6).getSelectedTabLabel();
                composer.R();
            } else {
                composer.X(-1904757942);
                textStyle = theme.getTypography(composer, 6).getTabLabel();
                composer.R();
            }
            // dirty >> 6 & 0xe moves label's slot from 0x180 down to the first argument's 0xe
            // slot, e.g. 256 becomes 4.
            sd.h(label, labelModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, textStyle, composer, dirty >> 6 & 0xe, 24576, 114680);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        // The scope lambda is registered whether or not the body ran. It keeps the original
        // changed and defaults, so a defaulted modifier is replaced with r.M0 again on every
        // rerun.
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = tabModifier;
            scope.a((nextComposer, force) -> saltTabUpdateScope(selected, onClick, label, finalModifier, changed,
                    defaults, nextComposer, force));
        }
    }

    public static final Unit applyTabSemantics(j1 receiver) {
        f1.u(receiver);
        g1.a(receiver, true);
        return Unit.INSTANCE;
    }

    /**
     * Salt component used for switching between sections ("tabs"), each of which can have a separate subject
     * matter. Nothing is shown when there are fewer than 2 tabs or the selected index is not in the list.
     *
     * @param selected id of the tab that should be displayed as selected.
     * @param tabs tab labels. The first element of the list is equivalent to an id = 0
     * @param onTabSelected block called when a tab with given position is clicked
     * @param modifier {@link r} that will be applied to the tabs
     * @param enabled means whether this tab control and its descendant components can interact
     * @param scrollable means whether the tabs can be scrolled horizontally
     */
    public static final void SaltTabs(int selected, List tabs, Function1 onTabSelected, r modifier, boolean enabled,
            boolean scrollable, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-853199893);
        if ((changed & 6) == 0) {
            dirty = (composer.c(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Slots follow SaltTab's layout, plus 0x6000 for enabled and 0x30000 for scrollable;
            // for tabs, bit 0x40 of changed chooses between composer.G and composer.W.
            dirty |= ((changed & 0x40) == 0 ? composer.W(tabs) : composer.G(tabs)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onTabSelected) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r tabsModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            tabsModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            tabsModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            tabsModifier = modifier;
        }
        // Omitted enabled (defaults bit 0x10) becomes true in the body; omitted scrollable
        // (defaults bit 0x20) becomes false.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.a(enabled) ? 16384 : 8192;
        }
        int scrollableDefault = defaults & 0x20;
        if (scrollableDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.a(scrollable) ? 131072 : 65536;
        }
        // Skipped only when dirty & 0x12493 equals 2+16+128+1024+8192+65536 = 74898, meaning bit 0
        // is clear and all six slots took their lower value or were defaulted.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                tabsModifier = r.M0;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (scrollableDefault != 0) {
                scrollable = false;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-853199893, dirty, -1,
                        "com.renmero.mobile.android.salt.components.tabs.SaltTabs (SaltTabs.kt:73)");
            }
            // With three labels, a selected of -1 or 3 makes getOrNull return null, as does a null
            // label. The method then registers saltTabsUpdateScope and returns without emitting
            // anything; one label also gives nothing.
            if (tabs.size() < 2 || CollectionsKt.getOrNull(tabs, selected) == null) {
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                s4 scope = composer.l();
                if (scope != null) {
                    r finalModifier = tabsModifier;
                    boolean finalEnabled = enabled;
                    boolean finalScrollable = scrollable;
                    scope.a((nextComposer, force) -> saltTabsUpdateScope(selected, tabs, onTabSelected,
                            finalModifier, finalEnabled, finalScrollable, changed, defaults, nextComposer, force));
                    return;
                }
                return;
            }
            long tabsColor;
            // The default or the disabled neutral surface colour is chosen here; the same colour
            // goes to j.d and to tabsSurface.
            if (enabled) {
                composer.X(413667734);
                tabsColor = SaltTheme.INSTANCE.getColors(composer, 6).getSurfaceNeutralPrimaryDefault();
            } else {
                composer.X(413668828);
                tabsColor = SaltTheme.INSTANCE.getColors(composer, 6).getSurfaceNeutralPrimaryDisabled();
            }
            composer.R();
            r boxModifier = j.d(a4.h(tabsModifier, 0.0F, 1, null), tabsColor, null, 2, null);
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment.m(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            // The divider is emitted into the box before the tab surface and placed with
            // alignment.b through z.a.g.
            SaltDividerKt.RenderSaltDivider(z.a.g(r.M0, alignment.b()), null, composer, 0, 2);
            // Disabled tabs still render and take clicks, but the clicks reach a lambda that
            // ignores the index, so onTabSelected is never called.
            Function1 tabSelected = enabled ? onTabSelected
                    : (Function1<Integer, Unit>) tabIndex -> Unit.INSTANCE;
            // dirty & 0xe forwards selected's slot as argument 0, and 0x6000 fills the content
            // lambda's slot (argument 4). dirty >> 6 & 0x1c00 moves scrollable's bits from 0x30000
            // into argument 3's slot, e.g. 0x10000 becomes 0x400.
            SaltTabsSurfaceKt.tabsSurface(selected, null, tabsColor, scrollable,
                    p.d(579322491, true,
                            (Function2<androidx.compose.runtime.r, Integer, Unit>) (itemsComposer,
                                    itemsChanged) -> tabItems(tabs, selected, tabSelected, itemsComposer,
                                            itemsChanged),
                            composer, 54),
                    composer, dirty & 0xe | 0x6000 | dirty >> 6 & 0x1c00, 2);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        // This path uses saltTabsRecomposeScope. Because defaults is kept, enabled and scrollable
        // are reset to true and false again on rerun if they were omitted.
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = tabsModifier;
            boolean finalEnabled = enabled;
            boolean finalScrollable = scrollable;
            scope.a((nextComposer, force) -> saltTabsRecomposeScope(selected, tabs, onTabSelected, finalModifier,
                    finalEnabled, finalScrollable, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Content of the tab surface: one SaltTab per label in list order. Exactly one is selected,
     * because SaltTabs only reaches this with a valid index.
     */
    public static final Unit tabItems(List tabs, int selected, Function1 onTabSelected,
            androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(579322491, changed, -1,
                        "com.renmero.mobile.android.salt.components.tabs.SaltTabs.<anonymous>.<anonymous> (SaltTabs.kt:92)");
            }
            int size = tabs.size();
            for (int index = 0; index < size; index++) {
                String label = (String) tabs.get(index);
                boolean isSelected = selected == index;
                // The click lambda is rebuilt when composer.W(onTabSelected) or composer.c(index)
                // returns true, or when the slot is empty; the single | runs both calls every
                // time.
                boolean invalid = composer.W(onTabSelected) | composer.c(index);
                Object onClick = composer.E();
                if (invalid || onClick == androidx.compose.runtime.r.a_5.a()) {
                    // Copy of the loop variable, since Java lambdas may only capture effectively
                    // final locals.
                    int tabIndex = index;
                    onClick = (Function0<Unit>) () -> selectTab(onTabSelected, tabIndex);
                    composer.v(onClick);
                }
                // Each tab gets v6.a with salt_tabs_tab_ plus its position, e.g. salt_tabs_tab_0
                // for the first label. Passing 0 for changed and defaults leaves every slot to be
                // filled inside SaltTab and treats no parameter as omitted.
                SaltTab(isSelected, (Function0) onClick, label, v6.a(r.M0, "salt_tabs_tab_" + index), composer, 0,
                        0);
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the zero-based tab position, boxed to Integer, to onTabSelected.
     */
    public static final Unit selectTab(Function1 onTabSelected, int index) {
        onTabSelected.invoke(index);
        return Unit.INSTANCE;
    }

    public static final float getDividerThickness() {
        return dividerThickness;
    }
}
