package com.mivanix.FeaturesZone.Product.Objects;

/**
 * What a product list asks the server for: a category's products ("" for all), or the categories themselves.
 */
public class ProductFilter {
    public String category = "";
    public boolean categories = false;
    public int perPage = 10;
}
