package logo;

public class VersionInfo {

    /** Version of this report format. */
    public static final String VERSION = "1.0";

    public static String getVersion() {
        return VERSION;
    }
}
