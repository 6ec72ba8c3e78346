/*
 * Mutable bean of summary totals: total asset value, asset count, area in square metres and
 * document count. Nothing in this class computes or checks them. Each field stays at zero until
 * its setter runs, so an unfilled instance reads as all zeros.
 */
package com.selvavio.app.model;

public class HomeSummary {
    private double totalValue;
    private int totalAssets;
    private double totalAreaM2;
    private int totalDocuments;

    public double getTotalValue() { return totalValue; }

    public void setTotalValue(double totalValue) { this.totalValue = totalValue; }

    public int getTotalAssets() { return totalAssets; }

    public void setTotalAssets(int totalAssets) { this.totalAssets = totalAssets; }

    public double getTotalAreaM2() { return totalAreaM2; }

    public void setTotalAreaM2(double totalAreaM2) { this.totalAreaM2 = totalAreaM2; }

    public int getTotalDocuments() { return totalDocuments; }

    public void setTotalDocuments(int totalDocuments) { this.totalDocuments = totalDocuments; }
}
