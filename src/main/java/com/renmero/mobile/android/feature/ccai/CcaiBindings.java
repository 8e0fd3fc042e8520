/*
 * Static provider that asks CcaiModule for the contact-center controller built from a
 * ContactCenter, and throws a NullPointerException if the module returns null.
 */
package com.renmero.mobile.android.feature.ccai;

import com.renmero.mobile.android.lib.ccai.CcaiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CcaiBindings implements Factory {
    public static CcaiController provideCcaiClient(ContactCenter contactCenter) {
        return Preconditions.checkNotNullFromProvides(CcaiModule.Companion.provideCcai(contactCenter));
    }
}
