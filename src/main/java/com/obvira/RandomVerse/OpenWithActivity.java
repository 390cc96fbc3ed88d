/*
 * Settings screen for how verses are opened: the activity hosts a preference fragment built from
 * root_preferences, and the fragment wires up the YouVersion switch, the version number field and
 * two buttons that open picker activities. The switch enables or disables the three link fields
 * and the popular-apps button. On each toggle it also rewrites the links to bible.com using the
 * fragment's versionNumber. That number is read from the stored version_number text at creation
 * and kept current by VersionChangeListener. Each picker button starts its activity without
 * history, then finishes the activity held in the static instance field.
 */
package com.obvira.RandomVerse;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

public class OpenWithActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    /**
     * Set to the most recently created OpenWithActivity in onCreate; the fragment's button
     * handlers finish it through this field after starting a picker.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Apply "Light" theme
        setTheme(R.style.LightTheme);
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        super.onCreate(savedInstanceState);


        setContentView(R.layout.open_with_activity);
        setTitle(getText(R.string.open_with_titlebar));

        // On recreation the fragment manager restores the existing fragment, so a new one is only
        // added on first creation; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        instance = this;
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * Version used in generated YouVersion links; stays 1 unless the stored text parses, and
         * VersionChangeListener overwrites it with each accepted entry.
         */
        int versionNumber = 1;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            //Version number must be type int
            ((EditTextPreference) getPreferenceManager().findPreference("version_number")).setOnBindEditTextListener(new EditTextPreference.OnBindEditTextListener() {
                @Override
                public void onBindEditText(@NonNull EditText editText) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            });

            final SwitchPreferenceCompat useYouVersionSwitch = findPreference("use_youversion");
            final EditTextPreference aliasPref = findPreference("settings_alias");
            final EditTextPreference bookLinkPref = findPreference("book_link");
            final EditTextPreference chapterLinkPref = findPreference("chapter_link");
            final EditTextPreference verseLinkPref = findPreference("verse_link");
            final Preference popAppsPref = findPreference("pop_apps_activity");

            // Initial state mirrors the stored switch value: with YouVersion on, the links are
            // generated, so the link fields and the app picker are locked.
            bookLinkPref.setEnabled(!useYouVersionSwitch.isChecked());
            chapterLinkPref.setEnabled(!useYouVersionSwitch.isChecked());
            verseLinkPref.setEnabled(!useYouVersionSwitch.isChecked());
            popAppsPref.setEnabled(!useYouVersionSwitch.isChecked());

            useYouVersionSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
                    // newValue is the switch's new state, which is not stored yet when this runs.
                    boolean useYouVersion = (boolean) newValue;

                    bookLinkPref.setEnabled(!useYouVersion);
                    chapterLinkPref.setEnabled(!useYouVersion);
                    verseLinkPref.setEnabled(!useYouVersion);
                    popAppsPref.setEnabled(!useYouVersion);

                    bookLinkPref.setText("https://www.bible.com/bible/" + versionNumber + "/{BookNameShort}.1");
                    chapterLinkPref.setText("https://www.bible.com/bible/" + versionNumber + "/{BookNameShort}.{ChapterNumber}");
                    verseLinkPref.setText("https://www.bible.com/bible/" + versionNumber + "/{BookNameShort}.{ChapterNumber}.{VerseNumber}");

                    return true;
                }
            });

            findPreference("pop_versions_activity").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Intent popular_versions = new Intent(requireActivity(), PopularYouVersionSelectionActivity.class);
                    // NO_HISTORY keeps the picker off the back stack once the user leaves it.
                    popular_versions.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(popular_versions);
                    instance.finish();
                    return true;
                }
            });

            findPreference("pop_apps_activity").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(@NonNull Preference preference) {
                    Intent popular_apps = new Intent(requireActivity(), PopularAppsSelectionActivity.class);
                    popular_apps.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(popular_apps);
                    instance.finish();
                    return true;
                }
            });

            final EditTextPreference versionPref = findPreference("version_number");

            // Integer.parseInt throws on null or non-numeric text, e.g. an unset preference, and
            // the catch then leaves versionNumber at 1.
            try { versionNumber = Integer.parseInt(versionPref.getText()); }
            catch (Exception ignored){}

            // The listener receives this fragment so it can update versionNumber, which the switch
            // handler reads at toggle time.
            versionPref.setOnPreferenceChangeListener(new VersionChangeListener(this, aliasPref, bookLinkPref, chapterLinkPref, verseLinkPref, versionPref));
        }

    }
}
