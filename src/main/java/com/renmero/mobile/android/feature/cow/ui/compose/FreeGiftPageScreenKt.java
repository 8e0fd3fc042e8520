/*
 * Builds a scrollable Compose page of free-gift promotions. The page holds an optional content
 * block, a title and a selected-of-total subtitle. For each promotion it adds a separator, an
 * optional collapsible header and a grid of gift product cards, and it ends with optional continue
 * and secondary buttons. FreeGiftPageScreen resolves defaulted arguments and remembers three
 * things: an analytics descriptor, a SnapshotStateMap from promotion id to an expanded flag, and
 * the list-building lambda it hands to LazyColumn. That lambda runs freeGiftListContent, which
 * calls addPromotionSection and addCampaignList to add the items. The expanded map is the shared
 * mutable state: buildExpandedState fills it with true and toggleExpanded flips one entry. Each
 * card's button wraps the tap in a FreeGiftClickAction and passes it to the caller's actionAction.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.core.CoreDimens;
import com.renmero.mobile.android.core.CorePlurals;
import com.renmero.mobile.android.core.CoreStrings;
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.common.domain.model.Product;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.ui.accordion.AccordionKt;
import com.renmero.mobile.android.core.ui.list.LazyListGridKt;
import com.renmero.mobile.android.core.ui.utils.StateUtilsKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensionsKt;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftClickAction;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftPromotionUI;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftState;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftUI;
import com.renmero.mobile.android.feature.cow.ui.model.PageUI;
import com.renmero.mobile.android.feature.cow.ui.model.SectionUI;
import com.renmero.mobile.android.feature.cow.ui.model.SelectionTreeFinder;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardControlsSlot;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardComposables;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.salt.theme.SaltSpacingToken;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;
import kotlin.ranges.RangesKt;

/**
 * The class is abstract, so it cannot be instantiated itself, and every field and method in it is
 * static and reached through the class name.
 */
public abstract class FreeGiftPageScreenKt {
    // Sample data for previews.
    public static final Lazy singleCampaignPageLazy = LazyKt.lazy(FreeGiftPageScreenKt::createSingleCampaignPage);
    /**
     * Each Lazy runs its factory on the first getValue call and caches the result. kotlin.lazy
     * without a mode is synchronized, so concurrent first reads still build one instance. The
     * factories call each other's getters, so reading the two-campaign page builds its section,
     * which builds both campaigns once.
     */
    public static final Lazy twoCampaignPageLazy = LazyKt.lazy(FreeGiftPageScreenKt::createTwoCampaignPage);
    public static final Lazy singleCampaignSectionLazy = LazyKt.lazy(FreeGiftPageScreenKt::createSingleCampaignSection);
    public static final Lazy twoCampaignSectionLazy = LazyKt.lazy(FreeGiftPageScreenKt::createTwoCampaignSection);
    public static final Lazy firstCampaignLazy = LazyKt.lazy(FreeGiftPageScreenKt::createFirstCampaign);
    public static final Lazy secondCampaignLazy = LazyKt.lazy(FreeGiftPageScreenKt::createSecondCampaign);

