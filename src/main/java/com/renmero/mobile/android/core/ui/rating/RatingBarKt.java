/*
 * Renders a rating as a series of star icons with the Compose runtime. ratingBar resolves
 * defaulted parameters, picks a tint from SaltTheme and builds tinted filled and empty vector
 * painters once. It then emits one star per unit of the style's maximum rating, each with a filled
 * fraction derived from rating. star caches a square size and a draw lambda in the composer, and
 * drawStar paints the empty icon and then a clipped filled icon. When a rating callback is
 * present, each star becomes clickable, reports its 1-based position and gets labels from string
 * resources, while the two *Recompose methods let restart scopes re-run the composables with their
 * original arguments.
 */
package com.renmero.mobile.android.core.ui.rating;

import androidx.compose.foundation.b0;
import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.u1;
import androidx.compose.ui.graphics.vector.a1;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.res.i;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ComposeUtils;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members: the shared default style, the two composables, their restart helpers
 * and the lambda bodies they cache.
 */
public abstract class RatingBarKt {
    /**
     * Shared default used whenever ratingBar's style argument is defaulted: the filled and empty
     * star drawables, a 16 dp star size and five stars.
     */
    public static final RatingBarTheme defaultStyle = new RatingBarTheme(DrawableIds.ratingStarFilled, DrawableIds.ratingStarEmpty, h.g(16.0F), 5, null);

