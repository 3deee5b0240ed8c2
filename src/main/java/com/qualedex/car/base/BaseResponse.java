package com.qualedex.car.base;

import java.util.List;

/**
 * 接口返回的统一格式：code 200 为成功，其他时 msg 说明原因
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Paged replies carry their rows at the top level; the subclasses that have them override this.
     */
    public List getRows() {
        return null;
    }
}
