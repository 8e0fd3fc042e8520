/*
 * Read-only description of an advertisement: id, texts, image, layout and format, analytics naming
 * and source, plus its deeplink, product ids and action target.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model;

import java.util.List;

public interface Advertisement {
    String getId();

    AdPlacement2 getLayoutType();

    AdFormat getFormat();

    String getName();

    String getDescription();

    String getImageUrl();

    String getAnalyticsName();

    com.renmero.mobile.android.core.common.domain.model.ContentSource getAnalyticsInfo();

    String getDeeplink();

    List<String> getProductIds();

    AdTarget getAction();
}
