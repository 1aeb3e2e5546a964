/*
 * Lists vouchers in an Epoxy recycler view and hands the one the user picks back to the previous
 * screen. renderUI builds the controller, wires the back button and list, then asks the view model
 * to load. subscribeUI then shows either the list or the "no vouchers" label for each Resource
 * posted. Picking a voucher publishes it on the app bus as a VoucherEvent and then leaves this
 * screen.
 */
package com.pelteno.android.takefive.presentation.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.Voucher
import com.pelteno.android.takefive.databinding.FragmentVouchersBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.dashboard.event.VoucherEvent
import com.pelteno.android.takefive.presentation.vouchers.controller.VoucherController
import com.pelteno.android.takefive.util.helper.AppBusHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VouchersFragment : BaseFragment(), VoucherController.Listener {

    private val viewModel by viewModel<VouchersViewModel>()

    private val appBusHelper: AppBusHelper by inject()

    /**
     * Assigned in renderUI; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: VoucherController


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVouchersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun renderUI(view: View) {
        controller = VoucherController(this)
        view.let {
            //Back button
            val btnBack = it.findViewById<ImageView>(R.id.image_back)
            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }

            //Recycler View
            val rv = it.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
            rv.layoutManager = LinearLayoutManager(rv.context)
            // Attaches the controller and triggers its first model build, before any vouchers have
            // been loaded.
            rv.setControllerAndBuildModels(controller)
        }
        viewModel.getVouchers()
    }

    override fun subscribeUI(view: View) {
        viewModel.vouchers.observe(viewLifecycleOwner, { res ->
            when (res?.status) {

                Resource.Status.SUCCESS -> {
                    // An empty list only reveals the label; the controller keeps whatever vouchers
                    // it already had.
                    if (res.data!!.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvNoVouchersFound).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvNoVouchersFound).visibility = View.GONE
                        controller.setVouchers(res.data)
                    }
                }

                Resource.Status.ERROR -> {
                    //Handle Error
                    requireView().findViewById<TextView>(R.id.tvNoVouchersFound).visibility = View.VISIBLE
                    showError(res.error!!.localizedMessage)
                }

            }
        })
    }

    companion object {
        fun newInstance(): VouchersFragment {
            return VouchersFragment()
        }
    }

    /**
     * Called by the controller when an item is tapped; the event is published before the back
     * press that closes this screen.
     */
    override fun setVoucher(view: View, voucher: Voucher) {
        appBusHelper.publish(VoucherEvent(voucher))
        mMainActivity.onBackPressed()
    }
}
