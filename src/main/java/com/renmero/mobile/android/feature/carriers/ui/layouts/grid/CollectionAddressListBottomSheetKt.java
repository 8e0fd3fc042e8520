/*
 * Shows an address list through an AddressLauncherContent, fed by the state of a
 * CollectionAddressSelectViewModel. When layout data is present, the composable first hands it to
 * the view model. It then collects the view model's state flow with lifecycle awareness and reads
 * the current value through toAddressListState. That value is bundled with the index and the view
 * model into a CollectionAddressListContentData for showAddressList, together with onResult and
 * show. When layout data is null, nothing is shown. rerunCollectionAddressListBottomSheet
 * re-enters the composable with the original arguments when the restart scope fires.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectLayoutData;
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListContentData;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListViewState;
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CollectionAddressListBottomSheetKt {

    /**
     * Six parameters each own a field of changed, 6, 48, 384, 3072, 24576 and 196608 in argument
     * order; the layout data may be null, but the view model, callback and launcher may not.
     */
    public static final void CollectionAddressListBottomSheet(CollectionAddressSelectLayoutData collectionAddressSelectLayoutData, CollectionAddressSelectViewModel collectionAddressSelectViewModel, final int index, Function1 onResult, boolean show, AddressLauncherContent addressLauncherContent, r composer, int changed) {
        int dirty;
        // These three checks throw NullPointerException before any composer call when their
        // argument is null.
        collectionAddressSelectViewModel.getClass();
        onResult.getClass();
        addressLauncherContent.getClass();
        r restartComposer = composer.h(558335666);
        if ((changed & 6) == 0) {
            // An extra bit, 8, in changed selects G instead of W for probing the layout data; the
            // same pattern uses 64 for the view model and 262144 for the launcher.
            dirty = (((changed & 8) == 0 ? restartComposer.W(collectionAddressSelectLayoutData) : restartComposer.G(collectionAddressSelectLayoutData)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartComposer.W(collectionAddressSelectViewModel) : restartComposer.G(collectionAddressSelectViewModel)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.c(index) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onResult) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(show) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= ((changed & 262144) == 0 ? restartComposer.W(addressLauncherContent) : restartComposer.G(addressLauncherContent)) ? 131072 : 65536;
        }
        // 74898 is the sum of each field's lower marker (2, 16, 128, 1024, 8192, 65536), so the
        // body is skipped only when every parameter carries that marker and bit 0 is clear; an
        // index recorded as 256 instead makes the masked value 74770, and the body runs.
        if (restartComposer.r((dirty & 74899) != 74898, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(558335666, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.CollectionAddressListBottomSheet (CollectionAddressListBottomSheet.kt:19)");
            }
            if (collectionAddressSelectLayoutData == null) {
                restartComposer.X(-1030155442);
                restartComposer.R();
            } else {
                restartComposer.X(-1030155441);
                // setLayoutData runs on every non-skipped pass through this branch, before the
                // state is collected.
                collectionAddressSelectViewModel.setLayoutData(collectionAddressSelectLayoutData);
                // Shifting dirty right by 6 moves onResult's bits (1024/2048) to 16/32, show's
                // (8192/16384) to 128/256 and the launcher's (65536/131072) to 1024/2048, which
                // the masks 112, 896 and 7168 keep; the result is OR'd with
                // CollectionAddressListContentData.$stable.
                addressLauncherContent.showAddressList(new CollectionAddressListContentData(toAddressListState(u5.of(androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(collectionAddressSelectViewModel.getState(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartComposer, 0, 7))), index, collectionAddressSelectViewModel), onResult, show, restartComposer, CollectionAddressListContentData.$stable | ((dirty >> 6) & 112) | ((dirty >> 6) & 896) | ((dirty >> 6) & 7168));
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // The restart lambda passes the original changed value, not dirty.
        s4 scopeUpdateScope = restartComposer.l();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((updatedComposer, updatedChanged) -> rerunCollectionAddressListBottomSheet(collectionAddressSelectLayoutData, collectionAddressSelectViewModel, index, onResult, show, addressLauncherContent, changed, updatedComposer, w3.a(changed | 1)));
        }
    }

    /**
     * Ignores ignoredChanged; it rebuilds the flags from changed with bit 0 set and calls the
     * composable again with the same six arguments.
     */
    public static Unit rerunCollectionAddressListBottomSheet(CollectionAddressSelectLayoutData collectionAddressSelectLayoutData, CollectionAddressSelectViewModel collectionAddressSelectViewModel, int index, Function1 onResult, boolean show, AddressLauncherContent addressLauncherContent, int changed, r composer, int ignoredChanged) {
        CollectionAddressListBottomSheet(collectionAddressSelectLayoutData, collectionAddressSelectViewModel, index, onResult, show, addressLauncherContent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Reads the holder's value at call time; nothing is cached, so the list state passed on is the
     * one current during this pass.
     */
    public static final CollectionAddressListViewState toAddressListState(u5<CollectionAddressListViewState> u5Var) {
        return u5Var.getValue();
    }
}
