/*
 * Measures carousel items off screen in batches to find the tallest one, and sizes the visible
 * content from that height. CarouselItemHeightContainer composes its probing slot only until the
 * shared CarouselItemHeightState reports every item measured, and composes its footer slot every
 * time. probeItemHeights composes up to eight unmeasured items inside a layout that reports zero
 * size. It records their greatest height into the state, and the next run starts from the advanced
 * count. heightProbeModifier and maxHeightModifier read whatever height has been recorded when
 * their measure pass runs.
 */
package com.renmero.mobile.android.core.ui.carousel;

import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.a1;
import androidx.compose.ui.layout.b1;
import androidx.compose.ui.layout.g2;
import androidx.compose.ui.layout.q0;
import androidx.compose.ui.layout.x;
import androidx.compose.ui.layout.y0;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.unit.b;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class CarouselItemHeightProber {
    /**
     * Example for the clamp below: a recorded height of 200 and a converted spacing of 16 give
     * 216. With incoming bounds 0..300 the result stays 216, with 250..300 it rises to 250, and
     * with 0..180 it drops to 180.
     */
    public static a1 measureWithSpacing(final CarouselItemHeightState state, float spacing, b1 scope, y0 measurable, b constraints) {
        scope.getClass();
        measurable.getClass();
        // Fix the height to the tallest measured item plus spacing, within the incoming bounds
        final int spaceHeight = RangesKt.coerceIn(state.getHeight() + scope.O0(spacing), b.m(constraints.r()), b.k(constraints.r()));
        // Passes spaceHeight for both height values, which pins the child to the clamped height;
        // the other constraint values come from the incoming ones.
        final g2 probe = measurable.h0(b.d(constraints.r(), 0, 0, spaceHeight, spaceHeight, 3, null));
        // The layout takes the child's own reported size and places it at the origin through
        // measureWithSpacing$lambda$1.
        return b1.Q0(scope, probe.I0(), probe.x0(), null, placementScope -> measureWithSpacing$lambda$1(probe, placementScope), 4, null);
    }

    /**
     * Restart entry registered by probeItemHeights when it returns early on a complete state; it
     * ignores the flags it receives and calls probeItemHeights again with the original changed
     * bits plus bit 1.
     */
    public static Unit updateProber(CarouselItemHeightState state, float spacing, kotlin.jvm.functions.Function3 content, int changed, r composer, int flags) {
        probeItemHeights(state, spacing, content, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Example: with incoming min 0 and max 500, a recorded height of 200 gives 200 and 800 is
     * capped to 500; with incoming min 300, a recorded 200 is raised to 300, and a recorded 0
     * yields the incoming minimum.
     */
    public static a1 measureMaxHeight(CarouselItemHeightState state, b1 scope, y0 measurable, b constraints) {
        scope.getClass();
        measurable.getClass();
        // Minimum height becomes the tallest measured item, capped by the maximum height
        int maxH = Math.max(b.m(constraints.r()), RangesKt.coerceAtMost(state.getHeight(), b.k(constraints.r())));
        final g2 probe = measurable.h0(b.d(constraints.r(), 0, 0, maxH, 0, 11, null));
        return b1.Q0(scope, probe.I0(), probe.x0(), null, placementScope -> placeMaxHeightProbe(probe, placementScope), 4, null);
    }

    /**
     * Same re-entry as updateProber, but registered at the end of probeItemHeights when it does
     * not return early.
     */
    public static Unit updateProberCopy(CarouselItemHeightState state, float spacing, kotlin.jvm.functions.Function3 content, int changed, r composer, int flags) {
        probeItemHeights(state, spacing, content, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for CarouselItemHeightContainer; it passes the original changed and
     * defaultFlags, so an omitted modifier is substituted again on each restart.
     */
    public static Unit updateItemHeightContainer(CarouselItemHeightState state, androidx.compose.ui.r modifier, Function2 content, Function2 footer, int changed, int defaultFlags, r composer, int flags) {
        CarouselItemHeightContainer(state, modifier, content, footer, composer, w3.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Box whose first slot is composed only while item heights are still being measured;
     * the second slot is always composed.
     */
    public static final void CarouselItemHeightContainer(final CarouselItemHeightState state, androidx.compose.ui.r modifier, final Function2 content, final Function2 footer, r parentComposer, final int changed, final int defaultFlags) {
        int dirty;
        state.getClass();
        content.getClass();
        footer.getClass();
        r composer = parentComposer.h(97592258);
        // Each parameter owns a bit group in dirty: state 6, modifier 48, content 384, footer
        // 3072. A group the caller already filled is kept; otherwise the composer is asked about
        // that argument and the group gets its high or low value, for state 4 or 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaultFlags marks the modifier as omitted, so its group is set to 48 here and
        // the argument is swapped for M0 below.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(content) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(footer) ? 2048 : 1024;
        }
        // The first argument is false only when every group holds its low value and bit 1 is
        // clear, since 1170 is 2+16+128+1024 and 1171 adds bit 1. When r returns false the body is
        // skipped and N() is called instead.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if ((defaultFlags & 2) != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(97592258, dirty, -1, "com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightContainer (CarouselItemHeightProber.kt:31)");
            }
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 compLocalMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 factory = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, compLocalMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materialized, uiNode.n());
            z boxScope = z.a;
            // Once every item is measured the probing content leaves the composition; the complete
            // branch still opens and closes its own empty group under a different key, so the two
            // branches stay distinct.
            if (!state.isComplete()) {
                composer.X(-1318581915);
                // Shifting by 6 moves content's group into the lowest group for its own call, so a
                // group value of 256 becomes 4.
                content.invoke(composer, (dirty >> 6) & 14);
                composer.R();
            } else {
                composer.X(-1318550202);
                composer.R();
            }
            // Footer's group sits 9 bits up, so 2048 becomes 4; the footer is composed whether or
            // not probing is complete.
            footer.invoke(composer, (dirty >> 9) & 14);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures this possibly replaced modifier together with the original
        // changed and defaultFlags values.
        final androidx.compose.ui.r finalModifier = modifier;
        s4 scopeUpdate = composer.l();
        if (scopeUpdate != null) {
            scopeUpdate.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object flags) {
                    return CarouselItemHeightProber.updateItemHeightContainer(
                        state, 
                        finalModifier, 
                        content, 
                        footer, 
                        changed, 
                        defaultFlags, 
                        (r) nextComposer, 
                        ((Integer) flags).intValue()
                    );
                }
            });
        }
    }

    /**
     * Composes the next batch of unmeasured items in a zero-size layout and records the tallest one.
     */
    public static final void probeItemHeights(final CarouselItemHeightState state, final float spacing, final kotlin.jvm.functions.Function3 content, r parentComposer, final int changed) {
        int dirty;
        state.getClass();
        content.getClass();
        r composer = parentComposer.h(-1972399160);
        // Bit groups here are state 6, spacing 48 and content 384; in the check below, 146 is the
        // low value of all three (2+16+128) and 147 adds bit 1.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(state) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.b(spacing) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(content) ? 256 : 128;
        }
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1972399160, dirty, -1, "com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightProber (CarouselItemHeightProber.kt:56)");
            }
            // A complete state composes nothing and returns early, but it still registers
            // updateProber so this function runs again on restart.
            if (state.isComplete()) {
                if (t.j()) {
                    t.l();
                }
                s4 scopeUpdate = composer.l();
                if (scopeUpdate != null) {
                    scopeUpdate.a(new Function2() {
                        @Override
                        public final Object invoke(Object nextComposer, Object flags) {
                            return CarouselItemHeightProber.updateProber(
                                state, 
                                spacing, 
                                content, 
                                changed, 
                                (r) nextComposer, 
                                ((Integer) flags).intValue()
                            );
                        }
                    });
                    return;
                }
                return;
            }
            // Window of up to eight next unmeasured indices; since the state is incomplete here,
            // the window holds at least one. Example: 20 items with 16 measured gives 16..19.
            final IntRange visibleRange = state.visibleRange(8);
            z0 probePolicy = new z0() {
                public static Unit placeNothing(g2.a placementScope) {
                    placementScope.getClass();
                    return Unit.INSTANCE;
                }

                @Override
                public a1 d(b1 measure, List measurables, long constraints) {
                    measure.getClass();
                    measurables.getClass();
                    long childConstraints = b.b.e(measure.O0(spacing));
                    int height = 0;
                    Iterator it = measurables.iterator();
                    while (it.hasNext()) {
                        height = Math.max(height, ((y0) it.next()).h0(childConstraints).x0());
                    }
                    state.recordMeasurement(visibleRange, height);
                    // The probe reports a 0 by 0 size and places none of its children, so the
                    // batch is measured but never shown.
                    return b1.Q0(measure, 0, 0, null, placementScope -> placeNothing(placementScope), 4, null);
                }

                // All four intrinsic queries answer 0, matching the zero size that measure
                // reports.
                @Override
                public int e(x xVar, List measurables, int height) {
                    xVar.getClass();
                    measurables.getClass();
                    return 0;
                }

                @Override
                public int g(x xVar, List measurables, int height) {
                    xVar.getClass();
                    measurables.getClass();
                    return 0;
                }

                @Override
                public int i(x xVar, List measurables, int height) {
                    xVar.getClass();
                    measurables.getClass();
                    return 0;
                }

                @Override
                public int j(x xVar, List measurables, int height) {
                    xVar.getClass();
                    measurables.getClass();
                    return 0;
                }
            };
            androidx.compose.ui.r hiddenProberModifier = androidx.compose.ui.r.M0;
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 compLocalMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, hiddenProberModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 factory = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, probePolicy, uiNode.m());
            b6.g(updater, compLocalMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materialized, uiNode.n());
            composer.X(628151238);
            int first = visibleRange.getFirst();
            int last = visibleRange.getLast();
            // Composes content once per index from first to last inclusive; the break on equality
            // stops the loop without stepping past last.
            if (first <= last) {
                while (true) {
                    // content takes the index first, so its composer bits are shifted down by 3
                    // into the second group; a group value of 256 becomes 32.
                    content.invoke(Integer.valueOf(first), composer, (dirty >> 3) & 112);
                    if (first == last) {
                        break;
                    } else {
                        first++;
                    }
                }
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Reached when the body ran or was skipped, but never after the early return on a complete
        // state.
        s4 scopeUpdate2 = composer.l();
        if (scopeUpdate2 != null) {
            scopeUpdate2.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object flags) {
                    return CarouselItemHeightProber.updateProberCopy(
                        state, 
                        spacing, 
                        content, 
                        changed, 
                        (r) nextComposer, 
                        ((Integer) flags).intValue()
                    );
                }
            });
        }
    }

    /**
     * Chains onto modifier a block that forwards each measure pass to measureWithSpacing with the
     * captured state and spacing, so the height is read at measure time.
     */
    public static final androidx.compose.ui.r heightProbeModifier(androidx.compose.ui.r modifier, final CarouselItemHeightState state, final float spacing) {
        modifier.getClass();
        state.getClass();
        return q0.a(modifier, new kotlin.jvm.functions.Function3() {
            @Override
            public final Object invoke(Object scope, Object measurable, Object constraints) {
                return measureWithSpacing(state, spacing, (b1) scope, (y0) measurable, (b) constraints);
            }
        });
    }

    /**
     * Places the single child at the origin; placeMaxHeightProbe has the same body.
     */
    public static final Unit measureWithSpacing$lambda$1(g2 probe, g2.a placementScope) {
        placementScope.getClass();
        g2.a.L(placementScope, probe, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as heightProbeModifier without spacing, forwarding each measure pass to
     * measureMaxHeight.
     */
    public static final androidx.compose.ui.r maxHeightModifier(androidx.compose.ui.r modifier, final CarouselItemHeightState state) {
        modifier.getClass();
        state.getClass();
        return q0.a(modifier, new kotlin.jvm.functions.Function3() {
            @Override
            public final Object invoke(Object scope, Object measurable, Object constraints) {
                return measureMaxHeight(state, (b1) scope, (y0) measurable, (b) constraints);
            }
        });
    }

    public static final Unit placeMaxHeightProbe(g2 probe, g2.a placementScope) {
        placementScope.getClass();
        g2.a.L(placementScope, probe, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }
}
