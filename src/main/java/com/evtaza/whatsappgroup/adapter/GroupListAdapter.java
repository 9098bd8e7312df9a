/*
 * Feeds a list view from a list of GroupLink entries, where a null entry becomes an ad row and any
 * other entry becomes a tappable group row. setList installs the list and asks the view to redraw,
 * and the view then pulls getCount and getView for each position. Each getView call inflates a new
 * row rather than reusing convertView. Tapping a group row opens GroupJoinActivity with that
 * group's fields as intent extras.
 */
package com.evtaza.whatsappgroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.evtaza.whatsappgroup.GroupJoinActivity;
import com.evtaza.whatsappgroup.KetanApplication;
import com.evtaza.whatsappgroup.R;
import com.evtaza.whatsappgroup.model.GroupLink;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before setList. setList replaces this reference with the
     * caller's list itself, not a copy, so edits the caller makes to that list reach the view once
     * it redraws.
     */
    private ArrayList<GroupLink> groupList = new ArrayList<GroupLink>();
    private Context mActivity;
    private LayoutInflater inflater;
    private int width, height;
    private KetanApplication application;

    public GroupListAdapter(Context activity) {
        mActivity = activity;
        application = (KetanApplication) mActivity.getApplicationContext();
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an ad slot, so callers must check before casting to GroupLink.
        return groupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an entry when setList reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder = new RecordHolder();

            /*
            *  A null entry marks a slot for the ad view
            */
        View row;
        if (groupList.get(position)==null){
            row =  inflater.inflate(R.layout.new_add_view, null);
            NativeExpressAdView mAdView = row.findViewById(R.id.adView_groupList1);
            // A new AdRequest is built and loaded every time this position is drawn, so scrolling
            // an ad slot back into view requests another ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else {
            row = inflater.inflate(R.layout.group_list_row, null);
            /*
             * Here we bind our id which is define in .xml file and initialize it
             */
            holder.imgView = row.findViewById(R.id.group_list_row_iv_groupIcon);
            holder.tvTitle = row.findViewById(R.id.group_list_row_tv_groupName);
            holder.tvCategoryName = row.findViewById(R.id.group_list_row_tv_categoryName);

            holder.tvTitle.setText(groupList.get(position).getGroup_name());
            holder.tvCategoryName.setText(groupList.get(position).getGroup_category_name());

            Glide.with(mActivity)
                    .load(groupList.get(position).getGroup_image_url()).into(holder.imgView);
            row.setTag(holder);

            /*
             *  Here we are defined click event for specific group item
             */

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener reads groupList when tapped, not when bound, so after setList
                    // swaps the list it sends the entry that now sits at that position.
                    Intent intent = new Intent(mActivity, GroupJoinActivity.class);
                    // The extra keys are plain strings, so they must match exactly the names the
                    // started activity reads them by.
                    intent.putExtra("categoriesName", groupList.get(position).getGroup_category_name());
                    intent.putExtra("groupIcon", groupList.get(position).getGroup_image_url());
                    intent.putExtra("groupLink", groupList.get(position).getGroup_url());
                    intent.putExtra("groupName",groupList.get(position).getGroup_name());
                    intent.putExtra("groupkey",groupList.get(position).getGroup_key());
                    mActivity.startActivity(intent);
                }
            });
        }
        return row;
    }

    /*
    * setList method is help to set new list to adapter and refresh adapter
     */
    public void setList(ArrayList<GroupLink> groupList) {
        // Stores the caller's list itself, and notifyDataSetChanged then makes the view call
        // getCount and getView again.
        this.groupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * Holds the three views found in a group row, and the row keeps it as its tag.
     */
    static class RecordHolder {
        TextView tvTitle, tvCategoryName;
        ImageView imgView;
    }
}
