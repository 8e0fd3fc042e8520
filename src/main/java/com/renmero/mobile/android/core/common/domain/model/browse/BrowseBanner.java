package com.renmero.mobile.android.core.common.domain.model.browse;

/**
 * A category's hero banner as its impression reports it: its headline.
 */
public record BrowseBanner(String headline) {
}
