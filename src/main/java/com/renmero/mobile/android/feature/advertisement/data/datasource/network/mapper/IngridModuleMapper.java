/*
 * Maps in-grid module DTOs to InGridModule models, decoding each item's raw JSON fields according
 * to its advert type. mapModules copies module metadata and segments, then hands the item list to
 * mapItems. mapItems decodes image adverts through IngridItemMapper and product adverts through
 * ProductItemMapper. Items of unknown type are dropped, so a module may hold fewer items than its
 * DTO.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.AdvertType;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule.InGridModuleDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule.InGridModuleItemDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule.items.ImageAdvertDto;
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

public final class IngridModuleMapper {
    /**
     * A constant 8, re-exported as AdvertMapper.FLAGS.
     */
    public static final int BUFFER_SIZE = 8;
    public final Json json;
    public final ProductItemMapper productMapper;
    public final IngridItemMapper itemMapper;
    public final BannerDtoMapper mapperDto;

    @Inject
    public IngridModuleMapper(Json json, ProductItemMapper productMapper, IngridItemMapper itemMapper, BannerDtoMapper mapperDto) {
        this.json = json;
        this.productMapper = productMapper;
        this.itemMapper = itemMapper;
        this.mapperDto = mapperDto;
    }

    public final List<InGridModule> mapModules(List<InGridModuleDto> list) {
        List<InGridModuleDto> list2 = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (InGridModuleDto inGridModuleDto : list2) {
            arrayList.add(new InGridModule(inGridModuleDto.getModuleId(), inGridModuleDto.getTrackId(), inGridModuleDto.getName(), inGridModuleDto.getStartPosition(), inGridModuleDto.getTitle(), inGridModuleDto.getTitleColor(), inGridModuleDto.getBackgroundColor(), this.mapperDto.toDomainBanners(inGridModuleDto.getSegments()), mapItems(inGridModuleDto.getItems())));
        }
        return arrayList;
    }

    public final List mapItems(List<InGridModuleItemDto> list) {
        Iterable<InGridModuleItemDto> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (InGridModuleItemDto inGridModuleItemDto : iterable) {
            // The item's type string decides which serializer reads its fields JSON.
            AdvertType advertType = AdvertType.Companion.fromValue(inGridModuleItemDto.getType());
            Object item;
            switch (advertType) {
                case IMAGE_ADVERT: {
                    // A JSON element that does not fit ImageAdvertDto makes decodeFromJsonElement
                    // throw. Nothing here catches it, so it escapes both mapItems and mapModules.
                    ImageAdvertDto imageAdvertDto = (ImageAdvertDto) this.json.decodeFromJsonElement((DeserializationStrategy) ImageAdvertDto.Companion.serializer(), inGridModuleItemDto.getFields());
                    item = this.itemMapper.map(imageAdvertDto);
                    break;
                }
                case PRODUCT_ADVERT: {
                    // Product items are decoded as ProductDto and mapped with the fixed label
                    // "featured" and an empty list.
                    ProductDto productDto = (ProductDto) this.json.decodeFromJsonElement((DeserializationStrategy) ProductDto.Companion.serializer(), inGridModuleItemDto.getFields());
                    // mask 28 leaves the last three optional parameters at their defaults
                    item = this.productMapper.mapItem(productDto, "featured", CollectionsKt.emptyList(), null, null);
                    break;
                }
                case UNKNOWN:
                    // An UNKNOWN type yields null, which the check below drops.
                    item = null;
                    break;
                default:
                    // Any other enum value ends the whole call with null instead of a list.
                    si.a();
                    return null;
            }
            // Only non-null items are kept, so the returned list can be shorter than the input.
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
