/*
 * Declares an empty singleton object named for the home screen's tags.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

object RecipesHomePageScreenTags
