/*
 * Shows the waiver screen by inflating its layout and setting the toolbar title to "Waiver"; other
 * screens launch it with the plain intent from newIntent.
 */
package com.pelteno.android.takefive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_waiver.*

class WaiverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waiver)
        tvToolbarTitle.text = "Waiver"
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, WaiverActivity::class.java)
    }

}
