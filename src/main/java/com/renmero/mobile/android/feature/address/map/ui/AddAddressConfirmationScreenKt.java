/*
 * Builds the address confirmation screen as a list of items: an optional map with a marker above
 * the title and address text, an optional warning banner, the editable form fields, and an
 * optional secondary button. AddAddressConfirmationScreen works out per-parameter change bits,
 * keeps a marker state made by createMarkerState from the address location, and keeps the
 * list-content lambda, rebuilding it whenever any input differs. confirmationListContent then
 * hands item lambdas to the list in a fixed order, and those items call addressSummaryItem,
 * initCameraPosition, mapMarkerContent and secondaryButtonItem. The same marker state object flows
 * from the screen down to the map content, and a missing location puts both marker and camera at
 * (0.0, 0.0).
 */
package com.renmero.mobile.android.feature.address.map.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.platform.z1;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.a0;
import com.google.maps.android.compose.v4;
import com.google.maps.android.compose.z4;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.FormField;
import com.renmero.mobile.android.core.ui.SelectionState;
import com.renmero.mobile.android.core.ui.SubmittableFormKt;
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto;
import com.renmero.mobile.android.feature.address.map.data.dto.Location;
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress;
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AddAddressConfirmationScreenKt {

    /**
     * Fixed sample address at location (44.76, 20.35), read only through getPreviewAddress by the
     * preview renderers.
     */
    public static final GeocodedAddress previewAddress;

    /**
     * One-entry list holding a SelectionState around the address_info_field form field, used with
     * previewAddress in previews.
     */
    public static final List previewFields;

    /**
     * Restart entry point: ignores its last int and calls the screen again with changed | 1 passed
     * through w3.a, so bit 0 is always set on re-entry; for example changed 0 becomes w3.a(1).
     */
    public static final Unit recomposeConfirmationScreen(IGeocodedAddress address, List fields, String formContentDescription, boolean showWarning, boolean showMap, boolean compactMapSpacing, Function1 onFormChange, Function2 inputLayoutFocusChange, Function0 onSecondaryClick, int changed, r composer, int ignored) {
        AddAddressConfirmationScreen(address, fields, formContentDescription, showWarning, showMap, compactMapSpacing, onFormChange, inputLayoutFocusChange, onSecondaryClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    static {
        GeocodedAddress geocodedAddress = new GeocodedAddress("en-GB", "Example Street 10, 00000 Sampletown", new AddressDetailsDto("Example Street", "10", "00000", "Sampletown", null, null, "Spain"), new Location(44.76f, 20.35f), null, null);
        previewAddress = geocodedAddress;
        previewFields = CollectionsKt.listOf(new SelectionState(new FormField("address_info_field", "", "Floor/door", CollectionsKt.emptyList(), null, false, true, "Eg. 1st floor, black door")));
    }

    /**
     * The changed argument holds one 3-bit slot per parameter starting at bit 1, each mask eight
     * times the last (6, 48, 384, ...). A zero slot means this method runs its own composer query
     * for that parameter. The secondary button is added only when onSecondaryClick is non-null.
     */
    public static final void AddAddressConfirmationScreen(final IGeocodedAddress address, final List<SelectionState> fields, final String formContentDescription, final boolean showWarning, final boolean showMap, final boolean compactMapSpacing, final Function1<? super Map<String, String>, Unit> onFormChange, final Function2<? super String, ? super String, Unit> inputLayoutFocusChange, final Function0<Unit> onSecondaryClick, r composer, final int changed) {
        int dirty;
        r restartComposer = composer.h(-1872375793);
        // Compose change flags, one group of bits per parameter
        if ((changed & 6) == 0) {
            // Address slot: bit 8 of changed picks which query runs, and its result puts 4 or 2
            // into dirty. For example, changed 0 with W(address) true gives dirty 4.
            dirty = changed | (((changed & 8) == 0 ? restartComposer.W(address) : restartComposer.G(address)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? restartComposer.W(fields) : restartComposer.G(fields)) ? 32 : 16;
        }
        // The remaining slots follow the same pattern. A pair such as 2048/1024 for showWarning or
        // 16384/8192 for showMap records the query result only when the caller left that slot
        // empty.
        if ((changed & 384) == 0) {
            dirty |= restartComposer.W(formContentDescription) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(showWarning) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.a(showMap) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartComposer.a(compactMapSpacing) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartComposer.G(onFormChange) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restartComposer.G(inputLayoutFocusChange) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= restartComposer.G(onSecondaryClick) ? 67108864 : 33554432;
        }
        // The mask 38347923 is bit 0 plus the lower flag of all nine slots
        // (2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922). The first argument is
        // false only when every lower flag is set and bit 0 is clear; a false result from r runs N
        // and skips the whole body.
        if (!restartComposer.r((38347923 & dirty) != 38347922, dirty & 1)) {
            restartComposer.N();
        } else {
            if (t.j()) {
                t.m(-1872375793, dirty, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressConfirmationScreen (AddAddressMapConfirmationFragment.kt:218)");
            }
            // The address text is handed to f.j together with the saver and the factory, so each
            // different address passes a different string.
            String formattedAddress = address.getAddress();
            androidx.compose.runtime.saveable.x markerSaver = z4.e.a();
            Object[] inputs = new Object[0];
            int addressDirty = dirty & 14;
            // True when the address slot reads 4, or when bit 8 is set and G(address) returns
            // true. This decides whether the marker factory is rebuilt.
            boolean addressChanged = addressDirty == 4 || ((dirty & 8) != 0 && restartComposer.G(address));
            Object markerStateFactory = restartComposer.E();
            // The factory is rebuilt only on an address change or when E returned the
            // r.Companion.a() sentinel; otherwise the lambda from an earlier pass is reused.
            if (addressChanged || markerStateFactory == r.Companion.a()) {
                markerStateFactory = new Function0() {
                    @Override
                    public final Object invoke() {
                        return AddAddressConfirmationScreenKt.createMarkerState(address);
                    }
                };
                restartComposer.v(markerStateFactory);
            }
            // The list-content lambda captures this marker state and passes it to
            // mapMarkerContent, so the marker drawn on the map is this same object.
            final z4 markerState = (z4) androidx.compose.runtime.saveable.f.j(inputs, markerSaver, formattedAddress, (Function0) markerStateFactory, restartComposer, 0, 0);
            androidx.compose.ui.r columnModifier = e3.o(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getScreenPadding(), 0.0f, 2, null);
            // Ten checks are joined with the non-short-circuit |, so every operand runs, including
            // G(markerState). Each slot is compared with its upper flag, plus the marker state
            // check. Example: if only showWarning's slot holds 2048, (dirty & 7168) == 2048 is
            // true and the content lambda is rebuilt.
            boolean contentChanged = ((57344 & dirty) == 16384) | (addressDirty == 4 || ((dirty & 8) != 0 && restartComposer.G(address))) | ((458752 & dirty) == 131072) | restartComposer.G(markerState) | ((dirty & 7168) == 2048) | ((dirty & 112) == 32 || ((dirty & 64) != 0 && restartComposer.G(fields))) | ((dirty & 896) == 256) | ((29360128 & dirty) == 8388608) | ((3670016 & dirty) == 1048576) | ((234881024 & dirty) == 67108864);
            Object content = restartComposer.E();
            // The lambda captures the arguments as they were when it was built. Without this
            // rebuild, the list would keep calling confirmationListContent with the earlier
            // values.
            if (contentChanged || content == r.Companion.a()) {
                Function1 listContent = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return AddAddressConfirmationScreenKt.confirmationListContent(showWarning, fields, formContentDescription, inputLayoutFocusChange, onFormChange, onSecondaryClick, showMap, compactMapSpacing, address, markerState, (q0) obj);
                    }
                };
                restartComposer.v(listContent);
                content = listContent;
            }
            // The cached lambda receives a q0 and runs confirmationListContent on it;
            // columnModifier carries the theme's screen padding.
            androidx.compose.foundation.lazy.d.c(columnModifier, null, null, false, null, null, null, false, null, (Function1) content, restartComposer, 0, 510);
            if (t.j()) {
                t.l();
            }
        }
        // When l() returns a scope, the lambda given to it calls recomposeConfirmationScreen with
        // the same arguments and the original changed value, not dirty.
        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return AddAddressConfirmationScreenKt.recomposeConfirmationScreen(address, fields, formContentDescription, showWarning, showMap, compactMapSpacing, onFormChange, inputLayoutFocusChange, onSecondaryClick, changed, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Calls getLocation twice, and a null result gives 0.0 for that coordinate, so an address with
     * no location yields LatLng(0.0, 0.0). The LatLng goes to z4.e.b, and its result is returned.
     */
    public static final z4 createMarkerState(IGeocodedAddress address) {
        Location location = address.getLocation();
        double longitude = 0.0d;
        double latitude = location != null ? location.getLatitude() : 0.0d;
        Location secondLocation = address.getLocation();
        if (secondLocation != null) {
            longitude = secondLocation.getLongitude();
        }
        return z4.e.b(new LatLng(latitude, longitude));
    }

    /**
     * Passes item lambdas to lazyColumn in a fixed order: the address summary always, the warning
     * banner only when showWarning is set, then the form that submittableForm builds from fields,
     * then the secondary button only when onSecondaryClick is non-null. Each key given to p.b
     * equals the key its body reports to t.m, for example -3213094.
     */
    public static final Unit confirmationListContent(boolean showWarning, List fields, String formContentDescription, Function2 inputLayoutFocusChange, Function1 onFormChange, final Function0 onSecondaryClick, final boolean showMap, final boolean compactMapSpacing, final IGeocodedAddress address, final z4 markerState, q0 lazyColumn) {
        q0.e(lazyColumn, null, null, p.b(-3213094, true, new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return AddAddressConfirmationScreenKt.addressSummaryItem(showMap, compactMapSpacing, address, markerState, (e) obj, (r) obj2, ((Integer) obj3).intValue());
            }
        }), 3, null);
        if (showWarning) {
            q0.e(lazyColumn, null, null, AddressConfirmationComposables.INSTANCE.getWarningBannerLambda(), 3, null);
        }
        // The form callbacks and content description are passed through unchanged, and the two
        // trailing arguments are null.
        SubmittableFormKt.submittableForm(lazyColumn, fields, formContentDescription, inputLayoutFocusChange, onFormChange, null, null);
        if (onSecondaryClick != null) {
            q0.e(lazyColumn, null, null, p.b(-1551179448, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    return AddAddressConfirmationScreenKt.secondaryButtonItem(onSecondaryClick, (e) obj, (r) obj2, ((Integer) obj3).intValue());
                }
            }), 3, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the map only when showMap is set, and the title and address text in both cases. Each
     * map branch opens and closes its own X/R pair with a distinct key; the empty else branch does
     * the same, so both paths keep matching pairs. Everything is skipped when (changed & 17) ==
     * 16.
     */
    public static final Unit addressSummaryItem(boolean showMap, boolean compactMapSpacing, final IGeocodedAddress address, final z4 markerState, e item, r composer, int changed) {
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-3213094, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressConfirmationScreen.<anonymous>.<anonymous>.<anonymous> (AddAddressMapConfirmationFragment.kt:235)");
            }
            if (showMap) {
                composer.X(-1231921961);
                Function1 initializer = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return AddAddressConfirmationScreenKt.initCameraPosition(address, (com.google.maps.android.compose.e) obj);
                    }
                };
                // The camera state comes from f.k with a MapStateInitializer that runs
                // initCameraPosition on the new state, so the camera starts on the address at zoom
                // 17.
                com.google.maps.android.compose.e cameraPositionState = (com.google.maps.android.compose.e) androidx.compose.runtime.saveable.f.k(new Object[0], com.google.maps.android.compose.e.i.a(), new MapStateInitializer(initializer), composer, 0);
                androidx.compose.ui.r mapWidth = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
                float mapTopPadding;
                // compactMapSpacing switches the map's top padding from the theme's screen padding
                // to its compact padding. The other three padding values stay 0.
                if (compactMapSpacing) {
                    composer.X(-1231367216);
                    mapTopPadding = SaltTheme.INSTANCE.getSpacing(composer, 6).getCompactPadding();
                    composer.R();
                } else {
                    composer.X(-1231273968);
                    mapTopPadding = SaltTheme.INSTANCE.getSpacing(composer, 6).getScreenPadding();
                    composer.R();
                }
                // The map takes the full-width modifier with that top padding, the values 140 and
                // 3 passed through h.g, the FOLLOW_SYSTEM option and a content lambda keyed
                // 1045361735 that calls mapMarkerContent.
                a0.h(j.a(a4.i(e3.q(mapWidth, 0.0f, mapTopPadding, 0.0f, 0.0f, 13, null), androidx.compose.ui.unit.h.g(140.0f)), androidx.compose.foundation.shape.g.c(androidx.compose.ui.unit.h.g(3.0f))), false, false, cameraPositionState, null, null, null, null, new com.google.maps.android.compose.g2(false, false, false, false, false, false, false, false, false, false, 515, null), null, null, null, null, null, null, null, null, com.google.maps.android.compose.p.FOLLOW_SYSTEM, null, p.d(1045361735, true, new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return AddAddressConfirmationScreenKt.mapMarkerContent(markerState, (r) obj, ((Integer) obj2).intValue());
                    }
                }, composer, 54), composer, com.google.maps.android.compose.e.j << 9 | com.google.maps.android.compose.g2.k << 24, 817889280, 392950);
                composer.R();
            } else {
                composer.X(-1230245016);
                composer.R();
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r titleWidth = a4.h(modifierCompanion, 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The title sits below the map by the theme's section padding. The address line below
            // it uses item padding and shows the same getAddress() text that was passed with the
            // marker state.
            androidx.compose.ui.r titleModifier = e3.q(titleWidth, 0.0f, saltTheme.getSpacing(composer, 6).getSectionPadding(), 0.0f, 0.0f, 13, null);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.addressConfirmationTitle, composer, 0), titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
            androidx.compose.ui.r addressModifier = e3.q(a4.h(modifierCompanion, 0.0f, 1, null), 0.0f, saltTheme.getSpacing(composer, 6).getItemPadding(), 0.0f, 0.0f, 13, null);
            sd.h(address.getAddress(), addressModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a null location the same way as createMarkerState, giving (0.0, 0.0).
     * CameraPosition.fromLatLngZoom fixes the zoom at 17, and the position is handed to E on the
     * state that MapStateInitializer creates.
     */
    public static final Unit initCameraPosition(IGeocodedAddress address, com.google.maps.android.compose.e cameraPositionState) {
        Location location = address.getLocation();
        double latitude = location != null ? location.getLatitude() : 0.0d;
        Location secondLocation = address.getLocation();
        double longitude = secondLocation != null ? secondLocation.getLongitude() : 0.0d;
        CameraPosition position = CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), 17.0f);
        cameraPositionState.E(position);
        return Unit.INSTANCE;
    }

    /**
     * Draws a marker bound to the marker state passed down from the screen. Its icon comes from
     * MapMarkerIconFactory, built with the Context read through composer.p(z1.h()).
     */
    public static final Unit mapMarkerContent(z4 markerState, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(1045361735, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressConfirmationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddAddressMapConfirmationFragment.kt:269)");
            }
            v4.K(markerState, null, 0.0f, 0L, false, false, MapMarkerIconFactory.createMarkerIcon$default(MapMarkerIconFactory.INSTANCE, (Context) composer.p(z1.h()), null, 2, null), 0L, 0.0f, null, null, null, false, 0.0f, null, null, null, null, composer, z4.f, 0, 262078);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Secondary-style SaltButton spanning the full width, with 12 of top spacing passed through
     * h.g and a label from ResourceIds.secondaryActionLabel. onSecondaryClick is passed as its
     * action.
     */
    public static final Unit secondaryButtonItem(Function0 onSecondaryClick, e item, r composer, int changed) {
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1551179448, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.AddAddressConfirmationScreen.<anonymous>.<anonymous>.<anonymous> (AddAddressMapConfirmationFragment.kt:310)");
            }
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onSecondaryClick, e3.q(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), 0.0f, androidx.compose.ui.unit.h.g(12.0f), 0.0f, 0.0f, 13, null), androidx.compose.ui.res.h.c(ResourceIds.secondaryActionLabel, composer, 0), null, null, null, false, false, null, null, composer, 390, 0, 2032);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Accessor used by both preview renderers in AddressConfirmationComposables.
     */
    public static final GeocodedAddress getPreviewAddress() {
        return previewAddress;
    }

    public static final List getPreviewFields() {
        return previewFields;
    }
}
