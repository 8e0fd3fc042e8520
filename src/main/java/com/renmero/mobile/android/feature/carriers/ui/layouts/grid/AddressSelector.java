/*
 * Renders a DropdownField for an address. The field shows the nickname formatted with the delivery
 * id through addressNicknameFormat, or the bare delivery id when there is no nickname. The label
 * is collectionAddressLabel for CUSTOMER_COLLECTION and deliveryAddressLabel otherwise, with a
 * null method counted as HOME_DELIVERY. address is dereferenced unconditionally, so it must be
 * non-null.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.carriers.ui.layouts.DropdownFieldKt;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AddressSelector {

    /**
     * Ignores force and re-enters with bit 0 of changed set through w3.a, passing the original
     * defaults.
     */
    public static Unit restartAddressSelector(r modifier, DeliveryMethod deliveryMethod, DeliveryLocationAddress address, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        addressSelector(modifier, deliveryMethod, address, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void addressSelector(r modifier, DeliveryMethod deliveryMethod, DeliveryLocationAddress address, Function0 onClick, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        String displayText;
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-957338781);
        // Bit 1 of defaults means modifier was omitted: its group is filled with 6 so it is never
        // compared, and r.M0 is used in its place.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.W(modifier) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // deliveryMethod is compared by ordinal, with -1 standing for null.
            dirty |= composer.c(deliveryMethod == null ? -1 : deliveryMethod.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.W(address) : composer.G(address)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        r currentModifier = modifier;
        // 1170 is 2+16+128+1024, the values written when all four checks come out false; with bit
        // 0 clear the body is skipped.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-957338781, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.AddressSelector (AddressSelector.kt:18)");
            }
            String nickname = address.getNickname();
            if (nickname == null) {
                composer.X(-1496540227);
                displayText = null;
                composer.R();
            } else {
                composer.X(-1496540226);
                displayText = h.d(ResourceIds.addressNicknameFormat, new Object[]{nickname, address.getDeliveryId()}, composer, 0);
                composer.R();
            }
            if (displayText == null) {
                displayText = address.getDeliveryId();
            }
            String deliveryId = address.getDeliveryId();
            String label;
            if ((deliveryMethod == null ? DeliveryMethod.HOME_DELIVERY : deliveryMethod) == DeliveryMethod.CUSTOMER_COLLECTION) {
                composer.X(-1496160073);
                label = h.c(ResourceIds.collectionAddressLabel, composer, 0);
                composer.R();
            } else {
                composer.X(-1496051294);
                label = h.c(ResourceIds.deliveryAddressLabel, composer, 0);
                composer.R();
            }
            r taggedModifier = v6.a(currentModifier, "delivery_address_dropdown_test_tag");
            String dropdownNickname = address.getNickname();
            // A missing nickname becomes an empty string. (dirty << 3) & 57344 moves onClick's
            // 1024/2048 to 8192/16384, the group for DropdownField's fifth argument, where onClick
            // sits.
            DropdownFieldKt.DropdownField(taggedModifier, dropdownNickname != null ? dropdownNickname : "", deliveryId, displayText, onClick, label, DrawableIds.dropdownIcon, composer, (dirty << 3) & 57344, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // currentModifier already holds r.M0 when the default was applied.
            r restartModifier = currentModifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, force) -> restartAddressSelector(restartModifier, deliveryMethod, address, onClick, changed, defaults, nextComposer, force));
        }
    }
}
