/*
 * Four suspend-style fetches for home banners, sections, shortcuts and features, each returning an
 * untyped Object.
 */
package com.renmero.mobile.android.lib.home.data;

import kotlin.coroutines.Continuation;

public interface HomeDataSource {
    Object fetchHomeBanners(Continuation continuation);

    Object fetchHomeSections(Continuation continuation);

    Object fetchHomeShortcuts(Continuation continuation);

    Object fetchHomeFeatures(Continuation continuation);
}
