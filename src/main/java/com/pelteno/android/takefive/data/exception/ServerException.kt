/*
 * Exception with a nullable message and a cause that defaults to null.
 */
package com.pelteno.android.takefive.data.exception

class ServerException(message: String?, cause: Throwable? = null) : Exception(message, cause)
