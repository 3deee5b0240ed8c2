/*
 * Photo slot whose name and type are fixed at construction; url and upUrl stay null until
 * assigned.
 */
package com.qualedex.car.entity.other;

/**
 * 添加车辆时的一张图片：type 1 外观，2 内饰，3 发动机
 */
public class AddCarPicBean {
    public String name;
    public int type;
    public String url;
    public String upUrl;

    public AddCarPicBean(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
