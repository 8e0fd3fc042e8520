/*
 * Renders Salt-themed segments, one per SegmentUiState, and reports a tap by the segment's
 * position. SegmentedControlButton resolves its defaulted arguments and sets up the container. For
 * each segment it caches a click lambda bound to that index, then calls Segment with whether the
 * index equals selectedIndex. Segment picks its color and text style from the selected flag, adds
 * a badge only when a badge title is set, and labels its text through segmentSemantics. Both
 * composables fold their arguments into a dirty bit field and leave a restart lambda that
 * re-enters them through their Restart helper.
 */
package com.renmero.mobile.android.feature.carriers.ui.components;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.selection.d;
import androidx.compose.foundation.shape.f;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SegmentedControlButtons {
    /**
     * Restart entry for SegmentedControlButton: calls it again with the arguments captured by the
     * restart lambda. It passes changed | 1 through w3.a and keeps the original defaults, so
     * defaulted arguments are resolved afresh.
     */
    public static Unit segmentedControlButtonRestart(List segments, androidx.compose.ui.r modifier,
            Integer selectedIndex, Function1 onSegmentClick, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        SegmentedControlButton(segments, modifier, selectedIndex, onSegmentClick, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same role for Segment: the captured arguments go back in with changed | 1 passed through
     * w3.a and defaults unchanged.
     */
    public static Unit segmentRestart(boolean selected, SegmentUiState segment, androidx.compose.ui.r modifier,
            Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        Segment(selected, segment, modifier, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in changed are mask 6 for selected, 0x30 for segment, 0x180 for modifier and 0xc00 for
     * onClick. Bit 4 of defaults means modifier was not supplied, and r.M0 is used in its place.
     */
    public static final void Segment(boolean selected, SegmentUiState segment, androidx.compose.ui.r modifier,
            Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1885650116);
        // A slot of 0 in changed means the caller gave no verdict on that argument, so it is
        // checked here. It gets its high code (4, 32, 256 or 2048) when the check returns true and
        // its low code (2, 16, 128 or 1024) otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(segment) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r actualModifier;
        // A defaulted modifier has its slot forced to 0x180 without any check, because the passed
        // value is not used; r.M0 replaces it inside the body.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int finalDirty = (changed & 0xc00) == 0 ? dirty | (restartComposer.G(onClick) ? 2048 : 1024) : dirty;
        // 0x493 keeps bit 0 and the low bit of each of the four slots, and 1170 is 2 + 16 + 128 +
        // 1024. The first argument is false only when every slot holds its low code and bit 0 is
        // clear. For example, a selected check that returned true puts 4 in its slot, the masked
        // value becomes 1168, and the test is true. A forced 0x180 masks to 128, the same as a low
        // code.
        if (restartComposer.r((finalDirty & 0x493) != 1170, finalDirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1885650116, finalDirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.components.Segment (SegmentedControlButton.kt:64)");
            }
            androidx.compose.ui.r fillWidthModifier = a4.h(actualModifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r paddedModifier = e3.m(fillWidthModifier,
                    theme.getSpace(restartComposer, 6).getS());
            f shape = theme.getShapes(restartComposer, 6).getCircle6();
            long backgroundColor;
            // Selected segments take BackgroundPrimary and the rest BackgroundTertiary, which is
            // the same token SegmentedControlButton passes, with the shared Circle6 shape, for the
            // container behind them.
            if (selected) {
                restartComposer.X(366449639);
                backgroundColor = theme.getColors(restartComposer, 6).getBackgroundPrimary();
            } else {
                restartComposer.X(366450729);
                backgroundColor = theme.getColors(restartComposer, 6).getBackgroundTertiary();
            }
            restartComposer.R();
            androidx.compose.ui.r backgroundModifier = j.c(paddedModifier, backgroundColor, shape);
            // Without a test tag from the state, the tag is built from the title. A segment titled
            // Express gets SegmentedControlButton-Express, so two segments with equal titles and
            // no tag end up with the same tag.
            String testTag = segment.getTestTag();
            // selected and onClick both go to d.d, together with n.b.h(); onClick here is the
            // per-index lambda that SegmentedControlButton built for this segment.
            androidx.compose.ui.r boxModifier = d.d(
                    v6.a(backgroundModifier,
                            testTag == null ? "SegmentedControlButton-" + segment.getTitle() : testTag),
                    selected, false, n.j(n.b.h()), null, onClick, 10, null);
            c.a alignment = c.a_5;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.e(), false);
            int boxCompositeKey = Long.hashCode(m.b(restartComposer, 0));
            f0 boxLocalMap = restartComposer.t();
            androidx.compose.ui.r boxMaterialized = androidx.compose.ui.m.h(restartComposer, boxModifier);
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
            b6.g(boxUpdater, boxMeasurePolicy, node.m());
            b6.g(boxUpdater, boxLocalMap, node.o());
            b6.g(boxUpdater, boxCompositeKey, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxMaterialized, node.n());
            c.c_2 verticalAlignment = alignment.i();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.d(
                    e3.o(modifierCompanion, 0.0F, theme.getSpace(restartComposer, 6).getS(), 1, null), 0.0F, 1,
                    null);
            z0 rowMeasurePolicy = t3.b(k.a.j(), verticalAlignment, restartComposer, 48);
            int rowCompositeKey = Long.hashCode(m.b(restartComposer, 0));
            f0 rowLocalMap = restartComposer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocalMap, node.o());
            b6.g(rowUpdater, rowCompositeKey, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            // The badge is emitted only for a non-null badge title, with BadgeStyle.Primary and
            // the S spacing, before the title text in the same container. A null badge title emits
            // nothing in its place.
            String badgeTitle = segment.getBadgeTitle();
            if (badgeTitle == null) {
                restartComposer.X(-674682246);
                restartComposer.R();
            } else {
                restartComposer.X(-674682245);
                androidx.compose.ui.r badgeModifier = e3.o(modifierCompanion,
                        theme.getSpace(restartComposer, 6).getS(), 0.0F, 2, null);
                SaltBadge.SaltBadge(badgeTitle, BadgeStyle.Primary, badgeModifier, null, false, restartComposer, 48,
                        24);
                restartComposer.R();
            }
            // The semantics lambda captures segment, so it is rebuilt when the segment slot holds
            // its high code 32, meaning the check on segment returned true. With 16, the stored
            // lambda is reused unless the stored value is the r.a_5.a() marker.
            int segmentChanged = (finalDirty & 0x70) == 32 ? 1 : 0;
            Object semanticsBlock = restartComposer.E();
            if (segmentChanged != 0 || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> segmentSemantics(segment, (j1) receiver);
                restartComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r textModifier = a0.d(modifierCompanion, false, (Function1) semanticsBlock, 1, null);
            int textAlign = androidx.compose.ui.text.style.j.b.f();
            j4 textStyle;
            // Selected segments use TextBodyBold and the others TextBody. The title goes to sd.h
            // with textModifier, so its semantics come from segmentSemantics.
            if (selected) {
                restartComposer.X(-674174062);
                textStyle = theme.getTypography(restartComposer, 6).getTextBodyBold();
                restartComposer.R();
            } else {
                restartComposer.X(-674094733);
                textStyle = theme.getTypography(restartComposer, 6).getTextBody();
                restartComposer.R();
            }
            sd.h(segment.getTitle(), textModifier, 0L, null, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.j.h(textAlign), 0L, 0, false, 0, 0, null, textStyle,
                    restartComposer, 0, 0, 130044);
            restartComposer.x();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The restart lambda keeps the caller's changed and defaults rather than finalDirty, so
        // slots the caller left at 0 are checked again on rerun. actualModifier is copied into
        // finalModifier because a lambda may capture only effectively final locals.
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            scope.a((nextComposer, force) -> segmentRestart(selected, segment, finalModifier, onClick, changed,
                    defaults, nextComposer, (Integer) force));
        }
    }

    /**
     * Body of the semantics lambda built in Segment; the chosen label goes to f1.g0 with the
     * receiver. For example, with no accessibility title and the title Express, it passes Express.
     */
    public static final Unit segmentSemantics(SegmentUiState segment, j1 receiver) {
        // Falls back to the visible title when no accessibility title is set
        String accessibilityTitle = segment.getAccessibilityTitle();
        f1.g0(receiver, accessibilityTitle == null ? segment.getTitle() : accessibilityTitle);
        return Unit.INSTANCE;
    }

    /**
     * Slots in changed are 6 for segments, 0x30 for modifier, 0x180 for selectedIndex and 0xc00
     * for onSegmentClick. Bits 2, 4 and 8 of defaults mark modifier, selectedIndex and
     * onSegmentClick as not supplied. segments has no default bit and must always be given.
     */
    public static final void SegmentedControlButton(List segments, androidx.compose.ui.r modifier,
            Integer selectedIndex, Function1 onSegmentClick, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1637246346);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(segments) : restartComposer.G(segments)) ? 4 : 2)
                    | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int selectedIndexDefault = defaults & 4;
        Integer actualSelectedIndex;
        // A defaulted selectedIndex has its slot forced to 0x180 and later becomes null, which
        // leaves every segment unselected.
        if (selectedIndexDefault != 0) {
            dirty |= 0x180;
            actualSelectedIndex = selectedIndex;
        } else if ((changed & 0x180) == 0) {
            actualSelectedIndex = selectedIndex;
            dirty |= restartComposer.W(selectedIndex) ? 256 : 128;
        } else {
            actualSelectedIndex = selectedIndex;
        }
        int onSegmentClickDefault = defaults & 8;
        Function1 actualOnSegmentClick;
        if (onSegmentClickDefault != 0) {
            dirty |= 0xc00;
            actualOnSegmentClick = onSegmentClick;
        } else if ((changed & 0xc00) == 0) {
            actualOnSegmentClick = onSegmentClick;
            dirty |= restartComposer.G(onSegmentClick) ? 2048 : 1024;
        } else {
            actualOnSegmentClick = onSegmentClick;
        }
        // This is the same test as in Segment, over the slots of segments, modifier, selectedIndex
        // and onSegmentClick. A masked value of 1170 with bit 0 clear means every slot holds its
        // low code, and a forced default slot counts as low.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (selectedIndexDefault != 0) {
                actualSelectedIndex = null;
            }
            // A defaulted handler is the do-nothing defaultOnSegmentClick, created once and reused
            // on later runs. It is rebuilt only when the stored value equals the r.a_5.a() marker.
            if (onSegmentClickDefault != 0) {
                Object defaultClick = restartComposer.E();
                if (defaultClick == androidx.compose.runtime.r.a_5.a()) {
                    defaultClick = (Function1) clickedIndex -> defaultOnSegmentClick((int) clickedIndex);
                    restartComposer.v(defaultClick);
                }
                actualOnSegmentClick = (Function1) defaultClick;
            }
            if (t.j()) {
                t.m(-1637246346, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.components.SegmentedControlButton (SegmentedControlButton.kt:36)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            f shape = theme.getShapes(restartComposer, 6).getCircle6();
            androidx.compose.ui.r rowModifier = e2.a(
                    a4.h(j.c(actualModifier, theme.getColors(restartComposer, 6).getBackgroundTertiary(), shape),
                            0.0F, 1, null),
                    g2.Min);
            z0 rowMeasurePolicy = t3.b(k.a.j(), c.a_5.l(), restartComposer, 0);
            int rowCompositeKey = Long.hashCode(m.b(restartComposer, 0));
            f0 rowLocalMap = restartComposer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocalMap, node.o());
            b6.g(rowUpdater, rowCompositeKey, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            x3 rowScope = x3.a_5;
            restartComposer.X(232215382);
            int index = 0;
            for (Object item : segments) {
                int nextIndex = index + 1;
                // index only goes negative after wrapping past Integer.MAX_VALUE elements, and
                // then Kotlin's throwIndexOverflow throws rather than passing a negative position
                // on.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SegmentUiState segment = (SegmentUiState) item;
                // With selectedIndex 1 and three segments, only the second is selected. A null
                // index, or one outside 0..2 such as 5, selects none, since no bounds check is
                // made.
                boolean isSelected = actualSelectedIndex != null && index == actualSelectedIndex.intValue();
                androidx.compose.ui.r segmentModifier = androidx.compose.foundation.layout.w3.c(rowScope,
                        androidx.compose.ui.r.M0, 1.0F, false, 2, null);
                // (dirty & 0x1c00) == 2048 holds only when the onSegmentClick slot has its high
                // code. The non-short-circuit | makes c(index) run for every segment, even when
                // the first test is already true.
                boolean clickChanged = (dirty & 0x1c00) == 2048 | restartComposer.c(index);
                Object onClick = restartComposer.E();
                if (clickChanged || onClick == androidx.compose.runtime.r.a_5.a()) {
                    // The handler and index are copied into locals on each iteration because the
                    // lambda may capture only effectively final values. The third segment's lambda
                    // therefore always calls the handler with 2.
                    Function1 clickHandler = actualOnSegmentClick;
                    int clickedIndex = index;
                    onClick = (Function0) () -> onSegmentClicked(clickHandler, clickedIndex);
                    restartComposer.v(onClick);
                }
                // Segment gets changed 0 and defaults 0, so it checks all four of its arguments
                // itself and always uses segmentModifier.
                Segment(isSelected, segment, segmentModifier, (Function0) onClick, restartComposer, 0, 0);
                index = nextIndex;
            }
            restartComposer.R();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            Integer finalSelectedIndex = actualSelectedIndex;
            Function1 finalOnSegmentClick = actualOnSegmentClick;
            // The rerun gets the resolved modifier, index and handler with the original changed
            // and defaults, so defaulted arguments are replaced again in the body.
            scope.a((nextComposer, force) -> segmentedControlButtonRestart(segments, finalModifier,
                    finalSelectedIndex, finalOnSegmentClick, changed, defaults,
                    nextComposer, (Integer) force));
        }
    }

    /**
     * Handler used when none is supplied; it ignores the index and returns Unit.
     */
    public static final Unit defaultOnSegmentClick(int index) {
        return Unit.INSTANCE;
    }

    /**
     * Forwards the tapped position to the caller's handler, boxing the int to an Integer for
     * Function1.
     */
    public static final Unit onSegmentClicked(Function1 onSegmentClick, int index) {
        onSegmentClick.invoke(index);
        return Unit.INSTANCE;
    }
}
