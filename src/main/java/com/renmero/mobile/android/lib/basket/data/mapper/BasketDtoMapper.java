/*
 * Maps basket network DTOs to domain models. There are four variants: a light cart alone, a light
 * cart with an update operation result, a light cart with update response totals, and a full cart
 * DTO mapped to a Cart. Callers pick the method that matches what the network returned.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.core.basket.data.datasource.network.dto.CartDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDtoWrapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResponseDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.Cart;

public interface BasketDtoMapper {
    Basket mapBasket(LightCartDto lightCartDto, CartUpdateOperationResultDtoWrapper cartUpdateOperationResultDtoWrapper);

    Basket mapBasketSimple(LightCartDto lightCartDto);

    Basket mapBasketWithTotals(LightCartDto lightCartDto, CartUpdateResponseDto updateResponseDto);

    Cart mapFeature(CartDto cartDto);
}
