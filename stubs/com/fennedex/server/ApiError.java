// Part of the API server replacement: a refused request, answered with its code and message.
package com.fennedex.server;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
