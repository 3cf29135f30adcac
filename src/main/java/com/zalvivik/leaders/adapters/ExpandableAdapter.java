/*
 * Backs an expandable list whose groups are header strings and whose children are '#'-delimited
 * record strings, found by looking up each header in the child map. getChildView splits a record,
 * uses field 0 as an index into the image resource array taken from Images, and writes the other
 * fields into labelled text views. Field 11 is parsed as an int and shown as Indian-locale
 * currency with the decimal part cut off by convertion. Group count follows the header list, and
 * each header must also be a key in the child map, because child lookups and counts go through it.
 * Row views are inflated only when no recycled view is passed in.
 */
package com.zalvivik.leaders.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvivik.leaders.utils.Images;
import com.torvatia.powerplay.R;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ExpandableAdapter extends BaseExpandableListAdapter
 {
	Images img;
	/**
	 * Drawable resource ids, indexed by the numeric first field of each child record.
	 */
	int images[];
   
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    
 
    public ExpandableAdapter(Context context, List<String> listDataHeader,
            HashMap<String, List<String>> listChildData) 
    {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
      
        img=new Images();
        images=img.getimages();
        
        
        // Calls toString on both collections, so a null header list or child map throws a
        // NullPointerException here in the constructor.
        Log.e("listDataHeader->Adapter",""+this._listDataHeader.toString());
        Log.e("listDataChild->Adapter",""+this._listDataChild.toString());
    }
 
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two-step lookup: position to header, then header to its child list; a header missing
        // from the map gives null and throws a NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }
 
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one group, which fits hasStableIds returning false.
        return childPosition;
    }
 
    @Override
    public View getChildView(int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
 
        String childText = (String) getChild(groupPosition, childPosition);
        // Field 13 is read below, so a record needs at least 14 fields; String.split also drops
        // trailing empty fields, so a record ending in empty values comes out shorter and throws
        // ArrayIndexOutOfBoundsException.
        String[] ar=childText.split("#");
        Log.e("array",""+ar.length);
       // array 0 is image,,1 is name
       
        if (convertView == null) 
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }
        
        ImageView imv=(ImageView)convertView.findViewById(R.id.politician_image_exp);
        // Field 0 must parse as an int and fall within the images array, or this throws.
        imv.setImageResource(images[Integer.parseInt(ar[0])]);
 
        TextView tvName_exp = (TextView) convertView.findViewById(R.id.tvName_exp);
        tvName_exp.setText(ar[1]);
        
        TextView tvparty_exp=(TextView) convertView.findViewById(R.id.tvparty_exp);
		// Fields are not read in order: 1 name, 2 house, 3 state, 4 constituency, 6 education, 7
		// questions, 8 attendance, 9 ministry, 10 age, 11 assets, 12 cases, 13 party; field 5 is
		// not read.
		tvparty_exp.setText(ar[13]);
		
		TextView tvState_exp=(TextView) convertView.findViewById(R.id.tvState_exp);
		tvState_exp.setText(ar[3]);
		
		TextView tvMinistry_exp=(TextView) convertView.findViewById(R.id.tvMinistry_exp);
		tvMinistry_exp.setText(ar[9]);
		
		TextView tvhouse_exp=(TextView) convertView.findViewById(R.id.tvhouse_exp);
		tvhouse_exp.setText(ar[2]);
		
		TextView tvconstituency_exp=(TextView) convertView.findViewById(R.id.tvconstituency_exp);
		tvconstituency_exp.setText(ar[4]);
		
		TextView tvAge_exp=(TextView) convertView.findViewById(R.id.tvAge_exp);
		tvAge_exp.setText(ar[10]);
		
		TextView tvEducation_exp=(TextView) convertView.findViewById(R.id.tvEducation_exp);
		tvEducation_exp.setText(ar[6]);
		
		TextView tvAttendance_exp=(TextView) convertView.findViewById(R.id.tvAttendance_exp);
		tvAttendance_exp.setText(ar[8]);
		
		TextView tvQsRaised_exp=(TextView) convertView.findViewById(R.id.tvQsRaised_exp);
		tvQsRaised_exp.setText(ar[7]);
		
		TextView tvAssets_exp=(TextView) convertView.findViewById(R.id.tvAssets_exp);
		// Assets must be a whole number within int range; a decimal or larger value throws
		// NumberFormatException.
		tvAssets_exp.setText(convertion(Integer.parseInt(ar[11])));
		
		TextView tvCasesReg_exp=(TextView) convertView.findViewById(R.id.tvCasesReg_exp);
		tvCasesReg_exp.setText(ar[12]);
		
		
		
        
        return convertView;
    }
    
    
    // formats the amount as Indian currency without the decimal part
    public String convertion(int inr)
    {
	    // Currency format for the India locale, so the symbol and digit grouping come from that
	    // locale.
	    NumberFormat formatter = NumberFormat.getCurrencyInstance(new Locale("en","IN"));
	    String moneyString = formatter.format(inr); 
	    // Cuts at the last '.', so a result ending in "500.00" becomes "…500"; if the formatted
	    // text had no '.', dot would be -1 and substring would throw.
	    int dot = moneyString.lastIndexOf(".");
    	return moneyString.substring(0, dot);
    }
 
    @Override
    public int getChildrenCount(int groupPosition) {
    	Log.e("grouppos",""+groupPosition);
    	Log.e("dataheaedr->grouppos",""+this._listDataHeader.get(groupPosition));
    	Log.e("datachild->grouppos",""+String.valueOf(this._listDataChild.get(this._listDataHeader.get(groupPosition))));
        // Same header-to-list lookup as getChild, so a header with no map entry throws here too.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }
 
    @Override
    public Object getGroup(int groupPosition) {    
        return this._listDataHeader.get(groupPosition);
    }
 
    @Override
    public int getGroupCount() {   	
        return this._listDataHeader.size();
    }
 
    @Override
    public long getGroupId(int groupPosition) 
    {
        return groupPosition;
    }
 
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
    	
        if (convertView == null) 
        {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
 
        
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        // Bold is set on every call, because a recycled view may come from any group.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
 
        return convertView;
    }
 
    @Override
    public boolean hasStableIds() {
        return false;
    }
 
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
   
    
    
}
