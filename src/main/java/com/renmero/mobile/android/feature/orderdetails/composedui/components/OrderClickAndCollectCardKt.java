/*
 * Renders an order's click-and-collect details as an expandable card. clickAndCollectCard wraps
 * clickAndCollectContent in a SaltExpandableBox whose open state and toggle callback come from the
 * caller, and it registers clickAndCollectCardRecomposed so the card can be re-run with the same
 * arguments. clickAndCollectContent builds one column, and each section appears only when its
 * uiModel field is non-null or its flag is true: a map at the marker's LatLng, delivery-details
 * text with an optional spoken description, an HTML address, an alert banner, and directions and
 * QR-code buttons. The map and the directions button share onDirectionsClick.
 * fakeOrderClickAndCollectUiModel supplies a filled-in model.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.animation.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.CollectionPoint;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderClickAndCollectUiModel;
import com.renmero.mobile.android.lib.slot.ui.ClickAndCollectMapViewKt;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/* compiled from: OrderClickAndCollectCard.kt */
public abstract class OrderClickAndCollectCardKt {

    /**
     * uiModel, expanded and the three callbacks are required, and modifier is optional: bit 32 of
     * defaults tells the body to replace it. changed and defaults come from the caller and are
     * handed unchanged to the recompose lambda.
     */
    public static final void clickAndCollectCard(final OrderClickAndCollectUiModel uiModel, final boolean expanded, final Function1<? super Boolean, Unit> onExpandedChange, final Function0<Unit> onDirectionsClick, final Function0<Unit> onQrCodeClick, androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        int i;
        androidx.compose.ui.r modifier2;

        // getClass() throws NullPointerException on a null argument, so a missing model or
        // callback fails here before anything is composed. expanded and modifier are not checked.
        uiModel.getClass();
        onExpandedChange.getClass();
        onDirectionsClick.getClass();
        onQrCodeClick.getClass();
        r cardComposer = composer.h(1796523280);
        // Unless changed already carries a parameter's bits, that parameter adds one of two bits
        // to i: the higher bit when the composer check returns true, the lower bit when it is
        // false. The pairs are uiModel 4/2, expanded 32/16, onExpandedChange 256/128,
        // onDirectionsClick 2048/1024, onQrCodeClick 16384/8192 and modifier 131072/65536.
        if ((changed & 6) == 0) {
            // For uiModel only, bit 8 of changed picks composer.G instead of composer.W as the
            // check.
            if ((changed & 8) == 0) {
                i = changed | (cardComposer.W(uiModel) ? 4 : 2);
            } else {
                i = changed | (cardComposer.G(uiModel) ? 4 : 2);
            }
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i = cardComposer.a(expanded) ? i | 32 : i | 16;
        }
        if ((changed & 384) == 0) {
            i = cardComposer.G(onExpandedChange) ? i | 256 : i | 128;
        }
        if ((changed & 3072) == 0) {
            i = cardComposer.G(onDirectionsClick) ? i | 2048 : i | 1024;
        }
        if ((changed & 24576) == 0) {
            i = cardComposer.G(onQrCodeClick) ? i | 16384 : i | 8192;
        }
        // When bit 32 of defaults is set, both modifier bits are added at once (196608 = 131072 +
        // 65536) and no check runs, because the passed modifier is replaced below by
        // androidx.compose.ui.r.M0.
        if ((defaults & 32) != 0) {
            i |= 196608;
            modifier2 = modifier;
        } else if ((196608 & changed) == 0) {
            modifier2 = modifier;
            i |= cardComposer.W(modifier2) ? 131072 : 65536;
        } else {
            modifier2 = modifier;
        }
        // 74898 is the sum of the lower bits (2 + 16 + 128 + 1024 + 8192 + 65536), and 74899 adds
        // bit 1. So the first argument to cardComposer.r is false only when every parameter took
        // its lower bit and bit 1 is clear. When r returns false, the else branch calls
        // cardComposer.N() and does not build the box.
        if ((cardComposer.r((i & 74899) != 74898, i & 1))) {
            if ((defaults & 32) != 0) {
                // The default replaces modifier2 after all the bits are fixed, so modifier3 later
                // captures this default rather than the caller's value.
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1796523280, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsClickAndCollectCard (OrderClickAndCollectCard.kt:39)");
            }
            String title = uiModel.getTitle();
            // The card keeps no open or closed state of its own. ExpandableBoxState.Expandable
            // pairs the caller's expanded flag with onExpandedChange.
            ExpandableBoxState.Expandable boxState = new ExpandableBoxState.Expandable(expanded, onExpandedChange);
            androidx.compose.ui.r animatedModifier = l.b(modifier2, null, null, 3, null);
            // The content lambda, keyed -885164969 through p.d, captures uiModel and both click
            // callbacks and passes the box scope, composer and changed value to
            // clickAndCollectContent. The same key is the one clickAndCollectContent passes to
            // t.m.
            SaltExpandableBox.ExpandableBoxTextImpl(title, boxState, animatedModifier, null, null, false,
                    p.d(-885164969, true,
                            (Function3) (boxScope, contentComposer, contentChanged) -> clickAndCollectContent(uiModel, onDirectionsClick, onQrCodeClick, (y) boxScope, (r) contentComposer, (Integer) contentChanged),
                            cardComposer, 54),
                    cardComposer, ExpandableBoxState.Expandable.$stable << 3 | 0x180000, 56);
            if (t.j()) {
                t.l();
            }
        } else {
            cardComposer.N();
        }
        s4 endRestartGroup = cardComposer.l();
        if (endRestartGroup != null) {
            // A copy is needed because modifier2 is reassigned above, and a Java lambda can
            // capture only effectively final locals.
            androidx.compose.ui.r modifier3 = modifier2;
            // Re-runs the card with the same arguments when this group is recomposed
            endRestartGroup.a((recomposeComposer, recomposeChanged) -> clickAndCollectCardRecomposed(uiModel, expanded, onExpandedChange, onDirectionsClick, onQrCodeClick, modifier3, changed, defaults, recomposeComposer, recomposeChanged));
        }
    }

