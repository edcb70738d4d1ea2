/*
 * Holds a title, a description and an int image value for one screen, all set through the
 * constructor.
 */
package com.mivirel.ummahnetwork.Models;

public class ScreenItem{


    /**
     * These fields are public, so code can change them directly without the setters, and the
     * getters return whatever is currently stored.
     */
    public String Title,Description;
    public int ScreenImg;

    public ScreenItem(String title, String description, int screenImg) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
