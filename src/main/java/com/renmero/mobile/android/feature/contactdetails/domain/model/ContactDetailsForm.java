/*
 * Form definition contract exposing an id, a title and the validation rules checked against input.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model;

import java.util.List;

public interface ContactDetailsForm {
    String getId();

    String getTitle();

    List<ValidationRule> getFields();
}
