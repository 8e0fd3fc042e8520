/*
 * Shows the delivery-address launcher from a Jetpack Compose composable. When layout data is
 * present, the data is pushed into the view model, the view model's state flow is collected, and
 * the collected address list and selection are handed to the launcher along with the callbacks.
 * Each parameter gets a three-bit slot in the changed and dirty masks. The function ends by
 * handing s4.a a lambda that calls restartDeliveryAddressSelectBottomSheet with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectLayoutData;
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;
import com.renmero.mobile.android.lib.address.ui.addresslist.DeliveryAddressListViewState;
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks;
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherContent;

import kotlin.Unit;

public abstract class DeliveryAddressSelectBottomSheetKt {
    /**
     * Reruns the composable with the original changed mask with bit 0 forced on; ignoredChanged is
     * not read.
     */
    public static Unit restartDeliveryAddressSelectBottomSheet(DeliveryAddressSelectLayoutData layoutData,
            DeliveryAddressSelectViewModel wrapperViewModel, AddressLauncherContent addressLauncher,
            AddressLauncherCallbacks addressLauncherCallbacks, int changed, androidx.compose.runtime.r composer,
            int ignoredChanged) {
        DeliveryAddressSelectBottomSheet(layoutData, wrapperViewModel, addressLauncher, addressLauncherCallbacks,
                composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void DeliveryAddressSelectBottomSheet(DeliveryAddressSelectLayoutData layoutData,
            DeliveryAddressSelectViewModel wrapperViewModel, AddressLauncherContent addressLauncher,
            AddressLauncherCallbacks addressLauncherCallbacks, androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r restartComposer = composer.h(-2138723096);
        int dirty;
        // When a slot's caller bits are clear, the slot is filled here: bit 8 picks G over W, and
        // a true result gives 4 while false gives 2. The next three blocks repeat this three bits
        // higher each time (32/16, 256/128, 2048/1024).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(layoutData) : restartComposer.G(layoutData)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(wrapperViewModel)
                    : restartComposer.G(wrapperViewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(addressLauncher)
                    : restartComposer.G(addressLauncher)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(addressLauncherCallbacks)
                    : restartComposer.G(addressLauncherCallbacks)) ? 2048 : 1024;
        }
        // 0x493 equals 1170 (2|16|128|1024), so the first argument is false only when every slot
        // holds its false value, for example when all four checks above returned false.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-2138723096, dirty, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.DeliveryAddressSelectBottomSheet (DeliveryAddressSelectBottomSheet.kt:16)");
            }
            // With null layout data the view model is left untouched and the launcher is not
            // called.
            if (layoutData == null) {
                restartComposer.X(1140386591);
                restartComposer.R();
            } else {
                restartComposer.X(1140386592);
                // The layout data is set on every pass that takes this branch, and it is set
                // before the state flow is collected.
                wrapperViewModel.setLayoutData(layoutData);
                androidx.compose.runtime.u5 state = androidx.compose.runtime.u5.of(androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(wrapperViewModel.getState(), (androidx.lifecycle.LifecycleOwner) null,
                        null, null, restartComposer, 0, 7));
                // The launcher and callback slots trade places. dirty >> 3 & 0x380 moves the
                // callbacks' bits down and dirty << 3 & 0x1c00 moves the launcher's bits up, so
                // 0x800 becomes 0x100 and 0x100 becomes 0x800.
                addressLauncher.showLauncher(getAddressListState(state).getDeliveryLocations(),
                        getAddressListState(state).getSelectedDeliveryAddress(), addressLauncherCallbacks, restartComposer,
                        LoadState.$stable | DeliveryLocation.$stable << 3
                        | dirty >> 3 & 0x380 | dirty << 3 & 0x1c00);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda keeps the caller's changed mask, not dirty, so the slot flags are computed
        // again from scratch on the rerun.
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            recomposeScope.a((nextComposer, nextChanged) -> restartDeliveryAddressSelectBottomSheet(layoutData,
                    wrapperViewModel, addressLauncher, addressLauncherCallbacks, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Casts the collected value; a value of any other type throws ClassCastException.
     */
    public static final DeliveryAddressListViewState getAddressListState(androidx.compose.runtime.u5 state) {
        return (DeliveryAddressListViewState) state.getValue();
    }
}
