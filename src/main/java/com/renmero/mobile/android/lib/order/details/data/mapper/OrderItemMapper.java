/*
 * Declares mapping of order product DTOs into ProductItem values, one at a time or as a list, with
 * optional basket info and an extra list. Two static helpers fill omitted arguments from a bitmask
 * and then delegate to the abstract methods, following Kotlin's default-argument convention.
 */
package com.renmero.mobile.android.lib.order.details.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.List;

import kotlin.collections.CollectionsKt;


public interface OrderItemMapper {

	ProductItem mapItem(OrderProductDto orderProductDto, BasketInfo basketInfo, List list);

	List<ProductItem> mapItems(List<OrderProductDto> list, BasketInfo basketInfo, List list2);

	/**
	 * Fills defaults from bitmask i. Bit 2 sets basketInfo to null and bit 4 replaces list2 with
	 * CollectionsKt.emptyList(), so i = 6 replaces both. The first list is always passed as given.
	 */
	static List mapItems$default(OrderItemMapper orderItemMapper, List list, BasketInfo basketInfo, List list2, int i, Object obj) {
		// A non-null obj is rejected before any default is applied.
		if (obj != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapItems");
		}
		if ((i & 2) != 0) {
			basketInfo = null;
		}
		if ((i & 4) != 0) {
			list2 = CollectionsKt.emptyList();
		}
		return orderItemMapper.mapItems(list, basketInfo, list2);
	}

	/**
	 * Uses the same masks as mapItems$default: bit 2 nulls basketInfo and bit 4 replaces list with
	 * an empty list. For example, i = 2 keeps the given list. A non-null obj throws
	 * UnsupportedOperationException first.
	 */
	static ProductItem mapItem$default(OrderItemMapper orderItemMapper, OrderProductDto orderProductDto, BasketInfo basketInfo, List list, int i, Object obj) {
		if (obj != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapItem");
		}
		if ((i & 2) != 0) {
			basketInfo = null;
		}
		if ((i & 4) != 0) {
			list = CollectionsKt.emptyList();
		}
		return orderItemMapper.mapItem(orderProductDto, basketInfo, list);
	}
}
