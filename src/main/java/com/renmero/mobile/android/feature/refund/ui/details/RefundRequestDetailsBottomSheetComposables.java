/*
 * Builds the body of a refund request details bottom sheet with Jetpack Compose.
 * bottomSheetContent lays out a lazy list, and bottomSheetContentItems adds five single items in a
 * fixed order: product info (image and title in a box), quantity, reason with optional description
 * and note, status with an alert banner and optional rejection note, and a full-width primary
 * button. The same model flows from bottomSheetContent into every item. Each top-level composable
 * folds its changed flags into a dirty mask and takes the skip branch when that mask reports its
 * inputs as unchanged. It then registers a lambda that re-enters it through a restart helper with
 * the same arguments. Lambdas such as semantics, the default click and the list content are kept
 * in the composer slot and rebuilt only when the slot holds the r.a_5.a() sentinel or their inputs
 * changed.
 */
package com.renmero.mobile.android.feature.refund.ui.details;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.CoreStrings;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.refund.RefundDimens;
import com.renmero.mobile.android.feature.refund.ui.details.mapper.RefundAlertStyleMapper;
import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stateless holder of static composables; all state lives in the composer passed to each call.
 */
public abstract class RefundRequestDetailsBottomSheetComposables {
    /**
     * Shows the status as a banner: the text is the string resource for
     * model.getStatus().getCode(), the style comes from RefundAlertStyleMapper and the banner
     * state is passed as Hidden.
     */
    public static final void StatusAlert(RefundRequestDetailsUIModel model, r composer, int changed) {
        r restartComposer = composer.h(-108469255);
        int dirty;
        if ((changed & 6) == 0) {
            // The model owns the flag bits under mask 6, and bit 8 picks between restartComposer.W
            // and restartComposer.G. A true result stores 4 and a false one stores 2; for example,
            // changed 0 with a false result gives dirty 2.
            dirty = (((changed & 8) == 0 ? restartComposer.W(model) : restartComposer.G(model)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With dirty 2, dirty & 3 equals 2, so the first argument is false and the call may go to
        // the N() skip branch instead of drawing.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-108469255, dirty, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.StatusAlert (RefundRequestDetailsBottomSheetComposables.kt:96)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // The semantics lambda is created once, when the slot still holds the sentinel, and
            // the stored instance is reused on later passes.
            Object semantics = restartComposer.E();
            if (semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> StatusAlertSemantics(receiver);
                restartComposer.v(semantics);
            }
            androidx.compose.ui.r modifier = a4.D(a0.c(companion, true, (Function1) semantics), null, false, 3, null);
            // The 3072 flag value is passed together with the fixed Hidden banner state.
            SaltAlertBanner.AlertBannerContent(h.c(model.getStatus().getCode(), restartComposer, 0), modifier,
                    RefundAlertStyleMapper.toAlertStyle(model.getStatus()), AlertBannerState.Hidden.INSTANCE, restartComposer,
                    3072, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // When a scope is returned, it gets a lambda that re-runs StatusAlert with the same model
        // and the original changed flags.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((updatedComposer, updatedChanged) -> restartStatusAlert(model, changed, updatedComposer,
                    updatedChanged));
        }
    }

    /**
     * Leaves the receiver untouched and only serves as the body of the cached semantics lambda in
     * StatusAlert.
     */
    public static final Unit StatusAlertSemantics(j1 receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Draws text in the theme's title typography; the text parameter's flags sit under mask 6,
     * with 4 for a changed value and 2 for an unchanged one.
     */
    public static final void Title(String text, r composer, int changed) {
        r restartComposer = composer.h(1030467400);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.W(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1030467400, dirty, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.Title (RefundRequestDetailsBottomSheetComposables.kt:140)");
            }
            // dirty & 0xe passes on only the text's flag bits.
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(restartComposer, 6).getTitle(), restartComposer, dirty & 0xe, 0,
                    131070);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((updatedComposer, updatedChanged) -> restartTitle(text, changed, updatedComposer, updatedChanged));
        }
    }

