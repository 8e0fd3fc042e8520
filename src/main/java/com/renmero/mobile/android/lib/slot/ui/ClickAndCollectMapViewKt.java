/*
 * Shows a fixed-height map card whose camera starts on selectedLocation at zoom 16, with one
 * marker at that point. The map style is loaded once from a raw resource, the map options depend
 * on dark mode, and any tap on the map calls onClick. The marker is drawn through a separate
 * composable lambda that takes its icon from ClickAndCollectMapSingletons and follows the
 * lifecycle state.
 */
package com.renmero.mobile.android.lib.slot.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.f;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.maps.android.compose.g2;
import com.google.maps.android.compose.v4;
import com.google.maps.android.compose.x1;
import com.google.maps.android.compose.z4;
import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.lib.slot.SlotResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.theme.SaltThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ClickAndCollectMapViewKt {
    /**
     * Change slots: selectedLocation at mask 6, onClick at 48, modifier at 384; bit 4 of defaults
     * marks the modifier as omitted, which becomes Modifier.Companion.
     */
    public static final void ClickAndCollectMapView(final LatLng selectedLocation, final Function0 onClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(334398748);
        if ((changed & 6) == 0) {
            // changedInstance compares by identity, so an equal but new LatLng object still counts
            // as changed.
            dirty = (restartComposer.changedInstance(selectedLocation) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier mapModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            mapModifier = modifier;
        } else if ((changed & 384) == 0) {
            mapModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            mapModifier = modifier;
        }
        // 147 is the low bit of the three slots plus bit 0; for example, a new onClick sets 32
        // instead of 16, so the masked value is not 146 and the body runs.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                mapModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(334398748, dirty, -1, "com.renmero.mobile.android.lib.slot.ui.ClickAndCollectMapView (ClickAndCollectMapView.kt:39)");
            }
            // The context is only needed to load the raw map-style resource below.
            final Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final Function1<com.google.maps.android.compose.e, Unit> initCameraPosition = cameraState -> ClickAndCollectMapView$lambda$0(selectedLocation, cameraState);
            // The factory creates a fresh camera state and runs initCameraPosition on it, so the
            // camera starts centred on selectedLocation at zoom 16.
            com.google.maps.android.compose.e cameraPositionState = (com.google.maps.android.compose.e) f.k(new Object[0], com.google.maps.android.compose.e.i.a(), new Function0() {
                @Override
                public final com.google.maps.android.compose.e invoke() {
                    com.google.maps.android.compose.e state = com.google.maps.android.compose.e.a.c(com.google.maps.android.compose.e.i, null, 1, null);
                    initCameraPosition.invoke(state);
                    return state;
                }
            }, restartComposer, 0);
            // The marker state is keyed on selectedLocation, using that parameter's change bits
            // (dirty & 14).
            final z4 markerState = v4.t0(selectedLocation, restartComposer, dirty & 14, 0);
            // Loaded once and remembered, so recompositions do not read the style resource again.
            Object mapStyleValue = restartComposer.rememberedValue();
            if (mapStyleValue == Composer.Companion.getEmpty()) {
                mapStyleValue = MapStyleOptions.loadRawResourceStyle(context, SlotResourceIds.mapStyle);
                restartComposer.updateRememberedValue(mapStyleValue);
            }
            MapStyleOptions mapStyleOptions = (MapStyleOptions) mapStyleValue;
            // lightMode is the inverse of the theme's dark-mode flag and is the key for rebuilding
            // the options factory.
            final boolean lightMode = !(Boolean) restartComposer.consume(SaltThemeKt.getLocalDarkMode());
            // The caller's modifier is extended with the theme's card shape and the mapHeight
            // dimension.
            Modifier sizedModifier = a4.i(j.a(a4.h(mapModifier, 0.0f, 1, null), SaltTheme.INSTANCE.getShapes(restartComposer, 6).getCard()), androidx.compose.ui.res.e.b(DimenIds.mapHeight, restartComposer, 0));
            com.google.maps.android.compose.p mapColorScheme = com.google.maps.android.compose.p.FOLLOW_SYSTEM;
            x1 mapProperties = new x1(false, false, false, false, null, mapStyleOptions, null, 0.0f, 0.0f, 479, null);
            g2 mapUiSettings = new g2(false, false, false, false, false, false, false, false, false, false);
            // When dark mode toggles, lightMode changes and the factory is rebuilt: dark mode
            // gives lightMode false, so createMapOptions gets false.
            boolean optionsInvalid = restartComposer.changed(lightMode);
            Object mapOptionsValue = restartComposer.rememberedValue();
            if (optionsInvalid || mapOptionsValue == Composer.Companion.getEmpty()) {
                mapOptionsValue = (Function0) () -> createMapOptions(lightMode);
                restartComposer.updateRememberedValue(mapOptionsValue);
            }
            Function0 googleMapOptionsFactory = (Function0) mapOptionsValue;
            // A slot value of 32 means onClick was found different, so the click handler is
            // recreated; otherwise the remembered one is kept.
            int onClickChanged = (dirty & 112) == 32 ? 1 : 0;
            Object mapClickValue = restartComposer.rememberedValue();
            if (onClickChanged != 0 || mapClickValue == Composer.Companion.getEmpty()) {
                // The tapped coordinates are dropped; every tap on the map just calls onClick.
                mapClickValue = (Function1<LatLng, Unit>) clickedLocation -> ClickAndCollectMapView$lambda$7$lambda$6(onClick, clickedLocation);
                restartComposer.updateRememberedValue(mapClickValue);
            }
            // rememberComposableLambda keeps one marker-content lambda per call site, updated with
            // the current markerState instead of rebuilt.
            com.google.maps.android.compose.a0.h(sizedModifier, false, false, cameraPositionState, null, googleMapOptionsFactory, mapProperties, null, mapUiSettings, null, (Function1) mapClickValue, null, null, null, null, null, null, mapColorScheme, null,
                    ComposableLambdaKt.rememberComposableLambda(-1767715084, true, (Function2<Composer, Integer, Unit>) (markerComposer, markerChanged) -> ClickAndCollectMapView$lambda$8(markerState, markerComposer, markerChanged), restartComposer, 54),
                    restartComposer, com.google.maps.android.compose.e.j << 9 | x1.j << 18 | g2.k << 24, 817889280, 391830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            Modifier finalModifier = mapModifier;
            // Same arguments and defaults are passed back, so an omitted modifier is defaulted
            // again on restart.
            scopeUpdateScope.updateScope((nextComposer, force) -> ClickAndCollectMapView$lambda$9(selectedLocation, onClick, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Initial camera: selectedLocation at zoom 16.
     */
    public static Unit ClickAndCollectMapView$lambda$0(LatLng latLng, com.google.maps.android.compose.e cameraState) {
        CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(latLng, 16.0f);
        cameraState.E(cameraPosition);
        return Unit.INSTANCE;
    }

    public static final Unit ClickAndCollectMapView$lambda$7$lambda$6(Function0 onClick, LatLng latLng) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    public static Unit ClickAndCollectMapView$lambda$8(final z4 markerState, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1767715084, changed, -1, "com.renmero.mobile.android.lib.slot.ui.ClickAndCollectMapView.<anonymous> (ClickAndCollectMapView.kt:77)");
            }
            // The marker is only drawn while the lifecycle is resumed
            if (LifecycleExtKt.currentStateAsState(composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()).getLifecycle(), composer, 0).getValue() == Lifecycle.State.RESUMED) {
                // Separate group keys keep the marker's slots apart from the empty branch when the
                // lifecycle state changes.
                composer.startReplaceGroup(-1405875788);
                // The marker uses the shared state from the map view and the singleton icon lambda
                // as its content.
                v4.L(new Object[0], markerState, null, 0.0f, 0L, false, false, 0L, 0.0f, null, null, null, false, 0.0f, null, null, null, null, ClickAndCollectMapSingletons.INSTANCE.getLambda$274400482$lib_slot_productionRelease(), composer, z4.f << 3, 0, 262140);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1405543282);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: bit 0 set in changed forces the body to run.
     */
    public static Unit ClickAndCollectMapView$lambda$9(LatLng selectedLocation, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        ClickAndCollectMapView(selectedLocation, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Sets lite mode from lightMode, so the light theme gets a lite-mode map and the dark theme a
     * fully interactive one.
     */
    public static final GoogleMapOptions createMapOptions(boolean lightMode) {
        return new GoogleMapOptions().liteMode(lightMode);
    }
}
