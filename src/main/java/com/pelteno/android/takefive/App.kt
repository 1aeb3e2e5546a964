/*
 * Starts Koin once when the process creates the application, registering the presentation and data
 * modules so that any class using inject can resolve its dependencies.
 */
package com.pelteno.android.takefive

import android.app.Application
import com.pelteno.android.takefive.dependency_injection.dataModule
import com.pelteno.android.takefive.dependency_injection.presentationModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(listOf(
                presentationModule,
                dataModule
            ))
        }
    }
}
