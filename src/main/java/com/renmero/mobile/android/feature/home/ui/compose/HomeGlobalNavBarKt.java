/*
 * Draws the home screen's global navigation bar as a horizontal LazyRow of navigation targets,
 * with vertical padding that depends on whether the home list is scrolled. HomeGlobalNavBar builds
 * the row's modifier from the theme's navBarBackground color and calculateGNBPadding. It then
 * remembers a LazyListScope lambda that adds one item per target, with keys from itemKey, null
 * content types and GlobalNavBarItemsContent as the content. calculateGNBPadding keeps a derived
 * boolean that is true while the HOME_GLOBAL_NAVIGATION_BAR entry of listState is visible at
 * offset 0. It picks topPadding in that case and scrolledPadding otherwise. When the restart group
 * closes, the composable registers itself so it can be recomposed alone.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.feature.home.ui.HomeSection;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public abstract class HomeGlobalNavBarKt {
    /**
     * The rerun entry. changed | 1 sets bit 0, so dirty & 0x2493 can never equal 9362 and the body
     * always runs on a restart.
     */
    public static Unit HomeGlobalNavBar$lambda$8(List items, Function1 onItemClick, Function1 onCardClick,
            LazyListState listState, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        HomeGlobalNavBar(items, onItemClick, onCardClick, listState, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeGlobalNavBar(List items, Function1 onItemClick, Function1 onCardClick,
            LazyListState listState, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartedComposer = composer.startRestartGroup(-1494193975);
        // Compose changed-flag bookkeeping for each parameter
        if ((changed & 6) == 0) {
            // Each parameter owns a 3-bit slot in changed. An empty slot is filled by asking the
            // composer: 4 means changed and 2 means unchanged. Bit 8 picks changedInstance over
            // changed for items.
            dirty = (((changed & 8) == 0 ? restartedComposer.changed(items)
                    : restartedComposer.changedInstance(items)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.changedInstance(onItemClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartedComposer.changedInstance(onCardClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartedComposer.changed(listState) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults means the caller left out modifier. Its slot then gets 0x6000,
        // whose masked bit reads 8192, the same as unchanged, and Modifier.Companion is used
        // inside the body.
        int modifierDefault = defaults & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // The body is skipped only when every slot reads unchanged: 2 + 16 + 128 + 1024 + 8192 =
        // 9362, with bit 0 clear. If items changed, its slot holds 4 instead of 2, the masked
        // value no longer matches, and the body runs.
        if (restartedComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1494193975, dirty, -1,
                        "com.renmero.mobile.android.feature.home.ui.compose.HomeGlobalNavBar (HomeGlobalNavBar.kt:41)");
            }
            Modifier fullWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The result of calculateGNBPadding enters the modifier chain. dirty >> 9 & 0xe moves
            // listState's flag slot into the first parameter position for that call.
            Modifier paddedModifier = e3.o(
                    j.d(fullWidthModifier, theme.getColors(restartedComposer, 6).getNavBarBackground(), null,
                            2, null),
                    0.0F, calculateGNBPadding(listState, restartedComposer, dirty >> 9 & 0xe), 1, null);
            Arrangement.HorizontalOrVertical arrangement = k.a
                    .r(theme.getSpacing(restartedComposer, 6).getItemSpacing());
            Alignment.Vertical verticalAlignment = androidx.compose.ui.c.a_5.i();
            PaddingValues contentPadding = e3.g(PrimitiveResources_androidKt
                    .dimensionResource(DimenIds.globalNavBarHorizontalPadding, restartedComposer, 0), 0.0F, 2, null);
            // The remembered content captures items and both callbacks, so it is rebuilt when any
            // of those three slots reads changed. For items, it is also rebuilt when bit 8 is set
            // and its instance changed. listState and modifier don't rebuild it.
            boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restartedComposer.changedInstance(items))
                    | (dirty & 0x70) == 32 | (dirty & 0x380) == 256;
            Object content = restartedComposer.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                content = (Function1) scope -> HomeGlobalNavBar$lambda$7$lambda$6(items, onItemClick, onCardClick,
                        (LazyListScope) scope);
                restartedComposer.updateRememberedValue(content);
            }
            LazyDslKt.LazyRow(paddedModifier, null, contentPadding, false, arrangement, verticalAlignment, null, false,
                    null, (Function1) content, restartedComposer, 196608, 458);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it.
        // Otherwise the scope is told how to rerun this composable.
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            // Captures the modifier after default substitution, so a rerun sees Modifier.Companion
            // rather than the omitted argument.
            Modifier restartModifier = currentModifier;
            scope.updateScope((nextComposer, force) -> HomeGlobalNavBar$lambda$8(items, onItemClick, onCardClick,
                    listState, restartModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Builds the LazyRow content by adding items.size() entries. The lambda key 2039820996 is the
     * same value that GlobalNavBarItemsContent passes to traceEventStart.
     */
    public static final Unit HomeGlobalNavBar$lambda$7$lambda$6(List items, Function1 onItemClick,
            Function1 onCardClick, LazyListScope scope) {
        // Adapts itemKey to the (index, item) Function2 shape that GlobalNavBarItemsKeyLookup
        // calls.
        Function2 key = (index, target) -> itemKey((int) index, (HomeUiState.HomeNavigationTarget) target);
        scope.items(items.size(), new GlobalNavBarItemsKeyLookup(key, items),
                new GlobalNavBarItemsContentTypeLookup(items), (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996,
                        true, new GlobalNavBarItemsContent(items, onItemClick, onCardClick)));
        return Unit.INSTANCE;
    }

    // Falls back to an index-based key when the item has no id
    public static final Object itemKey(int index, HomeUiState.HomeNavigationTarget target) {
        CharSequence itemId = target.getItemId();
        // An empty id at index 2 gives "gnb_item_2". A non-empty id is returned as is, so two
        // targets that share an id get the same key.
        if (itemId.length() == 0) {
            return "gnb_item_" + index;
        }
        return itemId;
    }

    /**
     * Reads a derived state, so this composition is invalidated only when the boolean flips, not
     * on every scroll frame.
     */
    public static final float calculateGNBPadding(LazyListState listState, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2050937668, changed, -1,
                    "com.renmero.mobile.android.feature.home.ui.compose.calculateGNBPadding (HomeGlobalNavBar.kt:77)");
        }
        // The derived state is remembered without keys. It is created once and keeps the listState
        // captured then, and a later listState argument does not replace it.
        Object onTopState = composer.rememberedValue();
        if (onTopState == Composer.Companion.getEmpty()) {
            onTopState = SnapshotStateKt.derivedStateOf(() -> calculateGNBPadding$lambda$1$lambda$0(listState));
            composer.updateRememberedValue(onTopState);
        }
        float padding;
        // Each branch opens its own replace group key, so the two theme reads sit in distinct
        // groups.
        if (getBooleanState((State) onTopState)) {
            composer.startReplaceGroup(438902306);
            padding = SaltTheme.INSTANCE.getSpacing(composer, 6).getTopPadding();
        } else {
            composer.startReplaceGroup(438903266);
            padding = SaltTheme.INSTANCE.getSpacing(composer, 6).getScrolledPadding();
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return padding;
    }

    // True when the global navigation bar item is visible with no scroll offset
    public static final boolean calculateGNBPadding$lambda$1$lambda$0(LazyListState listState) {
        // Searches the visible items in order for the one whose key is
        // HomeSection.HOME_GLOBAL_NAVIGATION_BAR, compared by reference. If no visible item
        // matches, item becomes null.
        Iterator iterator = ((Iterable) listState.getLayoutInfo().getVisibleItemsInfo()).iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (((LazyListItemInfo) item).getKey() != HomeSection.HOME_GLOBAL_NAVIGATION_BAR);
        LazyListItemInfo itemInfo = (LazyListItemInfo) item;
        // If the bar entry is visible at offset 0, the result is true. If it is scrolled to offset
        // -12 or is no longer among the visible items, the result is false.
        return itemInfo != null && itemInfo.getOffset() == 0;
    }

    /**
     * Reading the value here is the read that Compose observes, and the cast fails if the state
     * holds no Boolean.
     */
    public static final boolean getBooleanState(State state) {
        return (Boolean) state.getValue();
    }
}
