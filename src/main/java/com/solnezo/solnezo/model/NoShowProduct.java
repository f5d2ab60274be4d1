/*
 * Holds a product's id, ean, name, brand, addDate, price and image, set once through the
 * constructor; only image can be changed afterwards, and the class has no no-argument constructor.
 */
package com.solnezo.solnezo.model;

import java.io.Serializable;

public class NoShowProduct implements Serializable {

    private String addDate;
    private String brand;
    private String ean;
    private String id;
    private String image;
    private String name;
    private double price;


    /**
     * Parameter order differs from field order (id, ean, name, brand, addDate, price, image), so
     * swapping two String arguments still compiles but stores the wrong values.
     */
    public NoShowProduct(String id, String ean, String name, String brand, String addDate, double price, String image) {
        this.id = id;
        this.ean = ean;
        this.name = name;
        this.brand = brand;
        this.addDate = addDate;
        this.price = price;
        this.image = image;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getBrand() {
        return brand;
    }

    public String getEan() {
        return ean;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
