/*
 * These tests check that the classes generated from the app's layouts inflate and wire their views
 * under Robolectric. They cover a data-binding variable pushed into views, an included layout's
 * nested binding, the landscape layout variant, and a plain view-binding lookup. All inflation
 * goes through one themed inflater.
 */
package com.ixvelia.mymasjid.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.ui.remindersnewscreen.models.ChildListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Layouts are inflated in the app theme, not the bare application context, so themed
     * attributes in them can resolve.
     */
    private val inflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun dataBindingLayoutShowsItsVariable() {
        val binding: ItemRemindersExpandedBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_reminders_expanded, null, false)
        binding.prayerDetails = ChildListItem(prayerAdhanTime = "05:10", prayerAdhanToggle = true, userIqamahOffset = 10)
        // Data binding applies a variable change lazily, on the next frame. This call applies it
        // now; without it the views would still show their unbound values.
        binding.executePendingBindings()

        assertEquals("05:10", binding.tvAdhanTimeTitle.text.toString())
        assertTrue(binding.switchAdhanReminder.isChecked)
        // The layout turns userIqamahOffset 10 into the text "10 min"; the test pins that format.
        assertEquals("10 min", binding.tvIqamahRemindBefore.text.toString())
    }

    @Test
    fun includedLayoutGetsItsOwnBinding() {
        val binding = ActivityReminderListBinding.inflate(inflater)

        // An include that has an id gets its own nested binding, whose root is the included view
        // found by that id.
        assertSame(binding.root.findViewById(R.id.layout_enable_reminders), binding.layoutEnableReminders.root)
        assertSame(binding.root.findViewById(R.id.btn_enable_reminders), binding.layoutEnableReminders.btnEnableReminders)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeInflatesTheLandscapeVariant() {
        // Under the "land" qualifier, the layout-land file is used, and data binding returns its
        // configuration-specific class from inflate().
        assertTrue(ActivityMosqueSelectionBinding.inflate(inflater) is ActivityMosqueSelectionBindingLandImpl)
    }

    @Test
    fun viewBindingFindsItsViews() {
        val binding = LaunchActivityBinding.inflate(inflater)

        assertSame(binding.root.findViewById(R.id.iv_app_logo), binding.ivAppLogo)
    }
}
