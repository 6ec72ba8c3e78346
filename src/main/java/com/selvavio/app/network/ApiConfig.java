/*
 * Builds the API base URL once and names each endpoint as a path relative to it. WEB_BASE_URL
 * comes from the JVM system property selvavio.web.base.url when that is set, otherwise from a
 * built-in default, and BASE_URL appends /api/v1/.
 */
package com.selvavio.app.network;

public final class ApiConfig {
    /**
     * Read once when the class loads, so setting the property later has no effect.
     */
    public static final String WEB_BASE_URL = System.getProperty("selvavio.web.base.url", "https://www.landportal.example");
    /**
     * Ends with a slash because ApiClient joins endpoints by plain concatenation, so
     * ENDPOINT_ASSET_DETAIL plus "?id=42" gives BASE_URL + "assets/detail.php?id=42".
     */
    public static final String BASE_URL = WEB_BASE_URL + "/api/v1/";

    public static final String ENDPOINT_LOGIN = "login.php";
    public static final String ENDPOINT_ME = "me.php";
    public static final String ENDPOINT_LOGOUT = "logout.php";
    public static final String ENDPOINT_HOME = "home.php";
    public static final String ENDPOINT_EXPLORE = "explore.php";
    public static final String ENDPOINT_NOTIFICATIONS = "notifications.php";
    public static final String ENDPOINT_DOCUMENTS = "documents.php";
    public static final String ENDPOINT_ASSET_LIST = "assets/list.php";
    public static final String ENDPOINT_ASSET_DETAIL = "assets/detail.php";
    public static final String ENDPOINT_ASSET_EDIT_META = "assets/edit-meta.php";
    public static final String ENDPOINT_ASSET_UPDATE = "assets/update.php";
    public static final String ENDPOINT_ASSET_HISTORY = "asset-history.php";
    public static final String ENDPOINT_DOWNLOAD_PDF = "assets/download-pdf.php";
    public static final String ENDPOINT_REGIONS = "regions.php";
    public static final String ENDPOINT_MEASUREMENTS_LIST = "measurements/list.php";
    public static final String ENDPOINT_MEASUREMENTS_SAVE = "measurements/save.php";
    public static final String ENDPOINT_SEARCH = "search.php";
    public static final String ENDPOINT_MEASUREMENTS_CONVERT = "measurements/convert.php";
    public static final String ENDPOINT_WEB_BRIDGE = "web-bridge.php";

    /**
     * No instances; only the constants are used.
     */
    private ApiConfig() {
    }
}
