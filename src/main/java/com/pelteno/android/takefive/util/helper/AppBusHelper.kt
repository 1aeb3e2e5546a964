/*
 * Wraps an RxBus, delivering its type-filtered event streams on the Android main thread.
 */
package com.pelteno.android.takefive.util.helper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AppBusHelper(private val bus: RxBus): BusHelper {
    override fun publish(any: Any) {
        bus.publish(any)
    }

    override fun <T : Any?> subscribe(type: Class<T>): Observable<T> {
        return bus.subscribe(type).observeOn(AndroidSchedulers.mainThread())
    }

    override fun <T : Any?> subscribeOnMainThread(type: Class<T>): Observable<T> {
        // Debounce keeps only the last event of a burst, emitted after 250 ms with no newer one.
        return bus.subscribe(type).debounce(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
    }

}
