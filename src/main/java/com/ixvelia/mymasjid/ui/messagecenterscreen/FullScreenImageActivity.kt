/*
 * Inflates its layout through view binding and hides the action bar so the image has the whole
 * screen. Glide loads the imagePath address into ivFullScreen and puts the broken_image drawable
 * there if loading fails.
 */
package com.ixvelia.mymasjid.ui.messagecenterscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.ActivityFullScreenImageBinding

/** Shows the image at the address of the imagePath extra, to be zoomed and moved. */
class FullScreenImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFullScreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        Glide.with(this).load(intent.getStringExtra("imagePath")).error(R.drawable.broken_image).into(binding.ivFullScreen)
    }
}
