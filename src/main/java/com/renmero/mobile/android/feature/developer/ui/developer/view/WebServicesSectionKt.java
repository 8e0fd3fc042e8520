/*
 * Renders the web-services part of the developer settings: a section title, a row showing the
 * current server environment, and a checkbox. The row reports a ServerSettingsClick when tapped,
 * and the checkbox reports ToggleMimickingRocketUnavailable. User input leaves only through
 * onAction as DeveloperAction objects, and the displayed state arrives only through
 * WebServicesOptions. Each of the three composables folds argument change flags into iY, forwards
 * the relevant slots to its children, and registers a rerun lambda with bit 0 of its flags set.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.webservices.server.ServerConfig;
import com.renmero.mobile.android.feature.developer.domain.model.WebServicesOptions;
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class WebServicesSectionKt {
    public static final void WebServicesSection(final Function1<? super DeveloperAction, Unit> onAction, final WebServicesOptions webServicesOptions, r rVar, final int i) {
        int iY = i;
        androidx.compose.runtime.r rVarH = rVar.h(-1673819014);
        if ((i & 6) == 0) {
            iY |= rVarH.G(onAction) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            // When the caller sets bit 64, G is used on webServicesOptions instead of W; either
            // way the slot becomes 32 or 16.
            iY |= ((i & 64) == 0 ? rVarH.W(webServicesOptions) : rVarH.G(webServicesOptions)) ? 32 : 16;
        }
        // 19 keeps bit 0 and the low bit of both slots, and the body is skipped only at exactly 18
        // (2+16), meaning both arguments are unchanged and bit 0 is clear.
        if (rVarH.r((iY & 19) != 18, iY & 1)) {
            if (t.j()) {
                t.m(-1673819014, iY, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.WebServicesSection (WebServicesSection.kt:23)");
            }
            BaseComponentsKt.SectionTitle(h.c(ResourceIds.developerWebServicesTitle, rVarH, 0), rVarH, 0);
            // onAction is the second parameter of ServerSettings, so its slot is shifted from bits
            // 1-3 to bits 4-6 and masked with 112; e.g. 4<<3=32.
            ServerSettings(webServicesOptions.getServerEnvironment(), onAction, rVarH, (iY << 3) & 112);
            // Both arguments keep their positions in this call, so their slots pass through
            // unshifted, combined with WebServicesOptions.$stable shifted left by 3.
            MimicRocketUnavailableToggle(onAction, webServicesOptions, rVarH, (iY & 14) | (WebServicesOptions.$stable << 3) | (iY & 112));
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            s4VarN.a((composer, changed) -> WebServicesSection$lambda$0(onAction, webServicesOptions, i, composer, changed));
        }
    }

    public static Unit WebServicesSection$lambda$0(Function1<? super DeveloperAction, Unit> onAction, WebServicesOptions webServicesOptions, int i, r composer, int changed) {
        WebServicesSection(onAction, webServicesOptions, composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final void ServerSettings(final ServerConfig serverConfig, final Function1<? super DeveloperAction, Unit> onAction, r rVar, final int i) {
        int iY = i;
        androidx.compose.runtime.r rVarH = rVar.h(-800682025);
        if ((i & 6) == 0) {
            iY |= ((i & 8) == 0 ? rVarH.W(serverConfig) : rVarH.G(serverConfig)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            iY |= rVarH.G(onAction) ? 32 : 16;
        }
        if (rVarH.r((iY & 19) != 18, iY & 1)) {
            if (t.j()) {
                t.m(-800682025, iY, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.ServerSettings (WebServicesSection.kt:53)");
            }
            // The summary joins name and URL with a spaced dash, e.g. name A and url B give "A -
            // B".
            String str = serverConfig.getName() + " - " + serverConfig.getUrl();
            String strC = h.c(ResourceIds.developerServerSettingsTitle, rVarH, 0);
            // onAction is the second argument here, so a value of 32 in bits 4-6 marks it changed
            // and forces a new click lambda.
            boolean zG = (iY & 112) == 32;
            Object objE = rVarH.E();
            if (zG || objE == androidx.compose.runtime.r.a_5.a()) {
                objE = (Function0) () -> ServerSettings$lambda$3$lambda$2(onAction);
                rVarH.v(objE);
            }
            // Flags 0 make OptionWithSummary check every argument itself, and a defaults mask of 0
            // keeps the summary and the callback. Because the callback passed is never null, the
            // row is always clickable.
            BaseComponentsKt.OptionWithSummary(strC, str, (Function0) objE, rVarH, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            s4VarN.a((composer, changed) -> ServerSettings$lambda$4(serverConfig, onAction, i, composer, changed));
        }
    }

    public static final Unit ServerSettings$lambda$3$lambda$2(Function1<? super DeveloperAction, Unit> onAction) {
        // Sends a fixed action object with no data attached, so the receiver of onAction decides
        // what the click leads to.
        onAction.invoke(DeveloperAction.ServerSettingsClick.INSTANCE);
        return Unit.INSTANCE;
    }

    public static Unit ServerSettings$lambda$4(ServerConfig serverConfig, Function1<? super DeveloperAction, Unit> onAction, int i, r composer, int changed) {
        ServerSettings(serverConfig, onAction, composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final void MimicRocketUnavailableToggle(final Function1<? super DeveloperAction, Unit> onAction, final WebServicesOptions webServicesOptions, r rVar, final int i) {
        int iY = i;
        androidx.compose.runtime.r rVarH = rVar.h(-1671088020);
        if ((i & 6) == 0) {
            iY |= rVarH.G(onAction) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            iY |= ((i & 64) == 0 ? rVarH.W(webServicesOptions) : rVarH.G(webServicesOptions)) ? 32 : 16;
        }
        if (rVarH.r((iY & 19) != 18, iY & 1)) {
            if (t.j()) {
                t.m(-1671088020, iY, -1, "com.renmero.mobile.android.feature.developer.ui.developer.view.MimicRocketUnavailableToggle (WebServicesSection.kt:39)");
            }
            boolean zIsMimicRocketUnavailableEnabled = webServicesOptions.isMimicRocketUnavailableEnabled();
            String strC = h.c(ResourceIds.developerMimicRocketUnavailable, rVarH, 0);
            // onAction is the first argument here, so the changed marker is 4 in bits 1-3 rather
            // than 32.
            boolean zG = (iY & 14) == 4;
            Object objE = rVarH.E();
            if (zG || objE == androidx.compose.runtime.r.a_5.a()) {
                objE = (Function0) () -> MimicRocketUnavailableToggle$lambda$6$lambda$5(onAction);
                rVarH.v(objE);
            }
            // The checked state is read from webServicesOptions, and the click sends a toggle
            // action carrying no value, so the receiver must flip the flag itself.
            BaseComponentsKt.ToggleableOption(zIsMimicRocketUnavailableEnabled, strC, (Function0) objE, rVarH, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            s4VarN.a((composer, changed) -> MimicRocketUnavailableToggle$lambda$7(onAction, webServicesOptions, i, composer, changed));
        }
    }

    public static final Unit MimicRocketUnavailableToggle$lambda$6$lambda$5(Function1<? super DeveloperAction, Unit> onAction) {
        onAction.invoke(DeveloperAction.ToggleMimickingRocketUnavailable.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Reruns the toggle with the same arguments and the original flags with bit 0 set.
     */
    public static Unit MimicRocketUnavailableToggle$lambda$7(Function1<? super DeveloperAction, Unit> onAction, WebServicesOptions webServicesOptions, int i, r composer, int changed) {
        MimicRocketUnavailableToggle(onAction, webServicesOptions, composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }
}
