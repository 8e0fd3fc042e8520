/*
 * Builds a push notification settings screen. ManagePushNotificationsScreen wraps its content in
 * tc.b with the theme background. Its content lambda picks an on or off title and description from
 * notificationsEnabled and passes them to ManageNotificationsList. That list shows an optional
 * content block above a column with the title, the description, three RowNotificationSettings rows
 * separated by two dividers, and a button that calls onButtonClick. Each composable packs
 * per-argument change bits into a dirty int and calls N() instead of its body when every slot
 * reads unchanged. It then registers a lambda that re-invokes it through the matching restart
 * helper with its original arguments.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.p3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ManagePushNotificationsScreenKt {
    /**
     * Re-runs RowNotificationSettings with the captured arguments, the original defaults, and
     * changed with bit 0 set, passed through w3.a; scopeChanged is ignored.
     */
    public static Unit restartRowNotificationSettings(int labelRes, int iconRes, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int scopeChanged) {
        RowNotificationSettings(labelRes, iconRes, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern for ManageNotificationsList. defaults still carries bit 0x20, so a
     * defaulted modifier is resolved again whatever value was captured.
     */
    public static Unit restartManageNotificationsList(String title, String description,
            ContentBlockUiModel contentBlock, Function0 onButtonClick, Function0 onContentBlockClick, r modifier,
            int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        ManageNotificationsList(title, description, contentBlock, onButtonClick, onContentBlockClick, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the screen's content lambda. The key -741174897 given to t.m is the same key
     * ManagePushNotificationsScreen passes to p.d.
     */
    public static Unit managePushNotificationsScreenContent(boolean notificationsEnabled,
            ContentBlockUiModel contentBlock, Function0 onButtonClick, Function0 onContentBlockClick,
            androidx.compose.runtime.r composer, int changed) {
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear, as with changed =
        // 2. In that case N() runs and no text is built.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-741174897, changed, -1,
                        "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ManagePushNotificationsScreen.<anonymous> (ManagePushNotificationsScreen.kt:50)");
            }
            String title;
            String description;
            // The branches differ only in which four resource ids they read, and each is wrapped
            // in X/R under its own key.
            if (notificationsEnabled) {
                composer.X(85610667);
                title = h.c(ResourceIds.pushNotificationsOnTitle, composer, 0);
                description = h.c(ResourceIds.pushNotificationsOnDescription, composer, 0);
                composer.R();
            } else {
                composer.X(85783275);
                title = h.c(ResourceIds.pushNotificationsOffTitle, composer, 0);
                description = h.c(ResourceIds.pushNotificationsOffDescription, composer, 0);
                composer.R();
            }
            // modifier is null and defaults is 32 (bit 0x20, the sixth parameter), so the list
            // swaps in r.M0. DEFAULT_FLAGS << 6 moves flag bits 1-3 into bits 7-9, the
            // contentBlock slot.
            ManageNotificationsList(title, description, contentBlock, onButtonClick, onContentBlockClick, null,
                    composer, ContentBlockUiModel.DEFAULT_FLAGS << 6, 32);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for the screen; it forwards changed | 1 through w3.a and keeps defaults
     * unchanged.
     */
    public static Unit restartManagePushNotificationsScreen(boolean notificationsEnabled,
            ContentBlockUiModel contentBlock, Function0 onButtonClick, Function0 onContentBlockClick, r modifier,
            int changed, int defaults, androidx.compose.runtime.r composer, int scopeChanged) {
        ManagePushNotificationsScreen(notificationsEnabled, contentBlock, onButtonClick, onContentBlockClick, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Lays out the list. changed holds three bits per parameter starting at bit 1: title 0x6,
     * description 0x30, contentBlock 0x180, onButtonClick 0xc00, onContentBlockClick 0x6000,
     * modifier 0x30000. Any slot left at 0 is filled here with 4 when the W or G check returns
     * true and 2 when it returns false, each value shifted to that slot.
     */
    public static final void ManageNotificationsList(String title, String description,
            ContentBlockUiModel contentBlock, Function0 onButtonClick, Function0 onContentBlockClick, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-2043935910);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // When bit 0x200 of the contentBlock slot is set, G is used instead of W.
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(contentBlock) : restartComposer.G(contentBlock))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onButtonClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onContentBlockClick) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults marks modifier as defaulted. Its slot is then forced to 0x30000
        // without a W check, and r.M0 replaces it once the body runs.
        int modifierDefaulted = defaults & 0x20;
        r actualModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x30000;
            actualModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 131072 : 65536;
        } else {
            actualModifier = modifier;
        }
        // The mask 0x12493 keeps bit 0 and the bit worth 2 in each slot. 74898 =
        // 2+16+128+1024+8192+65536, which means all six slots read 2 and bit 0 is clear; only then
        // is the first argument false.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefaulted != 0) {
                actualModifier = r.M0;
            }
            // The key -2043935910 matches the one passed to h above. t.m and t.l bracket the body
            // only while t.j() returns true.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2043935910, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ManageNotificationsList (ManagePushNotificationsScreen.kt:77)");
            }
            r scrollModifier = p3.i(actualModifier, p3.d(0, restartComposer, 0, 1), false, null, false, 14, null);
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            androidx.compose.ui.c.b horizontalAlignment = alignment.g();
            k arrangement = k.a;
            // Sets up the outer column. The measure policy, locals from t(), a hash of m.b and the
            // materialized modifier are written into the node through b6. The inner column and the
            // row repeat the same sequence.
            z0 outerMeasurePolicy = g0.a(arrangement.k(), horizontalAlignment, restartComposer, 48);
            int outerHash = Long.hashCode(m.b(restartComposer, 0));
            f0 outerLocals = restartComposer.t();
            r outerMaterialized = androidx.compose.ui.m.h(restartComposer, scrollModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(outerFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r outerUpdater = b6.c(restartComposer);
            b6.g(outerUpdater, outerMeasurePolicy, node.m());
            b6.g(outerUpdater, outerLocals, node.o());
            b6.g(outerUpdater, outerHash, node.l());
            b6.f(outerUpdater, node.j());
            b6.g(outerUpdater, outerMaterialized, node.n());
            k0 columnScope = k0.a_5;
            // A null contentBlock draws nothing above the text, but it still opens and closes an
            // X/R group, with a key one lower than the non-null branch.
            if (contentBlock == null) {
                restartComposer.X(-1797828187);
                restartComposer.R();
            } else {
                restartComposer.X(-1797828186);
                // dirty >> 9 & 0x70 moves the onContentBlockClick slot (bits 13-15) to bits 4-6,
                // the slot of ContentBlockComposable's second parameter. The string
                // "Notifications_ContentBlock" is applied to r.M0 through v6.a.
                ContentBlockComposableKt.ContentBlockComposable(contentBlock, onContentBlockClick,
                        v6.a(r.M0, "Notifications_ContentBlock"), null, restartComposer,
                        ContentBlockUiModel.DEFAULT_FLAGS | 0x180 | dirty >> 9 & 0x70, 8);
                Unit contentBlockResult = Unit.INSTANCE;
                restartComposer.R();
            }
            r.a companion = r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The inner column is padded by the theme's content spacing, then given a4.x with
            // h.g(480f). Its alignment comes from alignment.k(), while the outer column uses g().
            r innerModifier = a4.x(e3.m(companion, saltTheme.getSpacing(restartComposer, 6).getContentSpacing()), 0.0F,
                    androidx.compose.ui.unit.h.g(480.0F), 1, null);
            z0 innerMeasurePolicy = g0.a(arrangement.k(), alignment.k(), restartComposer, 0);
            int innerHash = Long.hashCode(m.b(restartComposer, 0));
            f0 innerLocals = restartComposer.t();
            r innerMaterialized = androidx.compose.ui.m.h(restartComposer, innerModifier);
            Function0 innerFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(innerFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r innerUpdater = b6.c(restartComposer);
            b6.g(innerUpdater, innerMeasurePolicy, node.m());
            b6.g(innerUpdater, innerLocals, node.o());
            b6.g(innerUpdater, innerHash, node.l());
            b6.f(innerUpdater, node.j());
            b6.g(innerUpdater, innerMaterialized, node.n());
            // The title gets a top padding of 35, a mergeDescendantsIf wrapper and the theme title
            // style. dirty & 0xe forwards the title's own slot as slot 0.
            sd.h(title, ModifierExtensions.mergeDescendantsIf$default(e3.q(companion, 0.0F,
                    androidx.compose.ui.unit.h.g(35.0F), 0.0F, 0.0F, 13, null), false, 1, null), 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    saltTheme.getTypography(restartComposer, 6).getTitle(), restartComposer, dirty & 0xe, 0, 131068);
            // dirty >> 3 & 0xe moves the description slot (bits 4-6) down to bits 1-3. Content
            // spacing is applied above and below.
            sd.h(description, e3.q(companion, 0.0F, saltTheme.getSpacing(restartComposer, 6).getContentSpacing(), 0.0F,
                    saltTheme.getSpacing(restartComposer, 6).getContentSpacing(), 5, null), 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    saltTheme.getTypography(restartComposer, 6).getBody(), restartComposer, dirty >> 3 & 0xe, 0,
                    131068);
            // Three fixed rows come from ResourceIds and DrawableIds, each with a null modifier
            // and defaults 4, so each falls back to r.M0. The two dividers sit only between rows,
            // not after the last one.
            RowNotificationSettings(ResourceIds.firstNotificationRowLabel, DrawableIds.firstNotificationRowIcon, null,
                    restartComposer, 0, 4);
            SaltDividerKt.SaltDivider(null, null, restartComposer, 0, 3);
            RowNotificationSettings(ResourceIds.secondNotificationRowLabel, DrawableIds.secondNotificationRowIcon, null,
                    restartComposer, 0, 4);
            SaltDividerKt.SaltDivider(null, null, restartComposer, 0, 3);
            RowNotificationSettings(ResourceIds.thirdNotificationRowLabel, DrawableIds.thirdNotificationRowIcon, null,
                    restartComposer, 0, 4);
            String buttonLabel = h.c(ResourceIds.pushNotificationsButtonLabel, restartComposer, 0);
            // dirty >> 6 & 0x70 moves the onButtonClick slot (bits 10-12) to bits 4-6, matching
            // SaltButton's second parameter. a4.h and a top padding of 30 shape the button.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary,
                    onButtonClick,
                    e3.q(a4.h(companion, 0.0F, 1, null), 0.0F, androidx.compose.ui.unit.h.g(30.0F), 0.0F, 0.0F, 13,
                            null),
                    buttonLabel,
                    null, null, null, false, false, null, null, restartComposer, dirty >> 6 & 0x70 | 0x186, 0, 2032);
            // There is one x() for each of the two nodes opened above, inner column first and then
            // outer, matching the two J() calls.
            restartComposer.x();
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // No restart lambda is registered when l() returns null. capturedModifier holds
        // actualModifier as resolved on this pass.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r capturedModifier = actualModifier;
            scope.a((scopeComposer, scopeChanged) -> restartManageNotificationsList(title, description, contentBlock,
                    onButtonClick, onContentBlockClick, capturedModifier, changed, defaults, scopeComposer,
                    scopeChanged));
        }
    }

    /**
     * Slots here are notificationsEnabled 0x6 (checked with a), contentBlock 0x30 (bit 0x40 picks
     * G over W), onButtonClick 0x180, onContentBlockClick 0xc00 and modifier 0x6000. Bit 0x10 of
     * defaults marks modifier as defaulted.
     */
    public static final void ManagePushNotificationsScreen(boolean notificationsEnabled,
            ContentBlockUiModel contentBlock, Function0 onButtonClick, Function0 onContentBlockClick, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-2030828406);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(notificationsEnabled) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(contentBlock) : restartComposer.G(contentBlock))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onButtonClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onContentBlockClick) ? 2048 : 1024;
        }
        int modifierDefaulted = defaults & 0x10;
        r actualModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // 9362 = 2+16+128+1024+8192, which means all five slots read 2 and bit 0 is clear.
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefaulted != 0) {
                actualModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2030828406, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ManagePushNotificationsScreen (ManagePushNotificationsScreen.kt:45)");
            }
            // tc.b receives a4.f applied to the modifier, plus the theme background color. The
            // content is a lambda wrapped by p.d that forwards only the four data arguments, so
            // modifier never reaches the list.
            tc.b(a4.f(actualModifier, 0.0F, 1, null), null,
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getBackground(), 0L, 0.0F, 0.0F,
                    null,
                    p.d(-741174897, true,
                            (Function2<androidx.compose.runtime.r, Integer, Unit>) (contentComposer,
                                    contentChanged) -> managePushNotificationsScreenContent(notificationsEnabled,
                                            contentBlock, onButtonClick, onContentBlockClick, contentComposer,
                                            contentChanged),
                            restartComposer, 54),
                    restartComposer, 12582912, 122);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            r capturedModifier = actualModifier;
            scope.a((scopeComposer, scopeChanged) -> restartManagePushNotificationsScreen(notificationsEnabled,
                    contentBlock, onButtonClick, onContentBlockClick, capturedModifier, changed, defaults,
                    scopeComposer, scopeChanged));
        }
    }

    /**
     * Draws one row with an icon followed by a label. Slots are labelRes 0x6 and iconRes 0x30
     * (both checked with c) and modifier 0x180; bit 4 of defaults marks modifier as defaulted.
     */
    public static final void RowNotificationSettings(int labelRes, int iconRes, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-386705190);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(labelRes) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(iconRes) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        r actualModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // 146 = 2+16+128, which means labelRes, iconRes and modifier all read 2 and bit 0 is
        // clear.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefaulted != 0) {
                actualModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-386705190, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.RowNotificationSettings (ManagePushNotificationsScreen.kt:140)");
            }
            // e3.n pads the row by 20 and 20. The row node is then built with t3.b as its measure
            // policy, in the same steps as the columns.
            r paddedModifier = e3.n(actualModifier, androidx.compose.ui.unit.h.g(20.0F),
                    androidx.compose.ui.unit.h.g(20.0F));
            z0 rowMeasurePolicy = t3.b(k.a.j(), androidx.compose.ui.c.a_5.l(), restartComposer, 0);
            int rowHash = Long.hashCode(m.b(restartComposer, 0));
            f0 rowLocals = restartComposer.t();
            r rowMaterialized = androidx.compose.ui.m.h(restartComposer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            x3 rowScope = x3.a_5;
            // dirty >> 3 & 0xe passes the iconRes slot as slot 0 of d.c. The icon is drawn through
            // n6.d at 25 by 25, with null as its second argument.
            androidx.compose.ui.graphics.painter.d icon = androidx.compose.ui.res.d.c(iconRes, restartComposer,
                    dirty >> 3 & 0xe);
            r.a companion = r.M0;
            n6.d(icon, null, a4.s(companion, androidx.compose.ui.unit.h.g(25.0F), androidx.compose.ui.unit.h.g(25.0F)),
                    0L, restartComposer, androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 8);
            // The label is padded at the start by DimenIds.notificationRowTextStartPadding and
            // uses the theme label style. Unlike the title and description, sd.h receives 0 flags
            // here.
            String label = h.c(labelRes, restartComposer, dirty & 0xe);
            j4 labelStyle = SaltTheme.INSTANCE.getTypography(restartComposer, 6).getLabel();
            sd.h(label, e3.q(companion, e.b(DimenIds.notificationRowTextStartPadding, restartComposer, 0), 0.0F, 0.0F,
                    0.0F, 14, null), 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, restartComposer, 0, 0,
                    131068);
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // Registers the row's restart lambda only when l() returns non-null, capturing the
        // resolved modifier.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r capturedModifier = actualModifier;
            scope.a((scopeComposer, scopeChanged) -> restartRowNotificationSettings(labelRes, iconRes,
                    capturedModifier, changed, defaults, scopeComposer, scopeChanged));
        }
    }
}
