/*
 * Compose modifier helpers that switch semantics on or off, pad content by a screen margin read
 * from a dimension resource, and lay out a child measured against margin-adjusted constraints.
 * Each helper with an enabled flag also has a $default form that takes a bit mask. The
 * getScreenMargin value feeds both padding helpers. A text is given a content description only
 * when it is a PrefixedCharSequence, and the description is its suffix.
 */
package com.renmero.mobile.android.core.util.extensions;

import androidx.compose.foundation.layout.e3;
import androidx.compose.ui.layout.a1;
import androidx.compose.ui.layout.b1;
import androidx.compose.ui.layout.g2;
import androidx.compose.ui.layout.q0;
import androidx.compose.ui.layout.y0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.b;
import androidx.compose.ui.unit.c;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;

import kotlin.Unit;

public abstract class ModifierExtensions {
    /**
     * The layout lambda captures margin and forwards the scope, measurable and constraints to
     * paddedPlacement, which does the measuring and placing.
     */
    public static final androidx.compose.ui.r layoutWithMargin(androidx.compose.ui.r modifier, final int margin) {
        return q0.a(modifier, (measureScope, measurable, constraints) -> paddedPlacement(margin, (b1) measureScope, (y0) measurable, (b) constraints));
    }

    public static final androidx.compose.ui.r mergeDescendantsIf(androidx.compose.ui.r modifier, boolean enabled) {
        // When enabled, a0.d receives true as its second argument and clearSemantics as the block.
        // That block sets nothing, so the true flag is the only effect. When disabled, the
        // modifier comes back unchanged.
        return enabled ? a0.d(modifier, true, semantics -> clearSemantics((j1) semantics), 0, null) : modifier;
    }

    public static /* synthetic */ androidx.compose.ui.r mergeDescendantsIf$default(androidx.compose.ui.r modifier, boolean enabled, int defaults, Object obj) {
        // Bit 1 of defaults means the caller left out enabled, so it falls back to true. The
        // trailing Object is ignored.
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        return mergeDescendantsIf(modifier, enabled);
    }

    public static final androidx.compose.ui.r heading(androidx.compose.ui.r modifier, boolean enabled) {
        // When disabled, the modifier is returned unchanged; otherwise its semantics mark it as a heading.
        return enabled ? a0.d(modifier, false, semantics -> markHeading((j1) semantics), 1, null) : modifier;
    }

    public static /* synthetic */ androidx.compose.ui.r heading$default(androidx.compose.ui.r modifier, boolean enabled, int defaults, Object obj) {
        // As in mergeDescendantsIf$default, a set bit 1 restores the default value of true before
        // delegating.
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        return heading(modifier, enabled);
    }

    /** A title's modifier: the heading semantics (as [heading]); enabled defaults to true. */
    public static final androidx.compose.ui.r asTitle(androidx.compose.ui.r modifier, boolean enabled) {
        return heading(modifier, enabled);
    }

    /** Javac's view of the default form, as compiled-form callers pass it: (modifier, enabled, defaults, null). */
    public static androidx.compose.ui.r asTitle(androidx.compose.ui.r modifier, boolean enabled, int defaults, Object obj) {
        return heading$default(modifier, enabled, defaults, obj);
    }

    /**
     * A wrapping title's modifier: the full width, so that long text wraps inside it, marked as a heading when
     * enabled (defaults to true).
     */
    public static final androidx.compose.ui.r wrapTextModifier(androidx.compose.ui.r modifier, boolean enabled) {
        return heading(androidx.compose.foundation.layout.a4.h(modifier, 0.0f, 1, null), enabled);
    }

    public static androidx.compose.ui.r wrapTextModifier(androidx.compose.ui.r modifier, boolean enabled, int defaults, Object obj) {
        // This form folds the mask straight into the argument: bit 1 set gives true whatever
        // enabled holds, and otherwise enabled is kept as passed.
        return wrapTextModifier(modifier, (defaults & 1) != 0 || enabled);
    }

