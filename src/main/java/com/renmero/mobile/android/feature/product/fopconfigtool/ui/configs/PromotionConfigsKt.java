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
import com.renmero.mobile.android.lib.product.domain.model.PromotionConfig;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PromotionConfigsKt {
    // Re-runs the composable with the same arguments when its restart scope is invalidated.
    public static Unit restartPromotionConfigs(PromotionConfig promotion, Function1 onChanged, int changed, r composer, int force) {
        // Passes the original changed with bit 1 set, not dirty, so the states of promotion and
        // onChanged are recomputed on the rerun.
        PromotionConfigs(promotion, onChanged, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Edits five fields of a nullable PromotionConfig. With null, the counters and dropdown get
     * null and the checkboxes show false, and every edit reaches onChanged as null.
     */
    public static final void PromotionConfigs(final PromotionConfig promotion, final Function1 onChanged, r parentComposer, final int changed) {
        int dirty = changed;
        r composer = parentComposer.h(1860929050);
        // Bits 2-3 hold promotion's state. If they are zero it is recomputed: 4 means changed, 2
        // unchanged, and bit 8 picks the composer check. onChanged uses mask 48 with 32 and 16.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(promotion) : composer.G(promotion)) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onChanged) ? 32 : 16;
        }
        // The false case needs dirty & 19 == 18, meaning both arguments are unchanged and bit 1 is
        // clear.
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
            // Boxed so a null promotion can hand null to the counter.
            Integer numberOfLines = promotion != null ? Integer.valueOf(promotion.getNumberOfLines()) : null;
            // All five callbacks use this same test. Each is rebuilt when onChanged or promotion
            // is recorded as changed, so no edit is copied from an older config.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onNumberOfLinesChanged = composer.E();
            if (invalid || onNumberOfLinesChanged == r.a_5.a()) {
                onNumberOfLinesChanged = (Function1) newValue -> PromotionConfigs$lambda$4$lambda$1(onChanged, promotion, (int) newValue);
                composer.v(onNumberOfLinesChanged);
            }
            IntCounter.IntCounter("numberOfLines", numberOfLines, (Function1) onNumberOfLinesChanged, composer, 6);
            FontSize fontSize = promotion != null ? promotion.getFontSize() : null;
            boolean invalid2 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onFontSizeChanged = composer.E();
            if (invalid2 || onFontSizeChanged == r.a_5.a()) {
                onFontSizeChanged = (Function1) newFontSize -> PromotionConfigs$lambda$4$lambda$3(onChanged, promotion, (FontSize) newFontSize);
                composer.v(onFontSizeChanged);
            }
            SizeDropdown.sizeDropdownByType(fontSize, (Function1) onFontSizeChanged, composer, 0);
            Integer numberOfPromotionsToDisplay = promotion != null ? promotion.getNumberOfPromotionsToDisplay() : null;
            boolean invalid3 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onNumberOfPromotionsChanged = composer.E();
            if (invalid3 || onNumberOfPromotionsChanged == r.a_5.a()) {
                onNumberOfPromotionsChanged = (Function1) newValue -> PromotionConfigs$lambda$4$lambda$5(onChanged, promotion, (int) newValue);
                composer.v(onNumberOfPromotionsChanged);
            }
            IntCounter.IntCounter("numberOfPromotionsToDisplay", numberOfPromotionsToDisplay, (Function1) onNumberOfPromotionsChanged, composer, 6);
            boolean showIcon = promotion != null ? promotion.getShowIcon() : false;
            boolean invalid4 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onShowIconChanged = composer.E();
            if (invalid4 || onShowIconChanged == r.a_5.a()) {
                onShowIconChanged = (Function1) checked -> PromotionConfigs$lambda$4$lambda$7(onChanged, promotion, (boolean) checked);
                composer.v(onShowIconChanged);
            }
            // 504 (bits 3-8) defaults the last six constructor arguments, so the literals passed
            // there are not used.
            SaltCheckboxListItem showIconItem = new SaltCheckboxListItem(showIcon, "showIcon", (Function1) onShowIconChanged, false, null, null, false, false, null, 504, null);
            boolean expand = promotion != null ? promotion.getExpand() : false;
            boolean invalid5 = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(promotion)));
            Object onExpandChanged = composer.E();
            if (invalid5 || onExpandChanged == r.a_5.a()) {
                onExpandChanged = (Function1) checked -> PromotionConfigs$lambda$4$lambda$9(onChanged, promotion, (boolean) checked);
                composer.v(onExpandChanged);
            }
            SaltCheckboxListItem[] items = new SaltCheckboxListItem[2];
            items[0] = showIconItem;
            items[1] = new SaltCheckboxListItem(expand, "expand", (Function1) onExpandChanged, false, null, null, false, false, null, 504, null);
            // 384 sets both state bits of the third slot, which holds the constant title. The
            // final 2 (bit 1) defaults the null second argument.
            SaltCheckboxList.SaltCheckboxList(CollectionsKt.listOf(items), null, "Promotion UI Configs", composer, SaltCheckboxListItem.DefaultCount | 384, 2);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartPromotionConfigs(promotion, onChanged, changed, nextComposer, force));
        }
    }

    /**
     * Mask 61 (0b111101) clears only bit 1, so only the second argument, i, replaces a field. The
     * false, null and 0 literals are not used.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$1(Function1 function1, PromotionConfig promotionConfig, int i) {
        PromotionConfig promotionConfigCopy;
        if (promotionConfig != null) {
            promotionConfigCopy = PromotionConfig.copy(promotionConfig, false, i, null, 0, false, null, 61, null);
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Mask 59 (0b111011) clears only bit 2, so only fontSize is replaced.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$3(Function1 function1, PromotionConfig promotionConfig, FontSize fontSize) {
        PromotionConfig promotionConfigCopy;
        if (promotionConfig != null) {
            promotionConfigCopy = PromotionConfig.copy(promotionConfig, false, 0, fontSize, 0, false, null, 59, null);
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Mask 55 (0b110111) clears only bit 3, so only the fourth argument, i, is used.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$5(Function1 function1, PromotionConfig promotionConfig, int i) {
        PromotionConfig promotionConfigCopy;
        if (promotionConfig != null) {
            promotionConfigCopy = PromotionConfig.copy(promotionConfig, false, 0, null, i, false, null, 55, null);
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Mask 62 (0b111110) clears only bit 0, so only the first argument, z, is used.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$7(Function1 function1, PromotionConfig promotionConfig, boolean z) {
        PromotionConfig promotionConfigCopy;
        if (promotionConfig != null) {
            promotionConfigCopy = PromotionConfig.copy(promotionConfig, z, 0, null, 0, false, null, 62, null);
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }

    /**
     * Mask 47 (0b101111) clears only bit 4, so only the fifth argument, z, is used. Bit 5 is set
     * in every mask here, so the sixth field is always kept.
     */
    public static final Unit PromotionConfigs$lambda$4$lambda$9(Function1 function1, PromotionConfig promotionConfig, boolean z) {
        PromotionConfig promotionConfigCopy;
        if (promotionConfig != null) {
            promotionConfigCopy = PromotionConfig.copy(promotionConfig, false, 0, null, 0, z, null, 47, null);
        } else {
            promotionConfigCopy = null;
        }
        function1.invoke(promotionConfigCopy);
        return Unit.INSTANCE;
    }
}
