/*
 * Holds three document counts as ints with plain accessors. Each count defaults to 0, so an unset
 * count reads as zero, and nothing here checks the counts against total.
 */
package com.selvavio.app.model;

/**
 * The document counts of documents.php's "summary" object.
 */
public class DocumentSummary {
    private int total;
    private int activeCount;
    private int needsActionCount;

    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }

    public int getActiveCount() { return activeCount; }

    public void setActiveCount(int activeCount) { this.activeCount = activeCount; }

    public int getNeedsActionCount() { return needsActionCount; }

    public void setNeedsActionCount(int needsActionCount) { this.needsActionCount = needsActionCount; }
}
