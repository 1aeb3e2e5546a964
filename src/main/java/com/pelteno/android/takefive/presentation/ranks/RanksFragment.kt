/*
 * Shows the ranks screen by wiring an EpoxyRecyclerView to a RanksController and feeding it the
 * ranks that RanksViewModel loads. renderUI builds the controller and then starts the load, and
 * subscribeUI's observer passes each SUCCESS result to that controller. The observer reads the
 * lateinit controller, so renderUI must have run before a SUCCESS value is delivered.
 */
package com.pelteno.android.takefive.presentation.ranks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentRanksBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.ranks.controller.RanksController
import org.koin.androidx.viewmodel.ext.android.viewModel

class RanksFragment : BaseFragment() {

    companion object {
        fun newInstance() = RanksFragment()
    }

    private lateinit var controller: RanksController
    private val viewModel: RanksViewModel by viewModel(RanksViewModel::class)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with attachToParent false; only its root is returned and the
        // binding is not kept.
        val binding = FragmentRanksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun renderUI(view: View) {
        mMainActivity.setToolbarTitle("Ranks")

        controller = RanksController()
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Attaching the controller runs a first build while its list is still empty, so the screen
        // starts with no rows.
        recyclerView.setControllerAndBuildModels(controller)

        viewModel.loadRanks()
    }

    override fun initEvents(view: View) {}


    override fun subscribeUI(view: View) {
        // Tied to viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel.ranks.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            // ERROR and any other status leave the rows already shown unchanged.
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    controller.setRanks(it.data)
                }
                else -> {

                }
            }
        })
    }
}
