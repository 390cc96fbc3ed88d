/*
 * A Robolectric test of the start screen. It checks that the version button shows the stored
 * label, and that each of the three buttons starts its own screen.
 */
package com.obvira.RandomVerse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsSavedLabelAndOpensEachScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the label is stored before the activity resumes and
        // reads it in place of the "KJV" default.
        prefs.edit().putString("version_button_label", "KJV \u279c NIV").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button versionButton = activity.findViewById(R.id.versionButton);
        assertEquals("KJV \u279c NIV", versionButton.getText().toString());

        int[] buttons = {R.id.versionButton, R.id.openWithButton, R.id.recentsButton};
        Class<?>[] screens = {VersionSelectionActivity.class, OpenWithActivity.class, RecentsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each click is matched only
            // against its own started screen.
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
