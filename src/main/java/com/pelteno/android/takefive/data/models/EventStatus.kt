/*
 * Holds event status names as compile-time string constants, not as an enum.
 */
package com.pelteno.android.takefive.data.models

object EventStatus{
    const val PENDING = "PENDING"
    const val WAITING = "WAITING"
    const val RESERVED = "RESERVED"
    const val APPROVED = "APPROVED"
    const val CANCELLED = "CANCELLED"
}