    /**
     * Target of star's restart scope; forwards the captured arguments and sets the low bit of the
     * original changed mask, which star later reads as dirty & 1 in its skip test.
     */
    public static Unit starRecompose(a1 filledPainter, a1 emptyPainter, float sizePx, boolean isLtr, r modifier, float ratio,
            int changed, androidx.compose.runtime.r composer, int force) {
        star(filledPainter, emptyPainter, sizePx, isLtr, modifier, ratio, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit ratingBarRecompose(r modifier, float rating, RatingBarTheme style,
            Function1<? super Float, Unit> onRatingChange, boolean useAlternateColor, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        // The original defaults mask is passed through unchanged, so defaulted parameters are
        // resolved again on every restart.
        ratingBar(modifier, rating, style, onRatingChange, useAlternateColor, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // The "changed"/"dirty" bit masks follow the Compose compiler's parameter-change encoding.
    public static final void ratingBar(r modifier, float rating, RatingBarTheme style,
            Function1<? super Float, Unit> onRatingChange, boolean useAlternateColor, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        // dirty starts as the caller's mask and gains one 3-bit slot per parameter: modifier 0x6,
        // rating 0x30, style 0x180, callback 0xc00, useAlternateColor 0x6000.
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(2053374831);
        // Bits of defaults mark omitted arguments: 1 modifier, 4 style, 8 callback, 0x10 color;
        // rating has no default bit and is always compared.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter fills its whole slot, so it is never compared against the
            // composer.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            // When the caller gave no information, the value is compared: 4 means changed, 2 means
            // same; later slots use the same pattern shifted left.
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.b(rating) ? 32 : 16;
        }
        int styleDefault = defaults & 4;
        RatingBarTheme currentStyle;
        if (styleDefault != 0) {
            dirty |= 0x180;
            currentStyle = style;
        } else if ((changed & 0x180) == 0) {
            currentStyle = style;
            dirty |= group.W(style) ? 256 : 128;
        } else {
            currentStyle = style;
        }
        int callbackDefault = defaults & 8;
        Function1<? super Float, Unit> currentCallback;
        if (callbackDefault != 0) {
            dirty |= 0xc00;
            currentCallback = onRatingChange;
        } else if ((changed & 0xc00) == 0) {
            currentCallback = onRatingChange;
            dirty |= group.G(onRatingChange) ? 2048 : 1024;
        } else {
            currentCallback = onRatingChange;
        }
        int colorDefault = defaults & 0x10;
        if (colorDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= group.a(useAlternateColor) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the "same" bit of each of the five slots; the result equals 9362
        // only when all five report unchanged and bit 0 is clear, and only then is the body
        // skipped.
        if (group.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // Defaults are substituted only when the body runs, so the restart lambda captures
            // resolved values.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (styleDefault != 0) {
                currentStyle = defaultStyle;
            }
            if (callbackDefault != 0) {
                currentCallback = null;
            }
            if (colorDefault != 0) {
                useAlternateColor = false;
            }
            if (t.j()) {
                t.m(2053374831, dirty, -1, "com.renmero.mobile.android.core.ui.rating.RatingBar (RatingBar.kt:57)");
            }
            e.b vectorCompanion = e.k;
            e filledVector = i.b(vectorCompanion, currentStyle.getFilledRating(), group, 6);
            e emptyVector = i.b(vectorCompanion, currentStyle.getEmptyRating(), group, 6);
            long color;
            // The tint is chosen once and applied to both painters, so filled and empty stars
            // share one color.
            if (useAlternateColor) {
                group.X(1903236702);
                color = SaltTheme.INSTANCE.getColors(group, 6).getAlternateIconColor();
            } else {
                group.X(1903237914);
                color = SaltTheme.INSTANCE.getColors(group, 6).getIconColor();
            }
            group.R();
            // Both painters are built before the loop and reused for every star.
            a1 filledPainter = ComposeUtils.rememberVectorPainter(filledVector, color, group, 0);
            a1 emptyPainter = ComposeUtils.rememberVectorPainter(emptyVector, color, group, 0);
            // Any direction other than Ltr counts as right-to-left in drawStar.
            boolean isLtr = group.p(y4.V()) == androidx.compose.ui.unit.t.Ltr;
            // Converts the style's dp size through the composition's current density value; star
            // caches a square size built from this number.
            float starSizePx = ((d) group.p(y4.P())).Z1(currentStyle.getStarSizeDp());
            z0 rowMeasurePolicy = t3.b(k.a.j(), c.a_5.l(), group, 0);
            int compositeKeyHash = Long.hashCode(m.b(group, 0));
            f0 localMap = group.t();
            r materializedModifier = androidx.compose.ui.m.h(group, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r updater = b6.c(group);
            b6.g(updater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            group.X(-1937202296);
            // Star count comes from the style, not from rating, so a rating above maxRating simply
            // shows all stars full.
            int maxRating = currentStyle.getMaxRating();
            for (int index = 0; index < maxRating; index++) {
                // Portion of this star that is filled, clamped to 0..1.
                float remaining = rating - index;
                // Example with rating 3.4 and five stars: indexes 0 to 2 give 1, index 3 gives
                // about 0.4, index 4 gives 0; a NaN rating stays NaN here and makes star throw.
                float ratio = 1.0F;
                if (!(remaining >= 1.0F)) {
                    ratio = remaining <= 0.0F ? 0.0F : remaining;
                }
                // Label arguments are 1-based, so the first star is described with 1.
                final String starLabel = androidx.compose.ui.res.h.d(ResourceIds.ratingStarDescription, new Object[]{index + 1}, group, 0);
                String ratingLabel;
                // The value label truncates the rating, so 3.9 reads as 3; ratings of zero or
                // below get an empty string.
                if (rating > 0.0F) {
                    group.X(311741772);
                    ratingLabel = androidx.compose.ui.res.h.d(ResourceIds.ratingValueDescription, new Object[]{(int) rating}, group, 0);
                    group.R();
                } else {
                    group.X(311928485);
                    group.R();
                    ratingLabel = "";
                }
                group.X(-1937170080);
                r starModifier = a4.v(a4.i(r.M0, currentStyle.getStarSizeDp()), currentStyle.getStarSizeDp());
                // Without a callback a star gets only the size modifier: no click handling and no
                // semantics labels.
                if (currentCallback != null) {
                    group.X(393342913);
                    // The cached click lambda is rebuilt when the callback's dirty slot equals
                    // 2048 (changed) or the loop index differs from the value the group recorded.
                    boolean clickChanged = (dirty & 0x1c00) == 2048 | group.c(index);
                    Object onClick = group.E();
                    if (clickChanged || onClick == androidx.compose.runtime.r.a_5.a()) {
                        Function1<? super Float, Unit> callback = currentCallback;
                        int starIndex = index;
                        // Copies into effectively final locals so the lambda captures this
                        // iteration's callback and index.
                        onClick = (Function0<Unit>) () -> onStarClick(callback, starIndex);
                        group.v(onClick);
                    }
                    r clickableModifier = g0.o(starModifier, false, null, null, null, (Function0) onClick, 15, null);
                    // The semantics lambda is rebuilt only when either label string changes.
                    boolean labelsChanged = group.W(starLabel) | group.W(ratingLabel);
                    Object semantics = group.E();
                    if (labelsChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                        String stateLabel = ratingLabel;
                        semantics = (Function1<j1, Unit>) receiver -> applyStarSemantics(starLabel, stateLabel, receiver);
                        group.v(semantics);
                    }
                    // Semantics are layered on top of the clickable modifier and replace
                    // starModifier for this star.
                    starModifier = a0.d(clickableModifier, false, (Function1) semantics, 1, null);
                    group.R();
                } else {
                    group.X(393766001);
                    group.R();
                }
                group.R();
                // The same value is written into star's first two slots; shifting by 3 moves it
                // from the filledPainter slot to the emptyPainter slot, and star reads bits 8 and
                // 0x40 to choose how it compares each painter.
                int painterStability = a1.o;
                star(filledPainter, emptyPainter, starSizePx, isLtr, starModifier, ratio, group, painterStability | painterStability << 3);
            }
            group.R();
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // A restart scope exists only when the composition registered one; its lambda re-invokes
        // ratingBar through ratingBarRecompose.
        androidx.compose.runtime.s4 scope = group.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            RatingBarTheme finalStyle = currentStyle;
            Function1<? super Float, Unit> finalCallback = currentCallback;
            boolean finalUseAlternateColor = useAlternateColor;
            // Captures the original changed and defaults rather than dirty, so the next run redoes
            // its own comparisons.
            scope.a((nextComposer, force) -> ratingBarRecompose(finalModifier, rating, finalStyle, finalCallback,
                    finalUseAlternateColor, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Reports the tapped star's 1-based position as a float: tapping index 2 sends 3.0.
     */
    public static final Unit onStarClick(Function1<? super Float, Unit> onRatingChange, int index) {
        onRatingChange.invoke((float) (index + 1));
        return Unit.INSTANCE;
    }

    /**
     * Applies the per-star label first and the overall rating label second to the semantics
     * receiver.
     */
    public static final Unit applyStarSemantics(String starLabel, String stateLabel, j1 receiver) {
        f1.g0(receiver, starLabel);
        f1.A0(receiver, stateLabel);
        return Unit.INSTANCE;
    }

    /**
     * Draws one star in a box of the given modifier; slots are filledPainter 0x6, emptyPainter
     * 0x30, sizePx 0x180, isLtr 0xc00, modifier 0x6000, ratio 0x30000.
     */
    public static final void star(a1 filledPainter, a1 emptyPainter, float sizePx, boolean isLtr, r modifier, float ratio,
            androidx.compose.runtime.r composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(-248774523);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.W(filledPainter) : group.G(filledPainter)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? group.W(emptyPainter) : group.G(emptyPainter)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.b(sizePx) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.a(isLtr) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.W(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= group.b(ratio) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the six "same" bits; 74898 (0x12492) means all six unchanged
        // with bit 0 clear, the only case that skips.
        if (group.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (t.j()) {
                t.m(-248774523, dirty, -1, "com.renmero.mobile.android.core.ui.rating.Star (RatingBar.kt:126)");
            }
            // The range check runs only when the body composes, so a skipped call never validates
            // ratio; NaN fails both comparisons and is rejected.
            if (!(0.0F <= ratio) || !(ratio <= 1.0F)) {
                throw new IllegalArgumentException("Ratio should be in a range 0..1");
            }
            // 256 in the sizePx slot means changed, which forces a new cached size even if the
            // group already holds one.
            boolean sizeChanged = (dirty & 0x380) == 256;
            Object cachedSize = group.E();
            if (sizeChanged || cachedSize == androidx.compose.runtime.r.a_5.a()) {
                // Square size with width and height both equal to sizePx.
                cachedSize = androidx.compose.ui.geometry.k.c(androidx.compose.ui.geometry.k.d((long) Float.floatToRawIntBits(sizePx)
                        << 32 | Float.floatToRawIntBits(sizePx) & 0xffffffffL));
                // The size is cached as a boxed value in the group and unwrapped below on every
                // run.
                group.v(cachedSize);
            }
            // size is the packed form: width in the high 32 bits and height in the low 32, both
            // sizePx, so 42 px yields two halves holding the float bits of 42.
            final long size = ((androidx.compose.ui.geometry.k) cachedSize).p();
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(group, 0));
            f0 localMap = group.t();
            r materializedModifier = androidx.compose.ui.m.h(group, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r updater = b6.c(group);
            b6.g(updater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            r canvasModifier = a4.f(r.M0, 0.0F, 1, null);
            // The draw lambda captures ratio, both painters, size and isLtr, and is rebuilt when
            // any of them is reported changed or, for the painters and size, differs from what the
            // group recorded.
            boolean drawChanged = (0x70000 & dirty) == 131072
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && group.G(emptyPainter)) | group.d(size)
                    | (dirty & 0x1c00) == 2048 | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && group.G(filledPainter));
            Object onDraw = group.E();
            if (drawChanged || onDraw == androidx.compose.runtime.r.a_5.a()) {
                Function1<androidx.compose.ui.graphics.drawscope.f, Unit> drawBlock =
                        drawScope -> drawStar(ratio, emptyPainter, isLtr, size, filledPainter, drawScope);
                group.v(drawBlock);
                onDraw = drawBlock;
            }
            // The canvas modifier and the cached draw lambda go to b0.b, so redraws reuse the
            // lambda until one of its inputs changes.
            b0.b(canvasModifier, (Function1) onDraw, group, 6);
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // Restarts re-enter through starRecompose with the original changed mask.
        androidx.compose.runtime.s4 scope = group.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> starRecompose(filledPainter, emptyPainter, sizePx, isLtr, modifier, ratio,
                    changed, nextComposer, force));
        }
    }

    // Draws the empty star, then the filled star clipped to the filled fraction (mirrored for RTL).
    public static final Unit drawStar(float ratio, a1 emptyPainter, boolean isLtr, long size, a1 filledPainter,
            androidx.compose.ui.graphics.drawscope.f drawScope) {
        // Width comes from the high 32 bits of the draw area, the same packing used for size.
        float width = Float.intBitsToFloat((int) (drawScope.a() >> 32));
        float filledWidth = width * ratio;
        // A full star skips the empty icon, since the filled icon would cover it entirely.
        if (ratio < 1.0F) {
            androidx.compose.ui.graphics.painter.d.k(emptyPainter, drawScope, size, 0.0F, null, 6, null);
        }
        float start = 0.0F;
        // An empty star (ratio 0) skips the clip and the filled icon.
        if (ratio > 0.0F) {
            // Example with width 40 and ratio 0.25: left-to-right clips 0 to 10, otherwise 30 to
            // 40, so the fill grows from the leading edge.
            float left = !isLtr ? width - filledWidth : start;
            float right = !isLtr ? Float.intBitsToFloat((int) (drawScope.a() >> 32)) : filledWidth;
            float height = Float.intBitsToFloat((int) (drawScope.a() & 0xffffffffL));
            int clipOp = u1.a.b();
            androidx.compose.ui.graphics.drawscope.d drawContext = drawScope.d2();
            long previousSize = drawContext.a();
            // The clip is applied between these paired calls on the draw context; the finally
            // block undoes them and restores the saved size even if the painter throws.
            drawContext.f().s();
            try {
                drawContext.d().c(left, 0.0F, right, height, clipOp);
                // The painter draws at the cached size, not the canvas size, so the icon keeps the
                // style's dimensions.
                androidx.compose.ui.graphics.painter.d.k(filledPainter, drawScope, size, 0.0F, null, 6, null);
            } finally {
                drawContext.f().j();
                drawContext.g(previousSize);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the single shared instance, not a copy.
     */
    public static final RatingBarTheme getDefaultStyle() {
        return defaultStyle;
    }
}
