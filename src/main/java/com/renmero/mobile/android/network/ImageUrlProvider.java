package com.renmero.mobile.android.network;

/**
 * Gives the URL of an image (by its id) at a size in pixels. Only the form that most callers use
 * is declared.
 */
public interface ImageUrlProvider {
    String getUrl(String imageId, int size);
}
