/*
 * Pairs an integer id with a display name and makes the pair Parcelable. writeToParcel writes id
 * then name, and the Parcel constructor reads them back in that same order.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private int id;
    /**
     * Defaults to an empty string, so an instance from the no-arg constructor has a non-null name
     * until setName is given null.
     */
    private String name = "";

    public SelectionModel() {
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
    }

    public SelectionModel(int id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    public static final class CREATOR implements Creator<com.symetra.rtoexam.model.SelectionModel> {
        private CREATOR() {
        }

        @Override
        public com.symetra.rtoexam.model.SelectionModel createFromParcel(Parcel parcel) {
            return new com.symetra.rtoexam.model.SelectionModel(parcel);
        }

        @Override
        public com.symetra.rtoexam.model.SelectionModel[] newArray(int size) {
            return new com.symetra.rtoexam.model.SelectionModel[size];
        }
    }

    public SelectionModel(Parcel parcel) {
        this();
        this.id = parcel.readInt();
        // A null name read from the parcel becomes the text "null" through String.valueOf rather
        // than staying null.
        this.name = String.valueOf(parcel.readString());
    }
}
