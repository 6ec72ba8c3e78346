package com.selvavio.app.model;

/**
 * One document, filled from one entry of the "documents" array of documents.php or
 * assets/detail.php. The asset and status fields come only from documents.php.
 */
public class DocumentItem {
    private int id;
    private String documentType;
    private String fileUrl;
    /**
     * Taken from the server's "is_pdf" flag.
     */
    private boolean pdf;
    private String originalFilename;
    /**
     * Null when the server sent no size.
     */
    private Integer fileSizeKb;
    private String uploadedAt;
    private int assetId;
    private String assetName;
    private String assetCode;
    private String certificateType;
    private String statusName;
    private String statusSlug;
    private String statusColor;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getDocumentType() { return documentType; }

    public void setDocumentType(String documentType) { this.documentType = documentType; }

    public String getFileUrl() { return fileUrl; }

    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }

    public boolean isPdf() { return pdf; }

    public void setPdf(boolean pdf) { this.pdf = pdf; }

    public String getOriginalFilename() { return originalFilename; }

    public void setOriginalFilename(String originalFilename) { this.originalFilename = originalFilename; }

    public Integer getFileSizeKb() { return fileSizeKb; }

    public void setFileSizeKb(Integer fileSizeKb) { this.fileSizeKb = fileSizeKb; }

    public String getUploadedAt() { return uploadedAt; }

    public void setUploadedAt(String uploadedAt) { this.uploadedAt = uploadedAt; }

    public int getAssetId() { return assetId; }

    public void setAssetId(int assetId) { this.assetId = assetId; }

    public String getAssetName() { return assetName; }

    public void setAssetName(String assetName) { this.assetName = assetName; }

    public String getAssetCode() { return assetCode; }

    public void setAssetCode(String assetCode) { this.assetCode = assetCode; }

    public String getCertificateType() { return certificateType; }

    public void setCertificateType(String certificateType) { this.certificateType = certificateType; }

    public String getStatusName() { return statusName; }

    public void setStatusName(String statusName) { this.statusName = statusName; }

    public String getStatusSlug() { return statusSlug; }

    public void setStatusSlug(String statusSlug) { this.statusSlug = statusSlug; }

    public String getStatusColor() { return statusColor; }

    public void setStatusColor(String statusColor) { this.statusColor = statusColor; }

    /**
     * The file name, else the document type, else "Dokumen". Never null.
     */
    public String formatTitle() {
        return formatTitle(documentType, originalFilename);
    }

    static String formatTitle(String documentType, String originalFilename) {
        if (originalFilename != null && !originalFilename.isEmpty()) return originalFilename;
        if (documentType != null && !documentType.isEmpty()) return documentType;
        return "Dokumen";
    }

    /**
     * Asset name and code, e.g. "Kavling A · K-01", skipping missing parts.
     */
    public String formatAssetLine() {
        return AssetSummary.join(" · ", assetName, assetCode);
    }

    /**
     * "N KB", or "%.1f MB" from 1024 KB on; BerkasAdapter shows it. "" when the size is unknown
     * or not positive.
     */
    public String formatFileSize() {
        if (fileSizeKb == null || fileSizeKb <= 0) return "";
        int kb = fileSizeKb;
        return kb >= 1024 ? String.format("%.1f MB", kb / 1024f) : kb + " KB";
    }
}
