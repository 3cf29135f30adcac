/*
 * Loads politician rows from PoliticianDataStore into the profiles list, either every row, an age
 * range, or rows matching one column value. The constructor opens the store, picks the query,
 * walks the cursor row by row wrapping each in a Profile, then closes the cursor. One row can be
 * moved to the front of the list. Profile copies fixed column positions from the cursor's current
 * row.
 */
package com.zalvivik.leaders.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;

import java.util.ArrayList;
import java.util.List;

public class Politician {
    public List<Profile> profiles = new ArrayList<Profile>();
    PoliticianDataStore dataStore;
    Cursor cursor;

    public Politician(Context context,String column,String req,int frontIndex)
    {
        dataStore = new PoliticianDataStore(context);
        dataStore.open();
        int i,cursorCount,left,right;
        // Both arguments must be "all" to fetch every row; column "all" with any other req goes to
        // getall(column, req).
        if (column.equals("all") && req.equals("all"))
            cursor = dataStore.getall();
        else {
            if (column.equals("age"))
            {
                Log.e("msg","Age selection");
                // req must be "low-high", e.g. "30-45" gives left 30 and right 45; with no dash
                // parts[1] throws ArrayIndexOutOfBoundsException, and non-numeric text throws
                // NumberFormatException.
                String[] parts = req.split("-");
                left = Integer.parseInt(parts[0]);
                right = Integer.parseInt(parts[1]);
                cursor = dataStore.getall_ages(column,left,right);
            }
            else
                cursor = dataStore.getall(column,req);
        }
        cursorCount = cursor.getCount();
        cursor.moveToFirst();
        // 900 means no profile is moved to the front
        if(frontIndex==900){
            for (i=0;i<cursorCount;i++) {
                profiles.add(new Profile(cursor));
                cursor.moveToNext();
            }
        }
        else {
            for (i = 0; i < cursorCount; i++) {
                // Example: frontIndex 2 over rows A,B,C,D gives C,A,B,D; an index at or past the
                // row count leaves the order unchanged.
                if (i == frontIndex) {
                    profiles.add(0, new Profile(cursor));
                } else {
                    profiles.add(new Profile(cursor));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
    }

    public final class Profile{
        public final String pid;
        public final String name;
        public final String house;
        public final String state;
        public final String constituency;
        public final String party;
        public final String education;
        public final String question;
        public final String attendence;
        public final String ministry;
        public final String age;
        public final String assets;
        public final String cases;
        public final String party_shortcut;
        public final String id;

        /**
         * Reads the current row without moving the cursor, so the caller advances it; fields come
         * by position, so the query's column order decides each value.
         */
        private Profile(Cursor cursor)
        {
            pid = cursor.getString(0);
            name = cursor.getString(1);
            house = cursor.getString(2);
            state = cursor.getString(3);
            constituency = cursor.getString(4);
            party = cursor.getString(5);
            education = cursor.getString(6);
            question = cursor.getString(7);
            attendence = cursor.getString(8);
            ministry = cursor.getString(9);
            age = cursor.getString(10);
            assets = cursor.getString(11);
            cases = cursor.getString(12);
            party_shortcut = cursor.getString(13);
            id = cursor.getString(14);
        }
    }

}
