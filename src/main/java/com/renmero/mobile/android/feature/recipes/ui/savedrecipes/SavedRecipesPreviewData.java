/*
 * Builds fixed sample data for saved-recipes previews: a content block model filled with literal
 * text and colour values, and a SavedRecipes holding generated RecipeItem entries.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.feature.recipes.domain.model.SavedRecipes;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class SavedRecipesPreviewData {

    public static final SavedRecipesPreviewData INSTANCE = new SavedRecipesPreviewData();

    public final ContentBlockUiModel createPreviewContentBlock() {
        return new ContentBlockUiModel(new ContentBlock("content_block_id", "Content Block Name", new ContentBlock.ContentBlockDetails("Background Alt Text", ContentBlock.ImageAlignment.CENTER, "#FFFFFF", CollectionsKt.emptyList()), new ContentBlock.ContentBlockText("#000000", "Content Block Headline", "This is the body text of the content block.", "Click Here", "#FF0000"), null, null), true, -1, -16777216, -65536, null, "Content Block Description", null);
    }

    public final SavedRecipes createPreviewRecipes(int count) {
        // A negative count makes this ArrayList constructor throw IllegalArgumentException before
        // any item is built; zero yields an empty list.
        ArrayList recipes = new ArrayList(count);
        int index = 0;
        // The condition reduces to index < count, so exactly count items are added.
        while (index < index + 0 + (count - index) && index < count) {
            int number = index + 1;
            // Items with variant 0 (the 1st, 4th, 7th and so on) get the long title, 45 and 8
            // servings; example: count 4 gives long items 1 and 4, and short items 2 and 3 with 60
            // and 4 servings.
            int variant = index % 3;
            recipes.add(new RecipeItem("id-" + number, (variant == 0 ? "Easy Blueberry Muffins with extra sugar and chocolate " : "Easy Blueberry Muffins ") + number, variant == 0 ? 45 : 60, "https://images.ctfassets.net/your-space-id/placeholder-1280x1280/d6c8cfd2c3c6d7baef676fd7ff59ed55/1280x1280.png?w={width}&h={height}&fm=jpg&fit=fill&q=75", new RecipeItem.Servings(variant == 0 ? 8 : 4)));
            index = number;
        }
        // The total passed here is the requested count, which matches the list size whenever the
        // call returns.
        return new SavedRecipes(recipes, count);
    }

    /**
     * Bit 0 of mask replaces count with 10; the last argument is unused.
     */
    public static SavedRecipes createPreviewRecipes$default(SavedRecipesPreviewData previewData, int count, int mask, Object unused) {
        if ((mask & 1) != 0) {
            count = 10;
        }
        return previewData.createPreviewRecipes(count);
    }
}
