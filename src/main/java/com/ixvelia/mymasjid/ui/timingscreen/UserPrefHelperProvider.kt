/*
 * Looks up a UserPrefHelper in the root scope of the Koin instance reached through the given
 * component callbacks. It passes along the optional qualifier and parameters. The lookup uses an
 * internal Koin API, hence the opt-in.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.content.ComponentCallbacks
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserPrefHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserPrefHelper {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPrefHelper =
        callbacks.getKoin().scopeRegistry.rootScope.get(UserPrefHelper::class, qualifier, parameters)
}
