package com.evtaza.whatsappgroup.model;

/**
 * One entry of a category's group list, read from assets/groups/<category_id>.json.
 * viewType is 1 for a group row and 2 for an ad row.
 */
public class GroupLink {
    private String group_key;
    private String group_name;
    private String group_category_name;
    private String group_image_url;
    private String group_url;
    private int viewType;

    public String getGroup_key() {
        return group_key;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_category_name() {
        return group_category_name;
    }

    public String getGroup_image_url() {
        return group_image_url;
    }

    public String getGroup_url() {
        return group_url;
    }

    public int getViewType() {
        return viewType;
    }
}