    /**
     * Re-enters body with the first captured flags plus bit 0; the updatedChanged argument is not
     * forwarded.
     */
    public static Unit restartBody(String text, int changed, r composer, int updatedChanged) {
        body(text, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Passes defaults back unchanged, so a caller that omitted the modifier still gets the base
     * modifier on the next run.
     */
    public static Unit restartProductInfo(RefundRequestDetailsUIModel model, androidx.compose.ui.r modifier, int changed,
            int defaults, r composer, int updatedChanged) {
        productInfo(model, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adapts the lazy list item signature to ProductInfoItem; the other ...ItemLambda helpers do
     * the same for their items.
     */
    public static Unit productInfoItemLambda(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        return ProductInfoItem(model, itemScope, composer, changed);
    }

    public static Unit primaryActionItemLambda(RefundRequestDetailsUIModel model, Function0 primaryActionClick,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        return PrimaryActionItem(model, primaryActionClick, itemScope, composer, changed);
    }

    /**
     * Forwards the finalModifier and finalClick values captured at the end of the earlier run,
     * with the original defaults mask.
     */
    public static Unit restartBottomSheetContent(androidx.compose.ui.r modifier, RefundRequestDetailsUIModel model,
            Function0 primaryActionClick, int changed, int defaults, r composer, int updatedChanged) {
        bottomSheetContent(modifier, model, primaryActionClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartTitle(String text, int changed, r composer, int updatedChanged) {
        Title(text, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit quantityItemLambda(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        return QuantityItem(model, itemScope, composer, changed);
    }

    // Row with the product image and the product name, placed inside the SaltBox
    public static Unit ProductInfoContent(RefundRequestDetailsUIModel model, y boxScope, r composer, int changed) {
        // Mask 0x11 keeps bit 4 and bit 0. For example, changed 16 gives 16, so the row goes to
        // the N() skip branch, while changed 17 draws it.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(266564628, changed, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.ProductInfo.<anonymous> (RefundRequestDetailsBottomSheetComposables.kt:116)");
            }
            k.f horizontalArrangement = k.a.h();
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(horizontalArrangement, verticalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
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
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            // The image is loaded from model.getImageUrl(), and the productImagePlaceholder
            // drawable is supplied as its painter resource.
            ImageKt.RemoteImage(androidx.compose.foundation.layout.m.b(companion, 1.0F, false, 2, null),
                    model.getImageUrl(), null, null, d.c(DrawableIds.productImagePlaceholder, composer, 0),
                    null, null, null, null, null, null, null, 0.0F, null, 0, composer,
                    androidx.compose.ui.graphics.painter.d.g_3 << 12 | 0x186, 0, 32744);
            SaltTheme theme = SaltTheme.INSTANCE;
            // Only the first padding value is set, to the small spacing, so the title sits apart
            // from the image; the other three are zero.
            androidx.compose.ui.r textModifier = e3.q(companion, theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F,
                    0.0F, 14, null);
            j4 textStyle = theme.getTypography(composer, 6).getBody();
            // Draws model.getTitle() in the body typography with the modifier built above.
            sd.h(model.getTitle(), textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(),
                    false, 1, 0, null, textStyle, composer, 0, 24960, 110588);
            // Closes the node opened by composer.J() earlier in this method; the two calls appear
            // as a pair here.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartStatusAlert(RefundRequestDetailsUIModel model, int changed, r composer,
            int updatedChanged) {
        // Adding bit 0 to the captured flags means that, for example, a first call with changed 0
        // re-enters with flags 1.
        StatusAlert(model, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit statusItemLambda(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        return StatusItem(model, itemScope, composer, changed);
    }

    public static Unit reasonItemLambda(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        return ReasonItem(model, itemScope, composer, changed);
    }

    /**
     * Draws text with the default style argument (null) and the v.a.b() option; its flag handling
     * matches Title, with 4 for a changed and 2 for an unchanged text.
     */
    public static final void body(String text, r composer, int changed) {
        r restartComposer = composer.h(1652258734);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.W(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1652258734, dirty, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.Body (RefundRequestDetailsBottomSheetComposables.kt:148)");
            }
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 0, 0, null, null,
                    restartComposer, dirty & 0xe, 384, 258046);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((updatedComposer, updatedChanged) -> restartBody(text, changed, updatedComposer, updatedChanged));
        }
    }

    /**
     * The model takes the flag bits under mask 6 and the modifier those under 0x30. Bit 2 of
     * defaults marks the modifier as omitted.
     */
    public static final void productInfo(RefundRequestDetailsUIModel model, androidx.compose.ui.r modifier, r composer,
            int changed, int defaults) {
        r restartComposer = composer.h(-1110650203);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(model) : restartComposer.G(model)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        // An omitted modifier is counted as unchanged by setting 0x30, so it is never compared.
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        // 0x13 keeps the bits for both parameters and bit 0. A value of 18 (2 for the model plus
        // 16 for the modifier, bit 0 clear) takes the skip branch.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                // ProductInfoItem passes null with defaults 2, so the null is replaced here by the
                // base modifier before any use.
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1110650203, dirty, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.ProductInfo (RefundRequestDetailsBottomSheetComposables.kt:108)");
            }
            Object semantics = restartComposer.E();
            if (semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> productInfoSemantics(receiver);
                restartComposer.v(semantics);
            }
            // The box height comes from RefundDimens.refund_product_box_height. Its content lambda
            // uses the key 266564628, the same number that ProductInfoContent reports to t.m.
            SaltBoxKt.SaltBox(a4.i(a4.h(a0.a(modifier, (Function1) semantics), 0.0F, 1, null),
                    androidx.compose.ui.res.e.b(RefundDimens.refund_product_box_height, restartComposer, 0)), true, false, null,
                    androidx.compose.runtime.internal.p.d(266564628, true,
                    (Function3<y, r, Integer, Unit>) (boxScope, contentComposer, contentChanged) -> ProductInfoContent(
                    model, boxScope, contentComposer, contentChanged), restartComposer, 54), restartComposer, 24624,
                    12);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Copies the possibly replaced modifier into a final local so the restart lambda can
            // capture it.
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((updatedComposer, updatedChanged) -> restartProductInfo(model, finalModifier, changed, defaults,
                    updatedComposer, updatedChanged));
        }
    }

    public static final Unit productInfoSemantics(j1 receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Parameter flags sit under masks 6 (modifier), 0x30 (model, with bit 0x40 choosing W or G)
     * and 0x180 (click). Bits 1 and 4 of defaults mark the modifier and the click as omitted.
     */
    public static final void bottomSheetContent(androidx.compose.ui.r modifier, RefundRequestDetailsUIModel model,
            Function0 primaryActionClick, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(-1952675700);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r contentModifier;
        // An omitted modifier is marked unchanged (6) and replaced inside the drawing branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            contentModifier = modifier;
        } else if ((changed & 6) == 0) {
            contentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            contentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(model) : restartComposer.G(model)) ? 32 : 16;
        }
        int clickDefault = defaults & 4;
        Function0 onClick;
        if (clickDefault != 0) {
            // An omitted click is marked unchanged (0x180); the no-op default is put in place only
            // when drawing.
            dirty |= 0x180;
            onClick = primaryActionClick;
        } else if ((changed & 0x180) == 0) {
            onClick = primaryActionClick;
            dirty |= restartComposer.G(primaryActionClick) ? 256 : 128;
        } else {
            onClick = primaryActionClick;
        }
        int unchanged = 0;
        // 0x93 holds the three lower bits of each parameter pair plus bit 0. A value of 146 (2 +
        // 16 + 128) means all three are unchanged and bit 0 is clear, so the list is skipped.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                contentModifier = androidx.compose.ui.r.M0;
            }
            if (clickDefault != 0) {
                // The default click is cached in the slot, so the same defaultPrimaryActionClick
                // lambda is handed on across passes.
                Object defaultClick = restartComposer.E();
                if (defaultClick == r.a_5.a()) {
                    defaultClick = (Function0<Unit>) () -> defaultPrimaryActionClick();
                    restartComposer.v(defaultClick);
                }
                onClick = (Function0) defaultClick;
            }
            if (t.j()) {
                t.m(-1952675700, dirty, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContent (RefundRequestDetailsBottomSheetComposables.kt:38)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // The medium spacing is used both as the list padding and as the gap between items
            // below.
            androidx.compose.ui.r paddedModifier = e3.o(contentModifier, theme.getSpacing(restartComposer, 6).getMedium(),
                    0.0F, 2, null);
            k.f verticalArrangement = k.a.r(theme.getSpacing(restartComposer, 6).getMedium());
            // Rebuild the list content when the model or the click callback changed
            int invalid = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !restartComposer.G(model)) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : unchanged);
            // For example, dirty with model bits 32 gives invalid 1, and the list lambda is
            // replaced. With model bits 16, no 0x40, and click bits 128, invalid is 0, and the
            // stored lambda is reused unless the slot is empty.
            Object content = restartComposer.E();
            if (invalid != 0 || content == r.a_5.a()) {
                // Final copy of onClick so the list lambda can capture it.
                Function0 itemClick = onClick;
                content = (Function1<q0, Unit>) listScope -> bottomSheetContentItems(model, itemClick, listScope);
                restartComposer.v(content);
            }
            androidx.compose.foundation.lazy.d.c(paddedModifier, null, null, false, verticalArrangement, null, null,
                    false, null, (Function1) content, restartComposer, 0, 494);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = contentModifier;
            Function0 finalClick = onClick;
            scope.a((updatedComposer, updatedChanged) -> restartBottomSheetContent(finalModifier, model, finalClick,
                    changed, defaults, updatedComposer, updatedChanged));
        }
    }

    /**
     * No-op click used when a caller omits primaryActionClick.
     */
    public static final Unit defaultPrimaryActionClick() {
        return Unit.INSTANCE;
    }

    /**
     * Adds five single items whose call order fixes their display order. Each content key matches
     * the number that its item function reports to t.m, and only the last item receives the click
     * callback.
     */
    public static final Unit bottomSheetContentItems(RefundRequestDetailsUIModel model, Function0 primaryActionClick,
            q0 listScope) {
        q0.e(listScope, null, null,
                androidx.compose.runtime.internal.p.b(1547837591, true,
                (Function3<androidx.compose.foundation.lazy.e, r, Integer, Unit>) (itemScope, itemComposer,
                itemChanged) -> productInfoItemLambda(model, itemScope, itemComposer, itemChanged)), 3, null);
        q0.e(listScope, null, null,
                androidx.compose.runtime.internal.p.b(-1557035520, true,
                (Function3<androidx.compose.foundation.lazy.e, r, Integer, Unit>) (itemScope, itemComposer,
                itemChanged) -> quantityItemLambda(model, itemScope, itemComposer, itemChanged)), 3, null);
        q0.e(listScope, null, null,
                androidx.compose.runtime.internal.p.b(-211281313, true,
                (Function3<androidx.compose.foundation.lazy.e, r, Integer, Unit>) (itemScope, itemComposer,
                itemChanged) -> reasonItemLambda(model, itemScope, itemComposer, itemChanged)), 3, null);
        q0.e(listScope, null, null,
                androidx.compose.runtime.internal.p.b(1134472894, true,
                (Function3<androidx.compose.foundation.lazy.e, r, Integer, Unit>) (itemScope, itemComposer,
                itemChanged) -> statusItemLambda(model, itemScope, itemComposer, itemChanged)), 3, null);
        q0.e(listScope, null, null,
                androidx.compose.runtime.internal.p.b(-1814740195, true,
                (Function3<androidx.compose.foundation.lazy.e, r, Integer, Unit>) (itemScope, itemComposer,
                itemChanged) -> primaryActionItemLambda(model, primaryActionClick, itemScope, itemComposer,
                itemChanged)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Renders productInfo with a null modifier and defaults 2, so productInfo substitutes the base
     * modifier.
     */
    public static final Unit ProductInfoItem(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1547837591, changed, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (RefundRequestDetailsBottomSheetComposables.kt:45)");
            }
            productInfo(model, null, composer, RefundRequestDetailsUIModel.$stable, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the quantity title, an extra-small spacer, then the quantity through String.valueOf,
     * so a quantity of 3 appears as "3".
     */
    public static final Unit QuantityItem(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1557035520, changed, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (RefundRequestDetailsBottomSheetComposables.kt:49)");
            }
            Title(h.c(CoreStrings.refundDetailsQuantityTitle, composer, 0), composer, 0);
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getExtraSmall()), composer,
                    0);
            body(String.valueOf(model.getQuantity()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The reason category is shown whenever the item is drawn. Description and note each appear
     * only when non-null, each as a medium gap, a title, an extra-small gap and the body text.
     */
    public static final Unit ReasonItem(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-211281313, changed, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (RefundRequestDetailsBottomSheetComposables.kt:55)");
            }
            Title(h.c(CoreStrings.refundDetailsReasonTitle, composer, 0), composer, 0);
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getExtraSmall()), composer, 0);
            body(model.getRequestReasonCategory(), composer, 0);
            String description = model.getRequestReasonDescription();
            // The null branch still pairs composer.X with composer.R, under a key one lower than
            // the non-null branch, and emits nothing between them.
            if (description == null) {
                composer.X(2140731542);
                composer.R();
            } else {
                composer.X(2140731543);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getMedium()), composer, 0);
                Title(h.c(CoreStrings.refundDetailsDescriptionTitle, composer, 0), composer, 0);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getExtraSmall()), composer, 0);
                body(description, composer, 0);
                composer.R();
            }
            String comment = model.getRequestReasonNote();
            // Same pattern as the description, with its own pair of keys 2141069039 and
            // 2141069040.
            if (comment == null) {
                composer.X(2141069039);
                composer.R();
            } else {
                composer.X(2141069040);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getMedium()), composer, 0);
                Title(h.c(CoreStrings.refundDetailsCommentTitle, composer, 0), composer, 0);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getExtraSmall()), composer, 0);
                body(comment, composer, 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the status title, an extra-small gap and StatusAlert. When getRejectionReasonNote() is
     * non-null, it adds a small gap and that note as body text.
     */
    public static final Unit StatusItem(RefundRequestDetailsUIModel model,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1134472894, changed, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (RefundRequestDetailsBottomSheetComposables.kt:73)");
            }
            Title(h.c(CoreStrings.refundDetailsStatusTitle, composer, 0), composer, 0);
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getExtraSmall()), composer, 0);
            // The flags passed are RefundRequestDetailsUIModel.$stable, not this item's changed
            // value.
            StatusAlert(model, composer, RefundRequestDetailsUIModel.$stable);
            String statusDescription = model.getRejectionReasonNote();
            if (statusDescription == null) {
                composer.X(-15427997);
                composer.R();
            } else {
                composer.X(-15427996);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSmall()), composer, 0);
                body(statusDescription, composer, 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds a medium gap above a full-width primary SaltButton that calls primaryActionClick.
     */
    public static final Unit PrimaryActionItem(RefundRequestDetailsUIModel model, Function0 primaryActionClick,
            androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1814740195, changed, -1,
                        "com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (RefundRequestDetailsBottomSheetComposables.kt:83)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            d4.a(a4.i(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium()), composer, 0);
            androidx.compose.ui.r buttonModifier = a4.h(companion, 0.0F, 1, null);
            // The label comes from refundDetailsPrimaryAction, and the description is
            // refundDetailsPrimaryActionDescription formatted with model.getTitle() as its only
            // argument.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, primaryActionClick, buttonModifier,
                    h.c(CoreStrings.refundDetailsPrimaryAction, composer, 0),
                    h.d(CoreStrings.refundDetailsPrimaryActionDescription, new Object[]{model.getTitle()},
                    composer, 0), null, null, false, false, null, null, composer, 390, 0, 2016);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
