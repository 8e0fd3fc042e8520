/*
 * Renders one row of the global navigation bar in a lazy list. For a position, it looks up the
 * HomeNavigationTarget and builds a HomeCategoryItem from the target's id, the position and the
 * target's subtype. It then emits a SaltButton that shows the title. The button's modifier joins
 * the semantics from GlobalNavBarItemSemantics with an impression tracker that reaches onCardClick
 * through GlobalNavBarItemCardClick. The button's own click goes through
 * GlobalNavBarItemTitleClick to onItemClick. HomeGlobalNavBarKt wraps an instance in a composable
 * lambda and uses it as the item content.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.a0;

import app.core.si;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.home.domain.model.HomeCategoryItem;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GlobalNavBarItemsContent implements Function4 {
    public final List $items;
    public final Function1 $onItemClick;
    public final Function1 $onCardClick;

    public GlobalNavBarItemsContent(List list, Function1 function1, Function1 function12) {
        this.$items = list;
        this.$onItemClick = function1;
        this.$onCardClick = function12;
    }

    public final void itemContent(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // A scope slot the caller left empty is filled by asking the composer: 4 means changed and
        // 2 means unchanged. The index uses the next slot, with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body runs unless the flags show no changed input and no forced recomposition.
        // Otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            HomeUiState.HomeNavigationTarget homeNavigationTarget = (HomeUiState.HomeNavigationTarget) this.$items
                    .get(index);
            composer.startReplaceGroup(-1749639586);
            String itemId = homeNavigationTarget.getItemId();
            // Only ShopInShopTarget (0) and CategoriesTarget (1) are mapped to a type. Any other
            // result, including -1 for null, calls si.a() and returns before a button is built.
            int kind = HomeNavItemKindKt.navItemKindIndex(homeNavigationTarget, 0);
            HomeCategoryItem.Type type;
            if (kind != 0) {
                if (kind != 1) {
                    si.a();
                    return;
                }
                type = HomeCategoryItem.Type.CATEGORIES;
            } else {
                type = HomeCategoryItem.Type.SHOP_IN_SHOP;
            }
            // The position is part of the item, so the same target at index 3 gives a different
            // HomeCategoryItem than at index 0. The item is new on every pass, so the card-click
            // remember compares it with changedInstance.
            HomeCategoryItem homeCategoryItem = new HomeCategoryItem(itemId, index, type);
            Modifier.Companion companion = Modifier.Companion;
            // The semantics block is rebuilt when the target or onItemClick changes, and the empty
            // sentinel covers first composition. rememberedValue reads slots by position, so these
            // three remember blocks must stay in this order.
            boolean semanticsInvalid = composer.changedInstance(homeNavigationTarget) | composer.changed(this.$onItemClick);
            Object semantics = composer.rememberedValue();
            if (semanticsInvalid || semantics == Composer.Companion.getEmpty()) {
                Function1 function = this.$onItemClick;
                semantics = new GlobalNavBarItemSemantics(homeNavigationTarget, function);
                composer.updateRememberedValue(semantics);
            }
            Modifier semanticsModifier = a0.a(companion, (Function1) semantics);
            boolean cardClickInvalid = composer.changed(this.$onCardClick) | composer.changedInstance(homeCategoryItem);
            Object cardClick = composer.rememberedValue();
            if (cardClickInvalid || cardClick == Composer.Companion.getEmpty()) {
                Function1 function = this.$onCardClick;
                cardClick = new GlobalNavBarItemCardClick(function, homeCategoryItem);
                composer.updateRememberedValue(cardClick);
            }
            // The impression callback is the remembered GlobalNavBarItemCardClick, which reports
            // homeCategoryItem to onCardClick.
            Modifier impressionModifier = ImpressionFastKt.impressionFast(semanticsModifier,
                    homeCategoryItem, 0L, 0.01f, (Function1) cardClick);
            ButtonStyle2 style = ButtonStyle2.TertiaryContrast;
            String title = homeNavigationTarget.getTitle();
            // The title click captures the same target and onItemClick as the semantics block, so
            // it is invalidated by the same two inputs.
            boolean clickInvalid = composer.changed(this.$onItemClick) | composer.changedInstance(homeNavigationTarget);
            Object titleClick = composer.rememberedValue();
            if (clickInvalid || titleClick == Composer.Companion.getEmpty()) {
                Function1 function = this.$onItemClick;
                titleClick = new GlobalNavBarItemTitleClick(function, homeNavigationTarget);
                composer.updateRememberedValue(titleClick);
            }
            SaltButtonKt.SaltButton(style, (Function0) titleClick, impressionModifier, title, null, null, null, false,
                    false, null, null, composer, 6, 0, 2032);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the changed flags, which the lazy list passes as Objects.
        itemContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
