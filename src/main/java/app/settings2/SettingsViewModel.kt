/*
 * Gives screens and collectors one view model exposing the shared SettingsState from
 * UiSupport.app(), its preferences repository, ad state and viewModelScope.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore2.UiSupport
import androidx.lifecycle.SavedStateHandle

class SettingsViewModel(saveState: SavedStateHandle) : ViewModel() {

    val scope = viewModelScope

    val settings: SettingsState = UiSupport.app().settings
    val repository = UiSupport.app().preferences

    val adStates = AdStates()
}
