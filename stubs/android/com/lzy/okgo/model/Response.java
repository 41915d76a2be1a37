// Stand-in for OkGo's Response: the body, error and status message of one request (filled by utils.OkGoUtils).
package com.lzy.okgo.model;

/**
 * This stub has no status code, headers or raw OkHttp response, all of which OkGo's Response
 * exposes.
 */
public class Response<T> {
    private T body;
    private Exception exception;
    private String message;

    public T body() {
        return body;
    }

    public Exception getException() {
        return exception;
    }

    public String message() {
        return message;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
