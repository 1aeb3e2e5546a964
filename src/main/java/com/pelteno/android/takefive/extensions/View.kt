/*
 * Extension that asks the input method service to close any soft keyboard attached to this view's
 * window.
 */
package com.pelteno.android.takefive.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
