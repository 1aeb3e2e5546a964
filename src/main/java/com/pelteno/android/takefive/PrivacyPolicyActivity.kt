/*
 * Activity that shows the activity_privacy_policy layout with a fixed toolbar title; newIntent
 * builds the explicit Intent that starts it.
 */
package com.pelteno.android.takefive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_privacy_policy.*

class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // tvToolbarTitle comes from the synthetic import, so it needs setContentView first.
        tvToolbarTitle.text = "Privacy Policy"
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, PrivacyPolicyActivity::class.java)
    }
}
