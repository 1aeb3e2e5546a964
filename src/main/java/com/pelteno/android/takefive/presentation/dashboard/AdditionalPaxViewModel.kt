/*
 * Empty ViewModel that AdditionalPaxFragment obtains through Koin; it holds no state.
 */
package com.pelteno.android.takefive.presentation.dashboard

import androidx.lifecycle.ViewModel

class AdditionalPaxViewModel: ViewModel() {
}
