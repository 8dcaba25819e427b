/*
 * Sets up a web view for the control panel in onViewCreated. JavaScript and DOM storage are turned
 * on, a plain WebViewClient is set, and the page at the stored server URL plus "login" is loaded.
 */
package com.ixvelia.mymasjid.revamp.ui.login.login_with_cp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixvelia.mymasjid.databinding.FragmentManageMasjidWebViewBinding
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository

/**
 * The masjid's control panel inside the app: the server's login page in a web view, whose links
 * stay in it.
 */
class ManageMasjidWebViewFragment : Fragment() {
    private val binding by lazy { FragmentManageMasjidWebViewBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.wvMain.settings.javaScriptEnabled = true
        binding.wvMain.settings.domStorageEnabled = true
        // With a default WebViewClient set, tapped links load in this web view instead of being
        // handed to another app.
        binding.wvMain.webViewClient = WebViewClient()
        // The server URL is joined directly with "login", so the stored URL needs a trailing
        // slash; a base ending in "/api/" gives ".../api/login".
        binding.wvMain.loadUrl(SharedPrefRepository(requireContext()).serverURL + "login")
    }
}
