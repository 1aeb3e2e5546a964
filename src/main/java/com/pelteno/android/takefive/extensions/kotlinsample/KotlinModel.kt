package com.pelteno.android.takefive.extensions.kotlinsample

import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyModel

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base class for epoxy models
 */
abstract class KotlinModel(@LayoutRes private val layoutRes: Int) :
        EpoxyModel<View>() {
    private var view: View? = null

    /**
     * The view is stored before bind() runs, so delegated properties can resolve inside it.
     */
    override fun bind(view: View) {
        this.view = view
        bind()
    }

    /**
     * We don't need to do anything on unbind, just remove our ref to the view.
     */
    override fun unbind(view: View) {
        // Once cleared, reading any bind(id) property throws until the next bind.
        this.view = null
    }

    override fun getDefaultLayout() = layoutRes

    /**
     * Subclasses must override this function and do all binding of views there.
     * This is called whenever [.bind] is done, so it shouldn't do anything expensive like create a lot of objects.
     */
    abstract fun bind()

    /**
     * Nothing is cached, so every read searches the current view; reads outside bind…unbind throw
     * IllegalStateException.
     */
    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<KotlinModel, V> {
        return object : ReadOnlyProperty<KotlinModel, V> {
            override fun getValue(thisRef: KotlinModel, property: KProperty<*>): V {
                // Reads the field once, so the lookup and the null check use the same view.
                val view = view

                @Suppress("UNCHECKED_CAST")
                return view?.findViewById<V>(id)
                        ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            }
        }
    }
}
