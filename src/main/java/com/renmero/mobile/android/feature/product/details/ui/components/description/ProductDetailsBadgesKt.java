/*
 * Lays out the product-details badge column with Compose. productDetailsBadges stacks up to four
 * optional rows in a fixed order: deposit, additional charge, guaranteed life and legal info. It
 * skips each row whose input is null, and it turns the two Money values into text through the
 * caller's formatPrice. Each row method puts a SaltBadge or a remote image beside body-style text,
 * inside a node whose measure policy comes from t3.b. It also attaches a semantics lambda that
 * passes a fixed identifier string and, except in the legal row, a description built from the
 * row's text. Every composable method builds a dirty bitmask from its changed flags, and from its
 * defaults flags where it takes a modifier. It then either builds its content or calls N(), and
 * finally hands scope.a a lambda that re-enters it through the matching update method.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;
import com.renmero.mobile.android.lib.product.ui.mapper.DurationFormatter;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.joda.money.Money;

/**
 * Holds only static methods and no state, so every value a row needs arrives as a parameter.
 */
public abstract class ProductDetailsBadgesKt {
    /**
     * Shows one row: a Promotion-style badge carrying the formatted charge, then a fixed label.
     * The row's semantics description is also built from the charge. The modifier may be omitted,
     * which is signalled by bit 2 of defaults.
     */
    public static final void productDetailsAdditionalCharges(String additionalChargePrice, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        // dirty starts as the caller's changed flags. Each argument owns a slot of bits from bit 1
        // upward: argument 0 uses the mask 6 and the modifier uses 0x30.
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-927340773);
        if ((changed & 6) == 0) {
            // The argument is only checked when the caller left its slot at zero; W's answer then
            // writes 4 or 2 into the slot. For example, changed 0 with W true gives dirty 4.
            dirty = (restartComposer.W(additionalChargePrice) ? 4 : 2) | changed;
        }
        // A set bit here means the caller omitted the modifier. Its slot is then filled with 0x30
        // without asking W, and r.M0 replaces it further down.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The mask 0x13 keeps bit 0 and the low bits of both slots. It equals 18 only when both
        // slots hold 2 and bit 0 is clear, and only then does r get false. For example, dirty 0x12
        // gives false, while 0x14 (slot 0 at 4) gives true. When r returns false, the else branch
        // calls N() instead of building anything.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is substituted only inside this branch. The modifier captured for
                // scope.a is therefore r.M0 only when this branch ran.
                currentModifier = androidx.compose.ui.r.M0;
            }
            // t.m and t.l are both guarded by t.j(), so they are called as a pair around the
            // content.
            if (t.j()) {
                t.m(-927340773, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsAdditionalCharges (ProductDetailsBadges.kt:95)");
            }
            // This text feeds only the semantics lambda; the visible row shows the badge and label
            // strings built further down.
            String description = h.d(ResourceIds.additional_charge_description, new Object[]{additionalChargePrice},
                    restartComposer, 0);
            // The lambda is cached: the value read by E() is reused unless W reports a new
            // description or the value is the a_5.a() sentinel. In either of those cases a new
            // lambda is built and stored with v.
            boolean descriptionChanged = restartComposer.W(description);
            Object semantics = restartComposer.E();
            if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> additionalChargesSemantics(description, receiver);
                restartComposer.v(semantics);
            }
            // The semantics lambda is layered on the caller's modifier (or r.M0), so anything the
            // caller passed stays in the chain.
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.d(currentModifier, false,
                    (Function1) semantics, 1, null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The horizontal gap is SaltTheme's small spacing, and c.a_5.i() supplies the
            // cross-axis alignment.
            z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getSmall()),
                    androidx.compose.ui.c.a_5.i(), restartComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            // The node is set up in this order: the k() check, then J(), then M(factory) or u()
            // depending on f(). The badge and the label are emitted after this, before the closing
            // x().
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            // The five updates write measure policy, local map, key hash, node.j() and modifier,
            // in that order, through the same b6 updater.
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            // The badge text comes from additional_charge_badge with the price as its only format
            // argument. The trailing 48 and 28 go to SaltBadge unchanged.
            SaltBadge.SaltBadge(h.d(ResourceIds.additional_charge_badge, new Object[]{additionalChargePrice},
                    restartComposer, 0), BadgeStyle.Promotion, null, null, false, restartComposer, 48, 28);
            // The label takes no argument and uses the theme's body typography. All other
            // parameters are left at null or zero, with 131070 as the final flag word.
            sd.h(h.c(ResourceIds.additional_charge_label, restartComposer, 0), null, 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBody(),
                    restartComposer, 0, 0, 131070);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() can return null, and in that case no lambda is registered. The lambda passes on the
        // original changed and defaults together with the modifier as resolved above.
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> updateProductDetailsAdditionalCharges(additionalChargePrice, finalModifier,
                    changed, defaults, nextComposer, force));
        }
    }

    /**
     * Passes the description to f1.g0 and a fixed identifier to f1.B0. It returns Unit so that it
     * matches the Function1 cached above.
     */
    public static final Unit additionalChargesSemantics(String description, j1 receiver) {
        f1.g0(receiver, description);
        f1.B0(receiver, "product_details_additional_charge");
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the badge column. Each non-null input becomes one row, and formatPrice turns
     * Money into the display string for the deposit and charge rows. The modifier is optional
     * through bit 0x20 of defaults, which belongs to parameter index 5.
     */
    public static final void productDetailsBadges(Money depositPrice, Money additionalChargePrice, GuaranteedLife guaranteedLife,
            LegalInfo legalInfo, Function1 formatPrice, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1147099452);
        // Slots follow the rule of three bits per argument from bit 1: deposit 6, charge 0x30,
        // guaranteed life 0x180, legal info 0xc00, formatPrice 0x6000, modifier 0x30000. For
        // guaranteed life and legal info, the bit just above the slot (0x200, 0x1000) selects G
        // instead of W.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(depositPrice) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(additionalChargePrice) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(guaranteedLife)
                    : restartComposer.G(guaranteedLife)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(legalInfo) : restartComposer.G(legalInfo)) ? 2048
                    : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(formatPrice) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            currentModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        // 0x12493 keeps bit 0 and the low bit pair of all six slots. 74898 (0x12492) matches only
        // when every slot holds 2 and bit 0 is clear, so any argument whose slot holds 4 makes r's
        // first argument true.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1147099452, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsBadges (ProductDetailsBadges.kt:39)");
            }
            // Rows are separated by SaltTheme's medium spacing and aligned by c.a_5.k(). Unlike
            // the rows, this node has no semantics modifier of its own.
            z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getMedium()),
                    androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            // Both branches of each check pair X with R under their own key, so every section has
            // the same bracketing whether it is shown or not. A null input emits nothing for that
            // section.
            if (depositPrice == null) {
                restartComposer.X(-1503828972);
                restartComposer.R();
            } else {
                restartComposer.X(-1503828971);
                // formatPrice runs only for non-null prices, and its result is cast to String. A
                // formatter that returns another type fails here with a ClassCastException. The
                // child gets a null modifier with defaults 2, so it falls back to r.M0 and checks
                // its own argument with W because changed is 0.
                productDetailsDepositPrice((String) formatPrice.invoke(depositPrice), null, restartComposer, 0, 2);
                restartComposer.R();
            }
            if (additionalChargePrice == null) {
                restartComposer.X(-1503704011);
                restartComposer.R();
            } else {
                restartComposer.X(-1503704010);
                productDetailsAdditionalCharges((String) formatPrice.invoke(additionalChargePrice), null,
                        restartComposer, 0, 2);
                restartComposer.R();
            }
            if (guaranteedLife == null) {
                restartComposer.X(-1503582181);
                restartComposer.R();
            } else {
                restartComposer.X(-1503582180);
                // GuaranteedLife.$stable is passed as the child's changed flags. The child
                // therefore reads slot 0 and bit 8 from that value instead of from 0.
                productDetailsGuaranteedLife(guaranteedLife, null, restartComposer, GuaranteedLife.$stable, 2);
                restartComposer.R();
            }
            if (legalInfo == null) {
                restartComposer.X(-1503477494);
                restartComposer.R();
            } else {
                restartComposer.X(-1503477493);
                // The legal row takes no modifier, so only the stability flags are forwarded.
                productDetailsLegalBadge(legalInfo, restartComposer, LegalInfo.$stable);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The registered lambda captures all six arguments, including formatPrice, and passes them
        // back unchanged.
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> updateProductDetailsBadges(depositPrice, additionalChargePrice,
                    guaranteedLife, legalInfo, formatPrice, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Same row layout as the additional-charge row, except for how the semantics description is
     * built. Here the description is the price followed by a space and the deposit label, so a
     * price "20.00" with label L reads "20.00 L".
     */
    public static final void productDetailsDepositPrice(String depositPrice, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(102692070);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(depositPrice) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(102692070, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDepositPrice (ProductDetailsBadges.kt:66)");
            }
            String description = depositPrice + " " + h.c(ResourceIds.deposit_label, restartComposer, 0);
            boolean descriptionChanged = restartComposer.W(description);
            Object semantics = restartComposer.E();
            if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> depositPriceSemantics(description, receiver);
                restartComposer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.d(currentModifier, false,
                    (Function1) semantics, 1, null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getSmall()),
                    androidx.compose.ui.c.a_5.i(), restartComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            // The badge text comes from deposit_badge with the price as argument, styled as
            // Promotion.
            SaltBadge.SaltBadge(h.d(ResourceIds.deposit_badge, new Object[]{depositPrice}, restartComposer, 0),
                    BadgeStyle.Promotion, null, null, false, restartComposer, 48, 28);
            // The label shown here is the same deposit_label text that ends the semantics
            // description.
            sd.h(h.c(ResourceIds.deposit_label, restartComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBody(), restartComposer,
                    0, 0, 131070);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> updateProductDetailsDepositPrice(depositPrice, finalModifier, changed,
                    defaults, nextComposer, force));
        }
    }

    /**
     * Passes the combined price-and-label text to f1.g0 and a fixed deposit identifier to f1.B0.
     */
    public static final Unit depositPriceSemantics(String description, j1 receiver) {
        f1.g0(receiver, description);
        f1.B0(receiver, "product_details_deposit_charge");
        return Unit.INSTANCE;
    }

    /**
     * Shows a Secondary-style badge with the short duration text, next to the plural duration
     * text, for the given guaranteed life.
     */
    public static final void productDetailsGuaranteedLife(GuaranteedLife guaranteedLife, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(192513433);
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides whether this argument is checked through G or through W
            // before its slot gets 4 or 2.
            dirty = (((changed & 8) == 0 ? restartComposer.W(guaranteedLife) : restartComposer.G(guaranteedLife)) ? 4
                    : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(192513433, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsGuaranteedLife (ProductDetailsBadges.kt:126)");
            }
            DurationFormatter durationFormatter = DurationFormatter.INSTANCE;
            // The Context comes from p(z1.h()) through a cast. The plural text is used twice, as
            // the semantics description and as the visible text, so the lambda cache is keyed on
            // it.
            String formatPluralDuration = durationFormatter.formatPluralDuration((Context) restartComposer.p(z1.h()),
                    guaranteedLife);
            boolean durationChanged = restartComposer.W(formatPluralDuration);
            Object semantics = restartComposer.E();
            if (durationChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> guaranteedLifeSemantics(formatPluralDuration, receiver);
                restartComposer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.d(currentModifier, false,
                    (Function1) semantics, 1, null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getSmall()),
                    androidx.compose.ui.c.a_5.i(), restartComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            // The badge uses formatDuration instead of formatPluralDuration, and it reads the
            // Context through a second p(z1.h()) call.
            SaltBadge.SaltBadge(durationFormatter.formatDuration((Context) restartComposer.p(z1.h()), guaranteedLife),
                    BadgeStyle.Secondary, null, null, false, restartComposer, 48, 28);
            sd.h(formatPluralDuration, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getBody(), restartComposer, 0, 0, 131070);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> updateProductDetailsGuaranteedLife(guaranteedLife, finalModifier, changed,
                    defaults, nextComposer, force));
        }
    }

    /**
     * Passes the plural duration text to f1.g0 and a fixed identifier to f1.B0.
     */
    public static final Unit guaranteedLifeSemantics(String description, j1 receiver) {
        f1.g0(receiver, description);
        f1.B0(receiver, "product_details_guaranteed_life");
        return Unit.INSTANCE;
    }

    /**
     * Shows the legal icon beside the legal text. It has no modifier or defaults parameter, so its
     * dirty value has a single slot with the mask 6 and bit 8 choosing G over W.
     */
    public static final void productDetailsLegalBadge(LegalInfo legalInfo, androidx.compose.runtime.r composer,
            int changed) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-196567979);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(legalInfo) : restartComposer.G(legalInfo)) ? 4 : 2)
                    | changed;
        }
        // With one slot the mask shrinks to 3, and r's first argument is false only when the slot
        // holds 2 and bit 0 is clear.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-196567979, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsLegalBadge (ProductDetailsBadges.kt:152)");
            }
            // The row is always built on r.M0, so callers cannot size or position it.
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            Object semantics = restartComposer.E();
            // Only the sentinel is checked, because legalBadgeSemantics reads no input. The lambda
            // is therefore built once and reused from then on.
            if (semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> legalBadgeSemantics(receiver);
                restartComposer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.d(companion, false,
                    (Function1) semantics, 1, null);
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(restartComposer, 6).getSmall()), verticalAlignment,
                    restartComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            // The icon height comes from DimenIds.legal_badge_icon_height. The icon is passed
            // through the nested a4 calls together with legalInfo.getImageUrl().
            ImageKt.RemoteImage(a4.D(a4.i(companion,
                    androidx.compose.ui.res.e.b(DimenIds.legal_badge_icon_height, restartComposer, 0)), null, false, 3,
                    null), legalInfo.getImageUrl(), null, null, null, null, null, null, null, null, null, null, 0.0F, null,
                    0, restartComposer, 384, 0, 32760);
            j4 textStyle = theme.getTypography(restartComposer, 6).getBody();
            // Shows the text from legalInfo.getText() in body typography, after the icon.
            sd.h(legalInfo.getText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, restartComposer, 0, 0, 131070);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The captured lambda forwards only legalInfo and the original changed flags.
            scope.a((nextComposer, force) -> updateProductDetailsLegalBadge(legalInfo, changed, nextComposer, force));
        }
    }

    /**
     * Unlike the other semantics lambdas, this one passes no description and only calls f1.B0 with
     * a fixed identifier.
     */
    public static final Unit legalBadgeSemantics(j1 receiver) {
        f1.B0(receiver, "product_details_legal_badge");
        return Unit.INSTANCE;
    }

    /**
     * Each update method sets bit 0 of changed before passing it through w3.a, keeps defaults as
     * given and ignores force. It returns Unit so that it fits the lambda given to scope.a.
     */
    public static Unit updateProductDetailsAdditionalCharges(String additionalChargePrice, androidx.compose.ui.r modifier,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        productDetailsAdditionalCharges(additionalChargePrice, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards all six arguments and formatPrice unchanged to productDetailsBadges.
     */
    public static Unit updateProductDetailsBadges(Money depositPrice, Money additionalChargePrice, GuaranteedLife guaranteedLife,
            LegalInfo legalInfo, Function1 formatPrice, androidx.compose.ui.r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        productDetailsBadges(depositPrice, additionalChargePrice, guaranteedLife, legalInfo, formatPrice, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the formatted deposit text and modifier back into productDetailsDepositPrice.
     */
    public static Unit updateProductDetailsDepositPrice(String depositPrice, androidx.compose.ui.r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int force) {
        productDetailsDepositPrice(depositPrice, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the guaranteed life and modifier back into productDetailsGuaranteedLife.
     */
    public static Unit updateProductDetailsGuaranteedLife(GuaranteedLife guaranteedLife, androidx.compose.ui.r modifier,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        productDetailsGuaranteedLife(guaranteedLife, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Has no defaults to forward, matching productDetailsLegalBadge's signature.
     */
    public static Unit updateProductDetailsLegalBadge(LegalInfo legalInfo, int changed,
            androidx.compose.runtime.r composer, int force) {
        productDetailsLegalBadge(legalInfo, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
