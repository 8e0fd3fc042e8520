/*
 * Single-method contract that yields a title string on demand, synchronously.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

public interface ContentTitleProvider {
    String invoke();
}
