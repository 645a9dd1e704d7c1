package com.lannovan.zulu100;

public class Global {
    // Read both as share text and as the store page to open for rating.
    public static String package_name = "https://play.google.com/store/apps/details?id=com.lannovan.zulu100";
    public static String account_string = "https://play.google.com/store/apps/developer?id=lannovan";
    /**
     * The shared text is this followed directly by package_name, so it ends with a space.
     */
    public static String share_string = "Learn the Zulu meaning of English words with this free dictionary: ";
}
