/*
 * Renders a section of components as an optional heading, a horizontal pager of media navigation
 * cards and, when the device is not a tablet, a pager indicator. homeComponentisedAreaCarousel
 * resolves the visible item count, creates the pager state over the component list and passes
 * control to carouselPagerContent. That method computes one page width in pixels, keys a
 * CarouselItemHeightState on the list, that width and density, and gives
 * CarouselItemHeightContainer two pieces: probe content that renders copies of every card with an
 * empty image string at that width, and the pager, whose pages come from
 * pagerItemMediaNavigationCard. Every real card reads the shared heightState through
 * maxHeightModifier and passes its Component to the impression and click callbacks. Both the probe
 * width and the pager's PageWidthProvider use calculateItemWidth, so the two widths follow one
 * formula.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.pager.e0;
import androidx.compose.foundation.pager.h1;
import androidx.compose.foundation.pager.l1;
import androidx.compose.foundation.pager.u0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.CoreDimens;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightProber;
import com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightState;
import com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightStateKt;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.core.util.IntResourceSecondProvider;
import com.renmero.mobile.android.feature.home.ui.CarouselTagBuilder;
import com.renmero.mobile.android.salt.components.pagerindicator.SaltPagerIndicatorKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class HomeComponentisedAreaCarouselKt {
    /**
     * Used by the probe cards in renderCarouselItem and by the real cards in
     * pagerItemMediaNavigationCard, so both kinds of card are built with the same spacing object.
     */
    public static final MediaNavigationCardSpacing defaultCardPadding = new MediaNavigationCardSpacing(0, 0, androidx.compose.foundation.layout.e3.i(h.g(0.0F), h.g(0.0F), h.g(0.0F), 0.0F, 8, null), 3, null);

    // Width of one page, shrunk by a tenth (phone) or a fifth so that the next page peeks in.
    public static final int calculateItemWidth(int availableWidth, int spacing, boolean isPhone, int visibleItemCount) {
        // Worked example on a phone with availableWidth 1000, spacing 20 and two visible items:
        // one gap of 20, usable 980, base 490, reduction 49, result 441. On a tablet with three
        // visible: two gaps of 40, usable 960, base 320, reduction 64, result 256.
        // visibleItemCount must be at least 1, since 0 divides by zero and throws
        // ArithmeticException; every division truncates toward zero.
        int totalSpacerWidth = spacing * (visibleItemCount - 1);
        int usableWidth = availableWidth - totalSpacerWidth;
        int baseWidth = usableWidth / visibleItemCount;
        int overlapDenominator = isPhone ? 10 : 5;
        int reductionAmount = baseWidth / overlapDenominator;
        return baseWidth - reductionAmount;
    }

    /**
     * Unboxes the probe lambda's arguments and forwards them to
     * renderCarouselItem$lambda$2$lambda$1.
     */
    public static Unit renderCarouselItem$lambda$2$lambda$1$0(List list, int index, r composer, int changed) {
        return renderCarouselItem$lambda$2$lambda$1(list, index, composer, changed);
    }

    /**
     * Probe content for CarouselItemHeightContainer: it derives a float width from pageWidthPx via
     * density and passes heightState, that width and a per-index card renderer to
     * CarouselItemHeightProber.probeItemHeights.
     */
    public static Unit carouselItemsContent$lambda$7$lambda$6$lambda$3$lambda$2(CarouselItemHeightState heightState, androidx.compose.ui.unit.d density, int pageWidthPx, List list, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-440608430, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.CarouselPagerContent.<anonymous> (HomeComponentisedAreaCarousel.kt:126)");
            }
            // pageWidthPx comes from calculatePagerPageWidthPx, which runs calculateItemWidth, the
            // formula PageWidthProvider also uses for the pager.
            float floatPageWidth = density.O1(pageWidthPx);
            CarouselItemHeightProber.probeItemHeights(heightState, floatPageWidth,
                    p.d(-816842592, true,
                    (Function3) (index, itemComposer, itemChanged) -> renderCarouselItem$lambda$2$lambda$1$0(list, (Integer) index, (r) itemComposer, (Integer) itemChanged),
                    composer, 54), composer, 384);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: runs homeComponentisedAreaCarousel again with the captured arguments and
     * defaults, setting bit 0 of the original changed flags before w3.a; the trailing int is not
     * passed on.
     */
    public static Unit updateHomeComponentisedAreaCarousel(String sectionId, List components, String title, Function1 onItemClick, Function1 onImpression, IntResourceSecondProvider pageCountProvider, Function1 imageUrlProvider, int changed, int defaults, r composer, int ignored) {
        homeComponentisedAreaCarousel(sectionId, components, title, onItemClick, onImpression, pageCountProvider, imageUrlProvider, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for one pager card, with bit 0 of the original changed flags set in the same
     * way.
     */
    public static Unit updatePagerItemMediaNavigationCard(int index, List list, String sectionId, Function1 onImpression, Function1 onItemClick, CarouselItemHeightState heightState, Function1 imageUrlProvider, int changed, r composer, int ignored) {
        pagerItemMediaNavigationCard(index, list, sectionId, onImpression, onItemClick, heightState, imageUrlProvider, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for carouselPagerContent, same pattern as the other update methods.
     */
    public static Unit updateCarouselPagerContent(h1 pagerState, List list, int visibleItemCount, String sectionId, Function1 onImpression, Function1 onItemClick, Function1 imageUrlProvider, int changed, r composer, int ignored) {
        carouselPagerContent(pagerState, list, visibleItemCount, sectionId, onImpression, onItemClick, imageUrlProvider, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the pager's page lambda arguments and forwards them to
     * renderPagerItemCard$lambda$4$lambda$3.
     */
    public static Unit renderPagerItemCard$lambda$4$lambda$3$0(List list, String sectionId, Function1 onImpression, Function1 onItemClick, CarouselItemHeightState heightState, Function1 imageUrlProvider, u0 pageScope, int page, r composer, int changed) {
        return renderPagerItemCard$lambda$4$lambda$3(list, sectionId, onImpression, onItemClick, heightState, imageUrlProvider, pageScope, page, composer, changed);
    }

    /**
     * Restart entry for the heading.
     */
    public static Unit updateCarouselComponentTitle(String title, int changed, r composer, int ignored) {
        carouselComponentTitle(title, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Pager content for CarouselItemHeightContainer: passes pagerState, a PageWidthProvider
     * holding isPhone and visibleItemCount, the spacing from calculatePageSpacing, the key
     * function and a per-page lambda that draws each page through renderPagerItemCard with the
     * shared heightState.
     */
    public static Unit carouselPagerLayout$lambda$12$lambda$11(h1 pagerState, Function1 key, boolean isPhone, int visibleItemCount, List list, String sectionId, Function1 onImpression, Function1 onItemClick, CarouselItemHeightState heightState, Function1 imageUrlProvider, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-575191119, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.CarouselPagerContent.<anonymous> (HomeComponentisedAreaCarousel.kt:146)");
            }
            c.c_2 centerVertically = c.a_5.l();
            // calculatePageSpacing chooses medium or large by the same isPhone test that
            // calculatePagerPageWidthPx uses, so the pager's gap and the spacer in the probe width
            // follow one rule.
            float pageSpacing = calculatePageSpacing(composer, 0);
            e0.g(pagerState, null,
                    androidx.compose.foundation.layout.e3.g(e.b(CoreDimens.carouselHorizontalPadding, composer, 0), 0.0F, 2, null),
                    new HomeComponentisedAreaCarouselKt$PageWidthProvider(isPhone, visibleItemCount), 1, pageSpacing, centerVertically, null, true, false, key, null, null, null,
                    p.d(-458799152, true,
                    (kotlin.jvm.functions.Function4) (pageScope, page, pageComposer, pageChanged) -> renderPagerItemCard$lambda$4$lambda$3$0(list, sectionId, onImpression,
                    onItemClick, heightState, imageUrlProvider, (u0) pageScope, (Integer) page, (r) pageComposer, (Integer) pageChanged), composer, 54), composer,
                    102260736, 24576, 14978);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the heading with the theme's heading style; the horizontal inset is
     * carouselHorizontalPadding plus the theme's small spacing, with medium spacing on the other
     * axis.
     */
    public static final void carouselComponentTitle(String title, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(1884424159);
        // Slot 0 (mask 6) already holds 4 or 2 when the caller has compared title; only when it is
        // 0 is title compared here.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        // (dirty & 3) != 2 is false only when title's slot reads 2 and bit 0 is clear.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1884424159, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.CarouselComponentTitle (HomeComponentisedAreaCarousel.kt:219)");
            }
            // String.valueOf would turn a null title into the text "null";
            // homeComponentisedAreaCarousel calls this only with a non-empty title.
            String text = String.valueOf(title);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 textStyle = theme.getTypography(restartComposer, 6).getHeading();
            int textAlign = v.a.b();
            androidx.compose.ui.r modifier = androidx.compose.foundation.layout.e3.n(androidx.compose.ui.r.M0,
                    h.g(e.b(CoreDimens.carouselHorizontalPadding, restartComposer, 0) + theme.getSpacing(restartComposer, 6).getSmall()), theme.getSpacing(restartComposer, 6).getMedium());
            // The semantics lambda captures nothing, so it is created only when the read value
            // equals r.a_5.a() and reused on later passes.
            Object semantics = restartComposer.E();
            if (semantics == r.a_5.a()) {
                semantics = (Function1) node -> carouselComponentTitle$lambda$0((j1) node);
                restartComposer.v(semantics);
            }
            sd.h(text, a0.d(modifier, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, textAlign,
                    false, 0, 0, null, textStyle, restartComposer, 0, 384, 126972);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The restart lambda receives the original changed value, not dirty, so comparisons made
        // in this pass are not carried into the next.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> updateCarouselComponentTitle(title, changed, scopeComposer, scopeChanged));
        }
    }

    public static final Unit carouselComponentTitle$lambda$0(j1 semantics) {
        f1.u(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Joins probe and pager: builds the page key function, the page width in pixels and a
     * CarouselItemHeightState sized to the list, then puts the probe and the pager into
     * CarouselItemHeightContainer. visibleItemCount must be at least 1 because it reaches
     * calculateItemWidth.
     */
    public static final void carouselPagerContent(h1 pagerState, List list, int visibleItemCount, String sectionId, Function1 onImpression, Function1 onItemClick, Function1 imageUrlProvider, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(1267823288);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(pagerState) ? 4 : 2) | changed;
        }
        // The list slot is compared with W or G depending on bit 0x40 of the incoming flags;
        // listChanged below applies the same test.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(list) : restartComposer.G(list)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(visibleItemCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.W(sectionId) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onImpression) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.G(onItemClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(imageUrlProvider) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the lowest bit of each of the seven 3-bit parameter slots; it
        // equals 599186 (0x92492) only when every slot holds its low code (2, 16, 128 and so on)
        // and bit 0 is clear, and then the else branch calls N().
        if (restartComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (t.j()) {
                t.m(1267823288, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.CarouselPagerContent (HomeComponentisedAreaCarousel.kt:108)");
            }
            int listDirty = dirty & 0x70;
            // listChanged is 1 when the list slot reads 32, or when bit 0x40 is set and G(list) is
            // true; the key lambda captures list, so it must be rebuilt then or it would build
            // keys from the earlier list.
            int listChanged = listDirty != 32 && ((dirty & 0x40) == 0 || !restartComposer.G(list)) ? 0 : 1;
            Object keyFactory = restartComposer.E();
            if (listChanged != 0 || keyFactory == r.a_5.a()) {
                keyFactory = (Function1) index -> componentKey(list, (int) index);
                restartComposer.v(keyFactory);
            }
            Function1 key = (Function1) keyFactory;
            // dirty >> 6 & 0xe moves the visibleItemCount slot (256 or 128) into slot 0 (4 or 2)
            // of calculatePagerPageWidthPx's flags.
            int pageWidthPx = calculatePagerPageWidthPx(visibleItemCount, restartComposer, dirty >> 6 & 0xe);
            androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) restartComposer.p(y4.P());
            // The height key is recomputed when the list, pageWidthPx or density changes, so
            // rememberCarouselItemHeightState receives a new key whenever any of them differs.
            boolean heightKeyChanged = (listDirty == 32 || (dirty & 0x40) != 0 && restartComposer.W(list)) | restartComposer.c(pageWidthPx) | restartComposer.W(density);
            Object heightKeyValue = restartComposer.E();
            if (heightKeyChanged || heightKeyValue == r.a_5.a()) {
                // hashKeys folds the list, the pixel width and two density values into one value,
                // read back below through Number.longValue.
                heightKeyValue = CarouselItemHeightStateKt.hashKeys(list, pageWidthPx, density.getDensity(), density.X1());
                restartComposer.v(heightKeyValue);
            }
            long heightKey = ((Number) heightKeyValue).longValue();
            // heightState is created before both lambdas below because the probe and every pager
            // card capture this one instance.
            CarouselItemHeightState heightState = CarouselItemHeightStateKt.rememberCarouselItemHeightState(list.size(), heightKey, restartComposer, 0);
            boolean isPhone = DeviceSizeQualifierKt.isPhone(restartComposer, 0);
            f probeContent = p.d(-440608430, true,
                    (Function2) (probeComposer, probeChanged) -> carouselItemsContent$lambda$7$lambda$6$lambda$3$lambda$2(heightState, density, pageWidthPx, list, (r) probeComposer, (Integer) probeChanged),
                    restartComposer, 54);
            // The probe content is passed before the pager content; both lambdas close over the
            // same heightState and list, so probe and pages refer to the same components.
            CarouselItemHeightProber.CarouselItemHeightContainer(heightState, null, probeContent,
                    p.d(-575191119, true,
                    (Function2) (pagerComposer, pagerChanged) -> carouselPagerLayout$lambda$12$lambda$11(pagerState, key, isPhone, visibleItemCount, list, sectionId,
                    onImpression, onItemClick, heightState, imageUrlProvider, (r) pagerComposer, (Integer) pagerChanged), restartComposer, 54),
                    restartComposer, 3456, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> updateCarouselPagerContent(pagerState, list, visibleItemCount, sectionId, onImpression, onItemClick, imageUrlProvider, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Builds a page key from list size and position, e.g. size 5 and index 2 give "component-5-2".
     * The component itself is not part of the key, so a change of list size changes every key
     * while reordering a list of the same size keeps them.
     */
    public static final String componentKey(List list, int index) {
        return "component-" + list.size() + "-" + index;
    }

    /**
     * Probe card for one index: label and headline come from the component, the image string is
     * empty, and the padding is defaultCardPadding as on the real card. list.get throws
     * IndexOutOfBoundsException for an index outside the list.
     */
    public static final Unit renderCarouselItem$lambda$2$lambda$1(List list, int index, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.c(index) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-816842592, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.CarouselPagerContent.<anonymous>.<anonymous> (HomeComponentisedAreaCarousel.kt:130)");
            }
            Component component = (Component) list.get(index);
            MediaCardContent mediaCardContent = new MediaCardContent(new MediaCardImage("", null, null), component.getLabel(), component.getHeadline(), true);
            MediaNavigationCard.mediaNavigationCard(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), mediaCardContent, defaultCardPadding, null, null, composer,
                    MediaCardContent.VERSION << 3 | 6 | MediaNavigationCardSpacing.$stable << 6, 24);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the page number as index to pagerItemMediaNavigationCard; changed >> 3 & 0xe moves
     * the page's slot (32 or 16) into the callee's index slot (4 or 2).
     */
    public static final Unit renderPagerItemCard$lambda$4$lambda$3(List list, String sectionId, Function1 onImpression, Function1 onItemClick, CarouselItemHeightState heightState, Function1 imageUrlProvider, u0 pageScope, int page, r composer, int changed) {
        if ((changed & 0x30) == 0) {
            changed |= composer.c(page) ? 32 : 16;
        }
        if (composer.r((changed & 0x91) != 144, changed & 1)) {
            if (t.j()) {
                t.m(-458799152, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.CarouselPagerContent.<anonymous>.<anonymous> (HomeComponentisedAreaCarousel.kt:168)");
            }
            pagerItemMediaNavigationCard(page, list, sectionId, onImpression, onItemClick, heightState, imageUrlProvider, composer, changed >> 3 & 0xe);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for a section. Bit 0x20 of defaults marks pageCountProvider as omitted, and
     * IntResourceSecondProvider.INSTANCE is then used in its place; visibleItemCount is read from
     * the provider with the current Context.
     */
    public static final void homeComponentisedAreaCarousel(String sectionId, List components, String title, Function1 onItemClick, Function1 onImpression, IntResourceSecondProvider pageCountProvider, Function1 imageUrlProvider, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(1366233668);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(sectionId) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(components) : restartComposer.G(components)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onItemClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onImpression) ? 16384 : 8192;
        }
        // When bit 0x20 is set, the provider's slot is forced to 0x30000 and the passed value is
        // swapped for INSTANCE only inside the branch that builds content.
        int providerDefault = defaults & 0x20;
        IntResourceSecondProvider provider;
        if (providerDefault != 0) {
            dirty |= 0x30000;
            provider = pageCountProvider;
        } else if ((0x30000 & changed) == 0) {
            provider = pageCountProvider;
            dirty |= restartComposer.W(pageCountProvider) ? 131072 : 65536;
        } else {
            provider = pageCountProvider;
        }
        int fullDirty = (0x180000 & changed) == 0 ? dirty | (restartComposer.G(imageUrlProvider) ? 1048576 : 524288) : dirty;
        if (restartComposer.r((0x92493 & fullDirty) != 599186, fullDirty & 1)) {
            if (providerDefault != 0) {
                provider = IntResourceSecondProvider.INSTANCE;
            }
            if (t.j()) {
                t.m(1366233668, fullDirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeComponentisedAreaCarousel (HomeComponentisedAreaCarousel.kt:60)");
            }
            // A null or empty title emits an empty group instead of a heading, so
            // carouselComponentTitle never receives null from here.
            if (title != null && title.length() != 0) {
                restartComposer.X(-1937528823);
                // fullDirty >> 6 & 0xe moves the title slot (256 or 128) into the callee's slot 0
                // (4 or 2).
                carouselComponentTitle(title, restartComposer, fullDirty >> 6 & 0xe);
                restartComposer.R();
            } else {
                restartComposer.X(-1937477890);
                restartComposer.R();
            }
            boolean isTablet = DeviceSizeQualifierKt.isTablet(restartComposer, 0);
            int listDirty = fullDirty & 0x70;
            int listChanged = listDirty != 32 && ((fullDirty & 0x40) == 0 || !restartComposer.G(components)) ? 0 : 1;
            Object pageCount = restartComposer.E();
            if (listChanged != 0 || pageCount == r.a_5.a()) {
                // The page count is given as a lambda over itemCount; it is rebuilt when the
                // components slot says the list changed, so it counts the current list.
                pageCount = (Function0) () -> itemCount(components);
                restartComposer.v(pageCount);
            }
            h1 pagerState = l1.m(0, 0.0F, (Function0) pageCount, restartComposer, 54, 0);
            // visibleItemCount must be at least 1, because it reaches calculateItemWidth through
            // carouselPagerContent.
            int visibleItemCount = provider.resolveValue((Context) restartComposer.p(androidx.compose.ui.platform.z1.h()));
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.f(modifierCompanion, 0.0F, 1, null);
            c.a alignment = c.a_5;
            c.b horizontalAlignment = alignment.g();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.layout.z0 measurePolicy = g0.a(arrangement.r(theme.getSpacing(restartComposer, 6).getMedium()), horizontalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, fillWidth);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            j0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // Flag remap: listDirty keeps the components slot; sectionId's slot (4 or 2) shifted
            // left 9 lands on the callee's fourth slot (2048 or 1024); onImpression stays at
            // 0xe000; onItemClick's slot (2048 or 1024) shifted left 6 becomes the sixth slot
            // (131072 or 65536); imageUrlProvider stays at 0x380000. pagerState and
            // visibleItemCount get no bits, so carouselPagerContent compares them itself.
            carouselPagerContent(pagerState, components, visibleItemCount, sectionId, onImpression, onItemClick, imageUrlProvider, restartComposer,
                    listDirty | fullDirty << 9 & 0x1c00 | 0xe000 & fullDirty | fullDirty << 6 & 0x70000 | 0x380000 & fullDirty);
            // The indicator depends on isTablet being false, a test separate from the isPhone
            // checks that decide width and spacing.
            if (!isTablet) {
                restartComposer.X(2088045721);
                // The indicator count is components.size() - (visibleItemCount - 1): 6 components
                // with 2 visible give 5. A list with no more than visibleItemCount - 1 components
                // gives zero or below.
                SaltPagerIndicatorKt.SaltPagerIndicator(pagerState.A(), components.size() - (visibleItemCount - 1),
                        androidx.compose.foundation.layout.e3.o(columnScope.c(modifierCompanion, alignment.g()), 0.0F, theme.getSpacing(restartComposer, 6).getMedium(), 1, null),
                        false, restartComposer, 0, 8);
                restartComposer.R();
            } else {
                restartComposer.X(2088409940);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Captures provider, which holds INSTANCE if the building branch swapped it in;
            // defaults is passed unchanged, so a re-run applies the same swap again.
            IntResourceSecondProvider resolvedProvider = provider;
            scope.a((scopeComposer, scopeChanged) -> updateHomeComponentisedAreaCarousel(sectionId, components, title, onItemClick, onImpression, resolvedProvider, imageUrlProvider, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Page count read through the lambda that homeComponentisedAreaCarousel builds for the pager
     * state.
     */
    public static final int itemCount(List list) {
        return list.size();
    }

    /**
     * Draws one real card: fetches the component, pads the first and last cards, ties the height
     * to heightState, tags it by index, reports impressions and clicks with the component, and
     * loads the image string from imageUrlProvider.
     */
    public static final void pagerItemMediaNavigationCard(int index, List list, String sectionId, Function1 onImpression, Function1 onItemClick, CarouselItemHeightState heightState, Function1 imageUrlProvider, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(922277275);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(index) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(list) : restartComposer.G(list)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(sectionId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onImpression) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onItemClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.W(heightState) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(imageUrlProvider) ? 1048576 : 524288;
        }
        if (restartComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (t.j()) {
                t.m(922277275, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.PagerItemMediaNavigationCard (HomeComponentisedAreaCarousel.kt:190)");
            }
            int listDirty = dirty & 0x70;
            // itemChanged is set when the index slot reads 4 or the list changed; the cached
            // Component is then fetched again with list.get(index), which throws for an index
            // outside the list.
            int itemChanged = ((dirty & 0xe) == 4 ? 1 : 0) | (listDirty != 32 && ((dirty & 0x40) == 0 || !restartComposer.W(list)) ? 0 : 1);
            Object item = restartComposer.E();
            if (itemChanged != 0 || item == r.a_5.a()) {
                item = (Component) list.get(index);
                restartComposer.v(item);
            }
            Component component = (Component) item;
            int listChanged = listDirty != 32 && ((dirty & 0x40) == 0 || !restartComposer.W(list)) ? 0 : 1;
            Object lastIndexValue = restartComposer.E();
            // Cached per list; an empty list gives -1, which no index equals.
            if (listChanged != 0 || lastIndexValue == r.a_5.a()) {
                lastIndexValue = list.size() - 1;
                restartComposer.v(lastIndexValue);
            }
            int lastIndex = ((Number) lastIndexValue).intValue();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // Only the first and last cards get outer padding.
            float startPadding;
            if (index == 0) {
                restartComposer.X(1545216129);
                startPadding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSmall();
                restartComposer.R();
            } else {
                restartComposer.X(1545216573);
                restartComposer.R();
                startPadding = h.g(0.0F);
            }
            float endPadding;
            // In a one-item list index 0 is also lastIndex, so that card gets small padding on
            // both sides.
            if (index == lastIndex) {
                restartComposer.X(1545218753);
                endPadding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSmall();
                restartComposer.R();
            } else {
                restartComposer.X(1545219197);
                restartComposer.R();
                endPadding = h.g(0.0F);
            }
            // maxHeightModifier links this card to the shared heightState, and
            // buildMediaNavigationTag(index) tags it by position, not by component.
            androidx.compose.ui.r taggedModifier = v6.a(CarouselItemHeightProber.maxHeightModifier(androidx.compose.foundation.layout.e3.q(modifierCompanion, startPadding, 0.0F, endPadding, 0.0F, 10,
                    null), heightState), CarouselTagBuilder.INSTANCE.buildMediaNavigationTag(index));
            // E.g. sectionId "s1" and component id "42" give "sis_impression_tile_s1_42".
            String impressionKey = "sis_impression_tile_" + sectionId + "_" + component.getId();
            // Rebuilt when the onImpression slot reads 2048 or G(component) is true, so the lambda
            // always holds the current component and callback.
            boolean impressionChanged = (dirty & 0x1c00) == 2048 | restartComposer.G(component);
            Object onSeen = restartComposer.E();
            if (impressionChanged || onSeen == r.a_5.a()) {
                onSeen = (Function1) seen -> pagerItemMediaNavigationCard$lambda$9$lambda$8$lambda$7(onImpression, component, seen);
                restartComposer.v(onSeen);
            }
            androidx.compose.ui.r modifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(taggedModifier, impressionKey, 0L, 0.01F, (Function1) onSeen));
            // Whatever imageUrlProvider returns is cast to String; any other result type throws
            // ClassCastException.
            MediaCardContent content = new MediaCardContent(new MediaCardImage((String) imageUrlProvider.invoke(component),
                    component.getAltText(), null), component.getLabel(), component.getHeadline(), true);
            MediaNavigationCardSpacing spacing = defaultCardPadding;
            // Same rule as onSeen: rebuilt when the onItemClick slot reads 16384 or G(component)
            // is true.
            boolean clickChanged = (dirty & 0xe000) == 16384 | restartComposer.G(component);
            Object onClick = restartComposer.E();
            if (clickChanged || onClick == r.a_5.a()) {
                onClick = (Function0) () -> pagerItemMediaNavigationCard$lambda$10(onItemClick, component);
                restartComposer.v(onClick);
            }
            MediaNavigationCard.mediaNavigationCard(modifier, content, spacing, null, (Function0) onClick, restartComposer,
                    MediaCardContent.VERSION << 3 | MediaNavigationCardSpacing.$stable << 6, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> updatePagerItemMediaNavigationCard(index, list, sectionId, onImpression, onItemClick, heightState, imageUrlProvider, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * The seen argument is ignored; the value passed on is the component captured when the lambda
     * was built.
     */
    public static final Unit pagerItemMediaNavigationCard$lambda$9$lambda$8$lambda$7(Function1 onImpression, Component component, Object seen) {
        onImpression.invoke(component);
        return Unit.INSTANCE;
    }

    public static final Unit pagerItemMediaNavigationCard$lambda$10(Function1 onItemClick, Component component) {
        onItemClick.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Gap between pages: medium theme spacing on phones, large otherwise, the same rule that
     * calculatePagerPageWidthPx repeats inline.
     */
    public static final float calculatePageSpacing(r composer, int changed) {
        if (t.j()) {
            t.m(-1632284653, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.calculatePageSpacing (HomeComponentisedAreaCarousel.kt:245)");
        }
        float spacing;
        if (DeviceSizeQualifierKt.isPhone(composer, 0)) {
            composer.X(-962486087);
            spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium();
            composer.R();
        } else {
            composer.X(-962484903);
            spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge();
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return spacing;
    }

    /**
     * Page width in pixels from the screen: widthPixels minus twice carouselHorizontalPadding,
     * with the phone or non-phone spacing, run through calculateItemWidth. E.g. widthPixels 1080,
     * padding 42 px, spacing 42 px, phone, two visible: available 996, one gap 42, usable 954,
     * base 477, reduction 47, width 430.
     */
    public static final int calculatePagerPageWidthPx(int visibleItemCount, r composer, int changed) {
        if (t.j()) {
            t.m(861383547, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.calculatePagerPageWidthPx (HomeComponentisedAreaCarousel.kt:271)");
        }
        Resources resources = (Resources) composer.p(androidx.compose.ui.platform.z1.k());
        androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) composer.p(y4.P());
        boolean isPhone = DeviceSizeQualifierKt.isPhone(composer, 0);
        composer.X(-1139093084);
        float horizontalPaddingPx = density.Z1(e.b(CoreDimens.carouselHorizontalPadding, composer, 0));
        composer.R();
        composer.X(-1139088982);
        float spacing;
        if (isPhone) {
            composer.X(-1684964334);
            spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium();
        } else {
            composer.X(-1684963150);
            spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge();
        }
        float floatSpacerWidth = density.Z1(spacing);
        composer.R();
        composer.R();
        // The int casts truncate toward zero, so fractional pixels of the padded width and of the
        // spacing are dropped before the formula runs.
        int itemWidthPx = calculateItemWidth((int) (resources.getDisplayMetrics().widthPixels - 2.0F * horizontalPaddingPx), (int) floatSpacerWidth, isPhone, visibleItemCount);
        if (t.j()) {
            t.l();
        }
        return itemWidthPx;
    }
}
