/*
 * Carries one MyEventsDisplay value, saying which event grouping to show.
 */
package com.pelteno.android.takefive.presentation.dashboard.event

class MyEventsDisplayEvent(val event: MyEventsDisplay)
