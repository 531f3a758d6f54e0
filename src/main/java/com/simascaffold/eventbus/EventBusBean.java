package com.simascaffold.eventbus;

/**
 * An EventBus message: a code telling what it is, and its data.
 */
public class EventBusBean<T> {
    private int code;
    private T data;

    public EventBusBean(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
