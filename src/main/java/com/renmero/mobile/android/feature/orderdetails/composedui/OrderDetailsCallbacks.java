/*
 * Declares the user-driven callbacks: submit, back, substitution choice and the three merge-cart
 * outcomes.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

public interface OrderDetailsCallbacks {
    void onSubmit();

    void onBackPressed();

    void onSubstitutionSelected();

    void onMergeCartPrimaryAction();

    void onMergeCartSecondaryAction();

    void onMergeCartDismissed();
}
