package com.pelteno.android.takefive.extensions

import android.widget.TextView

import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Emits the text of this view each time it loses focus and, once it has been unfocused (from the
 * start if it starts so), at every text change too, skipping the initial emission. The forms
 * enable their buttons from this while the last field still has focus.
 */
fun TextView.validateChanges(): Observable<String> {
    // Both bindings emit the current state on subscribe, so skip(1) drops that first combined
    // value and only later changes pass.
    return Observable.combineLatest(textChanges().map { it.toString() },
            focusChanges().filter { !it },
            BiFunction { t1: String, _: Boolean ->
                t1
            }).skip(1)
}
