/*
 * Builds one Epoxy row per stored voucher and forwards row clicks to the listener. setVouchers
 * replaces the list and triggers a rebuild, during which buildModels reads it; a null list
 * produces no rows.
 */
package com.pelteno.android.takefive.presentation.vouchers.controller

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.presentation.vouchers.itemmodel.VouchersItemView_

class VoucherController(private val listener: Listener): EpoxyController() {

    private var vouchers: List<Voucher>? = ArrayList()

    interface Listener {
        fun setVoucher(v: View, voucher: Voucher)
    }

    override fun buildModels() {
        if (vouchers != null) {
            for (i in vouchers!!.indices) {
                VouchersItemView_().apply {
                    // Row ids are the list positions.
                    id(i)
                    voucherCode(vouchers!![i].code)
                    // A CASH voucher of value 50 shows "50PHP off"; any other type shows "50%
                    // off".
                    voucherDiscount("${vouchers!![i].value}${if (vouchers!![i].type == "CASH") "PHP off" else "% off"}")
                    clickListener { _, _, clickedView, position ->
                        listener.setVoucher(clickedView, vouchers!![position])
                    }
                }.addTo(this)
            }
        }
    }

    fun setVouchers(vouchers: List<Voucher>?) {
        this.vouchers = vouchers
        requestModelBuild()
    }
}
