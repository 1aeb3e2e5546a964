/*
 * Adds EditText helpers: afterTextChanged registers a TextWatcher that passes the final text to a
 * callback, and validate uses it to set or clear the field's error message.
 */
package com.pelteno.android.takefive.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    })
}

fun EditText.validate(validator: (String) -> Boolean, message: String) {
    this.afterTextChanged {
        this.error = if (validator(it)) null else message
    }
    // Checks the current text once as well, so the error shows before any edit. Each call adds
    // another watcher.
    this.error = if (validator(this.text.toString())) null else message
}
