/*
 * Data-source contract whose suspend-style search takes a query string and resumes with an
 * AreaDto.
 */
package com.renmero.mobile.android.lib.address.data;

import com.renmero.mobile.android.lib.address.data.dto.AreaDto;

import kotlin.coroutines.Continuation;

public interface AddressDataSource {
    Object searchAddresses2(String query, Continuation<? super AreaDto> continuation);
}
