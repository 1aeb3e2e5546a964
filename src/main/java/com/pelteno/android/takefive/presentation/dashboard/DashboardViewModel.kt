/*
 * Loads the categorized event list for the dashboard and publishes it through one LiveData.
 * fetchCategorizedEvents picks one of two repository calls by whether the stored user token is
 * non-empty. It runs that call on a new thread and, on the main thread, sets categorizedEvents to
 * Resource.success with the list or Resource.error with the failure.
 */
package com.pelteno.android.takefive.presentation.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.models.Location
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.repositories.EventsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DashboardViewModel constructor(
    val eventsRepository: EventsRepository,
    val takeFivePreferences: TakeFivePreferences
) : ViewModel() {
    /**
     * Stays null until the first fetch finishes, because no loading state is set before the call.
     */
    val categorizedEvents: MutableLiveData<Resource<ArrayList<Location>>> = MutableLiveData()

    fun fetchCategorizedEvents() {
        // Signed-in users get their own categorized events
        if (takeFivePreferences.userToken().get()!!.isNotEmpty()) {
            eventsRepository.getMyCategorizedEvents()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { categorizedEvents.value = Resource.success(it) },
                    { categorizedEvents.value = Resource.error(it) })
        } else {
            eventsRepository.getCategorizedEvents()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { categorizedEvents.value = Resource.success(it) },
                    { categorizedEvents.value = Resource.error(it) })
        }
    }
}
