/*
 * Fills one row per politician with name, constituency and image, reading three parallel arrays by
 * row position. The row count follows politician_names, so constituency and image_ids must be at
 * least as long.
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

public class PoliticianAdapter extends BaseAdapter 
{
	private Context context;
	 String[] politician_names;
	 String[] constituency;
	 int[] image_ids;
	 public PoliticianAdapter(Context context,String politician_names[],int image_ids[],String constituency[])
	 {
		  this.context=context;
		  this.politician_names=politician_names;  
		  this.image_ids=image_ids;
		  this.constituency=constituency;
	 }
	
	 @Override
	 public int getCount() 
	 {
		  // A null name array gives zero rows, so getView is never called and the other arrays are
		  // not touched.
		  return politician_names==null?0:politician_names.length;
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
      // A new row is inflated on every call; convertView is not reused.
      view=LayoutInflater.from(context).inflate(R.layout.row_layout,null);
	  TextView textView=(TextView)view.findViewById(R.id.tvName1);
	  TextView textViewcon=(TextView)view.findViewById(R.id.tvconstituency);
	  ImageView imageView=(ImageView)view.findViewById(R.id.ivName);
	  
	  textView.setText(this.politician_names[position]);
	  textViewcon.setText(this.constituency[position]);
	  // image_ids holds drawable resource ids, set directly on the image view.
	  imageView.setImageResource(image_ids[position]);
	  return view;
	 }

}
