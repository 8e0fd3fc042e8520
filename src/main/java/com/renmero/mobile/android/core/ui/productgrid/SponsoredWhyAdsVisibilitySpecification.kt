package com.renmero.mobile.android.core.ui.productgrid

/**
 * What a sponsored decoration's "why this ad" callback is given (GridItem2's decorations). No caller
 * reads a member of it.
 */
interface SponsoredWhyAdsVisibilitySpecification
