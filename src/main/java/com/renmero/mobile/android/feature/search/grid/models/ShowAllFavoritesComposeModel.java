/*
 * Renders a show-all-favorites grid cell in Compose, as a button when contentType is 1 and as a
 * card for any other value. Both forms receive the content's click and impression callbacks. Only
 * the card also gets the limited favorites count and the search term.
 */
package com.renmero.mobile.android.feature.search.grid.models;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.ComposerKt;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesButtonKt;
import com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesCardKt;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.search.grid.content.ShowAllFavoritesContent;

public final class ShowAllFavoritesComposeModel implements ComposeRenderModel {

    public static final int CONTENT_TYPE = ShowAllFavoritesContent.$stable;

    public final ShowAllFavoritesContent content;

    public ShowAllFavoritesComposeModel(final ShowAllFavoritesContent content) {
        this.content = content;
    }

    @Override
    public void render(
        final androidx.compose.ui.r rendererModifier,
        final GridItemMetadata gridMetadata,
        final int contentType,
        final androidx.compose.ui.r insetModifier,
        final androidx.compose.runtime.r rendererComposer,
        final int compositionLocals
    ) {
        rendererComposer.X(1656908583);

        // Trace start and trace end are each guarded by the same isTraceInProgress check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1656908583,
                compositionLocals,
                -1,
                "com.renmero.mobile.android.feature.search.grid.models.ShowAllFavoritesComposeModel.Render (ShowAllFavoritesComposeModel.kt:21)"
            );
        }

        // For example, contentType 1 shows ShowAllFavoritesButton, and contentType 0 or 2 shows
        // ShowAllFavoritesCard. Both receive rendererModifier passed through a4.h with the same
        // arguments.
        if (contentType == 1) {
            // Each branch opens with its own X call and closes with an R call, and the outer X at
            // the top is matched by the final R. Any new branch needs the same pairing.
            rendererComposer.X(-1095358771);

            ShowAllFavoritesButtonKt.ShowAllFavoritesButton(
                a4.h(
                    rendererModifier,
                    0.0f,
                    1,
                    null
                ),
                content.getOnClick(),
                content.getOnImpression(),
                rendererComposer,
                0,
                0
            );

            rendererComposer.R();
        } else {
            rendererComposer.X(-1095144809);

            ShowAllFavoritesCardKt.ShowAllFavoritesCard(
                a4.h(rendererModifier, 0.0f, 1, null),
                content.getLimitedFavoritesCount(),
                content.getSearchTerm(),
                content.getOnClick(),
                content.getOnImpression(),
                rendererComposer,
                0,
                0
            );

            rendererComposer.R();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        rendererComposer.R();
    }
}
