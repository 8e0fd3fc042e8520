/*
 * Holds what the slot lists share: the spacing resource id read through getSpacing(), a sample
 * DeliveryAddress, and NoSlotsComponent. NoSlotsComponent shows an EmptyOrError block with the
 * no-slots drawable, under the test tag "no_slots_component_test_tag". It works out a dirty mask
 * from its four arguments, runs or skips its body depending on that mask, and hands scope.a a
 * lambda that calls restartNoSlotsComponent with the same arguments.
 */
package com.renmero.mobile.android.feature.slot.ui.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Components shared by the different types of Slots.
 */
public abstract class SlotsCommonComponents {
    /**
     * The slot builders read this through getSpacing(), but NoSlotsComponent uses
     * DimenIds.dimen_24 directly, so the two stay equal only while both name the same id.
     */
    public static final int spacing = DimenIds.dimen_24;
    /**
     * Sample delivery address.
     */
    public static final DeliveryAddress sampleDeliveryAddress = new DeliveryAddress(
            "7239713",
            "1, Example Road, Sampletown, United Kingdom, ZZ1 1ZZ.",
            "1, Example",
            null,
            false,
            null, true, null, null, ""
    );

    /**
     * Re-runs {@link #NoSlotsComponent} when its restart scope is recomposed.
     */
    public static Unit restartNoSlotsComponent(String title, String description, String actionText,
            Function0 onAction, int changed, r composer, int force) {
        // Sets bit 0 of the caller's original changed value before w3.a, so 6 becomes 7. The force
        // value is not passed on.
        NoSlotsComponent(title, description, actionText, onAction, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void NoSlotsComponent(String title, String description, String actionText,
            Function0 onAction, r composer, int changed) {
        int dirty = changed;
        title.getClass();
        description.getClass();
        actionText.getClass();
        onAction.getClass();
        r restartComposer = composer.h(-1956243726);
        // Each argument has its own field in changed: title mask 6, description 0x30, actionText
        // 0x180 and onAction 0xc00. A field is filled here only if the caller left it at zero. It
        // gets the higher value (4, 32, 256 or 2048) when the W or G check returns true, and the
        // lower value (2, 16, 128 or 1024) otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(actionText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onAction) ? 2048 : 1024;
        }
        // 0x493 is 1171 (1 + 2 + 16 + 128 + 1024), and 1170 is the same without bit 0. The body is
        // skipped only when every field holds its lower value and bit 0 is clear, as with dirty =
        // 1170. A title value of 4 makes the condition true.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1956243726, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.NoSlotsComponent (SlotsCommonComponents.kt:24)");
            }
            int image = DrawableIds.ic_no_slots;
            androidx.compose.ui.r taggedModifier = v6.a(androidx.compose.ui.r.M0, "no_slots_component_test_tag");
            float topPadding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getExtraLarge();
            androidx.compose.ui.r modifier = e3.q(taggedModifier, e.b(DimenIds.dimen_24, restartComposer, 0), topPadding,
                    e.b(DimenIds.dimen_24, restartComposer, 0), 0.0F, 8, null);
            Integer imageRes = image;
            // The shifts move each field to the position of its argument in EmptyOrError. Title
            // bits 1–3 stay in place, description bits 4–6 move to 13–15 and actionText bits 7–9
            // to 16–18 (both via the shift by 9), and onAction bits 10–12 move to 22–24 (via the
            // shift by 12).
            int shiftedDirty = dirty << 9;
            EmptyOrErrorKt.EmptyOrError(title, modifier, imageRes, 0L, description, actionText, null, onAction,
                    null, false, restartComposer,
                    dirty & 0xe | 0xe000 & shiftedDirty | shiftedDirty & 0x70000 | dirty << 12 & 0x1c00000, 840);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // When l() returns null, no rerun lambda is registered. The lambda captures the caller's
        // changed value, not dirty.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartNoSlotsComponent(title, description, actionText, onAction, changed,
                    nextComposer, (Integer) force));
        }
    }

    /**
     * Returns the DimenIds.dimen_24 id itself. Each slot builder passes it through
     * androidx.compose.ui.res.e.b before handing it to e3.p or e3.q.
     */
    public static final int getSpacing() {
        return spacing;
    }
}
