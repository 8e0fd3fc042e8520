@file:JvmName("ViewBindingDelegate")

package com.renmero.mobile.android.core.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding as a property delegate (`val binding by viewBinding(FooBinding::bind)`): built from
 * the fragment's view on first read, kept until that view is destroyed (ViewBindingProperty).
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val property = ViewBindingProperty(this, viewBinder)
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { thisRef, kProperty -> property.getValue(thisRef, kProperty) as T }
}
