/*
 * Builds the promotion settings editor: two counters, a font size dropdown and a checkbox list,
 * stacked in a column. Each control reads one field from the current PromotionConfigs and has its
 * own callback. That callback calls copy with all six fields, replacing one with the new value,
 * and passes the result to onChanged. The pricing font size has no control here and is carried
 * through every copy unchanged. Callbacks are cached per control and rebuilt only when the model
 * or onChanged differs. When composer.l() yields a scope, the restart method is registered to call
 * the composable again with the original arguments.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.IntCounter;
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.components.SizeDropdown;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.PromotionConfigs;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PromotionConfigsKt {
    // Re-runs the composable with the same arguments when its restart scope is invalidated.
    public static Unit restartPromotionConfigs(PromotionConfigs promotion, Function1 onChanged, int changed, r composer, int force) {
        PromotionConfigs(promotion, onChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Edits five fields of a nullable PromotionConfigs. With null, the counters and dropdown get
     * null and the checkboxes show false, and every edit reaches onChanged as null.
     */
    public static final void PromotionConfigs(final PromotionConfigs promotion, final Function1 onChanged, r parentComposer, final int changed) {
        // dirty collects marks: 2 or 4 for promotion under mask 14, and 16 or 32 for onChanged
        // under mask 112.
        int dirty = changed;
        r composer = parentComposer.h(1860929050);
        // The promotion mark is computed only when the caller passed none for it. It is 4 when W
        // (or G, if bit 8 is set) returns true, and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(promotion) : composer.G(promotion)) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onChanged) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 is 18, that is, bits 2 and 16 are set while
        // bits 1, 4 and 32 are clear. For example, dirty 18 calls composer.N(), while dirty 20
        // renders.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1860929050, dirty, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.PromotionConfigs (PromotionConfigs.kt:16)");
            }
            // Column whose items are separated by the theme spacing.
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(arrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            k0 columnScope = k0.a_5;
            // The short description line count is boxed so that a null promotion can pass null to
            // the counter.
            Integer numberOfLines = promotion != null ? Integer.valueOf(promotion.getShortDescriptionLines()) : null;
            // The rebuild rule used for all five callbacks: onChanged has mark 32, or promotion
            // has mark 4, or bit 8 is set and G reports promotion. Otherwise the object from
            // composer.E() is reused, unless it equals r.a_5.a().
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onNumberOfLinesChanged = composer.E();
            if (invalid || onNumberOfLinesChanged == r.a_5.a()) {
                onNumberOfLinesChanged = (Function1) newValue -> PromotionConfigs$lambda$4$lambda$1(onChanged, promotion, (int) newValue);
                composer.v(onNumberOfLinesChanged);
            }
            IntCounter.IntCounter("numberOfLines", numberOfLines, (Function1) onNumberOfLinesChanged, composer, 6);
            // The dropdown receives null font size when there is no promotion.
            FontSize fontSize = promotion != null ? promotion.getFontSize() : null;
            // Each control reads its own cached callback with a separate composer.E() call, in the
            // order the controls appear.
            boolean invalid2 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onFontSizeChanged = composer.E();
            if (invalid2 || onFontSizeChanged == r.a_5.a()) {
                onFontSizeChanged = (Function1) newFontSize -> PromotionConfigs$lambda$4$lambda$3(onChanged, promotion, (FontSize) newFontSize);
                composer.v(onFontSizeChanged);
            }
            SizeDropdown.sizeDropdownByType(fontSize, (Function1) onFontSizeChanged, composer, 0);
            // The counter labelled numberOfPromotionsToDisplay is bound to getLabels and boxed so
            // that null can pass through.
            Integer numberOfPromotionsToDisplay = promotion != null ? Integer.valueOf(promotion.getLabels()) : null;
            boolean invalid3 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onNumberOfPromotionsChanged = composer.E();
            if (invalid3 || onNumberOfPromotionsChanged == r.a_5.a()) {
                onNumberOfPromotionsChanged = (Function1) newValue -> PromotionConfigs$lambda$4$lambda$5(onChanged, promotion, (int) newValue);
                composer.v(onNumberOfPromotionsChanged);
            }
            IntCounter.IntCounter("numberOfPromotionsToDisplay", numberOfPromotionsToDisplay, (Function1) onNumberOfPromotionsChanged, composer, 6);
            // The showIcon checkbox shows false when there is no promotion.
            boolean showIcon = promotion != null ? promotion.getShowIcon() : false;
            boolean invalid4 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onShowIconChanged = composer.E();
            if (invalid4 || onShowIconChanged == r.a_5.a()) {
                onShowIconChanged = (Function1) checked -> PromotionConfigs$lambda$4$lambda$7(onChanged, promotion, (boolean) checked);
                composer.v(onShowIconChanged);
            }
            // The item is built before the expand callback is read, but it is placed in the list
            // only below.
            SaltCheckboxListItem showIconItem = new SaltCheckboxListItem(showIcon, "showIcon", (Function1) onShowIconChanged, false, null, null, false, false, androidx.compose.ui.r.M0);
            // The checkbox labelled expand is bound to getShowImage, not to a field of that name.
            boolean expand = promotion != null ? promotion.getShowImage() : false;
            boolean invalid5 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onExpandChanged = composer.E();
            if (invalid5 || onExpandChanged == r.a_5.a()) {
                onExpandChanged = (Function1) checked -> PromotionConfigs$lambda$4$lambda$9(onChanged, promotion, (boolean) checked);
                composer.v(onExpandChanged);
            }
            // The list order is fixed: showIcon first, then expand.
            SaltCheckboxListItem[] items = new SaltCheckboxListItem[2];
            items[0] = showIconItem;
            items[1] = new SaltCheckboxListItem(expand, "expand", (Function1) onExpandChanged, false, null, null, false, false, androidx.compose.ui.r.M0);
            // Both items go to one SaltCheckboxList titled Promotion UI Configs. The changed value
            // combines SaltCheckboxListItem.$stable with 384.
            SaltCheckboxList.SaltCheckboxList(CollectionsKt.listOf(items), null, "Promotion UI Configs", composer, SaltCheckboxListItem.$stable | 384, 2);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda receives the original changed value, not dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartPromotionConfigs(promotion, onChanged, changed, nextComposer, force));
        }
    }

    /**
     * Only the number of description lines takes the new value; every other field is kept.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$1(Function1 function1, PromotionConfigs promotionConfig, int i) {
        PromotionConfigs promotionConfigCopy;
        if (promotionConfig != null) {
            // Example: with fields (2, 3, true, F, false, P) and a new value 4, copy gets (4, 3,
            // true, F, false, P).
            promotionConfigCopy = promotionConfig.copy(i, promotionConfig.getLabels(), promotionConfig.getShowIcon(), promotionConfig.getFontSize(), promotionConfig.getShowImage(), promotionConfig.getPricingFontSize());
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Only the font size is replaced.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$3(Function1 function1, PromotionConfigs promotionConfig, FontSize fontSize) {
        PromotionConfigs promotionConfigCopy;
        if (promotionConfig != null) {
            // Example: with fields (2, 3, true, F, false, P) and a pick of G, copy gets (2, 3,
            // true, G, false, P).
            promotionConfigCopy = promotionConfig.copy(promotionConfig.getShortDescriptionLines(), promotionConfig.getLabels(), promotionConfig.getShowIcon(), fontSize, promotionConfig.getShowImage(), promotionConfig.getPricingFontSize());
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Only the number of promotions shown takes the new value.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$5(Function1 function1, PromotionConfigs promotionConfig, int i) {
        PromotionConfigs promotionConfigCopy;
        if (promotionConfig != null) {
            // Example: with fields (2, 3, true, F, false, P) and a new value 1, copy gets (2, 1,
            // true, F, false, P).
            promotionConfigCopy = promotionConfig.copy(promotionConfig.getShortDescriptionLines(), i, promotionConfig.getShowIcon(), promotionConfig.getFontSize(), promotionConfig.getShowImage(), promotionConfig.getPricingFontSize());
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Only the icon flag takes the new value.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$7(Function1 function1, PromotionConfigs promotionConfig, boolean z) {
        PromotionConfigs promotionConfigCopy;
        if (promotionConfig != null) {
            // Example: with fields (2, 3, true, F, false, P) and the box unchecked, copy gets (2,
            // 3, false, F, false, P).
            promotionConfigCopy = promotionConfig.copy(promotionConfig.getShortDescriptionLines(), promotionConfig.getLabels(), z, promotionConfig.getFontSize(), promotionConfig.getShowImage(), promotionConfig.getPricingFontSize());
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Only the expand (image) flag takes the new value. The pricing font size is always kept.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$9(Function1 function1, PromotionConfigs promotionConfig, boolean z) {
        PromotionConfigs promotionConfigCopy;
        if (promotionConfig != null) {
            // Example: with fields (2, 3, true, F, false, P) and the box checked, copy gets (2, 3,
            // true, F, true, P).
            promotionConfigCopy = promotionConfig.copy(promotionConfig.getShortDescriptionLines(), promotionConfig.getLabels(), promotionConfig.getShowIcon(), promotionConfig.getFontSize(), z, promotionConfig.getPricingFontSize());
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }
}
