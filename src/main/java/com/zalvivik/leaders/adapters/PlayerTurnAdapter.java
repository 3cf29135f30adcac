/*
 * Fills one row per politician with their image, name, the chosen criterion's label and that
 * politician's value for it, reading parallel arrays by row position. The row count follows
 * politician_names, so image_ids and criteria_values must be at least as long, or getView goes out
 * of bounds.
 */
package com.zalvivik.leaders.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatia.powerplay.R;

public class PlayerTurnAdapter extends BaseAdapter 
{
	private Context context;
	 String[] politician_names;
	 Integer[] image_ids;
	 String criteria_selected;
	 String[] criteria_values;
	 public PlayerTurnAdapter(Context context,String politician_names[],Integer image_ids[], String criteria_name,String criteria_values[]) // criteria and value
	 {
		  this.context=context;
		  this.politician_names=politician_names;
		  this.image_ids=image_ids;
		  this.criteria_selected=criteria_name;
		  this.criteria_values=criteria_values;
		  
	 }
	
	 @Override
	 public int getCount() 
	 {
	  return politician_names.length;
	 }
	
	 @Override
	 public Object getItem(int position) 
	 {
	  // Returns the position itself, not the politician's data.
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
      // A fresh row is inflated on each call; convertView is never reused.
      view=LayoutInflater.from(context).inflate(R.layout.player_turnlist,null);
	  ImageView imageView=(ImageView)view.findViewById(R.id.politician_image);
	  TextView textView=(TextView)view.findViewById(R.id.politician_name);
	  TextView criteria_name=(TextView)view.findViewById(R.id.selected_criteria);// criteria name label
	  
	  TextView criteria_value=(TextView)view.findViewById(R.id.criteria_value); // value of it
	  
	  imageView.setImageResource(image_ids[position]);
	  textView.setText(this.politician_names[position]);
	  // The label gets " :" and the value a leading space, so the row reads as "label : value".
	  criteria_name.setText(this.criteria_selected+" :");
	  criteria_value.setText(" "+criteria_values[position]);
	  return view;
	 }

}
