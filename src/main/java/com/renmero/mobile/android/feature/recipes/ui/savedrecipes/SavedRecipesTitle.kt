package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.salt.theme.SaltTheme

/** The saved recipes header, as SavedRecipesScreenSingletons draws it: the header text in the title style. */
@Composable
internal fun SavedRecipesTitle() {
    Text(text = stringResource(ResourceIds.savedRecipesHeader), style = SaltTheme.typography.title)
}
