/*
 * Defines a callable use case that takes no input and returns nothing.
 */
package com.renmero.mobile.android.lib.contentblock.domain.usecase;

public interface ContentBlockTriggerUseCase {

    void invoke();
}
