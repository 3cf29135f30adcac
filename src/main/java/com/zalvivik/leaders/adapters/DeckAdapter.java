/*
 * Feeds a ListView one text row per deck string, with the row's position serving as both item and
 * id.
 */
package com.zalvivik.leaders.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvatia.powerplay.R;

public class DeckAdapter extends BaseAdapter 
{
	private Context context;
	 String[] decks;
	 public DeckAdapter(Context context,String decks[])
	 {
		  this.context=context;
		  this.decks=decks;
	 }
	
	 @Override
	 public int getCount() 
	 {
		  return decks.length;
	 }
	
	 @Override
	 public Object getItem(int position) 
	 {
	  return position;
	 }
	
	 @Override
	 public long getItemId(int position) 
	 {
	  return position;
	 }
	
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) 
	 {
	  View view;
      // A new row is inflated from the deck layout on every call, and its entry text is set to the
      // string at that position.
      view=LayoutInflater.from(context).inflate(R.layout.deck,null);
	  TextView textView=(TextView)view.findViewById(R.id.deck_entry);
	  textView.setText(this.decks[position]);
	  return view;
	 }

}
