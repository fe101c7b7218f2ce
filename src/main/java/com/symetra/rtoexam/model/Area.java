/*
 * Models a place within a city: ids, two names, coordinates, and a status text that starts as
 * Enable and can be changed through setters. As a Parcelable, writeToParcel emits the seven fields
 * in a fixed order and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must change together. The masked constructor substitutes a default for
 * any argument whose bit is set. The no-argument and Parcel constructors use it to start from
 * zeros and empty names.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Area implements Parcelable {
    /**
     * Android finds this static field by name to rebuild Area objects from a Parcel; the marker
     * argument is ignored.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String areaName;
    private int cityId;
    private int id;
    private double latitude;
    private double longitude;
    private String otherName;
    private String status;

    public Area() {
        // Mask 63 is 1+2+4+8+16+32, so every argument takes its default: ids 0, names empty,
        // coordinates 0.0.
        this(0, 0, null, null, 0.0d, 0.0d, 63, null);
    }

    public Area(int id, int cityId, String areaName, String otherName, double latitude, double longitude) {
        // Both names must be non-null. Status is not a parameter and is always set to Enable here.
        Intrinsics.checkNotNullParameter(areaName, "areaName");
        Intrinsics.checkNotNullParameter(otherName, "otherName");
        this.id = id;
        this.cityId = cityId;
        this.areaName = areaName;
        this.otherName = otherName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.status = "Enable";
    }

    public static final class CREATOR implements Parcelable.Creator<Area> {
        private CREATOR() {
        }

        @Override
        public Area createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Area(parcel);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Bits of mask select the default for the matching argument
    public Area(int id, int cityId, String areaName, String otherName, double latitude, double longitude, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 sets bits 4 and 8, so areaName and otherName become empty while the
        // other four arguments pass through unchanged.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : cityId, (mask & 4) != 0 ? "" : areaName, (mask & 8) != 0 ? "" : otherName, (mask & 16) != 0 ? 0.0d : latitude, (mask & 32) != 0 ? 0.0d : longitude);
    }

    public final String getAreaName() {
        return this.areaName;
    }

    public final int getCityId() {
        return this.cityId;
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

    public final String getStatus() {
        return this.status;
    }

    public final void setAreaName(String areaName) {
        Intrinsics.checkNotNullParameter(areaName, "<set-?>");
        this.areaName = areaName;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setOtherName(String otherName) {
        Intrinsics.checkNotNullParameter(otherName, "<set-?>");
        this.otherName = otherName;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }


    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order is the parcel layout (int, int, string, string, double, double, string), and
        // the Parcel constructor must read in exactly this sequence.
        parcel.writeInt(this.id);
        parcel.writeInt(this.cityId);
        parcel.writeString(this.areaName);
        parcel.writeString(this.otherName);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.status);
    }


    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public Area(Parcel parcel) {
        this(0, 0, null, null, 0.0d, 0.0d, 63, null);
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.id = parcel.readInt();
        this.cityId = parcel.readInt();
        // String.valueOf turns a null read into the text null, so the name and status fields never
        // hold null after unparcelling.
        this.areaName = String.valueOf(parcel.readString());
        this.otherName = String.valueOf(parcel.readString());
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.status = String.valueOf(parcel.readString());
    }
}
