/*
 * Builds AddressListViewModel over a real repository, network source and use cases, and makes
 * every other collaborator a java.lang.reflect.Proxy that answers by method name. Each test
 * replaces only the collaborators it observes: the config's address limit, the tracker's page-view
 * flow, the content-block tracker, the deep-link launcher, the notification handler or the network
 * source. Events are read from viewModel.events with getContentIfNotHandled, which hands out each
 * event once. The main looper is idled wherever the view model's work is posted there.
 */
package com.renmero.mobile.android.feature.address.book.ui.list

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.uri.UriResolver
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.ClearAddressesUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.ObserveAddressesUseCase
import com.renmero.mobile.android.feature.common.uri.UriRouter
import com.renmero.mobile.android.feature.staticcontent.navigation.StaticContentDeeplinkHandler
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.feature.address.book.ui.AddressActionType
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The address book: at the configured address limit adding gives the limit error; a content block link hands the
 * page it opens its source and event id; an edit or delete is announced, an add only after a successful reload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressListViewModelTest {

    /**
     * The resources of the application Robolectric created for this test. The view model and the
     * network mapper resolve their strings through them.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Unlike a default-null helper, a caller must supply answer. It gets the called method's name
     * and returns the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Answers getMaxAddresses with the given limit and tenant ids with an empty list. Every other
     * config call returns null.
     */
    private fun viewModel(maxAddresses: Int): AddressListViewModel = viewModel(
        fake<ConfigModel> { name ->
            when (name) {
                "getMaxAddresses" -> maxAddresses
                "tenantIds", "getTenantIds" -> emptyList<String>()
                else -> null
            }
        },
    )

    /**
     * By default every collaborator answers null, except the tracker, whose getEventFlow returns
     * an empty flow so collecting it ends at once.
     */
    private fun viewModel(
        config: ConfigModel,
        tracker: PageViewTracker = fake { name -> if (name == "getEventFlow") emptyFlow<Any>() else null },
        contentBlocks: ContentBlockTracker = fake { null },
        deepLinks: DeepLinkLauncher = fake { null },
        notifications: NotificationHandler = fake { null },
        book: AddressBookNetworkSource2 = fake { null },
    ): AddressListViewModel {
        // The repository wraps the given network source, so a test that passes its own book
        // controls what getAddresses returns or throws.
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(
                book, DeliveryAddressMapper(), AddressDtoMapper2(resources),
                AddressErrorMapper(), fake<CheckoutMapper> { null },
            ),
            config,
        )
        // Feature flags are off. Both method names are matched because the return value is a
        // boolean and cannot be null.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        // The address supplier always gives the UK_POSTCODE flow. The action handler gets a
        // Navigator proxy that does nothing, plus the given deep-link launcher, so only deep links
        // can be observed.
        return AddressListViewModel(
            config, ClearAddressesUseCase(repository), AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags), flags,
            AddressSupplier { AddressFlow.UK_POSTCODE }, resources, notifications,
            contentBlocks, tracker, ObserveAddressesUseCase(repository),
            AddressListActionHandler(fake<Navigator> { null }, deepLinks),
        )
    }

    @Test
    fun atTheLimitAddingGivesTheLimitError() {
        // With a limit of 0, even an empty address book is already at the limit, so the check is
        // expected to report the error.
        val viewModel = viewModel(maxAddresses = 0)

        viewModel.onAddressLimitCheck()

        // getContentIfNotHandled consumes the event, so this read marks it as handled.
        assertEquals(AddressListEvent.AddAddressError, viewModel.events.value.getContentIfNotHandled())
    }

    @Test
    fun aContentBlockLinkOpensTheStaticContentPageWithItsSourceAndEventId() {
        // A real FragmentActivity with an attached Fragment gives handleAction a host to navigate
        // from.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, null).commitNow() }
        val res = activity.resources
        // A random id, so a matching sourceId can only come from the tracker's record.
        val pageViewId = UUID.randomUUID()
        // Collects every route the static-content handler asks its Navigator to open.
        val opened = mutableListOf<Navigator.Route>()
        val pages = StaticContentDeeplinkHandler(
            UriPathResolver(res),
            object : Navigator { override fun navigate(route: Navigator.Route) { opened += route } },
        )
        // The link is built from the app's own scheme, host and static-content path resources, so
        // UriRouter hands it to the static-content handler.
        val own = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}"
        val link = Uri.parse("$own/${res.getString(ResourceIds.staticContentPageUriPath)}")
        // Only the block's link matters here. The other ContentBlock fields are null and the
        // UI-model numbers are zero.
        val block = ContentBlockUiModel(
            ContentBlock("1", "block", ContentBlock.ContentBlockDetails(null, null, null, null), null, link, null),
            false, 0, 0, 0, null, "",
        )
        // The tracker emits one PageViewIdRecord for ADDRESS_BOOK. The content-block proxy runs
        // the callback in executeWithScope's second argument with the block, and replaceId returns
        // its first argument unchanged.
        val viewModel = viewModel(
            fake { name -> if (name == "tenantIds" || name == "getTenantIds") emptyList<String>() else null },
            tracker = fake { name ->
                if (name == "getEventFlow") flowOf(PageViewIdRecord(pageViewId, PageId.ADDRESS_BOOK, null)) else null
            },
            contentBlocks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentBlockTracker::class.java)) { _, m, args ->
                when (m.name) {
                    "executeWithScope" -> @Suppress("UNCHECKED_CAST") (args[1] as (ContentBlockUiModel?) -> Unit)(block)
                    "replaceId" -> args[0]
                    else -> null
                }
            } as ContentBlockTracker,
            deepLinks = UriRouter(setOf(pages), fake<UriNavigator> { null }, res, UriResolver(res)),
        )
        // Runs the work the view model posted to the main looper while starting, so the page-view
        // record is available before the click.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onContentBlockClicked()
        // The click event is consumed and passed to the navigation with the fragment as host,
        // which routes the block's link through the deep-link launcher.
        viewModel.addressListNavigation.handleAction(viewModel.events.value.getContentIfNotHandled(), fragment, null, null)

        // single() fails unless exactly one route was opened.
        val page = opened.single() as CustomerInformationDetailsNavigationParams
        assertEquals(PageViewEvent.Source.CONTENT_BLOCK, page.source)
        // The page's sourceId must be the id from the tracker's emitted record.
        assertEquals(pageViewId, page.sourceId)
    }

    @Test
    fun anEditOrDeleteIsAnnouncedAndAnAddOnlyAfterASuccessfulReload() {
        // Records the second argument of each addNotification call as a string, in call order.
        val shown = mutableListOf<String>()
        val notifications = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationHandler::class.java)) { _, m, args ->
            if (m.name == "addNotification") shown += args[1].toString()
            null
        } as NotificationHandler
        // Switched to true between the two loads, so only the second reload fails.
        var failing = false
        // getAddresses returns an empty list, or throws once failing is set. Every other network
        // call answers null.
        val book = fake<AddressBookNetworkSource2> { name -> if (name == "getAddresses") (if (failing) throw IllegalStateException("offline") else emptyList<Any>()) else null }
        val config = fake<ConfigModel> { name -> if (name == "tenantIds" || name == "getTenantIds") emptyList<String>() else null }
        val viewModel = viewModel(config, notifications = notifications, book = book)

        // An edit and a delete each post their notification. A null action must add nothing.
        viewModel.handleAction(AddressActionType.EDIT)
        viewModel.handleAction(AddressActionType.DELETE)
        viewModel.handleAction(null)
        // The first reload succeeds, so it announces the added address.
        viewModel.loadAddresses(showAddedNotification = true)
        shadowOf(Looper.getMainLooper()).idle()
        failing = true
        // This reload throws, so no second "added" notice may follow.
        viewModel.loadAddresses(showAddedNotification = true)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one of each notice, in the order the actions happened. An extra "added" notice
        // from the failed reload would break the match.
        assertEquals(
            listOf(ResourceIds.ADDRESS_EDITED, ResourceIds.ADDRESS_DELETED, ResourceIds.ADDRESS_ADDED).map(resources::getString),
            shown,
        )
        // The failed reload leaves the list in its Error state.
        assertEquals(AddressListState.Error, viewModel.state.value.state)
    }
}
