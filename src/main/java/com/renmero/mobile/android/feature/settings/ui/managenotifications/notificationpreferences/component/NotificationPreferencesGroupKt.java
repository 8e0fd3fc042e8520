/*
 * Renders one preference group: an optional title-and-subtitle header, then a SaltCheckboxList
 * with one checkbox per preference, inside a layout node spaced by the theme's item spacing. Each
 * preference becomes a SaltCheckboxListItem. Its toggle callback sends the item's id and new state
 * to onCheckedChange through onCheckboxChanged, and that callback is rebuilt only when the invalid
 * test or the composer's stored value calls for it. A dirty bitmask chooses between drawing and
 * the N() branch, and a restart lambda re-enters through restartNotificationPreferencesGroup.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.NotificationPreferencesTags;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxList;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxListItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class NotificationPreferencesGroupKt {

    /**
     * Passes the untouched changed and defaults back in, with bit 0 of changed set before w3.a.
     */
    public static Unit restartNotificationPreferencesGroup(
            r modifier,
            NotificationPreferencesSection.Group group,
            Function2<? super String, ? super Boolean, Unit> onCheckedChange,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        NotificationPreferencesGroup(modifier, group, onCheckedChange, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
    
    public static final void NotificationPreferencesGroup(
            r modifier,
            final NotificationPreferencesSection.Group group,
            final Function2<? super String, ? super Boolean, Unit> onCheckedChange,
            androidx.compose.runtime.r composer,
            int changed,
            int defaults
    ) {
        int dirty;
        // Both required arguments go through getClass, so a null throws NullPointerException
        // before any composer call.
        group.getClass();
        onCheckedChange.getClass();
        androidx.compose.runtime.r groupComposer = composer.h(1108441406);
        // Only the modifier can be defaulted, through bit 0 of defaults. group and onCheckedChange
        // always take the G comparison unless the caller has already filled their slot.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (groupComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The slot value is 32 when G returns true for the group and 16 otherwise. For
            // onCheckedChange, 256 and 128 play the same roles.
            dirty |= groupComposer.G(group) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= groupComposer.G(onCheckedChange) ? 256 : 128;
        }
        r currentModifier = modifier;
        // 147 = 128 + 16 + 2 + 1. The N() branch runs only when those bits read 146, that is, all
        // three slots hold their false-comparison value and bit 0 is clear.
        if (groupComposer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(
                        1108441406, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesGroup (NotificationPreferencesGroup.kt:22)"
                );
            }
            z0 measurePolicy = g0.a(
                    androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(groupComposer, 6).getItemSpacing()),
                    c.a_5.k(),
                    groupComposer,
                    0
            );
            int compositeKeyHash = Long.hashCode(m.b(groupComposer, 0));
            f0 localMap = groupComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(groupComposer, currentModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (groupComposer.k() == null) {
                m.d();
            }
            groupComposer.J();
            if (groupComposer.f()) {
                groupComposer.M(constructor);
            } else {
                groupComposer.u();
            }
            androidx.compose.runtime.r nodeComposer = b6.c(groupComposer);
            b6.g(nodeComposer, measurePolicy, nodeFactory.m());
            b6.g(nodeComposer, localMap, nodeFactory.o());
            b6.g(nodeComposer, compositeKeyHash, nodeFactory.l());
            b6.f(nodeComposer, nodeFactory.j());
            b6.g(nodeComposer, materializedModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // Each branch calls X with its own key and then R, so the calls pair up whether or not
            // the header shows.
            if (group.isHeaderVisible()) {
                groupComposer.X(-1370036826);
                NotificationPreferencesGroupTitleWithHeaderKt.NotificationPreferencesGroupTitleWithHeader(
                        null,
                        group.getTitle(),
                        group.getSubtitle(),
                        groupComposer,
                        0,
                        1
                );
                groupComposer.R();
            } else {
                groupComposer.X(-1369894598);
                groupComposer.R();
            }
            // The checkbox list gets a modifier built from r.M0 rather than currentModifier; the
            // caller's modifier applies only to the enclosing node.
            r fullWidthModifier = a4.h(r.M0, 0.0f, 1, null);
            String title = group.getTitle();
            // A group without a title gives the list an empty title string, while a visible header
            // still receives the raw null title.
            if (title == null) {
                title = "";
            }
            groupComposer.X(371457120);
            Iterable<NotificationPreferencesSection.Preference> items = group.getItems();
            // collectionSizeOrDefault uses the item count when items is a Collection and 10
            // otherwise; it only sets the list's starting capacity.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (final NotificationPreferencesSection.Preference item : items) {
                // checked passes straight through, but enabled is inverted into the fourth
                // constructor argument, so a disabled preference gives true there.
                boolean checked = item.isChecked();
                boolean enabled = item.isEnabled();
                // A null label becomes an empty string, while the description is passed on even
                // when null.
                String label = item.getLabel();
                if (label == null) {
                    label = "";
                }
                String description = item.getDescription();
                // Each checkbox gets the tag checkbox_<id>; for example, id abc gives
                // checkbox_abc.
                r testTagModifier = v6.a(r.M0, NotificationPreferencesTags.INSTANCE.checkboxTag(item.getId()));
                
                // invalid is true when onCheckedChange's slot (mask 896) holds 256, the value set
                // when G returned true for it, or when G returns true for this item. Using |
                // rather than || makes G(item) run on every iteration.
                boolean invalid = ((dirty & 896) == 256) | groupComposer.G(item);
                Object onItemChecked = groupComposer.E();
                // The callback from E is reused unless invalid is set or E gave the r.a_5.a()
                // marker. In that case a new lambda is built and stored with v.
                if (invalid || onItemChecked == androidx.compose.runtime.r.a_5.a()) {
                    onItemChecked = (Function1<? super Boolean, Unit>) (Boolean isChecked) ->
                            onCheckboxChanged(onCheckedChange, item, isChecked);
                    groupComposer.v(onItemChecked);
                }
                // The null and two false arguments are the item's plain values (no defaults).
                arrayList.add(
                        new SaltCheckboxListItem(
                                checked,
                                label,
                                (Function1<? super Boolean, Unit>) onItemChecked,
                                !enabled,
                                description,
                                null,
                                false,
                                false,
                                testTagModifier
                        )
                );
            }
            
            groupComposer.R();
            // Flags 48 fill the second argument's slot, which holds fullWidthModifier, and
            // defaults 0 means every argument is supplied.
            SaltCheckboxList.SaltCheckboxList(arrayList, fullWidthModifier, title, groupComposer, 48, 0);
            groupComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            groupComposer.N();
        }
        s4 scope = groupComposer.l();
        if (scope != null) {
            // The lambda keeps the resolved modifier, which is r.M0 when the modifier was
            // defaulted.
            r capturedModifier = currentModifier;
            scope.a(
                    (nextComposer, force) -> restartNotificationPreferencesGroup(
                            capturedModifier,
                            group,
                            onCheckedChange,
                            changed,
                            defaults,
                            nextComposer,
                            force
                    )
            );
        }
    }
    
    /**
     * Each toggle calls onCheckedChange with the item's id and the new checked value; for example,
     * ticking box abc gives (abc, true).
     */
    public static final Unit onCheckboxChanged(
            Function2<? super String, ? super Boolean, Unit> function2,
            NotificationPreferencesSection.Preference item,
            boolean checked
    ) {
        function2.invoke(item.getId(), checked);
        return Unit.INSTANCE;
    }
}
