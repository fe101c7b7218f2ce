/*
 * Models a city with ids, two names and coordinates that are fixed at construction, plus a status
 * that starts as Enable and can be changed. As a Parcelable it writes id, stateId, names,
 * coordinates and status in that order. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class City implements Parcelable {
    /**
     * Android looks up this field by name when rebuilding City objects; the marker argument is
     * ignored.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final String cityName;

    private final int id;
    private final double latitude;
    private final double longitude;
    private final String otherName;
    private final int stateId;
    private String status;

    public City(int id, int stateId, String cityName, String otherName, double latitude, double longitude) {
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        Intrinsics.checkNotNullParameter(otherName, "otherName");
        this.id = id;
        this.stateId = stateId;
        this.cityName = cityName;
        this.otherName = otherName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.status = "Enable";
    }

    public static final class CREATOR implements Parcelable.Creator<City> {
        private CREATOR() {
        }

        @Override
        public City createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new City(parcel);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final int getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getOtherName() {
        return this.otherName;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Status is the only field that can change after construction; the new value is checked for
     * null through ArgChecks.
     */
    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }


    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.stateId);
        parcel.writeString(this.cityName);
        parcel.writeString(this.otherName);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.status);
    }


    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public City(Parcel parcel) {
        // Java evaluates arguments left to right, so the six reads consume id, stateId, cityName,
        // otherName, latitude and longitude exactly as writeToParcel wrote them. Null strings
        // become the text null.
        this(parcel.readInt(), parcel.readInt(), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readDouble(), parcel.readDouble());
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The delegated constructor has just set status to Enable, so the seventh value, read
        // last, must overwrite it here.
        this.status = String.valueOf(parcel.readString());
    }
}
