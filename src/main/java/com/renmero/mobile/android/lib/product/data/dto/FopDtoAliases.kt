package com.renmero.mobile.android.lib.product.data.dto

/** A card text given only by its size (country of origin, catch weight and price info labels). */
public typealias FopDto = FopFontSize

/** The configuration of one orientation holds the card's item sections. */
public typealias FopOrientationConfig = FopItemDto

/** The main price direction, kept as the name the configuration gives. */
public typealias GeneralVendors = String
