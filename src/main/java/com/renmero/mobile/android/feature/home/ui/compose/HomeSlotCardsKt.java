/*
 * Renders the home screen's slot card in one of four forms chosen from the booking state.
 * HomeSlotCards gets an index from SlotStateIndexKt.indexOfSlotState. A next-available state goes
 * through NextAvailableSlotCard into NextAvailableSlotSuccessCard, a booked state through
 * BookedSlotCard into getBookedSlotCardConfig, index 2 to NextAvailableSlotForGMCard, and anything
 * else to a loading SaltCard. The three data cards end in HomeSaltCardKt.HomeSaltCardContent with
 * a callback that hands a CardImpressionInfo to onImpression. Each composable packs its parameters
 * into 3-bit groups of an int mask, re-packs them for its child, and registers a restart lambda
 * when composer.l() returns a scope.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import coil3.compose.AsyncImagePainter;
import coil3.compose.w;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo;
import com.renmero.mobile.android.core.analytics.events.CardStatus;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot;
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus;
import com.renmero.mobile.android.lib.slot.mapper.SlotRestrictionMapper;
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltBannerMessage;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Only static members and no fields, so nothing is shared between calls except what travels
 * through the parameters and the composer argument.
 */
public abstract class HomeSlotCardsKt {
    // Recomposition entry point for NextAvailableSlotSuccessCard.
    public static Unit restartNextAvailableSlotSuccessCard(AvailableSlot availableSlot, SlotRestrictionMapper slotRestrictionMapper,
            Function0 onCardClick, Function1 onImpression, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        // Ors bit 0 into the caller's original changed mask before it goes through w3.a, and
        // forwards defaults as received, so the re-run resolves the same default modifier as the
        // first call.
        NextAvailableSlotSuccessCard(availableSlot, slotRestrictionMapper, onCardClick, onImpression, modifier, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Recomposition entry point for HomeSlotCards.
    public static Unit restartHomeSlotCards(SlotRestrictionMapper slotRestrictionMapper, SlotTextMapper slotTextMapper,
            BookingStatus bookingStatus, boolean alternativeWarning, boolean showCarrierIcon, Function0 onCardClick,
            Function1 onImpression, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        HomeSlotCards(slotRestrictionMapper, slotTextMapper, bookingStatus, alternativeWarning, showCarrierIcon, onCardClick,
                onImpression, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Recomposition entry point for NextAvailableSlotForGMCard.
    public static Unit restartNextAvailableSlotForGMCard(Function0 onCardClick, Function1 onImpression, r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int force) {
        NextAvailableSlotForGMCard(onCardClick, onImpression, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Recomposition entry point for NextAvailableSlotCard.
    public static Unit restartNextAvailableSlotCard(AvailableSlot availableSlot, SlotRestrictionMapper slotRestrictionMapper,
            Function0 onCardClick, Function1 onImpression, r modifier, int changed, androidx.compose.runtime.r composer,
            int force) {
        // NextAvailableSlotCard takes no defaults parameter, so its modifier is always supplied by
        // the caller and only the changed mask is forwarded.
        NextAvailableSlotCard(availableSlot, slotRestrictionMapper, onCardClick, onImpression, modifier, composer,
                w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Recomposition entry point for BookedSlotCard.
    public static Unit restartBookedSlotCard(BookingStatus.Booked booked, boolean alternativeWarning, boolean showCarrierIcon,
            SlotTextMapper slotTextMapper, Function0 onCardClick, Function1 onImpression, r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int force) {
        BookedSlotCard(booked, alternativeWarning, showCarrierIcon, slotTextMapper, onCardClick, onImpression, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Parameters occupy the changed mask in call order, one 3-bit group each: booked bits 1-3,
     * alternativeWarning 4-6, showCarrierIcon 7-9, slotTextMapper 10-12, onCardClick 13-15,
     * onImpression 16-18, modifier 19-21. The body builds a warning string, turns the booking into
     * CardContent with getBookedSlotCardConfig and draws it through HomeSaltCardContent under the
     * key booked-slot-card.
     */
    public static final void BookedSlotCard(BookingStatus.Booked booked, boolean alternativeWarning, boolean showCarrierIcon,
            SlotTextMapper slotTextMapper, Function0<Unit> onCardClick, Function1<? super CardImpressionInfo, Unit> onImpression,
            r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1793830306);
        // A group the caller left at 0 is filled here with 4 when the check returns true and 2
        // when it returns false, shifted into place; groups the caller already set are kept. Bit 3
        // of the incoming mask (value 8) picks composer.G instead of composer.W for that check.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(booked) : composer.G(booked)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Same rule one group up: 32 is 4 << 3 and 16 is 2 << 3.
            dirty |= composer.a(alternativeWarning) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.a(showCarrierIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.W(slotTextMapper) : composer.G(slotTextMapper)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(onCardClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.G(onImpression) ? 131072 : 65536;
        }
        // Modifier is parameter 6, so defaults bit 6 (0x40) marks it as omitted. Its group is then
        // set to 6 (0x180000) without any check, and r.M0 takes its place once the body runs; all
        // three branches keep the passed value in actualModifier until then.
        int modifierDefault = defaults & 0x40;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            actualModifier = modifier;
        } else if ((0x180000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 1048576 : 524288;
        } else {
            actualModifier = modifier;
        }
        // 0x92493 keeps bit 0 plus the low bit of each of the seven groups (bits 1, 4, 7 up to
        // 19). The first argument is false only when that gives 0x92492 (599186): bit 0 clear and
        // the low bit of every group set, as a value of 2 or 6 gives. One group at 4, for instance
        // after onImpression's check returns true, makes it true. When composer.r returns false
        // the else branch calls composer.N instead of building the card.
        if (composer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1793830306, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.BookedSlotCard (HomeSlotCards.kt:136)");
            }
            // alternativeWarning picks the resource: true uses bookedSlotWarningAlternative, false
            // uses bookedSlotWarning; either is formatted with the booking's fulfillment.
            // getBookedSlotCardConfig treats a null result as no banner.
            String warningMessage = slotTextMapper.formatCountLabel(
                    alternativeWarning ? ResourceIds.bookedSlotWarningAlternative : ResourceIds.bookedSlotWarning,
                    booked.getFulfillment());
            // Re-packs groups for getBookedSlotCardConfig, whose order is booked, slotTextMapper,
            // onCardClick, warningMessage, showCarrierIcon. booked stays in bits 1-3 (dirty &
            // 0xe). dirty >> 6 moves slotTextMapper from bits 10-12 to 4-6 and onCardClick from
            // 13-15 to 7-9, and dirty << 6 moves showCarrierIcon from 7-9 to 13-15. warningMessage
            // is built here, so its bits 10-12 get nothing.
            int configChanged = BookingStatus.Booked.$stable | dirty & 0xe;
            int shifted = dirty >> 6;
            CardContent cardContent = getBookedSlotCardConfig(booked, slotTextMapper, onCardClick, warningMessage,
                    showCarrierIcon, composer, dirty << 6 & 0xe000 | (configChanged | shifted & 0x70 | shifted & 0x380));
            r taggedModifier = v6.a(actualModifier, "home_booked_slot_card");
            // True only when onImpression's group (bits 16-18) holds exactly 4, that is 0x20000 or
            // 131072; a group at 2 or 6 leaves this false.
            boolean impressionChanged = (0x70000 & dirty) == 131072;
            Object onShown = composer.E();
            // The impression lambda is rebuilt and passed to composer.v only on that flag or when
            // composer.E returns the r.a.a() value. Otherwise the object from composer.E is
            // reused, and it keeps the onImpression it captured when it was built.
            if (impressionChanged || onShown == androidx.compose.runtime.r.a.a()) {
                onShown = (Function1<String, Unit>) cardKey -> onBookedSlotCardShown(onImpression, cardKey);
                composer.v(onShown);
            }
            // The mask 6 | CardContent.$stable << 3 sets group 0 to 6 for the constant key and
            // puts $stable in cardContent's group, leaving the modifier and callback groups at 0.
            HomeSaltCardKt.HomeSaltCardContent("booked-slot-card", cardContent, taggedModifier, (Function1) onShown, composer,
                    CardContent.$stable << 3 | 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // actualModifier is reassigned above, and Java lambdas capture only effectively final
            // locals, so this copy is needed. The lambda passes the original changed and defaults
            // rather than dirty, so a restarted call rebuilds dirty from the caller's bits and,
            // with the defaults bit still set, picks r.M0 again.
            r finalModifier = actualModifier;
            scope.a((restartComposer, force) -> restartBookedSlotCard(booked, alternativeWarning, showCarrierIcon,
                    slotTextMapper, onCardClick, onImpression, finalModifier, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Sends a fixed payload: label slot booking, status SLOT_RESERVED, an empty list and null in
     * every other field.
     */
    public static final Unit onBookedSlotCardShown(Function1 onImpression, String cardKey) {
        onImpression.invoke(new CardImpressionInfo("slot booking", null, kotlin.collections.CollectionsKt.emptyList(), CardStatus.SLOT_RESERVED, null, null, null));
        return Unit.INSTANCE;
    }

    /**
     * Groups follow parameter order: slotRestrictionMapper bits 1-3, slotTextMapper 4-6,
     * bookingStatus 7-9, alternativeWarning 10-12, showCarrierIcon 13-15, onCardClick 16-18,
     * onImpression 19-21, modifier 22-24. Modifier is parameter 7, so defaults bit 7 (0x80) flags
     * it as omitted and its group is marked 6 (0xc00000). slotRestrictionMapper reaches only the
     * next-available path, and slotTextMapper only the booked path.
     */
    public static final void HomeSlotCards(SlotRestrictionMapper slotRestrictionMapper, SlotTextMapper slotTextMapper,
            BookingStatus bookingStatus, boolean alternativeWarning, boolean showCarrierIcon, Function0<Unit> onCardClick,
            Function1<? super CardImpressionInfo, Unit> onImpression, r modifier, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1639403720);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slotRestrictionMapper) : composer.G(slotRestrictionMapper)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotTextMapper) : composer.G(slotTextMapper)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(bookingStatus) : composer.G(bookingStatus)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.a(alternativeWarning) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.a(showCarrierIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.G(onCardClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.G(onImpression) ? 1048576 : 524288;
        }
        int modifierDefault = defaults & 0x80;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00000;
            actualModifier = modifier;
        } else if ((0xc00000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 8388608 : 4194304;
        } else {
            actualModifier = modifier;
        }
        // Same test over eight groups: 0x492493 keeps bit 0 and bits 1, 4 up to 22, and the first
        // argument is false only when they read 0x492492 (4793490), with bit 0 clear and every
        // group's low bit set.
        if (composer.r((0x492493 & dirty) != 4793490, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1639403720, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeSlotCards (HomeSlotCards.kt:36)");
            }
            // 0: next available slot, 1: booked slot, 2: GM card, otherwise a placeholder card
            int statusIndex = SlotStateIndexKt.indexOfSlotState(bookingStatus, 0);
            // Each branch sits between composer.X with its own key and composer.R, so every path
            // calls that pair exactly once.
            if (statusIndex != 0) {
                if (statusIndex != 1) {
                    if (statusIndex != 2) {
                        composer.X(-1401551407);
                        // The placeholder reads the string ResourceIds.slotCardContentDescription
                        // and passes 0 and SaltTheme's card padding to e3.o.
                        String contentDescription = androidx.compose.ui.res.h.c(ResourceIds.slotCardContentDescription, composer, 0);
                        r paddedModifier = androidx.compose.foundation.layout.e3.o(actualModifier, 0.0F,
                                SaltTheme.INSTANCE.getSpacing(composer, 6).getCardPadding(), 1, null);
                        boolean descriptionChanged = composer.W(contentDescription);
                        Object semanticsBlock = composer.E();
                        // The semantics lambda is rebuilt only when the check on the string
                        // returns true or composer.E yields r.a.a(), so an unchanged string keeps
                        // the stored lambda.
                        if (descriptionChanged || semanticsBlock == androidx.compose.runtime.r.a.a()) {
                            semanticsBlock = (Function1<j1, Unit>) receiver -> applyCardDescription(contentDescription, receiver);
                            composer.v(semanticsBlock);
                        }
                        // The placeholder draws CardContent.Loading directly through SaltCard
                        // rather than HomeSaltCardContent, so this path never calls onImpression.
                        SaltCardKt.SaltCard(a0.d(paddedModifier, false, (Function1) semanticsBlock, 1, null),
                                CardContent.Loading.INSTANCE, composer, 48, 0);
                        composer.R();
                    } else {
                        composer.X(-1401786573);
                        // NextAvailableSlotForGMCard takes onCardClick, onImpression and modifier.
                        // dirty >> 15 moves their groups from bits 16-24 to bits 1-9, and & 0x3fe
                        // drops everything else, bit 0 included. Its defaults is 0 because the
                        // modifier is already resolved here.
                        NextAvailableSlotForGMCard(onCardClick, onImpression, actualModifier, composer, dirty >> 15 & 0x3fe, 0);
                        composer.R();
                    }
                } else {
                    composer.X(-1402237871);
                    // Index 1 is taken to mean a Booked state; any other type here throws
                    // ClassCastException.
                    BookingStatus.Booked booked = (BookingStatus.Booked) bookingStatus;
                    int bookedStable = BookingStatus.Booked.$stable;
                    int shifted6 = dirty >> 6;
                    int shifted3 = dirty >> 3;
                    // Re-pack for BookedSlotCard's order. dirty >> 6 moves bookingStatus,
                    // alternativeWarning and showCarrierIcon down two groups to bits 1-9. dirty <<
                    // 6 moves slotTextMapper from bits 4-6 to 10-12. dirty >> 3 moves onCardClick,
                    // onImpression and modifier down one group to bits 13-21. For example,
                    // showCarrierIcon at 4 << 12 (16384) becomes 4 << 6 (256), its group in
                    // BookedSlotCard.
                    BookedSlotCard(booked, alternativeWarning, showCarrierIcon, slotTextMapper, onCardClick, onImpression,
                            actualModifier, composer,
                            bookedStable | shifted6 & 0xe | shifted6 & 0x70 | shifted6 & 0x380 | dirty << 6 & 0x1c00
                                    | shifted3 & 0xe000 | 0x70000 & shifted3 | shifted3 & 0x380000, 0);
                    composer.R();
                }
            } else {
                composer.X(786038089);
                // Index 0 is taken to mean a NextAvailable state. Its slot is extracted here, so
                // the card below receives an AvailableSlot rather than the state.
                AvailableSlot nextAvailableSlot = ((BookingStatus.NextAvailable) bookingStatus).getNextAvailableSlot();
                // NextAvailableSlotCard's order is availableSlot, slotRestrictionMapper,
                // onCardClick, onImpression, modifier. dirty << 3 moves slotRestrictionMapper from
                // bits 1-3 to 4-6, and dirty >> 9 moves the last three from bits 16-24 to 7-15.
                // The extracted slot has no group in dirty, so only AvailableSlot.$stable is ORed
                // in for it.
                int slotChanged = AvailableSlot.$stable | dirty << 3 & 0x70;
                int shifted9 = dirty >> 9;
                NextAvailableSlotCard(nextAvailableSlot, slotRestrictionMapper, onCardClick, onImpression, actualModifier,
                        composer, slotChanged | shifted9 & 0x380 | shifted9 & 0x1c00 | shifted9 & 0xe000);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            scope.a((restartComposer, force) -> restartHomeSlotCards(slotRestrictionMapper, slotTextMapper, bookingStatus,
                    alternativeWarning, showCarrierIcon, onCardClick, onImpression, finalModifier, changed, defaults,
                    restartComposer, force));
        }
    }

    /**
     * Body of the placeholder's semantics lambda: hands the captured string and the receiver to
     * f1.g0 and returns Unit so it fits Function1.
     */
    public static final Unit applyCardDescription(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Wrapper with no defaults: groups are availableSlot 1-3, slotRestrictionMapper 4-6,
     * onCardClick 7-9, onImpression 10-12, modifier 13-15. The modifier's group is always computed
     * rather than marked 6.
     */
    public static final void NextAvailableSlotCard(AvailableSlot availableSlot, SlotRestrictionMapper slotRestrictionMapper,
            Function0<Unit> onCardClick, Function1<? super CardImpressionInfo, Unit> onImpression, r modifier,
            androidx.compose.runtime.r parentComposer, int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(-216932542);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(availableSlot) : composer.G(availableSlot)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotRestrictionMapper) : composer.G(slotRestrictionMapper)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onCardClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onImpression) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.W(modifier) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of groups 0-4, and 0x2492 (9362) means bit 0 is clear
        // and all five low bits are set.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(-216932542, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.NextAvailableSlotCard (HomeSlotCards.kt:86)");
            }
            // The layouts match, so groups pass through unchanged. defaults 0 means
            // NextAvailableSlotSuccessCard never swaps in r.M0 on this path.
            NextAvailableSlotSuccessCard(availableSlot, slotRestrictionMapper, onCardClick, onImpression, modifier, composer,
                    AvailableSlot.$stable | dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | dirty & 0xe000, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // modifier is never reassigned in this method, so it can be captured directly without
            // a final copy.
            scope.a((restartComposer, force) -> restartNextAvailableSlotCard(availableSlot, slotRestrictionMapper, onCardClick,
                    onImpression, modifier, changed, restartComposer, force));
        }
    }

    /**
     * Fixed card with no slot data: title and subtitle come from resources and the icon is
     * nextAvailableSlotIcon. Groups are onCardClick 1-3, onImpression 4-6, modifier 7-9. defaults
     * bit 2 (value 4) marks the modifier as omitted and sets its group to 6 (0x180).
     */
    public static final void NextAvailableSlotForGMCard(Function0<Unit> onCardClick,
            Function1<? super CardImpressionInfo, Unit> onImpression, r modifier, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1608764074);
        if ((changed & 6) == 0) {
            dirty = (composer.G(onCardClick) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onImpression) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // 0x93 keeps bit 0 and the low bits of groups 0-2, and 0x92 (146) means bit 0 is clear and
        // all three low bits are set.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(1608764074, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.NextAvailableSlotForGMCard (HomeSlotCards.kt:216)");
            }
            String subtitle = androidx.compose.ui.res.h.c(ResourceIds.nextAvailableSlotGmSubtitle, composer, 0);
            String title = androidx.compose.ui.res.h.c(ResourceIds.nextAvailableSlotTitle, composer, 0);
            int icon = DrawableIds.nextAvailableSlotIcon;
            // Arguments in order: title, subtitle, null where the success card passes a
            // description, false, the icon id, three nulls, and onCardClick.
            CardContent.Default cardContent = new CardContent.Default(title, subtitle, null, false, Integer.valueOf(icon), null,
                    null, null, onCardClick);
            r taggedModifier = v6.a(actualModifier, "home_next_available_slot_for_gm_card");
            // onImpression is group 1, so an exact 4 there reads as 32 (0x20).
            boolean impressionChanged = (dirty & 0x70) == 32;
            Object onShown = composer.E();
            if (impressionChanged || onShown == androidx.compose.runtime.r.a.a()) {
                onShown = (Function1<String, Unit>) cardKey -> onNextAvailableSlotForGMCardShown(onImpression, cardKey);
                composer.v(onShown);
            }
            // Same key, next-available-slot-card, as NextAvailableSlotSuccessCard; only the string
            // bound through v6.a differs.
            HomeSaltCardKt.HomeSaltCardContent("next-available-slot-card", cardContent, taggedModifier, (Function1) onShown,
                    composer, CardContent.Default.$stable << 3 | 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            scope.a((restartComposer, force) -> restartNextAvailableSlotForGMCard(onCardClick, onImpression, finalModifier,
                    changed, defaults, restartComposer, force));
        }
    }

    /**
     * Same payload as onNextAvailableSlotSuccessCardShown: label slot booking and status
     * NEXT_AVAILABLE_SLOT, so impressions from the two cards carry identical data.
     */
    public static final Unit onNextAvailableSlotForGMCardShown(Function1 onImpression, String cardKey) {
        onImpression.invoke(new CardImpressionInfo("slot booking", null, kotlin.collections.CollectionsKt.emptyList(), CardStatus.NEXT_AVAILABLE_SLOT, null, null, null));
        return Unit.INSTANCE;
    }

    /**
     * Next-available card built from slot data. Groups are availableSlot 1-3,
     * slotRestrictionMapper 4-6, onCardClick 7-9, onImpression 10-12, modifier 13-15. defaults bit
     * 4 (0x10) marks the modifier as omitted and sets its group to 6 (0x6000).
     */
    public static final void NextAvailableSlotSuccessCard(AvailableSlot availableSlot, SlotRestrictionMapper slotRestrictionMapper,
            Function0<Unit> onCardClick, Function1<? super CardImpressionInfo, Unit> onImpression, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1624030005);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(availableSlot) : composer.G(availableSlot)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotRestrictionMapper) : composer.G(slotRestrictionMapper)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onCardClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onImpression) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        // Same five-group test as NextAvailableSlotCard: false only for 0x2492 after masking with
        // 0x2493.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1624030005, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.NextAvailableSlotSuccessCard (HomeSlotCards.kt:103)");
            }
            // One restriction CharSequence supplies both the visible subtitle, through toString,
            // and the description, through CharSequenceUnwrapper.toPlainString, so both come from
            // the same mapper call.
            CharSequence restriction = slotRestrictionMapper.formatSlotRestriction(availableSlot);
            String title = androidx.compose.ui.res.h.c(ResourceIds.nextAvailableSlotTitle, composer, 0);
            int icon = DrawableIds.nextAvailableSlotIcon;
            String subtitle = restriction.toString();
            String subtitleDescription = CharSequenceUnwrapper.toPlainString(restriction);
            CardContent.Default cardContent = new CardContent.Default(title, subtitle, subtitleDescription, false,
                    Integer.valueOf(icon), null, null, null, onCardClick);
            r taggedModifier = v6.a(actualModifier, "home_next_available_slot_card");
            // onImpression is group 3 (bits 10-12), and a value of 4 there is 4 << 9, which is
            // 2048.
            boolean impressionChanged = (dirty & 0x1c00) == 2048;
            Object onShown = composer.E();
            if (impressionChanged || onShown == androidx.compose.runtime.r.a.a()) {
                onShown = (Function1<String, Unit>) cardKey -> onNextAvailableSlotSuccessCardShown(onImpression, cardKey);
                composer.v(onShown);
            }
            HomeSaltCardKt.HomeSaltCardContent("next-available-slot-card", cardContent, taggedModifier, (Function1) onShown,
                    composer, CardContent.Default.$stable << 3 | 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            scope.a((restartComposer, force) -> restartNextAvailableSlotSuccessCard(availableSlot, slotRestrictionMapper,
                    onCardClick, onImpression, finalModifier, changed, defaults, restartComposer, force));
        }
    }

    public static final Unit onNextAvailableSlotSuccessCardShown(Function1 onImpression, String cardKey) {
        onImpression.invoke(new CardImpressionInfo("slot booking", null, kotlin.collections.CollectionsKt.emptyList(), CardStatus.NEXT_AVAILABLE_SLOT, null, null, null));
        return Unit.INSTANCE;
    }

    /**
     * Plain helper: it does not call composer.h, registers no restart lambda and runs only when
     * its caller runs. Groups are booked 1-3, slotTextMapper 4-6, onCardClick 7-9, warningMessage
     * 10-12, showCarrierIcon 13-15.
     */
    public static final CardContent getBookedSlotCardConfig(BookingStatus.Booked booked, SlotTextMapper slotTextMapper,
            Function0<Unit> onCardClick, String warningMessage, boolean showCarrierIcon, androidx.compose.runtime.r composer,
            int changed) {
        CardContent cardContent;
        if (t.j()) {
            t.m(2027123753, changed, -1, "com.renmero.mobile.android.feature.home.ui.compose.getBookedSlotCardConfig (HomeSlotCards.kt:176)");
        }
        CarrierInfo carrierInfo = booked.getFulfillment().getSlot().getCarrierInfo();
        // A null warningMessage yields a null banner argument; any non-null string becomes a
        // SaltBannerMessage of type AlertBannerType.Warning.
        SaltBannerMessage bannerMessage = warningMessage != null ? new SaltBannerMessage(warningMessage, AlertBannerType.Warning) : null;
        // Basket text and its description are computed before the branch, so both card forms share
        // them.
        String basketText = slotTextMapper.formatBasket(booked.getFulfillment()).toString();
        String basketDescription = CharSequenceUnwrapper.toPlainString(slotTextMapper.formatBasketSubtitle(booked.getFulfillment()));
        // The carrier form needs two conditions: showCarrierIcon true and a non-null CarrierInfo.
        // With showCarrierIcon true but no carrier info, the Default form is used instead, titled
        // by formatSlotRange and given the icon from getSlotTypeIcon.
        if (!showCarrierIcon || carrierInfo == null) {
            composer.X(-1490171713);
            composer.R();
            cardContent = new CardContent.Default(slotTextMapper.formatSlotRange(booked.getFulfillment().getSlot()), basketText,
                    basketDescription, false, Integer.valueOf(slotTextMapper.getSlotTypeIcon(booked.getFulfillment().getSlot())),
                    null, null, bannerMessage, onCardClick);
        } else {
            composer.X(-1490677385);
            // The painter comes from the carrier's icon URL, and the title is
            // ResourceIds.carrierSlotTitle filled with the carrier name. Both calls take the
            // composer and run before composer.R closes this branch, whereas the other branch
            // closes its pair before building anything.
            AsyncImagePainter painter = w.a(carrierInfo.getIconUrl(), null, null, null, 0, composer, 0, 30);
            cardContent = new CardContent.PainterIcon(
                    androidx.compose.ui.res.h.d(ResourceIds.carrierSlotTitle, new Object[]{carrierInfo.getName()}, composer, 0),
                    basketText, basketDescription, false, painter, null, null, bannerMessage, onCardClick);
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return cardContent;
    }
}
