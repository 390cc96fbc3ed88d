package com.obvira.RandomVerse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: a button showing the chosen version that opens the version picker, one that
 * opens the settings screen and one that opens the recent choices.
 */
public class MainActivity extends AppCompatActivity {

    private SharedPreferences prefs;
    private Button versionButton;

    /**
     * The settings keys recorded for a recent choice, and the key prefixes their copies are
     * stored under (recent_alias_1 ... recent_alias_10, and so on).
     */
    private static final String[] currentKeys = {"settings_alias", "book_link", "chapter_link", "verse_link"};
    /**
     * Index k here pairs with index k in currentKeys, so both arrays must keep the same length and
     * order.
     */
    private static final String[] recentKeys = {"recent_alias_", "recent_book_link_", "recent_chapter_link_", "recent_verse_link_"};

    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * Records the current alias and links as recent entry 1 when the alias is set and differs
     * from entry 1, moving the older entries down one; entry 10 falls off.
     */
    private void saveRecent() {
        String alias = prefs.getString("settings_alias", "");
        // The check covers only the alias, so resuming the screen again with the same choice adds
        // nothing, and changed links under an unchanged alias are not recorded.
        if (alias.isEmpty() || alias.equals(prefs.getString("recent_alias_1", ""))) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (int k = 0; k < currentKeys.length; k++) {
            // Reads come from prefs, not the editor, so every shift sees the values from before
            // this save. Entry 9 moves to 10 and the old entry 10 is dropped.
            for (int i = 10; i > 1; i--) {
                editor.putString(recentKeys[k] + i, prefs.getString(recentKeys[k] + (i - 1), ""));
            }
            editor.putString(recentKeys[k] + 1, prefs.getString(currentKeys[k], ""));
        }
        editor.apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        versionButton = findViewById(R.id.versionButton);

        openOnClick(R.id.versionButton, VersionSelectionActivity.class);
        openOnClick(R.id.openWithButton, OpenWithActivity.class);
        openOnClick(R.id.recentsButton, RecentsActivity.class);
    }

    // The pickers return here, so the label and the recent entries are brought up to date each
    // time the screen shows.
    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to "KJV" until a picker has stored a label.
        versionButton.setText(prefs.getString("version_button_label", "KJV"));
        // Runs on every resume because the pickers and settings screen come back here after
        // changing the alias.
        saveRecent();
    }
}
