/*
 * Holds one decoded server reply: an opaque content object, a message text and a list of
 * ResponseErrors, all fixed at construction. Only the message has a getter. Equality, hashing and
 * the printed form cover all three fields, so two replies match only when content, message and
 * errors all compare equal through Intrinsics.areEqual.
 */
package com.symetra.rtoexam.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class APIResponse {

     @SerializedName(value = "content")
    private final Object content;
    private final String message;
    private final List errors;

    public APIResponse(Object content, String message,List<ResponseErrors> errors) {
        this.content = content;
        this.message = message;
        this.errors = errors;
    }

    public final String getMessage() {
        return message;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof APIResponse))
            return false;
        APIResponse aPIResponse = (APIResponse) o;
        if (!Intrinsics.areEqual(content, aPIResponse.content))
            return false;
        if (!Intrinsics.areEqual(message, aPIResponse.message))
            return false;
        if (!Intrinsics.areEqual(errors, aPIResponse.errors))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order, each null counting as 0. For example, with
        // content and message null and errors an empty list, the result is 1, the List hash of an
        // empty list.
        int result = (content == null) ? 0 : content.hashCode();
        result = result * 31 + ((message == null) ? 0 : message.hashCode());
        result = result * 31 + ((errors == null) ? 0 : errors.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "APIResponse(content=" + this.content + ", message=" + this.message + ", errors=" + this.errors + ")";
    }
}
