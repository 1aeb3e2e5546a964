/*
 * Login screen offering email/password sign-in and Facebook sign-in, both of which hand
 * credentials to LoginViewModel and react to its LiveData. Button clicks start requests, and
 * subscribeUI observes loginUser and isLoggedIn to move to the dashboard or show an error.
 * Facebook results travel from onActivityResult through the shared callbackManager into the
 * callback registered on click, which then calls loginViaFacebook. renderUI checks for a stored
 * token so an already signed-in user skips this screen. setupValidation keeps the login button
 * disabled until both fields are non-blank.
 */
package com.pelteno.android.takefive.presentation.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultRegistryOwner

import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentLoginBinding
import com.pelteno.android.takefive.extensions.validateChanges
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.landing.controller.EventController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment() {
    lateinit var controller: EventController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Passes the activity result to callbackManager so the Facebook SDK can deliver the login
     * outcome to the FacebookCallback registered in the click handler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Resolved lazily through Koin's viewModel delegate.
     */
    private val viewModel: LoginViewModel by viewModel(LoginViewModel::class)

    /**
     * One manager per fragment instance, shared by registerCallback and onActivityResult so
     * results reach the right callback.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    private val loginManager: LoginManager = LoginManager.getInstance()

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }

        view.findViewById<ImageButton>(R.id.button_facebook_login).setOnClickListener {
            // Clears any existing Facebook session before registering and logging in again.
            loginManager.logOut()
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Only the access token string goes to the view model, which reports the
                    // outcome through loginUser.
                    viewModel.loginViaFacebook(result.accessToken.token)
                }

                // Cancelling leaves loginUser unchanged, so nothing is shown.
                override fun onCancel() {

                }

                override fun onError(error: FacebookException) {
                    showToast("Facebook Error: ${error.localizedMessage.orEmpty()}")
                }
            })

            // The host activity must implement ActivityResultRegistryOwner or this cast throws;
            // the email and public_profile permissions are requested.
            loginManager.logIn(requireActivity() as ActivityResultRegistryOwner, callbackManager, listOf("email", "public_profile"))
        }

        view.findViewById<Button>(R.id.button_login).setOnClickListener {
            // Text is read at click time; the !! throws if the fragment view is already gone.
            val email = this@LoginFragment.view?.findViewById<TextInputEditText>(R.id.text_email)!!.text.toString()
            val password = this@LoginFragment.view?.findViewById<TextInputEditText>(R.id.text_password)!!.text.toString()
            viewModel.login(email, password)
        }
    }

    override fun renderUI(view: View) {
        // The answer arrives asynchronously on isLoggedIn, observed in subscribeUI.
        viewModel.getUserToken()
    }

    override fun subscribeUI(view: View) {

        viewModel.loginUser.observe(viewLifecycleOwner, { result ->
            result?.let { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // A null user id becomes the string "null" here.
                        firebaseAnalytics.setUserId(res.data?.id.toString())
                        mNavController.navigate(R.id.action_loginFragment_to_dashboardFragment)
                        // Mutating the stored Resource to IDLE without posting it means that if
                        // this observer gets the last value again, for example after returning to
                        // this screen, it hits the else branch instead of navigating a second
                        // time.
                        viewModel.loginUser.value!!.status = Resource.Status.IDLE
                    }
                    Resource.Status.ERROR -> {
                        // Falls back to a fixed message when the throwable has no localized
                        // message.
                        showError(res.error?.localizedMessage ?: "Unknown Error")
                    }
                    else -> {}
                }
            }

        })

        viewModel.isLoggedIn.observe(viewLifecycleOwner, { result ->
            result?.let { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // getUserToken always sets success with a non-null Boolean; false keeps
                        // the user on this screen.
                        if (res.data!!) {
                            mNavController.navigate(R.id.action_loginFragment_to_dashboardFragment)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Each field's text stream maps to a validity flag and shows or clears its TextInputLayout
     * error as a side effect.
     */
    override fun setupValidation(view: View) {
        super.setupValidation(view)
        val emailValidation =
            this.view?.findViewById<TextView>(R.id.text_email)!!.validateChanges().map {
                if (it.isBlank()) {
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.isErrorEnabled = true
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.error = "Email Address is required"
                    false
                } else {
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.isErrorEnabled = false
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.error = ""
                    true
                }
            }.startWith(false)

        val passwordValidation =
            this.view?.findViewById<TextView>(R.id.text_password)!!.validateChanges().map {
                if (it.isBlank()) {
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.isErrorEnabled = true
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.error = "Password is required"
                    false
                } else {
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.isErrorEnabled = false
                    this@LoginFragment.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.error = ""
                    true
                }
            }.startWith(false)

        // The button is enabled only when both latest flags are true; e.g. email "a@b" with an
        // empty password gives true && false = false, so it stays disabled.
        Observable.combineLatest(emailValidation, passwordValidation,
            BiFunction<Boolean, Boolean, Boolean> { emailValid, passwordValid -> emailValid && passwordValid })
            .subscribe { view.findViewById<Button>(R.id.button_login).isEnabled = it }

    }

    companion object {
        fun newInstance() = LoginFragment()
    }
}
