package com.pelteno.android.takefive.presentation.dashboard.event

import com.pelteno.android.takefive.data.models.Events

/**
 * Built from an Events value and declares no members.
 */
class EventDetailEvent(event: Events)
