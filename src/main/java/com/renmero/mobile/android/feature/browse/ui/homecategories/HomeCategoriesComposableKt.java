/*
 * Builds a lazy list of category cards that ends with one "see all" card. HomeCategoriesComposable
 * picks item spacing from the phone flag and reads the content padding. It then derives card width
 * from the screen width, the tallest label height from the category names, and card height from
 * that label height, in this order because each step uses the one before. buildLazyContent turns
 * these values into list items, with CategoryItemContent drawing each category and seeAllItem the
 * last card. The tallest label height is kept in remembered state, and restart lambdas re-run the
 * composable with the first call's arguments.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.foundation.gestures.m2;
import androidx.compose.foundation.gestures.snapping.m;
import androidx.compose.foundation.gestures.snapping.n;
import androidx.compose.foundation.gestures.snapping.o;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.lazy.b1;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.q7;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.text.d4;
import androidx.compose.ui.text.e4;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;

import app.core.g90;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class HomeCategoriesComposableKt {
    /**
     * Adapter for the Function3 lambda built in buildLazyContent; it only forwards to seeAllItem.
     */
    public static Unit seeAllItemLambda(float cardWidth, float cardHeight, Function0 onSeeAllClick, e itemScope,
            androidx.compose.runtime.r composer, int changed) {
        return seeAllItem(cardWidth, cardHeight, onSeeAllClick, itemScope, composer, changed);
    }

    /**
     * Restart entry that calls HomeCategoriesComposable again with the first call's arguments and
     * w3.a(changed | 1).
     */
    public static Unit restartHomeCategoriesComposable(List categories, Function1 onCategoryClick,
            float visibleItemsCount, boolean isPhoneLayout, String testTag, Function1 onCardClick,
            Function1 onCardAction, Function0 onSeeAllClick, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        HomeCategoriesComposable(categories, onCategoryClick, visibleItemsCount, isPhoneLayout, testTag, onCardClick,
                onCardAction, onSeeAllClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeCategoriesComposable(List categories, Function1 onCategoryClick,
            float visibleItemsCount, boolean isPhoneLayout, String testTag, Function1 onCardClick,
            Function1 onCardAction, Function0 onSeeAllClick, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        // getClass() throws NullPointerException on null, so every reference argument must be
        // non-null.
        categories.getClass();
        onCategoryClick.getClass();
        testTag.getClass();
        onCardClick.getClass();
        onCardAction.getClass();
        onSeeAllClick.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(2019798265);
        if ((changed & 6) == 0) {
            // Each argument has a three-bit slot in dirty: categories at bits 1-3, onCategoryClick
            // 4-6, visibleItemsCount 7-9, isPhoneLayout 10-12, and so on up to onSeeAllClick at
            // 22-24. A slot is filled only when changed leaves it zero, and bit 3 of changed picks
            // G over W for categories.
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
            int phoneLayoutFlag;
            // While isPhoneLayout is defaulted (defaults bit 3), its slot always gets 1024
            // whatever was passed, because the value is replaced below.
            if ((defaults & 8) == 0 && restartComposer.a(isPhoneLayout)) {
                phoneLayoutFlag = 2048;
            } else {
                phoneLayoutFlag = 1024;
            }
            dirty |= phoneLayoutFlag;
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
        if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.G(onSeeAllClick) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the low bit of each of the eight slots; the first argument is
        // false only for 0x492492, where every slot holds its smaller flag (2, 16, 128, up to
        // 4194304) and bit 0 is clear.
        if (restartComposer.r((dirty & 0x492493) != 4793490, dirty & 1)) {
            restartComposer.H();
            // When bit 0 of changed is set and P() is false, the passed isPhoneLayout is kept even
            // if defaulted, and only its dirty bits are cleared.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 8) != 0) {
                    // Clears bits 10-12 so a defaulted isPhoneLayout carries no change flag.
                    dirty &= ~0x1c00;
                }
            } else if ((defaults & 8) != 0) {
                // Default layout follows the device size.
                isPhoneLayout = DeviceSizeQualifierKt.isPhone(restartComposer, 0);
                dirty &= ~0x1c00;
            }
            restartComposer.y();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2019798265, dirty, -1,
                        "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoriesComposable (HomeCategoriesComposable.kt:46)");
            }
            // The same listState is given to the snap layout and to the list call, so both refer
            // to one state.
            y0 listState = b1.c(0, 0, restartComposer, 0, 3);
            boolean listStateChanged = restartComposer.W(listState);
            Object snapLayout = restartComposer.E();
            // The snap layout is rebuilt and stored only when W(listState) is true or the stored
            // slot equals r.a.a(); otherwise the stored one is reused, and the fling behaviour is
            // derived from it.
            if (listStateChanged || snapLayout == androidx.compose.runtime.r.a.a()) {
                snapLayout = androidx.compose.foundation.gestures.snapping.f.a(listState, o.b.a);
                restartComposer.v(snapLayout);
            }
            m2 flingBehavior = m.n((n) snapLayout, restartComposer, 0);
            float itemSpacing;
            // Phone layouts use compact spacing and others regular spacing; each branch opens its
            // own group key, and the single R() after the if closes whichever one was opened.
            if (isPhoneLayout) {
                restartComposer.X(-299065153);
                itemSpacing = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getCompact();
            } else {
                restartComposer.X(-299064193);
                itemSpacing = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getRegular();
            }
            restartComposer.R();
            float contentPadding = androidx.compose.ui.res.e.b(DimenIds.content_padding, restartComposer, 0);
            // dirty & 0x380 passes visibleItemsCount's flag on unchanged, because it is also
            // calculateCardWidth's third argument.
            float cardWidth = calculateCardWidth(itemSpacing, contentPadding, visibleItemsCount, restartComposer,
                    dirty & 0x380);
            // categories is also the first argument of rememberMaxTextHeight, so bits 1-3 carry
            // over as they are.
            int categoriesDirty = dirty & 0xe;
            // Has to follow calculateCardWidth, because label width derives from card width, and
            // precede calculateCardHeight, which adds this label height.
            float textHeight = rememberMaxTextHeight(categories, cardWidth, restartComposer, categoriesDirty);
            float cardHeight = calculateCardHeight(textHeight, restartComposer, 0);
            androidx.compose.ui.r modifier = v6.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), testTag);
            h3 contentPaddingValues = e3.g(contentPadding, 0.0F, 2, null);
            androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.r(itemSpacing);
            // The content lambda is rebuilt when categories' flag is 4 (or bit 3 is set and
            // G(categories) is true), when b reports a change for any of the three computed sizes,
            // or when a callback's slot holds its larger flag, e.g. (dirty & 0x70) == 32 for
            // onCategoryClick. isPhoneLayout and visibleItemsCount reach the content only through
            // the sizes.
            boolean invalid = (categoriesDirty == 4 || (dirty & 8) != 0 && restartComposer.G(categories))
                    | restartComposer.b(cardWidth) | restartComposer.b(cardHeight) | (dirty & 0x70) == 32
                    | restartComposer.b(textHeight) | (dirty & 0x380000) == 1048576 | (dirty & 0x70000) == 131072
                    | (dirty & 0x1c00000) == 8388608;
            Object content = restartComposer.E();
            // Otherwise the lambda stored in an earlier pass is reused with the values it captured
            // then.
            if (invalid || content == androidx.compose.runtime.r.a.a()) {
                Function1 buildContent = lazyScope -> buildLazyContent(categories, cardWidth, cardHeight,
                        onCategoryClick, textHeight, onCardAction, onCardClick, onSeeAllClick, (q0) lazyScope);
                restartComposer.v(buildContent);
                content = buildContent;
            }
            d.d(modifier, listState, contentPaddingValues, false, arrangement, null, flingBehavior, false, null,
                    (Function1) content, restartComposer, 0, 424);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            boolean phoneLayout = isPhoneLayout;
            // Captures the resolved isPhoneLayout rather than the caller's, together with the
            // caller's original changed and defaults.
            restartScope.a((nextComposer, force) -> restartHomeCategoriesComposable(categories, onCategoryClick,
                    visibleItemsCount, phoneLayout, testTag, onCardClick, onCardAction, onSeeAllClick, changed,
                    defaults, nextComposer, force));
        }
    }

    // One card per category, followed by the "see all" card.
    public static final Unit buildLazyContent(List categories, float cardWidth, float cardHeight,
            Function1 onCategoryClick, float textHeight, Function1 onCardAction, Function1 onCardClick,
            Function0 onSeeAllClick, q0 lazyScope) {
        // categories is passed twice, so the card's total count is categories.size();
        // ListItemAccessor answers null for every index, and 2039820996 is the same key that
        // CategoryItemContent traces.
        lazyScope.getClass();
        lazyScope.i(categories.size(), null, new ListItemAccessor(categories),
                p.b(2039820996, true, new CategoryItemContent(categories, cardWidth, cardHeight, categories,
                        onCategoryClick, textHeight, onCardAction, onCardClick)));
        // Adds one trailing item whose content calls seeAllItemLambda with the same card width,
        // height and onSeeAllClick.
        q0.e(lazyScope, null, null,
                p.b(1674992540, true,
                (Function3) (itemScope, composer, changed) -> seeAllItemLambda(cardWidth, cardHeight, onSeeAllClick,
                (e) itemScope, (androidx.compose.runtime.r) composer, (Integer) changed)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Draws the final card with size modifiers built the same way from cardWidth and cardHeight as
     * the category cards; the body runs unless composer.r gets false, which needs changed & 0x11
     * to equal 16 (bit 4 set, bit 0 clear).
     */
    public static final Unit seeAllItem(float cardWidth, float cardHeight, Function0 onSeeAllClick, e itemScope,
            androidx.compose.runtime.r composer, int changed) {
        itemScope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1674992540, changed, -1,
                        "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategoriesComposable.<anonymous>.<anonymous>.<anonymous> (HomeCategoriesComposable.kt:83)");
            }
            HomeCategoryCardSeeAllKt.homeCategoryCardSeeAll(
                    a4.i(a4.x(androidx.compose.ui.r.M0, 0.0F, cardWidth, 1, null), cardHeight), onSeeAllClick,
                    composer, 0, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Card height is textHeight plus card_base_height plus twice the compact spacing; with text
     * 40, base 100 and compact 8 this gives 40 + 100 + 16 = 156.
     */
    public static final float calculateCardHeight(float textHeight, androidx.compose.runtime.r composer,
            int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(1219290780, changed, -1,
                    "com.renmero.mobile.android.feature.browse.ui.homecategories.calculateCardHeight (HomeCategoriesComposable.kt:94)");
        }
        float baseHeight = androidx.compose.ui.res.e.b(DimenIds.card_base_height, composer, 0);
        float verticalPadding = androidx.compose.ui.unit.h.g(
                SaltTheme.INSTANCE.getSpacing(composer, 6).getCompact() * 2.0F);
        float height = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(textHeight + baseHeight)
                + verticalPadding);
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return height;
    }

    // Screen width minus padding and spacing, shared between the visible cards.
    public static final float calculateCardWidth(float itemSpacing, float contentPadding, float visibleItemsCount,
            androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(1322481897, changed, -1,
                    "com.renmero.mobile.android.feature.browse.ui.homecategories.calculateCardWidth (HomeCategoriesComposable.kt:105)");
        }
        composer.X(-405211706);
        // The high 32 bits of the value read from y4.f0() go through O1 to give screenWidth.
        float screenWidth = ((androidx.compose.ui.unit.d) composer.p(y4.P()))
                .O1((int) (((q7) composer.p(y4.f0())).a() >> 32));
        composer.R();
        // Spacing is counted round(visibleItemsCount) times, with roundToInt rounding halves up:
        // for screen 360, padding 16, spacing 8 and 2.5 visible, round gives 3, so (360 - (16 +
        // 24)) / 2.5 = 128. visibleItemsCount must be non-zero for a finite width.
        float width = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(screenWidth
                - androidx.compose.ui.unit.h.g(contentPadding
                        + androidx.compose.ui.unit.h.g(itemSpacing * kotlin.math.MathKt.roundToInt(visibleItemsCount))))
                / visibleItemsCount);
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return width;
    }

    /**
     * Lays out text with style through d4.b, passing maxWidth as both of c.b's first two
     * arguments, and returns the laid-out height converted through O1 of the y4.P() value.
     */
    public static final float measureTextHeight(String text, j4 style, int maxWidth,
            androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-1070069369, changed, -1,
                    "com.renmero.mobile.android.feature.browse.ui.homecategories.measureTextHeight (HomeCategoriesComposable.kt:133)");
        }
        long size = d4.b(e4.a(0, composer, 0, 1), text, style, 0, false, 0,
                androidx.compose.ui.unit.c.b(maxWidth, maxWidth, 0, 0, 12, null), null, null, null, false, 988, null)
                .B();
        // The low 32 bits of the packed size hold the height.
        float height = ((androidx.compose.ui.unit.d) composer.p(y4.P())).O1((int) (size & 0xffffffffL));
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return height;
    }

    // Height of the tallest category name, measured once and remembered.
    public static final float rememberMaxTextHeight(List categories, float cardWidth,
            androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-308764986, changed, -1,
                    "com.renmero.mobile.android.feature.browse.ui.homecategories.rememberMaxTextHeight (HomeCategoriesComposable.kt:116)");
        }
        // The state starts as null and is stored through composer.v; once it holds a height, the
        // measuring branch is skipped, so later categories or cardWidth values do not change the
        // result.
        Object remembered = composer.E();
        if (remembered == androidx.compose.runtime.r.a.a()) {
            remembered = m5.j(null, null, 2, null);
            composer.v(remembered);
        }
        q2 maxTextHeight = (q2) remembered;
        if (getMaxTextHeight(maxTextHeight) == null) {
            composer.X(1402429846);
            // Label width is cardWidth minus card_text_padding on both sides, turned into an int
            // by O0 before measuring.
            float textWidth = androidx.compose.ui.unit.h.g(cardWidth
                    - androidx.compose.ui.unit.h.g(androidx.compose.ui.res.e.b(DimenIds.card_text_padding, composer, 0)
                            * 2.0F));
            Iterator iterator = ((Iterable) categories).iterator();
            // An empty list stores nothing and returns 0, so the next call measures again.
            if (!iterator.hasNext()) {
                g90.a();
                return 0.0F;
            }
            String firstName = ((Category) iterator.next()).getName();
            // Each name is measured in the label typography with text align j.b.a(), the same
            // style the see-all label uses, and a null name counts as an empty string.
            androidx.compose.ui.unit.h maxHeight = androidx.compose.ui.unit.h.d(measureTextHeight(
                    firstName == null ? "" : firstName,
                    j4.c(SaltTheme.INSTANCE.getTypography(composer, 6).getLabel(), 0L, 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, j.b.a(), 0, 0L, null, null, null, 0, 0, null,
                    16744447, null), ((androidx.compose.ui.unit.d) composer.p(y4.P())).O0(textWidth), composer, 0));
            while (iterator.hasNext()) {
                String name = ((Category) iterator.next()).getName();
                if (name == null) {
                    name = "";
                }
                androidx.compose.ui.unit.h height = androidx.compose.ui.unit.h.d(measureTextHeight(name,
                        j4.c(SaltTheme.INSTANCE.getTypography(composer, 6).getLabel(), 0L, 0L, null, null, null,
                        null, null, 0L, null, null, null, 0L, null, null, null, j.b.a(), 0, 0L, null, null, null, 0,
                        0, null, 16744447, null), ((androidx.compose.ui.unit.d) composer.p(y4.P())).O0(textWidth),
                        composer, 0));
                // Keeps the largest height: for heights 20, 40 and 30, the value 40 is stored.
                if (maxHeight.compareTo(height) < 0) {
                    maxHeight = height;
                }
            }
            setMaxTextHeight(maxTextHeight, androidx.compose.ui.unit.h.d(maxHeight.l()));
            composer.R();
        } else {
            composer.X(1402896892);
            composer.R();
        }
        androidx.compose.ui.unit.h storedHeight = getMaxTextHeight(maxTextHeight);
        // Falls back to 0 when nothing is stored.
        float result = storedHeight != null ? storedHeight.l() : androidx.compose.ui.unit.h.g(0.0F);
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return result;
    }

    /**
     * Gives null until a non-empty list has been measured.
     */
    public static final androidx.compose.ui.unit.h getMaxTextHeight(q2 state) {
        return (androidx.compose.ui.unit.h) state.getValue();
    }

    public static final void setMaxTextHeight(q2 state, androidx.compose.ui.unit.h height) {
        state.setValue(height);
    }
}
