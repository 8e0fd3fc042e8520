/*
 * Maps grid content to a render model by looking up a factory keyed by the content's runtime
 * class. The mapper passes itself along, so a factory can map nested content through the same
 * table.
 */
package com.renmero.mobile.android.lib.grid.mapper;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

import java.util.Map;

public final class ComposeGridContentMapper implements GridContentMapper {

    public final Map factories;

    public ComposeGridContentMapper(Map factories) {
        factories.getClass();
        this.factories = factories;
    }

    @Override
    public ComposeRenderModel map(GridContent content) {
        content.getClass();
        Class clazz = content.getClass();
        GridRenderModelFactory gridRenderModelFactory = (GridRenderModelFactory) factories.get(clazz);
        if (gridRenderModelFactory != null) {
            return gridRenderModelFactory.createRenderModel(content, this);
        }

        // The lookup uses the exact class, so with no factory registered for it the error is
        // logged and null is returned.
        timber.log.Timber.e("No Compose model factory for GridContent type: " + clazz);
        return null;
    }
}
