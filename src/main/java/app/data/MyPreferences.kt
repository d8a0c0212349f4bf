package app.data

/**
 * Type of AppBase.preferences; nothing in the app sets it, so it stays null.
 */
class MyPreferences
