/*
 * Builds the product card preview in Compose. PreviewProductCard computes a dirty mask from its
 * flag and defaults, then hands a content lambda, keyed by p.d, to SaltBox. That lambda calls
 * PreviewProductCardContent, which emits an outer row holding the image and a column, and the
 * column holds the text and a button row. The showSecondaryButton flag reaches the content by
 * lambda capture. Each of the three layout blocks follows one pattern: build a policy, gather a
 * hash, locals and modifier, call J(), pick M(factory) or u() by f(), then write the values
 * through b6 into an updater.
 */
package com.renmero.mobile.android.lib.product.card;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Compose preview of a product card. It is a fixed-height box holding an image, a placeholder
 * label, a primary button and, when asked, a secondary icon button. Both click handlers return
 * Unit.INSTANCE and do nothing else.
 */
public abstract class ProductCardPreviews {
    // Content of the preview box: image, placeholder text and the action buttons.
    public static Unit PreviewProductCardContent(boolean showSecondaryButton, y boxScope, r composer, int changed) {
        // Both values passed to composer.r come from changed. The first is false only when bits 0
        // and 4 together equal 16, for example with changed 16 or 18, and the second is bit 0.
        // When r returns false, the else branch calls composer.N() and emits nothing.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // Guarded by t.j() and keyed -1362320009, the same key PreviewProductCard gives p.d
            // for this lambda; it pairs with the guarded t.l() call at the end.
            if (t.j()) {
                t.m(-1362320009, changed, -1,
                        "com.renmero.mobile.android.lib.product.card.PreviewProductCard.<anonymous> (PreviewProductCard.kt:28)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Both rows get arrangement.r applied to the same saltTheme default spacing, read here
            // and again for the button row, so their spacing stays alike.
            k.f rowArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getDefault());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            c.a alignment = c.a_5;
            z0 rowPolicy = t3.b(rowArrangement, alignment.l(), composer, 0);
            int rowHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(composer, modifier);
            // node supplies the factory and the four setter keys for all three layout blocks, so
            // one object serves the row, the column and the button row.
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            // m.d() is called whenever composer.k() is null; this check repeats before each of the
            // three layouts.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            // Values go into the updater as policy, locals, hash, then b6.f, then modifier. The
            // column and button row use the same order, so a change to one block should be
            // mirrored in the other two.
            r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            d cardImage = androidx.compose.ui.res.d.c(DrawableIds.cardImage, composer, 0);
            androidx.compose.ui.r imageModifier = a4.q(modifier, e.b(DimenIds.cardImageSize, composer, 0));
            // One flag value is used for both painters: ORed with 0x30 for the card image and
            // shifted left by 27 for the secondary button icon.
            int painterFlags = d.g_3;
            s1.c(cardImage, null, imageModifier, null, null, 0.0F, null, composer, painterFlags | 0x30, 120);
            k.f columnArrangement = arrangement.h();
            androidx.compose.ui.r columnModifier = a4.h(a4.d(modifier, 0.0F, 1, null), 0.0F, 1, null);
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), composer, 6);
            int columnHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnNodeModifier = androidx.compose.ui.m.h(composer, columnModifier);
            Function0 columnFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnNodeModifier, node.n());
            k0 columnScope = k0.a_5;
            // The text is a fixed literal, unlike the button label, which is read through
            // ResourceIds.buttonLabel.
            sd.h("Product card placeholder", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            z0 buttonsPolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getDefault()), alignment.l(), composer, 0);
            int buttonsHash = Long.hashCode(m.b(composer, 0));
            f0 buttonsLocals = composer.t();
            androidx.compose.ui.r buttonsModifier = androidx.compose.ui.m.h(composer, modifier);
            Function0 buttonsFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(buttonsFactory);
            } else {
                composer.u();
            }
            r buttonsUpdater = b6.c(composer);
            b6.g(buttonsUpdater, buttonsPolicy, node.m());
            b6.g(buttonsUpdater, buttonsLocals, node.o());
            b6.g(buttonsUpdater, buttonsHash, node.l());
            b6.f(buttonsUpdater, node.j());
            b6.g(buttonsUpdater, buttonsModifier, node.n());
            String buttonLabel = androidx.compose.ui.res.h.c(ResourceIds.buttonLabel, composer, 0);
            ButtonStyle2 variant = ButtonStyle2.Action;
            androidx.compose.ui.r primaryModifier = a4.h(modifier, 0.0F, 1, null);
            // The click lambda is built only when composer.E() returns the same object as
            // composerCompanion.a(), and the new lambda is then passed to composer.v. Otherwise
            // the object from E() is used as is.
            Object primaryClick = composer.E();
            r.a composerCompanion = r.a_5;
            if (primaryClick == composerCompanion.a()) {
                primaryClick = (Function0) () -> onPlaceholderClick();
                composer.v(primaryClick);
            }
            SaltButtonKt.SaltButton(variant, (Function0) primaryClick, primaryModifier, buttonLabel, null, null, null, false,
                    false, null, null, composer, 438, 0, 2032);
            // Each branch calls X with its own key and then R, so both paths keep a matching X and
            // R pair whether or not the secondary button is emitted.
            if (showSecondaryButton) {
                composer.X(-638072634);
                d buttonIcon = androidx.compose.ui.res.d.c(DrawableIds.buttonIcon, composer, 0);
                androidx.compose.ui.r secondaryModifier = a4.h(modifier, 0.0F, 1, null);
                Object secondaryClick = composer.E();
                if (secondaryClick == composerCompanion.a()) {
                    secondaryClick = (Function0) () -> onSecondaryClick();
                    composer.v(secondaryClick);
                }
                // Uses the same variant as the primary button but passes null for the label and
                // supplies buttonIcon instead.
                SaltButtonKt.SaltButton(variant, (Function0) secondaryClick, secondaryModifier, null, null, null, null,
                        false, false, buttonIcon, null, composer, painterFlags << 27 | 0x1b6, 0, 1528);
                composer.R();
            } else {
                composer.X(-637771159);
                composer.R();
            }
            // Three x() calls, matching the three J() calls for the row, the column and the button
            // row.
            composer.x();
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // Reached when composer.r returns false; Unit is still returned.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: calls PreviewProductCard again with w3.a(changed | 1) and the original
     * defaults, and ignores force. With changed 0 the call receives w3.a(1).
     */
    public static Unit PreviewProductCard$lambda$0(boolean showSecondaryButton, int changed, int defaults, r composer, int force) {
        PreviewProductCard(showSecondaryButton, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void PreviewProductCard(boolean showSecondaryButton, r composer, int changed, int defaults) {
        // restartComposer, not the composer passed in, is used for every later call here,
        // including the restart scope lookup.
        r restartComposer = composer.h(1603408390);
        int defaultMask = defaults & 1;
        int dirty;
        // Bit 0 of defaults marks showSecondaryButton as not supplied and ORs 6 into dirty.
        // Otherwise, if bits 1 and 2 of changed are zero, 4 or 2 is added depending on
        // restartComposer.a(showSecondaryButton). For example, changed 0, defaults 0 and a
        // returning true give dirty 4, so dirty & 3 is 0 and r's first argument is true. With
        // defaults 1, dirty is 6, dirty & 3 is 2, and that argument is false.
        if (defaultMask != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.a(showSecondaryButton) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            // The default is applied only inside the executing branch, after dirty was computed
            // from the value passed in.
            if (defaultMask != 0) {
                showSecondaryButton = false;
            }
            if (t.j()) {
                t.m(1603408390, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.PreviewProductCard (PreviewProductCard.kt:23)");
            }
            // A copy is needed because showSecondaryButton is reassigned above, and Java lambdas
            // may capture only effectively final locals.
            boolean showSecondary = showSecondaryButton;
            // The content lambda casts its three arguments to y, r and Integer before calling
            // PreviewProductCardContent. The Integer is unboxed into changed, so a null flags
            // value would throw NullPointerException.
            SaltBoxKt.SaltBox(a4.i(androidx.compose.ui.r.M0,
                    e.b(DimenIds.cardHeight, restartComposer, 0)), true, false, null,
                    p.d(-1362320009, true,
                    (kotlin.jvm.functions.Function3) (scope, content, flags) -> PreviewProductCardContent(showSecondary, (y) scope, (r) content, (Integer) flags),
                    restartComposer, 54), restartComposer, 24624, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            // Even on this path the restart scope below is still looked up and registered.
            restartComposer.N();
        }
        // When restartComposer.l() returns null, no restart lambda is registered.
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            // Copied again for capture, so it holds false if the default was applied. Because
            // defaults passes through the restart unchanged, the default is applied the same way
            // on the next call.
            boolean showSecondary = showSecondaryButton;
            restartScope.a((nextComposer, force) -> PreviewProductCard$lambda$0(showSecondary, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Both handlers keep no state, so a click lambda built from them acts the same whether it is
     * new or reused from the composer.
     */
    public static final Unit onPlaceholderClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onSecondaryClick() {
        return Unit.INSTANCE;
    }
}
