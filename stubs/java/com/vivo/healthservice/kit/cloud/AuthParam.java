/* Stand-in for vivo Health Kit: what a cloud authorization asks for. */
package com.vivo.healthservice.kit.cloud;

import com.vivo.healthservice.kit.bean.Permission;

import java.util.List;

public class AuthParam {
    private final String redirectUrl;
    private final List<Permission> permissionList;

    public AuthParam(String redirectUrl, List<Permission> permissionList) {
        this.redirectUrl = redirectUrl;
        this.permissionList = permissionList;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public List<Permission> getPermissionList() {
        return permissionList;
    }
}
