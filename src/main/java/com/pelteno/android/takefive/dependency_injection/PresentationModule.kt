/*
 * Registers every presentation-layer ViewModel with Koin so screens can obtain them with their
 * dependencies already supplied. Each entry is a factory whose constructor arguments come from
 * get() calls, which Koin resolves by parameter type from definitions in other modules. Each entry
 * is also bound to ViewModel as a secondary type, so it can be looked up as a plain ViewModel as
 * well as by its own class. The module must be loaded together with the modules that define those
 * dependencies, or resolution fails when a ViewModel is first requested.
 */
package com.pelteno.android.takefive.dependency_injection

import androidx.lifecycle.ViewModel
import com.pelteno.android.takefive.presentation.dashboard.AddPaxViewModel
import com.pelteno.android.takefive.presentation.dashboard.AdditionalPaxViewModel
import com.pelteno.android.takefive.presentation.dashboard.DashboardViewModel
import com.pelteno.android.takefive.presentation.dashboard.EventDetailsViewModel
import com.pelteno.android.takefive.presentation.landing.LandingViewModel
import com.pelteno.android.takefive.presentation.login.LoginViewModel
import com.pelteno.android.takefive.presentation.main.MainViewModel
import com.pelteno.android.takefive.presentation.payment.BankAndCashPaymentViewModel
import com.pelteno.android.takefive.presentation.payment.OnlinePaymentViewModel
import com.pelteno.android.takefive.presentation.payment.PayLaterViewModel
import com.pelteno.android.takefive.presentation.profile.MyEventsViewModel
import com.pelteno.android.takefive.presentation.profile.ProfileDetailsViewModel
import com.pelteno.android.takefive.presentation.profile.UpdateProfileViewModel
import com.pelteno.android.takefive.presentation.ranks.RanksViewModel
import com.pelteno.android.takefive.presentation.register.RegisterViewModel
import com.pelteno.android.takefive.presentation.rewards.MerchantListViewModel
import com.pelteno.android.takefive.presentation.rewards.MerchantRewardsDetailsViewModel
import com.pelteno.android.takefive.presentation.rewards.MerchantRewardsListViewModel
import com.pelteno.android.takefive.presentation.rewards.MyRewardsViewModel
import com.pelteno.android.takefive.presentation.rewards.PointsHistoryViewModel
import com.pelteno.android.takefive.presentation.rewards.RewardsViewModel
import com.pelteno.android.takefive.presentation.splash.SplashViewModel
import com.pelteno.android.takefive.presentation.vouchers.VouchersViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * A factory definition makes Koin build a new instance on every request and keep none itself, so
 * state held in these ViewModels lives only as long as the caller keeps the returned object.
 */
val presentationModule = module {

    // MainViewModel
    factory {
        // get() infers the wanted type from the constructor parameter; if no loaded module defines
        // that type, Koin throws at the moment this ViewModel is requested, not at startup.
        MainViewModel(get())
    } bind ViewModel::class

    // SplashViewModel
    factory {
        SplashViewModel(get())
    } bind ViewModel::class

    // LandingViewModel
    factory {
        // Each get() is resolved separately by the type of its own parameter, so the order of
        // arguments must match the constructor's parameter order.
        LandingViewModel(get(), get())
    } bind ViewModel::class

    // RegisterViewModel
    factory {
        RegisterViewModel(get())
    } bind ViewModel::class

    // LoginViewModel
    factory {
        LoginViewModel(get())
    } bind ViewModel::class

    // DashboardViewModel
    factory {
        DashboardViewModel(get(), get())
    } bind ViewModel::class

    // EventDetailsViewModel
    factory {
        EventDetailsViewModel(get(), get())
    } bind ViewModel::class

    // VouchersViewModel
    factory {
        VouchersViewModel(get())
    } bind ViewModel::class

    // RanksViewModel
    factory {
        RanksViewModel(get())
    } bind ViewModel::class

    // ProfileDetailsViewModel
    factory {
        ProfileDetailsViewModel(get(), get())
    } bind ViewModel::class

    // MyEventsViewModel
    factory {
        MyEventsViewModel(get())
    } bind ViewModel::class

    // UpdateProfileViewModel
    factory {
        UpdateProfileViewModel(get(), get())
    } bind ViewModel::class

    // AdditionalPaxViewModel
    factory {
        // Takes no arguments, so this factory needs no other module and resolving it cannot fail
        // for a missing dependency.
        AdditionalPaxViewModel()
    } bind ViewModel::class

    // AddPaxViewModel
    factory {
        // Also built with no arguments, like the entry above.
        AddPaxViewModel()
    } bind ViewModel::class

    // RewardsViewModel
    factory {
        RewardsViewModel(get())
    } bind ViewModel::class

    // MerchantListViewModel
    factory {
        MerchantListViewModel(get())
    } bind ViewModel::class

    // MerchantRewardsListViewModel
    factory {
        MerchantRewardsListViewModel(get())
    } bind ViewModel::class

    // MerchantRewardsDetailsViewModel
    factory {
        MerchantRewardsDetailsViewModel(get())
    } bind ViewModel::class

    // PointsHistoryViewModel
    factory {
        PointsHistoryViewModel(get())
    } bind ViewModel::class

    // MyRewardsViewModel
    factory {
        MyRewardsViewModel(get())
    } bind ViewModel::class

    // PayLaterViewModel
    factory {
        PayLaterViewModel(get(), get())
    } bind ViewModel::class

    // OnlinePaymentViewModel
    factory {
        OnlinePaymentViewModel(get(), get())
    } bind ViewModel::class

    // BankAndCashPaymentViewModel
    factory {
        // Adding a ViewModel means adding a factory here with one get() per constructor parameter
        // and keeping the ViewModel binding.
        BankAndCashPaymentViewModel(get(), get())
    } bind ViewModel::class
}
