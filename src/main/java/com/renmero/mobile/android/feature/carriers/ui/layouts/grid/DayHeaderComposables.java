/*
 * Draws the header strip above a time-slot grid: a full-width box with an optional previous
 * chevron at one edge, an optional next chevron at the other, and a row of day labels inset
 * between them. dayHeaders takes each chevron's label from the NavigationArrowState, where a null
 * state or a null label leaves that chevron out. For each chevron that is present it builds a
 * ChevronButtonState for chevronButton, and it calls dayLabel once per ColumnDay. Each composable
 * folds its arguments into a dirty bitmask and runs its body only when startedComposer.r accepts
 * that mask. It then hands scope.a a lambda that goes through the matching redraw method, so it
 * can be called again with the same arguments.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.i;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.NavigationArrowState;
import com.renmero.mobile.android.feature.carriers.ui.mapper.ColumnDay;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.TuplesKt;

public abstract class DayHeaderComposables {
    /**
     * Re-invokes dayHeaders with the captured arguments and with bit 0 of changed set before it
     * goes through w3.a; force is ignored. The method returns Unit.INSTANCE so that it can serve
     * as the body of the lambda given to scope.a.
     */
    public static Unit redrawDayHeaders(List daysAvailableInCarrier, NavigationArrowState columnNavigationData,
            Function0 onPreviousPageClick, Function0 onNextPageClick, r modifier, int changed, int defaultMask,
            androidx.compose.runtime.r composer, int force) {
        dayHeaders(daysAvailableInCarrier, columnNavigationData, onPreviousPageClick, onNextPageClick, modifier,
                composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Has the same body as redrawDayHeaders, but it is registered from the early return taken for
     * an empty day list, so that path also leaves a callback behind.
     */
    public static Unit redrawEmptyDayHeaders(List daysAvailableInCarrier, NavigationArrowState columnNavigationData,
            Function0 onPreviousPageClick, Function0 onNextPageClick, r modifier, int changed, int defaultMask,
            androidx.compose.runtime.r composer, int force) {
        dayHeaders(daysAvailableInCarrier, columnNavigationData, onPreviousPageClick, onNextPageClick, modifier,
                composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of redrawDayHeaders for chevronButton; the modifier it receives is the one that
     * chevronButton captured after resolving defaults.
     */
    public static Unit redrawChevronButton(ChevronButtonState chevron, float elementHeight, r modifier, int changed,
            int defaultMask, androidx.compose.runtime.r composer, int force) {
        chevronButton(chevron, elementHeight, modifier, composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Counterpart of redrawDayHeaders for dayLabel, used by the lambda registered at the end of
     * that method.
     */
    public static Unit redrawDayLabel(ColumnDay columnDay, r modifier, int changed, int defaultMask,
            androidx.compose.runtime.r composer, int force) {
        dayLabel(columnDay, modifier, composer, w3.a(changed | 1), defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Draws one chevron as a clickable box sized by elementHeight and tagged for tests, holding
     * the direction's icon tinted with the theme's icon colour. Bit 4 of defaultMask means the
     * caller omitted modifier.
     */
    public static final void chevronButton(ChevronButtonState chevron, float elementHeight, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaultMask) {
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(817609667);
        // Each parameter owns a field in changed: chevron uses 0x6, height 0x30 and modifier
        // 0x180. When a field is zero, a check on startedComposer writes the higher value (4, 32
        // or 256) if it returns true and the lower value (2, 16 or 128) if it returns false.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(chevron) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.b(elementHeight) ? 32 : 16;
        }
        // When modifier is defaulted its field is forced to 0x180, so the mask test below sees the
        // value 128, the same as an unchanged modifier, and the default alone never forces the
        // body to run.
        int modifierDefault = defaultMask & 4;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // The mask 0x93 (147) keeps bit 0 and the values 2, 16 and 128. For example, if the checks
        // gave 2, 16 and 128 and bit 0 is clear, the result is 146 and false is passed; any 4, 32
        // or 256 result, or bit 0, makes it differ.
        if (startedComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            // The source-marker call here and the closing call at the end of the branch sit behind
            // the same t.j() check, so they stay paired.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(817609667, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ChevronButton (DayHeaders.kt:94)");
            }
            ChevronDirection direction = chevron.getDirection();
            Pair pair;
            // The direction selects the test tag and the drawable together. Only Previous and Next
            // produce a pair; any other value goes to si.a() and returns from the method before
            // the scope lambda is registered.
            switch (direction) {
                case Previous:
                    pair = TuplesKt.to("time_slot_table_previous_page_test_tag", DrawableIds.previousPageIcon);
                    break;
                case Next:
                    pair = TuplesKt.to("time_slot_table_next_page_test_tag", DrawableIds.nextPageIcon);
                    break;
                default:
                    si.a();
                    return;
            }
            String testTag = (String) pair.component1();
            int iconRes = ((Number) pair.component2()).intValue();
            // The test tag and the size wrap the caller's modifier first, and click handling with
            // the chevron's onClick and a role from the semantics package is added on top.
            r boxModifier = g0.o(a4.q(v6.a(actualModifier, testTag), elementHeight), false, null,
                    androidx.compose.ui.semantics.n.j(androidx.compose.ui.semantics.n.b.a()), null,
                    chevron.getOnClick(), 11, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(startedComposer, boxModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // The sequence J(), then M(nodeFactory) or u(), then the b6 writes, then the children,
            // then x() is repeated for every box and row in this file, and each x() pairs with one
            // J(), so the steps must keep this order.
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(nodeFactory);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(startedComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            // The icon resource comes from iconRes, and chevron supplies the content description
            // that accompanies the icon.
            n6.e(i.b(e.k, iconRes, startedComposer, 6), chevron.getContentDescription(), null,
                    SaltTheme.INSTANCE.getColors(startedComposer, 6).getIcon(), startedComposer, 0, 4);
            startedComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            scope.a((nextComposer, force) -> redrawChevronButton(chevron, elementHeight, finalModifier, changed,
                    defaultMask, nextComposer, force));
        }
    }

    /**
     * Lays out the header box, its chevrons and the day row. The fields of changed are: days 0x6,
     * navigation 0x30, previous click 0x180, next click 0xc00 and modifier 0x6000, with bit 0x10
     * of defaultMask marking the modifier as omitted. For the list and the navigation state, bit 8
     * or 0x40 of changed selects G instead of W for the comparison.
     */
    public static final void dayHeaders(List daysAvailableInCarrier, NavigationArrowState columnNavigationData,
            Function0 onPreviousPageClick, Function0 onNextPageClick, r modifier, androidx.compose.runtime.r composer,
            int changed, int defaultMask) {
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(-802180531);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(daysAvailableInCarrier)
                    : startedComposer.G(daysAvailableInCarrier)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? startedComposer.W(columnNavigationData)
                    : startedComposer.G(columnNavigationData)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.G(onPreviousPageClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.G(onNextPageClick) ? 2048 : 1024;
        }
        int modifierDefault = defaultMask & 0x10;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // The mask 0x2493 (9363) keeps bit 0 plus 2, 16, 128, 1024 and 8192, which sum to 9362, so
        // the body is skipped only when all five fields report the lower value and bit 0 is clear.
        if (startedComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-802180531, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.DayHeaders (DayHeaders.kt:44)");
            }
            // An empty list emits no box, chevrons or row. It closes the trace, registers
            // redrawEmptyDayHeaders and returns, and it returns whether or not a scope exists.
            if (daysAvailableInCarrier.isEmpty()) {
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                s4 emptyScope = startedComposer.l();
                if (emptyScope != null) {
                    r emptyModifier = actualModifier;
                    emptyScope.a((nextComposer, force) -> redrawEmptyDayHeaders(daysAvailableInCarrier,
                            columnNavigationData, onPreviousPageClick, onNextPageClick, emptyModifier, changed,
                            defaultMask, nextComposer, force));
                    return;
                }
                return;
            }
            String previousPageLabel;
            // A null navigation state hides both chevrons; a non-null state can still hide just
            // one by returning a null label for it.
            if (columnNavigationData != null) {
                previousPageLabel = columnNavigationData.getPreviousPageLabel();
            } else {
                previousPageLabel = null;
            }
            String nextPageLabel;
            if (columnNavigationData != null) {
                nextPageLabel = columnNavigationData.getNextPageLabel();
            } else {
                nextPageLabel = null;
            }
            // The chevron size doubles as the row's leading inset, so the labels start after the
            // space the previous chevron takes, even when that chevron is absent.
            float elementHeight = androidx.compose.ui.res.e.b(DimenIds.chevronButtonSize, startedComposer, 0);
            r boxModifier = a4.h(actualModifier, 0.0F, 1, null);
            c.a alignment = c.a;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 boxLocalMap = startedComposer.t();
            r materializedBoxModifier = androidx.compose.ui.m.h(startedComposer, boxModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = nodeCompanion.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(boxFactory);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(startedComposer);
            b6.g(boxUpdater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(boxUpdater, boxLocalMap, nodeCompanion.o());
            b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
            b6.f(boxUpdater, nodeCompanion.j());
            b6.g(boxUpdater, materializedBoxModifier, nodeCompanion.n());
            y boxScope = z.a;
            // Each presence branch opens a group with its own constant key and closes it with R(),
            // so both branches leave the group calls balanced.
            if (previousPageLabel == null) {
                startedComposer.X(-1420786390);
                startedComposer.R();
            } else {
                startedComposer.X(-1420786389);
                chevronButton(new ChevronButtonState(ChevronDirection.Previous, previousPageLabel, onPreviousPageClick),
                        elementHeight, boxScope.g(r.M0, alignment.h()), startedComposer, 0, 0);
                startedComposer.R();
            }
            if (nextPageLabel == null) {
                startedComposer.X(-1420498462);
                startedComposer.R();
            } else {
                startedComposer.X(-1420498461);
                // The next chevron is aligned with alignment.f() and gets the theme's horizontal
                // padding as an extra inset that the previous chevron does not have.
                chevronButton(new ChevronButtonState(ChevronDirection.Next, nextPageLabel, onNextPageClick),
                        elementHeight,
                        e3.q(boxScope.g(r.M0, alignment.f()), 0.0F, 0.0F,
                                SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getHorizontalPadding(), 0.0F, 11,
                                null),
                        startedComposer, 0, 0);
                startedComposer.R();
            }
            // The day labels sit between the two chevrons.
            r rowModifier = e3.q(a4.h(r.M0, 0.0F, 1, null), elementHeight, 0.0F,
                    androidx.compose.ui.res.e.b(GridDimensions.getDayHeadersEndPadding(), startedComposer, 0), 0.0F,
                    10, null);
            var verticalAlignment = alignment.i();
            // The row uses alignment.i() for vertical alignment and k.a.j() for horizontal
            // arrangement.
            z0 rowMeasurePolicy = t3.b(k.a.j(), verticalAlignment, startedComposer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 rowLocalMap = startedComposer.t();
            r materializedRowModifier = androidx.compose.ui.m.h(startedComposer, rowModifier);
            Function0 rowFactory = nodeCompanion.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(rowFactory);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(startedComposer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, materializedRowModifier, nodeCompanion.n());
            x3 rowScope = x3.a;
            // Every label gets weight 1.0F, so N days split the row's remaining width equally;
            // seven days, for example, get a seventh each. The cast requires every element to be a
            // ColumnDay, otherwise it throws ClassCastException.
            startedComposer.X(1066940345);
            for (ColumnDay columnDay : (List<ColumnDay>) daysAvailableInCarrier) {
                dayLabel(columnDay, androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0F, false, 2, null),
                        startedComposer, ColumnDay.$stable, 0);
            }
            startedComposer.R();
            // The two x() calls close the row and then the box, in the reverse of the order they
            // were opened.
            startedComposer.x();
            startedComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            startedComposer.N();
        }
        // Both the drawn path and the skipped path register redrawDayHeaders here; only the
        // empty-list path returned earlier.
        s4 scope = startedComposer.l();
        if (scope == null) {
            return;
        }
        r finalModifier = actualModifier;
        scope.a((nextComposer, force) -> redrawDayHeaders(daysAvailableInCarrier, columnNavigationData,
                onPreviousPageClick, onNextPageClick, finalModifier, changed, defaultMask, nextComposer, force));
    }

    /**
     * Shows one day's label as text, tagged "time_slot_table_day_tag " plus the label, and
     * attaches the day's accessibility label as semantics. Bit 2 of defaultMask marks the modifier
     * as omitted, and columnDay's field is 0x6 with bit 8 selecting G.
     */
    public static final void dayLabel(ColumnDay columnDay, r modifier, androidx.compose.runtime.r composer,
            int changed, int defaultMask) {
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(1673764347);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(columnDay) : startedComposer.G(columnDay)) ? 4 : 2)
                    | changed;
        }
        int modifierDefault = defaultMask & 2;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // The mask 0x13 (19) keeps bit 0, 2 and 16, so a result of 18 (day value 2 and modifier
        // value 16, bit 0 clear) skips the body.
        if (startedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1673764347, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.DayLabel (DayHeaders.kt:117)");
            }
            String label = columnDay.getLabel();
            j4 textStyle = SaltTheme.INSTANCE.getTypography(startedComposer, 6).getLabelStyle();
            int textAlign = androidx.compose.ui.text.style.j.b.a();
            r taggedModifier = v6.a(actualModifier, "time_slot_table_day_tag " + columnDay.getLabel());
            // The day counts as changed when its three bits hold exactly 4, or when bit 8 is set
            // and startedComposer.G(columnDay) returns true.
            boolean dayChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && startedComposer.G(columnDay);
            // The semantics block is cached until the day changes.
            Object semanticsBlock = startedComposer.E();
            // The block is rebuilt and stored with v() when the day changed or when E() returned
            // the r.a.a() sentinel, so later passes reuse the same lambda object.
            if (dayChanged || semanticsBlock == androidx.compose.runtime.r.a.a()) {
                semanticsBlock = (Function1<j1, Unit>) receiver -> dayLabelSemantics(columnDay, receiver);
                startedComposer.v(semanticsBlock);
            }
            // The semantics block is attached on top of the tagged modifier, and the text uses the
            // theme's label style.
            sd.h(label, androidx.compose.ui.semantics.a0.a(taggedModifier, (Function1) semanticsBlock), 0L, null, 0L,
                    null, null, null, 0L, null, androidx.compose.ui.text.style.j.h(textAlign), 0L, 0, false, 2, 0,
                    null, textStyle, startedComposer, 0, 24576, 113660);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            scope.a((nextComposer, force) -> redrawDayLabel(columnDay, finalModifier, changed, defaultMask,
                    nextComposer, force));
        }
    }

    /**
     * Writes the day's accessibility label, not its visible label, into the semantics receiver. It
     * returns Unit.INSTANCE so that it fits the Function1 stored by dayLabel.
     */
    public static final Unit dayLabelSemantics(ColumnDay columnDay, j1 receiver) {
        f1.g0(receiver, columnDay.getAccessibilityLabel());
        return Unit.INSTANCE;
    }
}
