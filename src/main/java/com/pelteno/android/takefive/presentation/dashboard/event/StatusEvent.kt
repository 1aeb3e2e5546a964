/*
 * Carries no data; the event's type alone is the signal.
 */
package com.pelteno.android.takefive.presentation.dashboard.event

class StatusEvent
