package app.ads;

/**
 * Reads the days since Play made an update available (AppUpdateInfo.clientVersionStalenessDays()),
 * which Play leaves null when it knows of none.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** The staleness in days, or -1 when Play gives none, so that no threshold is reached. */
    public static int stalenessDays(Integer days) {
        return days == null ? -1 : days;
    }
}
