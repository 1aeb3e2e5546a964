/*
 * Carries the Voucher it was built with, unchanged, to receivers.
 */
package com.pelteno.android.takefive.presentation.dashboard.event

import com.pelteno.android.takefive.data.models.Voucher

class VoucherEvent(val voucher: Voucher)
