/*
 * Renders one order item as a card. renderOrderItemCard picks an image painter from the model and
 * packs the model's text, flags, image and click handler into a CardContent.PainterIcon, which it
 * passes to SaltCard with the resolved modifier. A dirty bitmask records which parameters changed,
 * so the body can be skipped when none did. recompose is registered as the restart callback so the
 * composer can rerun the card with the same arguments.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.r;

import coil3.compose.w;

import com.renmero.mobile.android.feature.order.composedui.model.OrderItemUiModel;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OrderItemCard {

    /**
     * Restart entry point called by the composer. It sets the lowest bit of changed before w3.a,
     * and that bit reaches h.r as its second argument on the rerun.
     */
    public static Unit recompose(OrderItemUiModel orderItemUiModel, r modifier, Function0<Unit> onItemClick, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        renderOrderItemCard(orderItemUiModel, modifier, onItemClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void renderOrderItemCard(OrderItemUiModel orderItemUiModel, r modifier, Function0<Unit> onItemClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r h = composer.h(1865826980);
        if ((changed & 6) == 0) {
            // Each parameter owns a 3-bit slot in dirty: the model uses mask 6, the modifier 48
            // and the click handler 384. The model is compared only when the caller left its slot
            // empty, and flag 8 selects h.G instead of h.W. A detected change writes 4 into the
            // slot, otherwise 2.
            dirty = (((changed & 8) == 0 ? h.W(orderItemUiModel) : h.G(orderItemUiModel)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        r currentModifier = modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets its whole slot (48) set, so it is never compared.
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= h.W(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= h.G(onItemClick) ? 256 : 128;
        }
        // 147 is 1|2|16|128, and 146 is the case where every slot reports no change and bit 1 is
        // clear. For example, 2+16+128 skips the body. A defaulted modifier adds 48, whose 16 bit
        // still counts as unchanged.
        if (h.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(1865826980, dirty, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrderItemCard (OrderItemCard.kt:27)");
            }
            // A remote image wins over a local resource; with neither the card has no image.
            d dVar;
            // The h.X/h.R pairs give each image branch its own group key, including the empty
            // branch. Switching between a URL, a resource and no image therefore replaces that
            // group rather than reusing the other branch's state.
            if (orderItemUiModel.getIconUrl() != null) {
                h.X(-615027937);
                dVar = d.of(w.a(orderItemUiModel.getIconUrl(), null, null, null, 0, h, 0, 30));
                h.R();
            } else if (orderItemUiModel.getIcon() != null) {
                h.X(-614937169);
                dVar = androidx.compose.ui.res.d.c(orderItemUiModel.getIcon(), h, 0);
                h.R();
            } else {
                h.X(-614885430);
                h.R();
                dVar = null;
            }
            // Shifting dirty right by 3 and masking with 14 moves the modifier's slot into
            // SaltCard's first slot. The PainterIcon stability flag fills the second slot.
            SaltCardKt.SaltCard(currentModifier, new CardContent.PainterIcon(orderItemUiModel.getTitle(), orderItemUiModel.getDescription(), orderItemUiModel.getDescriptionAccessibility(), orderItemUiModel.isPromotion(), dVar, orderItemUiModel.getAdditionalInfo(), orderItemUiModel.getAdditionalInfoAccessibility(), orderItemUiModel.getAlertBanner(), onItemClick), h, ((dirty >> 3) & 14) | (CardContent.PainterIcon.$stable << 3), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            // The body was skipped, so h.N keeps the content composed on the previous run.
            h.N();
        }
        s4 l = h.l();
        if (l != null) {
            r finalModifier = currentModifier;
            // The lambda captures the resolved modifier and the caller's original changed flags,
            // so a restart reruns with the same inputs.
            l.a((restartComposer, restartChanged) -> recompose(orderItemUiModel, finalModifier, onItemClick, changed, defaults, restartComposer, restartChanged));
        }
    }
}
