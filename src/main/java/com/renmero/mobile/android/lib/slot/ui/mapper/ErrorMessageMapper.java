/*
 * Contract that maps a Throwable to a message string.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

public interface ErrorMessageMapper {
    String toErrorMessage(Throwable throwable);
}
