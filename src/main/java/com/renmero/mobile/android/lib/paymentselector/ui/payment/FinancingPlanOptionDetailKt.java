/*
 * Renders the detail block of a financing plan. FinancingPlanOptionDetail accepts only a
 * FinancingPlan.Calculated. When all five of its figures are non-null it calls
 * FinancingOptionCalculation, which stacks the monthly amount, the total, the rates and fee from
 * InterestRateComponent, and an offer-end warning banner; when description and link text are both
 * present it calls FinancingOptionDescription. Each composable folds its parameters into a dirty
 * bit mask and uses the result of composer.r on that mask to pick between its body and
 * composer.N(). It then registers a restart lambda that replays it through the matching update
 * helper.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.p3;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.InternalInterestRate;
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter;
import com.renmero.mobile.android.core.ui.InlineTextPart;
import com.renmero.mobile.android.core.ui.TextWithLinksKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.time.OffsetDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.money.Money;

public abstract class FinancingPlanOptionDetailKt {
    /**
     * Lays out the plan's figures in one node whose modifier carries the string
     * PlanOptionDetailsTag. instalmentFormatter formats every amount and the date, while
     * commissionFee and interestRates only reach InterestRateComponent.
     */
    public static final void FinancingOptionCalculation(final Money totalAmount, final Money commissionFee, final List interestRates, final OffsetDateTime offerAvailabilityEnd, final Money monthlyAmount, final InstalmentFormatter instalmentFormatter, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(845276705);
        // Each parameter owns a three-bit slot of changed: 6 for totalAmount, 48 for
        // commissionFee, 384 for interestRates, 3072 for offerAvailabilityEnd, 24576 for
        // monthlyAmount and 196608 for instalmentFormatter. An empty slot is filled with its
        // higher value (4, 32, 256 and so on) when composer.G or W returns true, and with its
        // lower value otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.G(totalAmount) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(commissionFee) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // Bit 512 of changed picks G over W for interestRates; bit 262144 does the same for
            // instalmentFormatter.
            dirty |= ((changed & 512) == 0 ? composer.W(interestRates) : composer.G(interestRates)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(offerAvailabilityEnd) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(monthlyAmount) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= ((262144 & changed) == 0 ? composer.W(instalmentFormatter) : composer.G(instalmentFormatter)) ? 131072 : 65536;
        }
        // dirty & 74899 equals 74898 only when bit 0 is clear and every slot holds its low value:
        // 2, 16, 128, 1024, 8192 and 65536, which sum to 74898. Any slot at its high value, or bit
        // 0 set, makes the flag true.
        if (composer.r((dirty & 74899) != 74898, dirty & 1)) {
            if (t.j()) {
                t.m(845276705, dirty, -1, "com.renmero.mobile.android.lib.paymentselector.ui.payment.FinancingOptionCalculation (FinancingPlanOptionDetail.kt:104)");
            }
            // This modifier is built from M0 and the string PlanOptionDetailsTag, and it is the
            // one materialized into materializedModifier below.
            final androidx.compose.ui.r taggedModifier = v6.a(androidx.compose.ui.r.M0, "PlanOptionDetailsTag");
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            final int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, taggedModifier);
            androidx.compose.ui.node.t.a composeUiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = composeUiNode.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            // composer.f() picks M(nodeFactory) over u(); either way, the updater then receives
            // the measure policy, local map, key hash and materialized modifier.
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, composeUiNode.m());
            b6.g(updater, localMap, composeUiNode.o());
            b6.g(updater, compositeKeyHash, composeUiNode.l());
            b6.f(updater, composeUiNode.j());
            b6.g(updater, materializedModifier, composeUiNode.n());
            k0 columnScope = k0.a_5;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Content order, top to bottom: section spacer, monthly amount headline, row spacer,
            // total line, row spacer, rates and fee, section spacer, offer-end warning banner.
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            // The formatted monthly amount is the single format argument of the
            // financingMonthlyAmount resource.
            String monthlyAmountText = androidx.compose.ui.res.h.d(ResourceIds.financingMonthlyAmount, new Object[]{instalmentFormatter.formatMoney(monthlyAmount)}, composer, 0);
            j4 headlineStyle = saltTheme.getTypography(composer, 6).getHeadline();
            androidx.compose.ui.r mergedModifier = ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.M0, false, 1, null);
            sd.h(monthlyAmountText, mergedModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 131068);
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(composer, 6).getRowSpacing()), composer, 0);
            // The total line is the financingTotalAmount text plus a space, followed by the
            // formatted total, which is appended between s and p so that the p3 style index covers
            // only the amount.
            h.b totalBuilder = new h.b(0, 1, null);
            totalBuilder.k(androidx.compose.ui.res.h.c(ResourceIds.financingTotalAmount, composer, 0) + " ");
            int boldStyleIndex = totalBuilder.s(new p3(0L, 0L, d0.b.e(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
            // The finally block makes p run for the index returned by s even when formatMoney
            // throws.
            try {
                totalBuilder.k(instalmentFormatter.formatMoney(totalAmount));
                Unit unit = Unit.INSTANCE;
            } finally {
                totalBuilder.p(boldStyleIndex);
            }
            sd.i(totalBuilder.u(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 262142);
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(composer, 6).getRowSpacing()), composer, 0);
            // The shifts move dirty slots to InterestRateComponent's positions. Shifting right by
            // 3 and masking with 126 moves commissionFee and interestRates down one slot, so
            // commissionFee 32 becomes 4 and interestRates 256 becomes 32. Shifting right by 9 and
            // masking with 896 moves instalmentFormatter's 131072 to 256, which is the third slot
            // there.
            InterestRateComponent(commissionFee, interestRates, instalmentFormatter, composer, ((dirty >> 3) & 126) | ((dirty >> 9) & 896));
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            androidx.compose.ui.r fullWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
            // The offer end, formatted by formatDateTime, is the format argument of the
            // financingOfferEndWarning text, which is shown in a Warning banner.
            SaltAlertBanner.AlertBannerContent(androidx.compose.ui.res.h.d(ResourceIds.financingOfferEndWarning, new Object[]{instalmentFormatter.formatDateTime(offerAvailabilityEnd)}, composer, 0), fullWidthModifier, AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 2, null), composer, (AlertBannerState.Visible.$stable << 9) | 432, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Reached after either branch, so when the scope is non-null the restart lambda is
        // registered whether or not the body ran; it replays the original arguments and changed.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FinancingPlanOptionDetailKt.updateCalculation(totalAmount, commissionFee, interestRates, offerAvailabilityEnd, monthlyAmount, instalmentFormatter, changed, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Shows description followed by a link part built from linkDescription and linkTarget through
     * TextWithLinks, and passes onLinkClick on. Bit 4 of defaults marks linkTarget as not given;
     * its slot is then forced to 384, and once the body runs the target becomes null.
     */
    public static final void FinancingOptionDescription(final String description, final String linkDescription, final String linkTarget, final Function1 onLinkClick, r parentComposer, final int changed, final int defaults) {
        int dirty;
        String resolvedLinkTarget;
        int linkTargetDefault = defaults & 4;
        r composer = parentComposer.h(1808067662);
        if ((changed & 6) == 0) {
            dirty = (composer.W(description) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(linkDescription) ? 32 : 16;
        }
        if (linkTargetDefault != 0) {
            dirty |= 384;
            resolvedLinkTarget = linkTarget;
        } else if ((changed & 384) == 0) {
            resolvedLinkTarget = linkTarget;
            dirty |= composer.W(resolvedLinkTarget) ? 256 : 128;
        } else {
            resolvedLinkTarget = linkTarget;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onLinkClick) ? 2048 : 1024;
        }
        // dirty & 1171 equals 1170 only when bit 0 is clear and all four slots hold their low
        // values 2, 16, 128 and 1024. A defaulted linkTarget's 384 masks to 128, so it counts as
        // low.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (linkTargetDefault != 0) {
                resolvedLinkTarget = null;
            }
            if (t.j()) {
                t.m(1808067662, dirty, -1, "com.renmero.mobile.android.lib.paymentselector.ui.payment.FinancingOptionDescription (FinancingPlanOptionDetail.kt:81)");
            }
            // Exactly two parts are built: the plain description, then the link. The link part
            // receives resolvedLinkTarget, which may be null.
            List textParts = kotlin.collections.CollectionsKt.listOf(new InlineTextPart[]{new InlineTextPart.SimplePart(description), new InlineTextPart.LinkPart(linkDescription, resolvedLinkTarget)});
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // dirty & 7168 forwards the onLinkClick slot unchanged, because onLinkClick is the
            // fourth argument both here and in TextWithLinks.
            TextWithLinksKt.TextWithLinks(textParts, saltTheme.getTypography(composer, 6).getBodySmall(), e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(composer, 6).getSectionSpacing(), 0.0f, 0.0f, 13, null), onLinkClick, null, composer, InlineTextPart.$stable | (dirty & 7168), 16);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            // This is the null default when the body ran with defaults bit 4 set. defaults is also
            // passed back, so the restart applies the same rule.
            final String capturedLinkTarget = resolvedLinkTarget;
            restartScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FinancingPlanOptionDetailKt.updateDescription(description, linkDescription, capturedLinkTarget, onLinkClick, changed, defaults, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Entry point for one plan: it unpacks a FinancingPlan.Calculated and delegates to
     * FinancingOptionCalculation and FinancingOptionDescription, each only when its fields are
     * present. linkTarget becomes null when defaults bit 2 is set. instalmentFormatter and
     * onLinkClick are forwarded, with their dirty slots moved by shifts.
     */
    public static final void FinancingPlanOptionDetail(final FinancingPlan financingPlan, final String linkTarget, final InstalmentFormatter instalmentFormatter, final Function1 onLinkClick, r parentComposer, final int changed, final int defaults) {
        int dirty;
        final String resolvedLinkTarget;
        r composer = parentComposer.h(2058637905);
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks G over W for financingPlan; the same pattern uses bit 512 for
            // instalmentFormatter.
            dirty = changed | (((changed & 8) == 0 ? composer.W(financingPlan) : composer.G(financingPlan)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks linkTarget as not given; its slot is then set to 48 without
        // calling W.
        int linkTargetDefault = defaults & 2;
        if (linkTargetDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.W(linkTarget) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.W(instalmentFormatter) : composer.G(instalmentFormatter)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onLinkClick) ? 2048 : 1024;
        }
        // The same 1170 check as in FinancingOptionDescription, applied to the slots of
        // financingPlan, linkTarget, instalmentFormatter and onLinkClick.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (linkTargetDefault != 0) {
                resolvedLinkTarget = null;
            } else {
                resolvedLinkTarget = linkTarget;
            }
            if (t.j()) {
                t.m(2058637905, dirty, -1, "com.renmero.mobile.android.lib.paymentselector.ui.payment.FinancingPlanOptionDetail (FinancingPlanOptionDetail.kt:43)");
            }
            // Only a FinancingPlan.Calculated draws anything; for any other plan, the
            // X(1044083366) and R pair is all that runs.
            FinancingPlan.Calculated calculatedFinancingPlan = financingPlan instanceof FinancingPlan.Calculated ? (FinancingPlan.Calculated) financingPlan : null;
            if (calculatedFinancingPlan == null) {
                composer.X(1044083366);
                composer.R();
            } else {
                // Each inner choice below calls X with its own key and then R, and the final R of
                // this branch pairs with this X(1044083367).
                composer.X(1044083367);
                String description = calculatedFinancingPlan.getDescription();
                String linkDescription = calculatedFinancingPlan.getLinkDescription();
                Money totalAmount = calculatedFinancingPlan.getTotalAmount();
                Money commissionFee = calculatedFinancingPlan.getCommissionFee();
                List interestRates = calculatedFinancingPlan.getInterestRates();
                OffsetDateTime offerAvailabilityEnd = calculatedFinancingPlan.getOfferAvailabilityEnd();
                Money monthlyAmount = calculatedFinancingPlan.getMonthlyAmount();
                // The calculation is only shown when every figure of the plan is known.
                if (totalAmount != null && commissionFee != null && interestRates != null && offerAvailabilityEnd != null && monthlyAmount != null) {
                    composer.X(-559829367);
                    // Shifting dirty left by 9 and masking with 458752 moves the
                    // instalmentFormatter slot to the sixth slot of FinancingOptionCalculation, so
                    // 256 becomes 131072. The other five slots stay zero because those values come
                    // from the plan, not from this method's parameters.
                    FinancingOptionCalculation(totalAmount, commissionFee, interestRates, offerAvailabilityEnd, monthlyAmount, instalmentFormatter, composer, (dirty << 9) & 458752);
                    composer.R();
                } else {
                    composer.X(-559622752);
                    composer.R();
                }
                // The description block needs both description and linkDescription. It does not
                // depend on the calculation check, so a plan may show either block, both or
                // neither.
                if (description != null && linkDescription != null) {
                    composer.X(-559555513);
                    // Shifting dirty left by 3 and masking with 896 moves linkTarget from its 48
                    // slot to the 384 slot, so 32 becomes 256. dirty & 7168 keeps onLinkClick
                    // where it already sits, and defaults is 0 because a target is always passed
                    // explicitly.
                    FinancingOptionDescription(description, linkDescription, resolvedLinkTarget, onLinkClick, composer, ((dirty << 3) & 896) | (dirty & 7168), 0);
                    composer.R();
                } else {
                    composer.X(-559377728);
                    composer.R();
                }
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            // When the body does not run, the caller's linkTarget is kept, so the restart lambda
            // replays it rather than a null default.
            composer.N();
            resolvedLinkTarget = linkTarget;
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FinancingPlanOptionDetailKt.updatePlanOptionDetail(financingPlan, resolvedLinkTarget, instalmentFormatter, onLinkClick, changed, defaults, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Shows each rate, then the commission fee, as one styled text. It also hands a separately
     * built contentDescription, made from the rates' accessibility labels and the fee, to a0.d
     * through a cached block.
     */
    public static final void InterestRateComponent(final Money commissionFee, final List interestRates, final InstalmentFormatter instalmentFormatter, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(-529378061);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.G(commissionFee) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(interestRates) : composer.G(interestRates)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.W(instalmentFormatter) : composer.G(instalmentFormatter)) ? 256 : 128;
        }
        // The slots here are commissionFee 6, interestRates 48 (bit 64 picks G) and
        // instalmentFormatter 384 (bit 512 picks G). The flag is false only when bit 0 is clear
        // and the slots sum to 146, that is 2 + 16 + 128.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-529378061, dirty, -1, "com.renmero.mobile.android.lib.paymentselector.ui.payment.InterestRateComponent (FinancingPlanOptionDetail.kt:150)");
            }
            // Spoken description of the rates and the fee for accessibility.
            StringBuilder sb = new StringBuilder();
            // The list is cast to an Iterable of InternalInterestRate and iterated twice, once for
            // the spoken text and once for the visible text, so both list the rates in the same
            // order. An empty list leaves only the fee in each.
            Iterable<InternalInterestRate> rates = (Iterable<InternalInterestRate>) interestRates;
            for (InternalInterestRate interestRate : rates) {
                double value = interestRate.getValue();
                // Each rate adds its accessibility label and its raw double value, each followed
                // by a space; for example, label L and value 4.5 give "L 4.5 ".
                sb.append(interestRate.getAccessibilityLabel());
                sb.append(" ");
                sb.append(value);
                sb.append(" ");
            }
            // The fee resource text and the formatted fee are appended last, after all rates.
            kotlin.text.StringsKt.append(sb, androidx.compose.ui.res.h.c(ResourceIds.financingCommissionFee, composer, 0), instalmentFormatter.formatMoney(commissionFee));
            final String contentDescription = sb.toString();
            h.b ratesBuilder = new h.b(0, 1, null);
            // The visible text for each rate is its name, a colon and a space, then
            // formatAmount(value) between s and p, then a space. For example, name N and value 4.5
            // give "N: " followed by the formatted 4.5.
            for (InternalInterestRate interestRate : rates) {
                String name = interestRate.getName();
                double value = interestRate.getValue();
                ratesBuilder.k(name + ": ");
                int rateStyleIndex = ratesBuilder.s(new p3(0L, 0L, d0.b.e(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                try {
                    ratesBuilder.k(instalmentFormatter.formatAmount(value));
                    Unit unit = Unit.INSTANCE;
                } finally {
                    ratesBuilder.p(rateStyleIndex);
                }
                ratesBuilder.k(" ");
            }
            // The fee comes after every rate: the fee resource text, a space, then the formatted
            // fee between s and p.
            ratesBuilder.k(androidx.compose.ui.res.h.c(ResourceIds.financingCommissionFee, composer, 0) + " ");
            int feeStyleIndex = ratesBuilder.s(new p3(0L, 0L, d0.b.e(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
            try {
                ratesBuilder.k(instalmentFormatter.formatMoney(commissionFee));
                Unit unit = Unit.INSTANCE;
            } finally {
                ratesBuilder.p(feeStyleIndex);
            }
            h ratesText = ratesBuilder.u();
            androidx.compose.ui.r modifier = androidx.compose.ui.r.M0;
            // A new semantics block is created and stored with composer.v only when W reports a
            // changed contentDescription or E returns r.a_5.a(). Otherwise the object returned by
            // E is reused.
            boolean descriptionChanged = composer.W(contentDescription);
            Object semanticsBlock = composer.E();
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return FinancingPlanOptionDetailKt.setDescriptionSemantics(contentDescription, (j1) obj);
                    }
                };
                composer.v(semanticsBlock);
            }
            // The block reaches a0.d on a plain M0 modifier, and the built ratesText is drawn in
            // the caption typography.
            sd.i(ratesText, a0.d(modifier, false, (Function1) semanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, SaltTheme.INSTANCE.getTypography(composer, 6).getCaption(), composer, 0, 0, 262140);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FinancingPlanOptionDetailKt.updateInterestRate(commissionFee, interestRates, instalmentFormatter, changed, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Passes contentDescription and the j1 receiver to f1.g0; this is the body of the block stored
     * in InterestRateComponent.
     */
    public static final Unit setDescriptionSemantics(String contentDescription, j1 semantics) {
        f1.g0(semantics, contentDescription);
        return Unit.INSTANCE;
    }

    /**
     * Replays FinancingOptionCalculation with the stored arguments and bit 0 of changed set before
     * w3.a; forced is not read.
     */
    public static final Unit updateCalculation(Money totalAmount, Money commissionFee, List interestRates, OffsetDateTime offerAvailabilityEnd, Money monthlyAmount, InstalmentFormatter instalmentFormatter, int changed, r composer, int forced) {
        FinancingOptionCalculation(totalAmount, commissionFee, interestRates, offerAvailabilityEnd, monthlyAmount, instalmentFormatter, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Works like updateCalculation but also passes defaults through, so a linkTarget the caller
     * left out stays defaulted.
     */
    public static final Unit updateDescription(String description, String linkDescription, String linkTarget, Function1 onLinkClick, int changed, int defaults, r composer, int forced) {
        FinancingOptionDescription(description, linkDescription, linkTarget, onLinkClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Replays InterestRateComponent in the same way; this method has no defaults.
     */
    public static final Unit updateInterestRate(Money commissionFee, List interestRates, InstalmentFormatter instalmentFormatter, int changed, r composer, int forced) {
        InterestRateComponent(commissionFee, interestRates, instalmentFormatter, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Replays FinancingPlanOptionDetail with resolvedLinkTarget as captured and the original
     * defaults.
     */
    public static final Unit updatePlanOptionDetail(FinancingPlan financingPlan, String linkTarget, InstalmentFormatter instalmentFormatter, Function1 onLinkClick, int changed, int defaults, r composer, int forced) {
        FinancingPlanOptionDetail(financingPlan, linkTarget, instalmentFormatter, onLinkClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
