/*
 * Carries one history entry as plain fields, and formatSubtitle is its only derived value. The
 * before, after, unit and delta values are kept as text exactly as set. deltaPositive is a
 * separate flag and is not worked out from the delta text, so the two agree only if whoever fills
 * the object keeps them so.
 */
package com.selvavio.app.model;

/**
 * One change of an asset, filled from one entry of the "histories" array of asset-history.php.
 */
public class AssetHistory {
    private int id;
    private int assetId;
    private String assetName;
    private String assetCode;
    /**
     * The server's "type", e.g. "balik", "ukur", "njop", "dokumen" or "detail".
     */
    private String changeType;
    private String title;
    /**
     * changedAt, timeOnly and dateGroup are three independent strings; none is derived from
     * changedAt here, so grouping by dateGroup relies on it having been filled.
     */
    private String changedAt;
    private String timeOnly;
    private String dateGroup;
    /**
     * Null when the change has no before/after values.
     */
    private String valueBefore;
    private String valueAfter;
    private String valueUnit;
    private String changeDelta;
    /**
     * False by default, so an entry whose flag was never set reads as not positive.
     */
    private boolean deltaPositive;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getAssetId() { return assetId; }

    public void setAssetId(int assetId) { this.assetId = assetId; }

    public String getAssetName() { return assetName; }

    public void setAssetName(String assetName) { this.assetName = assetName; }

    public String getAssetCode() { return assetCode; }

    public void setAssetCode(String assetCode) { this.assetCode = assetCode; }

    public String getChangeType() { return changeType; }

    public void setChangeType(String changeType) { this.changeType = changeType; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getChangedAt() { return changedAt; }

    public void setChangedAt(String changedAt) { this.changedAt = changedAt; }

    public String getTimeOnly() { return timeOnly; }

    public void setTimeOnly(String timeOnly) { this.timeOnly = timeOnly; }

    public String getDateGroup() { return dateGroup; }

    public void setDateGroup(String dateGroup) { this.dateGroup = dateGroup; }

    public String getValueBefore() { return valueBefore; }

    public void setValueBefore(String valueBefore) { this.valueBefore = valueBefore; }

    public String getValueAfter() { return valueAfter; }

    public void setValueAfter(String valueAfter) { this.valueAfter = valueAfter; }

    public String getValueUnit() { return valueUnit; }

    public void setValueUnit(String valueUnit) { this.valueUnit = valueUnit; }

    public String getChangeDelta() { return changeDelta; }

    public void setChangeDelta(String changeDelta) { this.changeDelta = changeDelta; }

    public boolean isDeltaPositive() { return deltaPositive; }

    public void setDeltaPositive(boolean deltaPositive) { this.deltaPositive = deltaPositive; }

    /**
     * Asset name and code, e.g. "Kavling A · K-01", skipping empty parts.
     */
    public String formatSubtitle() {
        // join drops a null or empty name or code together with its separator, e.g. name "Kavling
        // A" with a null code gives "Kavling A", and both missing gives "".
        return AssetSummary.join(" · ", assetName, assetCode);
    }
}
