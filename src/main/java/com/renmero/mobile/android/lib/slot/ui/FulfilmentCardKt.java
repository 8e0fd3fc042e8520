/*
 * Draws a fulfilment card as an accordion whose body lists the delivery or collection details held
 * in a FulfilmentCardState. FulfilmentCard works out which optional arguments the caller left out
 * from the defaults mask, fills them with cached no-op handlers or the theme body typography, and
 * wraps the caller's modifier with the theme card shape, the card background and an impression
 * hook. It then passes FulfilmentCardContent to AccordionKt.Accordion as the content lambda,
 * together with the resolved callbacks and text style. FulfilmentCardContent reads
 * state.getDeliveryInfo() and the state's alert fields and draws each section only when its source
 * value is present, in a fixed top-to-bottom order. After composing, FulfilmentCard registers a
 * restart lambda with the scope from group.l(), and that lambda calls restartFulfilmentCard with
 * the values resolved in that pass.
 */
package com.renmero.mobile.android.lib.slot.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.ui.accordion.AccordionKt;
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.lib.slot.ui.model.CollectionInstructionsState;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members: the two composables, the restart entry, and small helpers used as
 * default or wrapped callbacks.
 */
public abstract class FulfilmentCardKt {
    /**
     * Restart entry that the lambda registered at the end of FulfilmentCard calls. It passes the
     * already resolved arguments back in, together with the original defaults mask and changed
     * ORed with bit 0 through w3.a. FulfilmentCard checks that bit when it decides whether to keep
     * the passed arguments or compute the defaults again. The force argument is not read.
     */
    public static Unit restartFulfilmentCard(FulfilmentCardState state, r modifier, Function0 onHeaderClick,
            Function1 onShippingGroupChange, Function0 onDeliveryDetailsButtonClick,
            Function1 onAgeConfirmationChange, Function0 onMapClick, Function0 onImpression, j4 textStyle,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        FulfilmentCard(state, modifier, onHeaderClick, onShippingGroupChange, onDeliveryDetailsButtonClick,
                onAgeConfirmationChange, onMapClick, onImpression, textStyle, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Body of the accordion: address, map, banners, delivery details and action buttons.
    public static Unit FulfilmentCardContent(FulfilmentCardState state, j4 textStyle, Function0 onMapClick,
            Function1 onAgeConfirmationChange, Function1 onShippingGroupChange,
            Function0 onDeliveryDetailsButtonClick, androidx.compose.runtime.r composer, int changed) {
        // The body runs unless the two lowest bits of changed are exactly 2. When r returns false,
        // only N is called and no section is drawn. FulfilmentCard wraps this method with key
        // 275928610, the same key passed to t.m below.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(275928610, changed, -1,
                        "com.renmero.mobile.android.lib.slot.ui.FulfilmentCard.<anonymous> (FulfilmentCard.kt:69)");
            }
            r.a companion = r.M0;
            r fillWidth = a4.h(companion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The same theme content padding value goes to e3.o and again as the last side value
            // of e3.q, so the column is padded with it through both calls.
            r paddedModifier = e3.q(e3.o(fillWidth, theme.getSpacing(composer, 6).getContentPadding(), 0.0F, 2, null),
                    0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getContentPadding(), 7, null);
            // The measure policy gets the theme item spacing. The larger gaps between sections
            // come from the separate d4.a calls that take the section spacing.
            androidx.compose.ui.layout.z0 measurePolicy = g0.a(
                    androidx.compose.foundation.layout.k.a.r(theme.getSpacing(composer, 6).getItemSpacing()),
                    c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            // The node is built in a fixed order. M(constructor) is called only when f() is true,
            // otherwise u() is called. The updater then receives the measure policy, the locals
            // map, the key hash, b6.f with j(), and the materialized modifier. The x() call after
            // the last section closes this node, so any new section must sit before it.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            String subtitle = state.getDeliveryInfo().getTime();
            // Every optional section below follows one pattern: X with a key of its own, then R,
            // on both the empty and the filled branch. The two keys of one section differ by one,
            // for example -203738108 when there is no time and -203738107 when there is one.
            if (subtitle == null) {
                composer.X(-203738108);
                composer.R();
            } else {
                composer.X(-203738107);
                String contentDescription = state.getDeliveryInfo().getTimeAccessibility();
                j4 subtitleStyle = theme.getTypography(composer, 6).getSubtitle();
                r subtitleTag = v6.a(companion, "subtitle_tag");
                r semanticsModifier;
                if (contentDescription == null) {
                    composer.X(-303709113);
                    composer.R();
                    semanticsModifier = null;
                } else {
                    composer.X(-303709112);
                    // The semantics lambda is rebuilt and stored through v only when W returns
                    // true for the description or E returns the a_5.a() marker. Otherwise the
                    // lambda stored by an earlier pass is reused.
                    boolean descriptionChanged = composer.W(contentDescription);
                    Object cached = composer.E();
                    if (descriptionChanged || cached == androidx.compose.runtime.r.a_5.a()) {
                        cached = (Function1) receiver -> setSubtitleContentDescription(contentDescription,
                                (j1) receiver);
                        composer.v(cached);
                    }
                    semanticsModifier = androidx.compose.ui.semantics.a0.d(companion, false, (Function1) cached, 1,
                            null);
                    composer.R();
                }
                // The time is drawn as a plain String through sd.h in the theme subtitle style.
                // The address and detail texts below are parsed with
                // SpannedTextConverter.parseHtmlWithDefaults and drawn through sd.i with the
                // caller's textStyle. Without accessibility text, companion is passed to k1 in
                // place of the semantics modifier.
                sd.h(subtitle, subtitleTag.k1(semanticsModifier == null ? companion : semanticsModifier), 0L, null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                        131068);
                composer.R();
            }
            String address = state.getDeliveryInfo().getAddress();
            if (address == null) {
                composer.X(-203161942);
                composer.R();
            } else {
                composer.X(-203161941);
                // The address may contain HTML markup. It is parsed before drawing and tagged
                // "address_full_tag".
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(address, null, 1, null),
                        v6.a(companion, "address_full_tag"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, textStyle, composer, 48, 0, 262140);
                composer.R();
            }
            CollectionInstructionsState collectionInstructions = state.getDeliveryInfo().getCollectionInstructions();
            // Collection instructions appear in exactly one of two places. They show as a warning
            // banner here when getShowAsAlert() is true, or as plain parsed text near the end of
            // the column when it is false. A null value shows neither.
            if (collectionInstructions != null && collectionInstructions.getShowAsAlert()) {
                composer.X(-202788732);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
                r bannerTag = v6.a(companion, "collection_instructions_banner_tag");
                // Both warning banners pass false as the first argument of
                // AlertBannerState.Visible. The general alert at the bottom passes
                // state.getShowAlertIcon() in that position instead.
                SaltAlertBanner.AlertBannerContent(collectionInstructions.getLabel(), bannerTag,
                        AlertBannerType.Warning, new AlertBannerState.Visible(false, null, 2, null), composer,
                        AlertBannerState.Visible.$stable << 9 | 0x1b0, 0);
                composer.R();
            } else {
                composer.X(-202352438);
                composer.R();
            }
            // The map view and the map button below both depend on getLatLng() being non-null, and
            // both receive onMapClick, so tapping either one runs the same handler.
            LatLng location = state.getDeliveryInfo().getLatLng();
            if (location == null) {
                composer.X(-202309225);
                composer.R();
            } else {
                composer.X(-202309224);
                ClickAndCollectMapViewKt.ClickAndCollectMapView(location, onMapClick, null, composer, 0, 4);
                composer.R();
            }
            if (state.getDeliveryInfo().getLatLng() == null) {
                composer.X(-202177165);
                composer.R();
            } else {
                composer.X(-202177164);
                // The button modifier adds the theme item spacing through e3.q on top of the
                // full-width modifier from a4.h.
                r buttonModifier = e3.q(a4.h(companion, 0.0F, 1, null), 0.0F,
                        theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 0.0F, 13, null);
                String mapButtonLabel = androidx.compose.ui.res.h.c(ResourceIds.map_button_label, composer, 0);
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onMapClick, buttonModifier, mapButtonLabel, null, null,
                        null, false, false, null, null, composer, 6, 0, 2032);
                composer.R();
            }
            // The age verification message is drawn as a warning banner. It does not depend on
            // whether an age confirmation model is present.
            String ageRestrictionMessage = state.getAgeVerificationAlert();
            if (ageRestrictionMessage == null) {
                composer.X(-201734578);
                composer.R();
            } else {
                composer.X(-201734577);
                SaltAlertBanner.AlertBannerContent(ageRestrictionMessage,
                        v6.a(companion, "age_restriction_banner_tag"), AlertBannerType.Warning,
                        new AlertBannerState.Visible(false, null, 2, null), composer,
                        AlertBannerState.Visible.$stable << 9 | 0x1b0, 0);
                composer.R();
            }
            AgeConfirmationUiModel ageConfirmation = state.getAgeConfirmation();
            if (ageConfirmation == null) {
                composer.X(-201352720);
                composer.R();
            } else {
                composer.X(-201352719);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
                // The label, checked flag and error flag come straight from the
                // AgeConfirmationUiModel. Toggling is reported through onAgeConfirmationChange,
                // which FulfilmentCard fills with a no-op when the caller omitted it.
                AgeConfirmationViewKt.AgeConfirmationView(ageConfirmation.getAgeConfirmationLabel(),
                        ageConfirmation.getAgeConfirmationChecked(), ageConfirmation.getShowError(),
                        onAgeConfirmationChange, composer, 0, 0);
                composer.R();
            }
            // The change-delivery button appears only when the state gives it a label. d4.a calls
            // with the section spacing come both before and after it.
            String shippingGroupButtonLabel = state.getChangeDeliveryButtonLabel();
            if (shippingGroupButtonLabel == null) {
                composer.X(-200930500);
                composer.R();
            } else {
                composer.X(-200930499);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
                r buttonModifier = a4.h(companion, 0.0F, 1, null);
                ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
                // The click lambda is cached and rebuilt only when W returns true for
                // onShippingGroupChange. It calls invokeWithoutShippingGroup, so a press always
                // hands null to the handler, never a ShippingGroupData.
                boolean callbackChanged = composer.W(onShippingGroupChange);
                Object cached = composer.E();
                if (callbackChanged || cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function0) () -> invokeWithoutShippingGroup(onShippingGroupChange);
                    composer.v(cached);
                }
                SaltButtonKt.SaltButton(buttonStyle, (Function0) cached, buttonModifier, shippingGroupButtonLabel,
                        null, null, null, false, false, null, null, composer, 390, 0, 2032);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
                composer.R();
            }
            // getDeliveryDetails() is read again for each of the five detail items. A null details
            // model hides all five: drop-off option, entry instruction, additional information,
            // details button and delivery asset, in that order.
            DeliveryDetailsUiModel deliveryDetails = state.getDeliveryInfo().getDeliveryDetails();
            String dropOffInformation;
            if (deliveryDetails != null) {
                dropOffInformation = deliveryDetails.getDropOffOption();
            } else {
                dropOffInformation = null;
            }
            if (dropOffInformation == null) {
                composer.X(-200446590);
                composer.R();
            } else {
                composer.X(-200446589);
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(dropOffInformation, null, 1, null),
                        v6.a(companion, "drop_off_information_tag"), 0L, null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0, 262140);
                composer.R();
            }
            DeliveryDetailsUiModel deliveryDetails2 = state.getDeliveryInfo().getDeliveryDetails();
            String entryInstructions;
            if (deliveryDetails2 != null) {
                entryInstructions = deliveryDetails2.getEntryInstruction();
            } else {
                entryInstructions = null;
            }
            if (entryInstructions == null) {
                composer.X(-200149703);
                composer.R();
            } else {
                composer.X(-200149702);
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(entryInstructions, null, 1, null),
                        v6.a(companion, "entry_instruction_information_tag"), 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0, 262140);
                composer.R();
            }
            DeliveryDetailsUiModel deliveryDetails3 = state.getDeliveryInfo().getDeliveryDetails();
            String additionalInformation;
            if (deliveryDetails3 != null) {
                additionalInformation = deliveryDetails3.getAdditionalInformation();
            } else {
                additionalInformation = null;
            }
            if (additionalInformation == null) {
                composer.X(-199839424);
                composer.R();
            } else {
                composer.X(-199839423);
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(additionalInformation, null, 1, null),
                        v6.a(companion, "additional_information_tag"), 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0, 262140);
                composer.R();
            }
            DeliveryDetailsUiModel deliveryDetails4 = state.getDeliveryInfo().getDeliveryDetails();
            String deliveryButtonLabel;
            if (deliveryDetails4 != null) {
                deliveryButtonLabel = deliveryDetails4.getDeliveryDetailsButtonText();
            } else {
                deliveryButtonLabel = null;
            }
            if (deliveryButtonLabel == null) {
                composer.X(-199530943);
                composer.R();
            } else {
                composer.X(-199530942);
                r buttonModifier = a4.h(companion, 0.0F, 1, null);
                // The details button calls onDeliveryDetailsButtonClick directly. Unlike the
                // shipping-group button, it needs no wrapping lambda.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onDeliveryDetailsButtonClick, buttonModifier,
                        deliveryButtonLabel, null, null, null, false, false, null, null, composer, 390, 0, 2032);
                composer.R();
            }
            DeliveryDetailsUiModel deliveryDetails5 = state.getDeliveryInfo().getDeliveryDetails();
            String note;
            if (deliveryDetails5 != null) {
                note = deliveryDetails5.getDeliveryAsset();
            } else {
                note = null;
            }
            if (note == null) {
                composer.X(-199207892);
                composer.R();
            } else {
                composer.X(-199207891);
                // The delivery asset is the only detail text drawn with a null modifier, so it
                // gets no v6.a tag string.
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(note, null, 1, null), null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 262142);
                composer.R();
            }
            // This is the non-alert case of the collection instructions. The label is parsed as
            // HTML and tagged "collection_instructions_delivery_tag".
            if (collectionInstructions != null && !collectionInstructions.getShowAsAlert()) {
                composer.X(-198968447);
                sd.i(SpannedTextConverter.parseHtmlWithDefaults(collectionInstructions.getLabel(), null, 1, null),
                        v6.a(companion, "collection_instructions_delivery_tag"), 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, textStyle, composer, 48, 0, 262140);
                composer.R();
            } else {
                composer.X(-198730646);
                composer.R();
            }
            AlertUiModel alert = state.getAlert();
            if (alert == null) {
                composer.X(-198695555);
                composer.R();
            } else {
                composer.X(-198695554);
                // The general alert uses the alert's own type and message with an untagged
                // companion modifier. getShowAlertIcon() is the first argument of Visible here.
                SaltAlertBanner.AlertBannerContent(alert.getMessage(), companion, alert.getType(),
                        new AlertBannerState.Visible(state.getShowAlertIcon(), null, 2, null), composer,
                        AlertBannerState.Visible.$stable << 9 | 0x30, 0);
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
     * Each parameter has a slot in dirty, three bits apart. The slot values are: state 2 or 4,
     * modifier 16 or 32, onHeaderClick 128 or 256, onShippingGroupChange 1024 or 2048,
     * onDeliveryDetailsButtonClick 8192 or 16384, onAgeConfirmationChange 65536 or 131072,
     * onMapClick 524288 or 1048576, onImpression 4194304 or 8388608, and textStyle 33554432 or
     * 67108864. The defaults bits 2, 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 mark the omitted
     * parameters from modifier through textStyle. state has no defaults bit.
     */
    public static final void FulfilmentCard(FulfilmentCardState state, r modifier, Function0 onHeaderClick,
            Function1 onShippingGroupChange, Function0 onDeliveryDetailsButtonClick,
            Function1 onAgeConfirmationChange, Function0 onMapClick, Function0 onImpression, j4 textStyle,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        // Bit flags recording which parameters changed since the last composition.
        int dirty = changed;
        // Every later call uses the group returned here. Its key -788906153 is also the key given
        // to t.m.
        androidx.compose.runtime.r group = composer.h(-788906153);
        if ((changed & 6) == 0) {
            // This step runs only when the caller left the state slot bits (6) clear. Bit 8 of
            // changed chooses G over W, and a true result stores 4 while a false one stores 2. For
            // example, changed 0 with W true gives dirty 4.
            dirty = (((changed & 8) == 0 ? group.W(state) : group.G(state)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier sets both slot bits (0x30). The argument is kept for now and is
            // replaced by r.M0 only in the branch that fills defaults.
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= group.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int headerClickDefault = defaults & 4;
        Function0 currentOnHeaderClick;
        if (headerClickDefault != 0) {
            dirty |= 0x180;
            currentOnHeaderClick = onHeaderClick;
        } else if ((changed & 0x180) == 0) {
            currentOnHeaderClick = onHeaderClick;
            dirty |= group.G(onHeaderClick) ? 256 : 128;
        } else {
            currentOnHeaderClick = onHeaderClick;
        }
        int shippingGroupDefault = defaults & 8;
        Function1 currentOnShippingGroupChange;
        if (shippingGroupDefault != 0) {
            dirty |= 0xc00;
            currentOnShippingGroupChange = onShippingGroupChange;
        } else if ((changed & 0xc00) == 0) {
            currentOnShippingGroupChange = onShippingGroupChange;
            dirty |= group.G(onShippingGroupChange) ? 2048 : 1024;
        } else {
            currentOnShippingGroupChange = onShippingGroupChange;
        }
        int deliveryButtonDefault = defaults & 0x10;
        Function0 currentOnDeliveryDetailsButtonClick;
        if (deliveryButtonDefault != 0) {
            dirty |= 0x6000;
            currentOnDeliveryDetailsButtonClick = onDeliveryDetailsButtonClick;
        } else if ((changed & 0x6000) == 0) {
            currentOnDeliveryDetailsButtonClick = onDeliveryDetailsButtonClick;
            dirty |= group.G(onDeliveryDetailsButtonClick) ? 16384 : 8192;
        } else {
            currentOnDeliveryDetailsButtonClick = onDeliveryDetailsButtonClick;
        }
        int ageConfirmationDefault = defaults & 0x20;
        Function1 currentOnAgeConfirmationChange;
        if (ageConfirmationDefault != 0) {
            dirty |= 0x30000;
            currentOnAgeConfirmationChange = onAgeConfirmationChange;
        } else if ((0x30000 & changed) == 0) {
            currentOnAgeConfirmationChange = onAgeConfirmationChange;
            dirty |= group.G(onAgeConfirmationChange) ? 131072 : 65536;
        } else {
            currentOnAgeConfirmationChange = onAgeConfirmationChange;
        }
        int mapClickDefault = defaults & 0x40;
        if (mapClickDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= group.G(onMapClick) ? 1048576 : 524288;
        }
        int impressionDefault = defaults & 0x80;
        if (impressionDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= group.G(onImpression) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            // An omitted textStyle skips W entirely and always stores 0x2000000. Its slot is
            // cleared again once the theme style is chosen.
            dirty |= (defaults & 0x100) == 0 && group.W(textStyle) ? 67108864 : 33554432;
        }
        int unchanged = 0;
        Function0 resolvedOnMapClick;
        Function0 resolvedOnImpression;
        j4 resolvedTextStyle;
        // Worked example of the skip condition. With no defaults and every W or G call false,
        // dirty becomes 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922 = 0x2492492.
        // That value equals the constant, so r gets false and the else branch reuses the passed
        // arguments. A set bit 0, or any upper slot bit from a true check, makes the masked value
        // differ.
        if (group.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            group.H();
            j4 currentTextStyle;
            Function0 currentOnMapClick;
            // When bit 0 of changed is set and P() is false, the passed arguments are kept as they
            // are. This includes values already resolved by an earlier pass and handed back
            // through restartFulfilmentCard. Only the textStyle slot bits are cleared, when the
            // defaults mask marks that argument.
            if ((changed & 1) != 0 && !group.P()) {
                group.N();
                if ((defaults & 0x100) != 0) {
                    resolvedOnImpression = onImpression;
                    currentTextStyle = textStyle;
                    dirty &= 0xf1ffffff;
                    currentOnMapClick = onMapClick;
                } else {
                    currentOnMapClick = onMapClick;
                    resolvedOnImpression = onImpression;
                    currentTextStyle = textStyle;
                }
            } else {
                // This branch fills defaults. A missing header handler becomes null rather than a
                // lambda, and each missing callback becomes a no-op lambda that is created once,
                // stored with v and read back through E afterwards.
                if (modifierDefault != 0) {
                    currentModifier = r.M0;
                }
                if (headerClickDefault != 0) {
                    currentOnHeaderClick = null;
                }
                if (shippingGroupDefault != 0) {
                    Object cached = group.E();
                    if (cached == androidx.compose.runtime.r.a_5.a()) {
                        cached = (Function1) data -> defaultOnShippingGroupChange((ShippingGroupData) data);
                        group.v(cached);
                    }
                    currentOnShippingGroupChange = (Function1) cached;
                }
                if (deliveryButtonDefault != 0) {
                    Object cached = group.E();
                    if (cached == androidx.compose.runtime.r.a_5.a()) {
                        cached = (Function0) () -> defaultOnDeliveryDetailsButtonClick();
                        group.v(cached);
                    }
                    currentOnDeliveryDetailsButtonClick = (Function0) cached;
                }
                if (ageConfirmationDefault != 0) {
                    Object cached = group.E();
                    if (cached == androidx.compose.runtime.r.a_5.a()) {
                        cached = (Function1) checked -> defaultOnAgeConfirmationChange((Boolean) checked);
                        group.v(cached);
                    }
                    currentOnAgeConfirmationChange = (Function1) cached;
                }
                if (mapClickDefault != 0) {
                    Object cached = group.E();
                    if (cached == androidx.compose.runtime.r.a_5.a()) {
                        cached = (Function0) () -> defaultOnMapClick();
                        group.v(cached);
                    }
                    currentOnMapClick = (Function0) cached;
                } else {
                    currentOnMapClick = onMapClick;
                }
                if (impressionDefault != 0) {
                    Object cached = group.E();
                    if (cached == androidx.compose.runtime.r.a_5.a()) {
                        cached = (Function0) () -> defaultOnImpression();
                        group.v(cached);
                    }
                    resolvedOnImpression = (Function0) cached;
                } else {
                    resolvedOnImpression = onImpression;
                }
                if ((defaults & 0x100) != 0) {
                    // The theme body typography replaces an omitted textStyle. The mask 0xf1ffffff
                    // clears bits 25 to 27, which drops the textStyle slot from dirty.
                    currentTextStyle = SaltTheme.INSTANCE.getTypography(group, 6).getBody();
                    dirty &= 0xf1ffffff;
                } else {
                    currentTextStyle = textStyle;
                }
            }
            group.y();
            if (t.j()) {
                t.m(-788906153, dirty, -1, "com.renmero.mobile.android.lib.slot.ui.FulfilmentCard (FulfilmentCard.kt:54)");
            }
            String title = state.getHeader().getTitle();
            HeaderModel headerModel = state.getHeader().getImage();
            boolean expanded = state.isExpanded();
            Function0 headerClick;
            // A null header handler, whether omitted or passed as null, gets a cached
            // defaultOnHeaderClick no-op and makes headerClickable false. A non-null handler is
            // used as it is and makes the header clickable.
            if (currentOnHeaderClick == null) {
                group.X(-241565047);
                Object cached = group.E();
                if (cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function0) () -> defaultOnHeaderClick();
                    group.v(cached);
                }
                headerClick = (Function0) cached;
                group.R();
            } else {
                group.X(2070417034);
                group.R();
                headerClick = currentOnHeaderClick;
            }
            boolean headerClickable = currentOnHeaderClick != null;
            SaltTheme theme = SaltTheme.INSTANCE;
            Function0 mapClick = currentOnMapClick;
            // The current modifier gets the theme card shape through androidx.compose.ui.draw.j.a
            // and then the card background colour through androidx.compose.foundation.j.d.
            // Anything the caller chained onto its modifier comes first.
            r cardModifier = androidx.compose.foundation.j.d(
                    androidx.compose.ui.draw.j.a(currentModifier, theme.getShapes(group, 6).getCard()),
                    theme.getColors(group, 6).getCardBackground(), null, 2, null);
            // The impression lambda is rebuilt only when the onImpression slot (bits 22 to 24)
            // equals exactly 8388608, the true result of G, or when nothing is cached yet. A slot
            // value of 4194304 reuses the stored lambda.
            int impressionChanged = (0x1c00000 & dirty) == 8388608 ? 1 : unchanged;
            Object cachedImpression = group.E();
            if (impressionChanged != 0 || cachedImpression == androidx.compose.runtime.r.a_5.a()) {
                Function0 impression = resolvedOnImpression;
                cachedImpression = (Function1) item -> invokeOnImpression(impression, item);
                group.v(cachedImpression);
            }
            // The card is tagged "delivery_card_tag" for impressionFast. The callback passed to it
            // ignores its argument and calls the resolved onImpression through invokeOnImpression.
            r taggedModifier = r.of(ImpressionFastKt.impressionFast(cardModifier, "delivery_card_tag", 0L, 0.01F,
                    (Function1) cachedImpression));
            j4 contentTextStyle = currentTextStyle;
            Function0 contentOnDeliveryDetailsButtonClick = currentOnDeliveryDetailsButtonClick;
            Function1 contentOnAgeConfirmationChange = currentOnAgeConfirmationChange;
            Function1 contentOnShippingGroupChange = currentOnShippingGroupChange;
            // The content lambda captures state and the resolved values. It forwards them to
            // FulfilmentCardContent in that method's own order: text style, map click, age change,
            // shipping-group change, then details click.
            Function2 content = (contentComposer, contentChanged) -> FulfilmentCardContent(state, contentTextStyle,
                    mapClick, contentOnAgeConfirmationChange, contentOnShippingGroupChange,
                    contentOnDeliveryDetailsButtonClick, (androidx.compose.runtime.r) contentComposer,
                    (Integer) contentChanged);
            resolvedTextStyle = contentTextStyle;
            resolvedOnMapClick = mapClick;
            currentOnAgeConfirmationChange = contentOnAgeConfirmationChange;
            // The header click and its clickable flag both go to Accordion. p.d wraps the content
            // lambda with key 275928610, the key FulfilmentCardContent also gives to t.m.
            AccordionKt.Accordion(taggedModifier, title, expanded, headerClick, headerClickable, headerModel, null,
                    null, p.d(275928610, true, content, group, 54), group, HeaderModel.$stable << 15 | 0x6000000, 192);
            if (t.j()) {
                t.l();
            }
            // The resolved values are copied into the variables that the restart lambda captures.
            // A restart then reuses the defaults chosen in this pass instead of the raw arguments.
            currentOnDeliveryDetailsButtonClick = contentOnDeliveryDetailsButtonClick;
        } else {
            group.N();
            // On the skip path, the raw arguments are what the restart lambda captures.
            resolvedOnImpression = onImpression;
            resolvedOnMapClick = onMapClick;
            resolvedTextStyle = textStyle;
        }
        s4 scope = group.l();
        // The restart lambda is registered only when l() returns a scope. It carries the original
        // changed and defaults masks, so a restart sees the same omitted parameters.
        if (scope != null) {
            r finalModifier = currentModifier;
            Function0 finalOnHeaderClick = currentOnHeaderClick;
            Function1 finalOnShippingGroupChange = currentOnShippingGroupChange;
            Function0 finalOnDeliveryDetailsButtonClick = currentOnDeliveryDetailsButtonClick;
            Function1 finalOnAgeConfirmationChange = currentOnAgeConfirmationChange;
            Function0 finalOnMapClick = resolvedOnMapClick;
            Function0 finalOnImpression = resolvedOnImpression;
            j4 finalTextStyle = resolvedTextStyle;
            scope.a((restartComposer, force) -> restartFulfilmentCard(state, finalModifier, finalOnHeaderClick,
                    finalOnShippingGroupChange, finalOnDeliveryDetailsButtonClick, finalOnAgeConfirmationChange,
                    finalOnMapClick, finalOnImpression, finalTextStyle, changed, defaults,
                    restartComposer, (Integer) force));
        }
    }

    /**
     * No-op used for an omitted shipping-group handler. It also absorbs the null that the
     * change-delivery button passes.
     */
    public static final Unit defaultOnShippingGroupChange(ShippingGroupData data) {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when the caller omits the delivery-details click handler.
     */
    public static final Unit defaultOnDeliveryDetailsButtonClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used for an omitted age handler. The cached lambda casts its argument to Boolean and
     * unboxes it before calling this.
     */
    public static final Unit defaultOnAgeConfirmationChange(boolean checked) {
        return Unit.INSTANCE;
    }

    /**
     * No-op shared by the map view and the map button when onMapClick is omitted.
     */
    public static final Unit defaultOnMapClick() {
        return Unit.INSTANCE;
    }

    /**
     * No-op used when the caller omits onImpression.
     */
    public static final Unit defaultOnImpression() {
        return Unit.INSTANCE;
    }

    /**
     * No-op click handler used when the header handler is null. The header is also marked not
     * clickable in that case.
     */
    public static final Unit defaultOnHeaderClick() {
        return Unit.INSTANCE;
    }

    /**
     * The item supplied by the impression hook is ignored. Only the stored onImpression is called.
     */
    public static final Unit invokeOnImpression(Function0 onImpression, Object item) {
        onImpression.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Called from the cached subtitle semantics lambda. It passes the time accessibility text to
     * f1.g0 on the j1 receiver.
     */
    public static final Unit setSubtitleContentDescription(String contentDescription, j1 receiver) {
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }

    public static final Unit invokeWithoutShippingGroup(Function1 onShippingGroupChange) {
        // The change-delivery button never picks a group itself, so the handler always receives
        // null here.
        onShippingGroupChange.invoke(null);
        return Unit.INSTANCE;
    }
}
