package com.renmero.mobile.android.feature.basket.ui

/**
 * Which basket action raised the age verification alert, handed back to the view model when the
 * alert is confirmed. No caller in the tree names a value of it.
 */
enum class AlertType
