package com.renmero.mobile.android.core.ui.productgrid

/**
 * What a sponsored product tile's start decoration is given (GridItem2's decorations). No caller
 * reads a member of it.
 */
interface ProductGridItemSponsoredInfo
