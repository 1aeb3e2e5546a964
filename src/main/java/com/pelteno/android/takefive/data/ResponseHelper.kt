/*
 * Turns a stream of HTTP responses into a stream of their bodies by lifting ServiceOperator over
 * it. A 401 or 403 ServiceException publishes a TokenTimeOutEvent instead of erroring.
 */
package com.pelteno.android.takefive.data

import com.pelteno.android.takefive.data.exception.ServiceException
import com.pelteno.android.takefive.data.operator.ServiceOperator
import com.pelteno.android.takefive.extensions.event.TokenTimeOutEvent
import com.pelteno.android.takefive.util.helper.AppBusHelper
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import retrofit2.Response
import java.net.HttpURLConnection

class ResponseHelper (private val gson: Gson, private val appBusHelper: AppBusHelper) {
    fun <T> handleResp(): ObservableTransformer<Response<T>, T> {
        return ObservableTransformer {
            o -> o.lift(ServiceOperator(gson)).doOnNext {

            }.doOnError {

            }.onErrorResumeNext {
                    // Only a ServiceException has a response code to check. For 401 or 403 the
                    // event is published and Observable.never() takes over, so the subscriber gets
                    // no item, no error and no completion. Every other code or throwable falls
                    // through to be re-emitted.
                    throwable: Throwable -> if (throwable is ServiceException)
                        when (throwable.response.code) {
                            HttpURLConnection.HTTP_UNAUTHORIZED,
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                appBusHelper.publish(TokenTimeOutEvent())
                                return@onErrorResumeNext Observable.never()
                            }
                        }
                Observable.error(throwable)
            }
        }
    }
}
