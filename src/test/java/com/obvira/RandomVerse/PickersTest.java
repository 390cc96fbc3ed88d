/*
 * Robolectric tests of the three pickers. The version picker, the site picker and the YouVersion
 * translation picker each react only to text that equals a full entry. On a match they write their
 * settings into the default preferences and start the start screen; partial text stores and starts
 * nothing. The site and YouVersion pickers also show the chosen alias in a toast.
 */
package com.obvira.RandomVerse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * The default SharedPreferences are the same store that the pickers and the start screen read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Sets the picker's text as a picked suggestion does and returns the activity it started, or null. */
    private static Intent pick(Activity activity, String text) {
        ((AutoCompleteTextView) activity.findViewById(R.id.autoTextView)).setText(text);
        // Returns null when the text started nothing; reading the intent also removes it, so a
        // later call sees only newer starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStartsMain(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    private void assertLinks(String book, String chapter, String verse) {
        assertEquals(book, prefs.getString("book_link", ""));
        assertEquals(chapter, prefs.getString("chapter_link", ""));
        assertEquals(verse, prefs.getString("verse_link", ""));
    }

    @Test
    public void versionPickerStoresIdAndLabel() {
        Activity activity = Robolectric.buildActivity(VersionSelectionActivity.class).setup().get();
        // The hint shows the default version entry before anything has been picked.
        assertEquals("KJV \u2014 King James Version", ((AutoCompleteTextView) activity.findViewById(R.id.autoTextView)).getHint().toString());

        // "NIV" alone equals no entry, so nothing is started and nothing is stored.
        assertNull(pick(activity, "NIV"));
        assertFalse(prefs.contains("open_with_version"));

        assertStartsMain(pick(activity, "NIV \u2014 New International Version"));
        assertEquals(111, prefs.getInt("open_with_version", 0));
        // A version other than KJV gives the label "KJV ➜ NIV"; picking KJV itself, below, gives
        // the plain label "KJV" and id 1.
        assertEquals("KJV \u279c NIV", prefs.getString("version_button_label", ""));

        assertStartsMain(pick(activity, "KJV \u2014 King James Version"));
        assertEquals(1, prefs.getInt("open_with_version", 0));
        assertEquals("KJV", prefs.getString("version_button_label", ""));
    }

    @Test
    public void appPickerStoresSiteLinksAndAlias() {
        // open_with_app is set to 7 beforehand; the hint shows the Bible Gateway entry, and the
        // value is still 7 after the pick.
        prefs.edit().putInt("open_with_app", 7).commit();
        Activity activity = Robolectric.buildActivity(PopularAppsSelectionActivity.class).setup().get();
        assertEquals("Bible Gateway \u2014 biblegateway.com", ((AutoCompleteTextView) activity.findViewById(R.id.autoTextView)).getHint().toString());

        assertNull(pick(activity, "Bible Gateway"));
        assertFalse(prefs.contains("book_link"));

        assertStartsMain(pick(activity, "Bible Gateway \u2014 biblegateway.com"));
        // All three links carry KJV in their version slot, and the alias is the site name plus "
        // KJV".
        assertLinks("https://www.biblegateway.com/passage/?search={BookNameFull}&version=KJV",
                "https://www.biblegateway.com/passage/?search={BookNameFull}%20{ChapterNumber}&version=KJV",
                "https://www.biblegateway.com/passage/?search={BookNameFull}%20{ChapterNumber}:{VerseNumber}&version=KJV");
        assertEquals(7, prefs.getInt("open_with_app", 0));
        assertEquals("Bible Gateway KJV", prefs.getString("settings_alias", ""));
        assertEquals("Bible Gateway KJV", ShadowToast.getTextOfLatestToast());

        // The long entry must match in full, including both domain parts. It rewrites the chapter
        // link but does not write use_youversion.
        assertStartsMain(pick(activity, "Life Bible (was Tecarta Bible) KJV \u2014 lifebible.com \u2014 (was tecartabible.com) \u2014 lifebible.com"));
        assertEquals("https://lifebible.com/bible/{BookNameFull}%20{ChapterNumber}%20KJV?skip=1", prefs.getString("chapter_link", ""));
        assertFalse(prefs.contains("use_youversion"));

        // The YouVersion site entry writes bible.com links using the code KJV, stores version
        // number "1" and turns use_youversion on.
        assertStartsMain(pick(activity, "YouVersion \u2014 bible.com"));
        assertEquals("https://www.bible.com/bible/KJV/{BookNameShort}.1", prefs.getString("book_link", ""));
        assertEquals("1", prefs.getString("version_number", ""));
        assertTrue(prefs.getBoolean("use_youversion", false));
    }

    @Test
    public void youVersionPickerStoresTranslationLinks() {
        Activity activity = Robolectric.buildActivity(PopularYouVersionSelectionActivity.class).setup().get();

        // The summary without its language part does not match, so no links are written.
        assertNull(pick(activity, "NIV \u2014 New International Version"));
        assertFalse(prefs.contains("book_link"));

        assertStartsMain(pick(activity, "NIV \u2014 New International Version \u2014 English"));
        assertLinks("https://www.bible.com/bible/111/{BookNameShort}.1",
                "https://www.bible.com/bible/111/{BookNameShort}.{ChapterNumber}",
                "https://www.bible.com/bible/111/{BookNameShort}.{ChapterNumber}.{VerseNumber}");
        // The YouVersion picker stores the number as the string "111", which matches catalog
        // number 111 for NIV.
        assertEquals("111", prefs.getString("version_number", ""));
        assertEquals("YouVersion NIV", prefs.getString("settings_alias", ""));
        assertEquals("YouVersion NIV", ShadowToast.getTextOfLatestToast());
    }
}
