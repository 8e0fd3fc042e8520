/*
 * Draws the two kinds of financing option. A fixed option shows its display name as a title, then
 * a body text of its description followed by a link text pointing at applyNowUrl, with clicks
 * forwarded to onUriClick. A calculated option shows the title, a highlighted monthly amount, a
 * total-amount line, a caption of TIN, TAE and commission fee with each value in its own style
 * span, and an alert banner giving the offer end. Money, rate and date values all go through the
 * supplied InstalmentFormatter, and both composables register themselves again with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.p3;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption;
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter;
import com.renmero.mobile.android.core.ui.InlineTextPart;
import com.renmero.mobile.android.core.ui.TextWithLinksKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FinancingOptionUiContentKt {
    /**
     * alertBannerType may be null; bit 4 of i11 marks it as omitted, and Warning is then used in
     * its place.
     */
    public static final void calculatedFinancingOptionUiContent(final FinancingOption.CalculatedFinancingOption financingOption, final InstalmentFormatter instalmentFormatter, final AlertBannerType alertBannerType, r rVar, final int i10, final int i11) {
        final AlertBannerType alertBannerType2;
        r h10 = rVar.h(1424967652);
        int i14 = i10;
        // Compose change flags: compute which parameters changed since the last composition
        if ((i10 & 6) == 0) {
            // Bit 8 in i10 selects h10.G instead of h10.W for the option; a true result sets bit
            // 4, otherwise bit 2.
            boolean i12 = (i10 & 8) == 0 ? h10.W(financingOption) : h10.G(financingOption);
            i14 = (i12 ? 4 : 2) | i10;
        }
        if ((i10 & 48) == 0) {
            boolean i13 = (i10 & 64) == 0 ? h10.W(instalmentFormatter) : h10.G(instalmentFormatter);
            if (i13) {
                i14 |= 32;
            } else {
                i14 |= 16;
            }
        }
        // When bit 4 of i11 is set the banner-type field is forced to 384 and no check on the
        // argument is made.
        int i16 = i11 & 4;
        if (i16 != 0) {
            i14 |= 384;
        } else if ((i10 & 384) == 0) {
            int i15;
            // A null banner type is checked as -1 instead of calling ordinal(), so null does not
            // throw here.
            if (h10.c(alertBannerType == null ? -1 : alertBannerType.ordinal())) {
                i15 = 256;
            } else {
                i15 = 128;
            }
            i14 |= i15;
        }
        // The body runs unless (i14 & 147) equals 146, meaning bits 2, 16 and 128 set with bit 1
        // clear; for example i14 = 146 skips to the else branch.
        if (h10.r((i14 & 147) != 146, i14 & 1)) {
            // Applies the Warning default inside the body only; the skip branch below keeps the
            // caller's value.
            if (i16 != 0) {
                alertBannerType2 = AlertBannerType.Warning;
            } else {
                alertBannerType2 = alertBannerType;
            }
            if (t.j()) {
                t.m(1424967652, i14, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.CalculatedFinancingOptionUiContent (FinancingOptionUiContent.kt:52)");
            }
            String displayName = financingOption.getDisplayName();
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(displayName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(h10, 6).getTitle(), h10, 0, 0, 131070);
            // The monthly-amount line gets item modifiers from mergeDescendantsIf with its
            // defaulted condition, on top of the section spacing.
            androidx.compose.ui.r modifier = ModifierExtensions.mergeDescendantsIf$default(e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(h10, 6).getSectionSpacing(), 0.0f, 0.0f, 13, null), false, 1, null);
            sd.h(h.d(ResourceIds.instalmentsMonthlyAmount, new Object[]{instalmentFormatter.formatMoney(financingOption.getMonthlyAmount())}, h10, 0), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(h10, 6).getHighlight(), h10, 0, 0, 131068);
            androidx.compose.ui.r modifier2 = e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(h10, 6).getItemSpacing(), 0.0f, 0.0f, 13, null);
            androidx.compose.ui.text.h.b bVar = new androidx.compose.ui.text.h.b(0, 1, null);
            // Builds "label " followed by the formatted total; only the amount sits inside the
            // pushed style span.
            kotlin.text.StringsKt.append(bVar, h.c(ResourceIds.instalmentsTotalAmountLabel, h10, 0), " ");
            int s = bVar.s(new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
            try {
                bVar.k(instalmentFormatter.formatMoney(financingOption.getTotalAmount()));
                Unit unit = Unit.INSTANCE;
            } finally {
                // Popping in finally closes the span opened at s even if formatMoney throws, so
                // the builder's style stack stays balanced.
                bVar.p(s);
            }
            sd.i(bVar.u(), modifier2, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saltTheme.getTypography(h10, 6).getBody(), h10, 0, 0, 262140);
            // The commission label is read once here and captured by the semantics lambda, so it
            // is part of the cache check below.
            final String c2 = h.c(ResourceIds.instalmentsCommissionFeeLabel, h10, 0);
            androidx.compose.ui.r modifier3 = e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(h10, 6).getItemSpacing(), 0.0f, 0.0f, 13, null);
            // z is true when the option's flag field equals 4, or when bit 8 is set and h10.G
            // returns true for the option.
            boolean z = (i14 & 14) == 4 || (i14 & 8) != 0 && h10.G(financingOption);
            boolean z6 = h10.W(c2) | z | ((i14 & 112) == 32 || (i14 & 64) != 0 && h10.G(instalmentFormatter));
            Object E = h10.E();
            // The semantics lambda is rebuilt when the label, the option or the formatter check
            // says so, or when h10.E() returns the r.a_5.a() value; otherwise the stored one is
            // reused.
            if (z6 || E == r.a_5.a()) {
                // Accessibility description built from the plain rate labels and the commission fee
                E = new Function1<j1, Unit>() {
                    @Override
                    public Unit invoke(j1 j1Var) {
                        invoke2(j1Var);
                        return Unit.INSTANCE;
                    }

                    // Each of TIN and TAE adds "label value " only when both its accessibility
                    // label and its percentage are non-null, else nothing; the commission label, a
                    // space and the formatted fee always follow. Example: TIN label "TIN" with
                    // 5.0, no TAE label, fee text F gives "TIN 5.0 " + "" + label + " " + F.
                    public final void invoke2(j1 semantics) {
                        String str;
                        String tinAccessibilityLabel = financingOption.getTinAccessibilityLabel();
                        String str2 = null;
                        Number tinPercent;
                        if (tinAccessibilityLabel != null && (tinPercent = financingOption.getTinPercent()) != null) {
                            double doubleValue = tinPercent.doubleValue();
                            // The rate is appended as a raw double, so 5 prints as "5.0", unlike
                            // the visible caption, which uses formatAmount.
                            str = new StringBuilder(tinAccessibilityLabel).append(" ").append(doubleValue).append(" ").toString();
                        } else {
                            str = null;
                        }
                        if (str == null) {
                            str = "";
                        }
                        String taeAccessibilityLabel = financingOption.getTaeAccessibilityLabel();
                        if (taeAccessibilityLabel != null) {
                            Number taePercent = financingOption.getTaePercent();
                            if (taePercent != null) {
                                double doubleValue = taePercent.doubleValue();
                                str2 = new StringBuilder(taeAccessibilityLabel).append(" ").append(doubleValue).append(" ").toString();
                            }
                        }
                        String taeText = str2 != null ? str2 : "";
                        String commissionFee = instalmentFormatter.formatMoney(financingOption.getCommissionFee());
                        f1.g0(semantics, new StringBuilder(str).append(taeText).append(c2).append(" ").append(commissionFee).toString());
                    }
                };
                h10.v(E);
            }
            androidx.compose.ui.r modifier4 = a0.d(modifier3, false, (Function1) E, 1, null);
            // Every X call in this block is matched by an R call, one pair around the whole
            // caption and one per null or non-null branch below, including the empty null
            // branches; keep them paired when editing.
            h10.X(-700581684);
            androidx.compose.ui.text.h.b bVar2 = new androidx.compose.ui.text.h.b(0, 1, null);
            Number tinValue = financingOption.getTinPercent();
            // A null TIN drops the whole "TIN value" segment, so the caption then starts with the
            // TAE part and its leading space.
            if (tinValue == null) {
                h10.X(-1556918521);
                h10.R();
            } else {
                h10.X(88324154);
                double doubleValue = tinValue.doubleValue();
                kotlin.text.StringsKt.append(bVar2, h.c(ResourceIds.instalmentsTinLabel, h10, 0), " ");
                int s2 = bVar2.s(new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                try {
                    bVar2.k(instalmentFormatter.formatAmount(doubleValue));
                } finally {
                    bVar2.p(s2);
                }
                h10.R();
            }
            Number taeValue = financingOption.getTaePercent();
            if (taeValue == null) {
                h10.X(-1556597950);
                h10.R();
            } else {
                h10.X(88334495);
                double doubleValue = taeValue.doubleValue();
                // The leading space separates TAE from the TIN segment; if TAE is null the
                // commission part follows TIN directly with its own leading space.
                kotlin.text.StringsKt.append(bVar2, " ", h.c(ResourceIds.instalmentsTaeLabel, h10, 0), " ");
                int s2 = bVar2.s(new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
                try {
                    bVar2.k(instalmentFormatter.formatAmount(doubleValue));
                } finally {
                    bVar2.p(s2);
                }
                h10.R();
            }
            // The commission fee is always appended, formatted as money. Example: TIN and TAE both
            // non-null give "TIN a TAE b Commission f", with a, b and f each in a style span.
            kotlin.text.StringsKt.append(bVar2, " ", h.c(ResourceIds.instalmentsCommissionFeeLabel, h10, 0), " ");
            int s3 = bVar2.s(new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
            try {
                bVar2.k(instalmentFormatter.formatMoney(financingOption.getCommissionFee()));
            } finally {
                bVar2.p(s3);
            }
            androidx.compose.ui.text.h ratesText = bVar2.u();
            h10.R();
            sd.i(ratesText, modifier4, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saltTheme.getTypography(h10, 6).getCaption(), h10, 0, 0, 262140);
            androidx.compose.ui.r m10 = a4.h(e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(h10, 6).getSectionSpacing(), 0.0f, 0.0f, 13, null), 0.0f, 1, null);
            // The banner text fills the offer-end resource with formatDateTime of
            // getOfferAvailabilityEnd; i14 & 896 keeps the banner-type flag field at bits 128 to
            // 512, since the type is the third argument here too.
            SaltAlertBanner.AlertBannerContent(h.d(ResourceIds.instalmentsOfferAvailabilityEnd, new Object[]{instalmentFormatter.formatDateTime(financingOption.getOfferAvailabilityEnd())}, h10, 0), m10, alertBannerType2, new AlertBannerState.Visible(false, null, 2, null), h10, i14 & 896 | AlertBannerState.Visible.$stable << 9, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            h10.N();
            // When skipped, the caller's value, possibly null, is kept for the re-entry lambda.
            alertBannerType2 = alertBannerType;
        }
        s4 l = h10.l();
        if (l != null) {
            l.a(new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r rVar3, Integer num) {
                    invoke(rVar3, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r rVar3, int changed) {
                    // i11 is passed unchanged, so an omitted banner type is replaced by Warning
                    // again on re-entry.
                    FinancingOptionUiContentKt.calculatedFinancingOptionUiContent(financingOption, instalmentFormatter, alertBannerType2, rVar3, w3.a(i10 | 1), i11);
                }
            });
        }
    }

    /**
     * The link text comes from the option's getLinkDescription and the link target from the
     * caller's applyNowUrl; there is no spacer or banner.
     */
    public static final void fixedFinancingOptionUiContent(final FinancingOption.FixedFinancingOption financingOption, final String applyNowUrl, final Function1 onUriClick, r rVar, final int i10) {
        int i11;
        r h10 = rVar.h(-1727969624);
        if ((i10 & 6) == 0) {
            boolean r13;
            // As in the calculated variant, bit 8 of i10 selects h10.G over h10.W for the option.
            if ((i10 & 8) == 0) {
                r13 = h10.W(financingOption);
            } else {
                r13 = h10.G(financingOption);
            }
            i11 = (r13 ? 4 : 2) | i10;
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= h10.W(applyNowUrl) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= h10.G(onUriClick) ? 256 : 128;
        }
        // Same skip test as above: (i11 & 147) equal to 146 goes to the else branch.
        if (h10.r((i11 & 147) != 146, i11 & 1)) {
            if (t.j()) {
                t.m(-1727969624, i11, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.FixedFinancingOptionUiContent (FinancingOptionUiContent.kt:30)");
            }
            String displayName = financingOption.getDisplayName();
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(displayName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(h10, 6).getTitle(), h10, 0, 0, 131070);
            // (i11 << 3) & 7168 moves the onUriClick flags 128 and 256 up to 1024 and 2048 for
            // TextWithLinks' fourth argument.
            TextWithLinksKt.TextWithLinks(CollectionsKt.listOf(new InlineTextPart[]{new InlineTextPart.SimplePart(financingOption.getDescription()), new InlineTextPart.LinkPart(financingOption.getLinkDescription(), applyNowUrl)}), saltTheme.getTypography(h10, 6).getBody(), e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(h10, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), onUriClick, null, h10, (i11 << 3) & 7168 | InlineTextPart.$stable, 16);
            if (t.j()) {
                t.l();
            }
        } else {
            h10.N();
        }
        s4 l = h10.l();
        if (l != null) {
            l.a(new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r rVar2, Integer num) {
                    invoke(rVar2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r rVar2, int i12) {
                    FinancingOptionUiContentKt.fixedFinancingOptionUiContent(financingOption, applyNowUrl, onUriClick, rVar2, w3.a(i10 | 1));
                }
            });
        }
    }
}
