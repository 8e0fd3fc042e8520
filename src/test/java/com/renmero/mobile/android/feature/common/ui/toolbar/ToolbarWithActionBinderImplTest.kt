package com.renmero.mobile.android.feature.common.ui.toolbar

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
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

/** A title toolbar (no search query of its own) leaves the query typed into the activity's shared toolbar as it is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarWithActionBinderImplTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                Flow::class.java -> emptyFlow<Any>()
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    @Test
    fun aTitleToolbarKeepsTheTypedQuery() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val moneyFormatter = fake<MoneyFormatter>()
        val viewModel = ToolbarViewModel(
            fake(), fake(), fake(), SearchSuggestionsSource { flowOf(emptyList<String>()) }, fake(),
            moneyFormatter, app.resources, DateTimeFormatter2(fake(), fake(), fake(), fake()),
            PriceFormatter(app.resources, moneyFormatter, fake()), flowOf(), fake(), fake(), fake(), ToolbarStateMapper(),
        )
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[ToolbarViewModel::class.java]
        viewModel.setQuery("milk")
        val binder = ToolbarWithActionBinderImpl(
            MutableStateFlow(ToolbarBasketConfig(BasketDisplayMode.DisplayRegularBasket)), FakePageViewTracker(),
            BasketVisibilityMapper(), unused(), unused(),
        )

        activity.setContent { OspThemeContent { binder.AppBarWithBasket("Offers", false) {} } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("milk", viewModel.query.value)
    }
}
