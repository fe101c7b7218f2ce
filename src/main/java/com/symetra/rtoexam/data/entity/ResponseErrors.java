/*
 * Pairs a field name with a message text for one error entry in a server reply. Gson reads both
 * under the keys field and message, and neither changes after construction. Value semantics come
 * from equals, hashCode and toString, which all use exactly these two strings.
 */
package com.symetra.rtoexam.data.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseErrors {
    @SerializedName("field")
    private final String field;

    @SerializedName("message")
    private final String message;

    public ResponseErrors(String field, String message) {
        this.field = field;
        this.message = message;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseErrors)) {
            return false;
        }
        ResponseErrors responseErrors = (ResponseErrors) obj;
        if (!Intrinsics.areEqual(this.field, responseErrors.field) || !Intrinsics.areEqual(this.message, responseErrors.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The result is the field hash times 31 plus the message hash, with null counting as 0.
        // Both null gives 0, and a null field with a message gives just the message hash.
        int i = 0;
        String str = this.field;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override // java.lang.Object
    public String toString() {
        return "ResponseErrors(field=" + this.field + ", message=" + this.message + ")";
    }
}
