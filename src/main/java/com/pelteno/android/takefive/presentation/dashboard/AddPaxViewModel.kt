/*
 * Empty ViewModel for the add-passenger screen that holds no state.
 */
package com.pelteno.android.takefive.presentation.dashboard

import androidx.lifecycle.ViewModel

class AddPaxViewModel : ViewModel()
