package com.renmero.mobile.android.feature.startup.init

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.core.util.archcomponents.result.isFailure
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.auth.domain.model.AuthEvent
import com.renmero.mobile.android.lib.auth.domain.model.DeviceTokenState
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.product.domain.model.ProductLoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Orchestrates application startup and post-authentication data synchronization.
 * Config is synced first, then feature flags, then the use cases from [StartupInitUseCases].
 */
@javax.inject.Singleton
internal class AppStartupInitializer @javax.inject.Inject constructor(
    /**
     * Provides the coroutine scope used for background synchronization.
     */
    private val dispatcherProvider: AppCoroutinesScope,

    /**
     * Use cases for config, feature flags and authentication.
     */
    private val startupRepository: StartupConfigUseCases,

    /**
     * Provides [StartupInitUseCases] once they are first needed.
     */
    private val postDiFactory: StartupInitUseCasesProvider
) : StartupInitController {

    /** The main source of truth for the current synchronization status of the app. */
    private val stateFlow = MutableStateFlow(AppState(isFromAuth = false))

    /**
     * Use cases created on first use through [postDiFactory].
     */
    private lateinit var postDI: StartupInitUseCases
    /**
     * Set once the product flow collector is launched, so repeated feature flag successes never
     * add a second collector.
     */
    private var postDiLoaded = false

    /**
     * Observers start at construction, so status emissions are reduced into the state even before
     * start() is called.
     */
    init {
        observeAuthState()
        observeFeatureFlags()
        observeConfigState()
    }

    override fun start() {
        Timber.d("${AppStartupInitializer::class.simpleName}: The app is starting, data syncing...")
        startInitialSync(isFromAuth = false)
    }

    override fun stop() {
        Timber.d("${AppStartupInitializer::class.simpleName}: User logged in, data syncing...")
        // isFromAuth is set to true here and is later passed to userUseCase.execute once sync
        // completes. Auth and product statuses keep their previous values.
        stateFlow.update { it.copy(
            featureFlagsStatus = AppState.AppStateStatus.LOADING,
            configStatus = AppState.AppStateStatus.LOADING,
            isFromAuth = true
        ) }
        reset()
    }

    override fun retry() {
        Timber.d("${AppStartupInitializer::class.simpleName}: User logged out, data syncing...")
        startInitialSync(isFromAuth = false)
    }

    override fun getStatus(): Flow<AppState> = stateFlow.asStateFlow()

    /**
     * Configuration changes that drive the config sync status.
     */
    override fun getProgress(): Flow<ConfigChange> {
        return startupRepository.configRefreshUseCase.invoke()
    }

    /**
     * Authentication states that drive the auth sync status.
     */
    override fun getErrors(): Flow<DeviceTokenState> {
        return startupRepository.sessionUseCase.observeAuthState()
    }

    /**
     * The token states as auth events: a failed fetch is an error with its message; a stored or
     * fetched token changes nothing.
     */
    override fun authEvents(): Flow<AuthEvent> = getErrors().map { state ->
        when (state) {
            is DeviceTokenState.Failure -> AuthEvent.Error(state.error.message)
            DeviceTokenState.Success -> AuthEvent.Other
        }
    }

    /**
     * Syncs the remote configuration and, on success, starts the feature flags sync.
     */
    override fun reset() {
        Timber.d("${AppStartupInitializer::class.simpleName}: startConfigSync...")
        stateFlow.update { it.copy(configStatus = AppState.AppStateStatus.LOADING) }
        dispatcherProvider.io.launch {
            val result = startupRepository.configUseCase.execute(true)

            // Any result that is not a failure counts as success. On failure the chain stops here
            // and nothing retries it automatically.
            if (result.isFailure().not()) {
                Timber.d("${this::class.simpleName}: ConfigSync succeeded, continuing initialization")
                skip()
            } else {
                Timber.d("${this::class.simpleName}: ConfigSync failed")
            }
        }
    }

    /**
     * Syncs active feature flags.
     * On success, it triggers the "Post-DI" initialization phase.
     */
    override fun skip() {
        Timber.d("${AppStartupInitializer::class.simpleName}: startFeatureFlagsSync...")
        stateFlow.update { it.copy(featureFlagsStatus = AppState.AppStateStatus.LOADING) }
        dispatcherProvider.io.launch {
            val result = startupRepository.syncFeaturesUseCase()
            if (result.isFailure().not()) {
                Timber.d("${this::class.simpleName}: FeatureFlagsSync succeeded, continuing initialization")

                // postDI is lateinit, so it must be created before initPostDi reads it, or the
                // access throws.
                ensurePostDi()
                initPostDi()
                // Runs in its own coroutine so this one does not wait for product details.
                dispatcherProvider.io.launch {
                    postDI.productDetailsUseCase.execute()
                }
            } else {
                Timber.d("${this::class.simpleName}: FeatureFlagsSync failed")
            }
        }
    }

    /**
     * Observes remote configuration changes.
     */
    private fun observeConfigState() {
        collectAndUpdate(getProgress(), ::reduceConfigState)
    }

    /**
     * Observes the authentication state.
     */
    private fun observeAuthState() {
        collectAndUpdate(getErrors(), ::reduceAuthState)
    }

    /**
     * Observes feature flag sync status.
     */
    private fun observeFeatureFlags() {
        collectAndUpdate(getFeatureFlagsFlow(), ::reduceFeatureFlags)
    }

    /**
     * Resets the state and starts the config sync once a token has been fetched.
     */
    private fun startInitialSync(isFromAuth: Boolean) {
        // Replaces the whole state, dropping every status from a previous run.
        stateFlow.value = AppState(isFromAuth = isFromAuth)
        dispatcherProvider.io.launch {
            // reset() runs only after a successful token fetch. On failure the state stays as just
            // reset.
            launchOnAuthSuccess {
                reset()
            }
        }
    }

    /**
     * Starts observing the product state, only once.
     */
    @Synchronized
    private fun initPostDi() {
        if (postDiLoaded.not()) {
            collectAndUpdate(postDI.productUseCase.invoke(), ::reduceProductState)
            postDiLoaded = true
        }
    }

    /**
     * Fetches a token and runs the provided action only if that succeeded.
     */
    private fun launchOnAuthSuccess(action: suspend () -> Unit): Job {
        return dispatcherProvider.io.launch {
            val result = startupRepository.authUseCase.fetchToken()
            if (result.isSuccess) {
                action()
            }
        }
    }

    /**
     * Runs the post-DI use cases once all startup syncs have completed.
     */
    private fun loadPostAuthData(isFromAuth: Boolean) {
        dispatcherProvider.io.launch {
            ensurePostDi()
            postDI.contentExperienceUseCase.execute(false)
            postDI.prefStore.saveStartupState()
            syncProfileData(isFromAuth)
        }
    }

    /**
     * Clears profile related data when logged out, otherwise syncs it in parallel.
     */
    private suspend fun syncProfileData(isFromAuth: Boolean) {
        // When logged out, only accessibility settings are refreshed. None of the profile use
        // cases run.
        if (postDI.preferences.isLoggedIn().not()) {
            Timber.d("${StartupInitUseCases::class.simpleName}: Logged out. Clearing profile related data.")
            postDI.accessibilitySettings.refresh()
            return
        }
        Timber.d("${StartupInitUseCases::class.simpleName}: Logged in. Profile related data sync start")
        dispatcherProvider.io.launch {
            // Runs before the parallel jobs are launched, so they all start after the basket
            // reset.
            postDI.basketUseCase.reset(false)
            val jobs = mutableListOf(
                launch { postDI.userUseCase.execute(isFromAuth) },
                launch { postDI.settingsUseCase.execute() }
            )
            if (postDI.featureFlagUseCase.isEnabled(FeatureFlag.LOYALTY)) {
                jobs += launch { postDI.loyaltyUseCase.refresh() }
            }
            jobs += launch {
                // A failing child would cancel this coroutine and its sibling jobs. Catching here
                // keeps the user, settings and loyalty syncs running.
                try {
                    postDI.accessibilitySettings.fetchSettings()
                    Timber.d("${this::class.simpleName}: Accessibility settings loaded.")
                } catch (e: Exception) {
                    Timber.d("${this::class.simpleName}: Failed to load accessibility settings")
                }
            }
            // The enclosing coroutine completes only after every profile job has finished.
            jobs.joinAll()
        }
    }

    /**
     * Updates the current state and checks if all sync operations have finished.
     */
    private suspend fun updateState(transform: (AppState) -> AppState) {
        // Atomic: the collectors run on several IO threads at once, and a plain read-then-write lost their updates
        var wasCompleted = false
        val newValue = stateFlow.updateAndGet { current ->
            wasCompleted = current.isSyncCompleted()
            transform(current)
        }
        Timber.d("${AppStartupInitializer::class.simpleName}: updateAppInitSyncState newValue: $newValue")

        // Checked on every update, so the post-auth load runs only when the state becomes
        // completed.
        if (newValue.isSyncCompleted() && wasCompleted.not()) {
            Timber.d("${AppStartupInitializer::class.simpleName}: updateAppInitSyncState isSyncCompleted")
            loadPostAuthData(newValue.isFromAuth)
        }
    }

    fun getFeatureFlagsFlow(): Flow<FeatureFlagsStatus> = startupRepository.syncFeatureFlagsUseCase.invoke()

    /**
     * Collects the flow and reduces each value into the local app state.
     */
    private fun <T> collectAndUpdate(flow: Flow<T>, transform: (AppState, T) -> AppState) {
        // Each collector stays active until its flow completes or the scope is cancelled.
        dispatcherProvider.io.launch {
            flow.collect { value ->
                updateState { current -> transform(current, value) }
            }
        }
    }

    /**
     * Initializes [postDI] if it hasn't been created yet.
     */
    private fun ensurePostDi() {
        // Shared by skip() and loadPostAuthData, so the use cases are fetched from the provider
        // only once.
        if (this::postDI.isInitialized.not()) {
            postDI = postDiFactory.getUseCases()
        }
    }

    private fun reduceConfigState(state: AppState, change: ConfigChange): AppState {
        // Index 0 maps to FAILED and 1 to 3 map to SUCCESS. Any other index leaves the state
        // unchanged.
        return when (StartupConfigTypeMapper.indexOfConfigType(change, 0)) {
            0 -> state.copy(configStatus = AppState.AppStateStatus.FAILED)
            1, 2, 3 -> state.copy(configStatus = AppState.AppStateStatus.SUCCESS)
            else -> state
        }
    }

    private fun reduceAuthState(state: AppState, auth: DeviceTokenState): AppState {
        // States other than Failed and Success leave the auth status unchanged.
        return when (auth) {
            is DeviceTokenState.Failure -> state.copy(authStatus = AppState.AppStateStatus.FAILED)
            DeviceTokenState.Success -> state.copy(authStatus = AppState.AppStateStatus.SUCCESS)
            else -> state
        }
    }

    private fun reduceFeatureFlags(state: AppState, status: FeatureFlagsStatus): AppState {
        // Statuses other than Error and Success leave the flag status unchanged.
        return when (status) {
            is FeatureFlagsStatus.Error -> state.copy(featureFlagsStatus = AppState.AppStateStatus.FAILED)
            FeatureFlagsStatus.Success -> state.copy(featureFlagsStatus = AppState.AppStateStatus.SUCCESS)
            else -> state
        }
    }

    private fun reduceProductState(state: AppState, productState: ProductLoadState): AppState {
        // Product states other than SUCCESS and FAILED leave the status unchanged.
        return when (productState) {
            ProductLoadState.SUCCESS -> state.copy(productStatus = AppState.AppStateStatus.SUCCESS)
            ProductLoadState.FAILED -> state.copy(productStatus = AppState.AppStateStatus.FAILED)
            else -> state
        }
    }
}
