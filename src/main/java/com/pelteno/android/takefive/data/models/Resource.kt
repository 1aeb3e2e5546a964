package com.pelteno.android.takefive.data.models

/**
 * State of one request for the UI: status, the data on success and the error on failure.
 */
data class Resource<out T>(var status: Status, val data: T?, val error: Throwable?) {
    enum class Status { SUCCESS, ERROR, LOADING, IDLE }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(throwable: Throwable?): Resource<T> = Resource(Status.ERROR, null, throwable)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
