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

import app.bible.TranslationCatalog;

public class PopularYouVersionSelectionActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    private TranslationCatalog versionList = new TranslationCatalog();
    private AppCompatAutoCompleteTextView textView;
    private SharedPreferences.Editor editor;
    private int savedVersion;

    /**
     * Stores YouVersion links built from the entry's version number, and that number as
     * version_number, then returns to MainActivity.
     */
    private void saveAndReturn(int position) {
        if (position >= 0 && position <= versionList.getSummaries().size() - 1) {
            // The code is the summary up to its first space: "KJV — King James Version — English"
            // gives "KJV". A summary without a space makes indexOf return -1 and substring throw.
            String code = versionList.getSummaries().get(position).substring(0, versionList.getSummaries().get(position).indexOf(' '));
            editor = prefs.edit();
            // The version number is placed in the URL path, e.g. 59 gives
            // ".../bible/59/{BookNameShort}.1".
            editor.putString("book_link", "https://www.bible.com/bible/" + versionList.getVersionNumbers().get(position) + "/{BookNameShort}.1");
            editor.putString("chapter_link", "https://www.bible.com/bible/" + versionList.getVersionNumbers().get(position) + "/{BookNameShort}.{ChapterNumber}");
            editor.putString("verse_link", "https://www.bible.com/bible/" + versionList.getVersionNumbers().get(position) + "/{BookNameShort}.{ChapterNumber}.{VerseNumber}");
            String alias = "YouVersion " + code;
            editor.putString("version_number", String.valueOf(versionList.getVersionNumbers().get(position)));
            editor.putString("settings_alias", alias);

            editor.apply();

            Toast.makeText(getApplicationContext(), alias, Toast.LENGTH_LONG).show();
            Intent bible = new Intent(textView.getContext(), MainActivity.class);
            bible.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            bible.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            textView.getContext().startActivity(bible);

        }
    }

    private int findIndexById(int id) {
        return versionList.getVersionNumbers().indexOf(id);
    }

    private int findIndexByName(String name) {
        return versionList.getSummaries().indexOf(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Apply "Light" theme
        setTheme(R.style.LightTheme);
        setContentView(R.layout.activity_popular_youversion_selection);

        setTitle(getText(R.string.popular_versions_titlebar));
        // This key is only read here, so the hint falls back to version 1 unless something else
        // stores it.
        savedVersion = prefs.getInt("open_with_version", 1);

        textView = findViewById(R.id.autoTextView);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.select_dialog_item, versionList.getSummaries());

        textView.setThreshold(1);          // Start filtering after one character
        textView.setAdapter(adapter);

        if (findIndexById(savedVersion) != -1)
            textView.setHint(versionList.getSummaries().get(findIndexById(savedVersion)));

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
                // Only an exact match with a full summary triggers saving.
                int selectedVersion = findIndexByName(textView.getText().toString());
                if (selectedVersion >= 0)
                    saveAndReturn(selectedVersion);

            }
        });
    }
}
