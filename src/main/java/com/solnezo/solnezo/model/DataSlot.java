/*
 * Describes one slot as five strings, id, prep_date, delivery_date, start_time and end_time, read
 * from JSON keys spelled with underscores; extra keys are ignored, and Slot carries it under data.
 */
package com.solnezo.solnezo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataSlot implements Serializable {
    private String delivery_date;
    /**
     * Dates and times stay raw strings with no parsing or checking, so comparing or ordering slots
     * needs the caller to parse them in whatever format the JSON uses.
     */
    private String end_time;
    private String id;
    private String prep_date;
    private String start_time;

    public String getDelivery_date() {
        return delivery_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getPrep_date() {
        return prep_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrep_date(String prep_date) {
        this.prep_date = prep_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
