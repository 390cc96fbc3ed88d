/*
 * Robolectric tests of the open-with settings screen. They cover the YouVersion switch enabling
 * and disabling the link fields and rewriting the links, the version number driving the alias and
 * links with invalid input reverted after a snackbar, and the two popular-choice entries opening
 * their pickers. Each test opens the activity through open() and reaches preferences through its
 * fragment.
 */
package com.obvira.RandomVerse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OpenWithActivityTest {

    private OpenWithActivity activity;
    private OpenWithActivity.SettingsFragment fragment;

    private void open() {
        // Each call builds a fresh activity and replaces the fields, so preferences must be looked
        // up again after it.
        activity = Robolectric.buildActivity(OpenWithActivity.class).setup().get();
        fragment = (OpenWithActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /**
     * The caller picks T; a key whose preference has another type throws ClassCastException at the
     * assignment.
     */
    private <T extends Preference> T pref(String key) {
        return fragment.findPreference(key);
    }

    /** Sends a value the way EditTextPreference's dialog does. */
    private void enter(String key, String value) {
        EditTextPreference pref = pref(key);
        // The change listener may veto the value; only an accepted value is stored, just as when
        // the dialog is closed with OK.
        if (pref.callChangeListener(value)) {
            pref.setText(value);
        }
    }

    private void assertLinksFor(int version) {
        String base = "https://www.bible.com/bible/" + version + "/{BookNameShort}";
        assertEquals(base + ".1", this.<EditTextPreference>pref("book_link").getText());
        assertEquals(base + ".{ChapterNumber}", this.<EditTextPreference>pref("chapter_link").getText());
        assertEquals(base + ".{ChapterNumber}.{VerseNumber}", this.<EditTextPreference>pref("verse_link").getText());
    }

    private void assertLinksEnabled(boolean enabled) {
        // The "pop_apps_activity" entry is switched on and off together with the three link
        // fields.
        for (String key : new String[]{"book_link", "chapter_link", "verse_link", "pop_apps_activity"}) {
            assertEquals(key, enabled, pref(key).isEnabled());
        }
    }

    @Test
    public void youVersionSwitchTogglesAndRewritesLinks() {
        // The switch and the number are stored before the screen opens, so its first state
        // reflects them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("use_youversion", true).putString("version_number", "59").commit();
        open();
        assertLinksEnabled(false);

        SwitchPreferenceCompat useYouVersion = pref("use_youversion");
        // A listener that accepts, followed by setChecked, reproduces a user flipping the switch.
        assertTrue(useYouVersion.callChangeListener(false));
        useYouVersion.setChecked(false);
        assertLinksEnabled(true);
        // After the switch is turned off, the links still point at version 59, but they can now be
        // edited.
        assertLinksFor(59);

        // A custom book link typed while the switch is off is replaced when the switch goes back
        // on, as the next check shows.
        enter("book_link", "https://example.org/{BookNameFull}");
        assertTrue(useYouVersion.callChangeListener(true));
        assertLinksEnabled(false);
        assertLinksFor(59);
    }

    @Test
    public void versionNumberSetsAliasAndLinksAndRestoresAfterInvalid() {
        open();
        // "007" is read as the number 7, so the alias becomes "YouVersion 7" and the links use 7.
        enter("version_number", "007");
        assertEquals("YouVersion 7", this.<EditTextPreference>pref("settings_alias").getText());
        assertLinksFor(7);

        enter("version_number", "59");
        assertEquals("YouVersion 59", this.<EditTextPreference>pref("settings_alias").getText());
        assertLinksFor(59);

        // Zero, letters and 2000000001 are each rejected, and each time the value is restored to
        // the last valid one, 59.
        for (String invalid : new String[]{"0", "abc", "2000000001"}) {
            enter("version_number", invalid);
            // The snackbar is posted to the main looper and shows only after it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            TextView snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("Version number must be a valid number!", snackbarText.getText().toString());
            // The rejected text stays in the field while the snackbar is up.
            assertEquals(invalid, this.<EditTextPreference>pref("version_number").getText());

            // Five seconds later the field is back to 59, and the alias was never changed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("59", this.<EditTextPreference>pref("version_number").getText());
            assertEquals("YouVersion 59", this.<EditTextPreference>pref("settings_alias").getText());
        }
    }

    @Test
    public void popularRoutesStartTheirScreenAndFinishSettings() {
        String[] keys = {"pop_versions_activity", "pop_apps_activity"};
        Class<?>[] screens = {PopularYouVersionSelectionActivity.class, PopularAppsSelectionActivity.class};
        for (int i = 0; i < keys.length; i++) {
            // A fresh screen is opened for each route because the click finishes the previous one.
            open();
            pref(keys[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Opening a popular picker also finishes the settings screen.
            assertTrue(activity.isFinishing());
        }
    }
}
