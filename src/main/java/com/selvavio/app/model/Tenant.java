package com.selvavio.app.model;

/**
 * The user's organisation, filled from the "tenant" object of login.php and me.php.
 */
public class Tenant {
    private int id;
    private String name;
    private String slug;
    private String status;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSlug() { return slug; }

    public void setSlug(String slug) { this.slug = slug; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
