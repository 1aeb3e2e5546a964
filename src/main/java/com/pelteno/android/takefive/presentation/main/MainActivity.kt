/*
 * The app's single host activity wires the navigation graph, the side drawer and the toolbar
 * together. After the layout is inflated, the nav controller is looked up first, because the
 * drawer menu setup and the destination listener both need it. A destination listener hides the
 * toolbar and locks the drawer on full-screen destinations and restores both everywhere else. A
 * bus subscription logs the user out and closes the activity when a token time-out event arrives,
 * and fragments call the public methods to retitle the toolbar, refresh menu visibility or open
 * external links.
 */
package com.pelteno.android.takefive.presentation.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat.START
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pelteno.android.takefive.PrivacyPolicyActivity
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.TermsAndConditionsActivity
import com.pelteno.android.takefive.data.repositories.UserRepository
import com.pelteno.android.takefive.extensions.event.TokenTimeOutEvent
import com.pelteno.android.takefive.presentation.dashboard.DashboardFragment
import com.pelteno.android.takefive.presentation.landing.LandingFragment
import com.pelteno.android.takefive.util.helper.AppBusHelper
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.navigation.NavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_main.*
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity() {

    val busHelper by inject<AppBusHelper>()
    private lateinit var navController: NavController
    val userRepository by inject<UserRepository>()
    /**
     * Holds the bus subscription so that onDestroy can release it.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        navController = Navigation.findNavController(this, R.id.navFragment)

        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(application)

        // On a token time-out the stored session is cleared before the activity finishes, so a
        // relaunch starts logged out.
        busHelper.subscribeOnMainThread(TokenTimeOutEvent::class.java)
            .subscribe {
                userRepository.logOut()
                finish()
            }.addTo(disposable)

        initializeUI()

        setEvents()

        // Toolbar and drawer are hidden on these destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id in listOf(
                    R.id.splashFragment,
                    R.id.howToBookFragment,
                    R.id.landingFragment,
                    R.id.loginFragment,
                    R.id.registerFragment,
                    R.id.additionalPaxFragment,
                    R.id.addPaxFragment,
                    R.id.eventDetailsFragment,
                    R.id.updateProfileFragment,
                    R.id.vouchersFragment,
                    R.id.rewardsFragment,
                    R.id.pointsHistoryFragment,
                    R.id.myRewardsLandingFragment,
                    R.id.merchantListLandingFragment,
                    R.id.merchantRewardsListFragment,
                    R.id.merchantRewardDetailsFragment,
                    R.id.payLaterFragment,
                    R.id.onlinePaymentFragment,
                    R.id.bankAndCashPaymentFragment,
                    R.id.webViewFragment
                )
            ) {
                lockNavigations()
            } else {
                unlockNavigations()
            }
        }
    }

    override fun onDestroy() {
        // The bus outlives this activity, so its subscription is released here.
        disposable.dispose()
        super.onDestroy()
    }

    private fun initializeUI() {
        setupSideNavigationMenu(navController)
    }

    /**
     * Looks up the nav host fragment, then its primary navigation fragment, which is the
     * destination on screen; if either lookup is null the press does nothing.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(R.id.navFragment)
            ?.run {
                childFragmentManager.primaryNavigationFragment
            }
            ?.apply {
                // Back on the landing or dashboard screen closes the app instead of popping to an
                // earlier destination such as the splash screen.
                when (this) {
                    is LandingFragment, is DashboardFragment -> finish()
                    else -> super.onBackPressed()
                }
            }
    }

    private fun setEvents() {
        image_menu.setOnClickListener {
            drawer_layout.run {
                // Toggles the drawer from the menu icon; when a destination has locked the drawer
                // closed the toolbar holding this icon is gone.
                if (isDrawerOpen(START)) closeDrawers() else openDrawer(
                    START
                )
            }
        }
    }

    /**
     * Routes drawer menu items to graph destinations, settings screens or external links, then
     * always closes the drawer.
     */
    private fun setupSideNavigationMenu(navController: NavController) {
        // Attaches a custom action view to this menu item.
        nav_view.menu.findItem(R.id.takeFiveLokals).apply {
            setActionView(R.layout.item_drawer_navigation_take_five_lokals)
        }
        nav_view.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.dashboard -> navController.navigate(R.id.dashboardFragment)
                R.id.myEvents -> navController.navigate(R.id.myEventsFragment)
                R.id.profile -> navController.navigate(R.id.profileFragment)
                R.id.howToBook -> navController.navigate(
                    R.id.howToBookFragment,
                    bundleOf(
                        "calledFromSideNavigationMenu" to true
                    )
                )
                R.id.login -> navController.navigate(R.id.loginFragment)
                R.id.privateBookings -> redirectToTakeFiveMessenger()
                R.id.chatWithUs -> redirectToTakeFiveMessenger()
                R.id.rewards -> navController.navigate(R.id.rewardsFragment)
                R.id.takeFiveLokals -> redirectToTakeFiveLocalsWebsite()
                R.id.termsAndCondition -> startActivity(
                    TermsAndConditionsActivity.newIntent(
                        this
                    )
                )
                R.id.privacyPolicy -> startActivity(
                    PrivacyPolicyActivity.newIntent(
                        this
                    )
                )
                R.id.appSupport -> redirectToAppSupportGoogleForm()
            }
            drawer_layout.closeDrawers()
            // Returning true marks the tapped item as handled and selected; an unmatched id still
            // closes the drawer without navigating.
            true
        }
    }

    private fun lockNavigations() {
        toolbar.visibility = View.GONE
        // The locked-closed mode also blocks the edge swipe, so the drawer cannot be pulled open
        // while the toolbar is hidden.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    private fun unlockNavigations() {
        toolbar.visibility = View.VISIBLE
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Reads the token off the main thread and switches back to the main thread before touching
     * menu items; a non-empty token shows the signed-in items, and an empty one hides profile,
     * events and rewards and shows login.
     */
    fun updateNavView() {
        userRepository.userToken()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != "") {
                    nav_view.menu.findItem(R.id.profile).isVisible = true
                    nav_view.menu.findItem(R.id.myEvents).isVisible = true
                    nav_view.menu.findItem(R.id.login).isVisible = false
                    // Private bookings and chat are only made visible here; the empty-token branch
                    // leaves their current visibility as it is.
                    nav_view.menu.findItem(R.id.privateBookings).isVisible = true
                    nav_view.menu.findItem(R.id.chatWithUs).isVisible = true
                    nav_view.menu.findItem(R.id.rewards).isVisible = true
                } else {
                    nav_view.menu.findItem(R.id.profile).isVisible = false
                    nav_view.menu.findItem(R.id.myEvents).isVisible = false
                    nav_view.menu.findItem(R.id.rewards).isVisible = false
                    nav_view.menu.findItem(R.id.login).isVisible = true
                }
            }
    }

    fun setToolbarTitle(text: String) {
        tvToolbarTitle.text = text
    }

    /**
     * Opens the link with an ACTION_VIEW intent, so whichever installed app handles the URI, such
     * as a browser, receives it.
     */
    fun redirectToTakeFiveMessenger() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://m.me/examplepage")
        })
    }

    fun redirectToTakeFiveLocalsWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://partner-site.example/")
        })
    }

    fun redirectToAppSupportGoogleForm() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://sites.google.com/view/example-support")
        })
    }
}
