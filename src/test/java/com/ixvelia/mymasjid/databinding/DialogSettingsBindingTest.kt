/*
 * Checks that the settings dialog layout inflates from the plain application context, with its
 * root as the clMain view and its labels as the default English strings.
 */
package com.ixvelia.mymasjid.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DialogSettingsBindingTest {

    @Test
    fun settingsDialogInflatesWithItsLabels() {
        // No theme wrapper is used here, unlike the other binding tests.
        val binding = DialogSettingsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))

        assertSame(binding.root, binding.clMain)
        assertEquals("Settings", binding.tvSettingsLabel.text.toString())
        assertEquals("Language", binding.tvLanguageLabel.text.toString())
        assertEquals("Theme", binding.tvThemeLabel.text.toString())
    }
}
