/*
 * Builds and hands out the SDK's shared objects from one place: API access, authentication,
 * repositories, use-case plumbing and event managers. Most providers reuse a stored instance. Some
 * hold it strongly in a static instance field for the whole process. Others keep it behind a
 * WeakReference cache and rebuild it once the garbage collector has cleared it. A few build a new
 * object on every call. Providers get their dependencies by calling other providers, and they do
 * so before checking the cache, so that work runs even when a stored instance is returned.
 */
package co.lorbemex.android.internal

import android.content.Context

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.lib.ApiRunner
import co.lorbemex.android.api.lib.Authenticator
import co.lorbemex.android.clean.data.audiblemessages.AudibleMessageRepositoryImpl
import co.lorbemex.android.clean.data.audiblemessages.source.AudibleMessageLocalDataSource
import co.lorbemex.android.clean.data.audiblemessages.source.AudibleMessageRemoteDataSource
import co.lorbemex.android.clean.data.company.CompanyRepositoryImpl
import co.lorbemex.android.clean.data.company.source.CompanyLocalDataSource
import co.lorbemex.android.clean.data.company.source.CompanyRemoteDataSource
import co.lorbemex.android.clean.data.deflectedevent.DeflectedEventRepositoryImpl
import co.lorbemex.android.clean.data.device.DeviceRepositoryImpl
import co.lorbemex.android.clean.data.enduser.EndUserRepositoryImpl
import co.lorbemex.android.clean.data.inappivrcall.InAppIvrCallRepositoryImpl
import co.lorbemex.android.clean.data.inappivrcall.source.InAppIvrCallLocalDataSource
import co.lorbemex.android.clean.data.inappivrcall.source.InAppIvrCallRemoteDataSource
import co.lorbemex.android.clean.data.menu.MenuRepositoryImpl
import co.lorbemex.android.clean.data.menu.source.MenuLocalDataSource
import co.lorbemex.android.clean.data.menu.source.MenuRemoteDataSource
import co.lorbemex.android.clean.data.survey.SurveyRepositoryImpl
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.deflectedevent.usecase.SendDeflectedEvent
import co.lorbemex.android.clean.domain.device.usecase.GetPhoneNumber
import co.lorbemex.android.clean.domain.enduser.usecase.SaveEndUser
import co.lorbemex.android.clean.domain.language.LanguageChooser
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.clean.presentation.UseCaseMainThreadExecutor
import co.lorbemex.android.clean.presentation.UseCaseThreadPoolScheduler
import co.lorbemex.android.clean.presentation.deflectedevent.DeflectedEventManager
import co.lorbemex.android.clean.presentation.general.UjetErrorHandler
import co.lorbemex.android.clean.util.AppExecutors
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.ui.style.UjetStyle

import java.lang.ref.WeakReference
import java.util.Objects

@Suppress("unchecked_cast", "RestrictedApi")
object Injection {
    @JvmStatic
    fun provideApiManager(context: Context): ApiManager {
        val configuration = provideConfiguration()
        val executor = provideAppExecutors()
        val uson = provideUson()
        val apiRunner = provideApiRunner(context)
        return ApiManager.instance
            ?: ApiManager(
                configuration, executor,
                uson,
                apiRunner
            ).also {
                ApiManager.instance = it
            }
    }

    /**
     * Gets the local and remote data sources from their own weak caches, then returns the cached
     * repository if it is still reachable. When the repository is still alive, the data sources
     * resolved here are not passed anywhere. A repository rebuilt after collection may be paired
     * with a surviving data source or with a newly built one.
     */
    @JvmStatic
    fun provideAudibleMessageRepository(context: Context): AudibleMessageRepositoryImpl {
        val uson = provideUson()
        // ?.get() yields null both when no reference was ever stored and when the referent has
        // been collected. In either case a new data source is built, and a fresh WeakReference
        // replaces the old one.
        val localDataSource = (AudibleMessageLocalDataSource.cachedRef
            ?.get() ?: AudibleMessageLocalDataSource(context, uson)
            .also {
                AudibleMessageLocalDataSource.cachedRef = WeakReference(it)
            })
        val apiManager = provideApiManager(context)
        val remoteDataSource = (AudibleMessageRemoteDataSource.cachedRef?.get()
            ?: AudibleMessageRemoteDataSource(apiManager)
                .also {
                    AudibleMessageRemoteDataSource.cachedRef = WeakReference(it)
                })
        return (AudibleMessageRepositoryImpl.instanceRef?.get()
            ?: AudibleMessageRepositoryImpl(localDataSource, remoteDataSource)
                .also {
                    AudibleMessageRepositoryImpl.instanceRef = WeakReference(it)
                })
    }

