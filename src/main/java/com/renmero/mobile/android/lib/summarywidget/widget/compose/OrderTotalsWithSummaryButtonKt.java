/*
 * Renders an order totals panel in Jetpack Compose: an optional divider, then a column built with
 * the theme's background colour and content padding. That column holds a title row for the basket
 * total, optional lines for the small order charge, the minimum order value and loyalty text, a
 * spacer element and an action button. orderTotalsWithSummaryButton resolves its omitted arguments
 * and calls orderSummaryTitle, which places orderSummaryTitleText beside a clickable summary icon,
 * and it calls minOrderValueComponent for the minimum order message. Each composable packs
 * per-argument state into dirty bit masks, three bits per argument, and shifts those bits into the
 * argument slots of each callee. Before returning, each one registers a lambda with its scope that
 * calls the matching $lambda helper to run it again with the same arguments.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material.e5;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds only static composables and their restart helpers and keeps no state of its own; the only
 * stored values live in the composer: the interaction source for the summary icon and the default
 * small order charge handler.
 */
public abstract class OrderTotalsWithSummaryButtonKt {
    // Default no-op handler for the small order charge info click.
    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for minOrderValueComponent: it calls the composable again with the captured
     * arguments, sets bit 1 on the original changed mask before passing it through w3.a, and
     * ignores the int supplied by the scope.
     */
    public static Unit minOrderValueComponent$lambda$98(androidx.compose.ui.r modifier, CharSequence minOrderValue, int changed, androidx.compose.runtime.r composer, int ignoredChanged) {
        minOrderValueComponent(modifier, minOrderValue, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern as above, for orderSummaryTitle.
     */
    public static Unit orderSummaryTitle$lambda$70(BasketTotalPrice basketTotalPrice, boolean isSummaryShown, Function0 onSummaryClick, int changed, androidx.compose.runtime.r composer, int ignoredChanged) {
        orderSummaryTitle(basketTotalPrice, isSummaryShown, onSummaryClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern; defaults is forwarded unchanged, so an omitted modifier falls back to
     * r.M0 again on the next run.
     */
    public static Unit orderSummaryTitleText$lambda$82(BasketTotalPrice basketTotalPrice, boolean isSummaryShown, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        orderSummaryTitleText(basketTotalPrice, isSummaryShown, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the main panel; only the first changed mask gets bit 1 set, while changed1
     * and defaults are forwarded as they were received.
     */
    public static Unit orderTotalsWithSummaryButton$lambda$57(androidx.compose.ui.r modifier, androidx.compose.ui.r buttonModifier, BasketTotalPrice basketTotalPrice, boolean isSummaryShown, boolean buttonLoading, boolean showDivider, String loyaltyText, String smallOrderChargeInfo, ButtonStyle2 buttonStyle, String buttonText, CharSequence minOrderValue, Function0 onSummaryClick, Function0 onButtonClick, Function0 onSmallOrderChargeInfoClick, int changed, int changed1, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        orderTotalsWithSummaryButton(modifier, buttonModifier, basketTotalPrice, isSummaryShown, buttonLoading, showDivider, loyaltyText, smallOrderChargeInfo, buttonStyle, buttonText, minOrderValue, onSummaryClick, onButtonClick, onSmallOrderChargeInfoClick, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shows the localized minimum order message, with minOrderValue filled into
     * ResourceIds.minOrderValueMessage, in the theme's body text style.
     */
    public static final void minOrderValueComponent(final androidx.compose.ui.r modifier, final CharSequence minOrderValue, androidx.compose.runtime.r composer, final int changed) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(-1054927456);
        // Mask 6 covers the slot for modifier; when the caller leaves both bits clear, the
        // composer call decides between 4 and 2. For example, changed = 0 yields either 4 or 2 in
        // slot 0.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // For minOrderValue, bit 64 of changed selects G instead of W, and the slot receives
            // 32 or 16.
            dirty |= ((changed & 64) == 0 ? restartComposer.W(minOrderValue) : restartComposer.G(minOrderValue)) ? 32 : 16;
        }
        // 19 keeps bit 1 plus the lower bit of each slot. dirty & 19 equals 18 only when the slots
        // hold 2 and 16 and bit 1 is clear; in that case false is passed, and if r returns false
        // the else branch calls only N().
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1054927456, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.MinOrderValueComponent (OrderTotalsWithSummaryButton.kt:150)");
            }
            // The message is resolved as a CharSequence with minOrderValue as its only format
            // argument, so any annotations it carries stay available to the modifier below.
            CharSequence message = ResourcesExtensions.alternateStringResource(ResourceIds.minOrderValueMessage, new CharSequence[]{minOrderValue}, restartComposer, 0);
            String messageText = message.toString();
            j4 textStyle = SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBodyText();
            // The plain String from toString is what gets displayed, while the original
            // CharSequence goes to contentDescriptionIfAnnotated together with the caller's
            // modifier.
            sd.h(messageText, ModifierExtensions.contentDescriptionIfAnnotated(modifier, message), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() can return null, and then no restart lambda is registered; otherwise the lambda runs
        // this function again with the same modifier, value and changed mask.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, ignoredChanged) -> minOrderValueComponent$lambda$98(modifier, minOrderValue, changed, scopeComposer, ignoredChanged));
        }
    }

    /**
     * Lays out one row: the summary title text, given a modifier built from the row scope with
     * 1.0f, followed by a clickable summary icon that appears only while the summary is hidden.
     */
    public static final void orderSummaryTitle(final BasketTotalPrice basketTotalPrice, final boolean isSummaryShown, final Function0<Unit> onSummaryClick, androidx.compose.runtime.r composer, final int changed) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(-1317069785);
        if ((changed & 6) == 0) {
            // For basketTotalPrice, bit 8 of changed selects G over W; the slot then receives 4 or
            // 2.
            dirty = (((changed & 8) == 0 ? restartComposer.W(basketTotalPrice) : restartComposer.G(basketTotalPrice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(isSummaryShown) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(onSummaryClick) ? 256 : 128;
        }
        // 147 is 128 + 16 + 2 + 1. dirty & 147 equals 146 only when all three slots recorded their
        // lower bit (2, 16 and 128) and bit 1 is clear.
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1317069785, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryTitle (OrderTotalsWithSummaryButton.kt:105)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            // The row node is built from this measure policy, the composer's key hash, the current
            // local map and the materialized rowModifier. b6.g writes these into the node in a
            // fixed order.
            z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // If k() returns null, m.d() is called first. After J(), f() decides between
            // M(nodeFactory) and u().
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The title text receives this function's basketTotalPrice and isSummaryShown bits in
            // the same slots (dirty & 14 and dirty & 112), ORed with BasketTotalPrice.$stable. Its
            // defaults argument is 0, so the row-scoped modifier is always the one used.
            orderSummaryTitleText(basketTotalPrice, isSummaryShown, androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null), restartComposer, BasketTotalPrice.$stable | (dirty & 14) | (dirty & 112), 0);
            // When the summary is already shown, this branch draws nothing, but it still runs an
            // X/R pair with its own constant so the two arms of the if stay distinct.
            if (isSummaryShown) {
                restartComposer.X(-276946281);
                restartComposer.R();
            } else {
                restartComposer.X(-277554904);
                // A new source is created by l.a() and stored with v only when E() returns the
                // object from r.a_5.a(). Later passes therefore reuse the same instance for the
                // click modifier.
                Object interactionSource = restartComposer.E();
                if (interactionSource == androidx.compose.runtime.r.a_5.a()) {
                    interactionSource = l.a();
                    restartComposer.v(interactionSource);
                }
                // The icon modifier chains the click handling (onSummaryClick, the stored
                // interaction source and the e5.g result), the theme's icon padding, and a size
                // read from DimenIds.orderSummaryIconSize.
                androidx.compose.ui.r iconModifier = a4.q(e3.m(g0.k(modifierCompanion, (androidx.compose.foundation.interaction.m) interactionSource, e5.g(false, 0.0f, 0L, 6, null), false, null, null, onSummaryClick, 28, null), SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getIconPadding()), e.b(DimenIds.orderSummaryIconSize, restartComposer, 0));
                // The icon is the vector resource DrawableIds.orderSummaryIcon, with the localized
                // ResourceIds.orderSummaryIconDescription passed as its description.
                n6.e(androidx.compose.ui.res.i.b(androidx.compose.ui.graphics.vector.e.k, DrawableIds.orderSummaryIcon, restartComposer, 6), androidx.compose.ui.res.h.c(ResourceIds.orderSummaryIconDescription, restartComposer, 0), iconModifier, 0L, restartComposer, 0, 8);
                restartComposer.R();
            }
            // x() pairs with the J() that started the row node, and it runs after either arm of
            // the icon branch.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, ignoredChanged) -> orderSummaryTitle$lambda$70(basketTotalPrice, isSummaryShown, onSummaryClick, changed, scopeComposer, ignoredChanged));
        }
    }

    /**
     * Turns the basket total into its label and passes the label, the total, the visibility flag
     * and the modifier to SummaryTitleContent.
     */
    public static final void orderSummaryTitleText(final BasketTotalPrice basketTotalPrice, final boolean isSummaryShown, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(-748248057);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(basketTotalPrice) : restartComposer.G(basketTotalPrice)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.a(isSummaryShown) ? 32 : 16;
        }
        // Bit 4 of defaults marks the modifier as omitted. Its slot is then filled with 384, whose
        // 128 bit still lets the check below see an unchanged slot, and r.M0 is substituted on the
        // running path.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        }
        androidx.compose.ui.r titleModifier;
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            // The modifier is resolved before the body runs, so the restart lambda captures the
            // value that was actually used.
            titleModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (t.j()) {
                t.m(-748248057, dirty, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryTitleText (OrderTotalsWithSummaryButton.kt:137)");
            }
            int stable = BasketTotalPrice.$stable;
            // Shifting by 3 moves every slot one argument to the right, because
            // SummaryTitleContent takes the label first. basketTotalPrice moves from 14 to 112,
            // isSummaryShown from 112 to 896, and modifier from 896 to 7168.
            int shiftedDirty = dirty << 3;
            int basketTotalPriceChanged = shiftedDirty & 112;
            // label is called with false, the shifted basket bits and 1; its result becomes the
            // first argument of SummaryTitleContent.
            SummaryTitleContent.SummaryTitleContent(basketTotalPrice.label(false, restartComposer, (stable << 3) | basketTotalPriceChanged, 1), basketTotalPrice, isSummaryShown, titleModifier, restartComposer, (stable << 3) | basketTotalPriceChanged | (shiftedDirty & 896) | (shiftedDirty & 7168), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            // On the skipped path only N() runs, and the incoming modifier, even when omitted, is
            // kept for the restart lambda.
            titleModifier = modifier;
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            final androidx.compose.ui.r finalModifier = titleModifier;
            scope.a((scopeComposer, ignoredChanged) -> orderSummaryTitleText$lambda$82(basketTotalPrice, isSummaryShown, finalModifier, changed, defaults, scopeComposer, ignoredChanged));
        }
    }

    /**
     * Takes fourteen arguments. Bit n of defaults marks argument n, counted from zero, as omitted:
     * 1 modifier, 2 buttonModifier, 16 buttonLoading, 32 showDivider, 64 loyaltyText, 128
     * smallOrderChargeInfo, 256 buttonStyle, 1024 minOrderValue and 8192
     * onSmallOrderChargeInfoClick.
     */
    public static final void orderTotalsWithSummaryButton(androidx.compose.ui.r modifier, androidx.compose.ui.r buttonModifier, BasketTotalPrice basketTotalPrice, boolean isSummaryShown, boolean buttonLoading, boolean showDivider, String loyaltyText, String smallOrderChargeInfo, ButtonStyle2 buttonStyle, String buttonText, CharSequence minOrderValue, Function0<Unit> onSummaryClick, Function0<Unit> onButtonClick, Function0<Unit> onSmallOrderChargeInfoClick, androidx.compose.runtime.r composer, final int changed, final int changed1, final int defaults) {
        int dirty;
        int dirty1;
        // These four arguments must be non-null: calling getClass on null throws
        // NullPointerException at entry, before any composer work is done.
        basketTotalPrice.getClass();
        buttonText.getClass();
        onSummaryClick.getClass();
        onButtonClick.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(1799972896);
        androidx.compose.ui.r columnModifier = modifier;
        androidx.compose.ui.r currentButtonModifier = buttonModifier;
        // The first ten arguments fill dirty at three bits each, and the last four go into dirty1.
        // An omitted argument is given both of its state bits (6, 48, 24576 and so on) instead of
        // a composer check.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                dirty |= restartComposer.W(modifier) ? 4 : 2;
            }
        }
        int buttonModifierDefault = defaults & 2;
        if (buttonModifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.W(buttonModifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // basketTotalPrice sits in slot 2, where bit 512 of changed selects G over W and the
            // result is 256 or 128.
            dirty |= ((changed & 512) == 0 ? restartComposer.W(basketTotalPrice) : restartComposer.G(basketTotalPrice)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(isSummaryShown) ? 2048 : 1024;
        }
        int buttonLoadingDefault = defaults & 16;
        if (buttonLoadingDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(buttonLoading) ? 16384 : 8192;
        }
        int showDividerDefault = defaults & 32;
        if (showDividerDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.a(showDivider) ? 131072 : 65536;
        }
        int loyaltyTextDefault = defaults & 64;
        if (loyaltyTextDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.W(loyaltyText) ? 1048576 : 524288;
        }
        int smallOrderChargeInfoDefault = defaults & 128;
        if (smallOrderChargeInfoDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.W(smallOrderChargeInfo) ? 8388608 : 4194304;
        }
        int buttonStyleDefault = defaults & 256;
        if (buttonStyleDefault != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            // The style is passed to c as its ordinal, or as -1 when it is null, and the result
            // sets 67108864 or 33554432.
            dirty |= restartComposer.c(buttonStyle == null ? -1 : buttonStyle.ordinal()) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= restartComposer.W(buttonText) ? 536870912 : 268435456;
        }
        int minOrderValueDefault = defaults & 1024;
        if (minOrderValueDefault != 0) {
            // minOrderValue starts dirty1 in slot 0, with bit 8 selecting G over W.
            // onSummaryClick, onButtonClick and onSmallOrderChargeInfoClick follow in the slots
            // for 48, 384 and 3072.
            dirty1 = changed1 | 6;
        } else {
            dirty1 = changed1;
            if ((changed1 & 6) == 0) {
                dirty1 |= ((changed1 & 8) == 0 ? restartComposer.W(minOrderValue) : restartComposer.G(minOrderValue)) ? 4 : 2;
            }
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.G(onSummaryClick) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.G(onButtonClick) ? 256 : 128;
        }
        int onSmallOrderChargeInfoClickDefault = defaults & 8192;
        if (onSmallOrderChargeInfoClickDefault != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.G(onSmallOrderChargeInfoClick) ? 2048 : 1024;
        }
        CharSequence currentMinOrderValue;
        String currentLoyaltyText;
        ButtonStyle2 currentButtonStyle;
        Function0<Unit> currentOnSmallOrderChargeInfoClick;
        String currentSmallOrderChargeInfo;
        // 306783378 is 2 placed in each of the ten three-bit slots (2 + 16 + 128 and so on), and
        // 1170 is the same for dirty1's four slots (2 + 16 + 128 + 1024). The body therefore runs
        // if any slot differs from its lower bit, or if bit 1 is set, which the restart helpers
        // request with changed | 1.
        if (restartComposer.r((dirty & 306783379) != 306783378 || (dirty1 & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                columnModifier = androidx.compose.ui.r.M0;
            }
            if (buttonModifierDefault != 0) {
                currentButtonModifier = androidx.compose.ui.r.M0;
            }
            if (buttonLoadingDefault != 0) {
                buttonLoading = false;
            }
            if (showDividerDefault != 0) {
                showDivider = true;
            }
            // Omitted loyalty text, small order charge info and minimum order value fall back to
            // null, which hides their lines below. An omitted buttonStyle becomes
            // ButtonStyle2.Primary, buttonLoading becomes false and showDivider becomes true.
            currentLoyaltyText = loyaltyTextDefault != 0 ? null : loyaltyText;
            currentSmallOrderChargeInfo = smallOrderChargeInfoDefault != 0 ? null : smallOrderChargeInfo;
            currentButtonStyle = buttonStyleDefault != 0 ? ButtonStyle2.Primary : buttonStyle;
            currentMinOrderValue = minOrderValueDefault != 0 ? null : minOrderValue;
            if (onSmallOrderChargeInfoClickDefault != 0) {
                // The default click handler is remembered so it stays the same instance across recompositions.
                Object remembered = restartComposer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function0) () -> doNothing();
                    restartComposer.v(remembered);
                }
                currentOnSmallOrderChargeInfoClick = (Function0) remembered;
            } else {
                currentOnSmallOrderChargeInfoClick = onSmallOrderChargeInfoClick;
            }
            if (t.j()) {
                t.m(1799972896, dirty, dirty1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderTotalsWithSummaryButton (OrderTotalsWithSummaryButton.kt:53)");
            }
            // The outer column uses the vertical arrangement from k.a.k() and a horizontal
            // alignment, and its node sequence matches the title row's.
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The divider comes before the content column and is drawn only when the summary is
            // hidden and showDivider is true. For example, isSummaryShown = false with the default
            // showDivider draws it, while isSummaryShown = true never does.
            if (!isSummaryShown && showDivider) {
                restartComposer.X(1881825671);
                SaltDividerKt.RenderSaltDivider(null, null, restartComposer, 0, 3);
                restartComposer.R();
            } else {
                restartComposer.X(1881861228);
                restartComposer.R();
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Only the inner column carries the theme background colour and the content padding,
            // so the divider is drawn outside that background.
            androidx.compose.ui.r contentModifier = e3.m(a4.h(androidx.compose.foundation.j.d(modifierCompanion, saltTheme.getColors(restartComposer, 6).getBackground(), null, 2, null), 0.0f, 1, null), saltTheme.getSpacing(restartComposer, 6).getContentPadding());
            z0 contentMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.k(), alignment.k(), restartComposer, 0);
            int contentKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 contentLocalMap = restartComposer.t();
            androidx.compose.ui.r materializedContentModifier = androidx.compose.ui.m.h(restartComposer, contentModifier);
            Function0 contentNodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(contentNodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r contentUpdater = b6.c(restartComposer);
            b6.g(contentUpdater, contentMeasurePolicy, nodeCompanion.m());
            b6.g(contentUpdater, contentLocalMap, nodeCompanion.o());
            b6.g(contentUpdater, contentKeyHash, nodeCompanion.l());
            b6.f(contentUpdater, nodeCompanion.j());
            b6.g(contentUpdater, materializedContentModifier, nodeCompanion.n());
            int stable = BasketTotalPrice.$stable;
            // dirty >> 6 moves basketTotalPrice from 896 to 14 and isSummaryShown from 7168 to
            // 112, and dirty1 << 3 moves onSummaryClick from 112 to 896. These are
            // orderSummaryTitle's three slots.
            int shiftedDirty = dirty >> 6;
            int shiftedDirty1 = dirty1 << 3;
            orderSummaryTitle(basketTotalPrice, isSummaryShown, onSummaryClick, restartComposer, stable | (shiftedDirty & 14) | (shiftedDirty & 112) | (shiftedDirty1 & 896));
            // Each optional line below is composed only when its value is non-null, and each empty
            // arm still runs an X/R pair with its own constant.
            if (currentSmallOrderChargeInfo != null) {
                restartComposer.X(-328610365);
                // The bits for smallOrderChargeInfo shift by 21 into slot 0, and the handler's
                // bits in dirty1 shift by 3 from 3072 into 384, which is slot 2. The item spacing
                // in between gets no bits.
                SummarySmallOrderChargeInfo.SummarySmallOrderChargeInfo(currentSmallOrderChargeInfo, saltTheme.getSpacing(restartComposer, 6).getItemSpacing(), currentOnSmallOrderChargeInfoClick, restartComposer, ((dirty >> 21) & 14) | ((dirty1 >> 3) & 896), 0);
                restartComposer.R();
            } else {
                restartComposer.X(-328346090);
                restartComposer.R();
            }
            if (currentMinOrderValue != null) {
                restartComposer.X(-328300055);
                // The modifier is built from the theme's item spacing, and dirty1 << 3 moves
                // minOrderValue from slot 0 (14) to slot 1 (112), which is its position in
                // minOrderValueComponent.
                minOrderValueComponent(e3.q(modifierCompanion, 0.0f, saltTheme.getSpacing(restartComposer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), currentMinOrderValue, restartComposer, shiftedDirty1 & 112);
                restartComposer.R();
            } else {
                restartComposer.X(-328103050);
                restartComposer.R();
            }
            if (currentLoyaltyText != null) {
                restartComposer.X(-328040337);
                // (dirty >> 18) & 14 moves loyaltyText from 1572864 into slot 0, and its modifier
                // uses the same item spacing as the minimum order line.
                LoyaltyComponent.loyaltyComponent(currentLoyaltyText, e3.q(modifierCompanion, 0.0f, saltTheme.getSpacing(restartComposer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), restartComposer, (dirty >> 18) & 14, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-327865962);
                restartComposer.R();
            }
            // A d4.a element, with a modifier sized from the theme's content padding, sits between
            // the optional lines and the button.
            d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(restartComposer, 6).getContentPadding()), restartComposer, 0);
            // The mask moves buttonStyle from bits 25 and 26 into slot 0, onButtonClick from 384
            // in dirty1 to 48, buttonText from 805306368 to 3072, and buttonLoading from 24576 to
            // 12582912, matching the button's argument positions 0, 1, 3 and 7.
            SaltButtonKt.SaltButton(currentButtonStyle, onButtonClick, a4.h(currentButtonModifier, 0.0f, 1, null), buttonText, null, null, null, buttonLoading, false, null, null, restartComposer, ((dirty >> 24) & 14) | ((dirty1 >> 3) & 112) | ((dirty >> 18) & 7168) | ((dirty << 9) & 29360128), 0, 1904);
            // The two x() calls pair with the two node starts: the inner content column first,
            // then the outer column.
            restartComposer.x();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            // On the skipped path the raw arguments are kept for the restart lambda. Since
            // defaults is forwarded as well, any omitted argument is resolved again on the next
            // run.
            currentSmallOrderChargeInfo = smallOrderChargeInfo;
            currentMinOrderValue = minOrderValue;
            currentLoyaltyText = loyaltyText;
            currentButtonStyle = buttonStyle;
            currentOnSmallOrderChargeInfoClick = onSmallOrderChargeInfoClick;
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Final copies for the lambda; on the running path they hold the resolved values, such
            // as Primary for an omitted style.
            final androidx.compose.ui.r finalModifier = columnModifier;
            final androidx.compose.ui.r finalButtonModifier = currentButtonModifier;
            final boolean finalButtonLoading = buttonLoading;
            final boolean finalShowDivider = showDivider;
            final String finalLoyaltyText = currentLoyaltyText;
            final String finalSmallOrderChargeInfo = currentSmallOrderChargeInfo;
            final ButtonStyle2 finalButtonStyle = currentButtonStyle;
            final CharSequence finalMinOrderValue = currentMinOrderValue;
            final Function0<Unit> finalOnSmallOrderChargeInfoClick = currentOnSmallOrderChargeInfoClick;
            scope.a((scopeComposer, ignoredChanged) -> orderTotalsWithSummaryButton$lambda$57(finalModifier, finalButtonModifier, basketTotalPrice, isSummaryShown, finalButtonLoading, finalShowDivider, finalLoyaltyText, finalSmallOrderChargeInfo, finalButtonStyle, buttonText, finalMinOrderValue, onSummaryClick, onButtonClick, finalOnSmallOrderChargeInfoClick, changed, changed1, defaults, scopeComposer, ignoredChanged));
        }
    }
}
