/*
 * Application class that keeps the single SettingsState and builds the sleep timer and theme
 * colours only when first asked for. It acts as its own SettingsProvider and reaches itself
 * through instance.
 */
package com.candypot.sleepremote.base

import app.ads.AppBase
import app.settings.SettingsProvider
import app.settings2.SettingsState
import timer.ComponentFactory
import timer.SleepTimer
import timer.ThemeColors

open class MainApp : AppBase(), SettingsProvider {
    /**
     * The one settings holder. AppBase.onCreate fills it from the DataStore in the background.
     */
    val settings = SettingsState()

    /**
     * The default lazy mode is synchronized, so each factory runs at most once per process, on the
     * first sleepTimer() or theme() call.
     */
    private val sleepTimerLazy = lazy(ComponentFactory(this, 0))
    private val themeColorsLazy = lazy(ComponentFactory(this, 1))

    fun sleepTimer(): SleepTimer = sleepTimerLazy.value as SleepTimer

    fun theme(): ThemeColors = themeColorsLazy.value as ThemeColors

    override fun getSettingsProvider(): SettingsProvider = this

    companion object {
        /**
         * The cast throws if AppBase.instance holds no MainApp.
         */
        val instance: MainApp
            get() = AppBase.instance as MainApp
    }
}
