/*
 * Renders one notification-preferences group inside a full-width SaltBox: an optional header with
 * the title and an optional badge, an optional HTML subtitle through SettingsHtmlText, and a
 * SaltCheckboxList built from the group's preferences. Each checkbox is tagged through
 * CheckboxTestTags using the preference id, and toggling it passes that id and the new checked
 * value to the caller's two-argument handler. The outer function builds the same kind of dirty
 * bitmask as the confirm button and registers a restart lambda; the box content lives in its own
 * static method.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.feature.settings.ui.component.SettingsHtmlTextKt;
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.CheckboxTestTags;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SectionGroupCardKt {

    /**
     * In dirty, the group takes the low slot (4 or 2) and the handler the next slot (32 or 16); a
     * slot the caller already filled in changed is kept as is.
     */
    public static final void MarketingPreferencesOnboardingSectionGroupCard(NotificationPreferencesSection.Group preferencesSection, Function2 onItemCheckedChange, r composer, int changed) {
        r restartComposer = composer.h(1999484096);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(preferencesSection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onItemCheckedChange) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal 18, for example 2 from the group
        // plus 16 from the handler with bit 0 clear.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1999484096, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component.MarketingPreferencesOnboardingSectionGroupCard (MarketingPreferencesOnboardingSectionGroupCard.kt:30)");
            }
            // The box content is the lambda$3$lambda$2 method below, which captures the group and
            // the handler; the SaltBox itself spans the full width.
            SaltBoxKt.SaltBox(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), false,
                    false, null,
                    p.d(-479880527, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> MarketingPreferencesOnboardingSectionGroupCard$lambda$3$lambda$2(preferencesSection, onItemCheckedChange, (y) boxScope, (r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, 24582, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            updateScope.a((restart, flags) -> MarketingPreferencesOnboardingSectionGroupCard$lambda$5(preferencesSection, onItemCheckedChange, changed, restart, flags));
        }
    }

    /**
     * Content body: it tests changed against 0x11 and 16, not 0x13 and 18 as the outer function
     * does, so only its own low bits decide whether this body runs.
     */
    public static Unit MarketingPreferencesOnboardingSectionGroupCard$lambda$3$lambda$2(NotificationPreferencesSection.Group preferencesSection, Function2 onItemCheckedChange, y boxScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-479880527, changed, -1,
                        "com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component.MarketingPreferencesOnboardingSectionGroupCard.<anonymous> (MarketingPreferencesOnboardingSectionGroupCard.kt:31)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Children are separated by the theme's spacing4x value.
            androidx.compose.foundation.layout.k.f verticalArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getSpacing4x());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            c.a alignment = c.a_5;
            // Column holding the header row, the description and the checkbox list
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 currentCompositionLocalMap = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, currentCompositionLocalMap, node.o());
            b6.g(columnUpdater, compositeKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            // The header exists when the title, the badge or both are non-null. A group with no
            // title but a badge still gets a header, with an empty title text and the badge.
            if (preferencesSection.getTitle() == null && preferencesSection.getBadge() == null) {
                composer.X(-1682753977);
                composer.R();
            } else {
                composer.X(-1683380549);
                // Header row with the title and an optional badge
                androidx.compose.ui.r rowModifier = a4.h(modifier, 0.0F, 1, null);
                c.c_2 verticalAlignment = alignment.l();
                z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, composer, 48);
                int compositeKeyHash2 = Long.hashCode(m.b(composer, 0));
                f0 currentCompositionLocalMap2 = composer.t();
                androidx.compose.ui.r rowMaterializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
                Function0 constructor2 = node.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(constructor2);
                } else {
                    composer.u();
                }
                r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowPolicy, node.m());
                b6.g(rowUpdater, currentCompositionLocalMap2, node.o());
                b6.g(rowUpdater, compositeKeyHash2, node.l());
                b6.f(rowUpdater, node.j());
                b6.g(rowUpdater, rowMaterializedModifier, node.n());
                x3 rowScope = x3.a_5;
                String title = preferencesSection.getTitle();
                // A null title becomes an empty string, so a badge-only header still has its text
                // element.
                String titleText = title == null ? "" : title;
                // The title is drawn in the theme's heading typography.
                j4 titleStyle = saltTheme.getTypography(composer, 6).getHeading();
                sd.h(titleText, androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F, false, 2, null), 0L, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
                NotificationPreferencesSection.Badge badge = preferencesSection.getBadge();
                // Without a badge nothing follows the title. With one, an element sized by
                // spacing4x is placed first, then a SaltBadge showing the badge's label and style.
                if (badge == null) {
                    composer.X(-1637938774);
                    composer.R();
                } else {
                    composer.X(-1637938773);
                    d4.a(a4.v(modifier, saltTheme.getSpacing(composer, 6).getSpacing4x()), composer, 0);
                    SaltBadge.SaltBadge(badge.getLabel(), badge.getStyle(), null, null, false, composer, 0, 28);
                    Unit unit = Unit.INSTANCE;
                    composer.R();
                }
                composer.x();
                composer.R();
            }
            // A null subtitle adds nothing; otherwise the text goes to SettingsHtmlText as its
            // second argument.
            String description = preferencesSection.getSubtitle();
            if (description == null) {
                composer.X(-1682721955);
                composer.R();
            } else {
                composer.X(-1682721954);
                SettingsHtmlTextKt.SettingsHtmlText(null, description, composer, 0, 1);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            // With no items, neither the list nor its title is emitted.
            if (!preferencesSection.getItems().isEmpty()) {
                composer.X(-1682565714);
                String listTitle = preferencesSection.getTitle();
                // The list title is the group title again, empty when null, so a titled group
                // shows its title both in the header and on the list.
                String listTitleText = listTitle == null ? "" : listTitle;
                androidx.compose.ui.r listModifier = a4.h(modifier, 0.0F, 1, null);
                composer.X(1469749533);
                Iterable<NotificationPreferencesSection.Preference> items = preferencesSection.getItems();
                // Pre-sized to the item count when items is a collection, otherwise to 10.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (NotificationPreferencesSection.Preference item : items) {
                    boolean checked = item.isChecked();
                    boolean enabled = item.isEnabled();
                    String label = item.getLabel();
                    // A null label is shown as an empty string; a null description is passed
                    // through unchanged.
                    String labelText = label == null ? "" : label;
                    String itemDescription = item.getDescription();
                    // The tag uses the preference id: id "sms" gives
                    // marketing_preferences_onboarding_checkbox_sms.
                    androidx.compose.ui.r itemModifier = v6.a(androidx.compose.ui.r.M0, CheckboxTestTags.INSTANCE.checkboxTestTag(item.getId()));
                    // Reuse the remembered callback unless the handler or the item changed
                    boolean invalid = composer.W(onItemCheckedChange) | composer.G(item);
                    Object remembered = composer.E();
                    // A new callback is also built when the stored slot holds the sentinel
                    // returned by r.a_5.a(), which covers the first pass.
                    if (invalid || remembered == r.a_5.a()) {
                        // The new callback is stored back so later passes can reuse it while the
                        // handler and item stay the same.
                        remembered = (Function1) value -> MarketingPreferencesOnboardingSectionGroupCard$lambda$3$lambda$2$lambda$1$lambda$0(onItemCheckedChange, item, (Boolean) value);
                        composer.v(remembered);
                    }
                    Function1 onCheckedChange = (Function1) remembered;
                    // enabled is inverted on the way in, so the item's fourth argument is true for
                    // disabled preferences.
                    list.add(new SaltCheckboxListItem(checked, labelText, onCheckedChange, !enabled, itemDescription, null, false, false, itemModifier));
                }
                composer.R();
                // The list is rebuilt on each run of this body and handed over whole, together
                // with the full-width modifier and the list title.
                SaltCheckboxList.SaltCheckboxList(list, listModifier, listTitleText, composer, 48, 0);
                composer.R();
            } else {
                composer.X(-1681732217);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Unit is returned whether or not the body ran.
        return Unit.INSTANCE;
    }

    /**
     * Adapter for each checkbox: it sends the item's id and the new checked value to the caller's
     * handler, in that order.
     */
    public static final Unit MarketingPreferencesOnboardingSectionGroupCard$lambda$3$lambda$2$lambda$1$lambda$0(Function2 onItemCheckedChange, NotificationPreferencesSection.Preference item, boolean checked) {
        onItemCheckedChange.invoke(item.getId(), checked);
        return Unit.INSTANCE;
    }

    /**
     * Restart target: re-runs the card with the original group, handler and changed, with bit 0
     * set; the second int is ignored.
     */
    public static Unit MarketingPreferencesOnboardingSectionGroupCard$lambda$5(NotificationPreferencesSection.Group preferencesSection, Function2 onItemCheckedChange, int changed, r composer, int ignored) {
        MarketingPreferencesOnboardingSectionGroupCard(preferencesSection, onItemCheckedChange, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