    /**
     * The Authenticator is held strongly once created. Its SaveEndUser and GetPhoneNumber use
     * cases are built on every call, which also runs the end-user and device repository providers.
     * When a stored Authenticator exists, these use cases are discarded.
     */
    @JvmStatic
    fun provideAuthenticator(context: Context): Authenticator {
        val configuration = provideConfiguration()
        val executor = provideAppExecutors()
        val uson = provideUson()
        val useCaseHandler = provideUseCaseHandler()
        val saveEndUser = SaveEndUser(provideEndUserRepository(context))
        val getPhoneNumber =
            GetPhoneNumber(provideDeviceRepository(context))
        return Authenticator.instance
            ?: Authenticator(
                configuration,
                context, executor, uson, useCaseHandler, saveEndUser,
                getPhoneNumber
            ).also {
                Authenticator.instance = it
            }
    }

    /**
     * Shares CompanyLocalDataSource.instanceRef with provideCompanyLocalDataSource. While that
     * data source stays reachable, the company repository and the error handler from
     * provideUjetErrorHandler get the same one.
     */
    @JvmStatic
    fun provideCompanyRepository(context: Context): CompanyRepositoryImpl {
        val uson = provideUson()
        val localDataSource = (CompanyLocalDataSource.instanceRef
            ?.get() ?: CompanyLocalDataSource(context, uson)
            .also {
                CompanyLocalDataSource.instanceRef = WeakReference(it)
            })
        val apiManager = provideApiManager(context)
        val remoteDataSource = (CompanyRemoteDataSource.cachedRef?.get()
            ?: CompanyRemoteDataSource(apiManager)
                .also {
                    CompanyRemoteDataSource.cachedRef = WeakReference(it)
                })
        return (CompanyRepositoryImpl.instanceRef?.get()
            ?: CompanyRepositoryImpl(localDataSource, remoteDataSource)
                .also {
                    CompanyRepositoryImpl.instanceRef = WeakReference(it)
                })
    }

    /**
     * Assembles the manager from four use cases, built over the deflected-event, menu and company
     * repositories and a LanguageChooser. All of them are built before the stored-instance check.
     * provideLanguageChooser creates a new chooser each time, so every repeat call does that work
     * and then returns the existing manager.
     */
    @JvmStatic
    fun provideDeflectedEventManager(context: Context): DeflectedEventManager {
        val ujetContext = provideUjetContext(context)
        val useCaseHandler = provideUseCaseHandler()
        val apiManager = provideApiManager(context)
        // The deflected-event repository is held strongly, unlike the menu and company
        // repositories, which sit behind weak caches.
        val deflectedEventRepository: DeflectedEventRepositoryImpl =
            DeflectedEventRepositoryImpl.instance
                ?: DeflectedEventRepositoryImpl(apiManager).also {
                    DeflectedEventRepositoryImpl.instance = it
                }
        val sendDeflectedEvent = SendDeflectedEvent(
            Objects.requireNonNull(deflectedEventRepository)
        )
        val menuRepository = provideMenuRepository(context)
        val getSelectedMenuId = GetSelectedMenuId(menuRepository)
        val languageChooser = provideLanguageChooser(context)
        val chooseLanguage = ChooseLanguage(languageChooser)
        val companyRepository = provideCompanyRepository(context)
        val getCompany = GetCompany(companyRepository)
        return DeflectedEventManager.instance
            ?: DeflectedEventManager(
                ujetContext,
                useCaseHandler,
                sendDeflectedEvent,
                getSelectedMenuId,
                chooseLanguage,
                getCompany
            ).also {
                DeflectedEventManager.instance = it
            }
    }

