/*
 * Composes one AccordionEntry as nested layout nodes. An outer node holds a header node with the
 * title in the theme's getTextMSemiBold style and the drawableRes1 icon at chevronSize. Only while
 * entry.isExpanded() is true, it also holds a node that runs the entry's content, followed by a
 * d4.a call sized by the theme's double spacing. The header modifier carries two callbacks cached
 * in the composer: toggleExpanded, which sends the negated flag to onExpandedChange, and
 * applyHeaderSemantics, which builds a label from the title and an expanded or collapsed
 * description from the theme config. Nothing here writes the expanded flag; what is emitted
 * follows whatever entry.isExpanded() returns when this function runs.
 */
package com.renmero.mobile.android.salt.components.accordion;

import androidx.compose.animation.core.f;
import androidx.compose.animation.core.m;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.x;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.SaltDrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SaltAccordionRowKt {
    /**
     * 18 passed through h.g; this is the header icon's size argument to a4.q.
     */
    public static final float chevronSize = h.g(18.0F);

    /**
     * Re-entry point for the recompose scope. It replays entry, modifier, changed and defaults,
     * sets the low bit of changed before w3.a, and does not read force.
     */
    public static Unit restartSaltAccordionRow(AccordionEntry entry, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        SaltAccordionRow(entry, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
    
    /**
     * Renders the header, chevron, and optional body for one [AccordionEntry].
     */
    public static final void SaltAccordionRow(AccordionEntry entry, r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        // entry.getClass() throws NullPointerException on a null entry before the composer is
        // touched.
        entry.getClass();
        androidx.compose.runtime.r startedComposer = composer.h(489300857);
        int dirty;
        // The entry slot uses bits 1-3. With no caller info, bit 3 (8) chooses
        // startedComposer.G(entry) over W(entry); a true result adds 4, a false one adds 2.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? startedComposer.W(entry) : startedComposer.G(entry)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Modifier is the second parameter, so bit 1 (2) of defaults marks it omitted, unlike bit
        // 0 in SaltAccordionGroup. The slot then gets 0x30, and r.M0 replaces the value in the
        // body.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // Same skip test as in the group: dirty & 0x13 is 18 when entry gave 2 and modifier gave
        // 16 with the low bit clear, which makes the first argument false.
        if (startedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            if (t.j()) {
                t.m(489300857, dirty, -1,
                        "com.renmero.mobile.android.salt.components.accordion.SaltAccordionRow (SaltAccordionRow.kt:37)");
            }
            // The target value is 180 while expanded and 0 while collapsed. The returned u5 is
            // read through getChevronRotation into the header icon's x.a modifier.
            u5 chevronRotation = f.e(entry.isExpanded() ? 180.0F : 0.0F, m.n(450, 0, null, 6, null), 0.0F,
                    "SaltAccordionChevronRotation", null, startedComposer, 3120, 20);
            String stateDescription;
            SaltTheme theme;
            // stateDescription comes from the theme config for the current state. It feeds both
            // the semantics lambda and the startedComposer.W(stateDescription) check that decides
            // whether that lambda is rebuilt.
            if (entry.isExpanded()) {
                startedComposer.X(-356796635);
                theme = SaltTheme.INSTANCE;
                stateDescription = theme.getConfig(startedComposer, 6).getAccordionContentExpandedDescription();
                startedComposer.R();
            } else {
                startedComposer.X(-356723196);
                theme = SaltTheme.INSTANCE;
                stateDescription = theme.getConfig(startedComposer, 6).getAccordionContentCollapsedDescription();
                startedComposer.R();
            }
            // The outer node opened below holds the header and the optional content. Its J() pairs
            // with the x() at the end of the body, so this nesting order must be kept.
            r columnModifier = a4.h(currentModifier, 0.0F, 1, null);
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), startedComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 columnLocalMap = startedComposer.t();
            r columnMaterialized = androidx.compose.ui.m.h(startedComposer, columnModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = uiNode.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(columnConstructor);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(startedComposer);
            b6.g(columnUpdater, columnMeasurePolicy, uiNode.m());
            b6.g(columnUpdater, columnLocalMap, uiNode.o());
            b6.g(columnUpdater, columnKeyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnMaterialized, uiNode.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.i();
            k.f rowArrangement = arrangement.h();
            r.a modifierCompanion = r.M0;
            r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            n buttonRole = n.j(n.b.a());
            // entryChanged isolates the entry slot (mask 0xe). invalid is 1 when it equals 4, or
            // when bit 3 is set and G(entry) is true. A new toggle lambda is built and passed to v
            // only when invalid is 1 or E() returns androidx.compose.runtime.r.a_5.a(); otherwise
            // the stored lambda is reused.
            int entryChanged = dirty & 0xe;
            int invalid = entryChanged != 4 && ((dirty & 8) == 0 || !startedComposer.G(entry)) ? 0 : 1;
            Object clickCallback = startedComposer.E();
            if (invalid != 0 || clickCallback == androidx.compose.runtime.r.a_5.a()) {
                // The lambda captures entry, so reusing it after entry changes would call the
                // earlier entry's onExpandedChange; the invalid check above rebuilds it in that
                // case.
                clickCallback = (Function0) () -> toggleExpanded(entry);
                startedComposer.v(clickCallback);
            }
            // Modifier chain from inside out: fillWidth, then g0.o with buttonRole and the toggle
            // callback, then a0.a with the semantics callback, then e3.o with the theme's double
            // spacing, then v6.a with salt_accordion_header.
            r clickable = androidx.compose.foundation.g0.o(fillWidth, false, null, buttonRole, null,
                    (Function0) clickCallback, 11, null);
            // The single | runs startedComposer.W(stateDescription) on every pass, even when the
            // entry check alone already makes the result true.
            boolean semanticsInvalid = (entryChanged == 4 || (dirty & 8) != 0 && startedComposer.G(entry))
                    | startedComposer.W(stateDescription);
            Object semanticsCallback = startedComposer.E();
            if (semanticsInvalid || semanticsCallback == androidx.compose.runtime.r.a_5.a()) {
                String stateText = stateDescription;
                semanticsCallback = (Function1) semantics -> applyHeaderSemantics(entry, stateText, (j1) semantics);
                startedComposer.v(semanticsCallback);
            }
            r headerModifier = v6.a(e3.o(a0.a(clickable, (Function1) semanticsCallback), 0.0F,
                    theme.getSpacing(startedComposer, 6).getSpacingDouble(), 1, null), "salt_accordion_header");
            // Header node: the title and icon below are emitted between this node's J() and the
            // x() that follows the icon.
            z0 rowMeasurePolicy = t3.b(rowArrangement, verticalAlignment, startedComposer, 54);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 rowLocalMap = startedComposer.t();
            r rowMaterialized = androidx.compose.ui.m.h(startedComposer, headerModifier);
            Function0 rowConstructor = uiNode.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(rowConstructor);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(startedComposer);
            b6.g(rowUpdater, rowMeasurePolicy, uiNode.m());
            b6.g(rowUpdater, rowLocalMap, uiNode.o());
            b6.g(rowUpdater, rowKeyHash, uiNode.l());
            b6.f(rowUpdater, uiNode.j());
            b6.g(rowUpdater, rowMaterialized, uiNode.n());
            x3 rowScope = x3.a_5;
            String title = entry.getTitle();
            j4 titleStyle = theme.getTypography(startedComposer, 6).getTextMSemiBold();
            // The title goes first, with w3.c(rowScope, ..., 1.0F, false) on its modifier; the
            // icon call follows it inside the same header node.
            sd.h(title, androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, startedComposer, 0,
                    0, 131068);
            // The icon comes from drawableRes1 at chevronSize. Its x.a modifier receives
            // getChevronRotation(chevronRotation), the float the state holds when this runs, not
            // the 180 or 0 passed to f.e.
            n6.d(androidx.compose.ui.res.d.c(SaltDrawableIds.drawableRes1, startedComposer, 0), null,
                    x.a(a4.q(modifierCompanion, chevronSize), getChevronRotation(chevronRotation)), 0L,
                    startedComposer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 8);
            startedComposer.x();
            // The content branch runs only while expanded. When collapsed, the X(-733654733)/R()
            // pair emits nothing, so both the content node and the d4.a call are absent.
            if (entry.isExpanded()) {
                startedComposer.X(-733884412);
                kotlin.jvm.functions.Function3 content = entry.getContent();
                r contentModifier = v6.a(modifierCompanion, "salt_accordion_content");
                z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int boxKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
                f0 boxLocalMap = startedComposer.t();
                r boxMaterialized = androidx.compose.ui.m.h(startedComposer, contentModifier);
                Function0 boxConstructor = uiNode.k();
                if (startedComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                startedComposer.J();
                if (startedComposer.f()) {
                    startedComposer.M(boxConstructor);
                } else {
                    startedComposer.u();
                }
                androidx.compose.runtime.r boxUpdater = b6.c(startedComposer);
                b6.g(boxUpdater, boxMeasurePolicy, uiNode.m());
                b6.g(boxUpdater, boxLocalMap, uiNode.o());
                b6.g(boxUpdater, boxKeyHash, uiNode.l());
                b6.f(boxUpdater, uiNode.j());
                b6.g(boxUpdater, boxMaterialized, uiNode.n());
                // content is invoked with z.a and flags 6 inside the node carrying
                // salt_accordion_content; that node's J() pairs with the x() right after.
                content.invoke(z.a, startedComposer, 6);
                startedComposer.x();
                // d4.a sits outside the content node and uses the same getSpacingDouble() value
                // that e3.o received for the header.
                d4.a(a4.q(modifierCompanion, theme.getSpacing(startedComposer, 6).getSpacingDouble()),
                        startedComposer, 0);
                startedComposer.R();
            } else {
                startedComposer.X(-733654733);
                startedComposer.R();
            }
            // Closes the outer node opened before the header.
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // When startedComposer.l() returns null, nothing is registered. Otherwise the restart
        // lambda captures currentModifier, which is r.M0 if it was defaulted.
        s4 recomposeScope = startedComposer.l();
        if (recomposeScope != null) {
            r finalModifier = currentModifier;
            recomposeScope.a((nextComposer, force) -> restartSaltAccordionRow(entry, finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Unwraps the u5 state's value as a Number and returns its float.
     */
    public static final float getChevronRotation(u5 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Calls onExpandedChange with the negation of isExpanded() read at call time, so a collapsed
     * entry reports true; the entry itself is not changed here.
     */
    public static final Unit toggleExpanded(AccordionEntry entry) {
        entry.getOnExpandedChange().invoke(!entry.isExpanded());
        return Unit.INSTANCE;
    }

    // Reads the title together with the expanded/collapsed state.
    public static final Unit applyHeaderSemantics(AccordionEntry entry, String stateDescription, j1 semantics) {
        // Throws NullPointerException on a null semantics receiver before any property is set.
        semantics.getClass();
        // The label is the title, a comma, a space, then the state text: title Plan with
        // description collapsed gives "Plan, collapsed". f1.u is applied after the label.
        f1.g0(semantics, entry.getTitle() + ", " + stateDescription);
        f1.u(semantics);
        return Unit.INSTANCE;
    }
}
