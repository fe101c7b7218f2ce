/*
 * Shows a list of UIMode entries for a spinner-style picker and marks the one whose isSelected
 * flag is set. The ArrayAdapter base is built with no list, so the items live only in uiModes. For
 * that reason getItem and getCount are overridden to read from that field.
 */
package com.symetra.rtoexam.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.symetra.rtoexam.model.UIMode;

import java.util.ArrayList;

import databinding.UIModeItemBinding;
import utils.AppUtils;

public final class UIModeAdapter extends ArrayAdapter<UIMode> {
   private ArrayList uiModes;

   @Override
   public UIMode getItem(int position) {
      Object item = this.uiModes.get(position);
      return (UIMode)item;
   }

   public UIModeAdapter(Context context, ArrayList uiList) {
      super(context, 0);
      this.uiModes = new ArrayList();
      // Keeps a reference to the caller's list, not a copy, so changes the caller makes to it
      // appear once the adapter is told the data changed.
      this.uiModes = uiList;
   }

   @Override
   public int getCount() {
      return this.uiModes.size();
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      View dropDownView = this.getView(position, convertView, parent);
      return dropDownView;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      UIModeItemBinding binding = UIModeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      binding.nameText.setTypeface(AppUtils.Companion.getTypeface(this.getContext(), 3));
      // The tick follows the flag the caller set on each UIMode, not the spinner's current
      // position.
      if (((UIMode)this.uiModes.get(position)).isSelected()) {
         binding.selectedIcon.setVisibility(0);
      } else {
         binding.selectedIcon.setVisibility(8);
      }

      binding.nameText.setText(((UIMode)this.uiModes.get(position)).getUiModeName());
      RelativeLayout root = binding.getRoot();
      return root;
   }
}
