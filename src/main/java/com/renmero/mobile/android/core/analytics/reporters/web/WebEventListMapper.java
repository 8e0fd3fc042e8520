/*
 * Contract for expanding web analytics data into a list, given the reporter configuration.
 */
package com.renmero.mobile.android.core.analytics.reporters.web;

import java.util.List;

public interface WebEventListMapper {

    List mapToList(WebAnalyticsConfig webAnalyticsConfig);

}
