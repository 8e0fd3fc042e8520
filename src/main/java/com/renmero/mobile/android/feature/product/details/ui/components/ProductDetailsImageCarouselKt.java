/*
 * Shows a product's images as a horizontal pager inside a column. The pager shares a box with a
 * new-product badge that appears only when isNewProduct is true, and a page indicator follows
 * below the box when there are at least two images. Each page builds its URL from the UrlBuilder
 * read through imageUrlProvider, the image id and the display width in pixels. It labels itself by
 * its position and, when present, the image description. Tapping a page passes the whole list and
 * the value of pagerState.A() to onImageClick. The pager's page count comes from a cached lambda
 * over images, which is rebuilt when the images check reports a change.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import android.content.res.Resources;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.pager.h1;
import androidx.compose.foundation.pager.l1;
import androidx.compose.foundation.pager.u0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.r3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.s3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ProductImage;
import com.renmero.mobile.android.core.ui.HorizontalPagerIndicatorKt;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public abstract class ProductDetailsImageCarouselKt {
    /**
     * Holds the UrlBuilder that the carousel reads with composer.p. The factory lambda handed to
     * e0.g throws IllegalStateException if it is ever run.
     */
    public static final r3<UrlBuilder> imageUrlProvider = e0.g(null, ProductDetailsImageCarouselKt::imageUrlProvider$lambda$0, 1, null);

    public static UrlBuilder imageUrlProvider$lambda$0() {
        throw new IllegalStateException("No ImageUrlProvider");
    }

    /**
     * Forwards every argument unchanged to the lambda that draws one pager page.
     */
    public static Unit imagePageContent(List list, UrlBuilder urlBuilder, int screenWidth, s3 shape, Function2 onImageClick, h1 pagerState, u0 pagerScope, int page, r composer, int changed) {
        return ProductDetailsImageCarousel$lambda$10$lambda$9$lambda$3(list, urlBuilder, screenWidth, shape, onImageClick, pagerState, pagerScope, page, composer, changed);
    }

    /**
     * Flag fields in changed use these masks: 6 for modifier, 48 for images (bit 64 switches its
     * check from composer.W to composer.G), 384 for onImageClick, 3072 for isNewProduct and 24576
     * for shape. In defaults, bit 1 means modifier was omitted and bit 16 means shape was omitted.
     */
    public static final void ProductDetailsImageCarousel(androidx.compose.ui.r modifier, List<ProductImage> images, Function2<? super List<ProductImage>, ? super Integer, Unit> onImageClick, boolean isNewProduct, s3 shape, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(508625885);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(images) : composer.G(images)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onImageClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.a(isNewProduct) ? 2048 : 1024;
        }
        s3 currentShape;
        // An omitted shape always gets flag 8192, because the passed value is replaced by the
        // theme shape further down.
        if ((changed & 24576) == 0) {
            int shapeFlags;
            if ((defaults & 16) == 0) {
                currentShape = shape;
                if (composer.W(shape)) {
                    shapeFlags = 16384;
                } else {
                    shapeFlags = 8192;
                }
            } else {
                currentShape = shape;
                shapeFlags = 8192;
            }
            dirty |= shapeFlags;
        } else {
            currentShape = shape;
        }
        // Mask 9363 is bit 1 plus the low flag of each of the five parameters (2, 16, 128, 1024,
        // 8192). The first argument is false only when all five low flags are set and bit 1 is
        // clear.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            composer.H();
            // When changed bit 1 is set and composer.P() is false, the defaults are not recomputed
            // and the incoming modifier and shape stay. In both branches the shape field is
            // cleared when shape was omitted.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 16) != 0) {
                    // -57345 is ~57344, which clears bits 8192, 16384 and 32768, the whole shape
                    // field.
                    dirty &= -57345;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.r.M0;
                }
                if ((defaults & 16) != 0) {
                    currentShape = s3.of(SaltTheme.INSTANCE.getShapes(composer, 6).getImageShape());
                    dirty &= -57345;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(508625885, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsImageCarousel (ProductDetailsImageCarousel.kt:47)");
            }
            // Read once per pass and captured in the page lambda, so all pages of this pass share
            // one UrlBuilder.
            UrlBuilder urlBuilder = (UrlBuilder) composer.p(imageUrlProvider);
            c.a alignment = c.a_5;
            c.b horizontalAlignment = alignment.g();
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The column's vertical arrangement uses the theme spacing's itemSpacing, and its
            // horizontal alignment comes from alignment.g().
            k.f verticalArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r columnModifier = v6.a(currentModifier, "product_details_image_carousel");
            z0 columnMeasurePolicy = g0.a(verticalArrangement, horizontalAlignment, composer, 48);
            int columnHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // Node emission runs in this order. First m.d() runs if composer.k() is null. Then a
            // node is created from columnFactory when composer.f() is true, or reused through
            // composer.u() otherwise. Last, the updater writes the measure policy, the locals, the
            // hash, the node.j() step and the materialized modifier. The box below repeats these
            // steps.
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
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnMaterialized, node.n());
            k0 columnScope = k0.a_5;
            // The page-count lambda is rebuilt when the images flag reads 32, or when bit 64 is
            // set and composer.G(images) is true. It is also built when composer.E() returns
            // r.a_5.a(); otherwise the stored lambda is reused.
            boolean pageCountChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && composer.G(images));
            Object pageCount = composer.E();
            if (pageCountChanged || pageCount == r.a_5.a()) {
                pageCount = (Function0) () -> ProductDetailsImageCarousel$lambda$1(images);
                composer.v(pageCount);
            }
            // pageCount goes to l1.m along with the starting arguments 0 and 0.0f. It returns
            // images.size() at call time, so an empty list yields 0.
            h1 pagerState = l1.m(0, 0.0f, (Function0) pageCount, composer, 0, 3);
            // The full display width in pixels, not the carousel's own width, is the width passed
            // to buildUrl.
            int screenWidth = ((Resources) composer.p(z1.k())).getDisplayMetrics().widthPixels;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The box holds the pager and, for new products, the badge, with content alignment
            // from alignment.o().
            androidx.compose.ui.r boxModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int boxHash = Long.hashCode(m.b(composer, 0));
            f0 boxLocals = composer.t();
            androidx.compose.ui.r boxMaterialized = androidx.compose.ui.m.h(composer, boxModifier);
            Function0 boxFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(boxFactory);
            } else {
                composer.u();
            }
            r boxUpdater = b6.c(composer);
            b6.g(boxUpdater, boxMeasurePolicy, node.m());
            b6.g(boxUpdater, boxLocals, node.o());
            b6.g(boxUpdater, boxHash, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxMaterialized, node.n());
            androidx.compose.foundation.layout.z boxScope = androidx.compose.foundation.layout.z.a;
            androidx.compose.ui.r pagerModifier = a4.h(v6.a(modifierCompanion, "product_details_image"), 0.0f, 1, null);
            h1 state = pagerState;
            s3 pageShape = currentShape;
            // The page content is wrapped in p.d under key -685238630, the same key the page
            // lambda reports when tracing is on. It captures images, urlBuilder, screenWidth, the
            // resolved shape, onImageClick and this pager state.
            androidx.compose.foundation.pager.e0.g(state, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                    p.d(-685238630, true,
                    (Function4) (page, pageIndex, pageComposer, pageChanged) -> imagePageContent(images, urlBuilder, screenWidth, pageShape, onImageClick, state,
                    (u0) page, (Integer) pageIndex, (r) pageComposer, (Integer) pageChanged), composer, 54), composer, 48, 24576, 16380);
            // Each branch opens a group with its own key through composer.X and closes it with
            // composer.R, so both outcomes leave the groups balanced.
            if (isNewProduct) {
                composer.X(-1545510683);
                String badgeDescription = androidx.compose.ui.res.h.c(ResourceIds.new_product_badge_description, composer, 0);
                String badgeLabel = androidx.compose.ui.res.h.c(ResourceIds.new_product_badge_label, composer, 0);
                BadgeStyle badgeStyle = BadgeStyle.Primary;
                androidx.compose.ui.r badgeModifier = e3.m(v6.a(modifierCompanion, "product_details_new_product"), saltTheme.getSpacing(composer, 6).getContentPadding());
                // The semantics lambda is rebuilt only when composer.W(badgeDescription) is true
                // or nothing is cached yet. It writes badgeDescription onto the semantics
                // properties, while badgeLabel is passed to the badge as its text.
                boolean descriptionChanged = composer.W(badgeDescription);
                Object semanticsBlock = composer.E();
                if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                    semanticsBlock = (Function1) properties -> ProductDetailsImageCarousel$lambda$10$lambda$9$lambda$8$lambda$5$lambda$4(badgeDescription, (j1) properties);
                    composer.v(semanticsBlock);
                }
                SaltBadge.SaltBadge(badgeLabel, badgeStyle, androidx.compose.ui.semantics.a0.c(badgeModifier, true, (Function1) semanticsBlock), null, true, composer, 24624, 8);
                composer.R();
            } else {
                composer.X(-1544861047);
                composer.R();
            }
            // Closes the box node, so the indicator that follows becomes the column's next child.
            composer.x();
            // Example: one image shows a single page and no indicator, while three images pass a
            // count of 3 to the indicator.
            if (images.size() > 1) {
                composer.X(-378905625);
                HorizontalPagerIndicatorKt.AccessibleHorizontalPagerIndicator(state, images.size(), e3.m(modifierCompanion, saltTheme.getSpacing(composer, 6).getContentPadding()),
                        androidx.compose.ui.res.h.c(ResourceIds.image_carousel_indicator_label, composer, 0),
                        androidx.compose.ui.res.h.c(ResourceIds.image_carousel_indicator_state, composer, 0), composer, 0, 0);
                composer.R();
            } else {
                composer.X(-378498161);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The restart lambda gets the resolved modifier and shape together with the original
            // changed and defaults.
            androidx.compose.ui.r finalModifier = currentModifier;
            s3 finalShape = currentShape;
            scope.a((nextComposer, force) -> ProductDetailsImageCarousel$lambda$12(finalModifier, images, onImageClick, isNewProduct, finalShape, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Reads list.size() on each call, using the list captured when this lambda was cached.
     */
    public static final int ProductDetailsImageCarousel$lambda$1(List list) {
        return list.size();
    }

    /**
     * page is used directly as an index into list, so it must lie between 0 and list.size() - 1.
     */
    public static final Unit ProductDetailsImageCarousel$lambda$10$lambda$9$lambda$3(List list, UrlBuilder urlBuilder, int screenWidth, s3 shape, Function2 onImageClick, h1 pagerState, u0 pagerScope, int page, r composer, int changed) {
        // The page flag is 32 or 16 from composer.c(page). Mask 145 is bit 1 plus flags 16 and
        // 128, and the body is skipped only when 16 and 128 are set and bit 1 is clear.
        if ((changed & 48) == 0) {
            changed |= composer.c(page) ? 32 : 16;
        }
        if (composer.r((changed & 145) != 144, changed & 1)) {
            if (t.j()) {
                t.m(-685238630, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsImageCarousel.<anonymous>.<anonymous>.<anonymous> (ProductDetailsImageCarousel.kt:70)");
            }
            String description = ((ProductImage) list.get(page)).getDescription();
            String contentDescription;
            if (description == null) {
                composer.X(35616251);
                composer.R();
                contentDescription = null;
            } else {
                // Example: the second of three images with a description passes {2, 3,
                // description} to image_carousel_item_described. Without a description, the
                // fallback below passes {2, 3} to image_carousel_item.
                composer.X(35616252);
                contentDescription = androidx.compose.ui.res.h.d(ResourceIds.image_carousel_item_described,
                        new Object[]{page + 1, list.size(), description}, composer, 0);
                composer.R();
            }
            // Images without a description fall back to a position-only label.
            if (contentDescription == null) {
                composer.X(-1384315796);
                contentDescription = androidx.compose.ui.res.h.d(ResourceIds.image_carousel_item, new Object[]{page + 1, list.size()},
                        composer, 0);
                composer.R();
            } else {
                composer.X(-1384325034);
                composer.R();
            }
            // The URL depends only on the image id and the display width, so all pages in one pass
            // request the same width.
            String imageUrl = urlBuilder.buildUrl(((ProductImage) list.get(page)).getImageId(), screenWidth);
            // The same image_placeholder drawable is used for both the placeholder and the error
            // painter.
            androidx.compose.ui.graphics.painter.d placeholder = androidx.compose.ui.res.d.c(DrawableIds.image_placeholder, composer, 0);
            androidx.compose.ui.graphics.painter.d error = androidx.compose.ui.res.d.c(DrawableIds.image_placeholder, composer, 0);
            // The page modifier starts from r.M0 with the value 1.0f. The theme's imageBackground
            // colour is then applied with shape, and shape again at the outermost call.
            androidx.compose.ui.r imageModifier = androidx.compose.ui.draw.j.a(androidx.compose.foundation.j.c(androidx.compose.foundation.layout.m.b(androidx.compose.ui.r.M0,
                    1.0f, false, 2, null), SaltTheme.INSTANCE.getColors(composer, 6).getImageBackground(), shape), shape);
            // Non-short-circuit | makes all three composer checks run on every pass. The click
            // lambda is rebuilt if any of them returns true or nothing is cached yet.
            boolean clickChanged = composer.W(onImageClick) | composer.G(list) | composer.W(pagerState);
            Object onClick = composer.E();
            if (clickChanged || onClick == r.a_5.a()) {
                onClick = (Function0) () -> ProductDetailsImageCarousel$lambda$10$lambda$9$lambda$3$lambda$2(onImageClick, list, pagerState);
                composer.v(onClick);
            }
            androidx.compose.ui.r clickableModifier = androidx.compose.foundation.g0.o(imageModifier, false, null, null, null, (Function0) onClick, 15,
                    null);
            int painterFlags = androidx.compose.ui.graphics.painter.d.g_3;
            ImageKt.RemoteImage(clickableModifier, imageUrl, contentDescription, null, placeholder, error, null, null, null, null, null, null, 0.0f, null, 0, composer, painterFlags << 12 | painterFlags << 15,
                    0, 32712);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * pagerState.A() is read when the click happens, not when the lambda is built. If it reads 2
     * at that moment, onImageClick receives (list, 2).
     */
    public static final Unit ProductDetailsImageCarousel$lambda$10$lambda$9$lambda$3$lambda$2(Function2 onImageClick, List list, h1 pagerState) {
        onImageClick.invoke(list, Integer.valueOf(pagerState.A()));
        return Unit.INSTANCE;
    }

    /**
     * Writes the badge description string onto the semantics properties through f1.g0.
     */
    public static final Unit ProductDetailsImageCarousel$lambda$10$lambda$9$lambda$8$lambda$5$lambda$4(String description, j1 properties) {
        androidx.compose.ui.semantics.f1.g0(properties, description);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the carousel with bit 1 of changed set through w3.a. defaults is passed unchanged,
     * so omitted parameters go through the same default branch again.
     */
    public static Unit ProductDetailsImageCarousel$lambda$12(androidx.compose.ui.r modifier, List list, Function2 onImageClick, boolean isNewProduct, s3 shape, int changed, int defaults, r composer, int force) {
        ProductDetailsImageCarousel(modifier, list, onImageClick, isNewProduct, shape, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final r3<UrlBuilder> getImageUrlProvider() {
        return imageUrlProvider;
    }
}
