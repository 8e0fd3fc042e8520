package com.renmero.mobile.android.lib.home.data;

import kotlin.coroutines.f;

/**
 * Home screen fetches: banners, sections, shortcuts and features, each returning Object
 */
public interface HomeDataSource {
    Object fetchHomeBanners(f continuation);

    Object fetchHomeSections(f continuation);

    Object fetchHomeShortcuts(f continuation);

    Object fetchHomeFeatures(f continuation);
}
