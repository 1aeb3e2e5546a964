/*
 * Declares a Koin module for the data layer: SharedPreferences and its Rx wrapper, Gson, an
 * OkHttp-backed Retrofit that creates three service interfaces, and the clients, repositories and
 * bus helpers. Entries are created lazily on first request and reused afterwards. Koin resolves
 * each get() from the expected parameter type, so declaration order does not matter. Every
 * requested type still needs a definition in a loaded module.
 */
package com.pelteno.android.takefive.dependency_injection

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.pelteno.android.takefive.R
import com.pelteno.android.takefive.data.ResponseHelper
import com.pelteno.android.takefive.data.client.EventsClient
import com.pelteno.android.takefive.data.client.PaymentClient
import com.pelteno.android.takefive.data.client.RewardsClient
import com.pelteno.android.takefive.data.client.UserClient
import com.pelteno.android.takefive.data.local.TakeFivePreferences
import com.pelteno.android.takefive.data.remote.service.PaymentService
import com.pelteno.android.takefive.data.remote.service.RewardService
import com.pelteno.android.takefive.data.remote.service.TakeFiveService
import com.pelteno.android.takefive.data.repositories.EventsRepository
import com.pelteno.android.takefive.data.repositories.FirebaseDataRepository
import com.pelteno.android.takefive.data.repositories.PaymentRepository
import com.pelteno.android.takefive.data.repositories.RewardsRepository
import com.pelteno.android.takefive.data.repositories.UserRepository
import com.pelteno.android.takefive.util.helper.AppBusHelper
import com.pelteno.android.takefive.util.helper.RxBus
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every entry here is a single, so all callers share one instance of each type.
 */
val dataModule = module {

    // SharedPreferences
    single {
        // MODE_PRIVATE keeps the "preferences" file to this app. The same instance goes to
        // RxSharedPreferences.create below, so Rx observers see writes made through either.
        androidContext().getSharedPreferences("preferences", Context.MODE_PRIVATE)
    }

    // RxSharedPreferences
    single {
        RxSharedPreferences.create(get())
    }

    // Gson
    single {
        // This one Gson also feeds GsonConverterFactory, so network bodies parse with it.
        Gson()
    }

    // TakeFivePreferences
    single {
        TakeFivePreferences(get(), get())
    }

    // ResponseHelper
    single {
        ResponseHelper(get(), get())
    }

    // OkHttpClient
    single {
        // A bare client with no interceptors, so OkHttp's default timeouts apply to every service
        // call.
        OkHttpClient()
    }

    // Retrofit
    single {
        // The service paths have no leading slash, so base_url must end with "/".
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // TakeFiveService
    single {
        // All three services share this Retrofit and so share its base URL, client and converter.
        // create parses each method's annotations on its first call.
        get<Retrofit>().create(TakeFiveService::class.java)
    }

    // RewardService
    single {
        // The call adapter made with create() runs each request on the subscribing thread, so
        // callers pick the scheduler.
        get<Retrofit>().create(RewardService::class.java)
    }

    // PaymentService
    single {
        get<Retrofit>().create(PaymentService::class.java)
    }

    // UserClient
    single {
        UserClient(get(), get(), get())
    }

    // EventsClient
    single {
        EventsClient(get(), get(), get())
    }

    // RewardsClient
    single {
        RewardsClient(get(), get(), get())
    }

    // PaymentClient
    single {
        PaymentClient(get(), get(), get())
    }

    // UserRepository
    single {
        UserRepository(get(), get())
    }

    // EventsRepository
    single {
        EventsRepository(get(), get())
    }

    // RewardsRepository
    single {
        RewardsRepository(get())
    }

    // PaymentRepository
    single {
        PaymentRepository(get())
    }

    // FirebaseDataRepository
    single {
        FirebaseDataRepository(get())
    }

    // RxBus
    single {
        RxBus()
    }

    // AppBusHelper
    single {
        // Publishers and subscribers ask for this same instance, so they share one relay.
        AppBusHelper(get())
    }
}
