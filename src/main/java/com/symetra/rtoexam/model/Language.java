/*
 * Pairs a numeric language id with its display name as a small mutable value object with no extra
 * behaviour.
 */
package com.symetra.rtoexam.model;

import kotlin.jvm.internal.Intrinsics;

public final class Language {

    private int languageId;

    private String languageName;


    public Language(int languageId, String languageName) {
        this.languageId = languageId;
        this.languageName = languageName;
    }

    public final int getLanguageId() {
        return languageId;
    }

    public final void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public final String getLanguageName() {
        return languageName;
    }

    /**
     * Rejects a null name with an exception, although the constructor stores whatever it is given.
     */
    public final void setLanguageName(String languageName) {
        Intrinsics.checkNotNullParameter(languageName, "<set-?>");
        this.languageName = languageName;
    }
}
