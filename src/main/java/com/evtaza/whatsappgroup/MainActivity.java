/*
 * Fills the launcher's grid with the categories listed in the asset categories.json. The adapter
 * is attached to the grid while still empty and receives the parsed list afterwards through
 * setList. If the asset cannot be opened, the error is logged and the empty list made before the
 * try is passed instead, so the grid shows no tiles.
 */
package com.evtaza.whatsappgroup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.evtaza.whatsappgroup.adapter.HomeListAdapter;
import com.evtaza.whatsappgroup.comman.AppLog;
import com.evtaza.whatsappgroup.model.Categories;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Launcher activity. Shows the categories in a one-column grid; a tap on a tile opens
 * GroupListActivity through HomeListAdapter.
 */
public class MainActivity extends Activity {
    private GridView gridView;
    private HomeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridView);
        adapter = new HomeListAdapter(this);
        gridView.setAdapter(adapter);

        /*
        * Here we read the categories from assets/categories.json
         */
        ArrayList<Categories> categoriesList = new ArrayList<Categories>();
        try {
            categoriesList = new Gson().fromJson(new InputStreamReader(getAssets().open("categories.json")),
                    new TypeToken<ArrayList<Categories>>() {}.getType());
        } catch (IOException e) {
            AppLog.Log("MainActivity", e.toString());
        }
        adapter.setList(categoriesList);
    }
}
