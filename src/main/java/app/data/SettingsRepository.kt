package app.data

/**
 * Type of AppBase.settingsRepo; nothing in the app sets it.
 */
class SettingsRepository
