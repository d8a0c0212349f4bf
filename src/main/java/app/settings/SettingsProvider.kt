package app.settings

/**
 * What AppBase asks the application for; MainApp is its own provider.
 */
interface SettingsProvider
