/*
 * Robolectric tests for the settings list on the main route. They use a 4000dp-tall screen so
 * every row of the lazy list is composed. Tests seed the DataStore or platform shadows, click rows
 * by their title, and then check stored preferences, MainApp.settings, started intents or toast
 * text. Writes are awaited by polling, because the savers' DataStore edits need the main looper to
 * run. After each test the consent state and all preferences are reset.
 */
package com.candypot.sleepremote

import org.junit.Before
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.widget.TextView
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import app.ads.AppBase
import app.ads.ConfigLoader
import app.settings.clearPreferences
import app.settings.commonDataStore
import com.candypot.sleepremote.base.MainApp
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess

/** The settings list on the main route. A tall screen keeps every row of the lazy list composed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class SettingsTest {
    /**
     * The empty rule owns no activity; openMain launches it.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** The DataStore instance outlives the test (a process-wide delegate): leave nothing stored for the next. */
    @Before
    fun setUp() = restartComposeDispatcher()

    /**
     * Resets the consent info and clears every preference, because both outlive the test.
     */
    @After
    fun clearStore() = runBlocking {
        UserMessagingPlatform.getConsentInformation(appContext).setForTest(true, PrivacyOptionsRequirementStatus.NOT_REQUIRED)
        clearPreferences()
    }

    private fun openMain() {
        // Grants come first so launch reaches the main route instead of the permission screen.
        grantPermissions()
        ActivityScenario.launch(MainActivity::class.java)
        rule.advanceSeconds(3)
        assertEquals("MAIN_SCREEN", currentRoute())
    }

    private fun s(id: Int) = appContext.getString(id)

    /**
     * onNodeWithText fails if no node or more than one node has the text.
     */
    private fun click(id: Int) = rule.onNodeWithText(s(id)).performClick()

    /**
     * This reads the store without waiting for writes under way, so callers that need a new value
     * poll through awaitStored.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { appContext.commonDataStore.data.first()[key] }

    /** Waits for [value] under [key], running the main looper's tasks (the savers' DataStore edits need it). */
    private fun <T> awaitStored(key: Preferences.Key<T>, value: T?) =
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); stored(key) == value }

    /**
     * Reads and removes the oldest intent the application started.
     */
    private fun nextStarted(): Intent = shadowOf(AppBase.instance).nextStartedActivity

    /**
     * Returns null when no toast dialog exists or it has no text view.
     */
    private fun toastText() = AppBase.instance.toastDialog?.findViewById<TextView>(R.id.txtDes)?.text?.toString()

    @Test
    fun listShowsGroupsAndStoredValues() {
        runBlocking {
            // Values are written and ConfigLoader.load is awaited before launch, so the first draw
            // shows them.
            appContext.commonDataStore.edit {
                it[intPreferencesKey("pref_sleepTimerTime")] = 45
                it[booleanPreferencesKey("pref_controllerMode")] = true
            }
            ConfigLoader(AppBase.instance).load()
        }
        openMain()
        val texts = rule.screenTexts()
        listOf(R.string.group_shake, R.string.group_sleepTimer, R.string.group_launchTimer, R.string.group_other,
            R.string.group_about, R.string.title_changeRingerMode, R.string.title_version)
            .forEach { assertTrue(s(it), texts.contains(s(it))) }
        // The stored 45 appears as "45 minutes".
        assertTrue(texts.contains("45 minutes") && texts.contains("1.0"))
        // The stored controllerMode true shows as a switched-on toggle.
        rule.onNode(isToggleable() and hasAnyAncestor(hasText(s(R.string.title_controllerMode)))).assertIsOn()
        // The list sits between the permission sections and the docked Sleep sheet.
        fun bounds(id: Int) = rule.onNodeWithText(s(id)).fetchSemanticsNode().boundsInRoot
        // The first scrollable node is the settings list.
        val list = rule.onAllNodes(hasScrollToNodeAction())[0].fetchSemanticsNode().boundsInRoot
        assertTrue(list.top >= bounds(R.string.battery_info).bottom && list.bottom <= bounds(R.string.action_sleep).top)
    }

    /** On a phone-sized screen the sleep-timer group is drawn only when scrolled to, here after the access is gone. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun ringerModeAsksForDndAccessFirst() {
        openMain()
        val nm = shadowOf(appContext.getSystemService(NotificationManager::class.java))
        // Access is revoked after launch, so the row must ask for it when clicked.
        nm.setNotificationPolicyAccessGranted(false)
        rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(s(R.string.title_changeRingerMode)))
        // The sleep-timer switch enables the ringer-mode row.
        rule.onAllNodesWithText(s(R.string.title_enableSleepTimer))[1].performClick()
        click(R.string.title_changeRingerMode)
        // Without access the click brings the do-not-disturb sheet instead of storing a mode.
        assertTrue(rule.screenTexts().contains(s(R.string.dnd_access_message)))

        // The list opens along with the sheet; with access the mode picked is stored.
        nm.setNotificationPolicyAccessGranted(true)
        rule.onNodeWithText("Vibrate").performClick()
        // Vibrate is stored as 1, AudioManager.RINGER_MODE_VIBRATE.
        awaitStored(intPreferencesKey("pref_changeRingerMode"), 1)
        // The in-memory setting follows the store.
        assertEquals(1, MainApp.instance.settings.changeRingerMode.value)
    }

    @Test
    fun musicAndYoutubeRowsStartAppOrShowToast() {
        openMain()
        // With checkActivities on, starting an intent nobody resolves throws, which makes the row
        // show its not-found toast.
        shadowOf(AppBase.instance).checkActivities(true)
        click(R.string.title_launchMusic)
        assertEquals(s(R.string.app_not_found), toastText())

        val music = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC)
        // Registering a resolver for the music category lets the next click start it.
        shadowOf(appContext.packageManager).addResolveInfoForIntent(music,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "music"; name = "music.Main" } })
        click(R.string.title_launchMusic)
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_APP_MUSIC))

        // Clearing the old dialog makes sure the next toast text read is the new one.
        AppBase.instance.toastDialog = null
        click(R.string.title_launchYoutube)
        assertEquals(s(R.string.app_not_found), toastText())
    }

    @Test
    fun otherEntriesStartTheirPagesAndThemeAndResetWork() {
        openMain()
        click(R.string.title_language)
        assertEquals("android.settings.APP_LOCALE_SETTINGS", nextStarted().action)
        click(R.string.title_developer)
        // The developer row opens a store page whose data holds that path.
        assertTrue(nextStarted().dataString!!.contains("store/apps/developer"))
        click(R.string.title_privacyPolicy)
        assertEquals("https://example.com/privacy", nextStarted().dataString)
        click(R.string.title_share)
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(appContext.packageName))

        // Theme: the box shows the black theme; a click stores and applies the other one.
        val settings = MainApp.instance.settings
        // Whichever theme is active, the click should switch to the other one.
        val other = if (settings.theme.value == "black") "light" else "black"
        rule.onNode(isToggleable() and hasAnyAncestor(hasText(s(R.string.title_theme)))).performClick()
        awaitStored(stringPreferencesKey("pref_theme"), other)
        assertEquals(other, settings.theme.value)
        rule.onNode(isToggleable() and hasAnyAncestor(hasText(s(R.string.title_theme))))
            .apply { if (other == "black") assertIsOn() else assertIsOff() }

        // Reset: asks, clears every stored setting, then starts the app afresh.
        click(R.string.title_resetSettings)
        // OK confirms the reset dialog.
        rule.onNodeWithText(s(android.R.string.ok)).performClick()
        rule.waitUntil(5_000) {
            // Runs looper tasks 100 ms at a time until the restart intent is queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(AppBase.instance).peekNextStartedActivity() != null
        }
        // The reset removed the stored theme.
        assertEquals(null, stored(stringPreferencesKey("pref_theme")))
        // CLEAR_TASK starts the app in a fresh task.
        assertTrue(nextStarted().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /** While consent allows no ads, the list holds only the consent entry, the reward offer and the links. */
    @Test
    fun consentWallShowsOnlyConsentEntries() {
        // Consent is set and cached ads dropped before launch, so the first list already reflects
        // the blocked state.
        UserMessagingPlatform.getConsentInformation(appContext).setForTest(false, PrivacyOptionsRequirementStatus.REQUIRED)
        resetAds()
        openMain()
        val texts = rule.screenTexts()
        listOf(R.string.privacy_options, R.string.title_moreApps, R.string.title_privacyPolicy)
            .forEach { assertTrue(s(it), texts.contains(s(it))) }
        // The shake group is absent while consent blocks ads.
        assertFalse(texts.contains(s(R.string.group_shake)))
    }
}
