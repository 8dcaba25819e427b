/*
 * Hilt module in the application-wide component that builds SharedPrefRepository from the
 * application context.
 */
package com.ixvelia.mymasjid.di.hilt

import android.content.Context
import com.ixvelia.mymasjid.repositories.local.SharedPrefRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * SharedPrefRepository for the classes Hilt injects.
 */
@Module
@InstallIn(SingletonComponent::class)
object SharedPrefModule {
    /**
     * The method is unscoped, so each injection gets its own new repository.
     */
    @Provides
    fun provideSharedPrefRepository(@ApplicationContext context: Context) = SharedPrefRepository(context)
}
