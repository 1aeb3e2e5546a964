/*
 * Screen for adding a new passenger or editing an existing one. The change is handed back through
 * the app event bus rather than as a result. renderUI reads the current passenger list, and
 * optionally the passenger being edited, as JSON from the fragment arguments, and in edit mode it
 * fills in the name and phone fields. The Add handler then either replaces the edited entry at its
 * index or appends a new one, publishes the whole list in a PaxListEvent and leaves the screen.
 * That handler relies on renderUI having set paxList and singlePax before the first click.
 */
package com.pelteno.android.takefive.presentation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.models.Pax
import com.pelteno.android.takefive.data.remote.request.PaxListRequest
import com.pelteno.android.takefive.databinding.FragmentAddPaxBinding
import com.pelteno.android.takefive.presentation.base.BaseFragment
import com.pelteno.android.takefive.presentation.dashboard.event.PaxListEvent
import com.pelteno.android.takefive.util.StringUtil
import com.pelteno.android.takefive.util.helper.AppBusHelper
import java.lang.reflect.Type
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPaxFragment : BaseFragment() {

    companion object {
        fun newInstance(): AddPaxFragment {
            return AddPaxFragment()
        }
    }

    // ***************************************************
    //  PRIVATE PROPERTIES
    // ***************************************************

    private val viewModel: AddPaxViewModel by viewModel()
    /**
     * The updated passenger list is published on this bus as a PaxListEvent.
     */
    val appBusHelper: AppBusHelper by inject()
    /**
     * renderUI replaces this with the parsed list, and the Add handler changes and publishes it.
     */
    private var paxList: MutableList<Pax> = ArrayList()
    /**
     * Non-null means edit mode, and null means a new passenger is appended.
     */
    private var singlePax: Pax? = null

    // ***************************************************
    //  BASE FRAGMENT
    // ***************************************************

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the binding's root is kept, and child views are looked up later with findViewById.
        return FragmentAddPaxBinding.inflate(inflater, container, false).root
    }

    override fun initEvents(view: View) {
        requireView().findViewById<ImageView>(R.id.image_back).setOnClickListener {
            mNavController.navigateUp()
        }

        view.findViewById<Button>(R.id.btnAdd).setOnClickListener {

            if (singlePax != null) {
                // Replace the edited passenger in place, keeping its position
                paxList.forEachIndexed { index, pax ->
                    if (singlePax == pax) {
                        // Removing and then inserting at the same index keeps the list order. The
                        // return right after stops the iteration over the changed list. If no
                        // entry equals singlePax under Pax's equals, nothing is published and the
                        // screen stays open.
                        paxList.remove(pax)
                        paxList.add(
                            index,
                            Pax(
                                view.findViewById<EditText>(R.id.etName).text.toString(),
                                view.findViewById<EditText>(R.id.etPhone).text.toString()
                            )
                        )
                        val paxListRequest = PaxListRequest(paxList)
                        appBusHelper.publish(PaxListEvent(paxListRequest))
                        requireActivity().onBackPressed()
                        return@setOnClickListener
                    }
                }
            } else {
                // A new passenger always goes to the end of the list.
                paxList.add(
                    Pax(
                        view.findViewById<EditText>(R.id.etName).text.toString(),
                        view.findViewById<EditText>(R.id.etPhone).text.toString()
                    )
                )
                val paxListRequest = PaxListRequest(paxList)
                appBusHelper.publish(PaxListEvent(paxListRequest))
                mNavController.navigateUp()
            }
        }
    }

    override fun renderUI(view: View) {

        val paxListType: Type = PaxListRequest::class.java
        // Unlike paxSingle, a missing paxList argument or a null parse result is not caught and
        // throws NullPointerException.
        val paxListFromJson =
            StringUtil.fromJson<PaxListRequest>(paxListType, arguments!!.getString("paxList")!!)!!
        // The cast throws ClassCastException if the parsed list is not an ArrayList.
        paxList = paxListFromJson.paxList as ArrayList<Pax>

        val singlePaxType: Type = Pax::class.java
        // A missing paxSingle argument fails the !! with NullPointerException. That exception and
        // IllegalStateException both fall back to add mode.
        try {
            singlePax = StringUtil.fromJson<Pax>(singlePaxType, arguments!!.getString("paxSingle")!!)!!
        } catch (ex: NullPointerException) {
            singlePax = null
        } catch (ex: IllegalStateException) {
            singlePax = null
        }

        if (singlePax != null) {
            view.findViewById<EditText>(R.id.etName).apply {
                setText(singlePax!!.name)
            }

            view.findViewById<EditText>(R.id.etPhone).apply {
                setText(singlePax!!.mobileNo)
            }
        }
    }

    override fun subscribeUI(view: View) {
    }
}
