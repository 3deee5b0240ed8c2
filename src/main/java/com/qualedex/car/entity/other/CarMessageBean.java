/*
 * Pairs a title with its content; both public fields can be reassigned later.
 */
package com.qualedex.car.entity.other;

/**
 * 车辆信息的一行：标题与内容
 */
public class CarMessageBean {
    public String title;
    public String content;

    public CarMessageBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
