/*
 * Implements the advertisement repository by forwarding advert fetches to a network source and
 * keeping two pieces of popup state. An in-memory flow holds the latest popup advert, refreshed by
 * refresh() and read through observeBanners(). A DataStore persists the popup banner state, read
 * by getData() and written by showPopup(), with each direction converting between DTO, domain and
 * UI models. refresh() also resets the persisted state when the server returns no popup.
 */
package com.renmero.mobile.android.feature.advertisement.data.repository

import androidx.datastore.core.DataStore
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.AdvertRepository
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.datastore.PopupAdvertBannerStateDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.DatastoreAdvertMapper
import com.renmero.mobile.android.feature.advertisement.ui.mapper.PopupStateMapper
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class AdvertisementRepositoryImpl @javax.inject.Inject constructor(
    private val networkDataSource: AdvertRepository,
    private val dispatchers: AppCoroutinesDispatchers,
    private val dataStore: DataStore<PopupAdvertBannerStateDto>,
    private val uiMapper: PopupStateMapper,
    private val dtoMapper: DatastoreAdvertMapper,
) : AdvertisementRepository {

    /**
     * Starts as null, so observers see no popup until a refresh returns one.
     */
    private val state = MutableStateFlow<PopupAdvert?>(null)

    /**
     * Only the page's id is sent to the network source; the call runs on the default dispatcher.
     */
    override suspend fun fetchAdvertisement(page: AdvertPage, key: String) = withContext(dispatchers.default) {
        networkDataSource.fetchAdverts(page.id, key)
    }

    override suspend fun fetchAdvertisementsByKeys(
        page: AdvertPage,
        key: String?,
        sortBy: String?,
        filters: List<FilterGroup>?,
        subcategoryId: String?,
    ) = withContext(dispatchers.default) {
        // Nullable arguments are passed through unchanged for the network source to handle.
        networkDataSource.fetchBatchAdverts(page.id, key, sortBy, filters, subcategoryId)
    }

    override suspend fun refresh() {
        withContext(dispatchers.io) {
            // Cancellation is propagated; any other failure clears the cached popup.
            val result: Result<PopupAdvert?> = try {
                Result.success(networkDataSource.fetchPopUp())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onFailure { state.update { null } }
                .onSuccess { popup ->
                    if (popup == null) {
                        // When the server returns no popup, the stored banner state is replaced
                        // with a default DTO, so getData() then emits whatever that default maps
                        // to. This write happens before the in-memory state is cleared.
                        dataStore.updateData { PopupAdvertBannerStateDto() }
                    }
                    state.update { popup }
                }
        }
    }

    /**
     * Callers get a read-only view and cannot set the popup themselves.
     */
    override fun observeBanners(): StateFlow<PopupAdvert?> = state.asStateFlow()

    override fun getData(): Flow<PopupAdvertBannerState?> {
        // Each stored value is mapped DTO to domain, then domain to UI model.
        return dataStore.data.map { uiMapper.toPopupModel(dtoMapper.toDomain(it)) }
    }

    override suspend fun showPopup(popupState: PopupAdvertBannerState) {
        withContext(dispatchers.io) {
            dataStore.updateData {
                // Reverses getData()'s mapping, UI to domain to DTO, and replaces the whole stored
                // value.
                dtoMapper.toDatastore(uiMapper.toDomainState(popupState))
            }
        }
    }
}
