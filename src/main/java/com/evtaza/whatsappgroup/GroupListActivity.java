/*
 * Lists the groups of one category and hands a tapped group to the join screen. onCreate parses
 * the category's asset file with Gson into groupList, passes that list to an adapter inside a
 * RecyclerView built in code, and makes the RecyclerView the whole content view. The click handler
 * indexes the same groupList with the row position and copies five of the group's fields into
 * extras. The image setting lives in the application's shared preferences, and the menu check mark
 * mirrors it.
 */
package com.evtaza.whatsappgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.evtaza.whatsappgroup.adapter.GroupListAdapterNew;
import com.evtaza.whatsappgroup.comman.AppLog;
import com.evtaza.whatsappgroup.model.GroupLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Groups of one category, opened with the extras categoriesName and categoriesId. A tap on a group
 * opens GroupJoinActivity; the options menu turns the group images on and off.
 */
public class GroupListActivity extends Activity {
    /**
     * Cast from the application context in onCreate; it supplies the shared preferences that hold
     * showGroupImage.
     */
    private KetanApplication application;
    private RecyclerView recyclerView;
    private GroupListAdapterNew adapter;
    private ArrayList<GroupLink> groupList = new ArrayList<GroupLink>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (KetanApplication) getApplicationContext();
        setTitle(getIntent().getStringExtra("categoriesName"));

        /*
        * Here we read the groups of this category from assets/groups/<categoriesId>.json.
        * A category without a groups file shows an empty list.
         */
        try {
            // The file name comes straight from the categoriesId extra, so an id of "1" reads
            // groups/1.json; an id with no such asset makes open throw, the assignment is skipped
            // and groupList keeps its empty initial list.
            groupList = new Gson().fromJson(new InputStreamReader(getAssets().open("groups/" + getIntent().getStringExtra("categoriesId") + ".json")),
                    new TypeToken<ArrayList<GroupLink>>() {}.getType());
        } catch (IOException e) {
            AppLog.Log("GroupListActivity", e.toString());
        }

        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupListAdapterNew(this, groupList);
        adapter.setClickListener(new GroupListAdapterNew.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // NO_POSITION is -1, which a row reports while its place in the adapter is
                // unknown; returning here keeps get from being called with it.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                GroupLink group = groupList.get(position);
                Intent intent = new Intent(GroupListActivity.this, GroupJoinActivity.class);
                intent.putExtra("categoriesName", group.getGroup_category_name());
                intent.putExtra("groupIcon", group.getGroup_image_url());
                intent.putExtra("groupLink", group.getGroup_url());
                intent.putExtra("groupName", group.getGroup_name());
                intent.putExtra("groupkey", group.getGroup_key());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // No layout file is used, and the RecyclerView fills the window directly.
        setContentView(recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_list, menu);
        // The check mark starts from the stored value, unchecked when nothing has been stored yet.
        menu.findItem(R.id.menu_showGroupImage)
                .setChecked(application.getSharedPreferences().getBoolean("showGroupImage", false));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_showGroupImage) {
            /*
            * Here we store the new choice and bind the rows again with it
             */
            boolean showGroupImage = !application.getSharedPreferences().getBoolean("showGroupImage", false);
            item.setChecked(showGroupImage);
            // apply updates the in-memory preferences at once and writes to disk later, so any
            // read during the rebinding below already sees the new value.
            application.getSharedPreferences().edit().putBoolean("showGroupImage", showGroupImage).apply();
            adapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
