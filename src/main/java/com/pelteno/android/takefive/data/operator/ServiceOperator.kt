/*
 * An RxJava operator that turns a stream of Retrofit responses into a stream of their bodies,
 * mapping HTTP error codes and transport failures to typed exceptions. Each call to apply wraps
 * the downstream observer in a new observer. That observer passes subscription and completion
 * straight through and checks each response's status code in onNext. Upstream errors are sorted by
 * exception type in onError. Gson is used only to parse the error body of the listed client-error
 * codes.
 */
package com.pelteno.android.takefive.data.operator

import com.pelteno.android.takefive.data.exception.ClientException
import com.pelteno.android.takefive.data.exception.NoNetworkException
import com.pelteno.android.takefive.data.exception.ServerException
import com.pelteno.android.takefive.data.exception.ServiceException
import com.pelteno.android.takefive.data.remote.response.ServiceErrorResp
import com.pelteno.android.takefive.data.remote.response.ServiceResp
import com.google.gson.Gson
import io.reactivex.ObservableOperator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

class ServiceOperator<T>(private val gson: Gson) : ObservableOperator<T, Response<T>> {

    override fun apply(observer: Observer<in T>): Observer<in Response<T>> {

        return object : Observer<Response<T>> {


            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(d: Disposable) {
                observer.onSubscribe(d)
            }

            override fun onNext(t: Response<T>) {
                val statusCode = t.code()

                try {
                    when (statusCode) {
                        // For these codes, the error body is parsed as ServiceErrorResp and its
                        // message goes into a ServiceException together with the status code. If
                        // there is no error body, Gson returns null for a null string, so the
                        // message() call throws and the catch below reports S3.
                        400, 401, 403, 404, 406, 412, 422 -> {
                            val errorString = t.errorBody()?.string()
                            val serviceException =
                                ServiceException(
                                    ServiceResp(
                                        statusCode
                                    ),
                                    gson.fromJson(
                                        errorString,
                                        ServiceErrorResp::class.java
                                    ).message()
                                )
                            // Returning here keeps the body of an error response from being
                            // emitted below.
                            return observer.onError(serviceException)
                        }
                        500 -> observer.onError(ServerException("Sorry, something went wrong. We’re working on it and we’ll get it fixed as soon as we can. " +
                                "Ref: S1"))
                    }

                    // Status codes not listed above, such as 200 or 409, reach this line and emit
                    // the body. A null body emits nothing.
                    t.body()?.let { observer.onNext(it) }
                }
                catch (e: Exception) {
                    // Any exception thrown while reading or parsing the error body, such as
                    // malformed JSON, becomes a ServerException that keeps the cause.
                    return observer.onError(ServerException("Sorry, something went wrong. We’re working on it and we’ll get it fixed as soon as we can. " +
                            "Ref: S3", e))

                }
            }



            override fun onError(e: Throwable) {

                    // SocketTimeoutException is not a SocketException subtype, so both are listed.
                    // Every other failure gets the generic C1 message, and each case keeps the
                    // original error as the cause.
                    when (e) {
                        is UnknownHostException,
                        is NoNetworkException -> observer.onError(ClientException("Uh oh! Looks like you lost your internet connection. " +
                                "Please check your network settings and try again later.", e))
                        is SocketException,
                        is SocketTimeoutException -> observer.onError(ClientException("Server is busy. Please try again later", e))
                        else -> observer.onError(ClientException("Sorry, something went wrong. We’re working on it and we’ll get it fixed as soon as we can. " +
                                "Ref: C1", e))
                    }

            }

        }
    }

}
