/*
 * One dark-mode choice (Auto, On or Off) in the settings picker: its display name and whether it is
 * the saved choice. SettingsActivity fills the fields and UIModeAdapter reads them.
 */
package com.symetra.rtoexam.model;

public class UIMode {
    public String uiModeName;
    public boolean isSelected;
}
