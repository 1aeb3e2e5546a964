/*
 * Runs the registration screen: five text fields each feed a reactive validation stream that shows
 * or clears an error on its input layout, and the streams are combined so the register button is
 * enabled only while every field passes. A tap on register reads the current field values and
 * hands them to the view model. A Facebook login button runs the SDK login flow and passes the
 * resulting access token to the view model. The view model's loginUser and isLoggedIn live data
 * are observed, and a success from either moves the user to the dashboard.
 */
package com.pelteno.android.takefive.presentation.register

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentRegisterBinding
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

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterFragment : BaseFragment() {

    private val viewModel : RegisterViewModel by viewModel()
    lateinit var controller: EventController
    /**
     * Created once per fragment instance and shared by the login flow and onActivityResult, so
     * both must use this same instance.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private val loginManager = LoginManager.getInstance()

    companion object {
        fun newInstance() = RegisterFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentRegisterBinding.inflate(inflater, container, false).root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initEvents(view: View) {
        view.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener {
                mNavController.navigateUp()
            }

        view.findViewById<ImageButton>(R.id.button_facebook_login)
            .setOnClickListener {
                // Logging out first drops any current Facebook session, so every tap starts a new
                // login instead of reusing an old token.
                loginManager.logOut()
                // The callback is registered again on each tap, against the same callbackManager
                // that receives activity results.
                loginManager.registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onError(error: FacebookException) {
                            showToast("Facebook Error: ${error.localizedMessage ?: ""}")
                        }

                        override fun onSuccess(result: LoginResult) {
                            // Only the raw token string leaves this callback; the outcome arrives
                            // later through the view model's observed data, not here.
                            viewModel.loginViaFacebook(result.accessToken.token)
                        }

                        override fun onCancel() {
                            // Cancelling is deliberately silent: no message is shown and the user
                            // stays on this screen.
                            return
                        }

                    })
                // Asks for the email and public_profile permissions, and the dialog is launched
                // from the host activity.
                loginManager.logIn(
                    requireActivity(),
                    callbackManager,
                    listOf("email", "public_profile")
                )
         }

        view.findViewById<Button>(R.id.button_register)
            .setOnClickListener {

                // The values are read when the button is tapped. The button is only enabled after
                // validation passes, but nothing is checked again here. The !! throws if the view
                // is gone or an id is not in the layout.
                val firstName = this.view?.findViewById<TextInputEditText>(R.id.text_first_name)!!.text.toString()
                val lastName = this.view?.findViewById<TextInputEditText>(R.id.text_last_name)!!.text.toString()
                val email = this.view?.findViewById<TextInputEditText>(R.id.text_email)!!.text.toString()
                val mobileNumber = this.view?.findViewById<TextInputEditText>(R.id.text_mobile_number)!!.text.toString()
                val password = this.view?.findViewById<TextInputEditText>(R.id.text_password)!!.text.toString()
                

                viewModel.register(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    mobileNo = mobileNumber,
                    password = password)
            }
    }


    override fun renderUI(view: View) {
        viewModel.getUserToken()
    }

    override fun subscribeUI(view: View) {
        viewModel.loginUser.observe(viewLifecycleOwner) {
            // A null value means nothing has happened yet, so it is ignored.
            if (it == null) return@observe
            when(it.status){
                Resource.Status.SUCCESS -> {
                    mNavController.navigate(R.id.action_registerFragment_to_dashboardFragment)
                    // The status is set to IDLE in place after navigating, so a later redelivery
                    // of this same object, such as when the observer is attached again, does not
                    // navigate a second time.
                    viewModel.loginUser.value!!.status = Resource.Status.IDLE
                }
                Resource.Status.ERROR -> {
                    // Falls back to "Unknown Error" when the error or its message is null.
                    showError(it.error?.localizedMessage ?: "Unknown Error")
                }
                else -> return@observe
            }
        }

        viewModel.isLoggedIn.observe(viewLifecycleOwner){
            if (it == null) return@observe
            when(it.status){
                Resource.Status.SUCCESS -> {
                    // A successful check with true means a session already exists, so the screen
                    // is skipped; false leaves the user on the form. A SUCCESS with null data
                    // throws here.
                    if (it.data!!){
                        mNavController.navigate(R.id.action_registerFragment_to_dashboardFragment)
                    }
                }
                else -> return@observe
            }
        }
    }

    override fun setupValidation(view: View) {
        super.setupValidation(view)

        // Each field stream maps text to a Boolean and writes the matching error state as a side
        // effect. startWith(false) gives combineLatest a first value from every source, so the
        // button starts disabled.
        val firstNameValidation = this.view?.findViewById<TextView>(R.id.text_first_name)!!
            .validateChanges()
            .map{
                if (it.isBlank()){
                    this.view?.findViewById<TextInputLayout>(R.id.layout_first_name)!!.isErrorEnabled = true
                    this.view?.findViewById<TextInputLayout>(R.id.layout_first_name)!!.error = "First Name is required"
                    return@map false
                }

                this.view?.findViewById<TextInputLayout>(R.id.layout_first_name)!!.isErrorEnabled = false
                this.view?.findViewById<TextInputLayout>(R.id.layout_first_name)!!.error = ""

                return@map true
            }
            .startWith(false)

        val lastNameValidation = this.view?.findViewById<TextView>(R.id.text_last_name)!!
            .validateChanges()
            .map{
                if (it.isBlank()){
                    this.view?.findViewById<TextInputLayout>(R.id.layout_last_name)!!.isErrorEnabled = true
                    this.view?.findViewById<TextInputLayout>(R.id.layout_last_name)!!.error = "Last Name is required"
                    return@map false
                }

                this.view?.findViewById<TextInputLayout>(R.id.layout_last_name)!!.isErrorEnabled = false
                this.view?.findViewById<TextInputLayout>(R.id.layout_last_name)!!.error = ""

                return@map true
            }
            .startWith(false)

        val emailValidation = this.view?.findViewById<TextView>(R.id.text_email)!!
            .validateChanges()
            .map{
                if (!isValidEmail(it)){
                    this.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.isErrorEnabled = true
                    this.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.error = "Valid Email Address is required"
                    return@map false
                }

                this.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.isErrorEnabled = false
                this.view?.findViewById<TextInputLayout>(R.id.layout_email)!!.error = ""

                return@map true
            }
            .startWith(false)

        val mobileNumberValidation = this.view?.findViewById<TextView>(R.id.text_mobile_number)!!
            .validateChanges()
            .map{
                // Only the length is checked, not the characters: "0917123456" (10 chars) fails
                // and any 11-character text passes.
                if (it.isBlank() || it.length < 11) {
                    this.view?.findViewById<TextInputLayout>(R.id.layout_mobile_number)!!.isErrorEnabled = true
                    this.view?.findViewById<TextInputLayout>(R.id.layout_mobile_number)!!.error =
                        "Valid Mobile Number is required"
                    return@map false
                }

                this.view?.findViewById<TextInputLayout>(R.id.layout_mobile_number)!!.isErrorEnabled = false
                this.view?.findViewById<TextInputLayout>(R.id.layout_mobile_number)!!.error = ""

                return@map true
            }
            .startWith(false)

        val passwordValidation = this.view?.findViewById<TextView>(R.id.text_password)!!
            .validateChanges()
            .map {

                // Branches are tried in order: "   " hits the blank branch, "abc" hits the length
                // branch, and "abcdefgh" clears the error.
                when{
                    it.isBlank() -> {
                        this.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.isErrorEnabled = true
                        this.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.error = "Password is required"
                        return@map false
                    }

                    (it.length < 8 && !it.isBlank()) -> {
                        this.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.isErrorEnabled = true
                        this.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.error = "Password must have at least 8 characters"
                        return@map false
                    }

                    else -> {
                        this.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.isErrorEnabled = false
                        this.view?.findViewById<TextInputLayout>(R.id.layout_password)!!.error = ""
                    }
                }

                return@map true
            }
            .startWith(false)

        // Emits the AND of the latest value from all five streams. For example, four true and an
        // email of "a@b" give false, so the button stays disabled.
        Observable.combineLatest(
            firstNameValidation,
            lastNameValidation,
            emailValidation,
            mobileNumberValidation,
            passwordValidation
        ) { a, b, c, d, e -> a && b && c && d && e }
            .subscribe{
                view.findViewById<Button>(R.id.button_register).isEnabled = it
            }

    }

    private fun isValidEmail(email : String) : Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
