package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore2.UiSupport
import app.state.SaveState

class SettingsViewModel(saveState: SaveState) : ViewModel() {

    /**
     * Coroutines launched here are cancelled when the ViewModel is cleared.
     */
    val scope = viewModelScope

    val settings: SettingsState = UiSupport.instance().settings2
    val repository = UiSupport.instance().prefs
}
