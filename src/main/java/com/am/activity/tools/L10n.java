package com.am.activity.tools;

import com.am.blockapplib.utils.UiSettings;

/**
 * Localized texts, read by UiSettings from /strings_<locale>.txt.
 */
public class L10n {
    public static String get(String key) {
        return UiSettings.getString(key);
    }
}
