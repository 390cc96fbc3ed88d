/*
 * Lets the user pick a Bible version by typing into an autocomplete box, saves the choice to the
 * default shared preferences and then starts MainActivity. Two lists, one of display names and one
 * of numeric ids, are matched by position. onCreate puts the names behind the box, shows the saved
 * version's name as the hint and attaches a text watcher. When the box's text exactly equals a
 * listed name, openVersion stores that position's id under "open_with_version" and a short label
 * under "version_button_label", then starts MainActivity.
 */
package com.obvira.RandomVerse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;

public class VersionSelectionActivity extends AppCompatActivity {

    //XML Views
    private AppCompatAutoCompleteTextView versionSearch;

    //Version Vars
    private SharedPreferences preferences;
    /**
     * Set again on each call to openVersion rather than kept between calls.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Read once in onCreate and used only to choose the hint text.
     */
    private int savedVersionNumber;

    /**
     * Each entry starts with its short code followed by a space, which openVersion relies on to
     * cut out the code. Entry 0 must stay the KJV entry, because openVersion gives position 0 the
     * plain "KJV" label.
     */
    private ArrayList<String> versionNames = new ArrayList<>(Arrays.asList(
            "KJV \u2014 King James Version",
            "AFR83 \u2014 Afrikaans 1983 \u2014 Afrikaans",
            "AMPC \u2014 Amplified Bible, Classic Edition",
            "ASV \u2014 American Standard Version",
            "BOOKS \u2014 The Books of the Bible NT",
            "CEB \u2014 Common English Bible",
            "CPDV \u2014 Catholic Public Domain Version",
            "DB \u2014 Die Boodskap \u2014 Afrikaans",
            "DELUT \u2014 Lutherbibel 1912 \u2014 Deutsch \u2014 German",
            "DRC1752 \u2014 Douay-Rheims Challoner Revision 1752",
            "ESV \u2014 English Standard Version",
            "GNT \u2014 Good News Translation",
            "GNTD \u2014 Good News Translation \u2014 US Version",
            "GW \u2014 GOD'S WORD Translation",
            "HCSB \u2014 Holman Christian Standard Bible",
            "LBLA \u2014 La Biblia de las Am\u00e9ricas \u2014 Espa\u00f1ol \u2014 Am\u00e9rica Latina \u2014 Spanish",
            "LEB \u2014 Lexham English Bible",
            "LSG \u2014 La Sainte Bible par Louis Segond 1910 \u2014 Fran\u00e7ais - French",
            "MSG \u2014 The Message",
            "NASB \u2014 New American Standard Bible",
            "NCV \u2014 New Century Version",
            "NET \u2014 New English Translation",
            "NIRV \u2014 New International Reader's Version",
            "NIV \u2014 New International Version",
            "NIVUK \u2014 New International Version \u2014 Anglicised",
            "NKJV \u2014 New King James Version",
            "NLT \u2014 New Living Translation",
            "NTR \u2014 Noua Traducere Rom\u00e2neasc\u0103 \u2014 Rom\u00e2n\u0103 \u2014 Romanian",
            "NVI \u2014 Nueva Versi\u00f3n Internacional \u2014 Espa\u00f1ol \u2014 Am\u00e9rica Latina \u2014 Spanish",
            "TOJB2011 \u2014 The Orthodox Jewish Bible",
            "MBB05 \u2014 Magandang Balita Biblia \u2014 2005 \u2014 Filipino \u2014 Tagalog",
            "SSV \u2014 Sv\u00e4t\u00e9 P\u00edsmo - katol\u00edcky preklad \u2014 Sloven\u010dina \u2014 Slovak",
            "WEB \u2014 World English Bible",
            "JAV \u2014 Kitab Sutji \u2014 Basa Jawa \u2014 Javanese",
            "XHO75 \u2014 IZIBHALO EZINGCWELE \u2014 isiXhosa \u2014 Xhosa",
            "XHO96 \u2014 IBHAYIBHILE \u2014 isiXhosa \u2014 Xhosa",
            "ZUL59 \u2014 IBHAYIBHELI ELINGCWELE \u2014 isiZulu \u2014 Zulu",
            "CEVUK \u2014 Contemporary English Version \u2014 Anglicised \u2014 2012",
            "GNB \u2014 Good News Bible",
            "CEVDCI \u2014 Contemporary English Version Interconfessional",
            "TB \u2014 Alkitab Terjemahan Baru \u2014 Bahasa Indonesia \u2014 Indonesian",
            "TLV \u2014 Tree of Life Version",
            "TS2009 \u2014 The Scriptures 2009",
            "CEV \u2014 Contemporary English Version",
            "RTPV05 \u2014 Magandang Balita Bible \u2014 Revised \u2014 Filipino \u2014 Tagalog",
            "ERV \u2014 Holy Bible: Easy-to-Read Version",
            "GNBDC \u2014 Good News Bible \u2014 Anglicised",
            "GNBDK \u2014 Good News Bible \u2014 Catholic edition in Septuagint order",
            "NABRE \u2014 New American Bible, revised edition",
            "SEBDT \u2014 Slovensk\u00fd ekumenick\u00fd preklad s DT knihami \u2014 Sloven\u010dina \u2014 Slovak",
            "SEB \u2014 Slovensk\u00fd ekumenick\u00fd preklad \u2014 Sloven\u010dina \u2014 Slovak",
            "RV1885 \u2014 Revised Version 1885",
            "DARBY \u2014 Darby's Translation 1890",
            "KJVA \u2014 King James Version with Apocrypha, American Edition",
            "KJVA \u2014 King James Version, American Edition",
            "SLB \u2014 Biblia - Evanjelick\u00fd preklad \u2014 Sloven\u010dina \u2014 Slovak",
            "YLT1898 \u2014 Young's Literal Translation 3rd Revision 1898",
            "GWC \u2014 St Paul from the Trenches 1916",
            "KAUB \u2014 BAIBEL KTHAR \u2014 Riang \u2014 India",
            "JUB \u2014 Jubilee Bible",
            "BKB \u2014 Bibeli Luaya\u0303taala\u0301 \u2014 Boko \u2014 Benin",
            "MEV \u2014 Modern English Version",
            "WEBBE \u2014 World English Bible British Edition",
            "WMBBE \u2014 World Messianic Bible British Edition",
            "WMB \u2014 World Messianic Bible",
            "CJB \u2014 Complete Jewish Bible",
            "ICB \u2014 International Children\u2019s Bible",
            "MP1650 \u2014 Psalms of David in Metre 1650 \u2014 Scottish Psalter",
            "BKJ \u2014 Biblija kralja Jakova \u2014 Hrvatski \u2014 Croatian",
            "KMM-BSI \u2014 LEKHARABU INTHENG \u2014 BSI \u2014 Komrem \u2014 Kom \u2014 India",
            "TANGKHUL-BSI \u2014 KATHARA BIBLE \u2014 BSI \u2014 Tangkhul Naga \u2014 India",
            "AMP \u2014 Amplified Bible",
            "ARA \u2014 Almeida Revista e Atualizada \u2014 Portugu\u00eas \u2014 Portuguese \u2014 Brasil",
            "CSB \u2014 Christian Standard Bible",
            "TPT \u2014 The Passion Translation",
            "RV1895 \u2014 Revised Version with Apocrypha 1895",
            "FBVNTPSALMS \u2014 Free Bible Version New Testament with Psalms",
            "NRSV-CI \u2014 New Revised Standard Version Catholic Interconfessional",
            "NRSV \u2014 New Revised Standard Version",
            "RSV-CI \u2014 Revised Standard Version",
            "RSV \u2014 Revised Standard Version",
            "EASY \u2014 EasyEnglish Bible 2018",
            "NMV \u2014 New Messianic Version Bible",
            "GNV \u2014 Geneva Bible",
            "MBBTAG12 \u2014 Magandang Balita Biblia \u2014 Filipino \u2014 Tagalog",
            "MBBSAM \u2014 Samarenyo Meaning-Based Bible \u2014 1984 \u2014 Waray \u2014 Philippines",
            "WBMS \u2014 Wycliffe's Bible with Modern Spelling",
            "SHP \u2014 Biblija: suvremeni hrvatski prijevod \u2014 Hrvatski \u2014 Croatian",
            "LAI-TL \u2014 Alkitab Terjemahan Lama \u2014 Bahasa Indonesia \u2014 Indonesian",
            "BOR \u2014 KITAABA WAAQA \u2014 gujii \u2014 Oromo, Borana-Arsi-Guji",
            "BOR \u2014 KITAABA WAAQA KA KITAABA DEUTAROKANONIKOL/ APOKRIFA QABU \u2014 gujii \u2014 Oromo, Borana-Arsi-Guji",
            "KAKHAA \u2014 Kakuu Haaraaka \u2014 gujii \u2014 Oromo, Borana-Arsi-Guji",
            "MACQUL \u2014 Macaafa Qulqulluu \u2014 West Central Oromo"
    ));
    /**
     * Must stay in the same order as versionNames, since the id at position i belongs to the name
     * at position i. Adding, removing or moving a name without the same change here would save the
     * wrong id.
     */
    private ArrayList<Integer> versionNumbers = new ArrayList<>(Arrays.asList(
            1, 6, 8, 12, 31,
            37, 42, 50, 51,
            55, 59, 68, 69,
            70, 72, 89, 90,
            93, 97, 100, 105,
            107, 110, 111, 113,
            114, 116, 126, 128,
            130, 144, 163, 206,
            248, 281, 282, 286,
            294, 296, 303, 306,
            314, 316, 392, 399,
            406, 416, 431, 463,
            464, 465, 477, 478,
            546, 547, 644, 821,
            1047, 1059, 1077, 1155,
            1171, 1204, 1207, 1209,
            1275, 1359, 1365, 1444,
            1542, 1545, 1588, 1608,
            1713, 1849, 1922, 1932,
            2015, 2016, 2017, 2020,
            2079, 2135, 2163, 2197,
            2198, 2407, 2475, 2861,
            2935, 2943, 3175, 3202
    ));
    /**
     * Ignores any index outside the list, so the -1 returned for an unknown name does nothing
     * here.
     */
    private void openVersion(int index) {
        if (index >= 0 && index <= versionNames.size()-1) {
            String abbr = versionNames.get(index).substring(0, versionNames.get(index).indexOf(' '));
            String label;
            if(index == 0){
                label = "KJV";
            } else {
                label = "KJV \u279c " + abbr;
            }

            prefsEditor = preferences.edit();
            prefsEditor.putInt("open_with_version", versionNumbers.get(index));
            prefsEditor.putString("version_button_label", label);
            // apply() saves the edits in the background and does not wait for the disk write. The
            // new values are still readable from this preferences object as soon as it returns.
            prefsEditor.apply();
            // The box's context is used to build and start the intent. It is the Activity that
            // inflated the box.
            Intent goToMain = new Intent(versionSearch.getContext(), MainActivity.class);
            versionSearch.getContext().startActivity(goToMain);
        }
    }

