/*
 * Relays published objects to subscribers filtered by class; create returns one shared instance,
 * made on first call.
 */
package com.pelteno.android.takefive.util.helper

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class RxBus {
    /**
     * PublishRelay replays nothing, so subscribers only see events published after subscribing.
     */
    private val bus: Relay<Any> = PublishRelay.create<Any>()

    fun publish(any: Any) {
        bus.accept(any)
    }

    fun <T : Any?> subscribe(type: Class<T>): Observable<T> {
        return bus.ofType(type)
    }

    companion object Instance {
        private var instance: RxBus? = null

        fun create(): RxBus {
            return if (instance == null) {
                RxBus().also { instance = it }
            } else {
                instance!!
            }
        }
    }
}
