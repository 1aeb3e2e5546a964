/*
 * Shows an editable profile form, loads the current user into it and sends the edited values back
 * through UpdateProfileViewModel. The base fragment's hooks drive it: initEvents starts the fetch
 * and wires the buttons, subscribeUI reacts to the view model's user and indicator LiveData, and
 * setupValidation enables the update button only while first name, last name, email and contact
 * number pass their checks. The fetch and the update both report through the same user LiveData,
 * so the indicator string tells the observer which request a success came from. A fetch fills the
 * fields, while an update shows a dialog and then goes back.
 */
package com.pelteno.android.takefive.presentation.profile

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.databinding.FragmentUpdateProfileBinding
import com.pelteno.android.takefive.extensions.validateChanges
import com.pelteno.android.takefive.presentation.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function4
import kotlinx.android.synthetic.main.fragment_update_profile.*
import kotlinx.android.synthetic.main.fragment_update_profile.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateProfileFragment : BaseFragment() {

    /**
     * Obtained through Koin and scoped to this fragment, so it keeps its LiveData values when the
     * view is recreated.
     */
    private val viewModel: UpdateProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is used only for its root view; the rest of the fragment reaches the same
        // layout's views through synthetic properties.
        val binding = FragmentUpdateProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initEvents(view: View) {
        // Its result arrives in subscribeUI as a SUCCESS with the indicator "getUser".
        viewModel.fetchUser()

        view.btnUpdateProfile.setOnClickListener {
            // Every field is sent as typed, blank ones included; the click can happen only while
            // the four validated fields pass, since setupValidation disables the button otherwise.
            val firstName = text_first_name.text.toString()
            val middleName = text_middle_name.text.toString()
            val lastName = text_last_name.text.toString()
            val email = text_email.text.toString()
            val mobileNo = text_contact_no.text.toString()
            val streetLine1 = text_street_line_1.text.toString()
            val streetLine2 = text_street_line_2.text.toString()
            val city = text_city.text.toString()
            val province = text_province.text.toString()
            val postalCode = text_postal_code.text.toString()

            viewModel.updateProfile(
                firstName,
                middleName,
                lastName,
                email,
                mobileNo,
                streetLine1,
                streetLine2,
                city,
                province,
                postalCode
            )
        }

        view.image_back.setOnClickListener {
            mNavController.navigateUp()
        }
    }

    override fun renderUI(view: View) {
        mMainActivity.setToolbarTitle("Update Profile")
    }

    override fun subscribeUI(view: View) {
        // Name of the request that produced the latest user result
        var indicator = ""

        // Kept in a local variable for the user observer to read. The view model sets indicator
        // before user on the main thread, so when a success reaches the user observer this already
        // holds the name of the request that produced it.
        viewModel.indicator.observe(viewLifecycleOwner, { indicator = it })

        viewModel.user.observe(viewLifecycleOwner, {
            when (it?.status) {
                Resource.Status.LOADING -> showLoading()
                Resource.Status.SUCCESS -> {
                    hideLoading()

                    // RxJava does not emit null, so a SUCCESS posted by the view model always
                    // carries data.
                    val user = it.data!!

                    // A value other than these two, including the initial empty string, does
                    // nothing beyond hiding the loader.
                    when (indicator) {
                        "updateProfile" -> {
                            // Closing the dialog goes back through the activity, so a saved update
                            // leaves this screen.
                            showSuccess("Success") { dialog, id ->
                                activity!!.onBackPressed()
                            }
                        }

                        "getUser" -> {
                            text_first_name.setText(user.firstName)
                            text_middle_name.setText(user.middleName)
                            text_last_name.setText(user.lastName)
                            text_email.setText(user.email)
                            text_contact_no.setText(user.mobileNo)
                            text_street_line_1.setText(user.streetLine1)
                            text_street_line_2.setText(user.streetLine2)
                            text_city.setText(user.city)
                            text_province.setText(user.province)
                            text_postal_code.setText(user.postalCode)
                            // Errors are switched off after the fields are filled, so the
                            // prefilled form shows no error text. Middle name is cleared as well,
                            // although it has no validator.
                            layout_first_name.isErrorEnabled = false
                            layout_middle_name.isErrorEnabled = false
                            layout_last_name.isErrorEnabled = false
                            layout_email.isErrorEnabled = false
                            layout_contact_no.isErrorEnabled = false
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    hideLoading()
                    // A throwable without a message falls back to "Unknown Error".
                    showError(it.error?.localizedMessage ?: "Unknown Error")
                }
                else -> {
                }
            }
        })
    }

    override fun setupValidation(view: View) {
        super.setupValidation(view)

        // Each of the four streams maps the field's text to a validity flag and, as a side effect,
        // shows or clears the error on that field's layout.
        val firstNameChangeObservable = text_first_name.validateChanges()
            .map {
                if (it.isEmpty()) {
                    layout_first_name.isErrorEnabled = true
                    layout_first_name.error = "First Name is required"
                    return@map false
                } else {
                    layout_first_name.isErrorEnabled = false
                    layout_first_name.error = ""
                    return@map true
                }
            }.startWith(false)

        val lastNameChangeObservable = text_last_name.validateChanges()
            .map {
                if (it.isEmpty()) {
                    layout_last_name.isErrorEnabled = true
                    layout_last_name.error = "Last Name is required"
                    return@map false
                } else {
                    layout_last_name.isErrorEnabled = false
                    layout_last_name.error = ""
                    return@map true
                }
            }.startWith(false)

        val emailChangeObservable = text_email.validateChanges()
            .map {
                // Empty text fails before the platform email pattern is tried.
                val isValid = isValidEmail(it)
                if (!isValid) {
                    layout_email.isErrorEnabled = true
                    layout_email.error = "Valid Email Address is required"
                    return@map false
                } else {
                    layout_email.isErrorEnabled = false
                    layout_email.error = ""
                    return@map true
                }
            }.startWith(false)

        val contactNoChangeObservable = text_contact_no.validateChanges()
            .map {
                // Only length is checked. A 10-character entry fails, while any entry of 11 or
                // more characters passes, whatever it contains. An empty entry is already covered
                // by the length test.
                return@map if (it.isEmpty() or (it.length < 11)) {
                    layout_contact_no.isErrorEnabled = true
                    layout_contact_no.error = "Valid Contact No. is required"
                    false
                } else {
                    layout_contact_no.isErrorEnabled = false
                    layout_contact_no.error = ""
                    true
                }
            }.startWith(false)

        // combineLatest emits only after every source has emitted once. The startWith(false) on
        // each stream makes that happen at once, so the button starts disabled. It turns on only
        // when the latest flags of all four fields are true.
        Observable.combineLatest(
            firstNameChangeObservable,
            lastNameChangeObservable,
            emailChangeObservable,
            contactNoChangeObservable,
            Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { first, second, third, fourth ->
                first and second and third and fourth
            })
            .subscribe {
                // Runs on every combined emission, so editing any validated field back to invalid
                // disables the button again.
                view.btnUpdateProfile.isEnabled = it
            }
    }

    private fun isValidEmail(email: String): Boolean {
        // The emptiness check returns false before the pattern is applied.
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    companion object {
        fun newInstance() = UpdateProfileFragment()
    }
}
