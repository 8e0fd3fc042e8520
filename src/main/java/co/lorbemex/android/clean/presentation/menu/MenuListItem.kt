package co.lorbemex.android.clean.presentation.menu

/**
 * One row of the menu picker: the menu's name as shown.
 */
class MenuListItem(val label: String)
