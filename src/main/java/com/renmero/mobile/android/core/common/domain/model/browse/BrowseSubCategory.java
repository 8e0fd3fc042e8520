package com.renmero.mobile.android.core.common.domain.model.browse;

/**
 * A sub category image of a category page as its analytics reads it: its id and name, the link it opens (value, of
 * link type linkType, at url and path), the category it names and its place (sequence) among the images.
 */
public record BrowseSubCategory(String id, String name, String value, int sequence, String categoryName,
        String linkType, String url, String path) implements BrowseLink {

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPath() {
        return path;
    }
}
