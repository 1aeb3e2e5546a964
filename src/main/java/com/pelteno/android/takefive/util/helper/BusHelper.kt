/*
 * Declares an event bus contract: publish any object, subscribe to events by class.
 */
package com.pelteno.android.takefive.util.helper

import io.reactivex.Observable

interface BusHelper {
    fun publish(any: Any)
    fun <T : Any?> subscribe(type: Class<T>): Observable<T>
    fun <T : Any?> subscribeOnMainThread(type: Class<T>): Observable<T>
}
