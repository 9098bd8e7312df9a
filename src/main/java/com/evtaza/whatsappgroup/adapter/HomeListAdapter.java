package com.evtaza.whatsappgroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtaza.whatsappgroup.GroupListActivity;
import com.evtaza.whatsappgroup.KetanApplication;
import com.evtaza.whatsappgroup.R;
import com.evtaza.whatsappgroup.model.Categories;

import java.util.ArrayList;

/**
 * Adapter for the category grid. Each tile opens GroupListActivity with the category title and id.
 */
public class HomeListAdapter extends BaseAdapter {
    private ArrayList<Categories> categoriesList = new ArrayList<Categories>();
    private Context mActivity;
    private LayoutInflater inflater;
    private int width, height;
    private KetanApplication application;

    public HomeListAdapter(Context activity) {
        mActivity = activity;
        // The application object must be a KetanApplication, or this cast throws.
        application = (KetanApplication) mActivity.getApplicationContext();
        inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        /*
        * Here we are getting height and width of devices.
        */

        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    @Override
    public int getCount() {
        return categoriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder = new RecordHolder();
        // convertView is never reused, so every call inflates and binds a new tile.
        View row = inflater.inflate(R.layout.grid_row, null);

        /*
        * Here we bind our id which is define in .xml file and initialize it
         */

        holder.frameLayout = row.findViewById(R.id.frameLayout);
        holder.imgView = row.findViewById(R.id.gridView_row_imgview);
        holder.tvTitle = row.findViewById(R.id.gridView_row_tv_title);

         /*
        *  Here we are setting width and height for specific category item
        * Also, we are setting and retrieving data for  category item
         */

        holder.frameLayout.setLayoutParams(new LinearLayout.LayoutParams(width, (height / 5) - 10));
        holder.tvTitle.setText(categoriesList.get(position).getCategory_title());
        Glide.with(mActivity).load(categoriesList.get(position).getCategory_image()).into(holder.imgView);
        row.setTag(holder);

        /*
        *  Here we are defined click event for specific category item
         */

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read at tap time, so after setList the tile opens whatever category
                // now sits at that position.
                Intent intent = new Intent(mActivity, GroupListActivity.class);
                intent.putExtra("categoriesName", categoriesList.get(position).getCategory_title());
                intent.putExtra("categoriesId", categoriesList.get(position).getCategory_id());
                mActivity.startActivity(intent);
            }
        });
        return row;
    }

    /*
    * setList method is help to set new list to adapter and refresh adapter
     */
    public void setList(ArrayList<Categories> categoriesList) {
        // Held by reference, not copied. It must not be null, since getCount would then throw.
        this.categoriesList = categoriesList;
        notifyDataSetChanged();
    }

    static class RecordHolder {
        FrameLayout frameLayout;
        TextView tvTitle;
        ImageView imgView;
    }
}
