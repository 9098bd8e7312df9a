/*
 * Binds a list of GroupLink entries to a RecyclerView as two kinds of rows, chosen by each entry's
 * getViewType: 1 for a group row showing name, category and an optional image, and 2 for an ad
 * row. onCreateViewHolder inflates the matching layout once per holder, and onBindViewHolder fills
 * that holder each time RecyclerView reuses it for a position. Group images appear only when the
 * shared preference showGroupImage is true. Each ad bind picks one of twenty ad views at random,
 * avoiding the previous pick where it can, then hides the rest and loads a fresh ad into the
 * chosen one. Taps on group rows go to an ItemClickListener set through setClickListener.
 */
package com.evtaza.whatsappgroup.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.evtaza.whatsappgroup.KetanApplication;
import com.evtaza.whatsappgroup.R;
import com.evtaza.whatsappgroup.comman.AppLog;
import com.evtaza.whatsappgroup.comman.Util;
import com.evtaza.whatsappgroup.model.GroupLink;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroupListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy. There is no setter, so changes must be made to
     * this same list and announced with a notify call before RecyclerView sees them.
     */
    private List<GroupLink> groupList;
    private Context context;
    private KetanApplication application;
    /**
     * Read on every group-row bind, so changing showGroupImage affects rows bound from then on,
     * not rows already on screen.
     */
    private SharedPreferences preferences;
    /**
     * Adapter-wide record of the last ad view index picked, shared by all ad holders, so two ad
     * rows bound one after another tend to get different views.
     */
    public int lastNo = 0;

    /**
     * Only the log in the ViewHolderAdMob constructor reads this. The draw in onBindViewHolder
     * goes into a local of the same name, so this field stays 0.
     */
    int randomNumber = 0;

    public GroupListAdapterNew(Context context, ArrayList<GroupLink> groupList) {
        this.context = context;
        this.groupList = groupList;
        application = (KetanApplication) context.getApplicationContext();
        preferences = application.getSharedPreferences();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 1 and 2 build a holder, and for any other value this stays null, so
        // every entry's getViewType must return 1 or 2.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                // Inflating with the parent but attachToRoot false takes the row's layout params
                // from the RecyclerView without adding the row to it twice.
                View groupList = inflater.inflate(R.layout.group_list_row, parent, false);
                viewHolder = new MyViewHolder(groupList);
                break;
            case 2:
                View adView = inflater.inflate(R.layout.new_add_view, parent, false);
                viewHolder = new ViewHolderAdMob(adView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vieHolder, int position) {
        // A holder is only reused for positions of the same view type it was created for, so the
        // casts below match it.
        switch (vieHolder.getItemViewType()) {
            case 1:
                GroupLink group = groupList.get(position);
                MyViewHolder holder = (MyViewHolder) vieHolder;
                // The preference defaults to false, so group images show only once it has been set
                // to true.
                // An empty URL gets the placeholder too, so a recycled holder keeps no earlier image.
                if (preferences.getBoolean("showGroupImage", false) && Util.isNotEmpaty(group.getGroup_image_url())){
                    // Glide loads the URL into the holder's image view, replacing whatever image a
                    // recycled holder showed before.
                    Glide.with(context)
                            .load(group.getGroup_image_url())
                            .into(holder.imgView);
                }else {
                    Glide.with(context)
                            .load("")
                            .placeholder(R.drawable.bg_image)
                            .error(R.drawable.bg_image).into(holder.imgView);
                }

                // Name and category are always written, so an empty one shows empty on a recycled
                // holder.
                holder.tvTitle.setText(group.getGroup_name());

                holder.tvCategoryName.setText(group.getGroup_category_name());
                break;
            case 2:
                GroupListAdapterNew.ViewHolderAdMob hoder = (GroupListAdapterNew.ViewHolderAdMob) vieHolder;
                // nextInt(max - min + 1) + min with max 19 and min 0 gives 0 to 19 inclusive, one
                // value for each of the twenty views.
                int randomNumber = hoder.random.nextInt((hoder.max - hoder.min) + 1) + hoder.min;
                // Only one redraw is made. With lastNo 7 and a first draw of 7, the second draw is
                // kept even if it is 7 again, which happens one time in twenty.
                if (lastNo == randomNumber) {
                    randomNumber = hoder.random.nextInt((hoder.max - hoder.min) + 1) + hoder.min;
                }
                // Stored before showing, so the next ad bind, on this or any other ad holder,
                // compares against this pick.
                lastNo = randomNumber;
                // All twenty are hidden first because a recycled holder may still show the view
                // picked on its previous bind, and only the chosen one is made visible below.
                hoder.mAdView1.setVisibility(View.GONE);
                hoder.mAdView2.setVisibility(View.GONE);
                hoder.mAdView3.setVisibility(View.GONE);
                hoder.mAdView4.setVisibility(View.GONE);
                hoder.mAdView5.setVisibility(View.GONE);
                hoder.mAdView6.setVisibility(View.GONE);
                hoder.mAdView7.setVisibility(View.GONE);
                hoder.mAdView8.setVisibility(View.GONE);
                hoder.mAdView9.setVisibility(View.GONE);
                hoder.mAdView10.setVisibility(View.GONE);
                hoder.mAdView11.setVisibility(View.GONE);
                hoder.mAdView12.setVisibility(View.GONE);
                hoder.mAdView13.setVisibility(View.GONE);
                hoder.mAdView14.setVisibility(View.GONE);
                hoder.mAdView15.setVisibility(View.GONE);
                hoder.mAdView16.setVisibility(View.GONE);
                hoder.mAdView17.setVisibility(View.GONE);
                hoder.mAdView18.setVisibility(View.GONE);
                hoder.mAdView19.setVisibility(View.GONE);
                hoder.mAdView20.setVisibility(View.GONE);
                AppLog.Log("-----Random :- ", randomNumber + "   --- ");

                // Draw n shows the view numbered n + 1; for example, draw 4 loads and shows
                // mAdView5. A new AdRequest is built on every bind, so every bind requests a new
                // ad.
                if (randomNumber == 0) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView1.loadAd(adRequest1);
                    hoder.mAdView1.setVisibility(View.VISIBLE);
                } else if (randomNumber == 1) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView2.loadAd(adRequest1);
                    hoder.mAdView2.setVisibility(View.VISIBLE);
                } else if (randomNumber == 2) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView3.loadAd(adRequest1);
                    hoder.mAdView3.setVisibility(View.VISIBLE);
                } else if (randomNumber == 3) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView4.loadAd(adRequest1);
                    hoder.mAdView4.setVisibility(View.VISIBLE);
                } else if (randomNumber == 4) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView5.loadAd(adRequest1);
                    hoder.mAdView5.setVisibility(View.VISIBLE);
                } else if (randomNumber == 5) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView6.loadAd(adRequest1);
                    hoder.mAdView6.setVisibility(View.VISIBLE);
                } else if (randomNumber == 6) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView7.loadAd(adRequest1);
                    hoder.mAdView7.setVisibility(View.VISIBLE);
                } else if (randomNumber == 7) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView8.loadAd(adRequest1);
                    hoder.mAdView8.setVisibility(View.VISIBLE);
                } else if (randomNumber == 8) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView9.loadAd(adRequest1);
                    hoder.mAdView9.setVisibility(View.VISIBLE);
                } else if (randomNumber == 9) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView10.loadAd(adRequest1);
                    hoder.mAdView10.setVisibility(View.VISIBLE);
                } else if (randomNumber == 10) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView11.loadAd(adRequest1);
                    hoder.mAdView11.setVisibility(View.VISIBLE);
                } else if (randomNumber == 11) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView12.loadAd(adRequest1);
                    hoder.mAdView12.setVisibility(View.VISIBLE);
                } else if (randomNumber == 12) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView13.loadAd(adRequest1);
                    hoder.mAdView13.setVisibility(View.VISIBLE);
                } else if (randomNumber == 13) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView14.loadAd(adRequest1);
                    hoder.mAdView14.setVisibility(View.VISIBLE);
                } else if (randomNumber == 14) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView15.loadAd(adRequest1);
                    hoder.mAdView15.setVisibility(View.VISIBLE);
                } else if (randomNumber == 15) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView16.loadAd(adRequest1);
                    hoder.mAdView16.setVisibility(View.VISIBLE);
                } else if (randomNumber == 16) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView17.loadAd(adRequest1);
                    hoder.mAdView17.setVisibility(View.VISIBLE);
                } else if (randomNumber == 17) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView18.loadAd(adRequest1);
                    hoder.mAdView18.setVisibility(View.VISIBLE);
                } else if (randomNumber == 18) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView19.loadAd(adRequest1);
                    hoder.mAdView19.setVisibility(View.VISIBLE);
                } else {
                    // Reached only for 19, the top of the range, which maps to mAdView20.
                    AdRequest adRequest1 = new AdRequest.Builder().build();
                    hoder.mAdView20.loadAd(adRequest1);
                    hoder.mAdView20.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Delegated to the entry itself, so the list decides where ads go, and ad rows need an
        // entry in the list just like group rows.
        return groupList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // Counts ad entries too, since they sit in the same list.
        return groupList.size();
    }

    /**
     * Looks its three views up once per holder, so binding only sets text and image.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle, tvCategoryName;
        public ImageView imgView;

        public MyViewHolder(View view) {
            super(view);
            imgView = view.findViewById(R.id.group_list_row_iv_groupIcon);
            tvTitle = view.findViewById(R.id.group_list_row_tv_groupName);
            tvCategoryName = view.findViewById(R.id.group_list_row_tv_categoryName);
            // The holder is the listener for its own row, so taps are routed through the adapter's
            // current clickListener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // when the row's item has just been removed. With no listener set, the tap is
                // ignored.
                clickListener.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holds all twenty ad views from new_add_view, and onBindViewHolder shows exactly one of them
     * per bind.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {
        public NativeExpressAdView mAdView1;
        public NativeExpressAdView mAdView2;
        public NativeExpressAdView mAdView3;
        public NativeExpressAdView mAdView4;
        public NativeExpressAdView mAdView5;
        public NativeExpressAdView mAdView6;
        public NativeExpressAdView mAdView7;
        public NativeExpressAdView mAdView8;
        public NativeExpressAdView mAdView9;
        public NativeExpressAdView mAdView10;
        public NativeExpressAdView mAdView11;
        public NativeExpressAdView mAdView12;
        public NativeExpressAdView mAdView13;
        public NativeExpressAdView mAdView14;
        public NativeExpressAdView mAdView15;
        public NativeExpressAdView mAdView16;
        public NativeExpressAdView mAdView17;
        public NativeExpressAdView mAdView18;
        public NativeExpressAdView mAdView19;
        public NativeExpressAdView mAdView20;

        /**
         * Bounds of the draw, inclusive at both ends. Raising max without adding a view and a
         * branch would send every draw above 19 to mAdView20 through the final else.
         */
        int max = 19, min = 0;
        /**
         * Each ad holder has its own Random, while lastNo is shared on the adapter.
         */
        Random random = new Random();


        public ViewHolderAdMob(View itemView) {
            super(itemView);
            // Logs the adapter's randomNumber field, which is 0 here, not the draw made later in
            // onBindViewHolder.
            AppLog.Log("-----Random :- ", randomNumber + "   --- ");
            mAdView1 = itemView.findViewById(R.id.adView_groupList1);
            mAdView2 = itemView.findViewById(R.id.adView_groupList2);
            mAdView3 = itemView.findViewById(R.id.adView_groupList3);
            mAdView4 = itemView.findViewById(R.id.adView_groupList4);
            mAdView5 = itemView.findViewById(R.id.adView_groupList5);
            mAdView6 = itemView.findViewById(R.id.adView_groupList6);
            mAdView7 = itemView.findViewById(R.id.adView_groupList7);
            mAdView8 = itemView.findViewById(R.id.adView_groupList8);
            mAdView9 = itemView.findViewById(R.id.adView_groupList9);
            mAdView10 = itemView.findViewById(R.id.adView_groupList10);
            mAdView11 = itemView.findViewById(R.id.adView_groupList11);
            mAdView12 = itemView.findViewById(R.id.adView_groupList12);
            mAdView13 = itemView.findViewById(R.id.adView_groupList13);
            mAdView14 = itemView.findViewById(R.id.adView_groupList14);
            mAdView15 = itemView.findViewById(R.id.adView_groupList15);
            mAdView16 = itemView.findViewById(R.id.adView_groupList16);
            mAdView17 = itemView.findViewById(R.id.adView_groupList17);
            mAdView18 = itemView.findViewById(R.id.adView_groupList18);
            mAdView19 = itemView.findViewById(R.id.adView_groupList19);
            mAdView20 = itemView.findViewById(R.id.adView_groupList20);

        }
    }

    /**
     * Receives the tapped row's view and its adapter position, and only group rows report taps.
     */
    public interface ItemClickListener {
        void onClick(View view, int position);
    }

    private ItemClickListener clickListener;

    /**
     * Can be called at any time, since holders read clickListener when tapped, and passing null
     * stops taps being reported.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
