/*
 * Bean for one PBB payment record of an asset: its tax year, the linked file's URL and original
 * filename, and whether that file is a PDF. AssetDetailRepository creates one for each element of
 * the detail response's pbb_payments array.
 */
package com.selvavio.app.model;

public class AssetPbbPayment {
    private int id;
    private int taxYear;
    private String fileUrl;
    private boolean pdf;
    private String originalFilename;
    /**
     * Holds the raw string from the response; it is never parsed into a date here.
     */
    private String uploadedAt;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getTaxYear() { return taxYear; }

    public void setTaxYear(int taxYear) { this.taxYear = taxYear; }

    public String getFileUrl() { return fileUrl; }

    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }

    public boolean isPdf() { return pdf; }

    public void setPdf(boolean pdf) { this.pdf = pdf; }

    public String getOriginalFilename() { return originalFilename; }

    public void setOriginalFilename(String originalFilename) { this.originalFilename = originalFilename; }

    public String getUploadedAt() { return uploadedAt; }

    public void setUploadedAt(String uploadedAt) { this.uploadedAt = uploadedAt; }
}
