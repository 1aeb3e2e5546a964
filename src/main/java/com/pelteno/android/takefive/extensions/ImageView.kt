/*
 * Extension functions that load images into an ImageView through Glide, either from a URL string
 * with an optional placeholder and cache signature, or from a Drawable.
 */
package com.pelteno.android.takefive.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * Populate an ImageView with an image specified by a Url
 * @param imageUrl - the url to an image
 */
fun ImageView.loadImageUrl(
    context: Context? = null,
    imageUrl: String?,
    placeHolderRes: Int? = null,
    signature: String = ""
) {
    // With no URL and no placeholder, the view is cleared and Glide is not called. With a
    // placeholder and an empty URL, Glide still runs and shows the placeholder resource.
    if (imageUrl.isNullOrEmpty() && placeHolderRes == null) {
        this.setImageDrawable(null)
        return
    }

    val requestBuilder = Glide.with(this)
        .load(imageUrl)
        .signature(ObjectKey(signature))

    val options = RequestOptions()
    // The same resource serves as both the placeholder and the error image.
    placeHolderRes?.let {
        options.error(placeHolderRes)
        options.placeholder(placeHolderRes)
    }

    requestBuilder.apply(options).into(this)
}

fun ImageView.loadDrawableImage(
    context: Context? = null,
    drawable: Drawable
) {
    Glide.with(this).load(drawable).into(this)
}
