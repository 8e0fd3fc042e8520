/*
 * Builds one row of a settings list, either as a real entry or as a loading placeholder. A real
 * row is a tappable surface showing a title, a trailing icon from DrawableIds and, when asked, a
 * repeated element beneath it; a placeholder row shows a Shimmer instead and is not enabled.
 * ManageAllNotificationsListItem and ManageAllNotificationsListItemPlaceholder both delegate to
 * ListItem, which builds the surface and hands the row body to ListItemContent. Each composable
 * packs a bit group per parameter into dirty, fills in defaulted parameters, and then registers a
 * lambda that calls the matching restart method with the values in effect.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.b5;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ShimmerKt;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.PlaceholderItemFactory;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Groups the row composables as static methods; nothing here keeps state of its own beyond what is
 * stored through the composer.
 */
public abstract class ManageAllNotificationsListItemKt {

    /* Restart block of ListItem, re-invoked on recomposition. */
    public static Unit restartListItem(String title, String testTag, boolean isPlaceholder, boolean showBottomDivider, Function0 onClick, int changed, int defaults, r composer, int ignoredChanged) {
        // Setting bit 0 in changed is what each composable later reads as dirty & 1 in its
        // composer.r call; the changed and defaults passed in are those captured from the first
        // call, not the recomputed dirty.
        ListItem(title, testTag, isPlaceholder, showBottomDivider, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /* Restart block of ManageAllNotificationsListItem, re-invoked on recomposition. */
    public static Unit restartManageAllNotificationsListItem(String title, String testTag, boolean showBottomDivider, Function0 onClick, int changed, int defaults, r composer, int ignoredChanged) {
        ManageAllNotificationsListItem(title, testTag, showBottomDivider, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /* Restart block of ManageAllNotificationsListItemPlaceholder, re-invoked on recomposition. */
    public static Unit restartManageAllNotificationsListItemPlaceholder(int index, boolean showBottomDivider, int changed, int defaults, r composer, int ignoredChanged) {
        ManageAllNotificationsListItemPlaceholder(index, showBottomDivider, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Shared builder behind both public row variants; isPlaceholder decides between title text and
     * shimmer and whether the click surface is enabled.
     */
    public static final void ListItem(String title, String testTag, boolean isPlaceholder, boolean showBottomDivider, Function0 onClick, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(-1673579349);
        // Each parameter owns a three-bit group in dirty: title 6, testTag 48, isPlaceholder 384,
        // showBottomDivider 3072, onClick 24576; when the caller already filled a group, the
        // parameter is not passed to the composer here.
        if ((changed & 6) == 0) {
            dirty = (composer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(testTag) ? 32 : 16;
        }
        int placeholderDefault = defaults & 4;
        // A defaulted parameter sets its whole group (here 384), and its value is replaced further
        // down, so the argument passed in for it is ignored.
        if (placeholderDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.a(isPlaceholder) ? 256 : 128;
        }
        int dividerDefault = defaults & 8;
        if (dividerDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.a(showBottomDivider) ? 2048 : 1024;
        }
        int onClickDefault = defaults & 16;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 24576;
            currentOnClick = onClick;
        } else if ((changed & 24576) == 0) {
            currentOnClick = onClick;
            dirty |= composer.G(onClick) ? 16384 : 8192;
        } else {
            currentOnClick = onClick;
        }
        // 9363 keeps bit 0 plus the lowest bit of each group, and 9362 is those bits without bit
        // 0. Example: a placeholder call passes changed 3462 with defaults 16; if testTag adds 16
        // and the default onClick adds 24576, the masked value is 1154 + 16 + 8192 = 9362, so the
        // first argument is false.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (placeholderDefault != 0) {
                isPlaceholder = false;
            }
            if (dividerDefault != 0) {
                showBottomDivider = false;
            }
            // A lambda is built only when the value read back equals r.a_5.a(); it is passed to v,
            // and later passes reuse the earlier object instead of allocating another no-op.
            if (onClickDefault != 0) {
                Object remembered = composer.E();
                if (remembered == r.a_5.a()) {
                    remembered = (Function0) () -> listItemDefaultOnClick();
                    composer.v(remembered);
                }
                currentOnClick = (Function0) remembered;
            }
            if (t.j()) {
                t.m(-1673579349, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ListItem (ManageAllNotificationsListItem.kt:69)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            Function0 clickHandler = currentOnClick;
            b5.c(null, 0.0F, 0L, composer, 0, 7);
            long surfaceColor = SaltTheme.INSTANCE.getColors(composer, 6).getSurface();
            Object semanticsBlock = composer.E();
            r.a composerCompanion = r.a_5;
            // applyListItemSemantics captures nothing, so the block is created once and reused on
            // every later pass.
            if (semanticsBlock == composerCompanion.a()) {
                semanticsBlock = (Function1<j1, Unit>) receiver -> applyListItemSemantics(receiver);
                composer.v(semanticsBlock);
            }
            androidx.compose.ui.r semanticsModifier = a0.d(modifierCompanion, false, (Function1) semanticsBlock, 1, null);
            // Placeholder rows pass false as the enabled argument next to the click wrapper.
            boolean enabled = !isPlaceholder;
            int onClickChanged = (57344 & dirty) == 16384 ? 1 : 0;
            Object clickBlock = composer.E();
            // The wrapper is rebuilt when the onClick group holds 16384 or on first use; with a
            // defaulted onClick the group holds 24576, so the wrapper around the stored no-op is
            // made only once.
            if (onClickChanged != 0 || clickBlock == composerCompanion.a()) {
                clickBlock = (Function0) () -> invokeOnClick(clickHandler);
                composer.v(clickBlock);
            }
            // testTag is applied on top of the clickable modifier, so each row's tag is attached
            // to the whole surface.
            androidx.compose.ui.r surfaceModifier = v6.a(androidx.compose.foundation.g0.o(semanticsModifier, enabled, null, null, null, (Function0) clickBlock,
                    14, null), testTag);
            // isPlaceholder is reassigned above, so Java requires this effectively final copy
            // before the lambda can capture it; clickHandler and the final* locals further down
            // exist for the same reason.
            boolean placeholder = isPlaceholder;
            // Key 97882812 is the same one ListItemContent reports to t.m, and the block forwards
            // only the placeholder flag and the title.
            f content = p.d(97882812, true, (Function2<r, Integer, Unit>) (contentComposer, contentChanged) -> ListItemContent(placeholder, title, contentComposer, contentChanged), composer, 54);
            currentOnClick = clickHandler;
            // The semantics, click and test-tag modifiers, the theme surface color and the content
            // block all go to this single tc.b call.
            tc.b(surfaceModifier, null, surfaceColor, 0L, 0.0F, 0.0F, null, content, composer, 12582912, 122);
            if (showBottomDivider) {
                composer.X(-1383199722);
                b5.c(null, 0.0F, 0L, composer, 0, 7);
                composer.R();
            } else {
                // The false branch still makes the X/R pair under its own key, so the two divider
                // outcomes use different keys.
                composer.X(-1383158399);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Runs whether or not the body was executed, so the restart lambda always receives the
        // defaulted isPlaceholder, showBottomDivider and onClick values.
        s4 scope = composer.l();
        if (scope != null) {
            boolean finalIsPlaceholder = isPlaceholder;
            boolean finalShowBottomDivider = showBottomDivider;
            Function0 finalOnClick = currentOnClick;
            scope.a((nextComposer, nextChanged) -> restartListItem(title, testTag, finalIsPlaceholder, finalShowBottomDivider, finalOnClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Used as the remembered default when ListItem is called with defaults bit 16 set.
     */
    public static final Unit listItemDefaultOnClick() {
        return Unit.INSTANCE;
    }

    /**
     * Block given to a0.d in ListItem; it passes n.b.a() to f1.u0 for the receiver.
     */
    public static final Unit applyListItemSemantics(j1 receiver) {
        f1.u0(receiver, n.b.a());
        return Unit.INSTANCE;
    }

    /**
     * Forwards to the handler chosen by ListItem. ManageAllNotificationsListItemPlaceholder passes
     * null for onClick but also sets defaults bit 16, so the default no-op is swapped in before
     * this wrapper is built.
     */
    public static final Unit invokeOnClick(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /* Row content of the list item: a shimmer while loading, otherwise the title and a trailing icon. */
    public static final Unit ListItemContent(boolean isPlaceholder, String title, r composer, int changed) {
        // Only bits 0 and 1 of changed matter here: the first argument is false only when changed
        // & 3 is exactly 2.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(97882812, changed, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ListItem.<anonymous>.<anonymous> (ManageAllNotificationsListItem.kt:79)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // Horizontal padding and the fixed row height both come from DimenIds, so every row,
            // placeholder or not, has the same outer size.
            androidx.compose.ui.r rowModifier = a4.i(e3.o(a4.h(modifierCompanion, 0.0F, 1, null), e.b(DimenIds.listItemHorizontalPadding, composer, 0),
                    0.0F, 2, null), e.b(DimenIds.listItemHeight, composer, 0));
            c.c_2 verticalAlignment = c.a_5.i();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Gaps between the row's children use the theme's medium spacing.
            z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getMedium()), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            // The two branches use different keys, so switching a row between placeholder and
            // loaded replaces the whole body.
            if (isPlaceholder) {
                composer.X(-196264180);
                // The Shimmer takes the place of both the title and the icon, so a placeholder row
                // has one child.
                ShimmerKt.Shimmer(a4.i(a4.h(modifierCompanion, 0.0F, 1, null), androidx.compose.ui.unit.h.g(30.0F)), null, composer, 6, 2);
                composer.R();
            } else {
                composer.X(-196059270);
                // The title is the only child given the 1.0F and true arguments on rowScope; the
                // typography comes from the theme's body style.
                sd.h(title, rowScope.a(modifierCompanion, 1.0F, true), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
                // The icon size comes from DimenIds.listItemIconSize.
                androidx.compose.ui.r iconModifier = a4.q(modifierCompanion, e.b(DimenIds.listItemIconSize, composer, 0));
                s1.c(d.c(DrawableIds.listItemTrailingIcon, composer, 0), null, iconModifier, null, null, 0.0F, null, composer,
                        androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 120);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for loaded rows; it always renders with isPlaceholder false and otherwise just
     * forwards its arguments.
     */
    public static final void ManageAllNotificationsListItem(String title, String testTag, boolean showBottomDivider, Function0 onClick, r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(-1720220389);
        int dirty;
        // Here the groups are title 6, testTag 48, showBottomDivider 384 and onClick 3072, so they
        // are one position lower than in ListItem for the last two.
        if ((changed & 6) == 0) {
            dirty = (composer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(testTag) ? 32 : 16;
        }
        int dividerDefault = defaults & 4;
        if (dividerDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.a(showBottomDivider) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        if (onClickDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        Function0 currentOnClick;
        // 1171 keeps bit 0 plus the low bit of each of the four groups; 1170 is the same without
        // bit 0.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (dividerDefault != 0) {
                showBottomDivider = false;
            }
            if (onClickDefault != 0) {
                Object remembered = composer.E();
                if (remembered == r.a_5.a()) {
                    remembered = (Function0) () -> manageAllNotificationsListItemDefaultOnClick();
                    composer.v(remembered);
                }
                onClick = (Function0) remembered;
            }
            currentOnClick = onClick;
            if (t.j()) {
                t.m(-1720220389, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ManageAllNotificationsListItem (ManageAllNotificationsListItem.kt:37)");
            }
            // title and testTag keep their positions (dirty & 126), while the divider and onClick
            // groups move up three bits to line up with ListItem, for example 384 becomes 3072 and
            // 3072 becomes 24576. Defaults 4 marks isPlaceholder as defaulted, which also resolves
            // to false.
            int shiftedDirty = dirty << 3;
            ListItem(title, testTag, false, showBottomDivider, currentOnClick, composer, dirty & 126 | shiftedDirty & 7168 | shiftedDirty & 57344, 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            currentOnClick = onClick;
        }
        s4 scope = composer.l();
        if (scope != null) {
            boolean finalShowBottomDivider = showBottomDivider;
            Function0 finalOnClick = currentOnClick;
            scope.a((nextComposer, nextChanged) -> restartManageAllNotificationsListItem(title, testTag, finalShowBottomDivider, finalOnClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static final Unit manageAllNotificationsListItemDefaultOnClick() {
        return Unit.INSTANCE;
    }

    /**
     * Placeholder rows need no title or handler; index only decides the test tag.
     */
    public static final void ManageAllNotificationsListItemPlaceholder(int index, boolean showBottomDivider, r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(-125133881);
        // With defaults bit 1 set, index resolves to 0 and its group is set to 6, so the index
        // argument passed in is ignored.
        int indexDefault = defaults & 1;
        int dirty;
        if (indexDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.c(index) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dividerDefault = defaults & 2;
        if (dividerDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.a(showBottomDivider) ? 32 : 16;
        }
        // 19 covers bit 0 plus the low bits of the index and divider groups; 18 is the same
        // without bit 0.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (indexDefault != 0) {
                index = 0;
            }
            if (dividerDefault != 0) {
                showBottomDivider = false;
            }
            if (t.j()) {
                t.m(-125133881, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ManageAllNotificationsListItemPlaceholder (ManageAllNotificationsListItem.kt:53)");
            }
            // 390 marks the title group (6) and the isPlaceholder group (384) as already filled,
            // and the divider group moves up six bits, 48 becoming 3072. Example: with a defaulted
            // divider the changed value is 3462. Defaults 16 makes ListItem swap the null onClick
            // for its no-op, and placeholderKey(index) makes each row's test tag depend on its
            // position.
            ListItem("", PlaceholderItemFactory.INSTANCE.placeholderKey(index), true, showBottomDivider, null, composer, ((dirty << 6) & 7168) | 390, 16);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            int finalIndex = index;
            boolean finalShowBottomDivider = showBottomDivider;
            // Captures the resolved index and divider values but the original changed and
            // defaults, so a restart applies the same default rules again.
            scope.a((nextComposer, nextChanged) -> restartManageAllNotificationsListItemPlaceholder(finalIndex, finalShowBottomDivider, changed, defaults, nextComposer, nextChanged));
        }
    }
}
