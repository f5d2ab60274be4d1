/*
 * Holds one news item as Jackson reads it: title, description and image, plus an optional EAN or
 * link. Unknown JSON properties are ignored, and any field the JSON lacks stays null. Being
 * Serializable, it can be put in a Bundle or an Intent.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A news item; one with an EAN scans that product, one with a link opens it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class New implements Serializable {

    private String id;
    private String title;
    private String description;
    private String img;
    /**
     * ean and link are each optional; screen code must check for null before choosing what the
     * item does.
     */
    private String ean;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getEan() {
        return ean;
    }

    public String getLink() {
        return link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
