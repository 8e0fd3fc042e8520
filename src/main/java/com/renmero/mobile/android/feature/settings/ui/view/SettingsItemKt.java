/*
 * Settings screen rows, written as composable functions. TopTabItem and SettingItem each read
 * their item into a title, an arrow flag, a setting id string and one icon source. They cache a
 * click lambda that sends an event to onEvent and pass the drawing on to SettingsItem.
 * SettingsItem lays out a clickable row with an optional leading icon, the title and an optional
 * trailing arrow, then a divider. Every composable builds a dirty bitmask from its changed
 * argument, skips its body when the mask shows nothing to redo, and registers a restart lambda
 * that calls the matching restart helper.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.i;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import coil3.compose.AsyncImagePainter;
import coil3.compose.w;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingItemClicked;
import com.renmero.mobile.android.feature.settings.ui.SettingsEvent;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static functions; being abstract, it cannot be instantiated directly.
 */
public abstract class SettingsItemKt {

    /**
     * Row for a top-tab dialog item: the icon comes only from the item's URL, and a click emits
     * TopTabItemClicked carrying the whole item.
     */
    public static final void TopTabItem(final DialogItem.DialogItemEvent.DialogItemEventFirst settingsListItem, final Function1 onEvent, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(-659837739);
        if ((changed & 6) == 0) {
            // When the caller's bits 2 and 4 are both clear, the item is checked here; bit 8 of
            // changed picks which of the two checks runs. A true result sets 4 (changed),
            // otherwise 2 (unchanged).
            dirty = (((changed & 8) == 0 ? startedComposer.W(settingsListItem) : startedComposer.G(settingsListItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.G(onEvent) ? 32 : 16;
        }
        // Mask 19 is bits 1, 2 and 16. Example: changed = 0, both checks false gives dirty = 2 |
        // 16 = 18, so 18 & 19 == 18 and the else branch runs; any changed parameter or bit 0
        // breaks the equality.
        if (startedComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-659837739, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.view.TopTabItem (SettingsItem.kt:112)");
            }
            String iconUrl = settingsListItem.getIconUrl();
            String title = settingsListItem.getTitle();
            boolean hasArrow = settingsListItem.getHasArrow();
            String settingId = settingsListItem.getSettingId();
            // The lambda must be rebuilt when onEvent's bits read 32 or the item's read 4, or when
            // bit 8 is set and the extra item check returns true. The lambda captures both, so a
            // stale one would send events to the old callback or item.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && startedComposer.G(settingsListItem)));
            Object rememberedClick = startedComposer.E();
            // A new lambda is built and stored only when invalid or when the cached slot still
            // holds the sentinel from r.a_5.a(); otherwise the stored one is reused across
            // recompositions.
            if (invalid || rememberedClick == r.a_5.a()) {
                rememberedClick = (Function0) () -> onTopTabItemClick(onEvent, settingsListItem);
                startedComposer.v(rememberedClick);
            }
            // defaults = 16 marks iconResId as defaulted, so SettingsItem replaces the null passed
            // here with null and relies on iconUrl alone.
            SettingsItem(title, hasArrow, (Function0) rememberedClick, settingId, null, iconUrl, startedComposer, 0, 16);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            // The restart lambda keeps the original changed value, not dirty, so a restart redoes
            // the parameter checks.
            scope.a((restartComposer, force) -> restartTopTabItem(settingsListItem, onEvent, changed, restartComposer, force));
        }
    }

    public static Unit restartTopTabItem(DialogItem.DialogItemEvent.DialogItemEventFirst settingsListItem, Function1 onEvent, int changed, r composer, int force) {
        // Bit 0 is forced on for restarts, which keeps the skip test in the body from passing on
        // that basis alone.
        TopTabItem(settingsListItem, onEvent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the item in a TopTabItemClicked event and passes it to onEvent; returns Unit so it
     * fits Function0.
     */
    public static final Unit onTopTabItemClick(Function1 onEvent, DialogItem.DialogItemEvent.DialogItemEventFirst dialogItemEventFirst) {
        onEvent.invoke(new SettingsEvent.TopTabItemClicked(dialogItemEventFirst));
        return Unit.INSTANCE;
    }

    /**
     * Row for a regular setting: the title comes from a string resource with format arguments, the
     * icon comes only from iconResId, and a click emits SettingItemClicked.
     */
    public static final void SettingItem(final SettingsListItem.SettingItem settingsListItem, final Function1 onEvent, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(-1559936597);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(settingsListItem) : startedComposer.G(settingsListItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.G(onEvent) ? 32 : 16;
        }
        if (startedComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1559936597, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.view.SettingItem (SettingsItem.kt:97)");
            }
            Integer iconResId = settingsListItem.getIconResId();
            int titleResId = settingsListItem.getTitleResId();
            // getArgs() is treated as a Collection and copied into an Object array; an empty
            // collection gives an empty array, and Arrays.copyOf hands the varargs call its own
            // copy.
            Object[] formatArgs = ((Collection) settingsListItem.getArgs()).toArray(new Object[0]);
            String title = androidx.compose.ui.res.h.d(titleResId, Arrays.copyOf(formatArgs, formatArgs.length), startedComposer, 0);
            boolean hasArrow = settingsListItem.getHasArrow();
            // The string form of the setting id, taken from getTitle(), is used only for tagging;
            // the click handler below sends the full setting id object.
            String settingId = settingsListItem.getSettingId().getTitle();
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && startedComposer.G(settingsListItem)));
            Object rememberedClick = startedComposer.E();
            if (invalid || rememberedClick == r.a_5.a()) {
                rememberedClick = (Function0) () -> onSettingItemClick(onEvent, settingsListItem);
                startedComposer.v(rememberedClick);
            }
            // defaults = 32 marks iconUrl as defaulted, so only the resource id can supply an
            // icon.
            SettingsItem(title, hasArrow, (Function0) rememberedClick, settingId, iconResId, null, startedComposer, 0, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a((restartComposer, force) -> restartSettingItem(settingsListItem, onEvent, changed, restartComposer, force));
        }
    }

    public static Unit restartSettingItem(SettingsListItem.SettingItem settingsListItem, Function1 onEvent, int changed, r composer, int force) {
        SettingItem(settingsListItem, onEvent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit onSettingItemClick(Function1 onEvent, SettingsListItem.SettingItem settingItem) {
        // Sends SettingItemClicked built from the item's setting id, not from its title text.
        onEvent.invoke(new SettingItemClicked(settingItem.getSettingId()));
        return Unit.INSTANCE;
    }

    public static final void SettingsSpacer(r composer, final int changed) {
        r startedComposer = composer.h(136554937);
        // With no parameters of its own, the skip test uses only whether changed is nonzero and
        // its bit 0.
        if (startedComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(136554937, changed, -1, "com.renmero.mobile.android.feature.settings.ui.view.SettingsSpacer (SettingsItem.kt:124)");
            }
            // The single child gets a modifier built from the theme's regular spacing and no other
            // inputs.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getRegular()), startedComposer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a((restartComposer, force) -> restartSettingsSpacer(changed, restartComposer, force));
        }
    }

    public static Unit restartSettingsSpacer(int changed, r composer, int force) {
        SettingsSpacer(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shared row renderer; defaults bit 16 defaults iconResId and bit 32 defaults iconUrl, both to
     * null.
     */
    public static final void SettingsItem(final String title, final boolean hasArrow, final Function0 onClick, final String settingId, final Integer iconResId, final String iconUrl, r composer, final int changed, final int defaults) {
        int dirty;
        r startedComposer = composer.h(-1977258904);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.a(hasArrow) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.G(onClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.W(settingId) ? 2048 : 1024;
        }
        // A defaulted iconResId gets both of its bits (8192 | 16384 = 24576), which is never equal
        // to the unchanged pattern alone.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.W(iconResId) ? 16384 : 8192;
        }
        // Same rule for iconUrl: 65536 | 131072 = 196608.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startedComposer.W(iconUrl) ? 131072 : 65536;
        }
        Integer resolvedIconResId;
        String resolvedIconUrl = iconUrl;
        // 74899 is bit 1 plus each parameter's unchanged bit (2, 16, 128, 1024, 8192, 65536); the
        // body is skipped only when all six are unchanged and bit 0 is clear. A defaulted icon
        // parameter, with both bits set, never matches.
        if (startedComposer.r((74899 & dirty) != 74898, dirty & 1)) {
            resolvedIconResId = iconResId;
            // Defaults are applied inside the body only, so a skipped pass never replaces caller
            // values.
            if ((defaults & 16) != 0) {
                resolvedIconResId = null;
            }
            if ((defaults & 32) != 0) {
                resolvedIconUrl = null;
            }
            if (t.j()) {
                t.m(-1977258904, dirty, -1, "com.renmero.mobile.android.feature.settings.ui.view.SettingsItem (SettingsItem.kt:44)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            // The row modifier carries onClick and a tag from
            // SettingsTagFactory.optionTag(settingId), so the whole row is the click target and
            // can be found by that tag.
            androidx.compose.ui.r rowModifier = v6.a(e3.o(androidx.compose.foundation.g0.o(j.d(a4.i(a4.h(modifier, 0.0f, 1, null), androidx.compose.ui.unit.h.g(48)), SaltTheme.INSTANCE.getColors(startedComposer, 6).getBackground(), null, 2, null), false, null, null, null, onClick, 15, null), SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getRegular(), 0.0f, 2, null), SettingsTagFactory.INSTANCE.optionTag(settingId));
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, startedComposer, 48);
            int compositeKeyHash = Long.hashCode(m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(startedComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (startedComposer.k() == null) {
                m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(constructor);
            } else {
                startedComposer.u();
            }
            r updater = b6.c(startedComposer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // Leading icon comes from a drawable resource or, failing that, a remote URL.
            d painter;
            // A resource id takes precedence; when both are given, the URL is ignored.
            if (resolvedIconResId != null) {
                startedComposer.X(-45131546);
                // Shifting by 12 moves iconResId's dirty bits (8192/16384) down to 2/4, the
                // first-parameter slot of the callee.
                painter = androidx.compose.ui.res.d.c(resolvedIconResId, startedComposer, (dirty >> 12) & 14);
                startedComposer.R();
            } else if (resolvedIconUrl != null && resolvedIconUrl.length() != 0) {
                startedComposer.X(-45129394);
                // Reached only for a non-null, non-empty URL; the shift by 15 moves iconUrl's bits
                // (65536/131072) to 2/4 in the same way.
                AsyncImagePainter asyncPainter = w.a(resolvedIconUrl, null, null, null, 0, startedComposer, (dirty >> 15) & 14, 30);
                startedComposer.R();
                painter = d.of(asyncPainter);
            } else {
                // Each branch, even an empty one, opens and closes with its own constant key; keep
                // these pairs balanced and their keys distinct when editing.
                startedComposer.X(-1398957583);
                startedComposer.R();
                painter = null;
            }
            // With no painter the icon and its trailing gap are both left out, so the title starts
            // at the row's padding.
            if (painter != null) {
                startedComposer.X(-1398905905);
                s1.c(painter, null, a4.q(modifier, androidx.compose.ui.unit.h.g(20)), null, null, 0.0f, null, startedComposer, d.g_3 | 432, 120);
                d4.a(a4.v(modifier, SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getRegular()), startedComposer, 0);
                startedComposer.R();
            } else {
                startedComposer.X(-1398653162);
                startedComposer.R();
            }
            j4 textStyle = SaltTheme.INSTANCE.getTypography(startedComposer, 6).getBody();
            int overflow = v.a.b();
            // Passes dirty & 14, the title's own bits, as the first-parameter mask; overflow comes
            // from v.a.b() and 1 is passed among the trailing arguments.
            sd.h(title, androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0f, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, startedComposer, dirty & 14, 24960, 110588);
            // The arrow gets its own spacer and a tag from SettingsTagFactory.arrowTag(settingId),
            // separate from the row's tag.
            if (hasArrow) {
                startedComposer.X(-1398397753);
                d4.a(a4.v(modifier, SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getRegular()), startedComposer, 0);
                s1.d(i.b(androidx.compose.ui.graphics.vector.e.k, DrawableIds.arrowRight, startedComposer, 6), null, v6.a(a4.q(e3.q(modifier, 0.0f, 0.0f, SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getSmall(), 0.0f, 11, null), SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getRegular()), SettingsTagFactory.INSTANCE.arrowTag(settingId)), null, null, 0.0f, null, startedComposer, 48, 120);
                startedComposer.R();
            } else {
                startedComposer.X(-1397952810);
                startedComposer.R();
            }
            startedComposer.x();
            // The divider is emitted after the row's content call sequence ends, so it sits
            // beneath the row rather than inside it.
            SaltDividerKt.SaltDivider(null, null, startedComposer, 0, 3);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
            // When skipped, the icon id is carried through unchanged so the restart lambda below
            // gets a defined value.
            resolvedIconResId = iconResId;
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            // The restart captures the values after defaults are applied; defaults is still passed
            // along, so a restart applies the same null defaults again.
            final Integer restartIconResId = resolvedIconResId;
            final String restartIconUrl = resolvedIconUrl;
            scope.a((restartComposer, force) -> restartSettingsItem(title, hasArrow, onClick, settingId, restartIconResId, restartIconUrl, changed, defaults, restartComposer, force));
        }
    }

    public static Unit restartSettingsItem(String title, boolean hasArrow, Function0 onClick, String settingId, Integer iconResId, String iconUrl, int changed, int defaults, r composer, int force) {
        // Same restart pattern as the others: the original changed value with bit 0 set, plus the
        // unchanged defaults mask.
        SettingsItem(title, hasArrow, onClick, settingId, iconResId, iconUrl, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
