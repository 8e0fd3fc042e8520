/*
 * Implements AddressLauncherContent by forwarding each of its two composable entry points to a
 * bottom sheet: the collection sheet in CollectionAddressBottomSheet and the delivery sheet in
 * DeliveryAddressSelectionBottomSheetKt. Each entry point builds a dirty mask from the incoming
 * changed mask, with one three-bit slot per parameter. It uses that mask to choose between drawing
 * and calling N, then passes the slots on to the callee. Afterwards it registers a lambda on the
 * scope returned by l. That lambda calls the matching static restart method, which re-enters the
 * same entry point with the captured arguments.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.CollectionAddressBottomSheet;
import com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery.DeliveryAddressSelectionBottomSheetKt;
import com.renmero.mobile.android.lib.address.domain.model.Addresses;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListContentData;
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks;
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressSelectionBottomSheetLauncherImpl implements AddressLauncherContent {
    public static Unit restartOpenCollectionModal(AddressSelectionBottomSheetLauncherImpl launcher,
            CollectionAddressListContentData contentData, Function1 onCollectionClick, boolean enabled, int changed,
            r composer, int ignoredChanged) {
        // Re-enters with the originally captured changed mask, with bit 0 forced on, rather than
        // the dirty mask computed during the earlier call.
        launcher.OpenCollectionModal(contentData, onCollectionClick, enabled, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartOpenDeliveryModal(AddressSelectionBottomSheetLauncherImpl launcher, LoadState loadState,
            DeliveryLocation deliveryLocation, AddressLauncherCallbacks callbacks, int changed, r composer,
            int ignoredChanged) {
        launcher.OpenDeliveryModal(loadState, deliveryLocation, callbacks, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void OpenCollectionModal(CollectionAddressListContentData contentData, Function1 onCollectionClick,
            boolean enabled, r composer, int changed) {
        r restartComposer = composer.h(-1938081392);
        int dirty;
        // Empty slot bits 0x6 mean the caller left contentData open, so it is checked here. Bit 8
        // picks G instead of W, and a true result records 4 while false records 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(contentData) : restartComposer.G(contentData)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onCollectionClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(enabled) ? 256 : 128;
        }
        // 0x93 samples one bit from each slot plus bit 0. The result equals 146 only when the
        // three checks recorded 2, 16 and 128 with bit 0 clear. For example, 2|16|128 = 146 gives
        // false, while enabled recording 256 gives 0x112 & 0x93 = 18 and so true.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1938081392, dirty, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.AddressSelectionBottomSheetLauncherImpl.OpenCollectionModal (AddressSelectionBottomSheetLauncherImpl.kt:34)");
            }
            // The constant 0xc00 fills the showSheet slot, so the callee skips its own showSheet
            // check. Masking dirty with 0xe, 0x70 and 0x380 forwards the first three slots
            // unchanged, because the first three parameters appear in the same order.
            CollectionAddressBottomSheet.CollectionAddressBottomSheetContent(contentData, onCollectionClick, enabled, true,
                    restartComposer,
                    CollectionAddressListContentData.$stable | 0xc00 | dirty & 0xe | dirty & 0x70 | dirty & 0x380);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartOpenCollectionModal(this, contentData, onCollectionClick, enabled,
                    changed, (r) given0, (Integer) given1));
        }
    }

    @Override
    public void OpenDeliveryModal(LoadState loadState, DeliveryLocation deliveryLocation,
            AddressLauncherCallbacks callbacks, r composer, int changed) {
        r restartComposer = composer.h(-1639002082);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(loadState) : restartComposer.G(loadState)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Unlike the collection path, every parameter here, including callbacks, uses its own
            // flag bit (8, 0x40 or 0x200) to choose between W and G.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(deliveryLocation) : restartComposer.G(deliveryLocation))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(callbacks) : restartComposer.G(callbacks)) ? 256 : 128;
        }
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1639002082, dirty, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.AddressSelectionBottomSheetLauncherImpl.OpenDeliveryModal (AddressSelectionBottomSheetLauncherImpl.kt:21)");
            }
            // DeliveryLocation.$stable is shifted left by 3, which moves it from the first slot
            // into the second slot, beside deliveryLocation. The trailing 0 is an extra int
            // argument that the collection path does not pass.
            DeliveryAddressSelectionBottomSheetKt.deliveryAddressSelectionBottomSheet(loadState, deliveryLocation,
                    callbacks, restartComposer,
                    LoadState.$stable | Addresses.$stable | dirty & 0xe | DeliveryLocation.$stable << 3 | dirty & 0x70
                    | dirty & 0x380, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartOpenDeliveryModal(this, loadState, deliveryLocation, callbacks, changed,
                    (r) given0, (Integer) given1));
        }
    }
}
