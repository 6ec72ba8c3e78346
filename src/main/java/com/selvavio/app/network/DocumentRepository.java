/*
 * Loads the document list with its summary counts through ApiClient and maps the reply to a
 * DocumentSummary and a list of DocumentItem. loadDocuments collects the optional parameters in a
 * list and joins them, so the path gets no '?' when neither parameter is given. Parsing is strict:
 * the summary counts and several document fields use throwing getters, and any JSONException turns
 * the whole result into one fixed error message.
 */
package com.selvavio.app.network;

import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.model.DocumentSummary;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mengambil daftar dokumen dari API documents.php.
 */
public class DocumentRepository {

    /** Callback interface for document list results. */
    public interface DocumentCallback {
        /**
         * Documents arrive in the order of the server's array.
         */
        void onSuccess(DocumentSummary summary, List<DocumentItem> documents);
        void onError(String errorMessage);
    }

    public DocumentRepository() {}

    /**
     * Loads documents for the authenticated user's tenant.
     *
     * @param token      Bearer token for authentication.
     * @param query      Optional search text, or null/empty for none.
     * @param certFilter Optional certificate type filter, or null/empty for all.
     * @param callback   Callback for success/error.
     */
    public void loadDocuments(String token, String query, String certFilter,
                              DocumentCallback callback) {
        StringBuilder path = new StringBuilder(ApiConfig.ENDPOINT_DOCUMENTS);
        // Parameters are gathered and joined with '&'. For example, query "a b" and filter "X"
        // give "?q=a+b&type=X", and the filter alone gives "?type=X".
        List<String> params = new ArrayList<>();
        // Unlike the filter, the query is not trimmed, so a query of only spaces is still sent,
        // encoded as '+' signs.
        if (query != null && !query.isEmpty()) {
            params.add("q=" + encode(query));
        }
        if (certFilter != null && !certFilter.isEmpty()) {
            params.add("type=" + encode(certFilter));
        }
        if (!params.isEmpty()) {
            path.append("?").append(String.join("&", params));
        }

        ApiClient client = ApiClient.getInstance();
        client.getAuthenticated(path.toString(), token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    DocumentSummary summary = parseSummary(response.getJSONObject("summary"));
                    List<DocumentItem> docs = parseDocuments(response.getJSONArray("documents"));
                    callback.onSuccess(summary, docs);
                } catch (JSONException e) {
                    callback.onError("Respons server tidak sesuai format yang diharapkan.");
                }
            }

            @Override
            public void onError(String errorMessage, int statusCode, boolean unverified) {
                // Only the message is forwarded; the status code and unverified flag are ignored.
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Encodes as UTF-8 form data; if encoding throws, the raw value is returned and inserted into
     * the path unchanged.
     */
    private String encode(String value) {
        try {
            return URLEncoder.encode(value, StandardCharsets.UTF_8.toString());
        } catch (Exception e) {
            return value;
        }
    }

    private DocumentSummary parseSummary(JSONObject json) throws JSONException {
        DocumentSummary s = new DocumentSummary();
        // All three counts are required; a missing or non-numeric value throws and fails the whole
        // load.
        s.setTotal(json.getInt("total"));
        s.setActiveCount(json.getInt("active_count"));
        s.setNeedsActionCount(json.getInt("needs_action_count"));
        return s;
    }

    private List<DocumentItem> parseDocuments(JSONArray arr) throws JSONException {
        List<DocumentItem> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            DocumentItem d = new DocumentItem();
            // id, file_url, is_pdf, uploaded_at, asset_id and asset_name are required, so one
            // incomplete document discards the entire list.
            d.setId(o.getInt("id"));
            d.setDocumentType(o.isNull("document_type") ? null : o.optString("document_type"));
            d.setFileUrl(o.getString("file_url"));
            d.setPdf(o.getBoolean("is_pdf"));
            d.setOriginalFilename(o.isNull("original_filename") ? null : o.optString("original_filename"));
            // The file size is a nullable Integer, set to null when absent or JSON null.
            d.setFileSizeKb(o.isNull("file_size_kb") ? null : o.getInt("file_size_kb"));
            d.setUploadedAt(o.getString("uploaded_at"));
            d.setAssetId(o.getInt("asset_id"));
            d.setAssetName(o.getString("asset_name"));
            d.setAssetCode(o.isNull("asset_code") ? null : o.optString("asset_code"));
            d.setCertificateType(o.isNull("certificate_type") ? null : o.optString("certificate_type"));
            d.setStatusName(o.isNull("status_name") ? null : o.optString("status_name"));
            // Optional text fields store Java null for both a missing key and JSON null, because
            // isNull covers both cases.
            d.setStatusSlug(o.isNull("status_slug") ? null : o.optString("status_slug"));
            d.setStatusColor(o.isNull("status_color") ? null : o.optString("status_color"));
            list.add(d);
        }
        return list;
    }
}
