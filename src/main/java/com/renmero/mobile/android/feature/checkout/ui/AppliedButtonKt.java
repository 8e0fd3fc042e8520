/*
 * Draws a themed row inside a box that shows an applied icon, a text label, and a trailing
 * element. The trailing element is a progress element while isRemoving is true, or else a remove
 * icon that calls onRemove when clicked. AppliedButton packs each parameter's state into two-bit
 * slots of dirty and resolves its defaults. It then either builds the row or takes the skip
 * branch. In both cases it registers restartAppliedButton, which calls AppliedButton again with
 * the same arguments. The three static helpers are the bodies of the lambdas it builds: a no-op
 * default callback, a label fallback, and the click handler.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.material3.wa;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AppliedButtonKt {
    /**
     * Rebuilds the call from values captured on the previous pass. It ORs bit 0 into the changed
     * flags before passing them on, and the trailing int is not used.
     */
    public static Unit restartAppliedButton(r modifier, String label, String accessibilityLabel, boolean isRemoving,
            Function0 onRemove, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        AppliedButton(modifier, label, accessibilityLabel, isRemoving, onRemove, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter has a two-bit slot in dirty: 0x6 for modifier, 0x30 for label, 0x180 for
     * accessibilityLabel, 0xc00 for isRemoving and 0xe000 for onRemove. Default bits are 1, 4, 8
     * and 0x10, so label has no default and must always be passed.
     */
    public static final void AppliedButton(r modifier, String label, String accessibilityLabel, boolean isRemoving,
            Function0 onRemove, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(1022287439);
        int modifierDefaulted = defaults & 1;
        r currentModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier fills both bits of its slot, the same as the other defaulted
            // parameters below.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.W(label) ? 32 : 16;
        }
        int accessibilityLabelDefaulted = defaults & 4;
        String currentAccessibilityLabel;
        if (accessibilityLabelDefaulted != 0) {
            dirty |= 0x180;
            currentAccessibilityLabel = accessibilityLabel;
        } else if ((changed & 0x180) == 0) {
            currentAccessibilityLabel = accessibilityLabel;
            dirty |= group.W(accessibilityLabel) ? 256 : 128;
        } else {
            currentAccessibilityLabel = accessibilityLabel;
        }
        int isRemovingDefaulted = defaults & 8;
        if (isRemovingDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= group.a(isRemoving) ? 2048 : 1024;
        }
        int onRemoveDefaulted = defaults & 0x10;
        if (onRemoveDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= group.G(onRemove) ? 16384 : 8192;
        }
        Function0 currentOnRemove;
        // Skips the body when none of the inputs changed
        if (group.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // Defaults are resolved only on this branch: modifier becomes r.M0, accessibilityLabel
            // becomes null, isRemoving becomes false, and onRemove becomes a stored no-op.
            if (modifierDefaulted != 0) {
                currentModifier = r.M0;
            }
            if (accessibilityLabelDefaulted != 0) {
                currentAccessibilityLabel = null;
            }
            if (isRemovingDefaulted != 0) {
                isRemoving = false;
            }
            if (onRemoveDefaulted != 0) {
                Object cachedOnRemove = group.E();
                // If E() returns the sentinel from r.a_5.a(), a new no-op lambda is built and
                // handed to v. Otherwise the returned object is reused as is.
                if (cachedOnRemove == androidx.compose.runtime.r.a_5.a()) {
                    cachedOnRemove = (Function0) () -> noOpRemove();
                    group.v(cachedOnRemove);
                }
                currentOnRemove = (Function0) cachedOnRemove;
            } else {
                currentOnRemove = onRemove;
            }
            // Opens a guarded trace with the same key 1022287439 passed to h() above. It is closed
            // by t.l() at the end of this branch.
            if (t.j()) {
                t.m(1022287439, dirty, -1,
                        "com.renmero.mobile.android.feature.checkout.ui.AppliedButton (AppliedButton.kt:39)");
            }
            float rowHeight = androidx.compose.ui.res.e.b(DimenIds.appliedButtonHeight, group, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            long contentColor = theme.getColors(group, 6).getContent();
            // The outer box gets the theme's container color and button shape on top of the
            // caller's modifier.
            r boxModifier = androidx.compose.foundation.j.c(currentModifier, theme.getColors(group, 6).getContainer(),
                    theme.getShapes(group, 6).getButtonShape());
            c.a alignment = c.a_5;
            // Outer box
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            // Long.hashCode folds the long key into the int that is stored with the node.
            int boxCompositeKey = Long.hashCode(m.b(group, 0));
            androidx.compose.runtime.f0 boxLocalMap = group.t();
            r boxMaterialized = androidx.compose.ui.m.h(group, boxModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(boxFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(group);
            b6.g(boxUpdater, boxMeasurePolicy, node.m());
            b6.g(boxUpdater, boxLocalMap, node.o());
            b6.g(boxUpdater, boxCompositeKey, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxMaterialized, node.n());
            z boxScope = z.a;
            r.a companion = r.M0;
            // Inner row holding icon, label and the remove control
            r rowModifier = a4.h(a4.b(companion, 0.0F, rowHeight, 1, null), 0.0F, 1, null);
            c.c_2 verticalAlignment = alignment.i();
            z0 rowMeasurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, group, 48);
            int rowCompositeKey = Long.hashCode(m.b(group, 0));
            androidx.compose.runtime.f0 rowLocalMap = group.t();
            r rowMaterialized = androidx.compose.ui.m.h(group, rowModifier);
            Function0 rowFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(rowFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(group);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocalMap, node.o());
            b6.g(rowUpdater, rowCompositeKey, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            x3 rowScope = x3.a_5;
            // First spacer, sized by the theme's itemSpacing, placed before the icon.
            d4.a(a4.v(companion, theme.getSpacing(group, 6).getItemSpacing()), group, 0);
            d appliedPainter = androidx.compose.ui.res.d.c(DrawableIds.appliedIcon, group, 0);
            long iconTint = theme.getColors(group, 6).getIconTint();
            r iconModifier = a4.q(companion, androidx.compose.ui.res.e.b(DimenIds.iconSize, group, 0));
            int painterFlags = d.g_3;
            // Lambdas can only capture effectively final locals, and currentAccessibilityLabel is
            // reassigned, so it is copied here for the semantics lambda.
            String capturedAccessibilityLabel = currentAccessibilityLabel;
            n6.d(appliedPainter, null, iconModifier, iconTint, group, painterFlags | 0x30, 0);
            d4.a(a4.v(companion, theme.getSpacing(group, 6).getItemSpacing()), group, 0);
            // The semantics lambda is rebuilt when the label slot holds 32 or the
            // accessibilityLabel slot holds 256. For example, slots 16 and 128 give 0, so a stored
            // lambda is reused.
            int semanticsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object cachedSemantics = group.E();
            if (semanticsChanged != 0 || cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
                cachedSemantics = (Function1) receiver -> applyAccessibilityLabel(capturedAccessibilityLabel, label,
                        (j1) receiver);
                group.v(cachedSemantics);
            }
            // The label's modifier carries the stored semantics function, so the spoken text
            // follows applyAccessibilityLabel.
            r labelModifier = a0.d(companion, false, (Function1) cachedSemantics, 1, null);
            // Copies the theme's body typography with contentColor; the other arguments are left
            // at their defaults per the mask 16777214.
            j4 labelStyle = j4.c(theme.getTypography(group, 6).getBody(), contentColor, 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777214, null);
            currentAccessibilityLabel = capturedAccessibilityLabel;
            sd.h(label, labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, group, dirty >> 3 & 0xe, 0, 131068);
            // This spacer is built from the row scope with factor 1.0F and separates the label
            // from the trailing element.
            d4.a(androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), group, 0);
            if (isRemoving) {
                // Each branch opens with its own integer key and is closed by R(), so the two
                // calls must stay paired within the branch.
                group.X(679755220);
                float strokeWidth = androidx.compose.ui.res.e.b(DimenIds.progressStrokeWidth, group, 0);
                long progressColor = theme.getColors(group, 6).getContent();
                // The removing element is sized by iconSize and drawn with the theme's content
                // color and progressStrokeWidth. It is passed with the string
                // "applied-button-removing".
                wa.j(v6.a(a4.q(companion, androidx.compose.ui.res.e.b(DimenIds.iconSize, group, 0)),
                        "applied-button-removing"), progressColor, strokeWidth, 0L, 0, 0.0F, group, 0, 56);
                group.R();
            } else {
                group.X(680167830);
                d removePainter = androidx.compose.ui.res.d.c(DrawableIds.removeIcon, group, 0);
                String removeDescription = androidx.compose.ui.res.h.c(ResourceIds.removeLabel, group, 0);
                r removeModifier = a4.q(companion, androidx.compose.ui.res.e.b(DimenIds.iconSize, group, 0));
                // The click lambda is rebuilt only when the onRemove slot equals 16384 or nothing
                // is stored yet, so it captures the latest callback.
                int onRemoveChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
                Object cachedOnClick = group.E();
                if (onRemoveChanged != 0 || cachedOnClick == androidx.compose.runtime.r.a_5.a()) {
                    // This is an effectively final copy, because currentOnRemove is assigned on
                    // more than one path.
                    Function0 capturedOnRemove = currentOnRemove;
                    cachedOnClick = (Function0) () -> invokeOnRemove(capturedOnRemove);
                    group.v(cachedOnClick);
                }
                // The remove icon takes removeLabel as its description, the stored click lambda,
                // and the string "applied-button-remove".
                n6.d(removePainter, removeDescription,
                        v6.a(androidx.compose.foundation.g0.o(removeModifier, false, null, null, null,
                        (Function0) cachedOnClick, 15, null), "applied-button-remove"), 0L, group, painterFlags, 8);
                group.R();
            }
            // The last spacer, again sized by itemSpacing, follows the trailing element.
            d4.a(a4.v(companion, theme.getSpacing(group, 6).getItemSpacing()), group, 0);
            // These two calls pair with the two J() calls above, first the row's and then the
            // box's. Dropping or moving one breaks that nesting.
            group.x();
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
            // The restart lambda needs currentOnRemove assigned on this branch too, so it takes
            // the passed value unchanged.
            currentOnRemove = onRemove;
        }
        // Re-run with the same arguments when recomposition is requested
        s4 scope = group.l();
        if (scope != null) {
            // These are final copies for the restart lambda. Label, changed and defaults are never
            // reassigned, so they are captured directly.
            r finalModifier = currentModifier;
            String finalAccessibilityLabel = currentAccessibilityLabel;
            boolean finalIsRemoving = isRemoving;
            Function0 finalOnRemove = currentOnRemove;
            scope.a((nextComposer, ignored) -> restartAppliedButton(finalModifier, label, finalAccessibilityLabel,
                    finalIsRemoving, finalOnRemove, changed, defaults, nextComposer, ignored));
        }
    }

    /**
     * Used as the click callback when onRemove is defaulted; it does nothing.
     */
    public static final Unit noOpRemove() {
        return Unit.INSTANCE;
    }

    // Uses the accessibility label when given, otherwise the visible label
    public static final Unit applyAccessibilityLabel(String accessibilityLabel, String label, j1 receiver) {
        // A null accessibilityLabel falls back to the visible label, so the element always gets
        // some text.
        f1.g0(receiver, accessibilityLabel == null ? label : accessibilityLabel);
        return Unit.INSTANCE;
    }

    /**
     * Calls the callback captured when the click lambda was last rebuilt.
     */
    public static final Unit invokeOnRemove(Function0 onRemove) {
        onRemove.invoke();
        return Unit.INSTANCE;
    }
}
