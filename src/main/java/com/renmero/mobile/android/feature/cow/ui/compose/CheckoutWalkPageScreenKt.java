/*
 * Builds the checkout-walk page as a Compose LazyColumn and provides fixed sample sections, pages,
 * a content block and carousel callbacks. CheckoutWalkPageScreen resolves its defaulted
 * parameters, stores a list-building lambda in the composer and passes it to LazyColumn. That
 * lambda, checkoutWalkListContent, adds rows in a fixed order: an optional content block, the
 * title, the products, then optional continue-button and pharmacy-badge rows. Products go through
 * renderSingleSection as a grid of product cards when the page reports a single section, and
 * otherwise through renderProductList as one carousel per section. Every card and carousel gets a
 * CheckoutWalk analytics object built from the page key and the section's engine.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkTestTags;
import com.renmero.mobile.android.feature.cow.ui.model.PageUI;
import com.renmero.mobile.android.feature.cow.ui.model.SectionUI;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselCallbacks;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardComposables;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

/**
 * Has only static members. The invoke* methods forward their arguments unchanged to the matching
 * item renderers, and the lazy-list item lambdas call those forwarders.
 */
public abstract class CheckoutWalkPageScreenKt {

    // Lazily created preview data
    public static final Lazy missedPromotionsSection = LazyKt.lazy(CheckoutWalkPageScreenKt::createMissedPromotionsSection);

    /**
     * Runs its factory on first access only. The multi-section page reads it through
     * getOffersOnFavoritesSection, so the page and this getter return one shared instance.
     */
    public static final Lazy offersOnFavoritesSection = LazyKt.lazy(CheckoutWalkPageScreenKt::createOffersOnFavoritesSection);

    /**
     * Holds the same section object that getMissedPromotionsSection returns, because the factory
     * reads it through that getter.
     */
    public static final Lazy singleSectionPage = LazyKt.lazy(CheckoutWalkPageScreenKt::createSingleSectionPage);

    /**
     * Lists missed promotions first and offers on favorites second. renderProductList keeps this
     * order, so their carousels get the test tags for indexes 0 and 1.
     */
    public static final Lazy multiSectionPage = LazyKt.lazy(CheckoutWalkPageScreenKt::createMultiSectionPage);

    /**
     * Built once on first read and then returned by getPreviewContentBlock.
     */
    public static final Lazy previewContentBlock = LazyKt.lazy(CheckoutWalkPageScreenKt::createPreviewContentBlock);

    /**
     * Built once on first read; no getter in this class reads it.
     */
    public static final Lazy previewCarouselCallbacks = LazyKt.lazy(CheckoutWalkPageScreenKt::createPreviewCarouselCallbacks);

    /**
     * Each getter below casts the untyped Lazy value to the type its factory returns. A factory of
     * another type would fail with ClassCastException on the first read.
     */
    public static final ContentBlockUiModel getPreviewContentBlock() {
        return (ContentBlockUiModel) previewContentBlock.getValue();
    }

    public static final SectionUI.StandardSectionUI getMissedPromotionsSection() {
        return (SectionUI.StandardSectionUI) missedPromotionsSection.getValue();
    }

    public static final PageUI.StandardPageUI getMultiSectionPage() {
        return (PageUI.StandardPageUI) multiSectionPage.getValue();
    }

    public static final SectionUI.StandardSectionUI getOffersOnFavoritesSection() {
        return (SectionUI.StandardSectionUI) offersOnFavoritesSection.getValue();
    }

    public static final PageUI.StandardPageUI getSingleSectionPage() {
        return (PageUI.StandardPageUI) singleSectionPage.getValue();
    }

