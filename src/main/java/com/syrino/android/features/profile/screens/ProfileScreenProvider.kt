/*
 * Supplies one of many profile-related values or actions from a no-argument function, chosen by
 * caseIndex. Some cases return objects such as view-model factories, loaders, an adapter, the
 * current user or network, preferences, a database or a device UUID. The others navigate or show a
 * screen and return Unit. Cases that call a constructor build a new instance on each call, so
 * callers that need one shared object must keep the result.
 */
package com.syrino.android.features.profile.screens

import android.content.Context
import androidx.room.Room
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.theme.LightColorTheme
import com.syrino.android.contexts.CallbackConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ThemeData
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.chat.fragments.LogCountCallback
import com.syrino.android.features.chat.fragments.PermissionResultCallback
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHashtagsUseCaseImpl
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.location.viewmodels.LocationDrilldownFragmentModel
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.service.LocationServiceImpl
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.storage.DBPresenter
import com.syrino.android.presenters.storage.MNDatabase
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

class ProfileScreenProvider(
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Cases 0 and 24 to 27 perform no work and return Unit.
            0 -> Unit
            1 -> {
                InviteFragment.createForSpace(Network.current().id).show()
                Unit
            }
            2 -> ProfileEditFragmentModel.Factory(GetAboutMeQuestionsImpl(AboutMeServiceImpl()))
            3 -> {
                // Cases 3, 18 and 20 all hand back navigation to the same FragmentNavigator call.
                FragmentNavigator.handleBackPressed()
                Unit
            }
            4 -> {
                Timber.d("Launching SSO Profile Editor...")
                // Cases 4 and 5 behave identically: they log and show the SSO profile dialog.
                SSOProfileDialog.create(true).show()
                Unit
            }
            5 -> {
                Timber.d("Launching SSO Profile Editor...")
                SSOProfileDialog.create(true).show()
                Unit
            }
            6 -> {
                Timber.d("Launching Avatar Photo Editor...")
                // SSO networks with a locked avatar are edited through the SSO profile instead
                if (Network.current().isSSO && Network.current().isSSOAvatarLocked) {
                    Timber.d("Launching SSO Profile Editor...")
                    SSOProfileDialog.create(true).show()
                } else {
                    // Otherwise the camera permission is requested, and the outcome is delivered
                    // to PermissionResultCallback.
                    DevicePermissionHandler.handlePermission(
                        PermissionResultCallback(19),
                        DevicePermissionHandler.Permission.CAMERA
                    )
                }
                Unit
            }
            7 -> {
                PersonalLinksEditFragment.create().show()
                Unit
            }
            8 -> ProfileFragmentModel.Factory(MembersServiceImpl())
            9 -> LocationLoader(100, GetLocationsUseCaseImpl(LocationServiceImpl()))
            10 -> {
                MemberFeedFragment.create().show()
                Unit
            }
            11 -> {
                SavedPostsFragment.create().show()
                Unit
            }
            12 -> {
                WebUiNavigator.inNetwork().settings().show()
                Unit
            }
            13 -> YourProfileFragmentModel.Factory()
            // Cases 14 and 15 return whatever User.current() and Network.current() give at the
            // moment of the call, not a value captured earlier.
            14 -> User.current()
            15 -> Network.current()
            // Returns the live camera preview flag, which is true when nothing has been stored.
            16 -> SharedPrefUtil.getBoolean(SharedPrefsConfig.liveCameraPreviewEnabledKey, true)
            // The file is named after the package name, so every call opens the same preferences
            // file.
            17 -> MBApplication.context.getSharedPreferences(MBApplication.context.packageName, Context.MODE_PRIVATE)
            18 -> {
                FragmentNavigator.handleBackPressed()
                Unit
            }
            19 -> LocationDrilldownFragmentModel.Factory(GetLocationsUseCaseImpl(LocationServiceImpl()))
            20 -> {
                FragmentNavigator.handleBackPressed()
                Unit
            }
            21 -> {
                val migrations = DBPresenter.migrations
                // Each call builds a separate Room instance over the file "mn_database" and
                // applies every migration from DBPresenter; Room rejects a schema upgrade that has
                // no matching migration.
                val database = Room.databaseBuilder(MBApplication.context, MNDatabase::class.java, "mn_database")
                    .addMigrations(*migrations)
                    .build()
                // Reads the stored log count in the background once the database is opened
                val single = database.logcatDao().getLogCount().subscribeOn(Schedulers.io())
                // The database is returned at once without waiting for the count, which reaches
                // LogCountCallback through CallbackConsumer when the query completes.
                single.subscribe(CallbackConsumer(LogCountCallback(2), 18))
                database
            }
            22 -> HashtagAdapter(GetHashtagsUseCaseImpl(HashtagsServiceImpl()))
            23 -> {
                // Persisted device UUID, generated on first use
                var uuid = SharedPrefUtil.getString("pref_uuid", "")
                // Blank covers both the empty default and whitespace-only values, and either one
                // triggers a new random UUID that is stored and returned. Later calls read back
                // that stored value.
                if (uuid.isBlank()) {
                    uuid = UUID.randomUUID().toString()
                    SharedPrefUtil.putString("pref_uuid", uuid)
                }
                uuid
            }
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> GlobalCreationFragmentModel.Factory()
            else ->
                if (Config.isDebug())
                    throw IllegalStateException(
                        "No MNColors provided! Make sure to wrap your content in a MNTheme."
                    )
                else LightColorTheme(ThemeData())
        }
    }
}