    /**
     * Parameters arrive with two change masks and a defaults mask. changed holds ten 3-bit slots,
     * pageUI through contentBlockUiModel, and changed1 holds three slots for the click callbacks.
     * The defaults bits 0x2, 0x4, 0x8, 0x10, 0x20, 0x100, 0x400, 0x800 and 0x1000 mark omitted
     * optional arguments. No default bit is read for pageUI, actionAction, productCardContract or
     * contentBlockUiModel, so callers must always pass them.
     */
    public static final void FreeGiftPageScreen(PageUI.FreeGiftPageUI pageUI, boolean showContinueButton,
            boolean showSecondaryButton, int columnCount, float horizontalPadding,
            Arrangement.Horizontal horizontalArrangement, Function1 actionAction,
            ProductCardContract productCardContract, UUID uuid, ContentBlockUiModel contentBlockUiModel,
            Function0 onCampaignClick, Function0 onSecondaryClick, Function0 onContentBlockClick,
            Composer parentComposer, int changed, int changed1, int defaults) {
        // dirty and dirty1 start as the caller's masks and gain per-slot results below. A slot
        // gets 4 when the composer reports the argument changed, 2 when it did not, and both bits
        // for most defaulted arguments. For showContinueButton those results are 32, 16 or 0x30.
        int dirty = changed;
        int dirty1 = changed1;
        Composer composer = parentComposer.startRestartGroup(-302843604);
        // Only evaluated when the caller left the slot undecided ((changed & 6) == 0). Bit 8
        // switches the comparison from changed() to changedInstance(); productCardContract uses
        // bit 0x1000000 and contentBlockUiModel uses bit 0x40000000 the same way.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(pageUI) : composer.changedInstance(pageUI)) ? 4 : 2)
                    | changed;
        }
        // Worked example: defaults 0xA (bits 2 and 8) later makes showContinueButton false and
        // columnCount 1, while showSecondaryButton keeps the caller's value.
        int continueDefault = defaults & 2;
        if (continueDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(showContinueButton) ? 32 : 16;
        }
        int secondaryDefault = defaults & 4;
        int notChanged = 128;
        if (secondaryDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(showSecondaryButton) ? 256 : 128;
        }
        int columnCountDefault = defaults & 8;
        if (columnCountDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(columnCount) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            int paddingFlag;
            // A defaulted horizontalPadding records "unchanged" (8192) rather than both bits. Its
            // value is read from SaltTheme during composition, and the slot is cleared again when
            // that default is applied.
            if ((defaults & 0x10) == 0 && composer.changed(horizontalPadding)) {
                paddingFlag = 16384;
            } else {
                paddingFlag = 8192;
            }
            dirty |= paddingFlag;
        }
        Arrangement.Horizontal arrangement;
        // Arrangement follows the padding pattern: a default records 65536 and the slot is cleared
        // once the theme-spaced arrangement replaces it.
        if ((changed & 0x30000) == 0) {
            arrangement = horizontalArrangement;
            dirty |= (defaults & 0x20) == 0 && composer.changed(horizontalArrangement) ? 131072 : 65536;
        } else {
            arrangement = horizontalArrangement;
        }
        if ((changed & 0x180000) == 0) {
            // When the caller leaves this slot undecided, actionAction is compared by instance, so
            // a new lambda object counts as a change and later forces the list content to be
            // rebuilt.
            dirty |= composer.changedInstance(actionAction) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= ((changed & 0x1000000) == 0 ? composer.changed(productCardContract)
                    : composer.changedInstance(productCardContract)) ? 8388608 : 4194304;
        }
        // A defaulted uuid sets both bits (0x6000000), so by itself it does not force the body to
        // run.
        int uuidDefault = defaults & 0x100;
        if (uuidDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(uuid) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= ((changed & 0x40000000) == 0 ? composer.changed(contentBlockUiModel)
                    : composer.changedInstance(contentBlockUiModel)) ? 536870912 : 268435456;
        }
        // The callbacks occupy dirty1 at 6, 0x30 and 0x180. A defaulted callback sets both bits,
        // because the remembered no-op stands in for it.
        int campaignClickDefault = defaults & 0x400;
        if (campaignClickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onCampaignClick) ? 4 : 2);
        }
        int secondaryClickDefault = defaults & 0x800;
        if (secondaryClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onSecondaryClick) ? 32 : 16;
        }
        int contentBlockClickDefault = defaults & 0x1000;
        if (contentBlockClickDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInstance(onContentBlockClick) ? 256 : notChanged;
        }
        Function0 campaignClick;
        Function0 secondaryClick;
        Function0 contentBlockClick;
        UUID resolvedUuid;
        // The body is skipped only when dirty masked with 0x12492493 equals 0x12492492 and dirty1
        // masked with 0x93 equals 146. That means every slot's low flag (2, 16, 128, …) is set and
        // bit 0 is clear. A changed showContinueButton holds 32, which leaves bit 16 clear, so the
        // equality fails and the body runs. A set bit 0 fails it as well.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            UUID uuidValue;
            // On a restart (bit 0 of changed set) with valid stored defaults, the arguments are
            // already the values resolved on the earlier pass. They are kept as they are, and only
            // the padding and arrangement slots are cleared again so later tests treat them like
            // the first pass did.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                campaignClick = onCampaignClick;
                secondaryClick = onSecondaryClick;
                contentBlockClick = onContentBlockClick;
                dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
                uuidValue = uuid;
            } else {
                // First pass or invalidated defaults: each omitted argument is replaced with false
                // for both buttons, one column, theme page margins, a theme-spaced arrangement, a
                // null UUID and no-op callbacks.
                if (continueDefault != 0) {
                    showContinueButton = false;
                }
                if (secondaryDefault != 0) {
                    showSecondaryButton = false;
                }
                if (columnCountDefault != 0) {
                    columnCount = 1;
                }
                if ((defaults & 0x10) != 0) {
                    // Clearing 0xe000 leaves the padding slot undecided, so the later change test
                    // asks composer.changed about the theme value: (0 ^ 0x6000) = 24576, which is
                    // greater than 16384.
                    horizontalPadding = SaltTheme.INSTANCE.getSpacing(composer, 6).getPageMargins(composer,
                            SaltSpacingToken.PAGE_MARGINS);
                    dirty &= ~0xe000;
                }
                // The 0x70000 bits are cleared for the same reason as the padding slot, because
                // this default also comes from the theme.
                if ((defaults & 0x20) != 0) {
                    arrangement = Arrangement.INSTANCE.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacingDouble());
                    dirty &= ~0x70000;
                }
                if (uuidDefault != 0) {
                    uuidValue = null;
                } else {
                    uuidValue = uuid;
                }
                // The default callback is kept in a remembered slot, so later passes reuse the
                // same no-op instance and changedInstance keeps reporting no change for it.
                if (campaignClickDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = (Function0) () -> noOpCampaignClick();
                        composer.updateRememberedValue(cached);
                    }
                    campaignClick = (Function0) cached;
                } else {
                    campaignClick = onCampaignClick;
                }
                if (secondaryClickDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = (Function0) () -> noOpSecondaryClick();
                        composer.updateRememberedValue(cached);
                    }
                    secondaryClick = (Function0) cached;
                } else {
                    secondaryClick = onSecondaryClick;
                }
                if (contentBlockClickDefault != 0) {
                    Object cached = composer.rememberedValue();
                    if (cached == Composer.Companion.getEmpty()) {
                        cached = (Function0) () -> noOpContentBlockClick();
                        composer.updateRememberedValue(cached);
                    }
                    contentBlockClick = (Function0) cached;
                } else {
                    contentBlockClick = onContentBlockClick;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-302843604, dirty, dirty1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftPageScreen (FreeGiftPageScreen.kt:68)");
            }
            // The analytics descriptor is rebuilt only when the page key or the section engine
            // changes. The non-short-circuit | makes both changed calls run every pass, so their
            // slots are always recorded.
            String pageKey = pageUI.getKey();
            String sectionEngine = pageUI.getSection().getEngine();
            boolean analyticsChanged = composer.changed(pageKey) | composer.changed(sectionEngine);
            Object cachedAnalytics = composer.rememberedValue();
            if (analyticsChanged || cachedAnalytics == Composer.Companion.getEmpty()) {
                cachedAnalytics = new AnalyticsProductListBase.CheckoutWalk(pageUI.getKey(),
                        pageUI.getSection().getEngine());
                composer.updateRememberedValue(cachedAnalytics);
            }
            AnalyticsProductListBase.CheckoutWalk checkoutWalk = (AnalyticsProductListBase.CheckoutWalk) cachedAnalytics;
            int pageUiDirty = dirty & 0xe;
            // pageUiChanged is 1 when the pageUI slot holds 4, or when stability bit 8 is set and
            // changedInstance reports a new object; otherwise it is 0.
            int pageUiChanged = pageUiDirty != 4 && ((dirty & 8) == 0 || !composer.changedInstance(pageUI)) ? 0 : 1;
            Object expandedStateFactory = composer.rememberedValue();
            // The factory is recreated when pageUI changes, so it captures the current page.
            // rememberStateMap receives the factory, and the map it returns is the one
            // freeGiftListContent reads and toggleExpanded writes.
            if (pageUiChanged != 0 || expandedStateFactory == Composer.Companion.getEmpty()) {
                expandedStateFactory = (Function0) () -> buildExpandedState(pageUI);
                composer.updateRememberedValue(expandedStateFactory);
            }
            SnapshotStateMap expandedState = StateUtilsKt.rememberStateMap((Function0) expandedStateFactory, composer, 0);
            // gridSpacing only reaches addCampaignList, where half of it feeds the row modifier.
            float gridSpacing = PrimitiveResources_androidKt.dimensionResource(CoreDimens.gridSpacing, composer, 0);
            Modifier listModifier = TestTagKt.testTag(SizeKt.d(Modifier.Companion, 0.0F, 1, null),
                    "free_gift_page_screen_items");
            // contentPadding is built from horizontalPadding alone. contentBlockItem receives the
            // same value, so the list inset and the content block's widening stay in step.
            PaddingValues contentPadding = PaddingKt.g(horizontalPadding, 0.0F, 2, null);
            // paramsChanged covers contentBlockUiModel, horizontalPadding and onContentBlockClick.
            // Padding traces: slot 16384 gives (0x4000 ^ 0x6000) = 8192, which is not above 16384,
            // so the second clause makes it true. Slot 8192 gives 16384 and then fails the
            // equality, so it is false. A cleared slot gives 24576 and defers to composer.changed.
            boolean paramsChanged = ((0x70000000 & dirty) == 536870912
                    || (dirty & 0x40000000) != 0 && composer.changedInstance(contentBlockUiModel))
                    | ((0xe000 & dirty ^ 0x6000) > 16384 && composer.changed(horizontalPadding)
                    || (dirty & 0x6000) == 16384) | (dirty1 & 0x380) == 256;
            // stateChanged adds pageUI, showContinueButton (32 under 0x70), columnCount (2048
            // under 0x1c00), arrangement, productCardContract, and the remembered expandedState,
            // checkoutWalk and gridSpacing. Using | instead of || keeps every composer.changed
            // call running each pass, so the remembered slots stay aligned.
            boolean stateChanged = (pageUiDirty == 4 || (dirty & 8) != 0 && composer.changedInstance(pageUI))
                    | paramsChanged | (dirty & 0x70) == 32 | composer.changed(expandedState)
                    | composer.changedInstance(checkoutWalk)
                    | (dirty & 0x1c00) == 2048
                    | ((0x70000 & dirty ^ 0x30000) > 131072 && composer.changed(arrangement)
                    || (dirty & 0x30000) == 131072) | composer.changed(gridSpacing)
                    | ((0x1c00000 & dirty) == 8388608
                    || (dirty & 0x1000000) != 0 && composer.changedInstance(productCardContract));
            UUID itemUuid = uuidValue;
            // contentChanged completes the key set with actionAction, uuid, showSecondaryButton
            // (256 under 0x380) and the campaign and secondary callbacks. If none of them differ
            // and a lambda is stored, the stored one is reused.
            boolean contentChanged = stateChanged | (0x380000 & dirty) == 1048576 | composer.changedInstance(itemUuid)
                    | (dirty1 & 0xe) == 4 | (dirty & 0x380) == 256 | (dirty1 & 0x70) == 32;
            Object listContent = composer.rememberedValue();
            if (!contentChanged && listContent != Composer.Companion.getEmpty()) {
                resolvedUuid = itemUuid;
            } else {
                int columns = columnCount;
                Function0 campaignClickCopy = campaignClick;
                Function0 contentBlockClickCopy = contentBlockClick;
                Arrangement.Horizontal arrangementCopy = arrangement;
                boolean continueVisible = showContinueButton;
                boolean secondaryVisible = showSecondaryButton;
                float paddingCopy = horizontalPadding;
                Function0 secondaryClickCopy = secondaryClick;
                // Java lambdas may only capture effectively final locals. The resolved values are
                // copied into fresh locals, and the lambda closes over all of them so
                // freeGiftListContent rebuilds the items from current values.
                listContent = (Function1) listScope -> freeGiftListContent(contentBlockUiModel, pageUI, continueVisible,
                        secondaryVisible, contentBlockClickCopy, paddingCopy, expandedState, checkoutWalk, columns,
                        arrangementCopy, gridSpacing, productCardContract, actionAction, itemUuid, campaignClickCopy,
                        secondaryClickCopy, (LazyListScope) listScope);
                // The same values are written back, so the restart closure below sees the resolved
                // callbacks, arrangement and UUID on this path as well.
                contentBlockClick = contentBlockClickCopy;
                columnCount = columns;
                arrangement = arrangementCopy;
                resolvedUuid = itemUuid;
                campaignClick = campaignClickCopy;
                composer.updateRememberedValue(listContent);
            }
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, null, null, null, false, null,
                    (Function1) listContent, composer, 6, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped pass: the locals take the arguments as passed, and the restart closure
            // forwards them unchanged.
            composer.skipToGroupEnd();
            campaignClick = onCampaignClick;
            resolvedUuid = uuid;
            secondaryClick = onSecondaryClick;
            contentBlockClick = onContentBlockClick;
        }
        // When a restart scope is returned, the registered lambda re-invokes the screen with the
        // values resolved on this pass plus the original masks, so defaults are not recomputed on
        // restart.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean finalShowContinue = showContinueButton;
            boolean finalShowSecondary = showSecondaryButton;
            int finalColumnCount = columnCount;
            float finalPadding = horizontalPadding;
            Arrangement.Horizontal finalArrangement = arrangement;
            UUID finalUuid = resolvedUuid;
            Function0 finalCampaignClick = campaignClick;
            Function0 finalSecondaryClick = secondaryClick;
            Function0 finalContentBlockClick = contentBlockClick;
            scope.updateScope((recomposer, force) -> recomposeFreeGiftPageScreen(pageUI, finalShowContinue,
                    finalShowSecondary, finalColumnCount, finalPadding, finalArrangement, actionAction,
                    productCardContract, finalUuid, contentBlockUiModel, finalCampaignClick, finalSecondaryClick,
                    finalContentBlockClick, changed, changed1, defaults, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * These three bodies back the defaulted callbacks; each one only returns Unit.
     */
    public static final Unit noOpCampaignClick() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpSecondaryClick() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpContentBlockClick() {
        return Unit.INSTANCE;
    }

    // Every promotion starts expanded.
    public static final SnapshotStateMap buildExpandedState(PageUI.FreeGiftPageUI pageUI) {
        SnapshotStateMap expandedState = SnapshotStateKt.mutableStateMapOf();
        Iterable promotions = (Iterable) pageUI.getSection().getPromotions();
        // collectionSizeOrDefault uses 10 when the Iterable is not a Collection. With 2
        // promotions, mapCapacity(2) is 3, which coerceAtLeast raises to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(promotions, 10)), 16);
        Map map = new LinkedHashMap<>(capacity);
        // Keys keep the promotion list's order. A repeated promotion id leaves a single entry,
        // still true.
        for (FreeGiftPromotionUI promotion : (Iterable<FreeGiftPromotionUI>) promotions) {
            Pair pair = TuplesKt.to(promotion.getPromotionId(), Boolean.TRUE);
            map.put(pair.getFirst(), pair.getSecond());
        }
        // All entries enter the state map in one putAll, after the plain map is complete.
        expandedState.putAll(map);
        return expandedState;
    }

    /**
     * Runs as the LazyColumn content lambda and adds items in a fixed order: the content block,
     * title and subtitle, then one section per promotion, then the buttons. productCardContract is
     * passed where a ProductListener is expected, so it must be one. With no promotions only the
     * header items and the buttons remain.
     */
    public static final Unit freeGiftListContent(ContentBlockUiModel contentBlockUiModel, PageUI.FreeGiftPageUI pageUI,
            boolean showContinueButton, boolean showSecondaryButton, Function0 onContentBlockClick,
            float horizontalPadding, SnapshotStateMap expandedState, AnalyticsProductListBase.CheckoutWalk checkoutWalk,
            int columnCount, Arrangement.Horizontal horizontalArrangement, float gridSpacing,
            ProductCardContract productCardContract, Function1 actionAction, UUID uuid, Function0 onCampaignClick,
            Function0 onSecondaryClick, LazyListScope listScope) {
        // A null contentBlockUiModel adds no item, so the title becomes the first row.
        if (contentBlockUiModel != null) {
            LazyListScope.item$default(listScope, null, null,
                    ComposableLambdaKt.composableLambdaInstance(930892635, true,
                    (Function3) (item, itemComposer, itemChanged) -> contentBlockItem(contentBlockUiModel,
                    onContentBlockClick, horizontalPadding, (LazyItemScope) item, (Composer) itemComposer,
                    (Integer) itemChanged)), 3, null);
        }
        LazyListScope.item$default(listScope, null, null,
                ComposableLambdaKt.composableLambdaInstance(-1711117769, true,
                (Function3) (item, itemComposer, itemChanged) -> titleItem(pageUI, showContinueButton,
                (LazyItemScope) item, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        LazyListScope.item$default(listScope, null, null,
                ComposableLambdaKt.composableLambdaInstance(-459640160, true,
                (Function3) (item, itemComposer, itemChanged) -> subtitleItem(pageUI,
                (LazyItemScope) item, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        for (FreeGiftPromotionUI promotion : (List<FreeGiftPromotionUI>) pageUI.getSection().getPromotions()) {
            // A header is added only when hasSinglePromotion() is false. The expanded flag falls
            // back to true for an id missing from the map. The toggle lambda captures this
            // promotion and the shared map.
            addPromotionSection(listScope, !pageUI.getSection().hasSinglePromotion(), pageUI.getSection(), promotion,
                    checkoutWalk, columnCount, horizontalArrangement, gridSpacing, productCardContract, actionAction,
                    uuid, (Boolean) expandedState.getOrDefault(promotion.getPromotionId(), Boolean.TRUE),
                    () -> toggleExpanded(expandedState, promotion));
        }
        // Both buttons come after every promotion's grid, so they sit at the end of the scroll.
        if (showContinueButton) {
            LazyListScope.item$default(listScope, null, null,
                    ComposableLambdaKt.composableLambdaInstance(-1599710724, true,
                    (Function3) (item, itemComposer, itemChanged) -> continueButtonItem(onCampaignClick,
                    (LazyItemScope) item, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        if (showSecondaryButton) {
            LazyListScope.item$default(listScope, null, null,
                    ComposableLambdaKt.composableLambdaInstance(-771652315, true,
                    (Function3) (item, itemComposer, itemChanged) -> secondaryButtonItem(onSecondaryClick,
                    (LazyItemScope) item, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Skipped when changed masked with 0x11 is exactly 16. Otherwise it renders the content block
     * with a layout modifier whose measure lambda is remembered per padding value.
     */
    public static final Unit contentBlockItem(ContentBlockUiModel contentBlockUiModel, Function0 onContentBlockClick,
            float horizontalPadding, LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(930892635, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftPageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FreeGiftPageScreen.kt:93)");
            }
            // paddingPx comes from horizontalPadding and the current LocalDensity, and it alone
            // keys the remembered measure lambda. A change in padding or density therefore
            // rebuilds it.
            int paddingPx = ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).O0(horizontalPadding);
            Modifier blockModifier = TestTagKt.testTag(Modifier.Companion, "cow_content_block");
            boolean paddingChanged = composer.changed(paddingPx);
            Object cachedMeasure = composer.rememberedValue();
            if (paddingChanged || cachedMeasure == Composer.Companion.getEmpty()) {
                cachedMeasure = (Function3) (measureScope, measurable, constraints) -> measureFullBleed(paddingPx,
                        (MeasureScope) measureScope, (Measurable) measurable, (Constraints) constraints);
                composer.updateRememberedValue(cachedMeasure);
            }
            // The test tag is placed before the layout modifier in the chain, and the whole chain
            // is handed to ContentBlock together with the click callback.
            ContentBlockComposableKt.ContentBlock(contentBlockUiModel, onContentBlockClick,
                    LayoutModifierKt.layout(blockModifier, (Function3) cachedMeasure), null, composer,
                    ContentBlockUiModel.DEFAULT_FLAGS, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Measures the content block wider than the list by the horizontal padding on each side.
    public static final MeasureResult measureFullBleed(int paddingPx, MeasureScope measureScope, Measurable measurable,
            Constraints constraints) {
        // Twice paddingPx goes into the adjusted constraints, one padding per side; a paddingPx of
        // 24 gives 48.
        Placeable placeable = measurable.h0(ConstraintsKt.j(constraints.r(), paddingPx * 2, 0, 2, null));
        return MeasureScope.layout$default(measureScope, placeable.I0(), placeable.x0(), null,
                placementScope -> placeFullBleed(placeable, placementScope), 4, null);
    }

    public static final Unit placeFullBleed(Placeable placeable, Placeable.PlacementScope placementScope) {
        Placeable.PlacementScope.L(placementScope, placeable, 0, 0, 0.0F, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Skipped when changed masked with 0x11 is 16. Otherwise the page title is drawn, with
     * showContinueButton forwarded to the title composable.
     */
    public static final Unit titleItem(PageUI.FreeGiftPageUI pageUI, boolean showContinueButton,
            LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1711117769, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftPageScreen.<anonymous>.<anonymous>.<anonymous> (FreeGiftPageScreen.kt:117)");
            }
            CheckoutWalkSectionTitle.checkoutWalkSectionTitle(pageUI.getTitle(), showContinueButton, null, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the section and subtitle to FreeGiftSectionSubTitle with defaults 1, so the
     * modifier becomes Modifier.Companion there.
     */
    public static final Unit subtitleItem(PageUI.FreeGiftPageUI pageUI, LazyItemScope itemScope, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-459640160, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftPageScreen.<anonymous>.<anonymous>.<anonymous> (FreeGiftPageScreen.kt:124)");
            }
            FreeGiftSectionSubTitle(null, pageUI.getSection(), pageUI.getSubtitle(), composer,
                    0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * An id missing from the map reads as true, so the first tap on a header collapses that
     * promotion. Writing to the snapshot map lets the list content that read the flag run again,
     * and addPromotionSection then adds or drops that promotion's grid.
     */
    public static final Unit toggleExpanded(SnapshotStateMap expandedState, FreeGiftPromotionUI promotion) {
        boolean expanded = (Boolean) expandedState.getOrDefault(promotion.getPromotionId(), Boolean.TRUE);
        expandedState.put(promotion.getPromotionId(), !expanded);
        return Unit.INSTANCE;
    }

    /**
     * Adds the continue button, wired to the campaign-click callback resolved in
     * FreeGiftPageScreen.
     */
    public static final Unit continueButtonItem(Function0 onClick, LazyItemScope itemScope, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1599710724, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftPageScreen.<anonymous>.<anonymous>.<anonymous> (FreeGiftPageScreen.kt:152)");
            }
            CheckoutWalkPageKt.continueCheckoutButton(onClick, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wired to the secondary callback; the composable called is pharmacyBadgeIcon.
     */
    public static final Unit secondaryButtonItem(Function0 onClick, LazyItemScope itemScope, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-771652315, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftPageScreen.<anonymous>.<anonymous>.<anonymous> (FreeGiftPageScreen.kt:158)");
            }
            CheckoutWalkPageKt.pharmacyBadgeIcon(onClick, null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a column holding the selected-of-total line and an optional subtitle. Its slots are
     * modifier at 6, section at 0x30 (stability bit 0x40) and subtitle at 0x180. The body is
     * skipped when all three report unchanged and bit 0 is clear ((dirty & 0x93) == 146).
     */
    public static final void FreeGiftSectionSubTitle(Modifier modifier, SectionUI.FreeGiftSectionUI section,
            String subtitle, Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-1514987706);
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier;
        // A defaulted modifier sets both bits, but Modifier.Companion is substituted only when the
        // body actually runs.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(section) : composer.changedInstance(section)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1514987706, dirty, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftSectionSubTitle (FreeGiftPageScreen.kt:169)");
            }
            // The column node is emitted by hand: a top-arranged, start-aligned measure policy,
            // then a node that is created on insertion and reused otherwise.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, resolvedModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier is called before any
            // node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node receives the measure policy, the composition locals, the composite key hash
            // and the materialized modifier, each paired with its node setter.
            Composer updater = Updater.c(composer);
            Updater.g(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.g(updater, localMap, node.getSetResolvedCompositionLocals());
            Updater.g(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            Updater.f(updater, node.j());
            Updater.g(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The two format arguments are selectedCount then totalCount, so a section with 1 of 3
            // chosen fills selectedOfTotal with 1 and 3.
            String countText = StringResources_androidKt.stringResource(CoreStrings.selectedOfTotal,
                    new Object[]{section.getSelectedCount(), section.getTotalCount()}, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            TextStyle countStyle = theme.getTypography(composer, 6).getSubheading();
            Modifier.Companion companion = Modifier.Companion;
            TextKt.h(countText, ModifierExtensionsKt.mergeDescendantsIf$default(companion, false, 1, null), 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, composer, 0, 0, 131068);
            // Each branch opens its own replace group with a distinct key, so switching between a
            // null and a non-null subtitle never reuses the other branch's slots.
            if (subtitle == null) {
                composer.startReplaceGroup(-1238246342);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1238246341);
                SpacerKt.Spacer(SizeKt.q(companion, theme.getSpacing(composer, 6).getSpacingDouble()), composer, 0);
                TextKt.h(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // On restart the resolved modifier is passed back with the original masks and defaults, so
        // a defaulted modifier resolves to Modifier.Companion again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = resolvedModifier;
            scope.updateScope((recomposer, force) -> recomposeFreeGiftSectionSubTitle(finalModifier, section, subtitle,
                    changed, defaults, (Composer) recomposer, (Integer) force));
        }
    }

    /**
     * Adds one promotion's free gifts as grid rows with columnCount cells and the given horizontal
     * arrangement. Keys come from campaignItemKey, and each cell is rendered by
     * campaignItemContent with the section, analytics, listener, UUID and click handler captured
     * here.
     */
    public static final void addCampaignList(LazyListScope listScope, SectionUI.FreeGiftSectionUI section,
            FreeGiftPromotionUI promotion, AnalyticsProductListBase.CheckoutWalk checkoutWalk, int columnCount,
            Arrangement.Horizontal horizontalArrangement, float gridSpacing, ProductListener productListener,
            Function1 actionAction, UUID uuid) {
        List freeGifts = promotion.getFreeGifts();
        // The row modifier is built from half of gridSpacing, so 16 dp of spacing gives 8.
        Modifier rowModifier = PaddingKt.o(Modifier.Companion, 0.0F, Dp.g(gridSpacing / 2.0F), 1, null);
        LazyListGridKt.gridItems$default(listScope, freeGifts, columnCount, horizontalArrangement,
                (index, freeGift) -> campaignItemKey(promotion, (Integer) index, (FreeGiftUI) freeGift), true,
                rowModifier, true, null, null, null,
                ComposableLambdaKt.composableLambdaInstance(-1049411545, true,
                (Function6) (rowScope, index, count, freeGift, itemComposer, itemChanged) -> campaignItemContent(
                section, checkoutWalk, productListener, uuid, actionAction, promotion, (y) rowScope,
                (Integer) index, (Integer) count, (FreeGiftUI) freeGift, (Composer) itemComposer,
                (Integer) itemChanged)), 896, null);
    }

    public static final void addPromotionSection(LazyListScope listScope, boolean showHeader,
            SectionUI.FreeGiftSectionUI section, FreeGiftPromotionUI promotion,
            AnalyticsProductListBase.CheckoutWalk checkoutWalk, int columnCount,
            Arrangement.Horizontal horizontalArrangement, float gridSpacing, ProductListener productListener,
            Function1 actionAction, UUID uuid, boolean expanded, Function0 onToggle) {
        // The separator is added before every promotion, the first one included, so the subtitle
        // is always followed by one.
        LazyListScope.item$default(listScope, null, null,
                ComposableSingletons$FreeGiftPageScreenKt.INSTANCE.getPromotionSeparator(), 3, null);
        // With a header hidden nothing calls onToggle, so that promotion stays at the value read
        // from the map (true from buildExpandedState).
        if (showHeader) {
            LazyListScope.item$default(listScope, null, null,
                    ComposableLambdaKt.composableLambdaInstance(-565908550, true,
                    (Function3) (item, itemComposer, itemChanged) -> showFreeGiftPromotion(promotion, expanded, onToggle,
                    (LazyItemScope) item, (Composer) itemComposer, (Integer) itemChanged)), 3, null);
        }
        // A collapsed promotion adds no grid rows at all, so its gifts leave the lazy list instead
        // of being hidden.
        if (expanded) {
            addCampaignList(listScope, section, promotion, checkoutWalk, columnCount, horizontalArrangement, gridSpacing,
                    productListener, actionAction, uuid);
        }
    }

    /**
     * Content of the card's controls slot. It is skipped when changed masked with 0x11 is 16, and
     * it remembers a click lambda keyed on every value that lambda captures.
     */
    public static final Unit freeGiftPromotionContent(FreeGiftState state, FreeGiftUI freeGift, ProductUIModel product,
            Function1 actionAction, FreeGiftPromotionUI promotion, SectionUI.FreeGiftSectionUI section,
            AnalyticsProductListBase.CheckoutWalk checkoutWalk, AnalyticsProductListData listData, Modifier slotModifier,
            Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(20122818, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.freeGiftPromotion.<anonymous>.<anonymous> (FreeGiftPageScreen.kt:287)");
            }
            boolean loading = freeGift.getLoading();
            String description = product.getProduct().getDescription();
            // The enum state is keyed by its ordinal. product is not a key because only its
            // description is read, and that happens outside the lambda.
            boolean clickChanged = composer.changed(actionAction) | composer.changed(state.ordinal())
                    | composer.changedInstance(freeGift) | composer.changedInstance(promotion)
                    | composer.changedInstance(section) | composer.changedInstance(checkoutWalk)
                    | composer.changedInstance(listData);
            Object cachedClick = composer.rememberedValue();
            if (clickChanged || cachedClick == Composer.Companion.getEmpty()) {
                cachedClick = (Function0) () -> reportFreeGiftClick(actionAction, state, freeGift, promotion, section,
                        checkoutWalk, listData);
                composer.updateRememberedValue(cachedClick);
            }
            // The button receives the gift's loading flag, the product description and the
            // remembered click handler.
            ProductCardFreeGiftButton.productCardFreeGiftButton(null, state, loading, description, (Function0) cachedClick,
                    composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the action from the state, gift, promotion, section key, the engine held by
     * checkoutWalk and the list data, then passes it to actionAction.
     */
    public static final Unit reportFreeGiftClick(Function1 actionAction, FreeGiftState state, FreeGiftUI freeGift,
            FreeGiftPromotionUI promotion, SectionUI.FreeGiftSectionUI section,
            AnalyticsProductListBase.CheckoutWalk checkoutWalk, AnalyticsProductListData listData) {
        actionAction.invoke(new FreeGiftClickAction(state, freeGift, promotion, section.getSectionKey(),
                checkoutWalk.getEngine(), listData));
        return Unit.INSTANCE;
    }

    /**
     * Each getter reads its Lazy, building the sample on first use.
     */
    public static final PageUI.FreeGiftPageUI getTwoCampaignPage() {
        return (PageUI.FreeGiftPageUI) twoCampaignPageLazy.getValue();
    }

    public static final SectionUI.FreeGiftSectionUI getTwoCampaignSection() {
        return (SectionUI.FreeGiftSectionUI) twoCampaignSectionLazy.getValue();
    }

    public static final FreeGiftPromotionUI getFirstCampaign() {
        return (FreeGiftPromotionUI) firstCampaignLazy.getValue();
    }

    public static final FreeGiftPromotionUI getSecondCampaign() {
        return (FreeGiftPromotionUI) secondCampaignLazy.getValue();
    }

    public static final PageUI.FreeGiftPageUI getSingleCampaignPage() {
        return (PageUI.FreeGiftPageUI) singleCampaignPageLazy.getValue();
    }

    public static final SectionUI.FreeGiftSectionUI getSingleCampaignSection() {
        return (SectionUI.FreeGiftSectionUI) singleCampaignSectionLazy.getValue();
    }

    /**
     * Not a restart group; it only wraps the lookup in tracing and picks a replace group per
     * branch.
     */
    public static final String getPromotionTitle(int selectedCount, int maxCount, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(525807520, changed, -1,
                    "com.renmero.mobile.android.feature.cow.ui.compose.getPromotionTitle (FreeGiftPageScreen.kt:239)");
        }
        String title;
        // With nothing selected the "available" plural takes maxCount alone. Otherwise the
        // "selected" plural takes selectedCount and maxCount. Both branches choose the plural form
        // by maxCount, so 1 of 3 uses the form for 3.
        if (selectedCount == 0) {
            composer.startReplaceGroup(586176380);
            title = StringResources_androidKt.pluralStringResource(CorePlurals.freeGiftsAvailable, maxCount,
                    new Object[]{maxCount}, composer, changed & 0x70);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(586347531);
            title = StringResources_androidKt.pluralStringResource(CorePlurals.freeGiftsSelected, maxCount,
                    new Object[]{selectedCount, maxCount}, composer, changed & 0x70);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return title;
    }

    /**
     * Joins the promotion id and product id with a dash: promotion 7 and product "42" give "7-42".
     */
    public static final String freeGiftKey(FreeGiftPromotionUI promotion, FreeGiftUI freeGift) {
        return promotion.getPromotionId() + "-" + freeGift.getProduct().getId();
    }

    /**
     * Sample promotion with one free gift built around a priced preview product.
     */
    public static FreeGiftPromotionUI createFirstCampaign() {
        Product product = ProductPreviews.createProductWithPrice("103128859");
        List freeGifts = CollectionsKt.listOf(new FreeGiftUI(false, false, product, 2, null));
        return new FreeGiftPromotionUI(1, "Free gift campaign", freeGifts);
    }

    /**
     * Re-entry from the restart scope. changed | 1 sets bit 0, so FreeGiftPageScreen takes the
     * restart branch and keeps the resolved values. changed1 needs no bit 0 because only changed's
     * bit 0 drives that choice.
     */
    public static Unit recomposeFreeGiftPageScreen(PageUI.FreeGiftPageUI pageUI, boolean showContinueButton,
            boolean showSecondaryButton, int columnCount, float horizontalPadding,
            Arrangement.Horizontal horizontalArrangement, Function1 actionAction,
            ProductCardContract productCardContract, UUID uuid, ContentBlockUiModel contentBlockUiModel,
            Function0 onCampaignClick, Function0 onSecondaryClick, Function0 onContentBlockClick, int changed,
            int changed1, int defaults, Composer composer, int force) {
        FreeGiftPageScreen(pageUI, showContinueButton, showSecondaryButton, columnCount, horizontalPadding,
                horizontalArrangement, actionAction, productCardContract, uuid, contentBlockUiModel, onCampaignClick,
                onSecondaryClick, onContentBlockClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Sample section holding both cached campaigns, so it gets headers and toggles.
     */
    public static SectionUI.FreeGiftSectionUI createTwoCampaignSection() {
        return new SectionUI.FreeGiftSectionUI("Free gift section title", "FREE_GIFT", 3,
                CollectionsKt.listOf(new FreeGiftPromotionUI[]{getFirstCampaign(), getSecondCampaign()}));
    }

    /**
     * Promotion header item: an Accordion whose title comes from getPromotionTitle and which
     * receives the expanded flag and the toggle callback. A tap runs toggleExpanded on the shared
     * map.
     */
    public static Unit showFreeGiftPromotion(FreeGiftPromotionUI promotion, boolean expanded, Function0 onToggle,
            LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-565908550, changed, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.freeGiftPromotion.<anonymous> (FreeGiftPageScreen.kt:211)");
            }
            AccordionKt.Accordion(PaddingKt.q(Modifier.Companion, 0.0F, 0.0F, 0.0F,
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacingUnit(), 7, null),
                    getPromotionTitle(promotion.getSelectedCount(), promotion.getMaxCount(), composer, 0), null, null,
                    false, true, expanded, onToggle, composer, 196608, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sample section with only the first campaign.
     */
    public static SectionUI.FreeGiftSectionUI createSingleCampaignSection() {
        return new SectionUI.FreeGiftSectionUI("Free gift section title", "FREE_GIFT", 3,
                CollectionsKt.listOf(getFirstCampaign()));
    }

    /**
     * Second sample promotion. It differs from the first in its title, its product id and the
     * first FreeGiftUI flag.
     */
    public static FreeGiftPromotionUI createSecondCampaign() {
        Product product = ProductPreviews.createProductWithPrice("103128818");
        List freeGifts = CollectionsKt.listOf(new FreeGiftUI(true, false, product, 2, null));
        return new FreeGiftPromotionUI(1, "Free gift campaign 2", freeGifts);
    }

    /**
     * index is ignored, so the key depends only on promotion and product: "item_7-42" for
     * promotion 7 and product "42", unchanged when the gift moves.
     */
    public static Object campaignItemKey(FreeGiftPromotionUI promotion, int index, FreeGiftUI freeGift) {
        return "item_" + freeGiftKey(promotion, freeGift);
    }

    /**
     * Renders one grid cell as a product card, with the free-gift button placed in its controls
     * slot.
     */
    public static Unit campaignItemContent(SectionUI.FreeGiftSectionUI section,
            AnalyticsProductListBase.CheckoutWalk checkoutWalk, ProductListener productListener, UUID uuid,
            Function1 actionAction, FreeGiftPromotionUI promotion, y rowScope, int index, int count,
            FreeGiftUI freeGift, Composer composer, int changed) {
        int dirty;
        // The index slot sits at 0x30 and the gift slot at 0xc00; bit 0x1000 selects instance
        // comparison for the gift.
        if ((changed & 0x30) == 0) {
            dirty = (composer.changed(index) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        int dirtyWithGift = (changed & 0xc00) == 0
                ? dirty | (((changed & 0x1000) == 0 ? composer.changed(freeGift) : composer.changedInstance(freeGift))
                ? 2048 : 1024) : dirty;
        // Skipped only when masking with 0x2411 gives 9232. That requires index (16) and gift
        // (1024) unchanged, the caller's 0x2000 bit set and bit 0 clear.
        if (composer.shouldExecute((dirtyWithGift & 0x2411) != 9232, dirtyWithGift & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1049411545, dirtyWithGift, -1,
                        "com.renmero.mobile.android.feature.cow.ui.compose.freeGiftPromotion.<anonymous> (FreeGiftPageScreen.kt:274)");
            }
            // The gift's selection state is looked up from the section's selection data, then
            // drives both the button and the click action.
            FreeGiftState state = SelectionTreeFinder.findState(section, freeGift);
            // The mapper comes from a composition local in FreeGiftLocals, and the gift's selected
            // flag is passed into the mapped card model.
            ProductUIModel product = ProductViewMapper.map$default(
                    (ProductViewMapper) composer.consume(FreeGiftLocals.getLocalProductViewMapper()),
                    freeGift.getProduct(), false, false, freeGift.isSelected(), false, false, null, 118, null);
            // The analytics position is the cell index, paired with the page's CheckoutWalk
            // descriptor.
            AnalyticsProductListData listData = new AnalyticsProductListData(checkoutWalk, index, null, 4, null);
            // The slot lambda's key 20122818 matches the trace key inside
            // freeGiftPromotionContent, which is where this lambda's body runs.
            ProductCardControlsSlot controlsSlot = new ProductCardControlsSlot(null,
                    ComposableLambdaKt.rememberComposableLambda(20122818, true,
                    (Function3) (slotModifier, slotComposer, slotChanged) -> freeGiftPromotionContent(state, freeGift,
                    product, actionAction, promotion, section, checkoutWalk, listData, (Modifier) slotModifier,
                    (Composer) slotComposer, ((Integer) slotChanged).intValue()), composer, 54), 1, null);
            // dirtyWithGift >> 3 & 0xe moves the index slot into the first slot of
            // productCardContent: a changed index (32) becomes 4. The card's test tag gets a
            // suffix of "_" plus the index.
            ProductCardComposables.productCardContent(index, product,
                    TestTagKt.testTag(Modifier.Companion,
                    ProductCardTags.productCardTag$default(ProductCardTags.INSTANCE, null, "_" + index, 1, null)),
                    productListener, checkoutWalk, null, null, false, null, null, uuid, null, controlsSlot, null,
                    composer, dirtyWithGift >> 3 & 0xe, 0, 11232);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the subtitle, forcing bit 0 like recomposeFreeGiftPageScreen.
     */
    public static Unit recomposeFreeGiftSectionSubTitle(Modifier modifier, SectionUI.FreeGiftSectionUI section,
            String subtitle, int changed, int defaults, Composer composer, int force) {
        FreeGiftSectionSubTitle(modifier, section, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Sample page built on the two-campaign section; it is identical to the single-campaign page
     * apart from the section.
     */
    public static PageUI.FreeGiftPageUI createTwoCampaignPage() {
        return new PageUI.FreeGiftPageUI("testPage", "Add free gift", "Free gift title",
                "Free gift promo description applied by retailer", getTwoCampaignSection());
    }

    public static PageUI.FreeGiftPageUI createSingleCampaignPage() {
        return new PageUI.FreeGiftPageUI("testPage", "Add free gift", "Free gift title",
                "Free gift promo description applied by retailer", getSingleCampaignSection());
    }
}
