package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.focus.j0;

import com.renmero.mobile.android.feature.carriers.ui.model.SeasonalSlotsViewState;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.SlotClickType;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItem;
import com.renmero.mobile.android.lib.slot.ui.model.SlotUiModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class GridSlotContentKt {
    /**
     * Sends a PageScrolling event carrying the flag; this is the scrolling callback that
     * lazyGridSlotContent remembers and passes to TimeSlotTable.slotTable.
     */
    public static final Unit onFirstToggled(kotlin.jvm.functions.Function1 onEvent, boolean it) {
        onEvent.invoke(new CarrierGridEvent.PageScrolling(it));
        return Unit.INSTANCE;
    }

    /**
     * Sends a FirstAvailableVisibilityChecked event carrying the flag; it is the visibility
     * callback passed to TimeSlotTable.slotTable.
     */
    public static final Unit onSecondToggled(kotlin.jvm.functions.Function1 onEvent, boolean it) {
        onEvent.invoke(new CarrierGridEvent.FirstAvailableVisibilityChecked(it));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to wrapHeaderContent; buildLazyGridItems routes emptySlotsView through it, so
     * whatever it wraps is that view.
     */
    public static Unit invokeHeaderContent(kotlin.jvm.functions.Function2 content, e itemScope, r composer, int changed) {
        return wrapHeaderContent(content, itemScope, composer, changed);
    }

    /**
     * Forwards to wrapCarrierContent; buildLazyGridItems routes carrierLogoContent through it as
     * the first item.
     */
    public static Unit invokeCarrierContent(kotlin.jvm.functions.Function2 content, e itemScope, r composer, int changed) {
        return wrapCarrierContent(content, itemScope, composer, changed);
    }

    /**
     * Re-entry point registered on the update scope, carrying every original argument. It ORs 1
     * into the first changed mask, the bit lazyGridSlotContent passes as the second argument of
     * composerH.r, while the other two masks pass through w3.a without it. The defaults mask is
     * passed through as given.
     */
    public static Unit lazyGridSlotContent$lambda$0(boolean isLazyGrid, int carrierCount, int slotCount, Map carriers, Map slotsByCarrier, Map availableSlotsByCarrier, Set selectedSlotIds, String seasonalSlotQuery, List tooltipActions, y0 gridState, j0 firstAvailableFocusRequester, int firstAvailableSlotRowIndex, kotlin.jvm.functions.Function2 carrierLogoContent, kotlin.jvm.functions.Function2 slotsContent, kotlin.jvm.functions.Function2 emptySlotsView, kotlin.jvm.functions.Function2 tooltipContent, kotlin.jvm.functions.Function1 tooltipTriggerContent, boolean enabled, boolean expanded, SeasonalSlotsViewState seasonalSlotsViewState, kotlin.jvm.functions.Function1 onEvent, int changed, int changed1, int changed2, int defaults, r composer, int force) {
        lazyGridSlotContent(isLazyGrid, carrierCount, slotCount, carriers, slotsByCarrier, availableSlotsByCarrier, selectedSlotIds, seasonalSlotQuery, tooltipActions, gridState, firstAvailableFocusRequester, firstAvailableSlotRowIndex, carrierLogoContent, slotsContent, emptySlotsView, tooltipContent, tooltipTriggerContent, enabled, expanded, seasonalSlotsViewState, onEvent, composer, w3.a(changed | 1), w3.a(changed1), w3.a(changed2), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards to wrapFooterContent; buildLazyGridItems routes tooltipContent through it as the
     * last item.
     */
    public static Unit invokeFooterContent(kotlin.jvm.functions.Function2 content, e itemScope, r composer, int changed) {
        return wrapFooterContent(content, itemScope, composer, changed);
    }

    /**
     * Forwards to wrapSlotContent, keeping the index given by the scope call that takes an index.
     */
    public static Unit invokeSlotContent(kotlin.jvm.functions.Function2 content, e itemScope, int index, r composer, int changed) {
        return wrapSlotContent(content, itemScope, index, composer, changed);
    }

    /**
     * Draws the grid. Parameter state is packed into three masks of 3-bit fields. changed covers
     * isLazyGrid through gridState (ten fields, starting at bits 1-2). changed1 covers
     * firstAvailableFocusRequester through seasonalSlotsViewState (ten fields). changed2 covers
     * onEvent alone. Bit 0x20000 of defaults means enabled was not supplied. The non-null checks
     * below throw before any drawing happens.
     */
    public static final void lazyGridSlotContent(boolean isLazyGrid, int carrierCount, int slotCount, Map carriers, Map slotsByCarrier, Map availableSlotsByCarrier, Set selectedSlotIds, String seasonalSlotQuery, List tooltipActions, y0 gridState, j0 firstAvailableFocusRequester, int firstAvailableSlotRowIndex, kotlin.jvm.functions.Function2 carrierLogoContent, kotlin.jvm.functions.Function2 slotsContent, kotlin.jvm.functions.Function2 emptySlotsView, kotlin.jvm.functions.Function2 tooltipContent, kotlin.jvm.functions.Function1 tooltipTriggerContent, boolean enabled, boolean expanded, SeasonalSlotsViewState seasonalSlotsViewState, kotlin.jvm.functions.Function1 onEvent, r composer, int changed, int changed1, int changed2, int defaults) {
        // dirty and pendingDirty1 start as the caller's masks; only fields the caller left at zero
        // are filled in below.
        int dirty = changed;
        int pendingDirty1 = changed1;
        Intrinsics.checkNotNullParameter(carriers, "carriers");
        Intrinsics.checkNotNullParameter(slotsByCarrier, "slotsByCarrier");
        Intrinsics.checkNotNullParameter(availableSlotsByCarrier, "availableSlotsByCarrier");
        Intrinsics.checkNotNullParameter(selectedSlotIds, "selectedSlotIds");
        Intrinsics.checkNotNullParameter(seasonalSlotQuery, "seasonalSlotQuery");
        Intrinsics.checkNotNullParameter(tooltipActions, "tooltipActions");
        Intrinsics.checkNotNullParameter(gridState, "gridState");
        Intrinsics.checkNotNullParameter(firstAvailableFocusRequester, "firstAvailableFocusRequester");
        Intrinsics.checkNotNullParameter(carrierLogoContent, "carrierLogoContent");
        Intrinsics.checkNotNullParameter(slotsContent, "slotsContent");
        Intrinsics.checkNotNullParameter(emptySlotsView, "emptySlotsView");
        Intrinsics.checkNotNullParameter(tooltipContent, "tooltipContent");
        Intrinsics.checkNotNullParameter(tooltipTriggerContent, "tooltipTriggerContent");
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        // composerH, obtained with this method's key, receives every later call; the same key
        // appears in the trace start call.
        r composerH = composer.h(-702324815);
        // Mark each parameter as changed or unchanged for skipping.
        if ((changed & 6) == 0) {
            // Worked case: with changed == 0, the isLazyGrid field becomes 4 when
            // composerH.a(isLazyGrid) is true and 2 otherwise. A field the caller already filled
            // keeps its value.
            dirty = (composerH.a(isLazyGrid) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerH.c(carrierCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerH.c(slotCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // For carriers, bit 0x1000 chooses the check: composerH.W when it is clear,
            // composerH.G when it is set. slotsByCarrier, availableSlotsByCarrier, selectedSlotIds
            // and tooltipActions repeat this with their own bits.
            dirty |= ((changed & 0x1000) == 0 ? composerH.W(carriers) : composerH.G(carriers)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composerH.W(slotsByCarrier) : composerH.G(slotsByCarrier)) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composerH.W(availableSlotsByCarrier) : composerH.G(availableSlotsByCarrier)) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= ((changed & 0x200000) == 0 ? composerH.W(selectedSlotIds) : composerH.G(selectedSlotIds)) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerH.W(seasonalSlotQuery) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= ((changed & 0x8000000) == 0 ? composerH.W(tooltipActions) : composerH.G(tooltipActions)) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerH.W(gridState) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            // The firstAvailableFocusRequester field uses W alone. The five content lambdas below
            // use G alone, and the two plain ints use c.
            pendingDirty1 = changed1 | (composerH.W(firstAvailableFocusRequester) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            pendingDirty1 |= composerH.c(firstAvailableSlotRowIndex) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            pendingDirty1 |= composerH.G(carrierLogoContent) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            pendingDirty1 |= composerH.G(slotsContent) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            pendingDirty1 |= composerH.G(emptySlotsView) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            pendingDirty1 |= composerH.G(tooltipContent) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            pendingDirty1 |= composerH.G(tooltipTriggerContent) ? 1048576 : 524288;
        }
        // If enabled was not supplied, its field is forced to 0xc00000 without checking the value.
        // The body then replaces enabled with false.
        int enabledIsDefault = defaults & 0x20000;
        if (enabledIsDefault != 0) {
            pendingDirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            pendingDirty1 |= composerH.a(enabled) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            pendingDirty1 |= composerH.a(expanded) ? 67108864 : 33554432;
        }
        // seasonalSlotsViewState uses bit 0x40000000 of changed1 to choose between W and G, in the
        // same way as the collections in changed.
        int dirty1 = (changed1 & 0x30000000) == 0 ? pendingDirty1 | (((changed1 & 0x40000000) == 0 ? composerH.W(seasonalSlotsViewState) : composerH.G(seasonalSlotsViewState)) ? 536870912 : 268435456) : pendingDirty1;
        int dirty2;
        // onEvent's field is the only one in changed2, so the skip test below checks just its low
        // bits.
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composerH.G(onEvent) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        // The body runs unless all fields of dirty and dirty1 and the onEvent field equal the
        // fixed pattern compared here; bit 0 of dirty is passed as well. When the body does not
        // run, composerH.N() is called instead.
        if (composerH.r((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 3) != 2, dirty & 1)) {
            // The default is applied only after the run-or-skip decision, so that decision used
            // the forced field rather than the value of enabled.
            if (enabledIsDefault != 0) {
                enabled = false;
            }
            // The trace start here and the trace end after the branches are both gated by t.j(),
            // so they always come in pairs.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-702324815, dirty, dirty1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.LazyGridSlotContent (GridSlotContent.kt:38)");
            }
            if (isLazyGrid) {
                // Each layout branch is bracketed by composerH.X with its own key and a closing
                // composerH.R.
                composerH.X(2122964869);
                androidx.compose.ui.r modifier = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
                // invalid is 1 when any of carrierLogoContent, tooltipTriggerContent,
                // slotsContent, emptySlotsView or tooltipContent has the field value that a true G
                // check sets; for example, carrierLogoContent's field in 0x380 equals 256. Only
                // these five lambdas are captured by the builder, so changes to other parameters
                // reuse the stored builder.
                int invalid = ((dirty1 & 0x380) == 256 ? 1 : 0) | ((dirty1 & 0x380000) == 1048576 ? 1 : 0) | ((dirty1 & 0x1c00) == 2048 ? 1 : 0) | ((dirty1 & 0xe000) == 16384 ? 1 : 0) | ((dirty1 & 0x70000) == 131072 ? 1 : 0);
                Object rememberedContent = composerH.E();
                // The stored value is replaced, and handed to composerH.v, when invalid is set or
                // the value equals r.a_5.a(). Otherwise the earlier builder lambda is reused.
                if (invalid != 0 || rememberedContent == r.a_5.a()) {
                    rememberedContent = (Function1) scope -> buildLazyGridItems(tooltipTriggerContent, carrierLogoContent, slotsContent, emptySlotsView, tooltipContent, (q0) scope);
                    composerH.v(rememberedContent);
                }
                // gridState's field sits at bits 28-29 of dirty, and (dirty >> 24) & 0x70 moves it
                // into 0x70 for d.c, ORed with 6. The builder lambda goes in as the tenth
                // argument.
                d.c(modifier, gridState, null, false, null, null, null, false, null, (Function1) rememberedContent, composerH, ((dirty >> 24) & 0x70) | 6, 508);
                composerH.R();
            } else {
                composerH.X(2123351563);
                // Every event callback is remembered per onEvent instance.
                int onEventDirty = dirty2 & 0xe;
                Object rememberedCardClick = composerH.E();
                if (onEventDirty == 4 || rememberedCardClick == r.a_5.a()) {
                    // The card-click callback sends SeasonalSlotsCardClicked through
                    // onEmptyAction.
                    rememberedCardClick = (Function0) () -> onEmptyAction(onEvent);
                    composerH.v(rememberedCardClick);
                }
                Function0 action = (Function0) rememberedCardClick;
                Object rememberedQuery = composerH.E();
                if (onEventDirty == 4 || rememberedQuery == r.a_5.a()) {
                    rememberedQuery = (Function1) query -> onQueryChanged(onEvent, (String) query);
                    composerH.v(rememberedQuery);
                }
                Function1 onSeasonalSlotsImpression = (Function1) rememberedQuery;
                Object rememberedTrigger = composerH.E();
                if (onEventDirty == 4 || rememberedTrigger == r.a_5.a()) {
                    // The trigger callback wraps the given action in a TooltipTriggerFilled event
                    // through onActionClick.
                    rememberedTrigger = (Function1) trigger -> onActionClick(onEvent, (Function0) trigger);
                    composerH.v(rememberedTrigger);
                }
                Function1 onTooltipTriggerFilled = (Function1) rememberedTrigger;
                Object rememberedSlotClick = composerH.E();
                if (onEventDirty == 4 || rememberedSlotClick == r.a_5.a()) {
                    rememberedSlotClick = (Function2) (slotItem, clickType) -> onCarrierSlotSelected(onEvent, (SlotItem) slotItem, (SlotClickType) clickType);
                    composerH.v(rememberedSlotClick);
                }
                Function2 onSlotClick = (Function2) rememberedSlotClick;
                Object rememberedCalendar = composerH.E();
                if (onEventDirty == 4 || rememberedCalendar == r.a_5.a()) {
                    // The calendar callback sends CalendarClicked through onDismissed.
                    rememberedCalendar = (Function0) () -> onDismissed(onEvent);
                    composerH.v(rememberedCalendar);
                }
                Function0 onCalendarClick = (Function0) rememberedCalendar;
                Object rememberedSlotDisplayed = composerH.E();
                if (onEventDirty == 4 || rememberedSlotDisplayed == r.a_5.a()) {
                    rememberedSlotDisplayed = (Function1) slot -> onSlotSelected(onEvent, (SlotUiModel) slot);
                    composerH.v(rememberedSlotDisplayed);
                }
                Function1 onStandardSlotDisplayed = (Function1) rememberedSlotDisplayed;
                Object rememberedPage = composerH.E();
                if (onEventDirty == 4 || rememberedPage == r.a_5.a()) {
                    // The page arrives boxed and is unboxed into onIndexSelected's int parameter,
                    // so a null page would throw there.
                    rememberedPage = (Function1) page -> onIndexSelected(onEvent, (Integer) page);
                    composerH.v(rememberedPage);
                }
                Function1 onPageChanged = (Function1) rememberedPage;
                Object rememberedScrolling = composerH.E();
                if (onEventDirty == 4 || rememberedScrolling == r.a_5.a()) {
                    rememberedScrolling = (Function1) scrolling -> onFirstToggled(onEvent, (Boolean) scrolling);
                    composerH.v(rememberedScrolling);
                }
                Function1 onPageScrolling = (Function1) rememberedScrolling;
                Object rememberedVisibility = composerH.E();
                if (onEventDirty == 4 || rememberedVisibility == r.a_5.a()) {
                    rememberedVisibility = (Function1) visible -> onSecondToggled(onEvent, (Boolean) visible);
                    composerH.v(rememberedVisibility);
                }
                Function1 onFirstAvailableVisibilityChecked = (Function1) rememberedVisibility;
                // The masks built here move fields already computed in dirty and dirty1 to the
                // positions of slotTable's parameters. For example, dirty >> 6 moves slotCount's
                // field from bits 7-8 to bits 1-2, matching slotCount as slotTable's first
                // argument. SeasonalSlotsViewState.stability is placed at bit 21.
                int tableChanged = dirty >> 6 & 0x3ffffe | SeasonalSlotsViewState.stability << 21 | dirty1 >> 6 & 0x1c00000;
                int dirty1Shl6 = dirty1 << 6;
                int dirty1Shr12 = dirty1 >> 12;
                // The callbacks are passed in slotTable's own order, which differs from the order
                // in which they were built. Adding a parameter means updating the three mask
                // expressions in step with that order. carrierCount and the constant true come
                // last, and the final mask is 0.
                TimeSlotTable.slotTable(slotCount, carriers, slotsByCarrier, availableSlotsByCarrier, selectedSlotIds, seasonalSlotQuery, tooltipActions, seasonalSlotsViewState, action, onSeasonalSlotsImpression, onTooltipTriggerFilled, gridState, firstAvailableFocusRequester, firstAvailableSlotRowIndex, expanded, carrierLogoContent, tooltipContent, onSlotClick, onCalendarClick, slotsContent, emptySlotsView, tooltipTriggerContent, onStandardSlotDisplayed, onPageChanged, onPageScrolling, onFirstAvailableVisibilityChecked, enabled, carrierCount, true, composerH, tableChanged, dirty >> 24 & 0x70 | dirty1Shl6 & 0x380 | dirty1Shl6 & 0x1c00 | dirty1Shr12 & 0xe000 | dirty1 << 9 & 0x70000 | dirty1 << 3 & 0x380000 | dirty1 << 18 & 0x70000000, dirty1 >> 3 & 0x380000 | (dirty1Shr12 & 0xe | 0x6000000 | dirty1 >> 15 & 0x70) | dirty << 18 & 0x1c00000, 0);
                composerH.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composerH.N();
        }
        // composerH.l() may return null, in which case no re-entry lambda is registered.
        s4 updateScope = composerH.l();
        if (updateScope != null) {
            // enabled may have been reassigned above, so the lambda captures a final copy. Because
            // defaults is passed too, a re-entry with bit 0x20000 set resets it to false anyway.
            boolean finalEnabled = enabled;
            updateScope.a((nextComposer, force) -> lazyGridSlotContent$lambda$0(isLazyGrid, carrierCount, slotCount, carriers, slotsByCarrier, availableSlotsByCarrier, selectedSlotIds, seasonalSlotQuery, tooltipActions, gridState, firstAvailableFocusRequester, firstAvailableSlotRowIndex, carrierLogoContent, slotsContent, emptySlotsView, tooltipContent, tooltipTriggerContent, finalEnabled, expanded, seasonalSlotsViewState, onEvent, changed, changed1, changed2, defaults, (r) nextComposer, (Integer) force));
        }
    }

    /**
     * Builder handed to d.c. It gives each content lambda to a scope call in a fixed order:
     * carrier logo, then the scope itself to tooltipTriggerContent, then slots, emptySlotsView and
     * tooltipContent. Each lambda is wrapped by p.b with a key that matches the trace key in its
     * wrapper.
     */
    public static final Unit buildLazyGridItems(kotlin.jvm.functions.Function1 tooltipTriggerContent, kotlin.jvm.functions.Function2 carrierLogoContent, kotlin.jvm.functions.Function2 slotsContent, kotlin.jvm.functions.Function2 emptySlotsView, kotlin.jvm.functions.Function2 tooltipContent, q0 scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        q0.e(scope, null, null, p.b(1259080129, true, (kotlin.jvm.functions.Function3) (itemScope, itemComposer, itemChanged) -> invokeCarrierContent(carrierLogoContent, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        // tooltipTriggerContent receives the scope itself, between the carrier call and the slot
        // call.
        tooltipTriggerContent.invoke(scope);
        // This is the one scope call whose lambda also receives an index, which is routed to
        // invokeSlotContent.
        q0.j(scope, null, null, p.b(-1102371019, true, (kotlin.jvm.functions.Function4) (itemScope, index, itemComposer, itemChanged) -> invokeSlotContent(slotsContent, (e) itemScope, (Integer) index, (r) itemComposer, (Integer) itemChanged)), 3, null);
        q0.e(scope, null, null, p.b(-64900246, true, (kotlin.jvm.functions.Function3) (itemScope, itemComposer, itemChanged) -> invokeHeaderContent(emptySlotsView, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        q0.e(scope, null, null, p.b(-105855607, true, (kotlin.jvm.functions.Function3) (itemScope, itemComposer, itemChanged) -> invokeFooterContent(tooltipContent, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Runs content with the composer and 0 unless (changed & 17) == 16, in which case composer.N()
     * is called instead. Bit 0 of changed goes to composer.r as the second argument.
     */
    public static final Unit wrapCarrierContent(kotlin.jvm.functions.Function2 content, e itemScope, r composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1259080129, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.LazyGridSlotContent.<anonymous>.<anonymous>.<anonymous> (GridSlotContent.kt:45)");
            }
            content.invoke(composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as wrapCarrierContent, but the test compares changed & 129 against 128, and
     * content receives only the composer and 0, not the index.
     */
    public static final Unit wrapSlotContent(kotlin.jvm.functions.Function2 content, e itemScope, int index, r composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.r((changed & 129) != 128, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1102371019, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.LazyGridSlotContent.<anonymous>.<anonymous>.<anonymous> (GridSlotContent.kt:47)");
            }
            content.invoke(composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as wrapCarrierContent, with its own trace key; it runs the emptySlotsView lambda.
     */
    public static final Unit wrapHeaderContent(kotlin.jvm.functions.Function2 content, e itemScope, r composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-64900246, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.LazyGridSlotContent.<anonymous>.<anonymous>.<anonymous> (GridSlotContent.kt:48)");
            }
            content.invoke(composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as wrapCarrierContent, with its own trace key; it runs the tooltipContent lambda.
     */
    public static final Unit wrapFooterContent(kotlin.jvm.functions.Function2 content, e itemScope, r composer, int changed) {
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-105855607, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.LazyGridSlotContent.<anonymous>.<anonymous>.<anonymous> (GridSlotContent.kt:49)");
            }
            content.invoke(composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends the single SeasonalSlotsCardClicked instance; this is the card-click callback given to
     * slotTable.
     */
    public static final Unit onEmptyAction(kotlin.jvm.functions.Function1 onEvent) {
        onEvent.invoke(CarrierGridEvent.SeasonalSlotsCardClicked.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Wraps the query string in a SeasonalSlotsImpression event; a null query throws before
     * onEvent runs.
     */
    public static final Unit onQueryChanged(kotlin.jvm.functions.Function1 onEvent, String query) {
        Intrinsics.checkNotNullParameter(query, "it");
        onEvent.invoke(new CarrierGridEvent.SeasonalSlotsImpression(query));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the given action in a TooltipTriggerFilled event, so the receiver of onEvent decides
     * when to run it.
     */
    public static final Unit onActionClick(kotlin.jvm.functions.Function1 onEvent, Function0 action) {
        Intrinsics.checkNotNullParameter(action, "it");
        onEvent.invoke(new CarrierGridEvent.TooltipTriggerFilled(action));
        return Unit.INSTANCE;
    }

    /**
     * Sends a SlotClicked event with both the item and the click type; either one being null
     * throws first.
     */
    public static final Unit onCarrierSlotSelected(kotlin.jvm.functions.Function1 onEvent, SlotItem slotItem, SlotClickType clickType) {
        Intrinsics.checkNotNullParameter(slotItem, "slotItem");
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        onEvent.invoke(new CarrierGridEvent.SlotClicked(slotItem, clickType));
        return Unit.INSTANCE;
    }

    /**
     * Sends a StandardSlotDisplayed event for the shown slot.
     */
    public static final Unit onSlotSelected(kotlin.jvm.functions.Function1 onEvent, SlotUiModel slot) {
        Intrinsics.checkNotNullParameter(slot, "it");
        onEvent.invoke(new CarrierGridEvent.StandardSlotDisplayed(slot));
        return Unit.INSTANCE;
    }

    /**
     * Sends a PageChanged event with the page index.
     */
    public static final Unit onIndexSelected(kotlin.jvm.functions.Function1 onEvent, int index) {
        onEvent.invoke(new CarrierGridEvent.PageChanged(index));
        return Unit.INSTANCE;
    }

    /**
     * Sends the single CalendarClicked instance; this is the calendar callback given to slotTable.
     */
    public static final Unit onDismissed(kotlin.jvm.functions.Function1 onEvent) {
        onEvent.invoke(CarrierGridEvent.CalendarClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
