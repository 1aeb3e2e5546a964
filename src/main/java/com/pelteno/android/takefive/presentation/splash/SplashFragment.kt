/*
 * Inflates the splash layout and, from the tutorial flag the view model loads, navigates either to
 * the how-to-book screen or to the landing screen. initEvents starts both repository lookups, but
 * subscribeUI reacts only to the tutorial result, so navigation here depends on that flag alone.
 */
package com.pelteno.android.takefive.presentation.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.databinding.FragmentSplashBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {

    private val viewModel by viewModel<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding =
            FragmentSplashBinding.inflate(inflater, container, false)
        return fragmentBinding.root
    }

    override fun renderUI(view: View) {
    }

    override fun initEvents(view: View) {
        viewModel.checkSession()
        viewModel.shouldShowTutorial()
    }

    override fun subscribeUI(view: View) {
        // Observed with the view lifecycle, so the callback stops when the view is destroyed; a
        // failed lookup is posted as false and leads to the landing screen.
        viewModel.shouldShowTutorial.observe(viewLifecycleOwner, { shouldShow ->
            if (shouldShow) {
                mNavController.navigate(R.id.action_splashFragment_to_howToBookFragment)
            } else {
                mNavController.navigate(R.id.action_splashFragment_to_landingFragment)
            }
        })
    }

    companion object {
        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }
}
