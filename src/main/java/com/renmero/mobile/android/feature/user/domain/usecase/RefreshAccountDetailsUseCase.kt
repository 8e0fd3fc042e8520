package com.renmero.mobile.android.feature.user.domain.usecase

import com.renmero.mobile.android.lib.user.data.UserRepository
import javax.inject.Inject

/**
 * The account details refresh that the Hilt component builds for the home view model's factory (written from
 * those callers: they only construct it over the user repository; no caller in the tree calls a member yet).
 */
class RefreshAccountDetailsUseCase @Inject constructor(
    private val userRepository: UserRepository,
)
