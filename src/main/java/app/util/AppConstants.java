/*
 * Central store of app-wide settings kept in public static fields: labels, timeouts, counts,
 * action codes, contact and link strings, and a list of no-service reasons. Most fields are not
 * final, so other code can reassign them at runtime; the two maps are final references whose
 * contents can still be changed.
 */
package app.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConstants {

    public static String serviceCode = "SERV";
    public static String defaultServiceType = "Residential";
    public static String defaultCustomerType = "Residential";
    /**
     * Filled by the static block just below when the class is first initialized; HashMap keeps no
     * ordering, so iterate it only where order does not matter.
     */
    public static final Map<String, String> serviceTypeLabels = new HashMap<>();
    static {
        serviceTypeLabels.put("RES", "Residential");
        serviceTypeLabels.put("", "Permanent");
        serviceTypeLabels.put("", "Office");
    }

    public static String tabName = "TAB";
    public static String defaultTab = "";

    public static final Map<String, String> statusLabels = new HashMap<>();
    static {
        statusLabels.put("", "");
        statusLabels.put("", "");
    }

    public static int requestTimeoutMs = 15_000;
    public static int maxRetryCount = 8;
    public static int pageSize = 10;
    public static int minQuantity = 2;

    public static boolean debugEnabled = false;

    public static String supportPhone = "";
    public static String supportEmail = "";

    public static int timeZoneOffset = -5;
    public static int maxAttempts = 10;

    public static String activationActionCode = "ACT003";
    public static String connectionActionCode = "ACT022";
    public static String upgradeActionCode = "ACT024";
    public static String cancelActionCode = "ACT027";
    public static String paymentActionCode = "ACT025";

    public static String countryCode = "91";
    public static int sessionTimeoutMs = 60_000;

    public static String helpUrl = "";
    public static String termsUrl = "";
    public static String privacyUrl = "";
    public static String faqUrl = "";

    public static String appVersion = "";
    public static String platformName = "";

    public static String dateFormatPattern = "";
    public static int retryDelaySeconds = 10;

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> noServiceReasons = Arrays.asList(
            "Part Not Available",
            "Carry Forward",
            "Customer Refused"
    );

    /** Where a verbatim row came from (VerbatimModel's verbatimAddFrom). */
    public static final int ADD_FROM_NO_PARTS = 1;
    /**
     * Set from ApiConfig when this class initializes; ints are copied, so later changes to those
     * ApiConfig fields, if they are mutable, do not reach these constants.
     */
    public static final int ADD_FROM_PROTECTED = ApiConfig.retryLimit;
    public static final int ADD_FROM_UNCHECKED = ApiConfig.maxDisplayCount;
    public static final int ADD_FROM_DEFAULT = ApiConfig.defaultDisplayCount;

    public static final String CUSTOMER_BILLABLE_TYPE = "C";
}
