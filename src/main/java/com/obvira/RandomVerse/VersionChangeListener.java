/*
 * Validates text entered for version_number. A whole number from 1 to 2000000000 becomes the
 * fragment's versionNumber and is written into the alias and the three bible.com links. Anything
 * else lands in the catch block, which either shows a snackbar whose dismissal restores the last
 * accepted number, or re-applies the links of the current number. The change is always accepted,
 * so in the snackbar case the field holds the rejected text until dismissal restores it.
 */
package com.obvira.RandomVerse;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.material.snackbar.Snackbar;

class VersionChangeListener implements Preference.OnPreferenceChangeListener {
    final OpenWithActivity.SettingsFragment settingsFragment;

    final EditTextPreference aliasPref;
    final EditTextPreference bookLinkPref;
    final EditTextPreference chapterLinkPref;
    final EditTextPreference verseLinkPref;
    final EditTextPreference versionPref;

    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
        // An array so SnackbarDismissCallback can share and overwrite the value; it stays 0 when
        // parsing fails.
        int[] version_num = {0};
        try {
            version_num[0] = Integer.parseInt((String) newValue);


            // Values such as 0 or -5 parse but are rejected here, leaving the parsed value in
            // version_num[0] for the check in the catch block.
            if (version_num[0] < 1 || version_num[0] > 2000000000)
                throw new RuntimeException("invalid version number provided");

            settingsFragment.versionNumber = version_num[0];

            // Normalizes the text, e.g. "059" becomes "59" in the alias and links.
            newValue = String.valueOf(version_num[0]);
            aliasPref.setText("YouVersion " + newValue);
            bookLinkPref.setText("https://www.bible.com/bible/" + newValue + "/{BookNameShort}.1");
            chapterLinkPref.setText("https://www.bible.com/bible/" + newValue + "/{BookNameShort}.{ChapterNumber}");
            verseLinkPref.setText("https://www.bible.com/bible/" + newValue + "/{BookNameShort}.{ChapterNumber}.{VerseNumber}");
        } catch (Exception e) {
            // Invalid input: warn and restore on dismissal, or re-apply the links of the current version
            if (version_num[0] != settingsFragment.versionNumber) {
                Snackbar snackbar = Snackbar.make(
                settingsFragment.requireActivity().findViewById(android.R.id.content),
                "Version number must be a valid number!",
                Snackbar.LENGTH_LONG
                );
                snackbar.show();
                snackbar.addCallback(new SnackbarDismissCallback(this, version_num));
            } else {
                bookLinkPref.setText("https://www.bible.com/bible/" + settingsFragment.versionNumber + "/{BookNameShort}.1");
                chapterLinkPref.setText("https://www.bible.com/bible/" + settingsFragment.versionNumber + "/{BookNameShort}.{ChapterNumber}");
                verseLinkPref.setText("https://www.bible.com/bible/" + settingsFragment.versionNumber + "/{BookNameShort}.{ChapterNumber}.{VerseNumber}");
            }
        }
        return true;
    }

    VersionChangeListener(OpenWithActivity.SettingsFragment settingsFragment, EditTextPreference aliasPref, EditTextPreference bookLinkPref, EditTextPreference chapterLinkPref, EditTextPreference verseLinkPref, EditTextPreference versionPref) {
        this.settingsFragment = settingsFragment;
        this.aliasPref = aliasPref;
        this.bookLinkPref = bookLinkPref;
        this.chapterLinkPref = chapterLinkPref;
        this.verseLinkPref = verseLinkPref;
        this.versionPref = versionPref;
    }
}
