/*
 * Describes one postal code record: its own id, the ids of the city and area it belongs to, the
 * code text, a latitude and longitude pair, and a status text. It is Parcelable. writeToParcel
 * emits the seven fields in a fixed order, and the Parcel constructor reads them back in exactly
 * that order through the main constructor, so adding or moving a field needs the same change on
 * both sides.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ZipCode implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private int areaId;
    private int cityId;
    private int id;
    private double latitude;
    private double longitude;
    private String status;
    private String zipCode;

    public ZipCode(int id, int cityId, int areaId, String zipCode, double latitude, double longitude) {
        this.id = id;
        this.cityId = cityId;
        this.areaId = areaId;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
        // Every instance starts with status "Enable"; only setStatus or the Parcel constructor
        // changes it.
        this.status = "Enable";
    }

    public final int getAreaId() {
        return this.areaId;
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

    public final String getStatus() {
        return this.status;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final void setAreaId(int areaId) {
        this.areaId = areaId;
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

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.cityId);
        parcel.writeInt(this.areaId);
        parcel.writeString(this.zipCode);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.status);
    }

    public ZipCode(Parcel parcel) {
        // Java evaluates the arguments left to right, so the reads follow the write order id,
        // cityId, areaId, zipCode, latitude, longitude; a null zipCode comes back as the text
        // "null".
        this(parcel.readInt(), parcel.readInt(), parcel.readInt(), String.valueOf(parcel.readString()), parcel.readDouble(), parcel.readDouble());
        // Runs after the delegated constructor has set "Enable", so the parcelled status replaces
        // that default; a null status also comes back as "null".
        this.status = String.valueOf(parcel.readString());
    }

    public static final class CREATOR implements Creator<ZipCode> {
        private CREATOR() {
        }

        @Override
        public ZipCode createFromParcel(Parcel parcel) {
            return new ZipCode(parcel);
        }

        @Override
        public ZipCode[] newArray(int size) {
            return new ZipCode[size];
        }
    }
}
