/*
 * Lists each player's name, wins, losses and card count as text, from four parallel string arrays
 * indexed by row position. The row count comes from names, so the other three arrays must be at
 * least as long.
 */
package com.zalvivik.leaders.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvatia.powerplay.R;

public class PlayersStatusAdapter extends BaseAdapter 
{
	private Context context;
	String names[];
	String wins[];
	String losses[];
	String cards[];
	
	 public PlayersStatusAdapter(Context context,String names[],String wins[],String losses[],String cards[])
	 {
		  this.context=context;
		  this.names=names;  
		  this.wins=wins;
		  this.losses=losses;
		  this.cards=cards;
	 }
	
	 @Override
	 public int getCount() 
	 {
		 // names must be non-null; a null array throws here instead of giving an empty list.
		 return names.length;
	 }
	
	 @Override
	 public Object getItem(int position) 
	 {
	  // Returns the position itself, not the player's data.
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
		 // A new row is inflated on every call, ignoring convertView.
		 view=LayoutInflater.from(context).inflate(R.layout.player_statuslist,null);
		 TextView na=(TextView)view.findViewById(R.id.player_name);
		 TextView win=(TextView)view.findViewById(R.id.player_wins);
		 TextView loss=(TextView)view.findViewById(R.id.player_losses);
		 TextView card=(TextView)view.findViewById(R.id.player_cards);
		 na.setText(this.names[position]);
		 win.setText(this.wins[position]);
		 loss.setText(this.losses[position]);
		 card.setText(this.cards[position]);
		 return view;
	 }

}