    /**
     * Returns the first position holding the given id, or -1 if no entry has it.
     */
    private int indexOfVersionNumber(int key) {
        return versionNumbers.indexOf(key);
    }
    /**
     * Matches only a whole, exact, case-sensitive name, so partly typed text returns -1 and opens
     * nothing.
     */
    private int indexOfVersionName(String key) {
        return versionNames.indexOf(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_selection);

        setTitle(getText(R.string.version_selection_titlebar));

        //prefs to choose a new version
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A version id rather than a list index. It defaults to 1 (KJV's id) when nothing has been
        // saved yet.
        savedVersionNumber = preferences.getInt("open_with_version", 1);
        // The autocomplete box declared in activity_version_selection.
        versionSearch = findViewById(R.id.autoTextView);

        // The adapter filters the full names against what has been typed and shows each match as a
        // row in the dropdown.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, versionNames);
        // Suggestions appear after one typed character instead of the default two.
        versionSearch.setThreshold(1);
        versionSearch.setAdapter(adapter);
        // If the saved id is not in the list, no hint is set and the layout's own hint stays. The
        // lookup runs a second time on the next line instead of reusing its result.
        if(indexOfVersionNumber(savedVersionNumber) != -1) {
            versionSearch.setHint(versionNames.get(indexOfVersionNumber(savedVersionNumber)));
        }

        // This watcher is the only path from this screen to openVersion. Nothing reacts to
        // dropdown clicks directly; choosing a suggestion fills the box, and that edit fires
        // afterTextChanged.
        versionSearch.addTextChangedListener(new TextWatcher() {
            // Not needed; only the text after the change is checked.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Not needed for the same reason as beforeTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, whether typed or filled in from the dropdown.
            @Override
            public void afterTextChanged(Editable s) {
                // Compares the box's whole current text, not just the edited part, with the listed
                // names.
                int index = indexOfVersionName(versionSearch.getText().toString());
                // Any text that is not a complete name, such as "NI", gives -1 and is skipped, so
                // the user can keep typing.
                if (index >= 0){
                    openVersion(index);
                }
            }
        });

    }
}
