/*
 * Unit tests for the bible data classes. They check that a source fills the version placeholder in
 * any letter case into its link templates, that the source list gives fallback values for indexes
 * outside its range, and that the catalog's number list and summary list stay index-aligned.
 */
package app.bible;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;

public class BibleRulesTest {

    @Test
    public void sourceFillsVersionInAnyCaseAndKeepsOtherPlaceholders() {
        // The base template is joined with each of the book, chapter and verse parts and then the
        // trailing query. The version placeholder is spelled four ways, and all are replaced by
        // "niv"; other placeholders such as {ChapterNumber} stay as written.
        BibleSource source = new BibleSource(1, "Site", new BibleSource.Version("niv"), "site.org",
                "https://site.org/{VERSION}/", "{BookNameShort}", "{version}/{ChapterNumber}", "{Version}.{VerseNumber}", "?v={vErSiOn}");
        assertEquals("https://site.org/niv/{BookNameShort}?v=niv", source.getBookUrl());
        assertEquals("https://site.org/niv/niv/{ChapterNumber}?v=niv", source.getChapterUrl());
        assertEquals("https://site.org/niv/niv.{VerseNumber}?v=niv", source.getVerseUrl());
    }

    @Test
    public void sourcesGettersGiveDefaultsOutOfRange() {
        BibleSources sources = new BibleSources();
        // -1 and getCount() are the nearest indexes just below and just above the valid range
        // 0..count-1.
        for (int index : new int[]{-1, sources.getCount()}) {
            // The fallback rank is 1, not 0; every text getter falls back to "".
            assertEquals(1, sources.getRank(index));
            assertEquals("", sources.getName(index));
            assertEquals("", sources.getBookUrl(index));
            assertEquals("", sources.getChapterUrl(index));
            assertEquals("", sources.getVerseUrl(index));
            assertEquals("", sources.getVersionCode(index));
        }
        assertEquals(7, sources.getRank(0));
        assertEquals("Bible Gateway \u2014 biblegateway.com", sources.getLabels().get(0));
    }

    @Test
    public void catalogVersionNumbersAndSummariesStayAligned() {
        TranslationCatalog catalog = new TranslationCatalog();
        // numbers is a raw list, so assertEquals compares boxed Integers as Objects; the entries
        // must be Integer for 1 and 111 to match.
        ArrayList numbers = catalog.getVersionNumbers();
        ArrayList<String> summaries = catalog.getSummaries();
        assertEquals(numbers.size(), summaries.size());
        assertEquals(1, numbers.get(0));
        assertEquals("KJV \u2014 King James Version \u2014 English", summaries.get(0));
        int niv = summaries.indexOf("NIV \u2014 New International Version \u2014 English");
        assertEquals(111, numbers.get(niv));
        // lastIndexOf takes the last summary equal to this text and expects its number, 2943, at
        // the same index.
        assertEquals(2943, numbers.get(summaries.lastIndexOf("BOR \u2014 KITAABA WAAQA KA KITAABA DEUTAROKANONIKOL/ APOKRIFA QABU \u2014 gujii \u2014 Oromo, Borana-Arsi-Guji")));
    }
}
