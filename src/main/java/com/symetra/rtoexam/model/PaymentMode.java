/*
 * Holds one payment option as an id, a name and a status text, and flattens it into an Android
 * Parcel so it can be passed between components. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the fields back in the same order writeToParcel wrote them: id,
 * paymentMode, status.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentMode implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private int id;
    private String paymentMode;
    /**
     * Starts as "Enable" for objects built with the no-arg constructor; the Parcel constructor
     * always overwrites it with the value it reads.
     */
    private String status = "Enable";

    public PaymentMode() {
    }

    public final int getId() {
        return this.id;
    }

    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.paymentMode);
        parcel.writeString(this.status);
    }

    public PaymentMode(Parcel parcel) {
        this();
        this.id = parcel.readInt();
        this.paymentMode = parcel.readString();
        // String.valueOf turns a null written status into the text "null", so status is never null
        // after unparcelling, while paymentMode may still be null.
        this.status = String.valueOf(parcel.readString());
    }

    public static final class CREATOR implements Creator<PaymentMode> {
        private CREATOR() {
        }

        @Override
        public PaymentMode createFromParcel(Parcel parcel) {
            return new PaymentMode(parcel);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    }
}
