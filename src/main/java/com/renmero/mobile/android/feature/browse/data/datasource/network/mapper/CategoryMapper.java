/*
 * Copies a breadcrumb DTO's name, retailer category id and category id into a domain Breadcrumb;
 * the mapper keeps no state.
 */
package com.renmero.mobile.android.feature.browse.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.browse.Breadcrumb;
import com.renmero.mobile.android.lib.browse.data.datasource.network.dto.BreadcrumbDto;
import javax.inject.Inject;

public final class CategoryMapper {
    @Inject
    public CategoryMapper() {
    }


    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final Breadcrumb map(BreadcrumbDto breadcrumbDto) {
        // A null DTO throws NullPointerException here.
        breadcrumbDto.getClass();
        return new Breadcrumb(breadcrumbDto.getName(), breadcrumbDto.getRetailerCategoryId(), breadcrumbDto.getCategoryId());
    }
}
