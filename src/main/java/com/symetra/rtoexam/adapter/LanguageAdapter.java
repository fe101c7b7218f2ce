/*
 * Lists the languages of one type for a picker, each row drawn in its own typeface, with a check
 * mark on the saved choice. The list is read from the database once, in the constructor, so the
 * rows reflect that snapshot. Each tap hands its position, the type and the whole list to the
 * LanguageSelectListener, which decides what the choice means.
 */
package com.symetra.rtoexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.symetra.rtoexam.model.Language;

import java.util.ArrayList;

import app.db.RtoDatabaseHelper;
import app.databinding.DialogLangListItemBinding;
import app.ads.AppUtils;
import app.ads.RtoPreferences;

public final class LanguageAdapter extends BaseAdapter {
   private final Context context;
   private final RtoDatabaseHelper database;
   private final int languageType;
   private final RtoPreferences preferences;
   private final LanguageSelectListener languageClickListener;
   private final ArrayList languages;

   public LanguageAdapter(Context context, int languageType, LanguageSelectListener languageClick) {
      super();
      this.context = context;
      this.languageType = languageType;
      this.languageClickListener = languageClick;
      this.database = new RtoDatabaseHelper(context);
      this.preferences = new RtoPreferences(context);
      // Loaded once, so the count and rows stay fixed for this adapter's life; a new adapter is
      // needed to see later database changes.
      this.languages = this.database.getLanguages(languageType);
   }

   @Override
   public int getCount() {
      return this.languages.size();
   }

   @Override
   public Object getItem(int position) {
      return this.languages.get(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {
      final DialogLangListItemBinding binding = DialogLangListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // Each name is drawn in the typeface AppUtils returns for that language's id, so every row
      // can use a font chosen for its own language.
      binding.languageName.setTypeface(AppUtils.getFontTypeface(this.context, ((Language)this.languages.get(position)).getLanguageId()));
      binding.languageName.setText(((Language)this.languages.get(position)).getLanguageName());
      // Only the last row hides its divider (8 is View.GONE, 0 is View.VISIBLE); with 4 languages,
      // only position 3 has none.
      if (position == this.languages.size() - 1) {
         binding.divider.setVisibility(8);
      } else {
         binding.divider.setVisibility(0);
      }

      // The check mark shows on the saved language unless it is the first launch
      if (((Language)this.languages.get(position)).getLanguageId() == this.preferences.getLanguageId() && !this.preferences.getFirstTime()) {
         binding.checkIcon.setVisibility(0);
      } else {
         binding.checkIcon.setVisibility(8);
      }

      binding.getRoot().setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View it) {
            // The listener gets the full list rather than one item, so it looks up the chosen
            // Language itself by position.
            LanguageAdapter.this.languageClickListener.onLanguageSelected(position, LanguageAdapter.this.languageType, LanguageAdapter.this.languages);
         }
      });
      return binding.getRoot();
   }

   public interface LanguageSelectListener {
      void onLanguageSelected(int position, int type, ArrayList<Language> languages);
   }
}
