package com.renmero.mobile.android.lib.address.data;

import com.renmero.mobile.android.lib.address.data.dto.AreaDto;

import io.reactivex.Single;

/**
 * The area (its centre coordinates and address parts) of an area id, as the carriers address
 * delegate reads it.
 */
public interface AreaRepository {
    Single<AreaDto> getArea(String areaId);
}
