/*
 * Converts catalog network DTOs into domain categories. mapSection and mapContainer each wrap the
 * name and retailer category id of a page or list around the categories built by mapCategories.
 * mapCategories calls mapCategory once per tag, using one shared CategoryType for all of them. The
 * $default helpers put CategoryType.DefaultCategory in place of the given type when bit 2 of the
 * mask is set.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogPageDtoV4;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CatalogTagDto;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.CategoryListDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class CategoryMapper {
    @Inject
    public CategoryMapper() {
    }


    public static final int STABILITY = 0;

    // Bit 2 of the mask selects the default category type.
    public static CategoryTree mapContainer$default(CategoryMapper mapper, CategoryListDto categoryList,
            CategoryType categoryType, int mask, Object marker) {
        return mapper.mapContainer(categoryList, (mask & 2) != 0 ? CategoryType.DefaultCategory : categoryType);
    }

    /**
     * Applies the same default rule as mapContainer$default, but to a bare tag list; the marker
     * argument is never read.
     */
    public static List mapCategories$default(CategoryMapper mapper, List tags, CategoryType categoryType, int mask,
            Object marker) {
        return mapper.mapCategories(tags, (mask & 2) != 0 ? CategoryType.DefaultCategory : categoryType);
    }

    public final Category mapCategory(CatalogTagDto catalogTag, CategoryType categoryType) {
        String id = catalogTag.getLocationId();
        String name = catalogTag.getDescription();
        int amount = catalogTag.getProductCount();
        int tagCount = catalogTag.getTagCount();
        String imageId = catalogTag.getRepresentativeProductImageId();
        String retailerCategoryId = catalogTag.getRetailerCategoryId();
        // The sixth Category argument is always null; every other field comes from the tag, and
        // categoryType is applied unchanged.
        return new Category(id, name, amount, tagCount, imageId, null, retailerCategoryId, categoryType);
    }

    public final CategoryTree mapSection(CatalogPageDtoV4 catalogPage, CategoryType categoryType) {
        return new CategoryTree(catalogPage.getName(), catalogPage.getRetailerCategoryId(),
                mapCategories(catalogPage.getLinks(), categoryType));
    }

    public final CategoryTree mapContainer(CategoryListDto categoryList, CategoryType categoryType) {
        return new CategoryTree(categoryList.getName(), categoryList.getRetailerCategoryId(),
                mapCategories(categoryList.getLinks(), categoryType));
    }

    public final List mapCategories(List tags, CategoryType categoryType) {
        // Presizes the list to the size of tags, or to 10 when tags is not a Collection; the
        // output order follows the iteration order of tags.
        List<Category> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
        // The list is cast unchecked, so each element must be a CatalogTagDto; an empty list
        // yields an empty result.
        for (CatalogTagDto tag : (Iterable<CatalogTagDto>) tags) {
            categories.add(mapCategory(tag, categoryType));
        }
        return categories;
    }
}
