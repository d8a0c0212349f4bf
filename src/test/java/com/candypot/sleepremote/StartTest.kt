/*
 * Starts MainActivity in several setups and checks the work done at app start. A LegacyPrefsApp
 * run moves legacy SharedPreferences into the DataStore. A launch with permissions reaches the
 * main screen and starts ShakeService, while a failed Play services check shows a quitting dialog
 * instead of the routes. The release-note code is stored, and stored themes recolour the status
 * bar; storeTheme writes the DataStore, then reruns the same ConfigLoader.load that the migration
 * test calls for a second start.
 */
package com.candypot.sleepremote

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ActivityScenario
import app.ads.AppBase
import app.ads.ConfigLoader
import app.ads.lifecycleStateObserver
import app.settings.commonDataStore
import com.candypot.sleepremote.base.MainApp
import com.candypot.sleepremote.servicereceiver.ShakeService
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The package's default SharedPreferences file, opened with mode 0 (MODE_PRIVATE); its numbers are
 * partly strings that the migration must turn into the DataStore's int entries.
 */
private fun Context.legacyPrefs() = getSharedPreferences("${packageName}_preferences", 0)

/** The app as it starts on a device whose settings are still in the legacy file. */
class LegacyPrefsApp : MainApp() {
    override fun onCreate() {
        // commit writes synchronously and super.onCreate runs after it, so the app's start already
        // finds the legacy file filled.
        legacyPrefs().edit().putString("key_sleepTimerTime", "37").putBoolean("key_controllerMode", true)
            .putString("key_changeRingerMode", "2").putString("key_launchTimerTime", "22:15")
            .putInt("key_speechRate", 4).putBoolean("key_autoStartSleepTimer", true)
            .putBoolean("key_autoStartLaunchTimer", true).commit()
        super.onCreate()
    }
}

/** App start, opening the app, release-note version, themes. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = restartComposeDispatcher()

    @After
    fun tearDown() {
        // The result set by setResultForTest is global; resetting it to 0, the success code, keeps
        // one test's missing-services result out of the next.
        GoogleApiAvailabilityLight.getInstance().setResultForTest(0)
        clearStore()
    }

    private fun storeTheme(theme: String) = runBlocking {
        appContext.commonDataStore.edit { it[stringPreferencesKey("pref_theme")] = theme }
        ConfigLoader(AppBase.instance).load()
    }

    /**
     * onActivity runs its block before returning, so color holds the window's value when it is
     * read.
     */
    private fun statusBar(scenario: ActivityScenario<MainActivity>): Int {
        var color = 0
        scenario.onActivity { color = it.window.statusBarColor }
        return color
    }

    @Test
    @Config(application = LegacyPrefsApp::class)
    fun legacyPreferencesMigratedOnceThenLoaded() {
        // The start moved the legacy entries into the DataStore and dropped them.
        rule.waitUntil(5_000) { stored(intPreferencesKey("pref_sleepTimerTime")) == 37 && appContext.legacyPrefs().all.isEmpty() }
        // The next start's load reads them, with nothing left to migrate again over them.
        runBlocking { ConfigLoader(AppBase.instance).load() }
        // Types are converted on the way: "37" and "2" become the ints 37 and 2, the int 4 becomes
        // the float 4f, and the time string "22:15" is kept as is.
        val s = MainApp.instance.settings
        assertEquals(37, s.sleepTimerTime.value)
        // The autostart flags also switch the timers on at load: sleepTimerActive and
        // launchTimerActive are true with no switch clicked.
        assertTrue(s.controllerMode.value && s.sleepTimerActive.value)
        assertTrue(s.autoStartLaunchTimer.value && s.launchTimerActive.value)
        assertEquals(2, s.changeRingerMode.value)
        assertEquals("22:15", s.launchTimerTime.value)
        assertEquals(4f, s.speechRate.value)
    }

    @Test
    fun openAppHostsRoutesAndStartsCollectors() {
        grantPermissions()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(3)
        assertEquals("MAIN_SCREEN", currentRoute())
        // Shake is on by default: the shake collector started the service.
        val started = shadowOf(appContext as Application).nextStartedService
        assertEquals(ShakeService::class.java.name, started.component?.className)
        // The lifecycle observer's create block runs once the activity is created.
        var created = false
        // The observer gets a create block, four null arguments, the activity and the launched
        // coroutine's scope; waitForIdle then lets that coroutine run before created is read.
        scenario.onActivity { it.lifecycleScope.launch { lifecycleStateObserver({ created = true }, null, null, null, null, it, this) } }
        rule.waitForIdle()
        assertTrue(created)
    }

    @Test
    fun playServicesMissingShowsDialogThatQuits() {
        GoogleApiAvailabilityLight.getInstance().setResultForTest(1)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        assertTrue(rule.screenTexts().contains(appContext.getString(R.string.play_services_missing)))
        // A null route shows the dialog is up without any navigation route.
        assertNull(currentRoute())
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        rule.onNodeWithText(appContext.getString(android.R.string.ok)).performClick()
        // Clicking OK finishes the activity, which isFinishing reports at once.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun releaseNoteVersionSaved() {
        ActivityScenario.launch(MainActivity::class.java)
        // Read right after launch, with no clock advance, so the write must already be done by the
        // time launch returns.
        assertEquals(1, stored(intPreferencesKey("pref_releaseNoteVerCode")))
        assertEquals(1, MainApp.instance.settings.releaseNoteVerCode.value)
    }

    @Test
    fun storedLightAndBlackThemesApply() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        storeTheme("light")
        rule.advanceSeconds(1)
        assertEquals(appContext.getColor(R.color.primary), statusBar(scenario))
        storeTheme("black")
        rule.advanceSeconds(1)
        // 0xFF333333 is a Long literal in Kotlin; toInt keeps its 32 ARGB bits, so it matches the
        // Int from statusBarColor.
        assertEquals(0xFF333333.toInt(), statusBar(scenario))
    }
}
