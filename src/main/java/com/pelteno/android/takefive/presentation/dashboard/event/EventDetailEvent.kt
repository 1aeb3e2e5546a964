package com.pelteno.android.takefive.presentation.dashboard.event

import com.pelteno.android.takefive.data.models.Events

/**
 * Carries the Events value it was built from.
 */
class EventDetailEvent(val event: Events)
