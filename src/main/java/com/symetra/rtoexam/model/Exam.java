/*
 * Holds the settings for one timed test: a state id, the total time in milliseconds, how many
 * questions to ask, the minimum number of correct answers, and two boolean switches for timing
 * each question and allowing skips. It can be made with fixed defaults or explicit values, changed
 * through setters, and written to and rebuilt from an Android Parcel, with writeToParcel and the
 * Parcel constructor sharing one field order.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class Exam implements Parcelable{

    private int stateId;

    private long totalTimeInMillis;

    private int totalQuestionsCount;

    private int minCorrectCount;

    private boolean isTimePerQue;

    private boolean canSkip;

    /**
     * Defaults: 300000 ms, that is 5 × 60 × 1000 or five minutes, ten questions, at least six
     * correct, timed per question, and no skipping. stateId is left at 0.
     */
    public Exam(){
        totalTimeInMillis = 300000;
        totalQuestionsCount=10;
        minCorrectCount=6;
        isTimePerQue=true;
        canSkip=false;
    }

    /**
     * Stores every value as given, with no range check; for example, minCorrectCount may exceed
     * totalQuestionsCount.
     */
    public Exam(int stateId,long totalTimeInMillis,int totalQuestionsCount,int minCorrectCount,boolean isTimePerQue,boolean canSkip){
        this.stateId=stateId;
        this.totalTimeInMillis =totalTimeInMillis;
        this.totalQuestionsCount=totalQuestionsCount;
        this.minCorrectCount=minCorrectCount;
        this.isTimePerQue=isTimePerQue;
        this.canSkip=canSkip;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public long getTotalTimeInMillis() {
        return totalTimeInMillis;
    }

    public void setTotalTimeInMillis(long totalTimeInMillis) {
        this.totalTimeInMillis = totalTimeInMillis;
    }

    public int getTotalQuestionsCount() {
        return totalQuestionsCount;
    }

    public void setTotalQuestionsCount(int totalQuestionsCount) {
        this.totalQuestionsCount = totalQuestionsCount;
    }

    public int getMinCorrectCount() {
        return minCorrectCount;
    }

    public void setMinCorrectCount(int minCorrectCount) {
        this.minCorrectCount = minCorrectCount;
    }

    public boolean isTimePerQue() {
        return isTimePerQue;
    }

    public void setTimePerQue(boolean timePerQue) {
        isTimePerQue = timePerQue;
    }

    public boolean getCanSkip() {
        return canSkip;
    }

    public void setCanSkip(boolean canSkip) {
        this.canSkip = canSkip;
    }

    /**
     * trimIndent drops the blank first and last lines and the shared tab-and-space prefix, so the
     * result lists "Exam{stateId = …," and each later field on its own unindented line, ending
     * with "canSkip = …}".
     */
    @Override
    public String toString() {
        return StringsKt.trimIndent(
                "\n\t    \tExam{" +
                        "stateId = " + stateId + ",\n\t    \t" +
                        "totalQuestionsCount = " + totalQuestionsCount + ",\n\t    \t" +
                        "minCorrectCount = " + minCorrectCount + ",\n\t    \t" +
                        "totalTimeInMillis = " + totalTimeInMillis + ",\n\t    \t" +
                        "isTimePerQue = " + isTimePerQue + ",\n\t    \t" +
                        "canSkip = " + canSkip + "}\n\t    \t");
    }

    /**
     * The read order is stateId, question count, minimum correct, time, then the two flags as
     * bytes. It differs from the field order, so it must be kept in step with writeToParcel.
     */
    public Exam(Parcel in) {
        stateId = in.readInt();
        totalQuestionsCount = in.readInt();
        minCorrectCount = in.readInt();
        totalTimeInMillis = in.readLong();
        isTimePerQue = in.readByte() != 0;
        canSkip = in.readByte() != 0;

    }

    /**
     * Android looks up this static field by name to rebuild Exam objects from a Parcel; the null
     * marker only selects the public constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<Exam> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public Exam createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new Exam(in);
        }

        @Override
        public Exam[] newArray(int size) {
            return new Exam[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, with each boolean as one byte, 1 or 0; the
     * flags argument has no effect.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.stateId);
        parcel.writeInt(this.totalQuestionsCount);
        parcel.writeInt(this.minCorrectCount);
        parcel.writeLong(this.totalTimeInMillis);
        parcel.writeByte(this.isTimePerQue ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.canSkip ? (byte) 1 : (byte) 0);
    }
}
