/*
 * Turns entered field states into a validation outcome. The validator first stamps each field with
 * the message of its first failing rule. Fields still carrying a message then decide between an
 * invalid result holding every field and a valid result holding a completed form. toContactDetails
 * can also be called on its own to flatten states into key/value fields without validating them.
 */
package com.renmero.mobile.android.feature.contactdetails.domain;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState;
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ValidationResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContactDetailsResolver {

    public final ContactDetailsValidator validator;

    public static final int DEFAULT_MODE = ContactDetailsValidator.DEFAULT_MODE;

    @Inject
    public ContactDetailsResolver(ContactDetailsValidator validator) {
        this.validator = validator;
    }


    public final ValidationResult resolveContactDetails (
            Form form,
            Map<String, DynamicFieldState> state
    ) {
        final Map<String, DynamicFieldState> withErrorMessages = validator.applyFormValues(form, state);
        // Only the emptiness of this map is used; the subset itself is never returned.
        Map<String, DynamicFieldState> invalidFields = new LinkedHashMap<>();
        for (Map.Entry<String, DynamicFieldState> entry : withErrorMessages.entrySet()) {
            if (entry.getValue().getErrorMessage() != null) {
                invalidFields.put(entry.getKey(), entry.getValue());
            }
        }
        if (invalidFields.isEmpty()) {
            return new ValidationResult.ValidResult(toContactDetails(withErrorMessages));
        } else {
            // Carries the whole re-validated map, so valid fields appear with null messages
            // alongside the failing ones.
            return new ValidationResult.InvalidResult(withErrorMessages);
        }
    }

    public final CompletedForm toContactDetails (
            Map<String, DynamicFieldState> values
    ) {
        // Builds one CompletedField per entry in the map's iteration order, which the validator's
        // LinkedHashMap keeps the same as the incoming state.
        List<CompletedForm.CompletedField > fields =new ArrayList<>(values.size());

        for (Map.Entry<String, DynamicFieldState> entry : values.entrySet()) {
            fields.add(new CompletedForm.CompletedField(
                    entry.getKey(),
                    entry.getValue().getInputValue()));
        }

        return new CompletedForm(fields);
    }
}
