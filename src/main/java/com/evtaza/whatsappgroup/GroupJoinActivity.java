/*
 * Shows one group's name, category and icon from the launching intent's extras, and turns a tap on
 * Join into a view intent for the group's link. The name, category and icon are read once in
 * onCreate. The link is read from the same captured intent only when the button is tapped.
 */
package com.evtaza.whatsappgroup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Shows one group from the extras that the group lists send; Join opens the group's link.
 */
public class GroupJoinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_join);
        final Intent intent = getIntent();
        setTitle(intent.getStringExtra("groupName"));

        ImageView imgView = findViewById(R.id.group_join_iv_groupIcon);
        TextView tvTitle = findViewById(R.id.group_join_tv_groupName);
        TextView tvCategoryName = findViewById(R.id.group_join_tv_categoryName);
        tvTitle.setText(intent.getStringExtra("groupName"));
        tvCategoryName.setText(intent.getStringExtra("categoriesName"));
        // Glide loads the icon off the main thread and sets it into the image view when it
        // arrives, so the view can still be empty right after onCreate.
        Glide.with(this).load(intent.getStringExtra("groupIcon")).into(imgView);

        findViewById(R.id.group_join_btn_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("groupLink"))));
            }
        });
    }
}
