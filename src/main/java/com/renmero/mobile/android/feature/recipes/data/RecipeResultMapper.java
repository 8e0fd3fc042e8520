/*
 * Converts the home page recipe components DTO into RecipeComponents, keeping the title and
 * building one RecipeItem per component in order. Each item gets the image URL and alt text, plus
 * a HomePageEntity whose source type is parsed from the DTO's type string.
 */
package com.renmero.mobile.android.feature.recipes.data;

import com.renmero.mobile.android.feature.recipes.data.dto.HomePageComponentDto;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeComponentsOnHomePageDto;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecipeResultMapper {
    public static final int DEFAULT_LIMIT = 0;

    public RecipeResultMapper() {
    }

    public RecipeComponents mapSearchResult(RecipeComponentsOnHomePageDto input){
        String title = input.getTitle();
        List<HomePageComponentDto> components = input.getHomePageComponents();
        ArrayList<RecipeComponents.RecipeItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(components, 10));
        for (HomePageComponentDto component : components) {
            // valueOf needs an exact enum constant name. An unknown string throws
            // IllegalArgumentException and a null one throws NullPointerException, and either
            // fails the whole mapping instead of skipping the component. The image and the home
            // page entity must also be non-null.
            items.add(new RecipeComponents.RecipeItem(
                    component.getId(),
                    component.getTitle(),
                    new RecipeComponents.ItemImage(
                            component.getImage().getUrl(),
                            component.getImage().getAltText()
                    ),
                    new RecipeComponents.HomePageEntity(
                            RecipeComponents.HomePageEntity.RecipeSourceType.valueOf(component.getHomePageEntity().getType()),
                            component.getHomePageEntity().getId(),
                            component.getHomePageEntity().getSlug()
                    ),
                    component.getDescription()
            ));
        }
        return new RecipeComponents(title, items);
    }

}
