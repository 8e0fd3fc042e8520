package com.renmero.mobile.android.testing

import android.app.Application
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Test application standing for the Hilt component (which stays out of the build), so that Robolectric
 * creates @AndroidEntryPoint activities as the app does: the application, retained and activity components
 * are proxies, each activity (and fragment) component implements [injectors] and hands every inject call to
 * [inject]. @HiltViewModel view models come from [viewModels] (given the saved state handle), assisted ones from the
 * factories in [assistedViewModels] (handed to the caller's creation callback); any other from the default factory. Hilt
 * fragments are hosted by [HiltHostActivity].
 */
open class HiltStandInApp : Application(), GeneratedComponentManager<Any> {
    var injectors: List<Class<*>> = emptyList()
    var inject: (Any) -> Unit = {}
    var viewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> = emptyMap()
    var assistedViewModels: Map<Class<out ViewModel>, Any> = emptyMap()

    override fun generatedComponent(): Any = component(
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java,
    ) { m, _ ->
        if (m.name == "getDisableFragmentGetContextFix") emptySet<Boolean>() else builder(ActivityRetainedComponentBuilder::class.java) {
            component(
                ActivityRetainedComponent::class.java,
                ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint::class.java,
            ) { m, _ ->
                if (m.name == "getActivityRetainedLifecycle") RetainedLifecycleImpl() else builder(ActivityComponentBuilder::class.java) { activityComponent() }
            }
        }
    }

    fun activityComponent(): Any = component(
        ActivityComponent::class.java,
        DefaultViewModelFactories.ActivityEntryPoint::class.java,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint::class.java,
        *injectors.toTypedArray(),
    ) { m, args ->
        when (m.name) {
            "getHiltInternalFactoryFactory" -> factoryFactory()
            "getViewModelKeys" -> (viewModels.keys + assistedViewModels.keys).associateWith { true }
            "getViewModelComponentBuilder" -> viewModelComponentBuilder()
            "fragmentComponentBuilder" -> builder(FragmentComponentBuilder::class.java) {
                component(FragmentComponent::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java, *injectors.toTypedArray()) { m2, args2 ->
                    if (m2.name == "getHiltInternalFactoryFactory") factoryFactory() else { inject(args2!![0]!!); null }
                }
            }
            else -> { inject(args!![0]!!); null }
        }
    }

    private fun factoryFactory(): Any = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance((viewModels.keys + assistedViewModels.keys).associateWith { true }, viewModelComponentBuilder())

    private fun viewModelComponentBuilder(): Any {
        var handle: SavedStateHandle? = null
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewModelComponentBuilder::class.java)) { self, m, args ->
            when (m.name) {
                "savedStateHandle" -> self.also { handle = args!![0] as SavedStateHandle }
                "build" -> component(ViewModelComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) { m2, _ ->
                    when (m2.name) {
                        "getHiltViewModelMap" -> viewModels.mapValues { (_, create) -> Provider { create(handle!!) } }
                        "getHiltViewModelAssistedMap" -> assistedViewModels
                        else -> emptyMap<Class<*>, Any>()
                    }
                }
                else -> self
            }
        }
    }

    private fun component(vararg types: Class<*>, answer: (Method, Array<Any?>?) -> Any?): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GeneratedComponent::class.java, *types)) { self, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args!![0]
                "toString" -> "HiltStandIn(${types.first().simpleName})"
                else -> answer(m, args)
            }
        }

    /** A component builder: setters return the builder, build() gives [build]'s component. */
    private fun builder(type: Class<*>, build: () -> Any): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { self, m, _ -> if (m.name == "build") build() else self }
}