    /**
     * Takes the Context and Uson directly, with no separate data sources, and is kept only through
     * a weak cache.
     */
    @JvmStatic
    fun provideDeviceRepository(context: Context): DeviceRepositoryImpl {
        val uson = provideUson()
        return (DeviceRepositoryImpl.instanceRef
            ?.get() ?: DeviceRepositoryImpl(context, uson)
            .also {
                DeviceRepositoryImpl.instanceRef = WeakReference(it)
            })
    }

    /**
     * Held strongly, so only the Context passed on the first call reaches the constructor.
     * Contexts passed on later calls are ignored.
     */
    @JvmStatic
    fun provideEndUserRepository(context: Context): EndUserRepositoryImpl {
        val uson = provideUson()
        return EndUserRepositoryImpl.instance
            ?: EndUserRepositoryImpl(context, uson).also {
                EndUserRepositoryImpl.instance = it
            }
    }

    /**
     * Follows the same three-level weak caching as the audible-message repository, with both data
     * sources resolved before the repository cache is checked.
     */
    @JvmStatic
    fun provideInAppIvrCallRepository(context: Context): InAppIvrCallRepositoryImpl {
        val uson = provideUson()
        val localDataSource = (InAppIvrCallLocalDataSource.instanceRef
            ?.get() ?: InAppIvrCallLocalDataSource(context, uson)
            .also {
                InAppIvrCallLocalDataSource.instanceRef = WeakReference(it)
            })
        val apiManager = provideApiManager(context)
        val remoteDataSource = (InAppIvrCallRemoteDataSource.instanceRef?.get()
            ?: InAppIvrCallRemoteDataSource(apiManager)
                .also {
                    InAppIvrCallRemoteDataSource.instanceRef = WeakReference(it)
                })
        return (InAppIvrCallRepositoryImpl.instanceRef?.get()
            ?: InAppIvrCallRepositoryImpl(localDataSource, remoteDataSource)
                .also {
                    InAppIvrCallRepositoryImpl.instanceRef = WeakReference(it)
                })
    }

    /**
     * Not cached. Each call reads the current locale and builds a new LanguageChooser over the
     * company, end-user, device and local repositories, so a locale change reaches the next
     * chooser built.
     */
    @JvmStatic
    fun provideLanguageChooser(context: Context): LanguageChooser {
        val locale = LocaleUtil.getLocale(context)
        val configuration = provideConfiguration()
        val companyRepository = provideCompanyRepository(context)
        val endUserRepository = provideEndUserRepository(context)
        val deviceRepository = provideDeviceRepository(context)
        val localRepository = provideLocalRepository(context)
        return LanguageChooser(
            locale,
            configuration,
            companyRepository,
            endUserRepository,
            deviceRepository,
            localRepository
        )
    }

    /**
     * Delegates to LocalRepository.getInstance with the shared configuration; any reuse is decided
     * by that method.
     */
    @JvmStatic
    fun provideLocalRepository(context: Context): LocalRepository {
        return LocalRepository.getInstance(context, provideConfiguration())
    }

    /**
     * Same weak-cache pattern as the other repositories: local source, then remote source, then
     * the repository itself.
     */
    @JvmStatic
    fun provideMenuRepository(context: Context): MenuRepositoryImpl {
        val uson = provideUson()
        val localDataSource = (MenuLocalDataSource.instanceRef
            ?.get() ?: MenuLocalDataSource(context, uson).also {
                MenuLocalDataSource.instanceRef = WeakReference(it)
            })
        val apiManager = provideApiManager(context)
        val remoteDataSource = (MenuRemoteDataSource.instanceRef?.get()
            ?: MenuRemoteDataSource(apiManager)
                .also {
                    MenuRemoteDataSource.instanceRef = WeakReference(it)
                })
        return (MenuRepositoryImpl.instanceRef?.get()
            ?: MenuRepositoryImpl(localDataSource, remoteDataSource)
                .also {
                    MenuRepositoryImpl.instanceRef = WeakReference(it)
                })
    }

    /**
     * Needs only ApiManager, but provideApiManager still runs its full chain of dependencies on
     * each call.
     */
    @JvmStatic
    fun provideSurveyRepository(context: Context): SurveyRepositoryImpl {
        val apiManager = provideApiManager(context)
        return SurveyRepositoryImpl.instance
            ?: SurveyRepositoryImpl(apiManager).also {
                SurveyRepositoryImpl.instance = it
            }
    }

