/*
 * An end-to-end Robolectric test of recent choices. Two sites are picked through the site picker,
 * and after each pick the start screen is opened so that it records the current alias and links as
 * the newest recent entry. The recents picker then lists those entries newest first. Choosing one
 * restores its links and alias and opens the settings screen.
 */
package com.obvira.RandomVerse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentsActivityTest {

    private static AutoCompleteTextView field(Activity activity) {
        return activity.findViewById(R.id.autoTextView);
    }

    @Test
    public void pickedSitesBecomeRecentsAndChoosingOneRestoresIt() {
        for (String site : new String[]{"Bible Hub KJV \u2014 biblehub.com \u2014 biblehub.com", "Bible Gateway \u2014 biblegateway.com"}) {
            // Setting the text picks the site and stores its links and alias.
            field(Robolectric.buildActivity(PopularAppsSelectionActivity.class).setup().get()).setText(site);
            // Each start screen runs onResume, which pushes the just-picked alias into recent slot
            // 1 and moves older entries down one slot.
            Robolectric.buildActivity(MainActivity.class).setup();
        }

        Activity recents = Robolectric.buildActivity(RecentsActivity.class).setup().get();
        AutoCompleteTextView field = field(recents);
        // Only the two filled slots are listed; the empty slots 3 to 10 add no items.
        assertEquals(2, field.getAdapter().getCount());
        // Bible Gateway was picked last, so it is the newest entry and comes first.
        assertEquals("Bible Gateway KJV", field.getAdapter().getItem(0));
        assertEquals("Bible Hub KJV \u2014 biblehub.com KJV", field.getAdapter().getItem(1));

        // Choosing the older entry puts its stored book, chapter and verse links back into the
        // current settings.
        field.setText("Bible Hub KJV \u2014 biblehub.com KJV");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("https://biblehub.com/kjv/{BookNameFullUnderscoreLowercase}/1.htm", prefs.getString("book_link", ""));
        assertEquals("https://biblehub.com/kjv/{BookNameFullUnderscoreLowercase}/{ChapterNumber}.htm", prefs.getString("chapter_link", ""));
        assertEquals("https://biblehub.com/kjv/{BookNameFullUnderscoreLowercase}/{ChapterNumber}-{VerseNumber}.htm", prefs.getString("verse_link", ""));
        // The restored alias is expected to be "Bible Hub KJV ", with a trailing space.
        assertEquals("Bible Hub KJV ", prefs.getString("settings_alias", ""));
        // After restoring the entry, the recents picker opens the settings screen.
        assertEquals(OpenWithActivity.class.getName(), shadowOf(recents).getNextStartedActivity().getComponent().getClassName());
    }
}