    /**
     * Adds one lazy-list item per section of the page, and each item draws that section as a
     * product carousel. It is used for pages that do not report a single section.
     */
    public static final void renderProductList(LazyListScope renderProductList, PageUI.StandardPageUI standardPageUI,
            ProductCarouselComposable carouselListener) {
        // Both item lambdas capture this list. Its size is read once here, so the item count stays
        // fixed until the scope is rebuilt.
        List lSections = standardPageUI.getSections();
        // No key function is passed (null), so items are identified by their position in the
        // section list.
        renderProductList.items(lSections.size(), null, new Function1() {
            // Always returns a null content type. The list lookup runs only for its side effect of
            // rejecting an index outside the list.
            public final Object contentType(int index) {
                lSections.get(index);
                return null;
            }

            @Override
            public Object invoke(Object value) {
                return contentType(((Number) value).intValue());
            }
        }, ComposableLambdaKt.composableLambdaInstance(2039820996, true, new Function4() {
            public final void content(LazyItemScope itemScope, int index, Composer composer, int changed) {
                int dirty;
                // Each parameter has a small bit slot in changed. The item scope uses mask 6 (2
                // means same, 4 means different) and the index uses mask 0x30 (16 same, 32
                // different). A slot is filled in here only when the caller left it empty.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.W(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // 146 is 2 + 16 + 128 with bit 0 clear. The body is skipped only when all three
                // checked slots report unchanged and nothing forces execution. For example, a new
                // index sets 32 in place of 16, so the body runs.
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039820996, dirty, -1,
                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    // Assumes every section is a StandardSectionUI. Any other SectionUI subtype
                    // would throw ClassCastException here.
                    SectionUI.StandardSectionUI standardSectionUI = (SectionUI.StandardSectionUI) lSections.get(index);
                    composer.X(22231846);
                    // Builds a new analytics object for each item on every execution, pairing the
                    // shared page key with this section's engine.
                    AnalyticsProductListBase.CheckoutWalk checkoutWalk = new AnalyticsProductListBase.CheckoutWalk(
                            standardPageUI.getKey(), standardSectionUI.getEngine());
                    // Only the title, products, analytics object, index-based test tag and
                    // carousel listener vary per section. The other arguments are fixed, and the
                    // trailing mask selects which ones take their defaults.
                    ProductCarouselComposable.ComposeDefaultImpls.composeFull$default(standardSectionUI.getTitle(),
                            standardSectionUI.getProducts(), null, false, checkoutWalk, null, false,
                            CheckoutWalkTestTags.testTag(index), null, null, null, carouselListener, composer, 0, 0,
                            1900);
                    composer.R();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return;
                }
                composer.N();
            }

            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
                content((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer,
                        ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Draws only the first section as a grid of product cards. The grid takes its column count,
     * spacing arrangement, UUID and modifier from the caller, and it renders each cell through
     * singleSectionItem.
     */
    public static final void renderSingleSection(LazyListScope renderSingleSection, PageUI.StandardPageUI standardPageUI,
            int columns, androidx.compose.foundation.layout.k.e arrangement, ProductListener productListener, UUID uuid,
            Modifier modifier) {
        // CollectionsKt.first throws NoSuchElementException on an empty section list. Any sections
        // after the first are ignored.
        SectionUI.StandardSectionUI standardSectionUI = (SectionUI.StandardSectionUI) CollectionsKt.first(standardPageUI.getSections());
        // Built once per scope build and shared by every card in the grid, since all cards belong
        // to the same section.
        AnalyticsProductListBase.CheckoutWalk checkoutWalk = new AnalyticsProductListBase.CheckoutWalk(
                standardPageUI.getKey(), standardSectionUI.getEngine());
        // Keys come from productItemKey, so cells are identified by retailer product ID rather
        // than position. Each cell lambda passes its untyped arguments to singleSectionItem.
        LazyGridItemBuildersKt.itemsAsGridDefaults(renderSingleSection, standardSectionUI.getProducts(), columns,
                arrangement, CheckoutWalkPageScreenKt::productItemKey, true, modifier, true, null, null, null,
                ComposableLambdaKt.composableLambdaInstance(-94801563, true,
                (Function6) (itemScope, index, column, product, composer, changed) -> singleSectionItem(productListener,
                checkoutWalk, uuid, (y) itemScope, (Integer) index, (Integer) column, (ProductItem) product,
                (Composer) composer, (Integer) changed)), 896, null);
    }

    /**
     * Sample section with four priced products. Three of its IDs also appear in the
     * missed-promotions section, and one is extra.
     */
    public static SectionUI.StandardSectionUI createOffersOnFavoritesSection() {
        return new SectionUI.StandardSectionUI("Offers on favorites", "OFFERS_ON_FAVORITES",
                CollectionsKt.listOf(new ProductItem[]{ProductPreviews.createProductWithPrice("103128859"),
                ProductPreviews.createProductWithPrice("103128845"),
                ProductPreviews.createProductWithPrice("103128811"),
                ProductPreviews.createProductWithPrice("103128818")}));
    }

    /**
     * Sample section with three priced products, each of which also appears in the
     * offers-on-favorites section.
     */
    public static SectionUI.StandardSectionUI createMissedPromotionsSection() {
        return new SectionUI.StandardSectionUI("Missed Promotions", "MISSED_PROMOTIONS",
                CollectionsKt.listOf(new ProductItem[]{ProductPreviews.createProductWithPrice("103128859"),
                ProductPreviews.createProductWithPrice("103128845"),
                ProductPreviews.createProductWithPrice("103128811")}));
    }

    /**
     * Forwarder called from the pharmacy-badge item lambda in checkoutWalkListContent.
     */
    public static Unit invokePharmacyBadgeItem(Function0 onClick, float horizontalPadding, LazyItemScope item,
            Composer composer, int changed) {
        return pharmacyBadgeItem(onClick, horizontalPadding, item, composer, changed);
    }

    /**
     * Draws one grid cell as a product card. It tracks only the index and product slots of
     * changed; the item scope and column are passed on but never inspected.
     */
    public static Unit singleSectionItem(ProductListener productListener, AnalyticsProductListBase.CheckoutWalk checkoutWalk,
            UUID uuid, y item, int index, int column, ProductItem product, Composer composer, int changed) {
        int dirty;
        if ((changed & 0x30) == 0) {
            // Index slot: 16 means unchanged and 32 means changed. It is computed only when the
            // caller left the slot empty.
            dirty = (composer.changed(index) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Product slot: chooses between W and G according to bit 0x1000 of changed, then records
        // 2048 for changed or 1024 for unchanged.
        int dirtyWithProduct = (changed & 0xc00) == 0
                ? dirty | (((changed & 0x1000) == 0 ? composer.W(product) : composer.G(product)) ? 2048 : 1024)
                : dirty;
        // 9232 is 16 + 1024 + 8192. The card is skipped only when the index, product and 8192
        // slots are all marked unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirtyWithProduct & 0x2411) != 9232, dirtyWithProduct & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-94801563, dirtyWithProduct, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.singleSection.<anonymous> (CheckoutWalkPageScreen.kt:137)");
            }
            // The product is mapped through the mapper read from CheckoutWalkPager's local and
            // tagged with a suffix of "_" plus the index. Shifting right by 3 and masking with 0xe
            // moves the index slot into the first-parameter slot, so a changed index (32) arrives
            // as 4.
            ProductCardComposables.productCardContent(index,
                    ProductViewMapper.mapDefaults$default(
                    (ProductViewMapper) composer.consume(CheckoutWalkPager.getProductUiMapperLocal()), product, false,
                    false, null, false, false, null, 126, null),
                    TestTagKt.testTag(Modifier.Companion,
                    ProductCardTags.productCardTagDefaults$default(ProductCardTags.INSTANCE, null, "_" + index, 1,
                    null)), productListener, checkoutWalk, null, null, false, null, null, uuid, null, null, null,
                    composer, dirtyWithProduct >> 3 & 0xe, 0, 15328);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The index is ignored, so keys depend only on the product. For example, ID 103128859 gives
     * "item_103128859", and two products with the same ID in one section would get the same key.
     */
    public static Object productItemKey(int index, ProductItem product) {
        return "item_" + product.getRetailerProductId();
    }

    /**
     * Sample content block made only of fixed literal names, colours and texts, with an empty list
     * in its details.
     */
    public static ContentBlockUiModel createPreviewContentBlock() {
        return new ContentBlockUiModel(new ContentBlock("content_block_id", "Content Block Name",
                new ContentBlock.ContentBlockDetails("Background Alt Text", ContentBlock.ImageAlignment.CENTER,
                "#FFFFFF", CollectionsKt.emptyList()),
                new ContentBlock.ContentBlockText("#000000", "Content Block Headline",
                "This is the body text of the content block.", "Click Here", "#FF0000"), null, null), true, -1,
                -16777216, -65536, null, "Content Block Description", null, 128, null);
    }

    /**
     * Forwarder called from the title item lambda in checkoutWalkListContent.
     */
    public static Unit invokeTitleItem(PageUI.StandardPageUI standardPageUI, boolean showContinueButton,
            float horizontalPadding, LazyItemScope item, Composer composer, int changed) {
        return titleItem(standardPageUI, showContinueButton, horizontalPadding, item, composer, changed);
    }

    /**
     * Forwarder called from the continue-button item lambda in checkoutWalkListContent.
     */
    public static Unit invokeContinueButtonItem(Function0 onClick, float horizontalPadding, LazyItemScope item,
            Composer composer, int changed) {
        return continueButtonItem(onClick, horizontalPadding, item, composer, changed);
    }

    /**
     * Re-entry point that the restart scope uses to run the screen again. OR-ing 1 into changed
     * sets bit 0, so the rerun is not skipped as unchanged, and both masks pass through
     * updateChangedFlags first.
     */
    public static Unit recomposeCheckoutWalkPageScreen(PageUI.StandardPageUI standardPageUI, boolean showContinueButton,
            boolean showPharmacyBadge, int columns, float horizontalPadding,
            androidx.compose.foundation.layout.k.e arrangement, ProductCardContract productListener,
            ProductCarouselComposable carouselListener, UUID uuid, ContentBlockUiModel contentBlockUiModel,
            Function0 onContentBlockClick, Function0 onContinueClick, Function0 onPharmacyBadgeClick, int changed,
            int changed1, int defaults, Composer composer, int force) {
        CheckoutWalkPageScreen(standardPageUI, showContinueButton, showPharmacyBadge, columns, horizontalPadding,
                arrangement, productListener, carouselListener, uuid, contentBlockUiModel, onContentBlockClick,
                onContinueClick, onPharmacyBadgeClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds carousel callbacks with null for the nullable arguments and a defaults mask, leaving
     * the remaining values to the constructor.
     */
    public static ProductCarouselCallbacks createPreviewCarouselCallbacks() {
        return new ProductCarouselCallbacks(null, null, 3, null);
    }

    /**
     * Shares its key "testPage" and both titles with the multi-section page; only the section list
     * differs.
     */
    public static PageUI.StandardPageUI createSingleSectionPage() {
        return new PageUI.StandardPageUI("testPage", "Missed Promotions *", "Missed Promotions",
                CollectionsKt.listOf(getMissedPromotionsSection()));
    }

    /**
     * Both entries come from the lazy getters, so this page and the single-section page hold the
     * same missed-promotions instance.
     */
    public static PageUI.StandardPageUI createMultiSectionPage() {
        return new PageUI.StandardPageUI("testPage", "Missed Promotions *", "Missed Promotions",
                CollectionsKt.listOf(new SectionUI.StandardSectionUI[]{getMissedPromotionsSection(), getOffersOnFavoritesSection()}));
    }

    /**
     * Forwarder called from the content-block item lambda in checkoutWalkListContent.
     */
    public static Unit invokeContentBlockItem(ContentBlockUiModel contentBlockUiModel, Function0 onClick,
            LazyItemScope item, Composer composer, int changed) {
        return contentBlockItem(contentBlockUiModel, onClick, item, composer, changed);
    }

    /**
     * The main composable takes thirteen parameters. Ten have slots in changed and three callbacks
     * have slots in changed1, and each set bit of defaults means the caller omitted that
     * parameter. It computes per-parameter change flags, substitutes defaults, and then either
     * reuses or rebuilds the list lambda before calling LazyColumn.
     */
    public static final void CheckoutWalkPageScreen(PageUI.StandardPageUI standardPageUI, boolean showContinueButton,
            boolean showPharmacyBadge, int columns, float horizontalPadding,
            androidx.compose.foundation.layout.k.e arrangement, ProductCardContract productListener,
            ProductCarouselComposable carouselListener, UUID uuid, ContentBlockUiModel contentBlockUiModel,
            Function0 onContentBlockClick, Function0 onContinueClick, Function0 onPharmacyBadgeClick,
            Composer composer, int changed, int changed1, int defaults) {
        // Compose change tracking: dirty flags per parameter, defaults resolved from the bit mask
        int dirty = changed;
        int dirty1 = changed1;
        // Opens the restart group that endRestartGroup closes at the end. The scope returned from
        // that call reruns this function through recomposeCheckoutWalkPageScreen.
        Composer restartedComposer = composer.startRestartGroup(-1684495370);
        // Slots in dirty advance by 3 bits per parameter: the page uses 0xe, showContinueButton
        // 0x70, showPharmacyBadge 0x380, columns 0x1c00, and so on up to the content block at
        // 0x70000000. In each slot the lower flag means unchanged and the next one means changed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartedComposer.W(standardPageUI) : restartedComposer.G(standardPageUI))
                    ? 4 : 2) | changed;
        }
        // A defaulted parameter gets both flags (0x30). Its lower bit is then set, which the skip
        // test reads as unchanged, so a defaulted flag alone never forces the body to run.
        int showContinueDefault = defaults & 2;
        if (showContinueDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.changed(showContinueButton) ? 32 : 16;
        }
        int showPharmacyDefault = defaults & 4;
        // The only later use of this constant is the unchanged value for the pharmacy-click slot
        // in dirty1.
        int unchangedFlag = 128;
        if (showPharmacyDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartedComposer.changed(showPharmacyBadge) ? 256 : 128;
        }
        int columnsDefault = defaults & 8;
        if (columnsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartedComposer.changed(columns) ? 2048 : 1024;
        }
        // A defaulted padding is always marked 8192 (unchanged) without comparing values, because
        // the real value is only computed from the theme further down.
        if ((changed & 0x6000) == 0) {
            int paddingFlag;
            if ((defaults & 0x10) == 0 && restartedComposer.changed(horizontalPadding)) {
                paddingFlag = 16384;
            } else {
                paddingFlag = 8192;
            }
            dirty |= paddingFlag;
        }
        androidx.compose.foundation.layout.k.e currentArrangement;
        // Both branches start from the caller's arrangement. The theme-based default replaces it
        // only later, in the default-resolution branch.
        if ((changed & 0x30000) == 0) {
            currentArrangement = arrangement;
            dirty |= (defaults & 0x20) == 0 && restartedComposer.W(arrangement) ? 131072 : 65536;
        } else {
            currentArrangement = arrangement;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= ((changed & 0x200000) == 0 ? restartedComposer.W(productListener)
                    : restartedComposer.G(productListener)) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= ((changed & 0x1000000) == 0 ? restartedComposer.W(carouselListener)
                    : restartedComposer.G(carouselListener)) ? 8388608 : 4194304;
        }
        int uuidDefault = defaults & 0x100;
        if (uuidDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            // The UUID is compared with G only. When it is defaulted, the slot is filled with
            // 0x6000000 instead.
            dirty |= restartedComposer.G(uuid) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= ((changed & 0x40000000) == 0 ? restartedComposer.W(contentBlockUiModel)
                    : restartedComposer.G(contentBlockUiModel)) ? 536870912 : 268435456;
        }
        int contentBlockClickDefault = defaults & 0x400;
        if (contentBlockClickDefault != 0) {
            // Second mask: the content-block click uses bits 1-3, the continue click 0x70 and the
            // pharmacy click 0x380, with the same unchanged-or-changed encoding as dirty.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartedComposer.G(onContentBlockClick) ? 4 : 2);
        }
        int continueClickDefault = defaults & 0x800;
        if (continueClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartedComposer.G(onContinueClick) ? 32 : 16;
        }
        int pharmacyClickDefault = defaults & 0x1000;
        if (pharmacyClickDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartedComposer.G(onPharmacyBadgeClick) ? 256 : unchangedFlag;
        }
        UUID currentUuid;
        Function0 currentOnContentBlockClick;
        Function0 currentOnPharmacyBadgeClick;
        Function0 currentOnContinueClick;
        // 306783378 equals 0x12492492, which has the lower flag of all ten dirty slots set and bit
        // 0 clear. Together with 146 for the three callback slots in dirty1, the body is skipped
        // only when all thirteen parameters read as unchanged.
        if (restartedComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            restartedComposer.H();
            // When bit 0 of changed is set and P() returns false, the passed values are kept as
            // they are. Only the padding and arrangement slots are cleared if their defaults are
            // in use.
            if ((changed & 1) != 0 && !restartedComposer.P()) {
                restartedComposer.N();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                currentOnContinueClick = onContinueClick;
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
                currentUuid = uuid;
                currentOnContentBlockClick = onContentBlockClick;
                currentOnPharmacyBadgeClick = onPharmacyBadgeClick;
            } else {
                // Defaults: both optional rows are hidden and the grid has one column.
                if (showContinueDefault != 0) {
                    showContinueButton = false;
                }
                if (showPharmacyDefault != 0) {
                    showPharmacyBadge = false;
                }
                if (columnsDefault != 0) {
                    columns = 1;
                }
                if ((defaults & 0x10) != 0) {
                    // The default padding comes from the theme's HORIZONTAL_PADDING spacing. Its
                    // slot is cleared because the old flags do not describe the substituted value.
                    horizontalPadding = SaltTheme.INSTANCE.getDimensions(restartedComposer, 6)
                            .spacing(restartedComposer, SaltSpacing.HORIZONTAL_PADDING);
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    // The default arrangement is built by k.a.r from the theme's item spacing.
                    currentArrangement = androidx.compose.foundation.layout.k.a.r(
                            SaltTheme.INSTANCE.getDimensions(restartedComposer, 6).getItemSpacing());
                    dirty &= ~0x70000;
                }
                if (uuidDefault != 0) {
                    currentUuid = null;
                } else {
                    currentUuid = uuid;
                }
                if (contentBlockClickDefault != 0) {
                    // When the value read from the composer equals Composer.Companion.getEmpty(),
                    // a new no-op lambda is created and handed back through v. Otherwise the
                    // earlier value is reused, so the default callback keeps one instance across
                    // runs.
                    Object remembered = restartedComposer.E();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnContentBlockClick();
                        restartedComposer.v(remembered);
                    }
                    currentOnContentBlockClick = (Function0) remembered;
                } else {
                    currentOnContentBlockClick = onContentBlockClick;
                }
                if (continueClickDefault != 0) {
                    Object remembered = restartedComposer.E();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnContinueClick();
                        restartedComposer.v(remembered);
                    }
                    currentOnContinueClick = (Function0) remembered;
                } else {
                    currentOnContinueClick = onContinueClick;
                }
                if (pharmacyClickDefault != 0) {
                    Object remembered = restartedComposer.E();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultOnPharmacyBadgeClick();
                        restartedComposer.v(remembered);
                    }
                    currentOnPharmacyBadgeClick = (Function0) remembered;
                } else {
                    currentOnPharmacyBadgeClick = onPharmacyBadgeClick;
                }
            }
            restartedComposer.y();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1684495370, dirty, dirty1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkPageScreen (CheckoutWalkPageScreen.kt:52)");
            }
            // Read on every execution. Only half of it is used, as part of the grid modifier in
            // checkoutWalkListContent.
            float pageMargin = PrimitiveResources_androidKt.dimensionResource(DimenIds.page_margin_360,
                    restartedComposer, 0);
            Modifier listModifier = TestTagKt.testTag(a4.d(Modifier.Companion, 0.0F, 1, null), "cow_list");
            // True when any parameter is flagged changed, or when the page margin, UUID or an
            // uncertain slot compares as different. Slots whose flags are not definite are checked
            // again with changed, W or G.
            boolean invalid = (dirty & 0x380) == 256 | (((0x70000000 & dirty) == 536870912
                    || (dirty & 0x40000000) != 0 && restartedComposer.G(contentBlockUiModel))
                    | (dirty1 & 0x380) == 256
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restartedComposer.G(standardPageUI))
                    | (dirty & 0x70) == 32
                    | ((0xe000 & dirty ^ 0x6000) > 16384 && restartedComposer.changed(horizontalPadding)
                    || (dirty & 0x6000) == 16384)
                    | restartedComposer.changed(pageMargin)
                    | (dirty & 0x1c00) == 2048
                    | ((0x70000 & dirty ^ 0x30000) > 131072 && restartedComposer.W(currentArrangement)
                    || (dirty & 0x30000) == 131072)
                    | ((0x380000 & dirty) == 1048576 || (dirty & 0x200000) != 0 && restartedComposer.G(productListener))
                    | restartedComposer.G(currentUuid)
                    | ((0x1c00000 & dirty) == 8388608
                    || (dirty & 0x1000000) != 0 && restartedComposer.G(carouselListener))
                    | (dirty1 & 0xe) == 4)
                    | (dirty1 & 0x70) == 32;
            // The list lambda is stored in the composer, and a new one is built only when invalid
            // is true or nothing is stored yet. Otherwise LazyColumn receives the same lambda
            // instance as before.
            Object listContent = restartedComposer.E();
            if (invalid || listContent == Composer.Companion.getEmpty()) {
                // These copies exist because several parameters are reassigned above, while a Java
                // lambda may capture only effectively final locals.
                float padding = horizontalPadding;
                int columnCount = columns;
                androidx.compose.foundation.layout.k.e listArrangement = currentArrangement;
                UUID listUuid = currentUuid;
                boolean continueVisible = showContinueButton;
                boolean pharmacyVisible = showPharmacyBadge;
                Function0 pharmacyBadgeClick = currentOnPharmacyBadgeClick;
                Function0 contentBlockClick = currentOnContentBlockClick;
                Function0 continueClick = currentOnContinueClick;
                listContent = (Function1) scope -> checkoutWalkListContent(contentBlockUiModel, standardPageUI, padding,
                        pageMargin, columnCount, listArrangement, productListener, listUuid, carouselListener,
                        continueVisible, pharmacyVisible, contentBlockClick, continueClick, pharmacyBadgeClick,
                        (LazyListScope) scope);
                restartedComposer.v(listContent);
            }
            // The stored lambda builds the rows, and the list modifier carries the "cow_list" test
            // tag.
            LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null,
                    (Function1) listContent, restartedComposer, 6, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the caller's values pass unchanged to the restart lambda
            // below.
            restartedComposer.N();
            currentOnContentBlockClick = onContentBlockClick;
            currentUuid = uuid;
            currentOnContinueClick = onContinueClick;
            currentOnPharmacyBadgeClick = onPharmacyBadgeClick;
        }
        // The restart lambda captures the resolved values together with the original changed,
        // changed1 and defaults masks. On a rerun, each omitted parameter is therefore still
        // flagged as defaulted.
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            boolean continueVisible = showContinueButton;
            boolean pharmacyVisible = showPharmacyBadge;
            int columnCount = columns;
            float padding = horizontalPadding;
            androidx.compose.foundation.layout.k.e listArrangement = currentArrangement;
            UUID listUuid = currentUuid;
            Function0 contentBlockClick = currentOnContentBlockClick;
            Function0 continueClick = currentOnContinueClick;
            Function0 pharmacyBadgeClick = currentOnPharmacyBadgeClick;
            scopeUpdateScope.updateScope((nextComposer, force) -> recomposeCheckoutWalkPageScreen(standardPageUI,
                    continueVisible, pharmacyVisible, columnCount, padding, listArrangement, productListener,
                    carouselListener, listUuid, contentBlockUiModel, contentBlockClick, continueClick,
                    pharmacyBadgeClick, changed, changed1, defaults, nextComposer, force));
        }
    }

    /**
     * Used for an omitted content-block click; it does nothing.
     */
    public static final Unit defaultOnContentBlockClick() {
        return Unit.INSTANCE;
    }

    /**
     * Used for an omitted continue click; it does nothing.
     */
    public static final Unit defaultOnContinueClick() {
        return Unit.INSTANCE;
    }

    /**
     * Used for an omitted pharmacy-badge click; it does nothing.
     */
    public static final Unit defaultOnPharmacyBadgeClick() {
        return Unit.INSTANCE;
    }

    /**
     * Fills the LazyColumn in a fixed order: content block, title, products, continue button,
     * pharmacy badge. Only the title and the products are always present.
     */
    public static final Unit checkoutWalkListContent(ContentBlockUiModel contentBlockUiModel,
            PageUI.StandardPageUI standardPageUI, float horizontalPadding, float pageMargin, int columns,
            androidx.compose.foundation.layout.k.e arrangement, ProductCardContract productListener, UUID uuid,
            ProductCarouselComposable carouselListener, boolean showContinueButton, boolean showPharmacyBadge,
            Function0 onContentBlockClick, Function0 onContinueClick, Function0 onPharmacyBadgeClick,
            LazyListScope LazyColumn) {
        // A null model leaves out the content-block row entirely instead of drawing an empty
        // block.
        if (contentBlockUiModel != null) {
            LazyListScope.e(LazyColumn, null, null,
                    ComposableLambdaKt.composableLambdaInstance(1510200615, true,
                    (Function3) (item, composer, changed) -> invokeContentBlockItem(contentBlockUiModel,
                    onContentBlockClick, (LazyItemScope) item, (Composer) composer, (Integer) changed)), 3, null);
        }
        // The title row receives showContinueButton as well as the page title.
        LazyListScope.e(LazyColumn, null, null,
                ComposableLambdaKt.composableLambdaInstance(772331467, true,
                (Function3) (item, composer, changed) -> invokeTitleItem(standardPageUI, showContinueButton,
                horizontalPadding, (LazyItemScope) item, (Composer) composer, (Integer) changed)), 3, null);
        // A single-section page becomes a grid and any other page becomes carousels. The grid
        // modifier combines the horizontal padding with half the page margin; for example, a
        // margin of 16 gives 8.
        if (standardPageUI.isSingleSection()) {
            renderSingleSection(LazyColumn, standardPageUI, columns, arrangement, productListener, uuid,
                    e3.n(Modifier.Companion, horizontalPadding, androidx.compose.ui.unit.h.g(pageMargin / 2.0F)));
        } else {
            renderProductList(LazyColumn, standardPageUI, carouselListener);
        }
        // The continue row is added last among the product-related rows, only when requested.
        if (showContinueButton) {
            LazyListScope.e(LazyColumn, null, null,
                    ComposableLambdaKt.composableLambdaInstance(-525238883, true,
                    (Function3) (item, composer, changed) -> invokeContinueButtonItem(onContinueClick,
                    horizontalPadding, (LazyItemScope) item, (Composer) composer, (Integer) changed)), 3, null);
        }
        // The pharmacy badge, when shown, is always the final row.
        if (showPharmacyBadge) {
            LazyListScope.e(LazyColumn, null, null,
                    ComposableLambdaKt.composableLambdaInstance(938399134, true,
                    (Function3) (item, composer, changed) -> invokePharmacyBadgeItem(onPharmacyBadgeClick,
                    horizontalPadding, (LazyItemScope) item, (Composer) composer, (Integer) changed)), 3, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the content block with the "cow_content_block" test tag, passing the click callback
     * through as given.
     */
    public static final Unit contentBlockItem(ContentBlockUiModel contentBlockUiModel, Function0 onClick,
            LazyItemScope item, Composer composer, int changed) {
        // Each item renderer runs unless changed has bit 0 clear and bit 4 set, meaning changed &
        // 0x11 equals 16.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1510200615, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkPageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutWalkPageScreen.kt:61)");
            }
            ContentBlockComposableKt.ContentBlockComposable(contentBlockUiModel, onClick,
                    TestTagKt.testTag(Modifier.Companion, "cow_content_block"), null, composer,
                    ContentBlockUiModel.DEFAULT_FLAGS | 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the page title with showContinueButton. The horizontal padding goes to e3.o as its
     * first value.
     */
    public static final Unit titleItem(PageUI.StandardPageUI standardPageUI, boolean showContinueButton,
            float horizontalPadding, LazyItemScope item, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(772331467, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkPageScreen.<anonymous>.<anonymous>.<anonymous> (CheckoutWalkPageScreen.kt:70)");
            }
            CheckoutWalkSectionTitle.checkoutWalkSectionTitle(standardPageUI.getTitle(), showContinueButton,
                    e3.o(Modifier.Companion, horizontalPadding, 0.0F, 2, null), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the continue-checkout button with the given click callback. The horizontal padding
     * goes to e3.o as its first value.
     */
    public static final Unit continueButtonItem(Function0 onClick, float horizontalPadding, LazyItemScope item,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-525238883, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkPageScreen.<anonymous>.<anonymous>.<anonymous> (CheckoutWalkPageScreen.kt:97)");
            }
            CheckoutWalkPageKt.continueCheckoutButton(onClick,
                    e3.o(Modifier.Companion, horizontalPadding, 0.0F, 2, null), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the pharmacy badge icon with the given click callback. The horizontal padding goes to
     * e3.o as its first value.
     */
    public static final Unit pharmacyBadgeItem(Function0 onClick, float horizontalPadding, LazyItemScope item,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(938399134, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkPageScreen.<anonymous>.<anonymous>.<anonymous> (CheckoutWalkPageScreen.kt:106)");
            }
            CheckoutWalkPageKt.pharmacyBadgeIcon(onClick,
                    e3.o(Modifier.Companion, horizontalPadding, 0.0F, 2, null), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
