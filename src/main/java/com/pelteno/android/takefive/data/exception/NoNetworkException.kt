/*
 * Unchecked exception that forwards its message, cause, suppression flag and writable-stack-trace
 * flag to RuntimeException.
 */
package com.pelteno.android.takefive.data.exception

class NoNetworkException(message: String?, cause: Throwable?, enableSuppression: Boolean,
                         writableStackTrace: Boolean) : RuntimeException(message, cause, enableSuppression,
    writableStackTrace)
