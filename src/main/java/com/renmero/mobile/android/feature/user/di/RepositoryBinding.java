/*
 * Static provider for UserRepository. It hands the DefaultUserRepository to
 * UserModule.provideRepository, which returns it unchanged, and throws on a null result.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.data.DefaultUserRepository;
import com.renmero.mobile.android.lib.user.data.UserRepository;

public abstract class RepositoryBinding implements dagger.internal.Provider {
    public static UserRepository bindRepository(DefaultUserRepository userRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideRepository(userRepository));
    }
}
