/*
 * Gives Epoxy holders child-view properties that are looked up lazily. bindView stores the item
 * view, and each property declared with bind(id) finds its view by ID on first read and keeps it.
 * bindView must run before any such property is read, because the stored view is lateinit.
 */
package com.pelteno.android.takefive.extensions.kotlinsample

import android.view.View

import androidx.annotation.IdRes

import com.airbnb.epoxy.EpoxyHolder

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base class for epoxy holders
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    private lateinit var view: View

    override fun bindView(itemView: View) {
        // Store the new item view
        view = itemView
    }

    /**
     * Throws an IllegalStateException naming both the ID and the property when findViewById
     * returns null, so a bad ID fails on first read rather than later.
     */
    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> =
            Lazy<V> { holder: KotlinEpoxyHolder, prop ->
                // Find the view, throwing if it was not found.
                @Suppress("UNCHECKED_CAST")
                holder.view.findViewById<V>(id)
                        ?: throw IllegalStateException("View ID $id for '${prop.name}' not found.")
            }

    private class Lazy<V>(private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V?) : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        /**
         * EMPTY is a private sentinel that marks "not yet looked up", separate from any real
         * value.
         */
        private object EMPTY

        private var value: Any? = EMPTY

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            // The initializer runs only on the first read. Later reads return the cached view with
            // no further lookup.
            if (value === EMPTY) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
