package com.selvavio.app.model;

/**
 * One document hit, filled from one entry of the "documents" array of search.php.
 */
public class SearchDocumentResult {
    private int id;
    private String documentType;
    private String originalFilename;
    private int assetId;
    private String assetName;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getDocumentType() { return documentType; }

    public void setDocumentType(String documentType) { this.documentType = documentType; }

    public String getOriginalFilename() { return originalFilename; }

    public void setOriginalFilename(String originalFilename) { this.originalFilename = originalFilename; }

    public int getAssetId() { return assetId; }

    public void setAssetId(int assetId) { this.assetId = assetId; }

    public String getAssetName() { return assetName; }

    public void setAssetName(String assetName) { this.assetName = assetName; }

    /**
     * The file name, else the document type, else "Dokumen", as DocumentItem.formatTitle.
     */
    public String formatTitle() {
        return DocumentItem.formatTitle(documentType, originalFilename);
    }
}
