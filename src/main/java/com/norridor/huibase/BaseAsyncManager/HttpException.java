package com.norridor.huibase.BaseAsyncManager;

/**
 * A request or its response could not be used, for example a body that is not the expected JSON.
 */
public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
