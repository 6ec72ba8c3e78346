package com.selvavio.app.model;

/**
 * The signed-in user, filled from the "user" object of login.php and me.php.
 */
public class User {
    private int id;
    private String name;
    private String email;
    private String role;
    /**
     * Null when the user has no photo.
     */
    private String avatarUrl;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getRole() { return role; }

    public void setRole(String role) { this.role = role; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
