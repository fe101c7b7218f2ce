/*
 * Holds one answer choice: its text, a type string and an image URL, and it can be written to and
 * rebuilt from an Android Parcel. Only the text can change after construction; the type and image
 * URL are fixed.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Option implements Parcelable {

    private String option;

    private final String optionType;

    private final String optionImageUrl;

    public Option(String option, String optionType, String optionImageUrl) {
        this.option = option;
        this.optionType = optionType;
        this.optionImageUrl = optionImageUrl;
    }

    public final String getOption() {
        return this.option;
    }

    public final String getOptionImageUrl() {
        return this.optionImageUrl;
    }

    public final String getOptionType() {
        return this.optionType;
    }

    public final void setOption(String option) {
        Intrinsics.checkNotNullParameter(option, "<set-?>");
        this.option = option;
    }

    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Writes text, type and image URL in that order, which the Parcel constructor reads back in
     * the same order; the flags argument is not used.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.option);
        parcel.writeString(this.optionType);
        parcel.writeString(this.optionImageUrl);
    }

    /**
     * Java evaluates the three reads left to right, so they line up with the write order.
     * String.valueOf makes the text non-null even when the Parcel holds a null string; the type
     * and image URL keep a null value as null.
     */
    public Option(Parcel parcelable) {
        this(String.valueOf(parcelable.readString()), parcelable.readString(), parcelable.readString());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android's factory for Option objects: createFromParcel hands reading to the Parcel
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final class CREATOR implements Parcelable.Creator<Option> {
        private CREATOR() {
        }

        public Option createFromParcel(Parcel parcelable) {
            Intrinsics.checkNotNullParameter(parcelable, "parcel");
            return new Option(parcelable);
        }

        public Option[] newArray(int size) {
            return new Option[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
}
