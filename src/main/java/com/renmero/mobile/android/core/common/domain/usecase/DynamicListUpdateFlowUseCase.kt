package com.renmero.mobile.android.core.common.domain.usecase

/**
 * Shopping list updates for the dynamic product update observer; no caller in the tree reads a
 * member of it yet.
 */
interface DynamicListUpdateFlowUseCase
