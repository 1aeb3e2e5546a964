/*
 * Fetches the user's events from EventsRepository and keeps only those whose status fits the
 * selected tab, publishing the result on events as a Resource. Only success or error values are
 * set here; no loading value is ever emitted.
 */
package com.pelteno.android.takefive.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.repositories.EventsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class MyEventsViewModel(val eventsRepository: EventsRepository) : ViewModel() {

    /**
     * The list is nullable in the type, although the map step below always produces a list.
     */
    val events = MutableLiveData<Resource<List<Events>?>>()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // dispose is final: after it, anything added to the composite is disposed at once, whereas
        // clear in getMyEvents leaves it reusable.
        disposable.dispose()
    }

    fun getMyEvents(status: String) {
        // The request for a tab picked earlier is dropped, so its result cannot replace this one's.
        disposable.clear()
        eventsRepository.getMyEvents()
                .map { lstEvents ->
                    val filteredList = mutableListOf<Events>()
                    // For events with statuses PENDING, APPROVED and RESERVED, "RESERVED" keeps
                    // two, "APPROVED" keeps one and "WAITING" keeps none; any other status string
                    // yields an empty list.
                    lstEvents.forEach { event ->
                        // "RESERVED" also covers events still pending
                        val isValid = when (status) {
                            "RESERVED" -> event.status == "RESERVED" || event.status == "PENDING"
                            "APPROVED" -> event.status == "APPROVED"
                            "WAITING" -> event.status == "WAITING"
                            else -> false
                        }
                        if (isValid)
                            filteredList.add(event)
                    }
                    filteredList
                }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // observeOn moved delivery to the main thread, so value can be set directly.
                events.value = Resource.success(it)
            }, {
                events.value = Resource.error(it)
            }).addTo(disposable)

    }
}
