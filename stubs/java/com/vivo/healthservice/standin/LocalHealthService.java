/*
 * Stand-in for the vivo health service (the system app behind Health Kit). It runs in-process and
 * has no device behind it: it holds no step or other records, so every record query answers
 * success with an empty list, as a device without data does. It keeps the data-type grants and
 * user info that apps give it; writes of health data, real-time devices, events and cloud
 * authorization are not available here and answer CODE_UNSUPPORTED.
 */
package com.vivo.healthservice.standin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.HealthRecord;
import com.vivo.healthservice.kit.bean.data.RealTimeDevice;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.UserInfo;
import com.vivo.healthservice.kit.bean.data.Workout;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.utils.DataTypeUtils;
import com.vivo.healthservice.kit.utils.ParcelableUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalHealthService {
    public static final int CODE_SUCCESS = 100;
    /** Some requested data types do not exist (the kit's callers check this code). */
    public static final int CODE_DATA_TYPE_NOT_EXIST = -124;
    /** The event was not handled (same code as the kit's ClientEventManager). */
    public static final int CODE_EVENT_NOT_HANDLED = -175;
    /** This stand-in's own code for an operation that needs a device, an account or the cloud. */
    public static final int CODE_UNSUPPORTED = -101;

    private static final LocalHealthService INSTANCE = new LocalHealthService();

    /** Granted data types per package: data type name to access (1 read, 2 write). */
    private final Map<String, Map<String, Integer>> grants = new HashMap<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();

    private final IDataManager.Stub dataManager = new IDataManager.Stub() {
        @Override
        public void dataOperation(String action, Bundle request, RemoteCallback callback) throws RemoteException {
            RequestData requestData = requestOf(request);
            int paramsType = requestData == null ? 0 : requestData.getParamsType();
            if ("query".equals(action)) {
                ResponseData response = response(CODE_SUCCESS, null);
                response.setParamsType(paramsType);
                // No device has stored anything, so a record query finds no records.
                if (paramsType == 0) {
                    response.setMemoryDataList(new ArrayList<Record>());
                } else if (paramsType == 1) {
                    response.setMemoryDataList(new ArrayList<Workout>());
                } else if (paramsType == 2) {
                    response.setMemoryDataList(new ArrayList<HealthRecord>());
                }
                reply(callback, response);
            } else if ("queryRealTimeDevices".equals(action)) {
                ResponseData response = response(CODE_SUCCESS, null);
                response.setMemoryDataList(new ArrayList<RealTimeDevice>());
                reply(callback, response);
            } else {
                reply(callback, response(CODE_UNSUPPORTED, "no health device on this machine: " + action));
            }
        }
    };

    private final IHealthManager.Stub healthManager = new IHealthManager.Stub() {
        @Override
        public boolean isScenesDataAvailable() {
            return false;
        }

        @Override
        public void attach(Bundle extra) {
        }

        @Override
        public IBinder getDataManager() {
            return dataManager;
        }

        @Override
        public void getDataAuth(Bundle request, RemoteCallback callback) throws RemoteException {
            RequestData requestData = requestOf(request);
            reply(callback, withList(response(CODE_SUCCESS, null), granted(requestData.getPkgName())));
        }

        @Override
        public void requestDataAuth(Bundle request, RemoteCallback callback) throws RemoteException {
            RequestData requestData = requestOf(request);
            List<Permission> asked = requestData.getPermissions() == null ? new ArrayList<Permission>() : requestData.getPermissions();
            ArrayList<Permission> unknown = new ArrayList<>();
            for (Permission permission : asked) {
                if (permission.getDataTypeName() == null || !DataTypeUtils.getDatabase().checkValid(permission.getDataTypeName())) {
                    unknown.add(permission);
                }
            }
            if (!unknown.isEmpty()) {
                reply(callback, withList(response(CODE_DATA_TYPE_NOT_EXIST, "some data types do not exist"), unknown));
                return;
            }
            synchronized (grants) {
                Map<String, Integer> own = grants.get(requestData.getPkgName());
                if (own == null) {
                    own = new LinkedHashMap<>();
                    grants.put(requestData.getPkgName(), own);
                }
                for (Permission permission : asked) {
                    own.put(permission.getDataTypeName(), permission.getUserPermission());
                }
            }
            reply(callback, withList(response(CODE_SUCCESS, null), granted(requestData.getPkgName())));
        }

        @Override
        public void revokeDataAuth(Bundle request, RemoteCallback callback) throws RemoteException {
            RequestData requestData = requestOf(request);
            synchronized (grants) {
                Map<String, Integer> own = grants.get(requestData.getPkgName());
                if (own != null && requestData.getPermissions() != null) {
                    for (Permission permission : requestData.getPermissions()) {
                        own.remove(permission.getDataTypeName());
                    }
                }
            }
            reply(callback, withList(response(CODE_SUCCESS, null), granted(requestData.getPkgName())));
        }

        @Override
        public boolean isLogin() {
            return false;
        }

        @Override
        public void jumpLoginPage(int requestCode, String pkgName, RemoteCallback callback) throws RemoteException {
            reply(callback, response(CODE_UNSUPPORTED, "no vivo account page on this machine"));
        }

        @Override
        public void request(String method, Bundle request, RemoteCallback callback) throws RemoteException {
            RequestData requestData = requestOf(request);
            String pkgName = requestData == null ? null : requestData.getPkgName();
            if ("getUserInfo".equals(method)) {
                ResponseData response = response(CODE_SUCCESS, null);
                UserInfo userInfo;
                synchronized (userInfos) {
                    userInfo = userInfos.get(pkgName);
                }
                if (userInfo != null) {
                    response.setMemoryData(userInfo);
                }
                reply(callback, response);
            } else if ("setUserInfo".equals(method)) {
                UserInfo userInfo = ParcelableUtil.getData(requestData, UserInfo.CREATOR);
                synchronized (userInfos) {
                    userInfos.put(pkgName, userInfo);
                }
                reply(callback, response(CODE_SUCCESS, null));
            } else if ("cancelAuth".equals(method)) {
                synchronized (grants) {
                    grants.remove(pkgName);
                }
                reply(callback, response(CODE_SUCCESS, null));
            } else if ("sendEvent".equals(method)) {
                reply(callback, response(CODE_EVENT_NOT_HANDLED, "the event is not handled"));
            } else {
                reply(callback, response(CODE_UNSUPPORTED, "not available on this machine: " + method));
            }
        }

        @Override
        public void requestCloudAuth(Bundle request, RemoteCallback callback) throws RemoteException {
            reply(callback, response(CODE_UNSUPPORTED, "no cloud authorization on this machine"));
        }
    };

    private LocalHealthService() {
    }

    public static LocalHealthService getInstance() {
        return INSTANCE;
    }

    public IBinder getHealthManager() {
        return healthManager;
    }

    private ArrayList<Permission> granted(String pkgName) {
        ArrayList<Permission> list = new ArrayList<>();
        synchronized (grants) {
            Map<String, Integer> own = grants.get(pkgName);
            if (own != null) {
                for (Map.Entry<String, Integer> entry : own.entrySet()) {
                    Permission permission = new Permission();
                    permission.setDataTypeName(entry.getKey());
                    permission.setUserPermission(entry.getValue());
                    list.add(permission);
                }
            }
        }
        return list;
    }

    private static RequestData requestOf(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        bundle.setClassLoader(RequestData.class.getClassLoader());
        return bundle.getParcelable("healthRequest");
    }

    private static ResponseData response(int code, String msg) {
        ResponseData response = new ResponseData();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    private static <T extends Parcelable> ResponseData withList(ResponseData response, List<T> list) {
        response.setMemoryDataList(list);
        return response;
    }

    private static void reply(RemoteCallback callback, ResponseData response) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putParcelable("healthResponse", response);
        callback.onComplete(bundle);
    }
}
