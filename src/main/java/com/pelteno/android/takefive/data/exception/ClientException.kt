/*
 * Exception subclass that hands its nullable message and cause straight to Exception.
 */
package com.pelteno.android.takefive.data.exception

class ClientException(message: String?, cause: Throwable?) : Exception(message, cause)
