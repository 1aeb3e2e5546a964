/*
 * Data class wrapping a PaxListRequest, so it gets value equality.
 */
package com.pelteno.android.takefive.presentation.dashboard.event

import com.pelteno.android.takefive.data.remote.request.PaxListRequest

data class PaxListEvent(val paxList: PaxListRequest)
