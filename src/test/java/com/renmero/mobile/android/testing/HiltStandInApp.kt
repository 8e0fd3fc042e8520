package com.renmero.mobile.android.testing

import android.app.Application
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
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
 * are proxies, each activity component implements [injectors] and hands every inject call to [inject].
 * Hilt view model keys are empty: view models come from the activity's default factory.
 */
open class HiltStandInApp : Application(), GeneratedComponentManager<Any> {
    var injectors: List<Class<*>> = emptyList()
    var inject: (Any) -> Unit = {}

    override fun generatedComponent(): Any = component(HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java) { _, _ ->
        builder(ActivityRetainedComponentBuilder::class.java) {
            component(
                ActivityRetainedComponent::class.java,
                ActivityComponentManager.ActivityComponentBuilderEntryPoint::class.java,
                HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint::class.java,
            ) { m, _ ->
                if (m.name == "getActivityRetainedLifecycle") RetainedLifecycleImpl() else builder(ActivityComponentBuilder::class.java) { activityComponent() }
            }
        }
    }

    private fun activityComponent(): Any =
        component(ActivityComponent::class.java, DefaultViewModelFactories.ActivityEntryPoint::class.java, *injectors.toTypedArray()) { m, args ->
            if (m.name == "getHiltInternalFactoryFactory") {
                DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
                    .apply { isAccessible = true }
                    .newInstance(emptyMap<Class<*>, Boolean>(), component(ViewModelComponentBuilder::class.java) { _, _ -> null })
            } else {
                inject(args!![0]!!)
                null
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
