/*
 * Mutable bean holding aggregate figures for a set of assets: a total count, a total value, a
 * total area in square metres and a shown count. Each field stays at zero until its setter is
 * called, since nothing here computes them.
 */
package com.selvavio.app.model;

public class AssetListMeta {
    private int totalAssets;
    private double totalValue;
    private double totalAreaM2;
    private int shownCount;

    public int getTotalAssets() { return totalAssets; }

    public void setTotalAssets(int totalAssets) { this.totalAssets = totalAssets; }

    public double getTotalValue() { return totalValue; }

    public void setTotalValue(double totalValue) { this.totalValue = totalValue; }

    public double getTotalAreaM2() { return totalAreaM2; }

    public void setTotalAreaM2(double totalAreaM2) { this.totalAreaM2 = totalAreaM2; }

    public int getShownCount() { return shownCount; }

    public void setShownCount(int shownCount) { this.shownCount = shownCount; }
}
