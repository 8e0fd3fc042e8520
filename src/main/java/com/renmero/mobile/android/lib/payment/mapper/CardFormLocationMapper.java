/*
 * Converts a card form location DTO into the payment model; the DTO's redirect URL is required.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import app.core.tk;
import com.renmero.mobile.android.lib.payment.dto.CardFormLocationDto;
import com.renmero.mobile.android.lib.payment.model.CardFormLocation;

public final class CardFormLocationMapper {
    @javax.inject.Inject
    public CardFormLocationMapper() {
    }


    public final CardFormLocation toPaymentModel(CardFormLocationDto model) {
        String location = model.getLocation();
        String redirectUrl = model.getRedirectUrl();
        if (redirectUrl != null) {
            return new CardFormLocation(location, redirectUrl);
        }
        // With no redirect URL, no model is built: tk.a is called with this message and the method
        // returns null.
        tk.a("Required value was null.");
        return null;
    }
}
