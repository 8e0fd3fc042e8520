/*
 * Declares how network DTOs become a ShopInShopPage domain model. Four input shapes are covered: a
 * StaticPageDto banner, a ShopInShopCompDto, a ShopInShopDtoV1 layout and a SisCategoryCompDto
 * entry. Each method takes an isPersonalised flag, and the two layout-based ones also take a
 * LayoutSizer.Size variant.
 */
package com.renmero.mobile.android.lib.shopinshop.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.SisCategoryCompDto;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage;
import com.renmero.mobile.android.core.common.ui.LayoutSizer;
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopCompDto;
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopDtoV1;
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.StaticPageDto;

public interface ShopInShopDtoMapper {
    ShopInShopPage mapBanner(StaticPageDto staticPageDto, boolean isPersonalised);

    ShopInShopPage mapShopInShopDto(ShopInShopCompDto shopInShopCompDto, LayoutSizer.Size variant, boolean isPersonalised);

    ShopInShopPage mapShopInShopLayout(ShopInShopDtoV1 shopInShopDtoV1, LayoutSizer.Size variant, boolean isPersonalised);

    ShopInShopPage mapSisEntry(SisCategoryCompDto sisCategoryCompDto, boolean isPersonalised);
}
