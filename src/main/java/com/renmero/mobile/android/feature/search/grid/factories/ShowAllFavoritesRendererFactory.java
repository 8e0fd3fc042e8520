/*
 * Creates the Compose render model for show-all-favorites grid content by wrapping that content in
 * a ShowAllFavoritesComposeModel.
 */
package com.renmero.mobile.android.feature.search.grid.factories;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.feature.search.grid.models.ShowAllFavoritesComposeModel;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridRenderModelFactory;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.search.grid.content.ShowAllFavoritesContent;
import javax.inject.Inject;

public final class ShowAllFavoritesRendererFactory implements GridRenderModelFactory {
    @Inject
    public ShowAllFavoritesRendererFactory() {
    }


    @Override
    public ComposeRenderModel createRenderModel(
        final GridContent contentItem,
        final GridContentMapper mapper
    ) {
        // The cast is unchecked, so this factory must only receive ShowAllFavoritesContent; any
        // other GridContent throws ClassCastException here.
        return createRenderer((ShowAllFavoritesContent) contentItem, mapper);
    }

    public ComposeRenderModel createRenderer(
        final ShowAllFavoritesContent content,
        final GridContentMapper mapper
    ) {
        // A new model is built on each call and holds the content, so the tile's callbacks, count
        // and search term are read when it renders.
        return new ShowAllFavoritesComposeModel(content);
    }
}
