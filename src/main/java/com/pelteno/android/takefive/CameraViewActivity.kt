/*
 * Shows a camera preview whose capture button takes one photo, shrinks it to a fixed 300 by 500
 * bitmap and hands it to other screens through AppBusHelper as a CameraEvent, then closes. The
 * preview is started in onStart and onResume and stopped in onPause and onDestroy, so it runs only
 * while the screen is in the foreground.
 */
package com.pelteno.android.takefive

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelteno.android.takefive.presentation.dashboard.event.CameraEvent
import com.pelteno.android.takefive.util.helper.AppBusHelper
import kotlinx.android.synthetic.main.activity_camera_view.*
import org.koin.android.ext.android.inject
import java.io.ByteArrayOutputStream

class CameraViewActivity : AppCompatActivity() {
    var bitmap: Bitmap? = null
    private val appBusHelper by inject<AppBusHelper>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_view)
        renderUI()
        initEvents()
    }

    override fun onStart() {
        camera.start()
        super.onStart()
    }

    override fun onResume() {
        camera.start()
        super.onResume()
    }

    override fun onPause() {
        camera.stop()
        super.onPause()
    }

    override fun onDestroy() {
        camera.stop()
        super.onDestroy()
    }

    fun initEvents() {
        btnCapturePhoto.setOnClickListener {
            camera.captureImage { image ->
                setImageBase64(image.bitmap)
            }
        }
    }

    // Scales the captured photo, publishes it on the app bus and closes the screen
    private fun setImageBase64(bitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        // Width 300 and height 500 are fixed with filtering on, so a photo of any other aspect
        // ratio is stretched or squashed to fit; the result is kept in the bitmap field.
        this.bitmap = Bitmap.createScaledBitmap(bitmap, 300, 500, true)
        this.bitmap!!.compress(Bitmap.CompressFormat.PNG, 70, stream)
        appBusHelper.publish(CameraEvent(this.bitmap!!))
        finish()
    }

    fun renderUI() {}

    companion object {
        /**
         * Callers start this screen with this intent, which carries no extras.
         */
        fun newIntent(context: Context) = Intent(context, CameraViewActivity::class.java)
    }
}
