package app.bible;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stores a list of sites where Bible passages can be opened,
 * together with their labels and ranks.
 */
public class BibleSources {

    /**
     * These three lists are parallel: the same index refers to the same site in each. They are
     * filled only in the constructor.
     */
    private ArrayList<BibleSource> sources = new ArrayList<>();
    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<Integer> ranks = new ArrayList<>();

    public BibleSources() {

        // Sites are added in descending rank order, from 7 down to 1, so the index is not the
        // rank. For example, index 0 has rank 7 and index 6 has rank 1.
        sources.add(new BibleSource(
                7,                  // Rank
                "Bible Gateway",                // Source name
                new BibleSource.Version("KJV"), // Version
                "biblegateway.com", // Source domain
                "https://www.biblegateway.com/passage/?search=",  // URL prefix, then Book, Chapter, Verse
                "{BookNameFull}",
                "{BookNameFull}%20{ChapterNumber}",
                "{BookNameFull}%20{ChapterNumber}:{VerseNumber}",
                "&version={Version}"                              // URL suffix
        ));
        sources.add(new BibleSource(
                6,                  // Rank
                "Bible Hub KJV — biblehub.com",                // Source name
                new BibleSource.Version("KJV"), // Version
                "biblehub.com", // Source domain
                "https://biblehub.com/kjv/",  // URL prefix, then Book, Chapter, Verse
                "{BookNameFullUnderscoreLowercase}/1",
                "{BookNameFullUnderscoreLowercase}/{ChapterNumber}",
                "{BookNameFullUnderscoreLowercase}/{ChapterNumber}-{VerseNumber}",
                ".htm"                              // URL suffix
        ));
        // The suffix names KJV directly rather than {Version}, so this link ignores the version
        // code.
        sources.add(new BibleSource(
                5,                  // Rank
                "Bible Portal KJV — bibleportal.com",                // Source name
                new BibleSource.Version("KJV"), // Version
                "bibleportal.com", // Source domain
                "https://bibleportal.com/passage?search=",  // URL prefix, then Book, Chapter, Verse
                "{BookNameFull}+1",
                "{BookNameFull}+{ChapterNumber}",
                "{BookNameFull}+{ChapterNumber}:{VerseNumber}",
                "&version=KJV"                              // URL suffix
        ));
        sources.add(new BibleSource(
                4,                  // Rank
                "Blue Letter Bible KJV — blueletterbible.org",     // Source name
                new BibleSource.Version("KJV"), // Version
                "blueletterbible.org",            // Source domain
                "https://www.blueletterbible.org/kjv/", // URL prefix, then Book, Chapter, Verse + URL suffix
                "{BookNameShort}",
                "{BookNameShort}/{ChapterNumber}",
                "{BookNameShort}/{ChapterNumber}/{VerseNumber}",
                ""
        ));
        // The verse template is the same as the chapter template, so a verse link opens the whole
        // chapter.
        sources.add(new BibleSource(
                3,                  // Rank
                "Faith Comes By Hearing KJV — Audio and Video Bibles — bible.is",        // Source name
                new BibleSource.Version("KJV"), // Version
                "bible.is",     // Source domain
                "https://live.bible.is/bible/ENGKJV/",  // URL prefix, then Book, Chapter, Verse
                "{BookNameShort}",
                "{BookNameShort}/{ChapterNumber}",
                "{BookNameShort}/{ChapterNumber}",
                ""
        ));
        sources.add(new BibleSource(
                2, // Rank
                "Life Bible (was Tecarta Bible) KJV — lifebible.com — (was tecartabible.com)",                // Source name
                new BibleSource.Version("KJV"), // Version
                "lifebible.com", // Source Domain
                "https://lifebible.com/bible/",  // URL prefix, then Book, Chapter, Verse
                "{BookNameFull}",
                "{BookNameFull}%20{ChapterNumber}",
                "{BookNameFull}%20{ChapterNumber}:{VerseNumber}",
                "%20KJV?skip=1"               // URL suffix
        ));
        sources.add(new BibleSource(
                1, // Rank
                "YouVersion",        // Source name
                new BibleSource.Version("KJV"),     // Version
                "bible.com",                   // Source domain
                "https://www.bible.com/bible/{Version}/", // URL prefix, then Book, Chapter, Verse + URL suffix
                "{BookNameShort}.1",
                "{BookNameShort}.{ChapterNumber}",
                "{BookNameShort}.{ChapterNumber}.{VerseNumber}",
                ""
        ));

        // Loop through sources to initialize labels and ranks ArrayLists
        // These properties should always be at the same index as the source
        // sources.get(3) will get the Blue Letter Bible item
        // labels.get(3) will get the label for the Blue Letter Bible item
        // ranks.get(3) will get the rank for the Blue Letter Bible item
        for (Iterator<BibleSource> i = sources.iterator(); i.hasNext(); ) {
            // Labels and ranks are copied from each source in iteration order. This keeps them
            // aligned with the sources list.
            BibleSource source = i.next();
            labels.add(source.getLabel());
            ranks.add(source.getRank());
        }
    }
    /**
     * Both a bad index and index 6 return 1, so the caller cannot use the result to tell them
     * apart.
     */
    public int getRank(int index) {
        // if index is valid and in bounds, return it
        if (index >= 0 && index <= sources.size()-1) {
            BibleSource source = sources.get(index);
            return source.getRank();
        }

        return 1; // default rank
    }
    /**
     * This is the live list, not a copy. Adding to it or removing from it breaks the index match
     * with sources and labels.
     */
    public ArrayList<Integer> getRanks() {
        return ranks;
    }
    /**
     * An out-of-range index gives "" rather than throwing. The same holds for the other string
     * getters below.
     */
    public String getBookUrl(int index) {
        // if index is valid and in bounds, return it
        if (index >= 0 && index <= sources.size()-1) {
            BibleSource source = sources.get(index);
            return source.getBookUrl();
        }

        return "";
    }
    public String getChapterUrl(int index) {
        // if index is valid and in bounds, return it
        if (index >= 0 && index <= sources.size()-1) {
            BibleSource source = sources.get(index);
            return source.getChapterUrl();
        }

        return "";
    }
    /**
     * This is the live list, shared with the caller, like the one returned by getRanks.
     */
    public ArrayList<String> getLabels() {
        return labels;
    }
    public int getCount() {
        return sources.size();
    }
    public String getName(int index) {
        // if index is valid and in bounds, return it
        if (index >= 0 && index <= sources.size()-1) {
            BibleSource source = sources.get(index);
            return source.getName();
        }

        return "";
    }
    public String getVerseUrl(int index) {
        // if index is valid and in bounds, return it
        if (index >= 0 && index <= sources.size()-1) {
            BibleSource source = sources.get(index);
            return source.getVerseUrl();
        }

        return "";
    }
    /**
     * Returns the upper-case form of the code, for example "KJV".
     */
    public String getVersionCode(int index) {
        // if index is valid and in bounds, return it
        if (index >= 0 && index <= sources.size()-1) {
            BibleSource source = sources.get(index);
            return source.getVersion().getUpperCode();
        }

        return "";
    }
}
