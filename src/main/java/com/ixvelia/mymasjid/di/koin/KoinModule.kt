/*
 * Sets up the app's Koin dependency graph in two modules. appModule holds shared services: a Gson
 * instance, network and preference helpers, app version lookups and a Room-backed worship data
 * chain (database, DAO, repository). viewModelModule builds screen ViewModels from repositories
 * resolved out of the same container. The dependencies of each definition are resolved by type
 * with get() when that definition is first requested.
 */
package com.ixvelia.mymasjid.di.koin

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.room.Room
import com.google.gson.GsonBuilder
import com.ixvelia.mymasjid.helpers.AuthCredentialPrefHelper
import com.ixvelia.mymasjid.helpers.preferences.AuthPrefHelper
import com.ixvelia.mymasjid.helpers.preferences.MyMasjidPrefsImpl
import com.ixvelia.mymasjid.helpers.preferences.PrefStore
import com.ixvelia.mymasjid.helpers.preferences.SharedPrefStore
import com.ixvelia.mymasjid.helpers.preferences.UserPrefHelper
import com.ixvelia.mymasjid.revamp.core.utils.CoroutineContextProvider
import com.ixvelia.mymasjid.revamp.core.utils.DateDeserializer
import com.ixvelia.mymasjid.revamp.core.utils.internet.InternetUtil
import com.ixvelia.mymasjid.revamp.data.local.AppDatabase
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipDao
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipRepository
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipRepositoryImpl
import com.ixvelia.mymasjid.revamp.data.local.DailyWorshipViewModel
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import com.ixvelia.mymasjid.revamp.domain.repository.SignUpRepository
import com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.CartDonationViewModel
import com.ixvelia.mymasjid.revamp.ui.login.LoginViewModel
import com.ixvelia.mymasjid.revamp.ui.login.login_with_cp.ManageMasjidWebViewModel
import com.ixvelia.mymasjid.revamp.ui.signup.presentation.SignupViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.Date

val appModule = module {
    // Every injected Gson parses java.util.Date fields through DateDeserializer.
    single {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()
    }
    // This resolves Context from the container, so it depends on androidContext having been
    // supplied when Koin started.
    single { InternetUtil(context = get<Context>()) }
    single {
        AuthCredentialPrefHelper(
            androidContext()
        )
    }
    // Bound to the PrefStore interface, so consumers must ask for PrefStore and not
    // SharedPrefStore; its key comes from setPrefKey on the shared AuthCredentialPrefHelper.
    single<PrefStore> { SharedPrefStore(get<AuthCredentialPrefHelper>().setPrefKey()) }
    single {
        MyMasjidPrefsImpl(get<PrefStore>())
    }

    single {
        CoroutineContextProvider()
    }
    // A factory, so every get with this qualifier queries the package manager again;
    // getLongVersionCode returns the version code as a Long on any API level.
    factory(named("versionCode")) {
        val packageName = androidContext().packageName
        val packageInfo =
            androidContext().packageManager.getPackageInfo(packageName, 0)
        PackageInfoCompat.getLongVersionCode(packageInfo)
    }
    // Injection sites need the matching named qualifier, since the result's type alone does not
    // identify it.
    factory(named("versionName")) {
        val packageName = androidContext().packageName
        val packageInfo =
            androidContext().packageManager.getPackageInfo(packageName, 0)
        packageInfo.versionName
    }
    // UserPrefHelper and AuthPrefHelper share the single AuthCredentialPrefHelper instance.
    single { UserPrefHelper(get<AuthCredentialPrefHelper>()) }
    single { AuthPrefHelper(get<AuthCredentialPrefHelper>()) }
    single {
        // The name fixes the database file, so renaming it opens a separate, empty database.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "worship_database")
            .build()
    }
    // DAO and repository are singletons built from the one database; the repository is bound to
    // its interface.
    single { get<AppDatabase>().dailyWorshipDao() }
    single<DailyWorshipRepository> { DailyWorshipRepositoryImpl(get<DailyWorshipDao>()) }
}

/**
 * Each ViewModel's repository is fetched with get at creation, so a type Koin cannot resolve fails
 * when that screen's ViewModel is first requested.
 */
val viewModelModule = module {
    viewModel { SignupViewModel(get<SignUpRepository>()) }
    viewModel { LoginViewModel(get<LoginRepository>()) }
    viewModel { ManageMasjidWebViewModel() }
    viewModel { CartDonationViewModel(get<DonateProductRepository>()) }
    viewModel { DailyWorshipViewModel(get<DailyWorshipRepository>()) }
}
