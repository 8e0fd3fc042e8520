/*
 * Renders, as Compose UI, a titled list of delivery locations under the title from
 * ResourceIds.undeliverableAddressesTitle. UndeliverableAddressesList draws the title and a
 * SaltBox. The box's content lambda calls UndeliverableAddressesContent, which emits a column
 * holding one UndeliverableAddressItem per DeliveryLocation. Each item shows the nickname above
 * the address and attaches a formatted description through applyAccessibilityLabel. Each Restart
 * method re-invokes its composable with the captured argument and the caller's original flags plus
 * bit 1. A Restart lambda is registered only when the composer returns a non-null scope.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class UndeliverableAddressesListKt {

    /**
     * Runs as the SaltBox content lambda, with changed coming from the box. scope.getClass()
     * throws on a null scope. When the check below passes, a column node is emitted and filled.
     * Otherwise the else branch calls composer.N() and no column is built.
     */
    public static Unit UndeliverableAddressesContent(List list, y scope, r composer, int changed) {
        scope.getClass();
        // (changed & 17) != 16 is false only when bit 16 is set and bit 1 is clear. For example,
        // changed 16 gives false, while 17 or 0 give true. changed & 1 is passed alongside as the
        // second argument.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-770109300, changed, -1, "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery.UndeliverableAddressesList.<anonymous> (UndeliverableAddressesList.kt:39)");
            }
            // The column's arrangement is built from the theme's 8x spacing token, which is read
            // again on every pass through this body.
            final androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacing8x());
            final androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            final z0 measurePolicy = g0.a(arrangement, c.a_5.k(), composer, 0);
            final int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            final f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            // If composer.k() returns null, m.d() is called before the node factory is touched.
            if (!(composer.k() != null)) {
                m.d();
            }
            composer.J();
            // composer.f() picks the branch: when it is true, the node factory goes to composer.M;
            // otherwise composer.u() is called.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // The measure policy, local map, key hash and modifier are written through updater,
            // each with the setter that node supplies for it. The modifier is materialized against
            // composer before this point.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            final k0 columnScope = k0.a_5;
            composer.X(-1067769669);
            // Items are emitted in list order. An empty list leaves the column with no children,
            // while the title drawn by the caller still shows.
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                DeliveryLocation deliveryLocation = (DeliveryLocation) iterator.next();
                // Each item sits between composer.I, which is given the item's address id, and
                // composer.U(), so the id travels with that item's own calls.
                composer.I(1124046223, deliveryLocation.getDeliveryLocationAddress().getAddressId());
                UndeliverableAddressItem(deliveryLocation, composer, DeliveryLocation.$stable);
                composer.U();
            }
            // composer.R() pairs with the composer.X call made before the loop, and composer.x()
            // follows once the column's children are done.
            composer.R();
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
     * addresses must be non-null, because getClass() throws otherwise. The composer passed in is
     * replaced by the one composer.h returns, and both the body and the restart lambda use that
     * one.
     */
    public static final void UndeliverableAddressesList(final List addresses, r composer, final int changed) {
        addresses.getClass();
        r listComposer = composer.h(-2016612387);
        int dirty;
        // When bits 6 of changed are clear, addresses is compared here with W or with G, chosen by
        // bit 8. dirty gets 4 if that call returns true and 2 otherwise. If the caller already set
        // those bits, dirty is just changed. Example: changed 0 and a true result give dirty 4.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? listComposer.W(addresses) : listComposer.G(addresses)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // dirty 4 gives 4 & 3 = 0, so the first argument is true. dirty 2 gives 2 & 3 = 2, which
        // makes it false and passes dirty & 1 = 0 alongside.
        if (listComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-2016612387, dirty, -1, "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery.UndeliverableAddressesList (UndeliverableAddressesList.kt:23)");
            }
            final String title = h.c(ResourceIds.undeliverableAddressesTitle, listComposer, 0);
            final SaltTheme theme = SaltTheme.INSTANCE;
            final j4 titleStyle = theme.getTypography(listComposer, 6).getPrimaryTextStyle();
            final androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            final SaltSpacing spacing = theme.getSpacing(listComposer, 6);
            final int spacingFlags = SaltSpacing.$stable;
            // Both side values of the title modifier are the theme's page margin. The other two
            // are the 4x and double spacing tokens. The box below reuses the page margin.
            final float startMargin = spacing.getPageMargins(listComposer, spacingFlags);
            final float endMargin = theme.getSpacing(listComposer, 6).getPageMargins(listComposer, spacingFlags);
            sd.h(title, e3.p(modifier, startMargin, theme.getSpacing(listComposer, 6).getSpacing4x(), endMargin, theme.getSpacing(listComposer, 6).getSpacingDouble()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, listComposer, 0, 0, 131068);
            // The box content forwards addresses to UndeliverableAddressesContent, casting the box
            // scope, composer and flags. Its key -770109300 is the same one that method passes to
            // t.m.
            SaltBoxKt.SaltBox(e3.o(a4.h(modifier, 0.0f, 1, null), theme.getSpacing(listComposer, 6).getPageMargins(listComposer, spacingFlags), 0.0f, 2, null), false, false, null, androidx.compose.runtime.internal.p.d(-770109300, true, (Function3) (boxScope, contentComposer, contentChanged) -> UndeliverableAddressesContent(
                    addresses,
                    (y) boxScope,
                    (r) contentComposer,
                    (Integer) contentChanged
            ), listComposer, 54), listComposer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            listComposer.N();
        }
        // This runs whether the body ran or was skipped. A non-null scope from composer.l() gets a
        // lambda that calls UndeliverableAddressesListRestart with the same addresses and the
        // original changed. A null result registers nothing.
        s4 scopeUpdater = listComposer.l();
        if (scopeUpdater != null) {
            scopeUpdater.a((restartComposer, restartChanged) -> UndeliverableAddressesListRestart(addresses, changed, restartComposer, (Integer) restartChanged));
        }
    }

    public static final void UndeliverableAddressItem(final DeliveryLocation address, r composer, final int changed) {
        int dirty;
        r itemComposer = composer.h(-381603551);
        // Same flag handling as the list: dirty becomes 4 or 2 from the address comparison, unless
        // the caller already set bits 6.
        if ((changed & 6) == 0) {
            boolean addressChanged;
            if ((changed & 8) == 0) {
                addressChanged = itemComposer.W(address);
            } else {
                addressChanged = itemComposer.G(address);
            }
            dirty = (addressChanged ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (itemComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-381603551, dirty, -1, "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery.UndeliverableAddressItem (UndeliverableAddressesList.kt:50)");
            }
            // A null nickname becomes an empty string, so the first line renders empty and the
            // description gets an empty first argument. Example: nickname null and address "1 Main
            // St" give the arguments "" and "1 Main St".
            String firstLine = address.getDeliveryLocationAddress().getNickname();
            if (firstLine == null) {
                firstLine = "";
            }
            final String secondLine = address.getDeliveryLocationAddress().getAddress();
            // Formatted from ResourceIds.undeliverableAddressDescription with the nickname first
            // and then the address. It is used only as the label given to applyAccessibilityLabel.
            final String description = h.d(ResourceIds.undeliverableAddressDescription, new Object[]{firstLine, secondLine}, itemComposer, 0);
            final androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            final androidx.compose.ui.r fillWidthModifier = a4.h(modifier, 0.0f, 1, null);
            final boolean descriptionChanged = itemComposer.W(description);
            // The semantics lambda is stored in the composer. It is rebuilt and stored only when
            // itemComposer.W(description) returns true or the stored slot equals r.a_5.a();
            // otherwise the earlier lambda is reused.
            Object semanticsBlock = itemComposer.E();
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> applyAccessibilityLabel(description, (j1) receiver);
                itemComposer.v(semanticsBlock);
            }
            // The column below is materialized from this modifier, so the semantics block ends up
            // on the item's column node rather than on either text.
            androidx.compose.ui.r semanticsModifier = a0.a(fillWidthModifier, (Function1) semanticsBlock);
            final z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), itemComposer, 0);
            final int compositeKeyHash = Long.hashCode(m.b(itemComposer, 0));
            final f0 localMap = itemComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(itemComposer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (!(itemComposer.k() != null)) {
                m.d();
            }
            itemComposer.J();
            if (itemComposer.f()) {
                itemComposer.M(factory);
            } else {
                itemComposer.u();
            }
            r updater = b6.c(itemComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            final k0 columnScope = k0.a_5;
            final SaltTheme theme = SaltTheme.INSTANCE;
            // The nickname line uses the primary text style with no modifier of its own. The
            // address line uses the secondary style and a modifier from e3.q holding the double
            // spacing token.
            sd.h(firstLine, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(itemComposer, 6).getPrimaryTextStyle(), itemComposer, 0, 0, 131070);
            sd.h(secondLine, e3.q(modifier, 0.0f, theme.getSpacing(itemComposer, 6).getSpacingDouble(), 0.0f, 0.0f, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(itemComposer, 6).getSecondaryTextStyle(), itemComposer, 0, 0, 131068);
            itemComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            itemComposer.N();
        }
        s4 scopeUpdater = itemComposer.l();
        if (scopeUpdater != null) {
            scopeUpdater.a((restartComposer, restartChanged) -> UndeliverableAddressItemRestart(address, changed, restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Hands the description and the semantics receiver to f1.g0. A null receiver throws from
     * getClass().
     */
    public static final Unit applyAccessibilityLabel(String label, j1 semantics) {
        semantics.getClass();
        f1.g0(semantics, label);
        return Unit.INSTANCE;
    }

    /**
     * Re-runs UndeliverableAddressItem with the captured address and the original changed, with
     * bit 1 set through w3.a. Example: changed 0 becomes w3.a(1).
     */
    public static Unit UndeliverableAddressItemRestart(DeliveryLocation address, int changed, r composer, int forceFlags) {
        UndeliverableAddressItem(address, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * List counterpart of the item restart: it re-runs UndeliverableAddressesList with the
     * captured addresses and changed | 1 passed through w3.a.
     */
    public static Unit UndeliverableAddressesListRestart(List addresses, int changed, r composer, int forceFlags) {
        UndeliverableAddressesList(addresses, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
