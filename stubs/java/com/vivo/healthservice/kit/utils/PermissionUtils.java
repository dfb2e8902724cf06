/* Stand-in for vivo Health Kit: the permissions a request needs, one per data type it names. */
package com.vivo.healthservice.kit.utils;

import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {
    public static final int READ = 1;
    public static final int WRITE = 2;

    private PermissionUtils() {
    }

    public static List<Permission> buildReadPermissions(BaseOperation operation) {
        return build(operation, READ);
    }

    public static List<Permission> buildWritePermissions(BaseOperation operation) {
        return build(operation, WRITE);
    }

    public static List<Permission> buildReadPermission(String dataTypeName) {
        List<Permission> list = new ArrayList<>();
        list.add(permission(dataTypeName, READ));
        return list;
    }

    private static List<Permission> build(BaseOperation operation, int access) {
        List<Permission> list = new ArrayList<>();
        if (operation != null && operation.getDataTypes() != null) {
            for (DataType dataType : operation.getDataTypes()) {
                list.add(permission(dataType.getName(), access));
            }
        }
        return list;
    }

    private static Permission permission(String dataTypeName, int access) {
        Permission permission = new Permission();
        permission.setDataTypeName(dataTypeName);
        permission.setUserPermission(access);
        return permission;
    }
}
