/*
 * Names the three groupings of a user's events: booked, reserved, pending.
 */
package com.pelteno.android.takefive.presentation.dashboard.event

enum class MyEventsDisplay {
    BOOKED, RESERVED, PENDING
}
