/*
 * Holds a state's id and name plus a changeable selection flag; it is not Parcelable, so it cannot
 * be written into a Parcel as the other models are.
 */
package com.symetra.rtoexam.model;

public final class State {
    /**
     * Starts false because the constructor does not take it; only setSelected changes it.
     */
    private boolean isSelected;
    private int stateId;
    private String stateName;

    public State(int stateId, String stateName) {
        this.stateId = stateId;
        this.stateName = stateName;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final String getStateName() {
        return this.stateName;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public final void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
