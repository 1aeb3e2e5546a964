/*
 * Shows a static terms and conditions screen: it inflates its layout and sets the toolbar title,
 * and callers open it through newIntent, which carries no extras.
 */
package com.pelteno.android.takefive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_terms_and_conditions.*

class TermsAndConditionsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        tvToolbarTitle.text = "Terms And Conditions"
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, TermsAndConditionsActivity::class.java)
    }
}
