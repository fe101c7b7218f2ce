/*
 * Models one exam question: its text, type, optional image URL, answer text, option list, correct
 * and chosen answer numbers, a bookmark flag and a view type. The no-arg constructor sets the
 * shared defaults (an empty option list, a null image URL, the ad flag on). Every other
 * constructor calls it first and then fills only the fields it takes, leaving the rest at 0, false
 * or null. writeToParcel and the Parcel constructor must handle the fourteen fields in the same
 * order, and CREATOR uses that constructor to rebuild instances.
 */
package com.symetra.rtoexam.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class Question implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    private String answer;
    private int correctAnswerNo;
    private boolean isBookmarked;
    /**
     * Set true by the no-arg constructor and carried through the parcel; no getter or setter here
     * reads or changes it.
     */
    private boolean isShowAd;
    private int myAnsButtonId;
    private int myAnsNo;
    /**
     * Non-null after any constructor unless a constructor or setOptionList is handed null.
     */
    private ArrayList<Option> optionList;
    private int quesId;
    private int quesNo;
    private String question;
    private String questionImageUrl;
    private String questionType;
    private int status;
    private int viewType;

    public Question() {
        this.questionImageUrl = null;
        this.optionList = new ArrayList<>();
        this.isShowAd = true;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final int getCorrectAnswerNo() {
        return this.correctAnswerNo;
    }

    public final int getMyAnsButtonId() {
        return this.myAnsButtonId;
    }

    public final int getMyAnsNo() {
        return this.myAnsNo;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes options changes this
     * question.
     */
    public final ArrayList<Option> getOptionList() {
        return this.optionList;
    }

    public final int getQuesId() {
        return this.quesId;
    }

    public final int getQuesNo() {
        return this.quesNo;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getQuestionImageUrl() {
        return this.questionImageUrl;
    }

    public final String getQuestionType() {
        return this.questionType;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final boolean isBookmarked() {
        return this.isBookmarked;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public final void setCorrectAnswerNo(int correctAnswerNo) {
        this.correctAnswerNo = correctAnswerNo;
    }

    public final void setMyAnsButtonId(int myAnsButtonId) {
        this.myAnsButtonId = myAnsButtonId;
    }

    public final void setMyAnsNo(int myAnsNo) {
        this.myAnsNo = myAnsNo;
    }

    public final void setOptionList(ArrayList<Option> optionList) {
        this.optionList = optionList;
    }

    public final void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public final void setQuesNo(int quesNo) {
        this.quesNo = quesNo;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final void setQuestionImageUrl(String questionImageUrl) {
        this.questionImageUrl = questionImageUrl;
    }

    public final void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.quesId);
        parcel.writeInt(this.quesNo);
        parcel.writeInt(this.correctAnswerNo);
        parcel.writeInt(this.myAnsButtonId);
        parcel.writeInt(this.myAnsNo);
        parcel.writeInt(this.status);
        parcel.writeString(this.question);
        parcel.writeString(this.questionType);
        parcel.writeString(this.questionImageUrl);
        parcel.writeString(this.answer);
        // Each Option is written through its own parcel methods, and the list length is recorded
        // first so the reader knows how many to rebuild.
        parcel.writeTypedList(this.optionList);
        // Booleans go out as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte(this.isBookmarked ? (byte) 1 : 0);
        parcel.writeByte(this.isShowAd ? (byte) 1 : 0);
        parcel.writeInt(this.viewType);
    }

    public Question(Parcel parcel) {
        this();
        this.quesId = parcel.readInt();
        this.quesNo = parcel.readInt();
        this.correctAnswerNo = parcel.readInt();
        this.myAnsButtonId = parcel.readInt();
        this.myAnsNo = parcel.readInt();
        this.status = parcel.readInt();
        this.question = parcel.readString();
        this.questionType = parcel.readString();
        this.questionImageUrl = parcel.readString();
        this.answer = parcel.readString();
        ArrayList createTypedArrayList = parcel.createTypedArrayList(Option.CREATOR);
        // createTypedArrayList returns null when a null list was written, so this throws
        // NullPointerException instead of leaving optionList null.
        Objects.requireNonNull(createTypedArrayList);
        this.optionList = createTypedArrayList;
        // showAd starts false and is set only by a non-zero second byte; the first byte read is
        // the bookmark flag, matching the write order.
        boolean showAd = false;
        this.isBookmarked = parcel.readByte() != 0;
        if (parcel.readByte() != 0) {
            showAd = true;
        }
        this.isShowAd = showAd;
        this.viewType = parcel.readInt();
    }

    public static final class CREATOR implements Creator<Question> {
        private CREATOR() {
        }

        @Override
        public Question createFromParcel(Parcel parcel) {
            return new Question(parcel);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    }

    public Question(int quesId, String question, String questionType, String questionImageUrl, int correctAnswerNo, ArrayList<Option> optionList, boolean isBookmarked) {
        this();
        this.quesId = quesId;
        this.question = question;
        this.questionType = questionType;
        this.questionImageUrl = questionImageUrl;
        this.correctAnswerNo = correctAnswerNo;
        // Stores the caller's list itself, so later changes to that list also show in this
        // question.
        this.optionList = optionList;
        this.isBookmarked = isBookmarked;
    }

    public Question(String question, String questionType, String questionImageUrl, int correctAnswerNo, ArrayList<Option> optionList, boolean isBookmarked) {
        this();
        // quesId and quesNo stay 0 and answer stays null for questions built this way.
        this.question = question;
        this.questionType = questionType;
        this.questionImageUrl = questionImageUrl;
        this.correctAnswerNo = correctAnswerNo;
        this.optionList = optionList;
        this.isBookmarked = isBookmarked;
    }

    public Question(int quesId, int quesNo, String question, String questionImageUrl, String answer, boolean isBookmarked) {
        this();
        this.quesId = quesId;
        this.quesNo = quesNo;
        this.question = question;
        this.questionImageUrl = questionImageUrl;
        this.answer = answer;
        this.isBookmarked = isBookmarked;
    }

    /**
     * Builds a placeholder that carries only a view type, with empty strings, an empty option list
     * and fixed numbers (correctAnswerNo 1, myAnsNo 1, status 1), so code reading it meets no null
     * text; quesId stays 0.
     */
    public Question(int viewType) {
        this();
        this.viewType = viewType;
        this.quesNo = 0;
        this.correctAnswerNo = 1;
        this.myAnsButtonId = 0;
        this.myAnsNo = 1;
        this.status = 1;
        this.question = "";
        this.questionType = "";
        this.questionImageUrl = "";
        this.answer = "";
        this.optionList = new ArrayList<>();
        this.isBookmarked = false;
    }

    public Question(int quesId, int quesNo, String questionImageUrl, String answer, boolean isBookmarked) {
        this();
        // Like the previous six-argument constructor but without question text, so question stays
        // null.
        this.quesId = quesId;
        this.quesNo = quesNo;
        this.questionImageUrl = questionImageUrl;
        this.answer = answer;
        this.isBookmarked = isBookmarked;
    }
}
