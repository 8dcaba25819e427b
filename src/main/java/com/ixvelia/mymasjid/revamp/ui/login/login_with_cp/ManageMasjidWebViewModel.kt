package com.ixvelia.mymasjid.revamp.ui.login.login_with_cp

import androidx.lifecycle.ViewModel

/**
 * The view model of the masjid control panel's web view (fragment_manage_masjid_web_view).
 */
class ManageMasjidWebViewModel : ViewModel()
