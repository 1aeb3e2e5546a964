/*
 * Displays a list of extra Pax entries and lets the user add, edit or delete them. The list
 * arrives as JSON under the "pax" argument and is kept in the pax field. An Epoxy controller draws
 * it. Adding or editing sends the whole list, serialized, to the add screen. Changes come back as
 * a PaxListEvent on the app bus, which replaces both the field and the controller's data. Deleting
 * asks for confirmation, removes the entry from the field in place and rebuilds the list.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Pax
import com.pelteno.android.takefive.data.remote.request.PaxListRequest
import com.pelteno.android.takefive.databinding.FragmentAdditionalPaxBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.dashboard.controller.AdditionalPaxController
import com.pelteno.android.takefive.presentation.dashboard.event.PaxListEvent
import com.pelteno.android.takefive.util.StringUtil
import com.pelteno.android.takefive.util.helper.AppBusHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalPaxFragment: BaseFragment(), AdditionalPaxController.Listener {

    private val viewModel: AdditionalPaxViewModel by viewModel()
    val appBusHelper: AppBusHelper by inject()
    lateinit var controller: AdditionalPaxController
    /**
     * Shared by the bus handler, deletePax and the bundles sent outward, so all of them see the
     * same current list.
     */
    private var pax: List<Pax>? = ArrayList()
    private val disposable = CompositeDisposable()

    companion object{
        fun newInstance(): AdditionalPaxFragment {
            return AdditionalPaxFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAdditionalPaxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // The bus subscription outlives the view, so that edits sent from the add screen while
        // this one is on the back stack arrive; it is released with the fragment.
        disposable.dispose()
        super.onDestroy()
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_add).setOnClickListener {

            // The current list goes out under "paxList". The field starts as an empty list and
            // renderUI replaces it before any click, so the !! holds here.
            val bundle = bundleOf(
                "paxList" to StringUtil.convertObjectToJSONString(PaxListRequest(pax!!))
            )

            mNavController.navigate(
                R.id.action_additionalPaxFragment_to_addPaxFragment, bundle
            )
        }

        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }
    }

    override fun renderUI(view: View) {
        // Reads the argument key "pax", which differs from the "paxList" key written outward. A
        // missing argument or a null parse throws here. The result is cast to ArrayList, and
        // deletePax depends on that to remove entries in place.
        pax = StringUtil.fromJson<PaxListRequest>(
            PaxListRequest::class.java, arguments!!.getString("pax")!!
        )!!.paxList as ArrayList<Pax>

        // Delivery is posted to the main thread, so the handler never runs before renderUI returns
        // and controller is assigned below. Only the first view subscribes.
        if (disposable.size() == 0) {
            appBusHelper.subscribeOnMainThread(PaxListEvent::class.java)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Keeps the field in step with the add screen's result, so later edits and
                    // deletes work on the returned list.
                    pax = it.paxList.paxList

                    controller.setPax(it.paxList.paxList)
                }.addTo(disposable)
        }

        controller = AdditionalPaxController(this)
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerViewAdditionalPax).apply {
            layoutManager = LinearLayoutManager(context)
            setControllerAndBuildModels(controller)
        }
        // Sets the data after the controller is attached to the RecyclerView, which then shows the
        // list read from the arguments.
        controller.setPax(pax)
    }

    override fun subscribeUI(view: View) { }

    override fun updatePax(view: View, pax: Pax?) {
        // Only the selected entry's name and mobile number are copied into the new Pax sent as
        // "paxSingle". The full list travels alongside it.
        val bundle = bundleOf(
            "paxList" to StringUtil.convertObjectToJSONString(PaxListRequest(this.pax!!)),
            "paxSingle" to StringUtil.convertObjectToJSONString(
                Pax(pax!!.name, pax.mobileNo)
            )
        )

        mNavController.navigate(
            R.id.action_additionalPaxFragment_to_addPaxFragment, bundle
        )
    }

    override fun deletePax(view: View, pax: Pax?) {
        // The lambda removes the first element equal to pax. If none matches, the list is
        // unchanged but is still pushed to the controller.
        showConfirmationDialog("Are you sure you want to delete this joiner", "Confirmation", "CONFIRM", "CANCEL") { dialogInterface: DialogInterface, i: Int ->
            (this.pax!! as MutableCollection<Pax?>).remove(pax)

            controller.setPax(this.pax)

            dialogInterface.dismiss()
        }
    }
}
