/*
 * Binds each repository interface to its implementation as a Koin single, fed by services from
 * networkModule, which must be loaded too for these to resolve. Login and sign-up share the one
 * AuthApiService instance, while donations use PaymentsApiService.
 */
package com.ixvelia.mymasjid.revamp.core.di

import com.ixvelia.mymasjid.revamp.data.network.services.AuthApiService
import com.ixvelia.mymasjid.revamp.data.network.services.PaymentsApiService
import com.ixvelia.mymasjid.revamp.data.repository.DonateProductRepositoryImpl
import com.ixvelia.mymasjid.revamp.data.repository.LoginRepositoryImpl
import com.ixvelia.mymasjid.revamp.data.repository.SignUpRepositoryImpl
import com.ixvelia.mymasjid.revamp.domain.repository.DonateProductRepository
import com.ixvelia.mymasjid.revamp.domain.repository.LoginRepository
import com.ixvelia.mymasjid.revamp.domain.repository.SignUpRepository

import org.koin.dsl.module

val repositoryModule = module {
    single<LoginRepository> { LoginRepositoryImpl(get<AuthApiService>()) }
    single<DonateProductRepository> { DonateProductRepositoryImpl(get<PaymentsApiService>()) }
    single<SignUpRepository> { SignUpRepositoryImpl(get<AuthApiService>()) }

}
