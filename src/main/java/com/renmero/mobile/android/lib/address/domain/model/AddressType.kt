package com.renmero.mobile.android.lib.address.domain.model

/**
 * Which mini delivery destination selector a page shows: the home page's (address button, propositions, booked slot
 * card) or the slot page's simple one (propositions only).
 */
enum class AddressType { Regular, Simple }
