/*
 * Suspend-style repository contract in Java form. getDetails resolves a Form for a FormItem, and
 * submitDetails sends a completed form for an item. Each method returns its result or the
 * coroutine-suspended marker.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.repository;

import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form;
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContactDetailsRepository {

    Object getDetails(
            FormItem formItem,
            Continuation<? super Form> continuation
    );

    Object submitDetails(
            CompletedForm completedForm,
            FormItem formItem,
            Continuation<? super Unit> continuation
    );
}
