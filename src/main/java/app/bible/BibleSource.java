/*
 * Holds one site where passages can be opened: its name, domain, rank and three link templates for
 * a book, a chapter and a verse. The constructor builds each template from a shared prefix, a
 * part-specific middle and a shared suffix, then fills in the version code. getLabel joins name
 * and domain for display.
 */
package app.bible;

import java.util.ArrayList;

public class BibleSource {
    private int rank;
    private String name;
    private Version version;
    private ArrayList<Version> versions = new ArrayList<>();
    private String domain;
    private String separator = " — ";
    private String bookUrl;
    private String chapterUrl;
    private String verseUrl;

    public BibleSource(int rk, String nm, Version ver, String dom, String urlPre, String urlBook, String urlChapter, String urlVerse, String urlPost) {
        rank = rk;
        name = nm;
        version = ver;
        addVersion(ver);
        domain = dom;
        bookUrl = (urlPre + urlBook + urlPost).replaceAll("(?i)\\{Version\\}", version.getCode());
        chapterUrl = (urlPre + urlChapter + urlPost).replaceAll("(?i)\\{Version\\}", version.getCode());
        verseUrl = (urlPre + urlVerse + urlPost).replaceAll("(?i)\\{Version\\}", version.getCode());
    }

    public void addVersion(Version vers) {
        versions.add(vers);
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public String getLabel() {
        return name + separator + domain;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getVerseUrl() {
        return verseUrl;
    }

    public Version getVersion() {
        return version;
    }

    static class Version {
        private String code;
        private String upperCode;

        public Version(String cd) {
            upperCode = cd.toUpperCase();
            code = cd;
        }

        public String getUpperCode() {
            return upperCode;
        }

        public String getCode() {
            return code;
        }
    }
}
