/*
 * Implements HomeCategoriesScreen by passing every argument of Content through to
 * HomeCategoriesKt.homeCategories, inside a restartable group keyed 2083423452. Content first
 * builds a change word for its nine arguments, which decides whether that call runs. It then
 * registers homeCategories as the restart action, and that action calls Content again with the
 * same arguments. The class holds no fields.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.browse.ui.homeCategories.HomeCategoriesScreen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import javax.inject.Inject;

public final class HomeCategoriesContentImpl implements HomeCategoriesScreen {
    @Inject
    public HomeCategoriesContentImpl() {
    }

    /**
     * Restart entry that re-runs Content on the given instance with the first call's arguments and
     * w3.a(changed | 1).
     */
    public static Unit homeCategories(HomeCategoriesContentImpl contentImpl, List categories,
            Function1 onCategoryClick, float visibleItemsCount, float itemSpacing, String testTag,
            Function1 onCardClick, Function1 onCardAction, Function0 onSeeAllClick, Function2 seeAllContent,
            int changed, androidx.compose.runtime.r composer, int force) {
        contentImpl.Content(categories, onCategoryClick, visibleItemsCount, itemSpacing, testTag, onCardClick,
                onCardAction, onSeeAllClick, seeAllContent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void Content(List categories, Function1 onCategoryClick, float visibleItemsCount, float itemSpacing,
            String testTag, Function1 onCardClick, Function1 onCardAction, Function0 onSeeAllClick,
            Function2 seeAllContent, androidx.compose.runtime.Composer realComposer, int changed) {
        androidx.compose.runtime.r composer = androidx.compose.runtime.r.of(realComposer);
        int dirty = changed;
        // getClass() throws NullPointerException for null, so all seven reference arguments must
        // be non-null.
        categories.getClass();
        onCategoryClick.getClass();
        testTag.getClass();
        onCardClick.getClass();
        onCardAction.getClass();
        onSeeAllClick.getClass();
        seeAllContent.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(2083423452);
        // Slots follow argument order, three bits each from bit 1: categories at 1-3, itemSpacing
        // at 10-12, and seeAllContent last at 25-27; each is filled only when changed leaves it
        // zero.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(categories) : restartComposer.G(categories)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onCategoryClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.b(visibleItemsCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.b(itemSpacing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(testTag) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.G(onCardClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(onCardAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartComposer.G(onSeeAllClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= restartComposer.G(seeAllContent) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and each slot's low bit; the first argument is false only for
        // 0x2492492, where every slot holds its smaller flag and bit 0 is clear.
        if (restartComposer.r((0x2492493 & dirty) != 38347922, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2083423452, dirty, -1,
                        "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoriesContentImpl.invoke (HomeCategoriesContentImpl.kt:22)");
            }
            // 0xffffffe & dirty clears bit 0 and bits 28-31, so only the nine argument slots are
            // passed on.
            HomeCategoriesKt.homeCategories(categories, onCategoryClick, visibleItemsCount, itemSpacing, testTag,
                    onCardClick, onCardAction, onSeeAllClick, seeAllContent, restartComposer, 0xffffffe & dirty);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            // Captures the caller's changed rather than dirty, so a restart builds the flags
            // again.
            restartScope.a((nextComposer, force) -> homeCategories(this, categories, onCategoryClick,
                    visibleItemsCount, itemSpacing, testTag, onCardClick, onCardAction, onSeeAllClick, seeAllContent,
                    changed, nextComposer, force));
        }
    }
}
