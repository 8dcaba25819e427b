package com.ixvelia.mymasjid.ui.settingscreen

/**
 * The presenter of the settings screen; the sound selection dialog and its adapter are handed it
 * by the settings fragments.
 */
class PreferenceActivityPresenter