    /**
     * Calls clickAndCollectCard again with its original arguments and the composer supplied by the
     * restart group. changed is ORed with 1 and passed through w3.a, while defaults is passed as
     * it is.
     */
    public static final Unit clickAndCollectCardRecomposed(OrderClickAndCollectUiModel uiModel, boolean expanded, Function1 onExpandedChange, Function0 onDirectionsClick, Function0 onQrCodeClick, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int i) {
        clickAndCollectCard(uiModel, expanded, onExpandedChange, onDirectionsClick, onQrCodeClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds the expanded body as a single column. The node setup runs first, then the sections in
     * a fixed order. Each optional section takes one of two composer.X calls with its own key, and
     * both paths end with composer.R, so the present and absent cases differ only in the key and
     * what lies between.
     */
    public static Unit clickAndCollectContent(OrderClickAndCollectUiModel uiModel, Function0<Unit> onDirectionsClick, Function0<Unit> onQrCodeClick, y boxScope, r composer, int changed) {
        // Only the box scope is null-checked here, because clickAndCollectCard has already checked
        // uiModel and the callbacks.
        boxScope.getClass();
        // Only bits 1 and 16 of changed matter here: the first argument is false only when changed
        // & 17 equals 16, and the else branch then calls composer.N().
        if ((composer.r((changed & 17) != 16, changed & 1))) {
            if (t.j()) {
                t.m(-885164969, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsClickAndCollectCard.<anonymous> (OrderClickAndCollectCard.kt:48)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0f, 1, null);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The column's measure policy gets the theme's item spacing through arrangement.r,
            // together with c.a_5.k().
            z0 columnMeasurePolicy = g0.a(arrangement.r(saltTheme.getSpacing(composer, 6).getItemSpacing()), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 currentCompositionLocalMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, fillWidth);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            // The updater writes go, in order, to the node factory's setters for the measure
            // policy, the composition-local map and the key hash. Then b6.f runs with
            // nodeFactory.j(), and the materialized modifier is written last.
            r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, nodeFactory.m());
            b6.g(updater, currentCompositionLocalMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            CollectionPoint collectionPoint = uiModel.getMarker();
            // The map appears only when both the marker and its LatLng are non-null, so a marker
            // whose LatLng is null is handled like a missing marker.
            LatLng location = collectionPoint == null ? null : collectionPoint.getLatLng();
            if (location == null) {
                composer.X(-739817362);
                composer.R();
            } else {
                composer.X(-739817361);
                // The map receives onDirectionsClick, the same callback the directions button gets
                // further down.
                ClickAndCollectMapViewKt.ClickAndCollectMapView(location, onDirectionsClick, null, composer, 0, 4);
                composer.R();
            }
            String slotText = uiModel.getDeliveryDetails();
            // Without delivery details, the accessibility text is skipped as well, because it is
            // read only inside this branch.
            if (slotText == null) {
                composer.X(-739680621);
                composer.R();
            } else {
                composer.X(-739680620);
                j4 textStyle = saltTheme.getTypography(composer, 6).getEmphasisStyle();
                String slotDescription = uiModel.getDeliveryDetailsAccessibility();
                androidx.compose.ui.r slotModifier;
                // With no accessibility text, slotModifier stays null, a0.d is never called, and
                // the text falls back to the bare modifier companion.
                if (slotDescription == null) {
                    composer.X(-480973631);
                    composer.R();
                    slotModifier = null;
                } else {
                    composer.X(-480973630);
                    boolean descriptionChanged = composer.W(slotDescription);
                    Object semanticsBlock = composer.E();
                    // A new semantics block is built only when composer.W(slotDescription) returns
                    // true or the stored value is the r.a_5.a() sentinel. The new block captures
                    // slotDescription and is stored with composer.v. Otherwise the stored block is
                    // reused.
                    if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                        semanticsBlock = (Function1<j1, Unit>) receiver -> setAccessibilityText(slotDescription, receiver);
                        composer.v(semanticsBlock);
                    }
                    slotModifier = a0.d(modifierCompanion, false, (Function1) semanticsBlock, 1, null);
                    composer.R();
                }
                sd.h(slotText, slotModifier == null ? modifierCompanion : slotModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
                composer.R();
            }
            String address = uiModel.getAddress();
            if (address == null) {
                composer.X(-739285557);
                composer.R();
            } else {
                composer.X(-739285556);
                // The address string is passed through SpannedTextConverter.parseHtmlWithDefaults
                // and goes to sd.i in the detail style, while the plain delivery text goes to
                // sd.h.
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(address, null, 1, null), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saltTheme.getTypography(composer, 6).getDetailStyle(), composer, 0, 0, 262142);
                composer.R();
            }
            AlertUiModel alert = uiModel.getAlert();
            if (alert == null) {
                composer.X(-739067627);
                composer.R();
            } else {
                composer.X(-739067626);
                // The banner takes its message and type from the alert. It always receives
                // AlertBannerState.Hidden.INSTANCE and the modifier companion.
                SaltAlertBanner.AlertBannerContent(alert.getMessage(), modifierCompanion, alert.getType(), AlertBannerState.Hidden.INSTANCE, composer, 3120, 0);
                composer.R();
            }
            // Both buttons use the Secondary style, the same modifier built from the theme item
            // spacing, and a label from ResourceIds. The flags are read on every pass, so changing
            // one adds or removes only its own button.
            if (uiModel.getShowDirections()) {
                composer.X(-738762865);
                androidx.compose.ui.r directionsButtonModifier = e3.q(a4.h(modifierCompanion, 0.0f, 1, null), 0.0f, saltTheme.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null);
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onDirectionsClick, directionsButtonModifier, androidx.compose.ui.res.h.c(ResourceIds.directionsButtonLabel, composer, 0), null, null, null, false, false, null, null, composer, 6, 0, 2032);
                composer.R();
            } else {
                composer.X(-738393407);
                composer.R();
            }
            if (uiModel.getShowQrCode()) {
                composer.X(-738318697);
                androidx.compose.ui.r qrCodeButtonModifier = e3.q(a4.h(modifierCompanion, 0.0f, 1, null), 0.0f, saltTheme.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null);
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onQrCodeClick, qrCodeButtonModifier, androidx.compose.ui.res.h.c(ResourceIds.qrCodeButtonLabel, composer, 0), null, null, null, false, false, null, null, composer, 6, 0, 2032);
                composer.R();
            } else {
                composer.X(-737956927);
                composer.R();
            }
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
     * This is the semantics block attached to the delivery-details text. It passes the captured
     * description and the receiver to f1.g0, and a null receiver throws at getClass().
     */
    public static final Unit setAccessibilityText(String str, j1 j1Var) {
        j1Var.getClass();
        f1.g0(j1Var, str);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new sample model on each call. Every constructor argument is non-null and both
     * booleans are true, and the marker carries a fixed LatLng and a warning-type alert.
     */
    public static final OrderClickAndCollectUiModel fakeOrderClickAndCollectUiModel(r composer, int changed) {
        if (t.j()) {
            t.m(505368834, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.fakeOrderClickAndCollectUiModel (OrderClickAndCollectCard.kt:122)");
        }
        CollectionPoint collectionPoint = new CollectionPoint(new LatLng(51.768773, -0.235326), "");
        AlertUiModel alert = new AlertUiModel("Collection area currently unavailable", AlertBannerType.Warning);
        OrderClickAndCollectUiModel uiModel = new OrderClickAndCollectUiModel("Collection", collectionPoint,
                "Mon 08 Feb 10:00 - 11:00", "Mon 08 Feb 10:00 to 11:00",
                "<b>Address:</b> Home - 12 Sample Lane, Exampleton, ZZ1 1ZZ, United Kingdom", alert, true, true);
        if (t.j()) {
            t.l();
        }
        return uiModel;
    }

}
