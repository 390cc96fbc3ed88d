package app.bible;

/**
 * A translation entry for display. The version number is kept separately and is not part of the
 * summary.
 */
public class TranslationInfo {
    private int versionNumber;
    private String code;
    private String name;
    private String language;
    private String separator = " — ";

    public TranslationInfo(int r, String c, String n, String l) {
        versionNumber = r;
        code = c;
        name = n;
        language = l;
    }

    /**
     * For example "KJV — King James Version — English".
     */
    public String getSummary() {
        return code + separator + name + separator + language;
    }

    public int getVersionNumber() {
        return versionNumber;
    }
}
