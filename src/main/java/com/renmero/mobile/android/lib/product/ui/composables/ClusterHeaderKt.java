/*
 * Renders a header for a Cluster from the last of its tags: that tag's name is laid out in a row
 * after two DrawableIds icons, with the row's modifier built from a stored lambda that passes the
 * tag to onTagClick. When the cluster has no tags, ClusterHeaderPlaceholder shows the cluster name
 * instead. Both composables build an int "dirty" mask with a small group of bits per parameter,
 * take a reduced path when the mask shows nothing to redo, and register a lambda on the scope
 * returned by l(). That lambda re-enters through the matching restart helper with the original
 * changed and defaults values.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.i;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ClusterHeaderKt {
    /**
     * Re-enters ClusterHeaderPlaceholder with the captured arguments, setting bit 0 of changed
     * before it goes through w3.a; force is not read, and returning Unit lets this fit the
     * two-argument lambda given to the scope.
     */
    public static Unit restartClusterHeaderPlaceholder(androidx.compose.ui.r modifier, String name, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        ClusterHeaderPlaceholder(modifier, name, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters ClusterHeader in the same way: the original defaults are passed back, so an
     * omitted modifier is resolved again on every re-entry, and bit 0 of changed is set before
     * w3.a.
     */
    public static Unit restartClusterHeader(Cluster cluster, Function1 onTagClick, androidx.compose.ui.r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int force) {
        ClusterHeader(cluster, onTagClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ClusterHeader(Cluster cluster, Function1 onTagClick, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartGroup = composer.h(-282710016);
        // Bits 1-2 (mask 6) hold the cluster's state; when the caller left them zero they become 4
        // if the check returns true and 2 otherwise, with bit 3 (value 8) choosing between the W
        // and G checks.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartGroup.W(cluster) : restartGroup.G(cluster)) ? 4 : 2) | changed;
        }
        // onTagClick owns bits 4-5 (mask 0x30), getting 32 or 16 by the same rule.
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.G(onTagClick) ? 32 : 16;
        }
        // Bit 2 of defaults (value 4) marks the third parameter, the modifier, as omitted; its
        // slot 0x180 is then filled outright and the passed value is replaced by
        // androidx.compose.ui.r.Companion inside the body.
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartGroup.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        boolean callbackChanged = true;
        // 0x93 keeps bit 0 plus the low bit of each of the three slots, and 146 is the value when
        // every slot holds its lower code: cluster 2 + onTagClick 16 + modifier 128 = 146 with bit
        // 0 clear, which makes the first argument false; any 4, 32 or 256 code, or bit 0 set,
        // makes it true.
        if (restartGroup.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.Companion;
            }
            if (t.j()) {
                t.m(-282710016, dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.composables.ClusterHeader (ClusterHeader.kt:26)");
            }
            // Only the last tag is shown; an empty tag list yields null, which sends control to
            // the placeholder branch below.
            Cluster.Tag tag = CollectionsKt.lastOrNull(cluster.getTags());
            Unit unit;
            if (tag == null) {
                // Each branch brackets its work between X and R under its own key, so the tag and
                // no-tag paths never share a group.
                restartGroup.X(216955486);
                restartGroup.R();
                unit = null;
            } else {
                restartGroup.X(216955487);
                // True only when the onTagClick slot equals 32, the code set when its check
                // returned true; a slot of 16, or a caller-provided 48, gives false.
                boolean tagClickChanged = (dirty & 0x70) != 32 ? false : callbackChanged;
                boolean invalid = restartGroup.G(tag) | tagClickChanged;
                Object onClick = restartGroup.E();
                // The object from E is reused unless the tag check or the callback flag fired, or
                // it equals the sentinel from r.a_5.a(); only then is a new lambda capturing
                // onTagClick and tag built and handed to v.
                if (invalid || onClick == androidx.compose.runtime.r.a_5.a()) {
                    onClick = (Function0) () -> invokeCallback(onTagClick, tag);
                    restartGroup.v(onClick);
                }
                androidx.compose.ui.r clickableModifier = g0.o(currentModifier, false, null, null, null, (Function0) onClick, 15, null);
                k arrangement = k.INSTANCE;
                SaltTheme theme = SaltTheme.INSTANCE;
                // Spacing between the row's children comes from the theme's itemSpacing.
                z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(restartGroup, 6).getItemSpacing()), c.a_5.i(),
                        restartGroup, 48);
                int compositeKeyHash = Long.hashCode(m.b(restartGroup, 0));
                f0 localMap = restartGroup.t();
                androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartGroup, clickableModifier);
                androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
                Function0 factory = node.k();
                if (restartGroup.k() == null) {
                    m.d();
                }
                // The node sequence used here recurs in both composables of these files: J, then
                // M(factory) when f() is true or u() otherwise, then measure policy, locals, key
                // hash, j() and modifier through b6, with x closing the node afterwards.
                restartGroup.J();
                if (restartGroup.f()) {
                    restartGroup.M(factory);
                } else {
                    restartGroup.u();
                }
                androidx.compose.runtime.r updater = b6.c(restartGroup);
                b6.g(updater, measurePolicy, node.m());
                b6.g(updater, localMap, node.o());
                b6.g(updater, compositeKeyHash, node.l());
                b6.f(updater, node.j());
                b6.g(updater, materializedModifier, node.n());
                x3 rowScope = x3.INSTANCE;
                e.Companion vectors = e.Companion;
                n6.e(i.b(vectors, DrawableIds.clusterHeaderLeadingIcon, restartGroup, 6), null, null, 0L, restartGroup, 48, 12);
                n6.e(i.b(vectors, DrawableIds.clusterHeaderTagIcon, restartGroup, 6), null, null, 0L, restartGroup, 48, 12);
                // The tag's name is drawn with the theme's label typography after the two icons.
                sd.h(tag.getName(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(restartGroup, 6).getLabel(), restartGroup, 0, 0, 131070);
                // x closes the row node opened by J, and R then closes the tag branch's group, in
                // that order.
                restartGroup.x();
                restartGroup.R();
                unit = Unit.INSTANCE;
            }
            // Without a tag the cluster name is shown instead
            if (unit == null) {
                restartGroup.X(217549912);
                // dirty >> 6 & 0xe moves the modifier slot (0x180) into bits 1-3, the
                // placeholder's first slot; for example a modifier code of 256 becomes 4. Defaults
                // is 0 because both arguments are given.
                ClusterHeaderPlaceholder(currentModifier, cluster.getName(), restartGroup, dirty >> 6 & 0xe, 0);
                restartGroup.R();
            } else {
                // An empty group keeps the bracketing balanced when the tag branch already drew
                // the header.
                restartGroup.X(-1101380820);
                restartGroup.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        // The lambda captures currentModifier after default resolution, but since the original
        // defaults also travel with it the omitted-modifier case is resolved again on re-entry.
        s4 scope = restartGroup.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> restartClusterHeader(cluster, onTagClick, finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Runs the click by passing the captured tag to onTagClick; returning Unit lets the same
     * method back the Function0 lambda built above.
     */
    public static final Unit invokeCallback(Function1 onTagClick, Cluster.Tag tag) {
        onTagClick.invoke(tag);
        return Unit.INSTANCE;
    }

    public static final void ClusterHeaderPlaceholder(androidx.compose.ui.r modifier, String name,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartGroup = composer.h(2102632307);
        // Bit 0 of defaults marks the modifier as omitted and bit 1 the name; their dirty slots
        // are 6 and 0x30 respectively.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartGroup.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int nameDefault = defaults & 2;
        String currentName;
        if (nameDefault != 0) {
            dirty |= 0x30;
            currentName = name;
        } else if ((changed & 0x30) == 0) {
            currentName = name;
            dirty |= restartGroup.W(name) ? 32 : 16;
        } else {
            currentName = name;
        }
        // 0x13 keeps bit 0 and the low slot bits; 18 means modifier 2 + name 16 with bit 0 clear,
        // the only case that gives a false first argument.
        if (restartGroup.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.Companion;
            }
            // An omitted name is swapped for the literal default here, so later code and the
            // restart lambda work with the resolved value.
            currentName = nameDefault != 0 ? "" : currentName;
            if (t.j()) {
                t.m(2102632307, dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.composables.ClusterHeaderPlaceholder (ClusterHeader.kt:54)");
            }
            c.Vertical verticalAlignment = c.a_5.i();
            // Unlike ClusterHeader, this row takes its arrangement from k.INSTANCE.j() rather than
            // from theme spacing.
            z0 measurePolicy = t3.b(k.INSTANCE.j(), verticalAlignment, restartGroup, 48);
            int compositeKeyHash = Long.hashCode(m.b(restartGroup, 0));
            f0 localMap = restartGroup.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartGroup, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(factory);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartGroup);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.INSTANCE;
            // dirty >> 3 & 0xe shifts the name slot (0x30) into bits 1-3 for the text's first
            // parameter, so a name code of 32 arrives as 4.
            sd.h(currentName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(restartGroup, 6).getLabel(), restartGroup, dirty >> 3 & 0xe, 0, 131070);
            // Fully transparent copies of the header icons
            androidx.compose.ui.r.Companion modifierCompanion = androidx.compose.ui.r.Companion;
            androidx.compose.ui.r hiddenLeadingIcon = androidx.compose.ui.draw.a.a(modifierCompanion, 0.0F);
            e.Companion vectors = e.Companion;
            n6.e(i.b(vectors, DrawableIds.clusterHeaderLeadingIcon, restartGroup, 6), null, hiddenLeadingIcon, 0L,
                    restartGroup, 432, 8);
            // Each icon gets its own modifier chain built from the companion with 0.0F, matching
            // the leading icon's setup.
            androidx.compose.ui.r hiddenTagIcon = androidx.compose.ui.draw.a.a(modifierCompanion, 0.0F);
            n6.e(i.b(vectors, DrawableIds.clusterHeaderTagIcon, restartGroup, 6), null, hiddenTagIcon, 0L, restartGroup,
                    432, 8);
            restartGroup.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        // Both captured values are the resolved ones, so a restart carries the defaulted name and
        // modifier along with the original defaults.
        s4 scope = restartGroup.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            String finalName = currentName;
            scope.a((nextComposer, force) -> restartClusterHeaderPlaceholder(finalModifier, finalName, changed, defaults,
                    nextComposer, force));
        }
    }
}
