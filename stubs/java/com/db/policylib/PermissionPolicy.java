package com.db.policylib;

/** Stand-in for the privacy-dialog library: one permission with what is shown for it. */
public class PermissionPolicy {
    private String permission;
    private String title;
    private String des;
    private int icon;
    private boolean request;

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }
}
