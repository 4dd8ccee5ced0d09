/*
 * Mutable query settings, read by FetchProduct on each fetch.
 */
package com.mivanix.FeaturesZone.Product.Objects;

public class ProductFilter {
    public String category = "";
    public boolean categories = false;
    public int perPage = 10;
}
