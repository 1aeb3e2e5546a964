/*
 * Base fragment that wires shared state in onViewCreated: it stores the view, nav controller,
 * hosting MainActivity and analytics instance. It then calls the subclass hooks renderUI,
 * initEvents, subscribeUI and setupValidation in that order, and finally asks the activity to
 * update its nav view. It also offers dialog and toast helpers, plus userToken and userId, which
 * are read from injected preferences. showLoading and hideLoading share one ProgressDialog field.
 */
package com.pelteno.android.takefive.presentation.base

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.extensions.hideKeyboard
import com.pelteno.android.takefive.presentation.main.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import org.koin.android.ext.android.inject

/**
 * Base class for [Fragment]
 */

abstract class BaseFragment : Fragment() {

    /**
     * Set in onViewCreated and fetched again in onResume.
     */
    protected lateinit var mNavController: NavController

    /**
     * Holds the dialog from the most recent showLoading call. Nothing else assigns it.
     */
    private lateinit var dialog: ProgressDialog

    private val takeFivePreferences: TakeFivePreferences by inject()

    lateinit var mMainActivity: MainActivity

    lateinit var mView: View
        protected set

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        mNavController = findNavController()
        // The cast fails if the fragment is attached to any other activity, or to none.
        mMainActivity = activity as MainActivity
        FirebaseApp.initializeApp(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Every field above is assigned before the hooks run, so subclasses may use mView,
        // mNavController and firebaseAnalytics inside them.
        renderUI(view)
        initEvents(view)
        subscribeUI(view)
        setupValidation(view)
        mMainActivity.updateNavView()
    }

    override fun onResume() {
        super.onResume()
        mNavController = findNavController()
    }

    override fun onStop() {
        super.onStop()
        // The safe call skips hiding the keyboard when the fragment has no view.
        view?.hideKeyboard()
    }

    abstract fun renderUI(view: View)

    abstract fun subscribeUI(view: View)

    fun showError(message: String) {
        val builder = AlertDialog.Builder(context)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("OK") { dialog1, _ -> dialog1.dismiss() }
        builder.show()
    }

    /**
     * This dialog has no buttons, so the user closes it with back or an outside tap.
     */
    fun showSuccess(message: String) {
        val builder = AlertDialog.Builder(context)
                .setTitle("Success")
                .setMessage(message)
        builder.show()
    }

    fun showSuccess(message: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Success")
        builder.setMessage(message)
        builder.setPositiveButton("OK", listener)
        builder.show()
    }

    fun showConfirmationDialog(msg: String, title: String, positiveButton: String, negativeButton: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(msg)
        // The dialog is not cancelable, so the user must pick a button. Negative only dismisses,
        // while positive goes to listener.
        builder.setCancelable(false)
        builder.setPositiveButton(positiveButton, listener)
        builder.setNegativeButton(negativeButton) { dialog1, _ -> dialog1.dismiss() }
        builder.show()
    }

    fun showCustomDialog(view: View, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setCustomTitle(view)
        builder.setCancelable(false)
        // The listener receives the index of the tapped entry in R.array.options_array.
        builder.setItems(resources.getStringArray(R.array.options_array), listener)
        builder.show()
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading() {
        // Each call replaces the field. A dialog from an earlier call that is still showing can
        // then no longer be dismissed by hideLoading.
        dialog = ProgressDialog(context)
        dialog.setMessage("Please wait")
        dialog.setCancelable(false)
        dialog.show()
    }

    fun hideLoading() {
        // Throws UninitializedPropertyAccessException if showLoading has never run.
        dialog.dismiss()
    }

    open fun initEvents(view: View) {}

    open fun setupValidation(view: View) {}

    val userToken: String get() {
        // Throws a NullPointerException when no token is stored.
        return takeFivePreferences.userToken().get()!!
    }

    val userId: String get() {
        // Throws a NullPointerException when no user is stored.
        return takeFivePreferences.user().get()!!.id.toString()
    }

}
