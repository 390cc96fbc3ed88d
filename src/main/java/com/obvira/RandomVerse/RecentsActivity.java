/*
 * Lists up to ten saved recent link sets in an autocomplete field. When the field's text exactly
 * equals one of their aliases, it copies that entry's book, chapter and verse links and a
 * shortened alias into the current settings, then opens OpenWithActivity. Entries come from
 * numbered preference keys recent_alias_N and recent_*_link_N, for N from 1 to 10. Because the
 * lists are index-aligned, the position matched by alias picks the links at that same position.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

public class RecentsActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    /**
     * Filled together in onCreate, so the same index refers to the same recent entry
     * in each.
     */
    private ArrayList<String> aliases = new ArrayList<>();
    private ArrayList<String> bookLinks = new ArrayList<>();
    private ArrayList<String> chapterLinks = new ArrayList<>();
    private ArrayList<String> verseLinks = new ArrayList<>();
    private AppCompatAutoCompleteTextView textView;
    private SharedPreferences.Editor editor;

    /**
     * Writes the links at position and the alias text before any em dash as the alias, then
     * opens the settings screen.
     */
    private void selectRecent(int position) {
        if (position >= 0 && position <= aliases.size() - 1) {
            // Appending a dash guarantees indexOf finds one, so the alias is cut at its first em
            // dash or kept whole: "KJV—King James" gives "KJV", and "Notes" gives "Notes".
            String aliasWithDash = aliases.get(position) + "—";
            String alias = aliasWithDash.substring(0, aliasWithDash.indexOf('—'));
            editor = prefs.edit();
            editor.putString("book_link", bookLinks.get(position));
            editor.putString("chapter_link", chapterLinks.get(position));
            editor.putString("verse_link", verseLinks.get(position));
            editor.putString("settings_alias", alias);

            editor.apply();

            Intent settings = new Intent(textView.getContext(), OpenWithActivity.class);
            // NO_HISTORY keeps the settings screen off the back stack after the user leaves it.
            settings.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            textView.getContext().startActivity(settings);
        }
    }

    private int findIndexByAlias(String nickname) {
        // The first match wins, so with duplicate aliases the earliest slot's links are used.
        return aliases.indexOf(nickname);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Apply "Light" theme
        setTheme(R.style.LightTheme);
        setContentView(R.layout.activity_recents_selection);

        setTitle(getText(R.string.recents_titlebar));

        // i is incremented inside the key expression, so slots 1 through 10 are read: i of 0 reads
        // slot 1, and i of 9 reads slot 10 and leaves i at 10, ending the loop.
        for (int i = 0; i < 10;) {
            String recentAlias = this.prefs.getString("recent_alias_" + String.valueOf(++i), "");
            // Slots with an empty or missing alias are skipped, so gaps in the numbering leave no
            // holes in the lists; a missing link key yields an empty string.
            if(!recentAlias.isEmpty()) {
                aliases.add(recentAlias);
                bookLinks.add(this.prefs.getString("recent_book_link_" + i, ""));
                chapterLinks.add(this.prefs.getString("recent_chapter_link_" + i, ""));
                verseLinks.add(this.prefs.getString("recent_verse_link_" + i, ""));
            }
        }

        textView = findViewById(R.id.autoTextView);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.select_dialog_item, aliases);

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
                        return false;
                    }
                });

        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Choosing a dropdown item fills in the full alias, which is what makes this exact
                // match succeed.
                int selectedRecent = findIndexByAlias(textView.getText().toString());
                if (selectedRecent >= 0)
                    selectRecent(selectedRecent);

            }
        });
    }
}
