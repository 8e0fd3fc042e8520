/*
 * Renders a row of two SaltCheckboxList groups that toggle the four flags of a TopIconsVisibility.
 * The first group holds showFeaturedLabel and showRegularIcon; the second holds showFavoriteIcon
 * and showListIcon. Each checkbox has its own handler, which copies config with one flag replaced
 * and passes the copy to onChange. The caller must supply that copy as config before the tick
 * shows. config must not be null, because its getters are called without a check.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs;

import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TopIconsVisibilityConfig {
    /**
     * Re-enters TopIconsVisibilityConfig with the same arguments; changed | 1 makes dirty & 1
     * nonzero.
     */
    public static Unit restartTopIconsVisibilityConfig(TopIconsVisibility config, Function1 onChange, int changed,
            r composer, int force) {
        TopIconsVisibilityConfig(config, onChange, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void TopIconsVisibilityConfig(TopIconsVisibility config, Function1 onChange, r parentComposer,
            int changed) {
        int configDirty = changed;
        r composer = parentComposer.h(2061725569);
        // Work out which arguments changed so that an unchanged call can be skipped.
        if ((changed & 6) == 0) {
            // Config's state lands in bit 4 when the check returns true and in bit 2 otherwise.
            // Bit 8 of changed selects composer.G instead of composer.W.
            configDirty = (((changed & 8) == 0 ? composer.W(config) : composer.G(config)) ? 4 : 2) | changed;
        }
        // onChange's 32 or 16 is added only when the 0x30 bits of changed are clear. Otherwise
        // configDirty is used as is.
        int dirty = (changed & 0x30) == 0 ? configDirty | (composer.G(onChange) ? 32 : 16) : configDirty;
        // Example: changed 0, a true config check and a false onChange check give dirty 4 | 16 =
        // 20. Since 20 & 0x13 is 16, not 18, the row is rebuilt.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(2061725569, dirty, -1,
                        "com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.TopIconsVisibilityConfig (TopIconsVisibilityConfig.kt:13)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(k.a.j(), c.a.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // Emit the row layout node.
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
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a;
            // Each flag is read just before its item is built and becomes that item's first
            // argument, its checked value.
            boolean showFeaturedLabel = config.getShowFeaturedLabel();
            int onChangeChanged = dirty & 0x70;
            int configChanged = dirty & 0xe;
            // All four invalid values use the same test: 1 when onChange's bits are 32, when
            // config's bits are 4, or when bit 8 is set and composer.G(config) is true.
            int featuredLabelInvalid = (onChangeChanged == 32 ? 1 : 0)
                    | (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object featuredLabelCallback = composer.E();
            // A rebuilt lambda captures the config of this run, so its copy starts from the flags
            // now shown. Otherwise the object read back is reused unless it is the r.a.a() marker.
            if (featuredLabelInvalid != 0 || featuredLabelCallback == r.a.a()) {
                featuredLabelCallback = (Function1) checked -> onFeaturedLabelChanged(onChange, config,
                        (boolean) checked);
                composer.v(featuredLabelCallback);
            }
            Function1 featuredLabelFunction = (Function1) featuredLabelCallback;
            // The key string repeats the TopIconsVisibility property the item toggles. The
            // remaining arguments are identical for all four items.
            SaltCheckboxListItem featuredLabelItem = new SaltCheckboxListItem(showFeaturedLabel, "showFeaturedLabel",
                    featuredLabelFunction, false, null, null, false, false, androidx.compose.ui.r.M0);
            boolean showRegularIcon = config.getShowRegularIcon();
            int regularIconInvalid = (onChangeChanged == 32 ? 1 : 0)
                    | (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object regularIconCallback = composer.E();
            if (regularIconInvalid != 0 || regularIconCallback == r.a.a()) {
                regularIconCallback = (Function1) checked -> onRegularIconChanged(onChange, config, (boolean) checked);
                composer.v(regularIconCallback);
            }
            // The array order sets the order inside the first list: featured label first, then
            // regular icon.
            SaltCheckboxListItem[] firstItems = new SaltCheckboxListItem[2];
            firstItems[0] = featuredLabelItem;
            Function1 regularIconFunction = (Function1) regularIconCallback;
            firstItems[1] = new SaltCheckboxListItem(showRegularIcon, "showRegularIcon", regularIconFunction, false,
                    null, null, false, false, androidx.compose.ui.r.M0);
            List firstList = CollectionsKt.listOf(firstItems);
            // Both lists get the same w3.c call with rowScope and 1.0F, so they are configured
            // alike within the row.
            androidx.compose.ui.r firstModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F,
                    false, 2, null);
            int itemStable = SaltCheckboxListItem.$stable;
            // itemStable | 0x180 is passed as the changed value. The second list below passes the
            // same value and the same title string.
            SaltCheckboxList.SaltCheckboxList(firstList, firstModifier, "Top Icons Visibility", composer,
                    itemStable | 0x180, 0);
            boolean showFavoriteIcon = config.getShowFavoriteIcon();
            int favoriteIconInvalid = (onChangeChanged == 32 ? 1 : 0)
                    | (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object favoriteIconCallback = composer.E();
            if (favoriteIconInvalid != 0 || favoriteIconCallback == r.a.a()) {
                favoriteIconCallback = (Function1) checked -> onFavoriteIconChanged(onChange, config,
                        (boolean) checked);
                composer.v(favoriteIconCallback);
            }
            Function1 favoriteIconFunction = (Function1) favoriteIconCallback;
            SaltCheckboxListItem favoriteIconItem = new SaltCheckboxListItem(showFavoriteIcon, "showFavoriteIcon",
                    favoriteIconFunction, false, null, null, false, false, androidx.compose.ui.r.M0);
            // The list icon item follows the favorite icon item in the second array.
            boolean showListIcon = config.getShowListIcon();
            int listIconInvalid = (onChangeChanged == 32 ? 1 : 0)
                    | (configChanged != 4 && ((dirty & 8) == 0 || !composer.G(config)) ? 0 : 1);
            Object listIconCallback = composer.E();
            if (listIconInvalid != 0 || listIconCallback == r.a.a()) {
                listIconCallback = (Function1) checked -> onListIconChanged(onChange, config, (boolean) checked);
                composer.v(listIconCallback);
            }
            SaltCheckboxListItem[] secondItems = new SaltCheckboxListItem[2];
            secondItems[0] = favoriteIconItem;
            Function1 listIconFunction = (Function1) listIconCallback;
            secondItems[1] = new SaltCheckboxListItem(showListIcon, "showListIcon", listIconFunction, false, null,
                    null, false, false, androidx.compose.ui.r.M0);
            SaltCheckboxList.SaltCheckboxList(CollectionsKt.listOf(secondItems),
                    androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F, false, 2, null),
                    "Top Icons Visibility", composer, itemStable | 0x180, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartTopIconsVisibilityConfig(config, onChange, changed, nextComposer,
                    force));
        }
    }

    /**
     * copy takes the flags in this order: featuredLabel, favoriteIcon, listIcon, regularIcon. Each
     * handler replaces one position and copies the other three from config. Example: all true and
     * checked false give (false, true, true, true).
     */
    public static final Unit onFeaturedLabelChanged(Function1 onChange, TopIconsVisibility config, boolean checked) {
        onChange.invoke(config.copy(checked, config.getShowFavoriteIcon(), config.getShowListIcon(), config.getShowRegularIcon()));
        return Unit.INSTANCE;
    }

    /**
     * The regular icon goes in the last copy position, even though it is the second item in the
     * first list.
     */
    public static final Unit onRegularIconChanged(Function1 onChange, TopIconsVisibility config, boolean checked) {
        onChange.invoke(config.copy(config.getShowFeaturedLabel(), config.getShowFavoriteIcon(), config.getShowListIcon(), checked));
        return Unit.INSTANCE;
    }

    /**
     * The favorite icon is the second copy position and the first item of the second list.
     */
    public static final Unit onFavoriteIconChanged(Function1 onChange, TopIconsVisibility config, boolean checked) {
        onChange.invoke(config.copy(config.getShowFeaturedLabel(), checked, config.getShowListIcon(), config.getShowRegularIcon()));
        return Unit.INSTANCE;
    }

    /**
     * The list icon is the third copy position. Example: all false and checked true give (false,
     * false, true, false).
     */
    public static final Unit onListIconChanged(Function1 onChange, TopIconsVisibility config, boolean checked) {
        onChange.invoke(config.copy(config.getShowFeaturedLabel(), config.getShowFavoriteIcon(), checked, config.getShowRegularIcon()));
        return Unit.INSTANCE;
    }
}
