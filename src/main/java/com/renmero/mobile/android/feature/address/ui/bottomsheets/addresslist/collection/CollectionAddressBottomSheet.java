/*
 * Renders the collection address bottom sheet and its contents from a
 * CollectionAddressListContentData. CollectionAddressBottomSheetContent builds the sheet state,
 * title, modifier and dismiss action. It passes BottomSheet a content lambda that calls
 * sheetContent. sheetContent reads the collection locations from the data's state and, using
 * CollectionSelectionClassifier, shows an error message, the location list or a loading spinner.
 * For the list, it hands d0.d a lambda that calls collectionList, which derives a column count
 * from the constraints and renders CollectionAddressListContent. Both the dismiss action and the
 * list's click action call onCollectionClick with DeliveryMethod.CUSTOMER_COLLECTION.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.i5;
import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.feature.address.ui.addresslist.collection.CollectionAddressListContentKt;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListContentData;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListViewState;
import com.renmero.mobile.android.lib.address.ui.model.CollectionViewMode;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class CollectionAddressBottomSheet {
    /**
     * Static bridge that lets the lambda in sheetContent reach collectionList with its captured
     * arguments.
     */
    public static Unit invokeCollectionList(CollectionAddressListContentData contentData, boolean enabled,
            cc sheetState, Function1 onCollectionClick, e0 constraints, r composer, int changed) {
        return collectionList(contentData, enabled, sheetState, onCollectionClick, constraints, composer, changed);
    }

    /**
     * Restart entry that re-enters CollectionAddressBottomSheetContent with the captured changed
     * mask, with bit 0 set.
     */
    public static Unit restartCollectionAddressBottomSheetContent(CollectionAddressListContentData contentData,
            Function1 onCollectionClick, boolean enabled, boolean showSheet, int changed, r composer,
            int ignoredChanged) {
        CollectionAddressBottomSheetContent(contentData, onCollectionClick, enabled, showSheet, composer,
                w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit sheetContent(CollectionAddressListContentData contentData, boolean enabled, cc sheetState,
            Function1 onCollectionClick, j0 columnScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-472305090, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.CollectionAddressBottomSheetContent.<anonymous> (CollectionAddressBottomSheet.kt:50)");
            }
            CollectionAddressListViewState state;
            LoadState collectionLocations;
            // A null contentData or a null state both leave collectionLocations null. The
            // classifier maps null to -1, which leads to the loading spinner.
            if (contentData != null && (state = contentData.getState()) != null) {
                collectionLocations = state.getCollectionLocations();
            } else {
                collectionLocations = null;
            }
            int stateType = CollectionSelectionClassifier.classify(collectionLocations, 0);
            // Both -1 and -2 fall through to the spinner branch. A missing state therefore looks
            // the same as any state that is neither an error nor a success.
            if (stateType != 0) {
                if (stateType != 1) {
                    composer.X(-126593188);
                    LoadingScreenKt.LoadingSpinner(e3.o(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null), 0.0F,
                            SaltTheme.INSTANCE.getSpacing(composer, 6).getVerticalPadding(), 1, null), composer, 0, 0);
                    composer.R();
                } else {
                    composer.X(-127352657);
                    // Reached only for a SuccessState, which implies contentData and its state
                    // were non-null, so collectionList can copy contentData directly.
                    d0.d(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), null, false,
                            p.d(1415598695, true,
                            (Function3) (given0, given1, given2) -> invokeCollectionList(contentData, enabled, sheetState,
                            onCollectionClick, (e0) given0, (r) given1, (Integer) given2), composer, 54),
                            composer, 3078, 6);
                    composer.R();
                }
            } else {
                composer.X(-127928575);
                androidx.compose.ui.r fillWidth = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
                SaltTheme theme = SaltTheme.INSTANCE;
                // Padding uses the theme's top padding once and its edge padding for the other
                // three values passed to e3.p.
                float topPadding = theme.getSpacing(composer, 6).getTopPadding();
                float bottomPadding = theme.getSpacing(composer, 6).getEdgePadding();
                androidx.compose.ui.r padded = e3.p(fillWidth, theme.getSpacing(composer, 6).getEdgePadding(),
                        topPadding, theme.getSpacing(composer, 6).getEdgePadding(), bottomPadding);
                // The error carried by ErrorState is cast to Number, and its int value is passed
                // to h.c, whose result becomes EmptyOrError's first argument. An error of any
                // other type throws ClassCastException here.
                EmptyOrErrorKt.EmptyOrError(androidx.compose.ui.res.h.c(((Number) ((LoadState.ErrorState) collectionLocations)
                        .getError()).intValue(), composer, 0), padded, null, 0L, null, null, null, null, null, false,
                        composer, 0, 1020);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void CollectionAddressBottomSheetContent(CollectionAddressListContentData contentData,
            Function1 onCollectionClick, boolean enabled, boolean showSheet, r composer, int changed) {
        // dirty starts as changed, so slots the caller already filled pass through untouched.
        int dirty = changed;
        r restartComposer = composer.h(-1537830176);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(contentData) : restartComposer.G(contentData)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onCollectionClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(enabled) ? 256 : 128;
        }
        // showSheet occupies the fourth slot, 0xc00. AddressSelectionBottomSheetLauncherImpl fills
        // that slot with 0xc00, so this check is skipped for that caller.
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.a(showSheet) ? 2048 : 1024;
        }
        // 0x493 samples one bit per slot plus bit 0. When all four checks record the low value,
        // 2|16|128|1024 = 1170, and the test is false.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-1537830176, dirty, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.CollectionAddressBottomSheetContent (CollectionAddressBottomSheet.kt:36)");
            }
            CollectionViewMode viewMode = null;
            cc sheetState = r8.C(true, null, restartComposer, 6, 2);
            androidx.compose.ui.r sheetModifier = i5.p(v6.a(androidx.compose.ui.r.M0, "collection_bottom_sheet"));
            BottomSheetTitle bottomSheetTitle = new BottomSheetTitle(androidx.compose.ui.res.h.c(
                    ResourceIds.collectionBottomSheetTitle, restartComposer, 0), null, null, false, 14, null);
            if (contentData != null) {
                CollectionAddressListViewState state = contentData.getState();
                if (state != null) {
                    viewMode = state.getViewMode();
                }
            }
            // True for any view mode other than MAP, including a null mode from missing data. It
            // is passed to BottomSheet as its ninth argument.
            boolean notMapView = viewMode != CollectionViewMode.MAP;
            // 32 is the value that G's true result writes into onCollectionClick's slot. A new
            // dismiss lambda is built when that slot reads 32 or when E returns r.a_5.a();
            // otherwise the lambda stored through v is reused.
            boolean onCollectionClickChanged = (dirty & 0x70) == 32;
            Object onDismiss = restartComposer.E();
            if (onCollectionClickChanged || onDismiss == r.a_5.a()) {
                onDismiss = (Function0) () -> onCollectionClicked(onCollectionClick);
                restartComposer.v(onDismiss);
            }
            // dirty >> 6 & 0x70 moves showSheet's slot down into the second slot, matching
            // BottomSheet's second parameter. For example, showSheet recorded as 2048 becomes 32,
            // and 1024 becomes 16.
            BottomSheetKt.BottomSheet(sheetState, showSheet, sheetModifier, null, null, bottomSheetTitle, null,
                    (Function0) onDismiss, notMapView, 0.0F,
                    p.d(-472305090, true,
                    (Function3) (given0, given1, given2) -> sheetContent(contentData, enabled, sheetState, onCollectionClick,
                    (j0) given0, (r) given1, (Integer) given2), restartComposer, 54),
                    restartComposer, dirty >> 6 & 0x70 | BottomSheetTitle.$stable << 15, 6, 600);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Captures changed rather than dirty, so a restart re-checks every slot the caller
            // left open.
            scope.a((given0, given1) -> restartCollectionAddressBottomSheetContent(contentData, onCollectionClick,
                    enabled, showSheet, changed, (r) given0, (Integer) given1));
        }
    }

    /**
     * Used as the sheet's dismiss action. It reports DeliveryMethod.CUSTOMER_COLLECTION, the same
     * value the list's click action reports.
     */
    public static final Unit onCollectionClicked(Function1 onCollectionClick) {
        onCollectionClick.invoke(DeliveryMethod.CUSTOMER_COLLECTION);
        return Unit.INSTANCE;
    }

    public static final Unit collectionList(CollectionAddressListContentData contentData, boolean enabled,
            cc sheetState, Function1 onCollectionClick, e0 constraints, r composer, int changed) {
        // Only constraints has a slot here; the other values are captured from sheetContent.
        if ((changed & 6) == 0) {
            changed |= composer.W(constraints) ? 4 : 2;
        }
        // False only when changed & 0x13 is 18, for example when constraints recorded 2, bit 16 is
        // already set and bit 0 is clear.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1415598695, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection.CollectionAddressBottomSheetContent.<anonymous>.<anonymous> (CollectionAddressBottomSheet.kt:66)");
            }
            // itemWidth comes from DimenIds.collectionItemWidth through e.b and divides
            // constraints.e(). For example, 700 / 200 = 3.5 truncates to 3 columns, and 150 / 200
            // = 0.75 truncates to 0 and is raised to 1.
            float itemWidth = androidx.compose.ui.res.e.b(DimenIds.collectionItemWidth, composer, 0);
            // As many columns as fit the available width, at least one.
            CollectionAddressListContentData columnsData = CollectionAddressListContentData.copy$default(contentData,
                    null, Math.max(1, (int) (constraints.e() / itemWidth)), null, 5, null);
            boolean onCollectionClickChanged = composer.W(onCollectionClick);
            Object onClick = composer.E();
            // The click lambda is rebuilt when W reports true for onCollectionClick or when E
            // returns r.a_5.a(); otherwise the lambda stored through v is reused.
            if (onCollectionClickChanged || onClick == r.a_5.a()) {
                onClick = (Function0) () -> onCollectionClickedFromList(onCollectionClick);
                composer.v(onClick);
            }
            // The list receives the copy with the computed column count, not the original
            // contentData.
            CollectionAddressListContentKt.CollectionAddressListContent(columnsData, enabled, sheetState,
                    (Function0) onClick, composer, CollectionAddressListContentData.$stable, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * List click action, separate from onCollectionClicked, though both report
     * CUSTOMER_COLLECTION.
     */
    public static final Unit onCollectionClickedFromList(Function1 onCollectionClick) {
        onCollectionClick.invoke(DeliveryMethod.CUSTOMER_COLLECTION);
        return Unit.INSTANCE;
    }
}
