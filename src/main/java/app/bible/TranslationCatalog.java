/*
 * Builds a fixed in-memory list of Bible translations and hands it out as two parallel lists, one
 * of version numbers and one of display summaries. The constructor appends every entry once, in
 * the order written. Both getters then walk that same list front to back and copy one value per
 * entry, so a given index names the same translation in both lists. Nothing adds or removes
 * entries after construction.
 */
package app.bible;

import java.util.ArrayList;

/**
 * Has no setters and no way to look up a single entry. Callers take one of the returned lists and
 * index into it, pairing the two lists by position.
 */
public class TranslationCatalog {
    /**
     * Owned by the catalog and never returned itself; the getters copy from it. It holds 132
     * entries, so valid indexes into either returned list run from 0 to 131.
     */
    private ArrayList<TranslationInfo> translations = new ArrayList<>();

    /**
     * Entries are added in ascending version number order. Codes are not unique: BOR appears at
     * numbers 2935 and 2943, so use the number or the list index to identify an entry, not the
     * code. These numbers are not BibleSources ranks.
     */
    public TranslationCatalog() {
        // KJV comes first with version number 1, so index 0 is the KJV entry.
        this.translations.add(new TranslationInfo(1, "KJV", "King James Version", "English"));
        // Each add appends at the end, so an entry's index is its place in this run of calls, not
        // its version number: this one has number 6 but index 1.
        this.translations.add(new TranslationInfo(6, "AFR83", "Afrikaans 1983", "Afrikaans"));
        this.translations.add(new TranslationInfo(8, "AMPC", "Amplified Bible, Classic Edition", "English"));
        // Worked example: at index 3, getVersionNumbers returns 12 and getSummaries returns "ASV —
        // American Standard Version — English".
        this.translations.add(new TranslationInfo(12, "ASV", "American Standard Version", "English"));
        // Language text may contain its own " — ", so this summary reads "BDAN — Bibelen på
        // Hverdagsdansk — Dansk — Danish". Splitting a summary on the separator does not reliably
        // give back the code, name and language.
        this.translations.add(new TranslationInfo(20, "BDAN", "Bibelen på Hverdagsdansk", "Dansk — Danish"));
        this.translations.add(new TranslationInfo(21, "BDS", "La Bible du Semeur 2015", "Français — French"));
        this.translations.add(new TranslationInfo(31, "BOOKS", "The Books of the Bible NT", "English"));
        this.translations.add(new TranslationInfo(36, "CCB", "Chinese Contemporary Bible", "Simplified Chinese"));
        this.translations.add(new TranslationInfo(37, "CEB", "Common English Bible", "English"));
        this.translations.add(new TranslationInfo(42, "CPDV", "Catholic Public Domain Version", "English"));
        this.translations.add(new TranslationInfo(43, "CSBS", "Chinese Standard Bible", "Simplified Chinese"));
        this.translations.add(new TranslationInfo(50, "DB", "Die Boodskap", "Afrikaans"));
        this.translations.add(new TranslationInfo(51, "DELUT", "Lutherbibel 1912", "Deutsch — German"));
        this.translations.add(new TranslationInfo(55, "DRC1752", "Douay-Rheims Challoner Revision 1752", "English"));
        this.translations.add(new TranslationInfo(59, "ESV", "English Standard Version", "English"));
        // Number 67 comes before 68 here even though the codes and languages are unrelated.
        // Position follows the version number alone, not the code, name or language.
        this.translations.add(new TranslationInfo(67, "JOINT", "Joint Arabic Translation", "Arabic Standard"));
        this.translations.add(new TranslationInfo(68, "GNT", "Good News Translation", "English"));
        this.translations.add(new TranslationInfo(69, "GNTD", "Good News Translation — US Version", "English"));
        this.translations.add(new TranslationInfo(70, "GW", "GOD'S WORD Translation", "English"));
        this.translations.add(new TranslationInfo(72, "HCSB", "Holman Christian Standard Bible", "English"));
        this.translations.add(new TranslationInfo(75, "HTB", "Het Boek", "Nederlands — Dutch"));
        this.translations.add(new TranslationInfo(83, "JCB", "Japanese Contemporary Bible — Living Bible", "Japanese"));
        this.translations.add(new TranslationInfo(84, "HUNK", "Karoli Bible 1908", "Magyar — Hungarian"));
        this.translations.add(new TranslationInfo(86, "KLB", "Korean Living Bible", "Korean"));
        this.translations.add(new TranslationInfo(89, "LBLA", "La Biblia de las Américas", "Español — América Latina — Spanish"));
        this.translations.add(new TranslationInfo(90, "LEB", "Lexham English Bible", "English"));
        this.translations.add(new TranslationInfo(93, "LSG", "La Sainte Bible par Louis Segond 1910", "Français - French"));
        this.translations.add(new TranslationInfo(95, "MBCL", "Kitabul Mukkadas", "Bengali"));
        this.translations.add(new TranslationInfo(97, "MSG", "The Message", "English"));
        // NASB2020 further down has the same name text, so only the code and the number set the
        // two summaries apart.
        this.translations.add(new TranslationInfo(100, "NASB1995", "New American Standard Bible", "English"));
        this.translations.add(new TranslationInfo(101, "KEH", "The Book of Life", "Arabic Standard"));
        this.translations.add(new TranslationInfo(105, "NCV", "New Century Version", "English"));
        this.translations.add(new TranslationInfo(107, "NET", "New English Translation", "English"));
        this.translations.add(new TranslationInfo(110, "NIRV", "New International Reader's Version", "English"));
        this.translations.add(new TranslationInfo(111, "NIV", "New International Version", "English"));
        this.translations.add(new TranslationInfo(113, "NIVUK", "New International Version — Anglicised", "English"));
        this.translations.add(new TranslationInfo(114, "NKJV", "New King James Version", "English"));
        this.translations.add(new TranslationInfo(116, "NLT", "New Living Translation", "English"));
        this.translations.add(new TranslationInfo(121, "NORSK", "Det Norsk Bibelselskap 1930", "Norsk — Norwegian"));
        this.translations.add(new TranslationInfo(122, "NR06", "Nuova Riveduta 2006", "Italiano — Italian"));
        this.translations.add(new TranslationInfo(126, "NTR", "Noua Traducere Românească", "Română — Romanian"));
        this.translations.add(new TranslationInfo(128, "NVI", "Nueva Versión Internacional", "Español — América Latina — Spanish"));
        this.translations.add(new TranslationInfo(130, "TOJB2011", "The Orthodox Jewish Bible", "English"));
        this.translations.add(new TranslationInfo(138, "UBG", "Updated Bible of Gdańsk", "Polski — Polish"));
        this.translations.add(new TranslationInfo(141, "RDV24", "Versione Diodati Riveduta", "Italiano — Italian"));
        this.translations.add(new TranslationInfo(143, "NRT", "New Russian Translation", "Russian"));
        this.translations.add(new TranslationInfo(144, "MBB05", "Magandang Balita Biblia — 2005", "Filipino — Tagalog"));
        this.translations.add(new TranslationInfo(163, "SSV", "Sv\u00e4t\u00e9 P\u00edsmo - katol\u00edcky preklad", "Slovenčina — Slovak"));
        this.translations.add(new TranslationInfo(170, "TCL02", "Kutsal Kitap Yeni Ceviri", "Turkish"));
        this.translations.add(new TranslationInfo(179, "TNCV", "Thai New Contemporary Bible", "Thai"));
        this.translations.add(new TranslationInfo(204, "UMT", "The Holy Bible: In Modern Language", "Ukrainian"));
        this.translations.add(new TranslationInfo(206, "WEBUS", "World English Bible", "English"));
        this.translations.add(new TranslationInfo(248, "JAV", "Kitab Sutji", "Basa Jawa — Javanese"));
        this.translations.add(new TranslationInfo(281, "XHO75", "IZIBHALO EZINGCWELE", "isiXhosa — Xhosa"));
        this.translations.add(new TranslationInfo(282, "XHO96", "IBHAYIBHILE", "isiXhosa — Xhosa"));
        this.translations.add(new TranslationInfo(286, "ZUL59", "IBHAYIBHELI ELINGCWELE", "isiZulu — Zulu"));
        this.translations.add(new TranslationInfo(294, "CEVUK", "Contemporary English Version — Anglicised — 2012", "English"));
        this.translations.add(new TranslationInfo(296, "GNBUK", "Good News Bible", "English"));
        this.translations.add(new TranslationInfo(303, "CEVDCI", "Contemporary English Version Interconfessional", "English"));
        this.translations.add(new TranslationInfo(306, "TB", "Alkitab Terjemahan Baru", "Bahasa Indonesia — Indonesian"));
        this.translations.add(new TranslationInfo(314, "TLV", "Tree of Life Version", "English"));
        this.translations.add(new TranslationInfo(316, "TS2009", "The Scriptures 2009", "English"));
        this.translations.add(new TranslationInfo(319, "NBG", "Nowa Biblia Gdańska", "Polski — Polish"));
        this.translations.add(new TranslationInfo(386, "JBMLE", "Judson Bible", "Myanmar — Burmese"));
        this.translations.add(new TranslationInfo(392, "CEV", "Contemporary English Version", "English"));
        this.translations.add(new TranslationInfo(399, "RTPV05", "Magandang Balita Bible — Revised", "Filipino — Tagalog"));
        this.translations.add(new TranslationInfo(406, "ERV", "Holy Bible: Easy-to-Read Version", "English"));
        this.translations.add(new TranslationInfo(416, "GNBDC", "Good News Bible — Anglicised", "English"));
        this.translations.add(new TranslationInfo(431, "GNBDK", "Good News Bible — Catholic edition in Septuagint order", "English"));
        this.translations.add(new TranslationInfo(463, "NABRE", "New American Bible, revised edition", "English"));
        this.translations.add(new TranslationInfo(464, "SEBDT", "Slovenský ekumenický preklad s DT knihami", "Slovenčina — Slovak"));
        this.translations.add(new TranslationInfo(465, "SEB", "Slovenský ekumenický preklad", "Slovenčina — Slovak"));
        this.translations.add(new TranslationInfo(477, "RV1885", "Revised Version 1885", "English"));
        this.translations.add(new TranslationInfo(478, "DARBY", "Darby's Translation 1890", "English"));
        // KJVAAE and the next entry, KJVAE, are separate from the KJV entry at index 0. They sit
        // at indexes 74 and 75, with numbers 546 and 547.
        this.translations.add(new TranslationInfo(546, "KJVAAE", "King James Version with Apocrypha, American Edition", "English"));
        this.translations.add(new TranslationInfo(547, "KJVAE", "King James Version, American Edition", "English"));
        this.translations.add(new TranslationInfo(644, "SLB", "Biblia - Evanjelický preklad", "Slovenčina — Slovak"));
        this.translations.add(new TranslationInfo(821, "YLT98", "Young's Literal Translation 3rd Revision 1898", "English"));
        // Names can be long, as here. Neither this class nor TranslationInfo shortens or wraps
        // them, so any limit on display length is left to whatever shows the summaries.
        this.translations.add(new TranslationInfo(904, "WLC", "Westminster Leningrad Codex — Groves Center Version — Old Testament", "Ancient Hebrew"));
        // Codes are stored and printed exactly as given, including this non-ASCII letter.
        // TranslationInfo does no upper-casing, unlike BibleSource.Version, which keeps an
        // upper-case copy of its code.
        this.translations.add(new TranslationInfo(920, "RÚF", "Revised Hungarian Bible", "Magyar — Hungarian"));
        this.translations.add(new TranslationInfo(921, "FPB", "Filos Pergamos Bible", "Modern Greek"));
        this.translations.add(new TranslationInfo(1047, "GWC", "St Paul from the Trenches 1916", "English"));
        this.translations.add(new TranslationInfo(1059, "KAUB", "BAIBEL KTHAR", "Riang — India"));
        this.translations.add(new TranslationInfo(1077, "JUB", "Jubilee Bible", "English"));
        // Escaped and literal characters can be mixed in one string; after compilation the name is
        // a single ordinary string like the rest.
        this.translations.add(new TranslationInfo(1155, "BKB", "Bibeli Luaya\u0303taala\u0301", "Boko — Benin"));
        this.translations.add(new TranslationInfo(1171, "MEV", "Modern English Version", "English"));
        this.translations.add(new TranslationInfo(1204, "WEBBE", "World English Bible British Edition", "English"));
        this.translations.add(new TranslationInfo(1207, "WMBBE", "World Messianic Bible British Edition", "English"));
        this.translations.add(new TranslationInfo(1209, "WMB", "World Messianic Bible", "English"));
        this.translations.add(new TranslationInfo(1223, "SFB15", "Swedish Folk Bible 2015", "Svenska — Swedish"));
        this.translations.add(new TranslationInfo(1275, "CJB", "Complete Jewish Bible", "English"));
        this.translations.add(new TranslationInfo(1276, "BB", "BasisBijbel", "Nederlands — Dutch"));
        this.translations.add(new TranslationInfo(1359, "ICB", "International Children’s Bible", "English"));
        this.translations.add(new TranslationInfo(1362, "ROP", "Kriol Baibul", "Australian Creole"));
        this.translations.add(new TranslationInfo(1365, "MP1650", "Psalms of David in Metre 1650", "Scottish Psalter"));
        this.translations.add(new TranslationInfo(1444, "BKJ", "Biblija kralja Jakova", "Hrvatski — Croatian"));
        // Hyphens inside a code are kept, and both the name and the language here also carry " —
        // ". The summary is therefore "KMM-BSI — LEKHARABU INTHENG — BSI — Komrem — Kom — India".
        this.translations.add(new TranslationInfo(1542, "KMM-BSI", "LEKHARABU INTHENG — BSI", "Komrem — Kom — India"));
        this.translations.add(new TranslationInfo(1545, "TANGKHUL-BSI", "KATHARA BIBLE — BSI", "Tangkhul Naga — India"));
        this.translations.add(new TranslationInfo(1588, "AMP", "Amplified Bible", "English"));
        this.translations.add(new TranslationInfo(1608, "ARA", "Almeida Revista e Atualizada", "Português — Portuguese — Brasil"));
        this.translations.add(new TranslationInfo(1627, "NEN", "Word: Holy Bible", "Swahili"));
        this.translations.add(new TranslationInfo(1713, "CSB", "Christian Standard Bible", "English"));
        this.translations.add(new TranslationInfo(1745, "FINRK", "Raamattu Kansalle", "Suomi — Finnish"));
        this.translations.add(new TranslationInfo(1849, "TPT", "The Passion Translation", "English"));
        this.translations.add(new TranslationInfo(1922, "RV1895", "Revised Version with Apocrypha 1895, 1895", "English"));
        this.translations.add(new TranslationInfo(1932, "FBV", "Free Bible Version", "English"));
        this.translations.add(new TranslationInfo(2015, "NRSV-CI", "New Revised Standard Version Catholic Interconfessional", "English"));
        this.translations.add(new TranslationInfo(2016, "NRSV", "New Revised Standard Version", "English"));
        this.translations.add(new TranslationInfo(2017, "RSV-CI", "Revised Standard Version", "English"));
        // Numbers jump from 2017 to 2020. Nothing requires consecutive numbers, and nothing here
        // checks the order at all: the ascending order holds only because the calls are written
        // that way. RSV-CI above has the same name and language as this entry, so their summaries
        // differ only in the code.
        this.translations.add(new TranslationInfo(2020, "RSV", "Revised Standard Version", "English"));
        this.translations.add(new TranslationInfo(2079, "EASY", "EasyEnglish Bible 2018", "English"));
        this.translations.add(new TranslationInfo(2095, "SNP", "Biblia, to jest Pismo Święte Starego i Nowego Przymierza Wydanie pierwsze 2018", "Polski — Polish"));
        this.translations.add(new TranslationInfo(2135, "NMV", "New Messianic Version Bible", "English"));
        this.translations.add(new TranslationInfo(2163, "GNV", "Geneva Bible", "English"));
        this.translations.add(new TranslationInfo(2197, "MBBTAG12", "Magandang Balita Biblia", "Filipino — Tagalog"));
        this.translations.add(new TranslationInfo(2198, "MBBSAM", "Samarenyo Meaning-Based Bible — 1984", "Waray — Philippines"));
        this.translations.add(new TranslationInfo(2221, "HEBREW", "Bible and New Testament in modern translation", "Hebrew"));
        this.translations.add(new TranslationInfo(2270, "THGNT", "The Greek New Testament", "Koine Greek"));
        this.translations.add(new TranslationInfo(2407, "WBMS", "Wycliffe's Bible with Modern Spelling", "English"));
        this.translations.add(new TranslationInfo(2475, "SHP", "Biblija: suvremeni hrvatski prijevod", "Hrvatski — Croatian"));
        this.translations.add(new TranslationInfo(2530, "PEV", "Plain English Version", "English"));
        this.translations.add(new TranslationInfo(2692, "NASB2020", "New American Standard Bible", "English"));
        this.translations.add(new TranslationInfo(2753, "RAD", "Radiate New Testament", "English"));
        this.translations.add(new TranslationInfo(2861, "LAI-TL", "Alkitab Terjemahan Lama", "Bahasa Indonesia — Indonesian"));
        // This entry lands at index 124 and the next BOR entry at 125. To reach the second one,
        // search by number: getVersionNumbers().indexOf(2943) returns 125, while matching on the
        // code would stop at 124.
        this.translations.add(new TranslationInfo(2935, "BOR", "KITAABA WAAQA", "gujii — Oromo, Borana-Arsi-Guji"));
        this.translations.add(new TranslationInfo(2943, "BOR", "KITAABA WAAQA KA KITAABA DEUTAROKANONIKOL/ APOKRIFA QABU", "gujii — Oromo, Borana-Arsi-Guji"));
        this.translations.add(new TranslationInfo(3034, "BSB", "Berean Study Bible", "English"));
        this.translations.add(new TranslationInfo(3051, "MP1781", "Scottish Metrical Paraphrases 1781", "English"));
        this.translations.add(new TranslationInfo(3175, "KAKHAA", "Kakuu Haaraaka", "gujii — Oromo, Borana-Arsi-Guji"));
        this.translations.add(new TranslationInfo(3202, "MACQUL", "Macaafa Qulqulluu", "West Central Oromo"));
        this.translations.add(new TranslationInfo(3345, "LSB", "Legacy Standard Bible", "English"));
        // Last entry, at index 131, so each getter returns 132 elements. Appending with a number
        // above 3418 keeps the order. Inserting an entry elsewhere shifts every later index by
        // one, so any index a caller stored earlier would then name a different translation.
        this.translations.add(new TranslationInfo(3418, "ABMA", "Alkitab dalam Bahasa Malayu Ambon — New Testament", "Malay"));
    }

    /**
     * Returns a new list on each call, in the same index order as getSummaries. Changing it does
     * not affect the catalog.
     */
    public ArrayList<Integer> getVersionNumbers() {
        // Each call allocates and fills a list of 132 boxed Integers.
        ArrayList<Integer> list = new ArrayList<>();
        // The enhanced for loop walks the ArrayList in insertion order, which keeps this list
        // aligned with getSummaries. With the entries above, element 0 is 1 and element 131 is
        // 3418. Each int is autoboxed to Integer on add.
        for (TranslationInfo x : this.translations) {
            list.add(x.getVersionNumber());
        }
        return list;
    }

    /**
     * Returns full summaries such as "KJV — King James Version — English", not bare codes. The
     * list is new on each call and index-aligned with getVersionNumbers.
     */
    public ArrayList<String> getSummaries() {
        // getSummary builds its string on every call and caches nothing, so each call here makes
        // 132 new concatenated strings.
        ArrayList<String> list = new ArrayList<>();
        for (TranslationInfo x : this.translations) {
            // Uses the same traversal order as the loop in getVersionNumbers. Reordering or
            // filtering either loop alone would break the index pairing between the two lists.
            list.add(x.getSummary());
        }
        return list;
    }
}