    public static final Unit markHeading(j1 semantics) {
        // Serves as the semantics block of heading, handing the semantics receiver to f1.u. It
        // returns Unit because the block is a Kotlin function type.
        f1.u(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Reads the screenMargin dimension through the composer on every call, so
     * screenHorizontalPadding and screenPadding both follow whatever that resource holds.
     */
    public static final float getScreenMargin(androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-963641315, changed, -1, "com.renmero.mobile.android.core.util.extensions.<get-screenMargin> (ModifierExtensions.kt:47)");
        }
        float screenMargin = androidx.compose.ui.res.e.b(DimenIds.screenMargin, composer, 0);
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return screenMargin;
    }

    public static final androidx.compose.ui.r screenHorizontalPadding(androidx.compose.ui.r modifier, float vertical, androidx.compose.runtime.r composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            // An omitted vertical (bit 1) becomes zero dp. The other amount passed to e3.n is
            // always the screen margin, so callers choose only the vertical one.
            vertical = h.g(0);
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(741083161, changed, -1, "com.renmero.mobile.android.core.util.extensions.screenPadding (ModifierExtensions.kt:58)");
        }
        androidx.compose.ui.r padded = e3.n(modifier, getScreenMargin(composer, 0), vertical);
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return padded;
    }

    public static final androidx.compose.ui.r screenPadding(androidx.compose.ui.r modifier, float top, float bottom, androidx.compose.runtime.r composer, int changed, int defaults) {
        // Bits 1 and 2 default top and bottom to zero independently; for example, defaults 3
        // zeroes both, and defaults 2 zeroes only bottom.
        if ((defaults & 1) != 0) {
            top = h.g(0);
        }
        if ((defaults & 2) != 0) {
            bottom = h.g(0);
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-1768560383, changed, -1, "com.renmero.mobile.android.core.util.extensions.screenPadding (ModifierExtensions.kt:50)");
        }
        // The screen margin is read twice and passed in the first and third positions, with top
        // and bottom in the second and fourth.
        androidx.compose.ui.r padded = e3.p(modifier, getScreenMargin(composer, 0), top, getScreenMargin(composer, 0), bottom);
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return padded;
    }

    /**
     * Its body only returns Unit, so it adds no semantics of its own.
     */
    public static final Unit clearSemantics(j1 semantics) {
        return Unit.INSTANCE;
    }

    public static final androidx.compose.ui.r contentDescriptionIfAnnotated(androidx.compose.ui.r modifier, final CharSequence charSequence) {
        // Only a PrefixedCharSequence has a separate suffix to use. Any other text, including
        // null, fails the instanceof check and leaves the modifier unchanged.
        return charSequence instanceof PrefixedCharSequence ? a0.d(modifier, false, semantics -> setContentDescription(charSequence, (j1) semantics), 1, null) : modifier;
    }

    public static final Unit setContentDescription(CharSequence charSequence, j1 semantics) {
        // The cast relies on contentDescriptionIfAnnotated having checked the type first. The
        // suffix's String form is what reaches f1.g0.
        f1.g0(semantics, ((PrefixedCharSequence) charSequence).getSuffix().toString());
        return Unit.INSTANCE;
    }

    public static final a1 paddedPlacement(int margin, b1 measureScope, final y0 measurable, b constraints) {
        // The constraints are adjusted by twice the margin before measuring; for example, a margin
        // of 16 passes 32.
        final g2 placeable = measurable.h0(c.j(constraints.r(), margin * 2, 0, 2, null));
        // The reported size is the placeable's own I0 and x0 values, and the placement block
        // delegates to placeAtOrigin.
        return b1.Q0(measureScope, placeable.I0(), placeable.x0(), null, placementScope -> placeAtOrigin(placeable, placementScope), 4, null);
    }

    public static final Unit placeAtOrigin(g2 placeable, g2.a placementScope) {
        // Places the measured child at position 0, 0.
        g2.a.L(placementScope, placeable, 0, 0, 0.0f, 4, null);
        return Unit.INSTANCE;
    }
}
