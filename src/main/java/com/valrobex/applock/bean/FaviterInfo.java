package com.valrobex.applock.bean;

/**
 * A package that starts locked when it first enters the lock list.
 */
public class FaviterInfo {
    private Long id;
    private String packageName;

    public FaviterInfo() {
    }

    public FaviterInfo(Long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
