/*
 * Resolves a LoginViewModel by calling Koin's getViewModel on the given activity. It passes along
 * the qualifier, owner supplier and parameters held from construction. Because it is a function
 * type, it fits wherever a provider lambda is expected.
 */
package com.ixvelia.mymasjid.ui.timingscreen

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LoginViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoginViewModel {
    override fun invoke(): LoginViewModel =
        activity.getViewModel(qualifier, LoginViewModel::class, owner, parameters)
}
