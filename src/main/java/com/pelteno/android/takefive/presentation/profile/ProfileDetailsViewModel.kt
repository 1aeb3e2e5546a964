/*
 * Backs the profile screen with three LiveData streams: the user, the user's unfiltered events and
 * the result of a profile photo upload. Each request runs its repository call on a new thread and
 * delivers on the main thread. Every request is added to one shared CompositeDisposable, which is
 * disposed only in onCleared, so requests never cancel each other. getUser and reloadUserDetails
 * both write to user, so observers see whichever finishes last.
 */
package com.pelteno.android.takefive.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.data.models.Events
import com.pelteno.android.takefive.data.models.Resource
import com.pelteno.android.takefive.data.models.User
import com.pelteno.android.takefive.data.repositories.EventsRepository
import com.pelteno.android.takefive.data.repositories.UserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class ProfileDetailsViewModel(val userRepository: UserRepository,
                              val eventsRepository: EventsRepository) : ViewModel() {

    /**
     * Filled by both getUser and reloadUserDetails.
     */
    val user = MutableLiveData<Resource<User>>()
    /**
     * Holds the full event list; unlike MyEventsViewModel, this class doesn't filter it by status.
     */
    val events = MutableLiveData<Resource<List<Events>>>()
    /**
     * Holds the String that the upload call returns on success.
     */
    val profilePhoto = MutableLiveData<Resource<String>>()
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    fun getUser() {
        userRepository.getUser()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    user.value = Resource.loading()
                }
                .subscribe({
                    user.value = Resource.success(it)
                }, {
                    user.value = Resource.error(it)
                }).addTo(disposable)
    }

    /**
     * Sets no loading state, so observers see only the final success or error.
     */
    fun getMyEvents() {
        eventsRepository.getMyEvents()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    events.value = Resource.success(it)
                }, {
                    events.value = Resource.error(it)
                }).addTo(disposable)
    }

    fun logout() {
        // Only delegates to the repository; no LiveData is updated, so the screen must react to
        // logout itself.
        userRepository.logOut()
    }

    /**
     * The photo arrives as a ready-made multipart part; observers get loading first, then success
     * or error.
     */
    fun updateProfilePhoto(image: MultipartBody.Part) {
        userRepository.updateProfilePhoto(image)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                profilePhoto.value = Resource.loading()
            }
            .subscribe({
                profilePhoto.value = Resource.success(it)
            }, {
                profilePhoto.value = Resource.error(it)
            }).addTo(disposable)
    }

    /**
     * Uses getProfile rather than getUser but publishes to the same user LiveData, so observers of
     * user need no separate handling.
     */
    fun reloadUserDetails() {
        userRepository.getProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    user.value = Resource.loading()
                }
                .subscribe({
                    user.value = Resource.success(it)
                }, {
                    user.value = Resource.error(it)
                }).addTo(disposable)
    }

}
