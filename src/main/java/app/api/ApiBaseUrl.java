package app.api;

/**
 * The web API's address, in one place. Every Retrofit builder takes its base URL through of(),
 * which hands back the caller's own URL unless the system property "rtoexam.api.url" names another
 * server (runs and tests set it to the local server in stubs/, e.g. http://127.0.0.1:8089/new_api/).
 */
public final class ApiBaseUrl {

    public static final String PROPERTY = "rtoexam.api.url";

    private ApiBaseUrl() {
    }

    public static String of(String url) {
        return System.getProperty(PROPERTY, url);
    }
}
