/*
 * Holds one driving school's listing data and lets it be written to and rebuilt from an Android
 * Parcel. Values come in through the full constructor, the Parcel constructor or the setters.
 * writeToParcel and the Parcel constructor share one fixed field order that both must keep.
 * getFullAddress is the only member that reaches outside the object: it joins the stored street
 * address with area, city and zip text looked up in RtoDatabaseHelper by the stored ids. Bookmark
 * state, distance, status and viewType are plain mutable fields that travel through a Parcel like
 * the rest.
 */
package com.symetra.rtoexam.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.database.RtoDatabaseHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DrivingSchool implements Parcelable {

    private int id;

    private int groupId;

    private int cityId;

    private int areaId;

    /**
     * Comma-separated text. getFullAddress parses only its first entry as an integer index, and
     * adds no zip when that entry is missing or not a number.
     */
    private String zipCodeId;

    private String name;

    private String type;

    private String photo;

    private String coverPhoto;

    private String contactName;

    /**
     * Either number may hold the single character "-". getContactNumberOne and getContactNumberTwo
     * turn that into an empty string, while the plain getters return it unchanged.
     */
    private String contactNumber1;
    private String contactNumber2;

    private String whatsAppNumber;

    /**
     * Starts as an empty string, but every constructor overwrites it, so this value is seen only
     * if a constructor passes one through.
     */
    private String address = "";

    private double latitude;

    private double longitude;

    private String openTime;

    private String closeTime;

    private String closeDays;

    private String website;

    private String email;

    private String establishedYear;

    private String services;

    private String paymentMode;

    private String tag;

    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, so any int value survives
     * a round trip.
     */
    private int isFeatured;

    private int rowNumber;
    private int schoolValue;

    private boolean isBookmarked;

    /**
     * The full constructor takes no distance, so this stays -1 until setDistance is called or a
     * Parcel supplies a value.
     */
    private float distance = -1;

    /**
     * The full constructor resets this to "Enable" whatever the caller wants, so a different
     * status can only come from setStatus or a Parcel.
     */
    private String status = "Enable";

    private int viewType;

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel; the
     * null argument only picks the public delegating constructor.
     */
    public final static CREATOR CREATOR = new CREATOR(null);

    /**
     * A null zipcode_id is stored as an empty string, and both contact numbers, address and tag go
     * through String.valueOf, so those fields are never null afterwards; every other string is
     * stored exactly as passed, null included.
     */
    public DrivingSchool(int id, int group_id, int city_id, int area_id, String zipcode_id, String name, String type, String photo, String coverPhoto, String contactName, String contactNumber1, String contactNumber2, String whatsAppNumber, String address, double latitude, double longitude, String openTime, String closeTime, String closeDays, String website, String email, String establishedYear, String services, String paymentMode, String tag, int isFeatured, int rowNumber, int schoolValue, boolean isBookmarked, int viewType) {

        this.id = id;
        this.groupId = group_id;
        this.cityId = city_id;
        this.areaId = area_id;
        this.zipCodeId = zipcode_id != null ? zipcode_id : "";
        this.name = name;
        this.type = type;
        this.photo = photo;
        this.coverPhoto = coverPhoto;
        this.contactName = contactName;
        this.contactNumber1 = String.valueOf(contactNumber1);
        this.contactNumber2 = String.valueOf(contactNumber2);
        this.whatsAppNumber = whatsAppNumber;
        this.address = String.valueOf(address);
        this.latitude = latitude;
        this.longitude = longitude;
        this.openTime = openTime;
        this.closeTime = closeTime;
        this.closeDays = closeDays;
        this.website = website;
        this.email = email;
        this.establishedYear = establishedYear;
        this.services = services;
        this.paymentMode = paymentMode;
        this.tag = String.valueOf(tag);
        this.isFeatured = isFeatured;
        this.rowNumber = rowNumber;
        this.schoolValue = schoolValue;
        this.isBookmarked = isBookmarked;
        this.viewType = viewType;
        this.status = "Enable";

    }

    /**
     * Reads values in exactly the order writeToParcel writes them: four ints, eleven strings, two
     * doubles, ten strings, three ints, a byte, a float, a string and an int. Adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    public DrivingSchool(Parcel parcel) {

        this.id = parcel.readInt();
        this.groupId = parcel.readInt();
        this.cityId = parcel.readInt();
        this.areaId = parcel.readInt();
        // String.valueOf makes each of these fields non-null even if the Parcel holds a null
        // string.
        this.zipCodeId = String.valueOf(parcel.readString());
        this.name = String.valueOf(parcel.readString());
        this.type = String.valueOf(parcel.readString());
        this.photo = String.valueOf(parcel.readString());
        this.coverPhoto = String.valueOf(parcel.readString());
        this.contactName = String.valueOf(parcel.readString());
        this.contactNumber1 = String.valueOf(parcel.readString());
        this.contactNumber2 = String.valueOf(parcel.readString());
        // Unlike its neighbours this read is not wrapped, so whatsAppNumber can come back null.
        this.whatsAppNumber = parcel.readString();
        this.address = String.valueOf(parcel.readString());
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.openTime = String.valueOf(parcel.readString());
        this.closeTime = String.valueOf(parcel.readString());
        this.closeDays = String.valueOf(parcel.readString());
        this.website = String.valueOf(parcel.readString());
        this.email = String.valueOf(parcel.readString());
        this.establishedYear = String.valueOf(parcel.readString());
        this.services = String.valueOf(parcel.readString());
        this.paymentMode = String.valueOf(parcel.readString());
        this.tag = String.valueOf(parcel.readString());
        this.isFeatured = parcel.readInt();
        this.rowNumber = parcel.readInt();
        this.schoolValue = parcel.readInt();
        // writeToParcel stores the flag as 1 or 0, and any non-zero byte reads back as true.
        this.isBookmarked = parcel.readByte() != 0;
        // Distance and status are parcelled even though the full constructor does not accept them,
        // so a round trip keeps a distance set through setDistance and a status set through
        // setStatus.
        this.distance = parcel.readFloat();
        this.status = String.valueOf(parcel.readString());
        this.viewType = parcel.readInt();

    }

    public final String getAddress() {
        return this.address;
    }

    public final int getAreaId() {
        return this.areaId;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final String getCloseDays() {
        return this.closeDays;
    }

    public final String getCloseTime() {
        return this.closeTime;
    }

    public final String getContactName() {
        return this.contactName;
    }

    public final String getContactNumber1() {
        return this.contactNumber1;
    }

    public final String getContactNumber2() {
        return this.contactNumber2;
    }

    /**
     * Only the exact text "-" becomes an empty string; a null number fails the first check and is
     * returned as null, and any other text is returned as is.
     */
    public final String getContactNumberOne() {
        return (this.contactNumber1 != null && Intrinsics.areEqual(this.contactNumber1, "-") ? "" : this.contactNumber1);
    }

    public final String getContactNumberTwo() {
        return (this.contactNumber2 != null && Intrinsics.areEqual(this.contactNumber2, "-") ? "" : this.contactNumber2);
    }

    public final String getCoverPhoto() {
        return this.coverPhoto;
    }

    public final float getDistance() {
        return this.distance;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEstablishedYear() {
        return this.establishedYear;
    }

    /**
     * Builds a single display line from four parts, each added only if its trimmed text is
     * non-empty. The address, area and city are joined with ", " and the zip code is joined with "
     * - ". For example, address "A", area "B", no city text and zip "123456" give "A, B - 123456".
     * The context must be non-null, and a fresh RtoDatabaseHelper is made on every call.
     */
    public final String getFullAddress(Context context) {
        Intrinsics.checkNotNull(context);
        RtoDatabaseHelper database = new RtoDatabaseHelper(context);

        StringBuilder fullAddress = new StringBuilder();

        // A whitespace-only address counts as absent and adds nothing, not even a separator.
        if (this.address.trim().length() > 0) {
            fullAddress.append(this.address);
        }
        String areaName = database.getAreaName(this.areaId);
        if (areaName.trim().length() > 0) {
            // Adds the separator only if something is already in the builder, so the result never
            // starts with ", ".
            if (fullAddress.length() > 0) {
                fullAddress.append(", ");
            }
            fullAddress.append(areaName);
        }
        String cityName = database.getCityName(this.cityId);
        if (cityName.trim().length() > 0) {
            if (fullAddress.length() > 0) {
                fullAddress.append(", ");
            }
            fullAddress.append(cityName);
        }
        if (this.zipCodeId.length() > 0) {
            // Kotlin's Regex.split with a limit of 0 keeps trailing empty entries, so "12,34,"
            // splits into "12", "34" and "". The loop below trims those off.
            List<String> zipCodeList = new Regex(",").split(this.zipCodeId, 0);
            // drop trailing empty entries from the split
            Collection<String> zipCodes = CollectionsKt.emptyList();
            if (!zipCodeList.isEmpty()) {
                // Walks backward to the last non-empty entry and keeps everything up to it. For
                // "12,34," the iterator stops at index 1, nextIndex() then gives 1, and take(…, 2)
                // keeps "12" and "34".
                ListIterator<String> iterator = zipCodeList.listIterator(zipCodeList.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        zipCodes = CollectionsKt.take(zipCodeList, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            // Only the first entry is used as the zip lookup key. For "12,34," that is "12", which
            // becomes 12 and is passed to getZipCode; for ",34" or "," there is no zip.
            Integer zipCodeIndex = zipCodes.isEmpty() ? null : StringsKt.toIntOrNull(zipCodes.toArray(new String[0])[0]);

            String zipCode = zipCodeIndex == null ? "" : database.getZipCode(zipCodeIndex);
            if (zipCode.trim().length() > 0) {
                if (fullAddress.length() > 0) {
                    // The zip is set off with " - " rather than ", ", and again only when an
                    // earlier part exists.
                    fullAddress.append(" - ");
                }
                fullAddress.append(zipCode);
            }
        }

        String str = fullAddress.toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        return str;
    }

    public final int getGroupId() {
        return this.groupId;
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

    public final String getName() {
        return this.name;
    }

    public final String getOpenTime() {
        return this.openTime;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final int getRowNumber() {
        return this.rowNumber;
    }

    public final int getSchoolValue() {
        return this.schoolValue;
    }

    public final String getServices() {
        return this.services;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getType() {
        return this.type;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final String getWhatsAppNumber() {
        return this.whatsAppNumber;
    }

    public final String getZipCodeId() {
        return this.zipCodeId;
    }

    public final int isFeatured() {
        return this.isFeatured;
    }

    /**
     * Setters that call checkNotNullParameter throw on a null argument, so those fields can only
     * become null through a constructor.
     */
    public final void setAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public final boolean isBookmarked() {
        return this.isBookmarked;
    }

    public final void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public final void setCloseDays(String closeDays) {
        Intrinsics.checkNotNullParameter(closeDays, "<set-?>");
        this.closeDays = closeDays;
    }

    public final void setCloseTime(String closeTime) {
        Intrinsics.checkNotNullParameter(closeTime, "<set-?>");
        this.closeTime = closeTime;
    }

    public final void setContactName(String contactName) {
        Intrinsics.checkNotNullParameter(contactName, "<set-?>");
        this.contactName = contactName;
    }

    /**
     * This setter, setContactNumber2 and setWhatsAppNumber accept null, unlike most string setters
     * here.
     */
    public final void setContactNumber1(String contactNumber1) {
        this.contactNumber1 = contactNumber1;
    }

    public final void setContactNumber2(String contactNumber2) {
        this.contactNumber2 = contactNumber2;
    }

    public final void setCoverPhoto(String coverPhoto) {
        Intrinsics.checkNotNullParameter(coverPhoto, "<set-?>");
        this.coverPhoto = coverPhoto;
    }

    /**
     * Lets a caller replace the -1 that the full constructor leaves here.
     */
    public final void setDistance(float distance) {
        this.distance = distance;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setEstablishedYear(String establishedYear) {
        Intrinsics.checkNotNullParameter(establishedYear, "<set-?>");
        this.establishedYear = establishedYear;
    }

    public final void setFeatured(int isFeatured) {
        this.isFeatured = isFeatured;
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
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

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOpenTime(String openTime) {
        Intrinsics.checkNotNullParameter(openTime, "<set-?>");
        this.openTime = openTime;
    }

    public final void setPaymentMode(String paymentMode) {
        Intrinsics.checkNotNullParameter(paymentMode, "<set-?>");
        this.paymentMode = paymentMode;
    }

    public final void setPhoto(String photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.photo = photo;
    }

    public final void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public final void setSchoolValue(int schoolValue) {
        this.schoolValue = schoolValue;
    }

    public final void setServices(String services) {
        Intrinsics.checkNotNullParameter(services, "<set-?>");
        this.services = services;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final void setWebsite(String website) {
        Intrinsics.checkNotNullParameter(website, "<set-?>");
        this.website = website;
    }

    public final void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = whatsAppNumber;
    }

    public final void setZipCodeId(String zipCodeId) {
        Intrinsics.checkNotNullParameter(zipCodeId, "<set-?>");
        this.zipCodeId = zipCodeId;
    }

    /**
     * Android's Parcelable factory: createFromParcel delegates all field reading to the Parcel
     * constructor, and newArray gives a typed array of the requested size with every slot null.
     */
    public final static class CREATOR implements Parcelable.Creator<DrivingSchool> {
        private CREATOR() {
        }

        public DrivingSchool createFromParcel(Parcel parcelable) {
            Intrinsics.checkNotNullParameter(parcelable, "parcel");
            return new DrivingSchool(parcelable);
        }

        public DrivingSchool[] newArray(int size) {
            return new DrivingSchool[size];
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored, which is why
         * the static field can pass null.
         */
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Must write fields in the same order the Parcel constructor reads them. The flags argument is
     * not consulted, so every write is the same whatever the caller passes.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.groupId);
        parcel.writeInt(this.cityId);
        parcel.writeInt(this.areaId);
        parcel.writeString(this.zipCodeId);
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeString(this.photo);
        parcel.writeString(this.coverPhoto);
        parcel.writeString(this.contactName);
        parcel.writeString(this.contactNumber1);
        parcel.writeString(this.contactNumber2);
        parcel.writeString(this.whatsAppNumber);
        parcel.writeString(this.address);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeString(this.openTime);
        parcel.writeString(this.closeTime);
        parcel.writeString(this.closeDays);
        parcel.writeString(this.website);
        parcel.writeString(this.email);
        parcel.writeString(this.establishedYear);
        parcel.writeString(this.services);
        parcel.writeString(this.paymentMode);
        parcel.writeString(this.tag);
        parcel.writeInt(this.isFeatured);
        parcel.writeInt(this.rowNumber);
        parcel.writeInt(this.schoolValue);
        // The boolean is stored as one byte, 1 for true and 0 for false, matching the != 0 test on
        // the read side.
        parcel.writeByte(this.isBookmarked ? (byte) 1 : (byte) 0);
        parcel.writeFloat(this.distance);
        parcel.writeString(this.status);
        parcel.writeInt(this.viewType);
    }

    /**
     * Makes an entry with zero ids and coordinates, empty strings, not featured and not
     * bookmarked, carrying only the given viewType. Through the full constructor, its distance is
     * still -1 and its status "Enable".
     */
    public DrivingSchool(int viewType) {
        this(0, 0, 0, 0, "", "", "", "", "", "", "", "", "", "", 0.0, 0.0, "", "", "", "", "", "", "", "", "", 0, 0, 0, false, viewType);
    }

    /**
     * Zero declares that the parcelled form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
