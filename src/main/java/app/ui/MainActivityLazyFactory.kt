/*
 * Builds objects for MainActivity on demand, chosen by caseIndex. Indexes 0 to 2 give a new
 * PermissionHelper, MainScreen or SetupScreen. Any other index gives the activity-scoped
 * SettingsViewModel.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ads.PermissionHelper
import app.settings2.SettingsViewModel
import app.ui.onboarding.SetupScreen
import app.ui2.MainScreen
import com.candypot.sleepremote.MainActivity
import kotlin.jvm.internal.Lambda

class MainActivityLazyFactory(private val activity: MainActivity, private val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (caseIndex) {
        0 -> PermissionHelper(activity)
        1 -> MainScreen(activity)
        2 -> SetupScreen(activity)
        else -> {
            val owner: ViewModelStoreOwner = activity
            // The provider uses the activity's ViewModelStore, so repeated calls return the same
            // SettingsViewModel while that store lives. The factory builds it with a
            // SavedStateHandle. The activity's default creation extras are used when it offers
            // them, and empty extras otherwise.
            ViewModelProvider(owner.viewModelStore, viewModelFactory { initializer { SettingsViewModel(createSavedStateHandle()) } }, if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty).get(SettingsViewModel::class.java)
        }
    }
}
