package com.evtaza.whatsappgroup.model;

/**
 * One category of the grid, read from assets/categories.json.
 */
public class Categories {
    private String category_id;
    private String category_title;
    // A URL or URI that Glide loads.
    private String category_image;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_title() {
        return category_title;
    }

    public String getCategory_image() {
        return category_image;
    }
}
