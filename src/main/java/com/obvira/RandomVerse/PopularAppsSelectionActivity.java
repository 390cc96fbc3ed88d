/*
 * Picker for the app that opens verses. An autocomplete field lists the BibleSources labels. Once
 * the field's text exactly equals a label, saveAndReturn stores that entry's link templates, rank
 * and alias in the default shared preferences and launches MainActivity. The hint shows the label
 * of the previously chosen app, found through the rank stored under open_with_app. Rank and label
 * lookups both return the same list index that saveAndReturn expects.
 */
package com.obvira.RandomVerse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.bible.BibleSources;

public class PopularAppsSelectionActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    private BibleSources appList = new BibleSources();
    private AppCompatAutoCompleteTextView textView;
    private SharedPreferences.Editor editor;
    /**
     * Rank read from open_with_app, default 1; used here only to choose the hint.
     */
    private int savedApp; //Remember last selected app

    private void saveAndReturn(int position) {
        // Callers pass only non-negative matches, so this check mainly rejects an index beyond the
        // last entry.
        if (position >= 0 && position <= appList.getCount() - 1) {
            // Name and version code joined by a space; the same text is stored as the alias and
            // shown in the toast.
            String alias = appList.getName(position) + " " + appList.getVersionCode(position);

            editor = prefs.edit();
            editor.putString("book_link", appList.getBookUrl(position));
            editor.putString("chapter_link", appList.getChapterUrl(position));
            editor.putString("verse_link", appList.getVerseUrl(position));
            editor.putInt("open_with_app", appList.getRank(position));
            editor.putString("settings_alias", alias);

            //Choosing app 1 also resets the version and turns on use_youversion
            if (appList.getRank(position) == 1) {

                // In this branch the MainActivity launch also carries NO_HISTORY, while the other
                // branch only clears the top.
                editor.putString("version_number", "1");
                editor.putBoolean("use_youversion", true);
                editor.apply();

                Toast.makeText(getApplicationContext(), alias, Toast.LENGTH_LONG).show();
                Intent bible = new Intent(textView.getContext(), MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity in the task to the front and removes
                // the activities above it, including this picker.
                bible.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bible.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                textView.getContext().startActivity(bible);
            } else {
                editor.apply();
                Toast.makeText(getApplicationContext(), alias, Toast.LENGTH_LONG).show();
                Intent bible = new Intent(textView.getContext(), MainActivity.class);
                bible.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                textView.getContext().startActivity(bible);
            }

        }
    }

    private int findIndexById(int id) {
        // Gives -1 when no entry has the given rank, which the hint code checks before indexing
        // the labels.
        return appList.getRanks().indexOf(id);
    }

    private int findIndexByName(String name) {
        // The match is exact and case-sensitive, so partial typing never selects an entry.
        return appList.getLabels().indexOf(name);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Apply "Light" theme
        setTheme(R.style.LightTheme);
        setContentView(R.layout.activity_popular_apps_selection);

        setTitle(getText(R.string.popular_apps_titlebar));

        savedApp = prefs.getInt("open_with_app", 1);

        textView = findViewById(R.id.autoTextView);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.select_dialog_item, appList.getLabels());

        textView.setThreshold(1);          // Start filtering after one character
        textView.setAdapter(adapter);

        textView.setOnFocusChangeListener(                  // Show dropdown when focused
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) textView.showDropDown();
                    }
                });

        textView.setOnTouchListener(                        // Show dropdown when touched
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        textView.showDropDown();
                        // Returning false lets the touch continue to the view's own handling, so
                        // focus and cursor placement still work.
                        return false;
                    }
                });


        if (findIndexById(savedApp) != -1)
                textView.setHint(appList.getLabels().get(findIndexById(savedApp)));

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, and choosing a dropdown item fills in the full label, so
                // picking an item triggers saving, as does typing a label out in full.
                int selectedApp = findIndexByName(textView.getText().toString());
                if (selectedApp >= 0)
                    saveAndReturn(selectedApp);

                }
        });
    }
}
