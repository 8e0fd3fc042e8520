/*
 * Draws themed rounded container around caller content. SaltBox resolves defaulted arguments from
 * a bitmask. It picks double or unit spacing for padding, takes the theme corner shape, and uses
 * the container colour when highlighted or the background colour otherwise. It then hands e0.d the
 * theme content colour and a lambda that calls saltBoxContent. saltBoxContent builds the modifier
 * chain, attaches the shared no-op pointer handler, emits a layout node and invokes the content
 * with z.a. After each pass SaltBox registers a lambda calling saltBoxRestart, which re-enters
 * SaltBox with the same arguments.
 */
package com.renmero.mobile.android.salt.components.box;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.shape.f;
import androidx.compose.material3.l1;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.i1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SaltBoxKt {
    // Restart lambda: recomposes SaltBox with the captured arguments.
    public static Unit saltBoxRestart(r modifier, boolean largePadding, boolean highlighted, Function0 onClick, Function3 content,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // Bit 0 is set on changed before it goes through w3.a, while defaults passes through as
        // is, so defaulted parameters fall back to the same values again.
        SaltBox(modifier, largePadding, highlighted, onClick, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Content of SaltBox: lays out the content with the box's background, shape, click handler and padding.
    public static Unit saltBoxContent(r modifier, long backgroundColor, f shape, Function0 onClick, float padding,
            Function3 content, androidx.compose.runtime.r composer, int changed) {
        // The body runs when the low two bits of changed are not 2 (or as composer.r decides with
        // bit 0); otherwise only composer.N() runs.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1986214394, changed, -1,
                        "com.renmero.mobile.android.salt.components.box.SaltBox.<anonymous> (SaltBox.kt:51)");
            }
            // The caller modifier goes through j.c with the background colour and shape, then
            // draw.j.a with the same shape. k1 chains a g0.o step wrapping onClick only when
            // onClick is non-null, else r.M0. e3.m takes the result with the padding.
            r boxModifier = e3.m(androidx.compose.ui.draw.j.a(j.c(modifier, backgroundColor, shape), shape)
                    .k1(onClick != null ? g0.o(r.M0, false, null, null, null, onClick, 15, null) : r.M0), padding);
            Unit key = Unit.INSTANCE;
            // When E() returns the a_5.a() marker, the shared no-op handler is stored with v();
            // otherwise the stored object is cast and reused, so i1.c gets the same constant Unit
            // key and handler on every pass.
            Object handler = composer.E();
            if (handler == androidx.compose.runtime.r.a_5.a()) {
                handler = NoOpPointerInputHandler.INSTANCE;
                composer.v(handler);
            }
            r pointerModifier = i1.c(boxModifier, key, (PointerInputEventHandler) handler);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.o(), true);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, pointerModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            // m.d() is called when composer.k() is null; then, between J() and x(), f() decides
            // whether the node constructor is handed to M() or u() is called.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            // The updater receives, in order, the measure policy, the local map, the hash from
            // m.b, the node.j() step and the materialized modifier; content is invoked only after
            // all of them are set.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, hashCode, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            // Content gets z.a as its first argument and flags 6.
            content.invoke(z.a, composer, 6);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void SaltBox(r modifier, boolean largePadding, boolean highlighted, Function0 onClick, Function3 content,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r restartedComposer = composer.h(2012074694);
        // dirty packs one bit pair per parameter: 6 modifier, 48 largePadding, 384 highlighted,
        // 3072 onClick, 24576 content. A defaulted parameter sets its whole pair; otherwise, if
        // the caller left the pair empty, the composer check picks the upper bit (true) or lower
        // bit (false). Example: highlighted not defaulted, changed & 384 == 0, a(highlighted)
        // false adds 128.
        int dirty = changed;
        r currentModifier = modifier;
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartedComposer.W(currentModifier) ? 4 : 2;
        }
        int paddingDefault = defaults & 2;
        if (paddingDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartedComposer.a(largePadding) ? 32 : 16;
        }
        int highlightedDefault = defaults & 4;
        if (highlightedDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartedComposer.a(highlighted) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        Function0 currentOnClick = onClick;
        if (onClickDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartedComposer.G(onClick) ? 2048 : 1024;
        }
        // content has no defaults bit, so it is never replaced and is checked with G() unless the
        // caller already filled its pair.
        if ((changed & 24576) == 0) {
            dirty |= restartedComposer.G(content) ? 16384 : 8192;
        }
        // 9363 masks bit 0 plus each pair's lower bit; the first argument is false only when that
        // masked value is exactly 9362, meaning bit 0 is clear and every pair has its lower bit
        // set, so a defaulted pair (6) counts like 2. Example: a modifier pair of 4 makes it true.
        if (restartedComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            // Defaulted parameters fall back to r.M0, false, false and null.
            r resolvedModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            boolean resolvedLargePadding = paddingDefault != 0 ? false : largePadding;
            boolean resolvedHighlighted = highlightedDefault != 0 ? false : highlighted;
            Function0 resolvedOnClick = onClickDefault != 0 ? null : currentOnClick;
            if (t.j()) {
                t.m(2012074694, dirty, -1, "com.renmero.mobile.android.salt.components.box.SaltBox (SaltBox.kt:40)");
            }
            float padding;
            if (resolvedLargePadding) {
                // Each padding branch opens X with its own key, and the single R() below closes
                // whichever ran.
                restartedComposer.X(868505964);
                padding = SaltTheme.INSTANCE.getSpacing(restartedComposer, 6).getSpacingDouble();
            } else {
                restartedComposer.X(868506924);
                padding = SaltTheme.INSTANCE.getSpacing(restartedComposer, 6).getSpacingUnit();
            }
            restartedComposer.R();
            // The shape always comes from the theme corner shape cast to RoundedCornerShape;
            // highlighted boxes then take the theme container colour, others the theme background.
            f shape = f.of((androidx.compose.foundation.shape.RoundedCornerShape) SaltTheme.INSTANCE.getShapes(restartedComposer, 6).getCornerShape());
            long backgroundColor;
            if (resolvedHighlighted) {
                restartedComposer.X(1154005482);
                backgroundColor = SaltTheme.INSTANCE.getColors(restartedComposer, 6).getContainer();
                restartedComposer.R();
            } else {
                restartedComposer.X(1154060848);
                backgroundColor = SaltTheme.INSTANCE.getColors(restartedComposer, 6).getBackground();
                restartedComposer.R();
            }
            // e0.d receives the theme content colour, wrapped by v1.g and passed through l1.a().d.
            // It also receives a p.d lambda keyed -1986214394, the same key saltBoxContent
            // reports, which captures the resolved values and forwards the inner composer and
            // flags.
            e0.d(l1.a().d(v1.g(SaltTheme.INSTANCE.getColors(restartedComposer, 6).getContent())),
                    p.d(-1986214394, true,
                            (Function2) (innerComposer, innerChanged) -> saltBoxContent(resolvedModifier, backgroundColor,
                                    shape, resolvedOnClick, padding, content,
                                    (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged),
                            restartedComposer, 54),
                    restartedComposer, s3.i | 48);
            if (t.j()) {
                t.l();
            }
            // Writing the resolved values back makes the restart lambda capture the fallbacks
            // rather than the raw arguments; on the skip path the raw arguments are kept.
            currentOnClick = resolvedOnClick;
            highlighted = resolvedHighlighted;
            currentModifier = resolvedModifier;
            largePadding = resolvedLargePadding;
        } else {
            restartedComposer.N();
        }
        r restartModifier = currentModifier;
        boolean restartLargePadding = largePadding;
        boolean restartHighlighted = highlighted;
        Function0 restartOnClick = currentOnClick;
        // When l() returns a scope it gets a lambda calling saltBoxRestart with the captured
        // values and the original changed and defaults; a null scope registers nothing.
        s4 scope = restartedComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> saltBoxRestart(restartModifier, restartLargePadding, restartHighlighted,
                    restartOnClick, content, changed, defaults, nextComposer, (Integer) force));
        }
    }
}