    /**
     * Held strongly. The Context given on the first call is the only one passed to the
     * constructor, and later Contexts are ignored.
     */
    @JvmStatic
    fun provideUjetContext(context: Context): UjetContext {
        return UjetContext.instance
            ?: UjetContext(context).also {
                UjetContext.instance = it
            }
    }

    /**
     * Builds a new handler on every call. It is wired to whatever error callback and listener
     * UjetInternal holds at that moment, plus the shared company local data source.
     */
    @JvmStatic
    fun provideUjetErrorHandler(context: Context): UjetErrorHandler {
        return UjetErrorHandler(
            UjetInternal.ujetErrorCallback,
            UjetInternal.ujetErrorListener,
            context,
            provideCompanyLocalDataSource(context)
        )
    }

    /**
     * The modulemanager Configuration is written with its full name because the unqualified
     * Configuration used in this object is a different type. The entry point found for it is
     * passed to UjetStyle.getInstance together with the Context.
     */
    @JvmStatic
    fun provideUjetStyle(context: Context): UjetStyle {
        return UjetStyle.getInstance(context,
            EntryPointFactory.provideEntryPoint(
                co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration::class.java
            )
        )
    }

    /**
     * Weakly cached through UploadRepository.currentInstance, so a new repository is built once
     * the previous one has been collected.
     */
    @JvmStatic
    fun provideUploadRepository(context: Context): UploadRepository {
        return (UploadRepository.currentInstance
            ?.get() ?: UploadRepository(context)
            .also {
                UploadRepository.currentInstance = WeakReference(it)
            })
    }

    @JvmStatic
    fun provideUjetEventNotificationManager(): UjetEventNotificationManager {
        return UjetEventNotificationManager.instance
            ?: synchronized(UjetEventNotificationManager.Companion) {
                UjetEventNotificationManager.instance
                    ?: UjetEventNotificationManager().also {
                        UjetEventNotificationManager.instance = it
                    }
            }
    }

    /**
     * Held strongly and takes no Context, so one AppExecutors serves every provider here once it
     * exists.
     */
    @JvmStatic
    fun provideAppExecutors(): AppExecutors {
        return AppExecutors.instance
            ?: AppExecutors().also {
                AppExecutors.instance = it
            }
    }

    @JvmStatic
    fun provideConfiguration(): Configuration = Configuration.getInstance()

    /**
     * Created once, with a new UseCaseThreadPoolScheduler and UseCaseMainThreadExecutor, and
     * stored in UseCaseHandler.INSTANCE.
     */
    @JvmStatic
    fun provideUseCaseHandler(): UseCaseHandler {
        return UseCaseHandler.INSTANCE
            ?: UseCaseHandler(
                UseCaseThreadPoolScheduler(),
                UseCaseMainThreadExecutor()
            ).also {
                UseCaseHandler.INSTANCE = it
            }
    }

    /**
     * Called only from provideApiManager. The authenticator and error handler it needs never
     * depend on ApiManager, which keeps the provider chain from looping. A new UjetErrorHandler is
     * built on each call, even when ApiRunner.instance already exists.
     */
    private fun provideApiRunner(context: Context): ApiRunner {
        val configuration = provideConfiguration()
        val uson = provideUson()
        val appExecutors = provideAppExecutors()
        val authenticator = provideAuthenticator(context)
        val errorHandler = provideUjetErrorHandler(context)

        return ApiRunner.instance
            ?: ApiRunner(configuration,
                uson,
                appExecutors,
                authenticator,
                errorHandler
            ).also {
                ApiRunner.instance = it
            }
    }

    private fun provideUson(): Uson = Uson.getInstance()

    /**
     * Reads and writes the same weak cache as provideCompanyRepository, so whichever of the two
     * runs first creates the data source that the other reuses.
     */
    private fun provideCompanyLocalDataSource(context: Context): CompanyLocalDataSource {
        val uson = provideUson()
        return CompanyLocalDataSource.instanceRef?.get()
            ?: CompanyLocalDataSource(context, uson)
                .also {
                    CompanyLocalDataSource.instanceRef = WeakReference(it)
                }
    }
}
