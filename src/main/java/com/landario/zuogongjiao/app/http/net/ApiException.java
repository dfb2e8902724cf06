package com.landario.zuogongjiao.app.http.net;

/** A failure the server reported in its answer (its message). */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
