/*
 * Converts a text field's one-argument String callback into the shared onFieldChanged callback. It
 * passes the text field's id and the new input unchanged.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputChangeHandler implements Function1 {
    public final Function2 onFieldChanged;
    public final ContactDetailsForm field;

    public InputChangeHandler(Function2 onFieldChanged, ContactDetailsForm field) {
        this.onFieldChanged = onFieldChanged;
        this.field = field;
    }

    public final void onInputChanged(String input) {
        // The field is cast to TextField on every call. FormItemRenderer builds this handler only
        // in its TextField branch.
        this.onFieldChanged.invoke(((TextField) this.field).getId(), input);
    }

    @Override
    public Object invoke(Object value) {
        // Throws ClassCastException if the value is not a String; null passes the cast and is
        // forwarded as is.
        onInputChanged((String) value);
        return Unit.INSTANCE;
    }
}
