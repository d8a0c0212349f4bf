/*
 * Robolectric start check: launches MainActivity with no permissions granted, prints the route and
 * texts of the first screen, and expects the permission screen.
 */
package com.candypot.sleepremote

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start job, and the README's start command: launches the app and prints what its first screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * This rule launches MainActivity before the test; nothing is granted, so the permission
     * checks stop the app on its first screen.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsFirstScreen() {
        // Two seconds let the splash settle on a route.
        rule.advanceSeconds(2)
        val texts = rule.screenTexts()
        println("First screen (${currentRoute()}):")
        texts.forEach { println("  $it") }
        assertEquals("PERMISSION_SCREEN", currentRoute())
        assertTrue(texts.contains(appContext.getString(R.string.permissions_title)))
    }
}
