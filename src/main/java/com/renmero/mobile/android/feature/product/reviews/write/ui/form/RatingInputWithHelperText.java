/*
 * Draws the rating section of the review form: a column, padded and spaced by the theme's item
 * spacing, holding a formatted label, the rating input, an error line shown only while the error
 * flag is set, and a helper line. The rating and error flag come from the first RatingInputState
 * this composable received, and ratings picked in the input go back to that state through
 * updateRating. notifyWidthChanged reports a value from the input's parent bounds to
 * onWidthChanged. ratingInputWithHelperText uses the same flag-word and restart pattern as the
 * screen content, with one optional parameter, modifier.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.geometry.g;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.d0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.product.common.ui.RatingInputKt;
import com.renmero.mobile.android.feature.product.reviews.write.ui.RatingInputState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RatingInputWithHelperText {
    /**
     * Restart entry: sets bit 0 of the captured param, passes param2 unchanged so an omitted
     * modifier is defaulted again, and ignores param4.
     */
    public static Unit ratingInput(RatingInputState ratingInputState, Function1 onWidthChanged, androidx.compose.ui.r modifier, int param, int param2, androidx.compose.runtime.r composer, int param4) {
        ratingInputWithHelperText(ratingInputState, onWidthChanged, modifier, composer, w3.a(param | 1), param2);
        return Unit.INSTANCE;
    }

    public static final void ratingInputWithHelperText(final RatingInputState ratingInputState, final Function1 onWidthChanged, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int param, int param2) {
        int dirty;
        androidx.compose.runtime.r composer2 = composer.h(77495852);
        if ((param & 6) == 0) {
            dirty = (((param & 8) == 0 ? composer2.W(ratingInputState) : composer2.G(ratingInputState)) ? 4 : 2) | param;
        } else {
            dirty = param;
        }
        if ((param & 48) == 0) {
            dirty |= composer2.G(onWidthChanged) ? 32 : 16;
        }
        // Bit 4 of param2 marks modifier as not supplied. Its slot is then set to 384, both answer
        // bits, without asking the composer, and the body later replaces modifier with r.M0.
        if ((param2 & 4) != 0) {
            dirty |= 384;
        } else if ((param & 384) == 0) {
            dirty |= composer2.W(modifier) ? 256 : 128;
        }
        // 147 is bit 0 plus the low bit of each of the three slots (2, 16, 128), and 146 is those
        // three bits alone. The first argument to r is therefore false only when every slot has
        // its false-answer bit set and bit 0 is clear. An omitted modifier sets 384, which
        // includes 128, so it does not by itself make the check true.
        if (composer2.r((dirty & 147) != 146, dirty & 1)) {
            if ((param2 & 4) != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(77495852, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.write.ui.form.RatingInputWithHelperText (RatingInputWithHelperText.kt:26)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            k.f spacedArrangement = arrangement.r(saltTheme.getSpacing(composer2, 6).getItemSpacing());
            androidx.compose.ui.r paddedModifier = e3.o(modifier, saltTheme.getSpacing(composer2, 6).getItemSpacing(), 0.0f, 2, null);
            c.a alignment = c.a;
            z0 columnMeasurePolicy = g0.a(spacedArrangement, alignment.k(), composer2, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer2, 0));
            f0 localMap = composer2.t();
            androidx.compose.ui.r composedModifier = androidx.compose.ui.m.h(composer2, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer2.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(factory);
            } else {
                composer2.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer2);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, composedModifier, nodeCompanion.n());
            j0 columnScope = k0.a;
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a;
            // The first state instance passed in is kept across recompositions.
            Object cachedState = composer2.E();
            if (cachedState == composerCompanion.a()) {
                composer2.v(ratingInputState);
                cachedState = ratingInputState;
            }
            // A different RatingInputState passed in later does not replace this one, so the
            // rating, the error flag and the rating callback keep using the first instance.
            RatingInputState rememberedState = (RatingInputState) cachedState;
            // The label text is ratingLabelFormat filled with the ratingLabel string as its only
            // argument.
            sd.h(androidx.compose.ui.res.h.d(ResourceIds.ratingLabelFormat, new Object[]{androidx.compose.ui.res.h.c(ResourceIds.ratingLabel, composer2, 0)}, composer2, 0), null, saltTheme.getColors(composer2, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer2, 6).getLabel(), composer2, 0, 0, 131066);
            boolean hasError = rememberedState.getHasError();
            float rating = rememberedState.getRating();
            androidx.compose.ui.r alignedModifier = columnScope.c(androidx.compose.ui.r.M0, alignment.g());
            // This is true only when the onWidthChanged slot holds exactly 32, the value a true
            // answer from G stores. A 16 keeps the cached lambda, so a new callback is wrapped
            // only when it was reported changed or nothing is cached yet.
            boolean widthCallbackChanged = (dirty & 112) == 32;
            Object widthCallback = composer2.E();
            if (widthCallbackChanged || widthCallback == composerCompanion.a()) {
                widthCallback = (Function1<c0, Unit>) coordinates -> notifyWidthChanged(onWidthChanged, coordinates);
                composer2.v(widthCallback);
            }
            androidx.compose.ui.r measuredModifier = o1.a(alignedModifier, (Function1) widthCallback);
            // The rating callback is rebuilt when G reports rememberedState as changed or nothing
            // is cached, which keeps it bound to the instance read above.
            boolean stateChanged = composer2.G(rememberedState);
            Object ratingCallback = composer2.E();
            if (stateChanged || ratingCallback == composerCompanion.a()) {
                ratingCallback = (Function1<Float, Unit>) newRating -> updateRating(rememberedState, newRating);
                composer2.v(ratingCallback);
            }
            // hasError and rating are read before the input is drawn and are passed with flag word
            // 0, so the input gets no changed or unchanged answers from here.
            RatingInputKt.RatingInput(rating, (Function1) ratingCallback, measuredModifier, hasError, composer2, 0);
            // Each branch opens its own group, with key 2071885491 or 2072153920, and closes it
            // with R, so the error text exists only in the first branch.
            if (rememberedState.getHasError()) {
                composer2.X(2071885491);
                sd.h(androidx.compose.ui.res.h.c(ResourceIds.ratingError, composer2, 0), null, saltTheme.getColors(composer2, 6).getContentError(), null, 0L, androidx.compose.ui.text.font.y.c(androidx.compose.ui.text.font.y.b.a()), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer2, 6).getSupporting(), composer2, 0, 0, 131034);
                composer2.R();
            } else {
                composer2.X(2072153920);
                composer2.R();
            }
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.ratingHelperText, composer2, 0), null, saltTheme.getColors(composer2, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer2, 6).getSupporting(), composer2, 0, 0, 131066);
            composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        s4 scope = composer2.l();
        if (scope != null) {
            // modifier is reassigned above, so a Java lambda cannot capture it; this copy carries
            // the value after any default was applied.
            androidx.compose.ui.r restartModifier = modifier;
            scope.a((restartComposer, restartChanged) -> ratingInput(ratingInputState, onWidthChanged, restartModifier, param, param2, restartComposer, restartChanged));
        }
    }

    // Reports the value taken from the parent layout's bounds once it is positioned.
    public static final Unit notifyWidthChanged(Function1 onWidthChanged, c0 coordinates) {
        // Nothing is sent when m0 returns no parent or d0.b returns null; otherwise bounds.m() is
        // passed to onWidthChanged each time this block runs.
        c0 parentCoordinates = coordinates.m0();
        if (parentCoordinates != null) {
            g bounds = d0.b(parentCoordinates);
            if (bounds != null) {
                onWidthChanged.invoke(bounds.m());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Goes through onRatingChanged rather than setRating, so choosing a rating also clears an
     * error that is showing.
     */
    public static final Unit updateRating(RatingInputState ratingInputState, float f) {
        ratingInputState.onRatingChanged(f);
        return Unit.INSTANCE;
    }
}
